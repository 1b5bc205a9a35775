/*
 * Holds the page URIs that URIPageFactory built for one paged query, along with the result size,
 * the page size and whether more pages remain. In incremental mode, getPageURI, hasMorePage and
 * getLastPageURI call back into URIPageFactory.updateIncrementalPageResult. That call appends URIs
 * to the same vector this object holds and updates the size fields and the more-pages flag. Each
 * traced public method checks the aspect's cflow counter. Outside a traced call it goes through an
 * advice method that wraps the body in a TraceHelper scope; otherwise it runs the body directly.
 */
package com.dranetor.sdk.uri.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.uri.IPageResult;
import com.dranetor.sdk.uri.PagingQueryOptions;
import com.sap.tracelog.Scope;

import java.util.Iterator;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class URIPageResult implements IPageResult
{
    private static final long serialVersionUID = -6486888939762535281L;

    /**
     * Builds the join-point static parts before any traced method runs; the advice methods read
     * the class and method names from them.
     */
    static
    {
        try
        {
            Factory factory = new Factory("URIPageResult.java",
                    Class.forName("com.dranetor.sdk.uri.internal.URIPageResult"));
            pageURIJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getPageURI-com.dranetor.sdk.uri.internal.URIPageResult-int:-index:--java.lang.String-"),
                    73);
            lastPageURIJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-getLastPageURI-com.dranetor.sdk.uri.internal.URIPageResult----java.lang.String-"),
                    91);
            hasMorePageJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-hasMorePage-com.dranetor.sdk.uri.internal.URIPageResult-int:-pageindex:--boolean-"),
                    116);
        }
        catch (Throwable t)
        {
            // Any failure here, such as Class.forName not finding the class, escapes unchecked, so
            // class initialisation fails.
            throw URIPageResult.<RuntimeException>rethrow(t);
        }
    }

    /**
     * pageSize and hasMorePage come from the first query run; the factory's later incremental
     * updates change the size fields and the flag.
     */
    protected URIPageResult(String uri, Vector<String> pageURIs, int resultSize, int estimatedResultSize , IInfoStore store, int m_pageSize, boolean hasMorePage, PagingQueryOptions options, CMSQueryHolder q)
	{
		super();
		// A null vector becomes an empty one, so getPageCount returns 0 instead of failing.
		if (pageURIs == null)
			pageURIs = new Vector<String>();
		m_allPageURIs = pageURIs;
		m_resultSize = resultSize;
		this.m_pageSize = m_pageSize;
		m_hasMorePage = hasMorePage;
        m_options = options;
        m_infostore = store;
        m_uri = uri;
        m_query = q;
        m_estimatedResultSize = estimatedResultSize;
    }

	/*
	 * Returns the true estimation of total number of the results.
	 * @see com.dranetor.sdk.uri.IPageResult#getEstimatedTotalResultSize()
	 */
	public int getEstimatedTotalResultSize() {
	    return m_estimatedResultSize;
    }

	/**
	 * Set by updateIncrementalPageResult from the result size of its ID-only query.
	 */
	void setEstimatedTotalResultSize(int size) {
	    m_estimatedResultSize = size;
    }
    
    /**
     * gets the PageURIs vector
     * @return
     */
    Vector<String> getPageURIs()
    {
        // Returns the live vector, not a copy; updateIncrementalPageResult appends newly built
        // URIs directly to it.
        return m_allPageURIs; 
    }
    
    /**
     * gets the query that belongs to this object.
     * This is used by the URIPageFactory class.
     * @return
     */
    CMSQueryHolder getQuery()
    {
        return m_query; 
    }
    
    /**
     * gets the infostore that belongs to this object.
     * This is used by the URIPageFactory class.
     * @return
     */
    IInfoStore getInfoStore()
    {
        return m_infostore; 
    }
    
    /**
     * gets the URI that this object represents.
     * This is used by the URIPageFactory class.
     * @return
     */
    String getURI()
    {
        return m_uri; 
    }
    
    /**
     * gets the PagingQueryOptions that belongs to this object.
     * This is used by the URIPageFactory class.
     * @return
     */
    PagingQueryOptions getOptions()
    {
        return m_options; 
    }

    /*
     * (non-Javadoc)
     * @see com.dranetor.sdk.uri.IPageResult#getPageURI(int)
     */
    public String getPageURI(int index)
    {
        String returnStr;
        // Outside of a traced call, go through the advice method which traces and calls the "real" method.
        if ( !LoggingContextAspect.ajc$cflowCounter$0.isValid() )
        {
            returnStr = (String)getPageURIAdvice(URIPageResult.this
                    , index
                    ,LoggingContextAspect.aspectOf()
                    ,null
                    , pageURIJoinPoint);
            return returnStr;
        }

        // Otherwise call the "real" method directly.
        returnStr = getPageURIBody(URIPageResult.this, index);

        return returnStr;
    }

    private static final String getPageURIBody(URIPageResult aThis
    		, int index){
        // Raising the counter makes nested calls from the body, such as getPageURI from
        // hasMorePage, take the untraced direct path.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // More pages are built only when the index is past the built ones, the query is
            // incremental and the result still reports more pages. Otherwise the vector is used as
            // is.
            if (index >= aThis.getPageCount() && aThis.m_options.isIncremental() && aThis.m_hasMorePage)
            {
                try
                {
                    aThis.getPageURIHelper(index);
                }
                catch (SDKException e)
                {
                    // getPageURI declares no checked exception, so a failed incremental fetch is
                    // wrapped in a runtime exception.
                    throw new SDKRuntimeException.UnexpectedCause(e);
                }
            }

            // An index past the end yields the last built URI. For example, with three built pages
            // and index 5, page three's URI is returned. An empty vector makes lastElement throw
            // NoSuchElementException.
            if (index >= aThis.m_allPageURIs.size())
                return aThis.m_allPageURIs.lastElement();
            else
                return aThis.m_allPageURIs.get(index);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    private static final Object getPageURIAdvice(URIPageResult aThis,
           	int index,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure,
            JoinPoint.StaticPart staticPart)
    {
             // Keeps only the simple class name, so "a.b.URIPageResult" becomes "URIPageResult"
             // for the trace scope.
             String rawClassName = staticPart.getSignature().getDeclaringTypeName();
             int i = rawClassName.lastIndexOf('.');
             if (i != -1)
             {
                 rawClassName = rawClassName.substring(i + 1);
             }
             String rawMethodName = staticPart.getSignature().getName();
             BooleanHolder logResult_setBySDK = new BooleanHolder();               
       
             // The scope is popped in finally, so it is closed even when the body throws.
             Scope.Scoper pop = TraceHelper.push(rawClassName, rawMethodName, logResult_setBySDK);
             try{
                 return getPageURIBody(aThis, index);
             }
             finally{
                 TraceHelper.pop(pop,logResult_setBySDK);
             }
    }

    private static final JoinPoint.StaticPart pageURIJoinPoint;

    /*
     * (non-Javadoc)
     * @see com.dranetor.sdk.uri.IPageResult#getPageCount()
     */
    public int getPageCount()
    {
        // Counts only the URIs built so far; in incremental mode this grows as later pages are
        // requested.
        return m_allPageURIs.size();
    }

    public String getLastPageURI()
    {
        // Outside of a traced call, go through the advice method which traces and calls the "real" method.
        if ( !LoggingContextAspect.ajc$cflowCounter$0.isValid() )
        {
            return (String)getLastPageURIAdvice(URIPageResult.this
                    ,LoggingContextAspect.aspectOf()
                    ,null
                    , lastPageURIJoinPoint);
        }
        
        // Otherwise call the "real" method directly.
        return getLastPageURIBody(URIPageResult.this);
    }

    private static final String getLastPageURIBody(URIPageResult aThis){
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Page numbers start at 1, so subtracting one gives the zero-based index. getPageURI
            // then builds every page up to it.
            if (aThis.m_options.isIncremental() && aThis.m_hasMorePage)
            {
                try
                {
                    return aThis.getPageURI(aThis.m_query.queryForLastPageNumber() - 1);
                }
                catch (SDKException e)
                {
                    // If the last page number can't be queried, the last URI already built is
                    // returned instead.
                    return aThis.m_allPageURIs.lastElement();
                }                
            }
            else
            {
                return aThis.m_allPageURIs.lastElement();                            
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    private static final Object getLastPageURIAdvice(URIPageResult aThis,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure,
            JoinPoint.StaticPart staticPart     	
            )
    {
             String rawClassName = staticPart.getSignature().getDeclaringTypeName();
             int i = rawClassName.lastIndexOf('.');
             if (i != -1)
             {
                 rawClassName = rawClassName.substring(i + 1);
             }
             String rawMethodName = staticPart.getSignature().getName();
             BooleanHolder logResult_setBySDK = new BooleanHolder();               
       
             Scope.Scoper pop = TraceHelper.push(rawClassName, rawMethodName, logResult_setBySDK);
             try{
                 return getLastPageURIBody(aThis);
             }
             finally{
                 TraceHelper.pop(pop, logResult_setBySDK);
             }
    }

    private static final JoinPoint.StaticPart lastPageURIJoinPoint;

    /*
     * (non-Javadoc)
     * @see com.dranetor.sdk.uri.IPageResult#getResultSize()
     */
    public int getResultSize()
    {
        return m_resultSize;
    }

    synchronized void setResultSize(int resultSize)
    {
        m_resultSize = resultSize;
    }

    /*
     * (non-Javadoc)
     * @see com.dranetor.sdk.uri.IPageResult#getPageSize()
     */
    public int getPageSize()
    {
        return m_pageSize;
    }

    public boolean hasMorePage(int pageindex)
    {
        // Outside of a traced call, go through the advice method which traces and calls the "real" method.
        if ( !LoggingContextAspect.ajc$cflowCounter$0.isValid() )
        {
            Object ret =  hasMorePageAdvice(URIPageResult.this
                    ,pageindex
                    ,LoggingContextAspect.aspectOf()
                    ,null
                    , hasMorePageJoinPoint);

            // Object boolean based on Boolean
            return Conversions.booleanValue(ret);
        }
        
        // Otherwise call the "real" method directly.
        return hasMorePageBody(URIPageResult.this, pageindex);
    }

    private static final boolean hasMorePageBody(URIPageResult aThis
    		, int pageindex){
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try
		{
			boolean retVal = true;
			// The iterator starts at -1, so hasMorePage(-1) is true whenever at least one page
			// exists. With three pages, index 1 gives 2 < 3, which is true.
			if(pageindex + 1 < aThis.getPageCount())
			{
			    retVal = true;
			}
			else
			    if(aThis.m_options.isIncremental() && aThis.m_hasMorePage)
			    {
			        // This call is made only for its side effect of fetching more pages. The count
			        // is checked again afterwards to see whether page pageindex+1 now exists.
			        aThis.getPageURI(pageindex+1);
			        if (pageindex + 1 < aThis.getPageCount())
			            retVal = true;
			        else
			            retVal = false;
			    }
			else
			            retVal = false;
			
			return retVal;
		}
		finally
		{
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
    }
    
    /**
     * Returns the body's boolean boxed as an Object, since the advice methods return Object.
     */
    private static final Object hasMorePageAdvice(URIPageResult aThis,
           int pageindex,
            LoggingContextAspect aspectInstance,
            AroundClosure aroundClosure,
            JoinPoint.StaticPart staticPart)
    {
             String rawClassName = staticPart.getSignature().getDeclaringTypeName();
             int i = rawClassName.lastIndexOf('.');
             if (i != -1)
             {
                 rawClassName = rawClassName.substring(i + 1);
             }
             String rawMethodName = staticPart.getSignature().getName();
             BooleanHolder logResult_setBySDK = new BooleanHolder();               
       
             Scope.Scoper pop = TraceHelper.push(rawClassName, rawMethodName, logResult_setBySDK);
             try{
                 return Conversions.booleanObject(hasMorePageBody(aThis, pageindex));
             }
             finally{
                 TraceHelper.pop(pop, logResult_setBySDK);
             }
    }

    private static final JoinPoint.StaticPart hasMorePageJoinPoint;

    /***
	 * @return an iterator that goes across all of pages of the IInfoObjects of the
	 * current paging query.
	 *
	 */
	public synchronized Iterator iterator() 
	{
		// The iterator yields page URI strings. Its hasNext asks hasMorePage about the current
		// index, and next pre-increments, so the first call returns page 0.
		return new Iterator() 
		{
		    private int index = -1;
			public boolean hasNext() 
			{
			    return hasMorePage(index);
			}

			public Object next() 
			{
			    return getPageURI(++index);
			}

			public void remove() 
			{
				throw new UnsupportedOperationException();
			}
		};
	}

    
    /**
     * Cleared by updateIncrementalPageResult once the query reports no next page, which stops any
     * further incremental fetches.
     */
    synchronized void setHasMorePage(boolean flag)
    {
        m_hasMorePage = flag;
    }
    
    /**
     * Synchronised on this object, so concurrent incremental updates to the shared vector, query
     * and size fields run one at a time.
     */
    private synchronized void getPageURIHelper(int index) throws SDKException
    {
        URIPageFactory.updateIncrementalPageResult(index, this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked Throwable leave without being declared. The
        // RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
    
	/**
	 * Page URIs in the order they were built; each URI is the original URI plus a Page parameter.
	 */
	private Vector<String> m_allPageURIs;
    private IInfoStore m_infostore;
    /**
     * Shared with URIPageFactory, which sets the query's current page number while it builds page
     * URIs.
     */
    private CMSQueryHolder m_query;
	/**
	 * For incremental results this is an estimate: full pages before the last fetched page times
	 * the page size, plus the objects found on that page.
	 */
	private int m_resultSize;
	private int m_pageSize;
	/**
	 * When false, getPageURI, hasMorePage and getLastPageURI use only the URIs already built.
	 */
	private boolean m_hasMorePage;
    private PagingQueryOptions m_options;
    private String m_uri;
    /**
     * The result size reported by the last ID-only query, as opposed to the page-based count in
     * m_resultSize.
     */
    private int m_estimatedResultSize ;
    
}
