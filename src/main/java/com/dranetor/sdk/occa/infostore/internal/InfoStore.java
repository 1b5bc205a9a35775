/*
 * Wraps an internal info store (m_infostore) and forwards commits, queries, scheduling and
 * delivery to it. On top of that it adds pagers for top folders and categories, lookups of the
 * current user's favorites folder, personal category and inbox by parent id and owner id, and a
 * paged CMSQuery path that keeps an estimated page count up to date. m_infostore and m_secSession
 * are set either by the package constructor or by readExternal; the public no-arg constructor
 * leaves both null. For the pagers, the caller's search pattern is copied and given a kind and
 * parent, pagingSetup checks the property set and fills a missing parent, and the pager is then
 * initialized on the internal store.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.category.internal.Categories;
import com.torvevia.sdk.plugin.desktop.inbox.IInbox;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.ICMSQuery;
import com.dranetor.sdk.occa.infostore.ICategoryPager;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.IFolderPager;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IPagingQuery;
import com.dranetor.sdk.occa.infostore.IStreamingQuery;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.uri.IPageResult;
import com.dranetor.sdk.uri.IStatelessPageInfo;
import com.dranetor.sdk.uri.PagingQueryOptions;
import com.dranetor.sdk.uri.internal.URIPageFactory;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Implements IInfoStore on top of an internal info store.
 */
public class InfoStore implements IInfoStore, IInfoStoreSecurity, Externalizable
{
    // Enable logging for this class
    private final static ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.InfoStore");
    // Internal info store interface
    private IInternalInfoStore m_infostore;
    // Session we were created on.
    private ISecuritySession m_secSession;

    //
    // Do the setup that is common to all the getTopFolders/Categories paging requests:
    // validate the property set and make sure the search starts from the right root parent.
    //
    private void pagingSetup(int pids, SearchPattern sp, SortType st, String progid, String querytable,
            boolean istopfolder) throws SDKException
    {
        // Validate that the caller isn't trying to request a property set that we don't support.
        if ((pids != 7) && (pids != 1) && (pids != 4) && (pids != 2))
        {
            // Only the property-set values 1, 2, 4 and 7 are accepted. Any other value, such as 3,
            // throws here before the search pattern is touched.
            throw new SDKException.InvalidArg();
        }
        // Top folders default to parent 0, everything else to the plugin's root folder.
        if (istopfolder)
        {
            // The parent is filled in only when the pattern has no positive parent. getTopFolders
            // has already set 0, and 0 counts as unset, so the result is still 0.
            modifySearchPattern(sp, 0);
        }
        else
        {
            // getTopCategories has already set parent 45, which is positive, so this returns early
            // and the plugin lookup never runs on that path.
            modifySearchPattern(sp, progid);
        }
    }

    //
    // If the caller didn't set a parent id, use the root folder id of the given plugin.
    //
    private void modifySearchPattern(SearchPattern sp, String progid) throws SDKException
    {
        int parentid = sp.getParentID();

        // A parent id of zero or below counts as unset, and any positive id the caller gave wins.
        if (parentid > 0)
        {
            // already set
            return;
        }
        // The root folder id comes from the plugin manager's info for progid, and any exception
        // from that lookup reaches the caller unchanged.
        int rootFolderID = m_infostore.getPluginMgr().getPluginInfo(progid).getRootFolderID(); // this throws if should throw
        sp.setParentID(rootFolderID);
    }

    //
    // If the caller didn't set a parent id, use the specified value.
    //
    private void modifySearchPattern(SearchPattern sp, int parentID)
    {
        int parentid = sp.getParentID();

        if (parentid > 0)
        {
            // already set
            return;
        }
        sp.setParentID(parentID);
    }

    //
    // Stub implementation needed for serialization
    //
    public InfoStore()
    {}

    /**
     * The internal store is built by the factory for this node and session. The cast fails with
     * ClassCastException if the factory returns anything else.
     */
    InfoStore(String nodename, ISecuritySession secsess) throws SDKException
    {
        m_infostore = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA(nodename, secsess);
        // save the secsess;
        m_secSession = secsess;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoStoreSecurity#
     * getSecuritySession()
     */
    public ISecuritySession getSecuritySession()
    {
        // The session returned is the internal store's own, not m_secSession. The cast requires
        // the internal store to be an InternalInfoStore.
        InternalInfoStore istore = (InternalInfoStore) m_infostore;
        return istore.getSecuritySession();
    }

    public IPageResult getPagingQuery(String query, PagingQueryOptions options) throws SDKException
    {
        // Passes this store so that each page of the URI query is fetched through it.
        return URIPageFactory.pageResult(this, query, options);
    }

    public IStatelessPageInfo getStatelessPageInfo(String query, PagingQueryOptions options) throws SDKException
    {
        // Unlike getPagingQuery, this fetches a single page through this store with no pager kept
        // around.
        return URIPageFactory.fetchPage(this, query, options);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public IPagingQuery getPagingQuery() throws SDKException
    {
        return m_infostore.getPagingQuery();
    }

    public void commit(IInfoObjects objects) throws SDKException
    {
        m_infostore.commit(objects);
    }

    public void commit(IInfoObjects objects, boolean atomic) throws SDKException
    {
        m_infostore.commit(objects, atomic);
    }

    /**
     * There is no throws clause, and the commit result comes straight from the internal store.
     */
    public ICommitResult commit(IInfoObjects objects, boolean atomic, CommitMode mode)
    {
        return m_infostore.commit(objects, atomic, mode);
    }

    public ICommitResult commit(IInfoObjects objects, boolean atomic, CommitMode mode, String renamePattern)
    {
        return m_infostore.commit(objects, atomic, mode, renamePattern);
    }

    /**
     * @see com.dranetor.sdk.occa.infostore.IInfoStore#getBatchExpiryTimeSeconds()
     */
    public int getBatchExpiryTimeSeconds()
    {
        return m_infostore.getBatchExpiryTimeSeconds();
    }

    /**
     * @see com.dranetor.sdk.occa.infostore.IInfoStore#setBatchExpiryTimeSeconds(int)
     */
    public void setBatchExpiryTimeSeconds(int batchExpiryTimeSeconds)
    {
        m_infostore.setBatchExpiryTimeSeconds(batchExpiryTimeSeconds);
    }

    public IInfoObjects newInfoObjectCollection()
    {
        return m_infostore.newInfoObjectCollection();
    }

    public IProperties newPropertyCollection()
    {
        return m_infostore.newPropertyCollection();
    }

    public IPluginMgr getPluginMgr()
    {
        return m_infostore.getPluginMgr();
    }

    public IInfoObjects query(String query) throws SDKException
    {
        IInfoObjects ret = m_infostore.query(query);
        return ret;
    }

    public IInfoObjects query(ICMSQuery query) throws SDKException
    {
        // Only CMSQuery instances, such as those from createCMSQuery, are accepted; any other
        // ICMSQuery causes a ClassCastException.
        CMSQuery casted = (CMSQuery) query;
        IInfoObjects queryResult = null;
        int curPage = casted.getCurrentPageNumber();
        int pageSz = casted.getPageSize();
        int estNumPages = casted.getEstimatedNumPages();
        // True while the query's page count is only an estimate.
        boolean estimatingPages = !casted.isNumPagesAccurate();

        // While the page count is only estimated, query one result more than the page size
        // to find out whether a further page exists, then adjust the estimate.
        if (curPage > 0)
        {
            // Example: page size 10, current page 3, estimate 3, still estimating. If the extended
            // query returns 11 rows, the count becomes 4 with true and the extra row is dropped,
            // so the caller gets 10.
            if (estNumPages <= curPage && estimatingPages)
            {
                String plusOneStr = casted.toStringPlusNext();
                queryResult = m_infostore.query(plusOneStr);

                if (queryResult.size() > pageSz)
                {
                    casted.updateNumPages(curPage + 1, true);
                    // The extra row only served to detect a next page, so it is removed to keep
                    // the result at exactly pageSz rows.
                    queryResult.remove(queryResult.size() - 1);
                }
                else if (queryResult.size() > 0)
                {
                    // this is the last page
                    casted.updateNumPages(curPage, false);
                }
                else if (curPage == 1)
                {
                    // An empty first page means there are no results at all. An empty later page
                    // leaves the estimate as it was.
                    casted.updateNumPages(0, false);
                }
            }
            else
            {
                // Reached when the page lies before the estimated end or the count is already
                // accurate.
                queryResult = m_infostore.query(casted.toString());

                // adjust the page count when the result shows the end was reached earlier or later
                if (curPage <= estNumPages)
                {
                    // When the page is at or before the estimated end and comes back empty, the
                    // count is reset to 0 with true.
                    if (queryResult.size() == 0)
                    {
                        casted.updateNumPages(0, true);
                    }
                    else if (curPage < estNumPages && queryResult.size() < pageSz)
                    {
                        // A short page before the estimated last page ends the results. The count
                        // becomes this page with false, the same pairing used above when the last
                        // page is found.
                        casted.updateNumPages(curPage, false);
                    }
                }
                else if (curPage > estNumPages)
                {
                    // Reached only when the count was marked accurate. Example: accurate count 2,
                    // page 3 returns 5 rows, so the count becomes 3 with true.
                    if (queryResult.size() > 0)
                    {
                        casted.updateNumPages(curPage, true);
                    }
                }
            }
        }
        else
        {
            // A page number of zero or below runs the query as is, with no page-count bookkeeping.
            queryResult = m_infostore.query(casted.toString());
        }

        // reset the query configuration after running the query
        QueryConfiguration qConfig = (QueryConfiguration) casted.getQueryConfig();
        // This runs after each branch, including the unpaged one. If the query throws, it is
        // skipped.
        qConfig.clean();

        return queryResult;
    }

    public IInfoObjects[] query(String[] queries) throws SDKException
    {
        IInfoObjects[] ret = m_infostore.query(queries);
        return ret;
    }

    public void schedule(IInfoObjects objects) throws SDKException
    {
        m_infostore.schedule(objects);
    }

    public void sendTo(IInfoObjects objects) throws SDKException
    {
        m_infostore.sendTo(objects);
    }

    public void deliverToInbox(IInfoObjects objects) throws SDKException
    {
        m_infostore.deliverToInbox(objects);
    }

    public IInfoObjects find(int pids, SearchPattern sp, SortType st) throws SDKException
    {
        // Validate that the caller isn't trying to request a property set that we don't support.
        if ((pids != 7) && (pids != 1) && (pids != 4) && (pids != 2))
        {
            // This is the same property-set check as in pagingSetup, but here the argument name
            // goes into the exception.
            throw new SDKException.InvalidArg("propertySet");
        }
        // The search spans the three listed tables. The fields come from pids, the where clause
        // from the search pattern and the order from the sort type.
        QuerySettings qs = new QuerySettings(m_infostore, "CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS", QuerySettings
                .ToFields(pids), QuerySettings.generateWhereClause(sp), QuerySettings.getOrderClause(st));
        return qs.executeQuery();
    }

    public IFolderPager getTopFolders() throws SDKException
    {
        // Defaults to property set 1 with a null pattern and sort, which are then handed to the
        // copy constructors.
        return getTopFolders(1, null, null);
    }

    public IFolderPager getTopFolders(int pids, SearchPattern sp, SortType st) throws SDKException
    {
        final String progid = "CrystalEnterprise.Folder";
        final String querytable = "CI_INFOOBJECTS";
        final boolean istopfolder = true;

        // Work on copies of the search pattern and sort type so the caller's objects stay untouched.
        sp = new SearchPattern(sp);
        // The kind and parent are set on the copy and override whatever the caller's pattern had.
        sp.setObjectKind("Folder"); // only folders
        // Top-level folders live under parent 0.
        sp.setParentID(0);
        // copy the sort type
        st = new SortType(st);

        // Do some prelim validation, set the appropriate root parent ID
        // if necesary.
        pagingSetup(pids, sp, st, progid, querytable, istopfolder);

        // The pager receives the copies, so later changes to the caller's pattern or sort do not
        // reach it.
        FolderPager pager = new FolderPager();
        pager.initialize(m_infostore, querytable, pids, sp, st);
        return pager;
    }

    public IFolder getMyFavoritesFolder() throws SDKException
    {
        // The where clause selects parent 18 owned by the current user, whose id comes from
        // m_secSession. 50 is only the starting capacity of the buffer.
        StringBuffer where = new StringBuffer(50);
        where.append("SI_PARENTID=");
        where.append(18);
        where.append(" AND SI_OWNERID=");
        where.append(m_secSession.getUserInfo().getUserID());

        String fmtstr = "SI_ID, SI_CUID, SI_NAME, SI_PARENTID, SI_PARENT_CUID, SI_KIND, SI_INSTANCE";

        QuerySettings qs = new QuerySettings(m_infostore, "CI_INFOOBJECTS", fmtstr, where.toString());
        IInfoObjects objs = qs.executeQuery();
        // With no match it logs and throws ObjectNotFound. If several rows match, the first one is
        // returned.
        if (objs.size() == 0)
        {
            // could not find the favorites folder, bail.
            LOG.error("Couldn't get my favoritefolder");
            throw new SDKException.ObjectNotFound("");
        }
        // The cast assumes the first row is a folder.
        return (IFolder) objs.get(0);
    }

    public IInternalInfoStore getInternalInfoStore()
    {
        return m_infostore;
    }

    public int getSessionFolderID() throws SDKException
    {
        return m_infostore.getSessionFolderID();
    }

    public ICategoryPager getTopCategories() throws SDKException
    {
        return getTopCategories(1, null, null);
    }

    public ICategoryPager getTopCategories(int pids, SearchPattern sp, SortType st) throws SDKException
    {
        final String progid = "CrystalEnterprise.Category";
        final String querytable = "CI_INFOOBJECTS";
        final boolean istopfolder = false;

        // Top categories live under the root category (45).
        sp = new SearchPattern(sp);
        // Only the pattern is copied here; the caller's sort type object itself goes to the pager.
        sp.setParentID(45);
        sp.setObjectKind("Category"); // this is very important to add as a constraint

        // Because the parent is already 45, pagingSetup checks pids but makes no plugin lookup.
        pagingSetup(pids, sp, st, progid, querytable, istopfolder);

        // open pager, set up params, return it.
        CategoryPager pager = new CategoryPager();
        pager.initialize(m_infostore, querytable, pids, sp, st);
        return pager;
    }

    public ICategory getMyPersonalCategory() throws SDKException
    {
        StringBuffer where = new StringBuffer(50);
        where.append("SI_PARENTID=");
        where.append(47);
        where.append(" AND SI_OWNERID=");
        where.append(m_secSession.getUserInfo().getUserID());

        // The query fills this Categories collection, and the first category in it is returned.
        Categories results = new Categories(null);
        String fmtstr = "SI_ID, SI_CUID, SI_NAME, SI_PARENTID, SI_PARENT_CUID, SI_KIND, SI_INSTANCE";

        QuerySettings qs = new QuerySettings(m_infostore, "CI_INFOOBJECTS", fmtstr, where.toString());
        results = (Categories) qs.executeQuery(results);
        return results.getCategory(0);
    }

    public IInbox getMyInbox() throws SDKException
    {
        // Same lookup pattern as the favorites folder, but with parent 48, and SI_INBOX_USER is
        // added to the fields.
        StringBuffer where = new StringBuffer();
        where.append("SI_PARENTID=");
        where.append(48);
        where.append(" AND SI_OWNERID=");
        where.append(m_secSession.getUserInfo().getUserID());

        String fmtstr = "SI_ID, SI_CUID, SI_NAME, SI_PARENTID, SI_PARENT_CUID, SI_KIND, SI_INSTANCE, SI_INBOX_USER";

        QuerySettings qs = new QuerySettings(m_infostore, "CI_INFOOBJECTS", fmtstr, where.toString());
        IInfoObjects objs = qs.executeQuery();
        if (objs.size() == 0)
        {
            LOG.error("Couldn't get my inbox");
            throw new SDKException.ObjectNotFound("");
        }
        return (IInbox) objs.get(0);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Fields are written in this order, and readExternal must read them back in the same
        // order.
        out.writeObject(m_infostore);
        out.writeObject(m_secSession);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Deserialization first calls the public no-arg constructor, which leaves both fields null
        // until these reads assign them.
        m_infostore = (IInternalInfoStore) in.readObject();
        m_secSession = (ISecuritySession) in.readObject();
    }

    public IStreamingQuery getStreamingQuery(String query) throws SDKException
    {
        // Delegates to the internal store's streaming support for the given query string.
        return m_infostore.getStreamingQuerySupport(query);
    }

    public ICMSQuery createCMSQuery(String query) throws SDKException
    {
        // The query keeps this store, so query(ICMSQuery) can later run it with page tracking.
        return new CMSQuery(this, query);
    }

    public ICMSQuery createCMSQuery(String query, boolean maintainTopN) throws SDKException
    {
        // maintainTopN is passed through unchanged to the CMSQuery.
        return new CMSQuery(this, query, maintainTopN);
    }
}
