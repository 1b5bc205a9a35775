/*
 * Builds and runs paged queries against an info store, where each later page is reached by
 * filtering on the sort values and ID of its first item. One of the initialize methods must be
 * called first: it stores the table, fields, search pattern and sort type, and creates the
 * PagingState that every paging method then reads or moves, with false results turned into -1,
 * false or InvalidOperation. getPage asks that state for the current PageIndex, builds the where
 * clause and an order clause that always ends with SI_ID, and runs them through QuerySettings. If
 * the result does not match the index, it reloads the indices and tries again. populatePageIndices
 * and populatePageIndexFilter turn the boundary items of pages into the PageIndex entries those
 * filters come from.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPagingQueryBase;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class QueryBaseImpl implements IPagingQueryBase
{
    /**
     * Package-private, so instances come from this package, and none of the paging methods work
     * until initialize has created the paging state.
     */
    QueryBaseImpl()
    {
    }

    /**
     * Accepts only the field selectors 7, 1, 4 and 2 and a non-empty table, throwing InvalidArg
     * otherwise; the store is assigned before these checks. The pattern and sort type are copied
     * into new objects, and a new PagingState replaces any earlier one, so calling this again
     * drops the loaded paging position.
     */
    public void initialize(IInternalInfoStore strInfoStore, String table, int fields, SearchPattern pSearchPattern, SortType pSortType) throws SDKException
    {
        m_infoStore = strInfoStore;
        if (fields != 7 && fields != 1 && fields != 4 && fields != 2)
        {
            throw new SDKException.InvalidArg();
        }
        m_tables = table;
        if (m_tables.length() == 0)
        {
            throw new SDKException.InvalidArg();
        }
        m_fields = QuerySettings.ToFields(fields);
        m_searchPattern = new SearchPattern(pSearchPattern);
        m_sortBy = new SortType(pSortType);
        m_itemsPerPage = 1000;
        m_pagesPerRange = 1;
        m_loadedPagingState = new PagingState(this);
    }

    /**
	 * Initializes with empty tables and fields and the default paging settings.
	 */
    public void initialize(IInternalInfoStore strInfoStore)
    {
        // The search pattern and sort type are not assigned here, so the where and order clauses
        // use whatever those fields already hold.
        m_infoStore = strInfoStore;
        m_tables = QueryBaseImpl.DEFAULT_TABLE;
        m_fields = QueryBaseImpl.DEFAULT_FIELDS;
        m_itemsPerPage = 1000;
        m_pagesPerRange = 1;
        m_loadedPagingState = new PagingState(this);
    }

    /**
	 * Return string of fields to select from the orderby clause
	 */
    public String getOrderByFields()
    {
        // Joins the names from getOrderByInfos with commas, so the result always ends with SI_ID;
        // one sort dimension named P gives "P,SI_ID".
        String orderByFields = QueryBaseImpl.DEFAULT_FIELDS;
        List sortByInfos = this.getOrderByInfos();
        int size = sortByInfos.size();
        for (int i = 0; i < size; i++)
        {
            SortByInfo sort = (SortByInfo)sortByInfos.get(i);
            if (orderByFields.length() > 0)
            {
                orderByFields = orderByFields + QueryBaseImpl.FIELD_DELIM;
            }
            orderByFields = orderByFields + sort.getPropertyName();
        }
        return orderByFields;
    }

    /**
	 * Return string for orderby clause
	 */
    public String getOrderByClause()
    {
        String sortClause = QueryBaseImpl.DEFAULT_FIELDS;
        if (m_sortBy != null)
        {
            sortClause = QuerySettings.getOrderClause(m_sortBy);
        }
        // SI_ID is appended last, matching getOrderByInfos, so the query order and the paging
        // filter use the same keys; an order clause X becomes "X,SI_ID" and an empty one becomes
        // "SI_ID".
        if (sortClause.length() == 0)
        {
            sortClause = sortClause + "SI_ID";
        }
        else
        {
            sortClause = sortClause + QueryBaseImpl.FIELD_DELIM;
            sortClause = sortClause + "SI_ID";
        }
        return sortClause;
    }

    /**
	 * Return string for search pattern
	 */
    public String getWhereClause()
    {
        // With no search pattern this returns DEFAULT_TABLE, and getImposePagingFilter only
        // prepends a clause whose length is nonzero.
        if (m_searchPattern == null)
        {
            return QueryBaseImpl.DEFAULT_TABLE;
        }
        return QuerySettings.generateWhereClause(m_searchPattern);
    }

    /**
	 * Create as many page indices as possible for given objects.
	 */
    public void populatePageIndices(IInfoObjects items, List pageIndices) throws SDKException
    {
        QueryBaseImpl.LOG.assertTrue(items != null, "Items must be present");
        int count = items.size();
        QueryBaseImpl.LOG.assertTrue(count > 0, "Items must be present");
        QueryBaseImpl.LOG.assertTrue(m_itemsPerPage != 0, "m_itemsPerPage cannot be zero");
        // Items come in pairs, each a page's first and last item, so pages = ceil(count/2); 5
        // items give 2 + 1 = 3 pages: (0,1), (2,3) and (4 alone). With one item per page each item
        // is its own page.
        int numPages = count / 2;
        if (m_itemsPerPage == 1)
        {
            numPages = count;
        }
        else if (count % 2 > 0)
        {
            ++numPages;
        }
        QueryBaseImpl.LOG.assertTrue(numPages != 0, "Results must have at least one page");
        for (int i = 0; i < numPages; ++i)
        {
            IInfoObject startItem;
            if (m_itemsPerPage != 1)
            {
                startItem = (IInfoObject)items.get(2 * i);
            }
            else
            {
                startItem = (IInfoObject)items.get(i);
            }
            int startID = startItem.getID();
            IInfoObject endItem = null;
            // An end item exists only when the pair is complete and pages hold more than one item;
            // otherwise the index is built from the start ID alone.
            if (2 * i + 1 < count && m_itemsPerPage != 1)
            {
                endItem = (IInfoObject)items.get(2 * i + 1);
            }
            // Only the very first page of an empty index list gets no filter, because page 1 is
            // queried with the plain where clause; when appending to existing indices, even i == 0
            // gets a filter.
            if (i == 0 && pageIndices.size() == 0)
            {
                PageIndex pindex;
                if (endItem != null)
                {
                    pindex = new PageIndex(startID, endItem.getID());
                }
                else
                {
                    pindex = new PageIndex(startID);
                }
                pageIndices.add(pindex);
            }
            else
            {
                // The filter holds one string per order-by key, ending with the start item's ID,
                // and getImposePagingFilter later rebuilds the boundary condition from it.
                List filter = this.populatePageIndexFilter(startItem);
                int filterSize = filter.size();
                QueryBaseImpl.LOG.assertTrue(filterSize > 0, "Start page-index filter must have at least one value");
                String filterStartID = (String)filter.get(filterSize - 1);
                QueryBaseImpl.LOG.assertTrue(filterStartID.equals("" + startID),
                    "Last value in start page index filter must be item ID");
                PageIndex pindex;
                if (endItem != null)
                {
                    pindex = new PageIndex(startID, endItem.getID(), filter);
                }
                else
                {
                    pindex = new PageIndex(startID, filter);
                }
                pageIndices.add(pindex);
            }
        }
    }

    /**
	 * Returns a list of the sort property values of the given item. The last element is always the item ID.
	 */
    public List populatePageIndexFilter(IInfoObject item) throws SDKException
    {
        QueryBaseImpl.LOG.assertTrue(item != null, "Items must be present");
        List pageIndexFilter = new ArrayList();
        List orderByInfos = this.getOrderByInfos();
        int size = orderByInfos.size();
        // Each sort key is read as a date or a plain string depending on its SortByInfo, so the
        // list lines up index by index with getOrderByInfos.
        for (int i = 0; i < size; ++i)
        {
            SortByInfo pSortByInfo = (SortByInfo)orderByInfos.get(i);
            String propStr = QueryBaseImpl.DEFAULT_TABLE;
            if (pSortByInfo.isDate())
            {
                propStr = this.getPropDate(item, pSortByInfo.getPropertyName());
            }
            else
            {
                propStr = this.getPropStr(item, pSortByInfo.getPropertyName());
            }
            pageIndexFilter.add(propStr);
        }
        return pageIndexFilter;
    }

    /**
	 * Filter whereclause with property values from a page index
	 */
    public String getImposePagingFilter(List pageIndexFilter, boolean lastInclusive)
    {
        QueryBaseImpl.LOG.assertTrue(pageIndexFilter != null && pageIndexFilter.size() > 0,
            "Page index filter must be present");
        String currentWhereClause = this.getWhereClause();
        String newWhereClause = QueryBaseImpl.DEFAULT_TABLE;
        if (currentWhereClause.length() != 0)
        {
            newWhereClause = newWhereClause + currentWhereClause;
            newWhereClause = newWhereClause + "AND";
        }
        // Builds nested conditions from the page's first-item values; with one sort key P holding
        // 'a' and ID 5, inclusive, the result is "(P<op>'a' OR (P='a' AND SI_ID<op>=5))", where
        // <op> is each key's compOp.
        newWhereClause = newWhereClause + "(";
        String closingBrackets = ")";
        List orderByInfos = this.getOrderByInfos();
        int size = orderByInfos.size();
        QueryBaseImpl.LOG.assertTrue(size != 0, "Orderby info must be present");
        // All keys but the last are handled here; the last one is required to be SI_ID and is
        // added after the loop.
        for (int i = 0; i < size - 1; ++i)
        {
            SortByInfo pOrderByInfo = (SortByInfo)orderByInfos.get(i);
            if (i > 0)
            {
                newWhereClause = newWhereClause + " AND (";
                closingBrackets = closingBrackets + ")";
            }
            String filterValue = (String)pageIndexFilter.get(i);
            // An empty value for a non-string key becomes "0" so the comparison still has a
            // literal; string keys keep DEFAULT_TABLE.
            if (filterValue.length() == 0)
            {
                filterValue = pOrderByInfo.isString() ? QueryBaseImpl.DEFAULT_TABLE : "0";
            }
            String orderByValue = "'";
            // Values are quoted and have their single quotes doubled, so a sort value containing a
            // quote stays inside the literal.
            orderByValue = orderByValue + this.valueEscape(filterValue);
            orderByValue = orderByValue + "'";
            newWhereClause = newWhereClause + pOrderByInfo.getPropertyName();
            newWhereClause = newWhereClause + pOrderByInfo.compOp();
            newWhereClause = newWhereClause + orderByValue;
            newWhereClause = newWhereClause + " OR (";
            closingBrackets = closingBrackets + ")";
            newWhereClause = newWhereClause + pOrderByInfo.getPropertyName();
            newWhereClause = newWhereClause + "=";
            newWhereClause = newWhereClause + orderByValue;
        }
        int idIndex = size - 1;
        SortByInfo pOrderByInfo = (SortByInfo)orderByInfos.get(idIndex);
        QueryBaseImpl.LOG.assertTrue(pOrderByInfo.getPropertyName().compareToIgnoreCase("SI_ID") == 0,
            "Last orderby info must be SI_ID");
        // " AND " is only needed when sort keys came before SI_ID; with SI_ID alone the clause is
        // just "(SI_ID<op>id)".
        if (idIndex > 0)
        {
            newWhereClause = newWhereClause + " AND ";
        }
        newWhereClause = newWhereClause + pOrderByInfo.getPropertyName();
        newWhereClause = newWhereClause + pOrderByInfo.compOp();
        // Adding "=" makes the page's first item itself part of the result, which getPage requests
        // for every page after the first.
        if (lastInclusive)
        {
            newWhereClause = newWhereClause + "=";
        }
        // The ID is appended without quotes or escaping, as a number.
        newWhereClause = newWhereClause + pageIndexFilter.get(idIndex);
        newWhereClause = newWhereClause + closingBrackets;
        return newWhereClause;
    }

    public IInternalInfoStore getInfoStore()
    {
        return m_infoStore;
    }

    public String getTables()
    {
        return m_tables;
    }

    @Override
    public int getItemsPerPage()
    {
        return this.m_itemsPerPage;
    }

    @Override
    public void setItemsPerPage(int lNum) throws SDKException
    {
        // Zero or less is rejected, which keeps the nonzero count that populatePageIndices
        // asserts.
        if (lNum <= 0)
        {
            throw new SDKException.InvalidArg();
        }
        m_itemsPerPage = lNum;
    }

    @Override
    public int getPagesPerRange()
    {
        return this.m_pagesPerRange;
    }

    @Override
    public void setPagesPerRange(int lNum) throws SDKException
    {
        if (lNum <= 0)
        {
            throw new SDKException.InvalidArg();
        }
        m_pagesPerRange = lNum;
    }

    @Override
    public int getCurrPageNumber() throws SDKException
    {
        // The state must first make sure a current page is loaded; if it cannot, -1 (the
        // INVALID_PAGE_NUMBER value) is returned instead of throwing.
        boolean ret = m_loadedPagingState.ensureCurrPage();
        if (!ret)
        {
            return -1;
        }
        return m_loadedPagingState.getCurrPageNumber();
    }

    @Override
    public void setCurrPageNumber(int val) throws SDKException
    {
        // Page numbers start at 1; getPage treats page 1 as the unfiltered first page.
        if (val <= 0)
        {
            throw new SDKException.InvalidArg();
        }
        m_loadedPagingState.setCurrPageNumber(val);
    }

    @Override
    public boolean hasPrevPage() throws SDKException
    {
        // No loadable current page means no neighbouring page, so false is returned rather than an
        // error.
        boolean ret = m_loadedPagingState.ensureCurrPage();
        if (!ret)
        {
            return false;
        }
        return m_loadedPagingState.hasPrevPage();
    }

    @Override
    public boolean hasNextPage() throws SDKException
    {
        boolean ret = m_loadedPagingState.ensureCurrPage();
        if (!ret)
        {
            return false;
        }
        return m_loadedPagingState.hasNextPage();
    }

    @Override
    public boolean hasPrevRange() throws SDKException
    {
        // Range queries need the current range loaded, not just the current page.
        boolean ret = m_loadedPagingState.ensureCurrRange();
        if (!ret)
        {
            return false;
        }
        return m_loadedPagingState.hasPrevRange();
    }

    @Override
    public boolean hasNextRange() throws SDKException
    {
        boolean ret = m_loadedPagingState.ensureCurrRange();
        if (!ret)
        {
            return false;
        }
        return m_loadedPagingState.hasNextRange();
    }

    @Override
    public int getRangeFirstPageNumber() throws SDKException
    {
        boolean ret = m_loadedPagingState.ensureCurrRange();
        if (!ret)
        {
            return -1;
        }
        return m_loadedPagingState.getRangeFirstPageNumber();
    }

    @Override
    public int getRangeLastPageNumber() throws SDKException
    {
        boolean ret = m_loadedPagingState.ensureCurrRange();
        if (!ret)
        {
            return -1;
        }
        return m_loadedPagingState.getRangeLastPageNumber();
    }

    @Override
    public void moveToFirstPage() throws SDKException
    {
        // Each move delegates to the paging state and turns a refused move into InvalidOperation,
        // so callers should check hasNextPage and similar first.
        boolean move = m_loadedPagingState.moveFirstPage();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    @Override
    public void moveToLastPage() throws SDKException
    {
        boolean move = m_loadedPagingState.moveLastPage();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    @Override
    public void moveToPreviousPage() throws SDKException
    {
        boolean move = m_loadedPagingState.movePreviousPage();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    @Override
    public void moveToNextPage() throws SDKException
    {
        boolean move = m_loadedPagingState.moveNextPage();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    @Override
    public void moveToPreviousRange() throws SDKException
    {
        boolean move = m_loadedPagingState.movePreviousRange();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    @Override
    public void moveToNextRange() throws SDKException
    {
        boolean move = m_loadedPagingState.moveNextRange();
        if (!move)
        {
            throw new SDKException.InvalidOperation();
        }
    }

    /**
	 * Retrieve items for the desired page
	 */
    IInfoObjects getPage(AbstractInfoObjects outObjs) throws SDKException
    {
        QueryBaseImpl.LOG.assertTrue(m_loadedPagingState != null, "Pagging state must exist.");
        int retries = 0;
        boolean emptyPage = false;
        // Loops until a page matches its index, an empty result ends the loop, or the state cannot
        // supply a current page.
        while (!emptyPage && m_loadedPagingState.ensureCurrPage())
        {
            String whereClause = new String();
            int numToRetrieve = 0;
            PageIndex currPageIndex = m_loadedPagingState.getCurrPageIndex();
            // Pages after the first start at their index's stored values, so the filter is
            // inclusive of the start ID.
            if (m_loadedPagingState.getCurrPageNumber() > 1)
            {
                whereClause = this.getImposePagingFilter(currPageIndex.getQueryFilter(), true);
            }
            else
            {
                whereClause = this.getWhereClause();
            }
            String orderClause = this.getOrderByClause();
            numToRetrieve = m_itemsPerPage;
            // When the state reports no next page, one extra item is requested beyond the page
            // size.
            if (!m_loadedPagingState.hasNextPage())
            {
                ++numToRetrieve;
            }
            QuerySettings querySettings = new QuerySettings(m_infoStore, m_tables, m_fields, whereClause, orderClause,
                numToRetrieve);
            if (querySettings == null)
            {
                throw new SDKException.Unexpected();
            }
            IInfoObjects results = querySettings.executeQuery(outObjs);
            // The page index checks the result against its own bounds; a match is returned as is.
            if (currPageIndex.isValid(results, m_itemsPerPage))
            {
                return results;
            }
            // Retries count up to 2, so at most three queries run before InvalidPagingIndex is
            // thrown.
            if (retries >= 2)
            {
                QueryBaseImpl.LOG.error("Could not reload valid page indices after 2");
                throw new SDKException.InvalidPagingIndex();
            }
            ++retries;
            // Resetting drops the loaded indices, and restoring the page number makes the next
            // pass rebuild them for the same page.
            int currPageNumber = m_loadedPagingState.getCurrPageNumber();
            m_loadedPagingState.reset();
            m_loadedPagingState.setCurrPageNumber(currPageNumber);
            // A nonempty mismatch retries; an empty one stops the loop and falls through to return
            // an empty collection.
            if (results.size() != 0)
            {
                continue;
            }
            emptyPage = true;
        }
        // Reached on an empty result or when no current page can be loaded; this requires
        // m_infoStore to be an InternalInfoStore, or the cast fails.
        outObjs.initialize(((InternalInfoStore)m_infoStore).getSecuritySession(), m_infoStore);
        return outObjs;
    }

    /**
	 * Generate a list of SortByInfo based on m_sortBy, followed by SI_ID
	 */
    private List getOrderByInfos()
    {
        // A new list is built on each call, and SI_ID is always the last entry, as
        // getImposePagingFilter asserts.
        List sortByInfos = new ArrayList();
        if (this.m_sortBy != null)
        {
            this.getSortByInfos(this.m_sortBy, sortByInfos);
        }
        SortByInfo sortByInfo = new SortByInfo("SI_ID", true);
        sortByInfos.add(sortByInfo);
        return sortByInfos;
    }

    /**
	 * Add all the sort dimensions to the SortByInfo list
	 */
    private boolean getSortByInfos(SortType sortType, List sortByInfos)
    {
        // Returns false only for a null list; getOrderByInfos ignores the result.
        if (sortByInfos == null)
        {
            return false;
        }
        Iterator iter = sortType.iterator();
        while (iter.hasNext())
        {
            SortDimension tempDimension = (SortDimension)iter.next();
            int prop = tempDimension.getPropertyId();
            int direction = tempDimension.getDirection();
            // Property IDs are mapped to names with CePropertyID, and a direction of 0 yields the
            // same flag that SI_ID is given.
            SortByInfo item = new SortByInfo(CePropertyID.idToName(new Integer(prop)), direction == 0);
            sortByInfos.add(item);
        }
        return true;
    }

    /**
	 * Gives a string that is safe to pass to the CMS.
	 * The escape just double's up on single-quotes inside the string.
	 */
    private String valueEscape(String valueStr)
    {
        CharacterIterator iter = new StringCharacterIterator(valueStr);
        String newstr = QueryBaseImpl.DEFAULT_TABLE;
        // Stops at CharacterIterator.DONE; for example it's becomes it''s.
        for (char ch = iter.first(); ch != 65535; ch = iter.next())
        {
            if (ch == '\'')
            {
                newstr = newstr + "''";
            }
            else
            {
                newstr = newstr + ch;
            }
        }
        return newstr;
    }

    /**
	 * Get date value for specified property and convert it to query-string
	 */
    private String getPropDate(IInfoObject item, String propertyName)
    {
        QueryBaseImpl.LOG.assertTrue(item != null, "item should be present.");
        IProperties props = item.properties();
        // Needs the properties to be a PropertyBag, and the date is turned into query text by
        // DateConversion so it compares like other literals.
        Date date = ((PropertyBag)props).getDate(propertyName);
        return DateConversion.convertToQueryString(date, null);
    }

    /**
	 * Get string value for specified property
	 */
    private String getPropStr(IInfoObject item, String propertyName)
    {
        QueryBaseImpl.LOG.assertTrue(item != null, "item should be present.");
        IProperties props = item.properties();
        // The value's toString is used as the filter text.
        IProperty prop = props.getProperty(propertyName);
        return prop.getValue().toString();
    }

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.QueryBaseImpl");

    protected static final String DEFAULT_TABLE = "";

    protected static final String DEFAULT_FIELDS = "";

    /**
     * Matches the -1 returned by the page and range number getters.
     */
    protected static final int INVALID_PAGE_NUMBER = -1;

    protected static final int DEFAULT_ITEMS_PER_PAGE = 1000;

    protected static final int DEFAULT_PAGES_PER_RANGE = 1;

    /**
     * Matches the retry limit used in getPage.
     */
    protected static final int MAX_RELOAD_RETRY = 2;

    protected static final String FIELD_DELIM = ",";

    protected int m_itemsPerPage;

    protected int m_pagesPerRange;

    protected String m_tables;

    protected String m_fields;

    protected boolean m_count;

    protected SearchPattern m_searchPattern;

    protected SortType m_sortBy;

    /**
     * Holds the current page, range and page indices, and is created only by initialize.
     */
    protected PagingState m_loadedPagingState;

    protected IInternalInfoStore m_infoStore;
}
