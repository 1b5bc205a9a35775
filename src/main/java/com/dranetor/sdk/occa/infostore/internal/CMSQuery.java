/*
 * Splits a query string into a bracketed configuration prefix, a select list with optional TOP,
 * PAGE, EVERY and COUNT modifiers, a FROM scope, a WHERE clause and an ORDER BY clause, and
 * rebuilds page-by-page query strings from those parts. Parsing peels clauses off from the end
 * inward, then hands the select list to setSelectViaParser, which sets the paging state. Page
 * size, current page, alignment offset and the known page count together decide the TOP start-end
 * or PAGE clause that toStringHelper emits. hasNextPage and queryForLastPageNumber run extra
 * queries through the info store to learn how many pages exist.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICMSQuery;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IQueryConfiguration;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Instances keep paging state between calls, so one query object is moved through pages with
 * hasNextPage and nextPage.
 */
public class CMSQuery implements ICMSQuery, Serializable
{
    /**
     * Page size used when the select list has no TOP or PAGE modifier.
     */
    private static final int DEFAULT_TOP_N = 1000;

    private static final String SELECT;
    private static final String TOP;
    private static final String PAGE;
    private static final String FROM;
    private static final String WHERE;
    private static final String ORDERBY;

    private static final Pattern CONFIG_REGEX;
    private static final Pattern SELECT_FROM_REGEX;
    private static final Pattern WHERE_REGEX;
    private static final Pattern ORDER_BY_REGEX;
    private static final Pattern TOP_N_REGEX;
    private static final Pattern PAGE_REGEX;
    private static final Pattern EVERY_REGEX;
    private static final Pattern COUNT_REGEX;

    private int m_pageSize;
    /**
     * One-based page index; a negative value is emitted as a PAGE clause, and -1 ends paging in
     * hasNextPage and nextPage.
     */
    private int m_currPage;

    protected String m_selectProps;
    protected String m_from;
    protected String m_whereClause;
    protected String m_orderBy;
    /**
     * Both TOP bounds stay -1 without a TOP modifier; a plain "TOP n" gives the range 1 to n.
     */
    protected int m_topStart;
    protected int m_topEnd;
    /**
     * -1 means no EVERY modifier is emitted.
     */
    protected int m_every;

    private IQueryConfiguration m_queryConfig;

    /**
     * Shift added to page-based positions so page starts line up with a TOP range that does not
     * begin on a page boundary.
     */
    private int m_alignOffset;

    /**
     * Pages known to exist; with m_numPagesEst true it is only a lower bound, not an exact total.
     */
    private int m_numPages;

    private boolean m_numPagesEst;

    private boolean m_countingQuery;

    private IInfoStore m_infoStore;

    /**
     * When true and a positive TOP range exists, page queries are clipped to that range (see
     * checkTopNCriteria).
     */
    private boolean m_maintainTopN;

    private static final long serialVersionUID = 504669668478318499L;

    public CMSQuery(IInfoStore infoStore)
    {
        this.m_pageSize = DEFAULT_TOP_N;
        this.m_currPage = 1;
        this.m_topStart = -1;
        this.m_topEnd = -1;
        this.m_every = -1;
        this.m_alignOffset = 0;
        this.m_numPages = 0;
        this.m_numPagesEst = true;
        this.m_countingQuery = false;
        this.m_infoStore = null;
        this.m_maintainTopN = false;
        this.m_queryConfig = new QueryConfiguration();
        this.m_infoStore = infoStore;
    }

    public CMSQuery(IInfoStore infoStore, String query) throws SDKException.InvalidCMSQuery
    {
        this(infoStore);
        this.parseQuery(query);
    }

    public CMSQuery(IInfoStore infoStore, String query, boolean maintainTopN) throws SDKException.InvalidCMSQuery
    {
        this(infoStore, query);
        // Set only after parsing, so the TOP handling during parsing never clips against the
        // range.
        this.m_maintainTopN = maintainTopN;
    }

    /**
     * Strips modifiers in a fixed order: one TOP or PAGE prefix (having both throws), then EVERY
     * n, then COUNT(...). For "TOP 10 EVERY 2 COUNT(SI_ID)" this gives page size 10, range 1 to
     * 10, every 2, a counting query and the list "SI_ID". Digit runs beyond int range make
     * Integer.parseInt throw NumberFormatException, which is not an SDKException.
     */
    private void setSelectViaParser(String selectClause) throws SDKException.CMSQueryParseException
    {
        Matcher topMatcher = TOP_N_REGEX.matcher(selectClause);
        Matcher pageMatcher = null;
        Matcher everyMatcher = null;
        Matcher countMatcher = null;
        String properties = selectClause;
        if (topMatcher.matches())
        {
            properties = this.matchTopHelper(topMatcher);
            // The rest group is null when the modifier ends the clause, as in "TOP 10" with no
            // properties.
            if (properties == null)
            {
                throw new SDKException.CMSQueryParseException(selectClause);
            }
            pageMatcher = PAGE_REGEX.matcher(properties);
            if (pageMatcher.matches())
            {
                throw new SDKException.CMSQueryParseException(selectClause);
            }
        }
        else if ((pageMatcher = PAGE_REGEX.matcher(selectClause)).matches())
        {
            properties = this.matchPageHelper(pageMatcher);
            if (properties == null)
            {
                throw new SDKException.CMSQueryParseException(selectClause);
            }
            topMatcher = TOP_N_REGEX.matcher(properties);
            if (topMatcher.matches())
            {
                throw new SDKException.CMSQueryParseException(selectClause);
            }
        }
        if ((everyMatcher = EVERY_REGEX.matcher(properties)).matches())
        {
            String everyN = everyMatcher.group(1);
            this.m_every = Integer.parseInt(everyN);
            properties = everyMatcher.group(2);
            if (properties == null)
            {
                throw new SDKException.CMSQueryParseException(selectClause);
            }
        }
        if ((countMatcher = COUNT_REGEX.matcher(properties)).matches())
        {
            properties = countMatcher.group(1);
            this.m_countingQuery = true;
        }
        this.m_selectProps = properties;
        // Rejects an empty list, a leftover repeated modifier such as "EVERY 2 EVERY 3", and a
        // zero page size from "TOP 0" or "PAGE 1,0".
        if (this.m_selectProps == null || this.m_selectProps.length() == 0 || TOP_N_REGEX.matcher(properties).matches() || PAGE_REGEX.matcher(properties).matches() || EVERY_REGEX.matcher(properties).matches() || this.m_pageSize <= 0)
        {
            throw new SDKException.CMSQueryParseException(selectClause);
        }
    }

    public int getPageSize()
    {
        return this.m_pageSize;
    }

    public void setPageSize(int pageSize)
    {
        // With TOP-N kept, a page never spans more than the whole range.
        if (this.checkTopNCriteria() && pageSize > this.m_topEnd - this.m_topStart + 1)
        {
            pageSize = this.m_topEnd - this.m_topStart + 1;
        }
        if (this.m_numPages > 0)
        {
            // Least object count implied by the known pages under the old size; for 3 pages of 10
            // with offset 0 that is 21, so a new size of 5 gives ceil(21/5) = 5 pages, marked as
            // an estimate.
            double leastNumObjs = (double) (this.m_numPages - 1) * this.m_pageSize + 1.0 + this.m_alignOffset;
            double nDbl = pageSize;
            this.m_numPages = (int) Math.ceil(leastNumObjs / nDbl);
            this.m_numPagesEst = true;
        }
        if (!this.checkTopNCriteria())
        {
            this.m_alignOffset = 0;
        }
        else
        {
            // Moves to the page holding topStart; for topStart 11 and size 4 this is page 3 with
            // offset 2, so that page starts at (3-1)*4+2+1 = 11.
            this.m_currPage = (int) Math.ceil((double) this.m_topStart / pageSize);
            this.m_alignOffset = this.m_topStart - ((this.m_currPage - 1) * pageSize + 1);
        }
        // Assigned last because the rescaling above still needs the old size.
        this.m_pageSize = pageSize;
    }

    public IQueryConfiguration getQueryConfig()
    {
        return this.m_queryConfig;
    }

    public void setQueryConfig(IQueryConfiguration config)
    {
        this.m_queryConfig = config;
    }

    /**
     * ORDER BY is removed before WHERE because each pattern's greedy leading group keeps
     * everything up to the last keyword, and ORDER BY follows WHERE. Whatever remains must be
     * exactly "select ... from ...".
     */
    private void parseQuery(String query) throws SDKException.InvalidCMSQuery
    {
        String partialQuery = query;
        try
        {
            Matcher configMatcher = CONFIG_REGEX.matcher(partialQuery);
            if (configMatcher.matches())
            {
                ((QueryConfiguration) this.m_queryConfig).load(configMatcher.group(1));
                partialQuery = configMatcher.group(2);
            }
            Matcher orderByMatcher = ORDER_BY_REGEX.matcher(partialQuery);
            if (orderByMatcher.matches())
            {
                partialQuery = orderByMatcher.group(1);
                this.m_orderBy = orderByMatcher.group(2);
            }
            Matcher whereMatcher = WHERE_REGEX.matcher(partialQuery);
            if (whereMatcher.matches())
            {
                partialQuery = whereMatcher.group(1);
                this.m_whereClause = whereMatcher.group(2);
            }
            Matcher selectFromMatcher = SELECT_FROM_REGEX.matcher(partialQuery);
            if (!selectFromMatcher.matches())
            {
                throw new SDKException.InvalidCMSQuery(query);
            }
            this.m_from = selectFromMatcher.group(2);
            this.setSelectViaParser(selectFromMatcher.group(1));
        }
        catch (SDKException e)
        {
            // Any SDK parse failure is rethrown with the full original query text.
            throw new SDKException.InvalidCMSQuery(query, e);
        }
    }

    /**
     * "TOP n" sets page size n on page 1; "TOP a-b" derives size, page and offset from the range.
     * Returns the text after the modifier, possibly null.
     */
    private String matchTopHelper(Matcher topMatcher)
    {
        String topStart = topMatcher.group(1);
        String topEnd = topMatcher.group(2);
        String properties = topMatcher.group(3);
        if (topEnd == null)
        {
            this.m_pageSize = Integer.parseInt(topStart);
            this.m_currPage = 1;
        }
        else
        {
            int topStartInt = Integer.parseInt(topStart);
            int topEndInt = Integer.parseInt(topEnd);
            this.recalculatePageIndicators(topStartInt, topEndInt);
        }
        this.m_topStart = topEnd == null ? 1 : Integer.parseInt(topStart);
        this.m_topEnd = topEnd == null ? Integer.parseInt(topStart) : Integer.parseInt(topEnd);
        return properties;
    }

    private String matchPageHelper(Matcher pageMatcher)
    {
        // Group 1 is the optional minus sign; "PAGE -3, 20" gives page -3 and size 20.
        String negative = pageMatcher.group(1);
        String pageNum = pageMatcher.group(2);
        String pageSize = pageMatcher.group(3);
        String properties = pageMatcher.group(4);
        this.m_pageSize = Integer.parseInt(pageSize);
        this.m_currPage = Integer.parseInt(pageNum);
        if (negative != null)
        {
            this.m_currPage *= -1;
        }
        return properties;
    }

    public int getCurrentPageNumber()
    {
        return this.m_currPage;
    }

    public void setCurrentPageNumber(int pageNumber)
    {
        this.m_currPage = pageNumber;
    }

    public int getPageAlignment()
    {
        return this.m_alignOffset;
    }

    /**
     * Uses the range length as page size; for TOP 5-7 the size is 3, the page ceil(5/3) = 2 and
     * the offset 7-2*3 = 1, so that page covers 5 to 7. This offset equals topStart -
     * ((page-1)*size + 1), the form setPageSize uses.
     */
    private void recalculatePageIndicators(int topStart, int topEnd)
    {
        this.m_pageSize = topEnd - topStart + 1;
        double topStartDbl = topStart;
        double pageSizeDbl = this.m_pageSize;
        this.m_currPage = (int) Math.ceil(topStartDbl / pageSizeDbl);
        this.m_alignOffset = topEnd - this.m_currPage * this.m_pageSize;
    }

    @Override
    public String toString()
    {
        return this.toStringHelper(this.m_pageSize);
    }

    /**
     * FROM, WHERE and ORDER BY text shared by the count query and every page query.
     */
    private StringBuffer generateQueryScope()
    {
        StringBuffer buffer = new StringBuffer(50);
        buffer.append(FROM);
        buffer.append(' ');
        buffer.append(this.m_from);
        if (this.m_whereClause != null && this.m_whereClause.length() > 0)
        {
            buffer.append(' ');
            buffer.append(WHERE);
            buffer.append(' ');
            buffer.append(this.m_whereClause);
        }
        if (this.m_orderBy != null && this.m_orderBy.length() > 0)
        {
            buffer.append(' ');
            buffer.append(ORDERBY);
            buffer.append(' ');
            buffer.append(this.m_orderBy);
        }
        return buffer;
    }

    /**
     * Counts over the scope alone, leaving out TOP and EVERY, and rounds up: 2501 objects at size
     * 1000 give 3 pages, recorded as exact. A counting query already yields one row, so it reports
     * one page without querying.
     */
    public int queryForLastPageNumber() throws SDKException
    {
        if (this.m_countingQuery)
        {
            return 1;
        }
        IInfoObjects objs = this.m_infoStore.query("SELECT COUNT(SI_ID) " + this.generateQueryScope().toString());
        IInfoObject countObj = (IInfoObject) objs.get(0);
        IProperties countBag = countObj.properties().getProperties(PropertyIDs.SI_AGGREGATE_COUNT);
        int numObjs = countBag.getInt(PropertyIDs.SI_ID);
        int lastPageNum = numObjs / this.m_pageSize;
        if (numObjs % this.m_pageSize > 0)
        {
            ++lastPageNum;
        }
        this.m_numPages = lastPageNum;
        this.m_numPagesEst = false;
        return lastPageNum;
    }

    public boolean hasNextPage() throws SDKException
    {
        if (this.m_countingQuery)
        {
            return false;
        }
        // Checks run in order: stop states, TOP-N end, known pages, exact count, then a probe
        // query.
        if (this.m_currPage == -1)
        {
            return false;
        }
        if (this.m_currPage < -1)
        {
            return true;
        }
        // The next page would start at currPage*size + offset + 1; past topEnd nothing is left in
        // the range.
        if (this.checkTopNCriteria() && this.m_topEnd < this.m_currPage * this.m_pageSize + this.m_alignOffset + 1)
        {
            return false;
        }
        if (this.m_currPage < this.m_numPages)
        {
            return true;
        }
        if (!this.m_numPagesEst)
        {
            return false;
        }
        // Fetches only the first object of the next page, for example "TOP 31-31" on page 3 with
        // size 10 and offset 0.
        IInfoObjects objs = this.m_infoStore.query(this.toStringHelper(this.m_currPage + 1, 1));
        boolean hasNextObj = objs.size() > 0;
        if (hasNextObj)
        {
            // Raises the lower bound to the next page but leaves it marked as an estimate.
            this.m_numPages = this.m_currPage + 1;
        }
        else if (this.m_numPages == this.m_currPage)
        {
            this.m_numPagesEst = false;
        }
        return hasNextObj;
    }

    /**
     * Only -1 is refused; from -2 the page becomes -1, which then ends paging.
     */
    public void nextPage()
    {
        if (this.m_currPage == -1)
        {
            throw new IndexOutOfBoundsException();
        }
        ++this.m_currPage;
    }

    /**
     * The offset argument is the number of objects requested from the start of the current page.
     */
    private String toStringHelper(int offset)
    {
        return this.toStringHelper(this.m_currPage, offset);
    }

    /**
     * Builds "[config] SELECT TOP start-end [EVERY n] [COUNT(]props[)] FROM ...", or "PAGE
     * p,offset" for a negative page. Page 3 at size 10, offset 0 and count 10 gives TOP 21-30.
     */
    private String toStringHelper(int currentPage, int offset)
    {
        if (offset < 1)
        {
            throw new IndexOutOfBoundsException();
        }
        StringBuilder buffer = new StringBuilder(100);
        String config = this.m_queryConfig.toString();
        if (config != null && config.length() > 0)
        {
            buffer.append('[');
            buffer.append(config);
            buffer.append("] ");
        }
        buffer.append(SELECT);
        buffer.append(' ');
        if (currentPage < 0)
        {
            buffer.append(PAGE);
            buffer.append(' ');
            buffer.append(currentPage);
            buffer.append(',');
            buffer.append(offset);
            buffer.append(' ');
        }
        else
        {
            buffer.append(TOP);
            buffer.append(' ');
            int start = (currentPage - 1) * this.m_pageSize + this.m_alignOffset + 1;
            int end = start + offset - 1;
            // Clips the span to the kept TOP range and throws when the two do not overlap.
            if (this.checkTopNCriteria())
            {
                if (start > this.m_topEnd || end < this.m_topStart)
                {
                    throw new IndexOutOfBoundsException();
                }
                if (start < this.m_topStart)
                {
                    start = this.m_topStart;
                }
                if (end > this.m_topEnd)
                {
                    end = this.m_topEnd;
                }
            }
            buffer.append(start);
            buffer.append("-");
            buffer.append(end);
            buffer.append(' ');
        }
        if (this.m_every > -1)
        {
            buffer.append("EVERY ");
            buffer.append(this.m_every);
            buffer.append(' ');
        }
        if (this.m_countingQuery)
        {
            buffer.append("COUNT(");
        }
        buffer.append(this.m_selectProps);
        if (this.m_countingQuery)
        {
            buffer.append(')');
        }
        buffer.append(' ');
        buffer.append(this.generateQueryScope());
        return buffer.toString();
    }

    private boolean checkTopNCriteria()
    {
        // Default bounds of -1 keep this false until a TOP modifier was parsed.
        return this.m_maintainTopN && this.m_topEnd > 0 && this.m_topStart > 0;
    }

    /**
     * Lets code in the same package record a page count learned elsewhere.
     */
    void updateNumPages(int numPages, boolean isEstimate)
    {
        this.m_numPages = numPages;
        this.m_numPagesEst = isEstimate;
    }

    int getEstimatedNumPages()
    {
        return this.m_numPages;
    }

    boolean isNumPagesAccurate()
    {
        return !this.m_numPagesEst;
    }

    /**
     * Asks for one object beyond the page, so the result shows whether another page follows.
     */
    String toStringPlusNext()
    {
        return this.toStringHelper(this.m_pageSize + 1);
    }

    public int getTopStart()
    {
        return this.m_topStart;
    }

    public int getTopEnd()
    {
        return this.m_topEnd;
    }

    static
    {
        SELECT = "SELECT";
        TOP = "TOP";
        PAGE = "PAGE";
        FROM = "FROM";
        WHERE = "WHERE";
        ORDERBY = "ORDER BY";
        // All patterns use case-insensitive DOTALL mode. The config prefix is bracketed text just
        // before "select".
        CONFIG_REGEX = Pattern.compile("(?is)\\s*\\[\\s*(.*?)\\s*\\]\\s*(select\\s+.*?)\\s*");
        SELECT_FROM_REGEX = Pattern.compile("(?is)\\s*select\\s+(.*?)\\s+from\\s+(.*?)\\s*");
        WHERE_REGEX = Pattern.compile("(?is)(.*)\\swhere\\s+(.*?)\\s*");
        ORDER_BY_REGEX = Pattern.compile("(?is)(.*)\\sorder\\s+by\\s+(.*?)\\s*");
        // Matches "TOP n" or "TOP a-b"; group 3 is the rest after whitespace, or null at the end.
        TOP_N_REGEX = Pattern.compile("(?is)(?:top\\s+(\\d+)(?:\\s*-\\s*(\\d+))?)(?:$|\\s+(.*))");
        // Matches "PAGE [-]n, size" with the rest of the clause in group 4.
        PAGE_REGEX = Pattern.compile("(?is)(?:page\\s+(-)?(\\d+)\\s*,\\s*(\\d+)(?:$|\\s+(.*)))");
        EVERY_REGEX = Pattern.compile("(?is)(?:every\\s+(\\d+))(?:$|\\s+(.*))");
        // Matches only when the whole remaining list is wrapped in COUNT(...).
        COUNT_REGEX = Pattern.compile("(?is)count\\s*\\(\\s*(.*?)\\s*\\)");
    }
}
