package com.dranetor.sdk.uri.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.URIParserException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.uri.IPageResult;
import com.dranetor.sdk.uri.IStatelessPageInfo;
import com.dranetor.sdk.uri.PagingQueryOptions;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Builds paged queries from URIs. Entry points are fetchPage, which returns only the page SQL, and
 * pageResult, which runs the query and returns page URIs plus result counts.
 */
public class URIPageFactory
{
    private static final ILogger LOG = LoggerManager.getLogger(URIPageFactory.class.getName());

    private static int DEFAULT_PAGE_SIZE;

    public static int NO_PAGING_QUERY_LIMIT;

    public static boolean USE_PAGING_CACHE;

    /**
     * Any failure reading the properties file falls back to the same defaults: page size 200,
     * no-paging limit 1000. The paging cache always stays off.
     */
    static
    {
        try
        {
            DEFAULT_PAGE_SIZE = ConfigurationHelper.getInstance("META-INF/CrystalEnterprise.Services/URIQueryParser.properties").getPropertyAsInt(
                            "defaultPageSize", 200);
            NO_PAGING_QUERY_LIMIT = ConfigurationHelper.getInstance("META-INF/CrystalEnterprise.Services/URIQueryParser.properties").getPropertyAsInt(
                            "noPagingQueryLimit", 1000);
            USE_PAGING_CACHE = false;
        }
        catch (Throwable e)
        {
            DEFAULT_PAGE_SIZE = 200;
            NO_PAGING_QUERY_LIMIT = 1000;
            USE_PAGING_CACHE = false;
        }
    }

    /**
     * Fetches a page from the query specified in uri.
     *
     * This is stateless.  Repeated calls to this method
     * will not change the results (as long as the underlying
     * query executes the same).
     *
     * @param infoStore the infostore to use to build the query
     * @param uri the uri to parse
     * @param options the query options for the given URI
     * @return the page
     * @throws SDKException
     */
    public static IStatelessPageInfo fetchPage(IInfoStore infoStore, String uri, PagingQueryOptions options) throws SDKException
    {
        // The query is built before the null check on options. createCMSQueryHolder skips all
        // option handling when options is null.
        CMSQueryHolder query = createCMSQueryHolder(infoStore, uri, options);
        if (query != null)
        {
            // Without options the page size is set to NO_PAGING_QUERY_LIMIT, so the returned SQL
            // covers up to that many rows.
            if (options == null)
                query.setPageSize(NO_PAGING_QUERY_LIMIT);

            return new URIPageInfo(query.toString());

        }

        if (LOG.isErrorEnabled())
            LOG.error("Unable to parse URI: " + uri);

        throw new URIParserException.InvalidURI(uri);
    }

    public static IPageResult pageResult(IInfoStore infoStore, String uri, PagingQueryOptions options) throws SDKException
    {
        // A null options becomes a default-size options object here, so the rest of this method
        // and getPagedResult never see null options.
        if (options == null)
            options = new PagingQueryOptions(DEFAULT_PAGE_SIZE);

        CMSQueryHolder query = createCMSQueryHolder(infoStore, uri, options);
        if (query != null)
        {
            // Page sizes above the limit are clamped on both the options and the query so that the
            // two stay in agreement.
            if (options.getPageSize() > NO_PAGING_QUERY_LIMIT)
            {
                if (LOG.isWarnEnabled())
                    LOG.warn("Specified page size was larger than max allowed." + "  Setting page size to " + NO_PAGING_QUERY_LIMIT + ".");
                options.setPageSize(NO_PAGING_QUERY_LIMIT);
                query.setPageSize(NO_PAGING_QUERY_LIMIT);
            }

            if (LOG.isInfoEnabled())
                LOG.info("Paging SQL Query: " + "Page Size = " + options.getPageSize() + ")" + ", URI='" + uri + "'" + ", Full SQL='" + query + "'");

            return getPagedResult(infoStore, uri, query, options);
        }

        if (LOG.isWarnEnabled())
            LOG.warn("URIQueryParser indicated no query necessary, returning empty response (URI=" + uri + ")");

        // A null query means the parser produced nothing. That is reported as an invalid argument,
        // not an empty result.
        throw new SDKException.InvalidArg(uri);
    }

    /**
     * Returns the cached query when the cache is on and has the URI. Otherwise it parses the URI
     * and applies options: security fields, temp-storage exclusion and page size. It may change
     * options.getPageSize() in place.
     */
    private static CMSQueryHolder createCMSQueryHolder(IInfoStore infoStore, String uri, PagingQueryOptions options) throws SDKException
    {
        CMSQueryHolder query = null;
        URIQueryCache queryCache = null;

        if (USE_PAGING_CACHE)
        {
            queryCache = URIQueryCache.getCache();
            query = queryCache.findQuery(uri);
        }

        if (query != null && LOG.isInfoEnabled())
            LOG.info("Query with URI='" + uri + "' was found in the cache.  " + "Attempting to use cached query...");

        // if the query is not in the cache, it has to be parsed
        if (query == null)
        {
            if (LOG.isInfoEnabled())
                LOG.info("Query with URI='" + uri + "' needs to be parsed (" + "either the query was not in the cache " + "or the query needs to be repaged).");

            URIQueryParser parser = new URIQueryParser(infoStore, options);
            // Security fields and temp-storage exclusion are applied only on a fresh parse. A
            // cached query keeps whatever it was stored with.
            query = parser.processURI(uri);
            if (query == null)
                return null;

            if (options != null)
            {
                if (options.isOptionSet(PagingQueryOptions.INCLUDE_SECURITY))
                {
                    // Appends the security fields to the SELECT list.
                    if (LOG.isInfoEnabled())
                        LOG.info("Appending Security fields to select list of URI='" + uri + "'.");

                    query.addSecurityFields();
                }

                if (options.isOptionSet(PagingQueryOptions.EXCLUDE_TEMP_STORAGE))
                {
                    // Appends the temporary storage exclusion to the WHERE list.
                    if (LOG.isInfoEnabled())
                        LOG.info("Appending exclusion fields to the where list of URI='" + uri + "'.");

                    query.dropTempStorageObjects();
                }

                // A Page size written in the URI wins over the caller's page size. The options
                // object is rewritten to match the query.
                if (parser.hadPageSizeParameter())
                {
                    if (options.getPageSize() != query.getPageSize())
                    {
                        if (LOG.isWarnEnabled())
                            LOG.warn("Specified page size is different from the pagesize uri is created." + "  Setting page size to " + query.getPageSize() + ".");
                        options.setPageSize(query.getPageSize());
                    }
                }
                else
                {
                    // A non-positive page size in options means no paging, capped at
                    // NO_PAGING_QUERY_LIMIT.
                    if (options.getPageSize() > 0)
                        query.setPageSize(options.getPageSize());
                    else
                        query.setPageSize(NO_PAGING_QUERY_LIMIT);
                }
            }

            if (LOG.isInfoEnabled())
                LOG.info("Adding query with URI='" + uri + "' to the cache, " + "full SQL='" + query + "'.");

            // queryCache is non-null only when USE_PAGING_CACHE is true, so both checks must use
            // the same flag.
            if (USE_PAGING_CACHE)
            {
                queryCache.putQuery(uri, query); // puts query in the cache
            }

        }
        return query;
    }

    /**
     * Run the given query to get a paged result.
     *
     * @param query
     * @param options
     * @return paged result information
     * @throws SDKException
     */
    private static URIPageResult getPagedResult(IInfoStore infoStore, String uri, CMSQueryHolder query, PagingQueryOptions options) throws SDKException
    {
        int totalNumObjects = 0;
        Vector<String> pageURIs = new Vector<String>();
        int pageSize = query.getPageSize();

        int startingPage = query.getCurrentPageNumber();
        if (startingPage <= 0)
            startingPage = 1;

        // pageNum ends one past the last page that was built
        int pageNum = startingPage;
        do
        {
            // The body runs at least once, so at least one page URI is built even for an empty
            // result. It is cleared below when there are no objects.
            query.setCurrentPageNumber(pageNum);

            pageURIs.add(buildPageURI(uri, query, options));
            pageNum++;
        }
        while (!options.isIncremental() && query.hasNextPage());

        // This re-runs the query at its last set page number, selecting only SI_ID, to count the
        // objects on that page.
        CMSQueryHolder idQuery = new CMSQueryHolder(infoStore, query.toString(), query.getPageSize(), options == null? false: options.isMaintainTopN());
        idQuery.setSelectProperties("SI_ID");
        IInfoObjects objs = infoStore.query(idQuery);

        // Every built page before the last is assumed full. For example, starting at page 1 and
        // building 3 pages of 100 leaves pageNum at 4. With 40 objects on the last page, the total
        // is 40 + (4-1-1)*100 = 240.
        totalNumObjects = objs.size() + (pageNum - 1 - startingPage) * pageSize;

        if (objs.size() == 0)
        {
            // No results at all, so there should be no next page either.
            pageURIs.clear();
        }

        return new URIPageResult(uri, pageURIs, totalNumObjects, objs.getResultSize(), infoStore, pageSize, idQuery.hasNextPage(), options, query);
    }

    /**
     * This is used by URIPageResult to update the resultset for incremental
     * querying.
     * @param index zero based index
     * @param currResult the current URIPageResult
     * @throws SDKException
     */
    static void updateIncrementalPageResult(int index, URIPageResult currResult) throws SDKException
    {
        int currPageCount = currResult.getPageCount();
        // An empty result asked for its first page is unexpected, because getPagedResult always
        // leaves at least one URI unless there were no objects.
        if (currPageCount > index)
            return;
        else if (currPageCount == 0 && index == 0)
            throw new SDKException.Unexpected();

        PagingQueryOptions options = currResult.getOptions();
        String uri = currResult.getURI();
        int totalNumObjects = currResult.getResultSize();
        CMSQueryHolder query = currResult.getQuery();

        Vector<String> pageURIs = currResult.getPageURIs();
        LinkedList<String> builtURIs = new LinkedList<String>();
        boolean firstIt = true;

        do
        {
            // Setting page index+1 and asking hasNextPage tests whether a page exists after the
            // requested one. The loop walks index back until such a page is found or the known
            // pages are reached.
            query.setCurrentPageNumber(index + 1);
            if (query.hasNextPage())
            {
                if (!firstIt)
                {
                    // incremental querying, index points to the current page
                    // and we want to create uris to include current page
                    // plus one more page.
                    index++;
                }

                // Page numbers are one-based. This appends the URIs for every page between the
                // last known page and index+1.
                for (int i = currPageCount + 1; i <= index + 1; i++)
                {
                    query.setCurrentPageNumber(i);
                    builtURIs.add(buildPageURI(uri, query, options));
                }

                // On the first pass a following page exists, so every built page counts as full.
                // The total is only a lower bound, for example (4+1)*50 = 250 for index 4 at 50
                // per page.
                if (firstIt)
                    totalNumObjects = (index + 1) * query.getPageSize();
                else
                {
                    // On later passes index+1 is the last page. Counting its objects gives an
                    // exact total: objects on that page plus index full pages.
                    CMSQueryHolder idQuery = new CMSQueryHolder(currResult.getInfoStore(), query.toString(), query.getPageSize(), options == null? false: options.isMaintainTopN());
                    idQuery.setSelectProperties("SI_ID");
                    IInfoObjects objs = currResult.getInfoStore().query(idQuery);
                    totalNumObjects = objs.size() + (index * query.getPageSize());
                    currResult.setEstimatedTotalResultSize(objs.getResultSize());
                }
                currResult.setResultSize(totalNumObjects);
                break;
            }
            else if (firstIt)
            {
                // Not having a nextpage, and having a nextpage cannot flip
                // after this, so mark it to avoid next query.
                firstIt = false;
                // Once no page follows the requested one, no later page can exist either, so
                // further incremental lookups are disabled.
                currResult.setHasMorePage(false);
            }
            index--;
        }
        while (index >= currPageCount - 1);

        // The new URIs are appended to currResult's own vector, which getPageCount reads.
        pageURIs.addAll(builtURIs);
    }

    /**
     * Modify the URI to include the page number that we're returning.
     *
     * @param uri the full URI to page.
     * @param query the CMSQueryHolder that was generated from the URI.
     * @return a nearly identical URI, with the addition of a page number
     * parameter.
     */
    private static String buildPageURI(String uri, CMSQueryHolder query, PagingQueryOptions options) throws URIParserException
    {

        // A URI with no "://" has no protocol and cannot be paged.
        int sepIndex = uri.indexOf("://");
        if (sepIndex < 0)
        {
            LOG.error("URI must be of the form: 'protocol://pathexpression' where protocol is one of query, path, cuid, or search");
            throw new URIParserException.InvalidProtocol(uri);
        }

        // Not handling the users adding %5C on their own.
        // But we need encoded info though, so check with that.
        String encodedUri = StringHelper.encodeURI(uri, "\\");
        int parametersIndex = encodedUri.indexOf('?');
        boolean parametersInURI = parametersIndex > -1;

        String protocol = uri.substring(0, sepIndex);
        // For query URIs a '?' inside the braces belongs to the query text, so only a '?' after
        // the last '}' counts as a parameter separator.
        if (protocol.equalsIgnoreCase("query"))
        {
            // if query protocol, make sure to skip over any properties that
            // may have the questionmark inside of them.
            int queryEnd = uri.lastIndexOf('}');
            parametersInURI = uri.indexOf("?", queryEnd) > -1;
        }

        StringBuffer pagePath = new StringBuffer();

        StringBuffer existingOps = new StringBuffer();
        if (parametersInURI)
        {
            // Going to find the next URI Operator(s) and add it to the
            // existing operators.

            // If we don't find an operator, then we'll end up at the
            // end of the URI.  That is fine, as we're doing a -1.
            int endOpIndex = URIQueryParser.findOperatorEndIndex(parametersIndex + 1, uri);

            // Keep skipping over escaped operators until there are no more.
            while (endOpIndex < (uri.length() - 1) && uri.charAt(endOpIndex) == "\\".charAt(0))
            {
                endOpIndex = URIQueryParser.findOperatorEndIndex(endOpIndex + 2, uri);
            }

            // endOpIndex reaching the last character means no further operator follows the
            // parameters, so the whole URI is kept and Page is appended at the end.
            if (endOpIndex == (uri.length() - 1))
            {
                // There were no actual operators found, so keep the whole URI
                pagePath.append(uri);
            }
            else
            {
                // Everything after the parameter block is held back and re-attached after the Page
                // parameter, so operators keep their position at the end.
                pagePath.append(uri.substring(0, endOpIndex + 1));
                existingOps.append(uri.substring(endOpIndex + 1));
            }
            pagePath.append("&");
        }
        else
        {
            pagePath.append(uri);
            pagePath.append("?");
            parametersInURI = true;
        }

        pagePath.append("Page");
        pagePath.append('=');
        pagePath.append(query.getCurrentPageNumber());

        if (existingOps.length() > 0)
            pagePath.append(existingOps);

        return pagePath.toString();
    } // buildPageURI
}
