package com.dranetor.sdk.occa.infostore;

import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.inbox.IInbox;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.uri.IPageResult;
import com.dranetor.sdk.uri.IStatelessPageInfo;
import com.dranetor.sdk.uri.PagingQueryOptions;

/**
 * Entry point for committing, querying, scheduling and paging InfoObjects. The commit overloads
 * that take a CommitMode return an ICommitResult and declare no exception, while the simpler ones
 * return nothing and throw SDKException.
 */
public interface IInfoStore
{
    /**
     * commit list of objects to the infostore with minimal commit level
     * 
     * @param infoObjs list of infoobjects to commit
     * @throws SDKException
     */
    void commit(IInfoObjects infoObjs) throws SDKException;

    /**
     * Commit list of objects from the infostore
     * 
     * @param infoObjs list of objects
     * @param reserveLocks <code>true</code> to obtain pessimistic locks on committed objects so that other users
     *            attempting to access those objects will receive a locked object message. <code>false</code> not to
     *            obtain pessimistic locks on committed objects. Note: infoobjs to be deleted will not be locked.
     * @throws SDKException
     */
    void commit(IInfoObjects infoObjs, boolean reserveLocks) throws SDKException;

    /**
     * commit infoobjects with commit level to set in the infoobjects
     * 
     * @param infoObjs list of infoobjects to commit
     * @param reserveLocks true if locks to be held
     * @param commitLevel commit level
     * @return ICommitResult result object containing report of commit
     */
    ICommitResult commit(IInfoObjects infoObjs, boolean reserveLocks, CommitMode commitLevel);

    /**
     * commit infoobjects with commit level to set in the infoobjects
     * 
     * @param infoObjs list of infoobjects to commit
     * @param reserveLocks true if locks to be held
     * @param commitLevel commit level
     * @param request AuditLogRequest The action that has called commit - this will be posted to the Audit log
     * @return ICommitResult result object containing report of commit
     */
    ICommitResult commit(IInfoObjects infoObjs, boolean reserveLocks, CommitMode commitLevel, String request);

    /**
     * create a collection of infoobjects
     * 
     * @return an unpopulated infoobjects container
     */
    IInfoObjects newInfoObjectCollection();

    /**
     * Creates a new property collection to customize the results, and re-populate properties objects for the same
     * infoobject
     * 
     * @return new property collection
     */
    IProperties newPropertyCollection();

    /**
     * Retrieve the IPluginMgr associated with this InfoStore
     * 
     * @return the plugin manager
     */

    IPluginMgr getPluginMgr();

    /**
     * performs a query on the datalayer using the query syntax
     * 
     * @param query query string
     * @return raw search resul
     * @throws SDKException
     */
    IInfoObjects query(String query) throws SDKException;

    /**
     * Performs a query using an object representation of the query.
     * 
     * @param query query object
     * @return raw search result
     * @throws SDKException
     */
    IInfoObjects query(ICMSQuery query) throws SDKException;

    /**
     * Issues a set of queries in single roundtrip to the cms and returns the raw query results
     * 
     * @param queries query object
     * @return array of iinfoobjects
     * @throws SDKException
     */
    IInfoObjects[] query(String[] queries) throws SDKException;

    /**
     * Submit a schedule request for this object to the BIPlatform Server
     * 
     * @param infoObjs List of InfoObjects to schedule
     */
    void schedule(IInfoObjects infoObjs) throws SDKException;

    /**
     * Submit a sendTo request for this object to the BIPlatform Server
     * 
     * @param infoObjs List of InfoObjects to send to
     */
    void sendTo(IInfoObjects infoObjs) throws SDKException;

    /**
     * Submit an inbox request for this object to the BIPlatform Server
     * 
     * @param infoObjs List of InfoObjects to send to
     */
    void deliverToInbox(IInfoObjects infoObjs) throws SDKException;

    /**
     * The default upload folder ID that is retrieved from the session info. Used for uploading objects in the CMS
     * 
     * @return
     * @throws SDKException
     */
    int getSessionFolderID() throws SDKException;

    /**
     * setup an infoobject collection query with given parameters
     * 
     * @param query the sql string
     * @param resultSetOpts the options to customize the query
     * @return a page result object which can be used to fetch the necessary results
     */
    IPageResult getPagingQuery(String query, PagingQueryOptions resultSetOpts) throws SDKException;

    /**
     * Gets the query page info from a new query string and the given query options. Unlike getPagingQuery, the resulting
     * object does not hold a connection to the cms during paging, all necessary data is transferred to client in the
     * IStatelessPageInfo object
     * 
     * @param query the query syntax.
     * @param resultSetOpts the options to customize the query
     * @return
     * @throws SDKException
     */
    IStatelessPageInfo getStatelessPageInfo(String query, PagingQueryOptions resultSetOpts) throws SDKException;

    /**
     * create a paging query for this infostore object
     * 
     * @throws SDKException
     * @return iinfoobjects collection paging query
     * @deprecated use getStatelessPageInfo or getPagingQuery with IPagingQuery query options object
     */
    @Deprecated
    IPagingQuery getPagingQuery() throws SDKException;

    /**
     * performs a joinless query, the results are sorted and filtered.
     * 
     * @param kind typically folder
     * @param searchTerm string
     * @param sorter sorter object
     * @return iinfoobjects collection representing a collection of infoobjects
     */
    IInfoObjects find(int kind, SearchPattern searchTerm, SortType sorter) throws SDKException;

    /**
     * Get the top level folders within the infostore
     * 
     * @return the top level folders
     * @throws SDKException
     */
    IFolderPager getTopFolders() throws SDKException;

    /**
     * Get the top level folders within the infostore with the given search value
     * 
     * @param kind search kind
     * @param searchValue filter on the folder name;
     * @param sorter sort object
     * @return matching given searchvalue.
     */
    IFolderPager getTopFolders(int kind, SearchPattern searchValue, SortType sorter) throws SDKException;

    /**
     * returns the favorites folder in the infostore.
     * 
     * @return the favorites folder
     * @throws SDKException
     */
    IFolder getMyFavoritesFolder() throws SDKException;

    /**
     * Get the top level categories within the infostore
     * 
     * @return the top level categories
     * @throws SDKException
     */
    ICategoryPager getTopCategories() throws SDKException;

    /**
     * Get the top level categories within the infostore with the given search value
     * 
     * @param kind search kind
     * @param searchValue filter on the category name;
     * @param sorter sort object
     * @return matching given searchvalue.
     */
    ICategoryPager getTopCategories(int kind, SearchPattern searchValue, SortType sorter) throws SDKException;

    /**
     * returns the personal category in the infostore.
     * 
     * @return the personal category
     * @throws SDKException
     */
    ICategory getMyPersonalCategory() throws SDKException;

    /**
     * returns the inbox in the infostore.
     * 
     * @return the inbox
     * @throws SDKException
     */
    IInbox getMyInbox() throws SDKException;

    /**
     * Sets up a streaming query that returns the collection a few objects at a time. You must call
     * close on the returned streaming query object in order to ensure the resources are freed up.
     * 
     * @param query query string
     * @return a streaming query object, which must be closed after use.
     * @throws SDKException
     */
    IStreamingQuery getStreamingQuery(String query) throws SDKException;

    /**
     * Creates and returns an instance of an CMSQuery object.
     * 
     * @param queryString
     * @return ICMSQuery
     */
    ICMSQuery createCMSQuery(String queryString) throws SDKException;

    /**
     * Creates and returns an instance of an CMSQuery object.
     * 
     * @param queryString query string
     * @param autoClosable if true close will be called upon completion of the query
     * @return ICMSQuery
     */
    ICMSQuery createCMSQuery(String queryString, boolean autoClosable) throws SDKException;

    /**
     * Gets the current commit batch timeout.
     * 
     * @return the batch timeout in seconds
     */
    int getBatchExpiryTimeSeconds();

    /**
     * Sets the current commit batch timeout.
     * 
     * @param timeoutSeconds timeout in seconds.
     */
    void setBatchExpiryTimeSeconds(int timeoutSeconds);
}
