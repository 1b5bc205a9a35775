package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.thirdparty.com.ooc.OB.TenantCategoryPolicy;

/**
 * CORBA Interceptor for CMS Tenant support.
 *
 */
public class TenantClientRequestInterceptor extends com.dranetor.thirdparty.com.ooc.CORBA.LocalObject
    implements com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInterceptor
{
    /**
     * Static, so one category is held per thread and shared by every instance of this interceptor
     * and by TenantServerRequestInterceptor.
     */
    private static ThreadLocal<String> m_category = new ThreadLocal<String>();
	
    static final String DEFAULT_CATEGORY = "0";
    
    /**
     * Obtains the tenant category from the thread local storage.
     * Returns null if no tenant has been set on this thread.
     */
    public static String getCategory()
    {
    	return m_category.get();
    }

    /**
     * Sets a per-thread variable for the tenant to be used in all CMS requests.
     * 
     * @param category the tenant category; "0" (DEFAULT_CATEGORY) stands for the default tenant.
     */
    public static void setCategory(String category)
    {
        m_category.set(category);
    }
    

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.TenantClientRequestInterceptor");

    /**
     * Constructor
     */
    public TenantClientRequestInterceptor() {}

    public void send_request(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
    	String category = null;

        try {
        	// See whether policy overrides thread-local category.
            com.dranetor.thirdparty.org.omg.CORBA.Policy policy = ri.get_request_policy(1330577420);
            // The instanceof check already rejects null, and a policy of another type is ignored
            // rather than cast.
            if(policy != null && policy instanceof TenantCategoryPolicy)
            {
                category = ((TenantCategoryPolicy) policy).value();            
            }
       }
        catch (com.dranetor.thirdparty.org.omg.CORBA.INV_POLICY e) {
            if(LOG.isDebugEnabled())
                LOG.debug("Category policy 1330577420 not set");
        }                
        // An empty policy value counts as unset, so the thread-local category is used instead.
        if(category == null || category.length() <= 0)
        	category = m_category.get(); //get category from thread-local storage
        // With no category, no service context is added at all, and the receiving side then falls
        // back to DEFAULT_CATEGORY.
        if(category != null && category.length() > 0) {
        	// An empty or missing category means no tenant information is sent.
            com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc = new com.dranetor.thirdparty.org.omg.IOP.ServiceContext();
            sc.context_id = com.dranetor.enterprise.ocaframework.TenantInterceptorConstants.ContextId;

            com.dranetor.thirdparty.org.omg.CORBA.ORB orb =
            com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper.init();

            com.dranetor.thirdparty.com.ooc.CORBA.OutputStream out = (com.dranetor.thirdparty.com.ooc.CORBA.OutputStream)orb.create_output_stream();
            // The endian flag must come before the string, because setCategoryFromServiceContext
            // reads the endian first and then the string.
            out._OB_writeEndian();
            out.write_string(category);

            // The context data is the output buffer's backing array, so it holds the endian byte
            // followed by the encoded string.
            sc.context_data = out.buf_.data();
            ri.add_request_service_context(sc, false);

            if(LOG.isDebugEnabled())
                LOG.debug("OUTGOING tenant = " + category);
        }
        else if(LOG.isDebugEnabled())
            LOG.debug("OUTGOING tenant = " + DEFAULT_CATEGORY);
    }

    static void setCategoryFromServiceContext(com.dranetor.thirdparty.org.omg.PortableInterceptor.RequestInfo ri) {
    	// Reset first so that any early return or caught exception below leaves "0" rather than a
    	// category left over from an earlier request on this thread.
    	setCategory(DEFAULT_CATEGORY); //use this as default, so we don't accidentally use previously used tenant id's on this thread from an old context
		try {
			com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc = ri
					.get_request_service_context(com.dranetor.enterprise.ocaframework.TenantInterceptorConstants.ContextId);
			if (sc == null)
				return;

			byte[] bytes = sc.context_data;
			// One byte or fewer cannot hold more than the endian flag, so there is no string to
			// read and the default stays.
			if (bytes == null || bytes.length <= 1)
				return;

			com.dranetor.thirdparty.com.ooc.OCI.Buffer buf = new // 1.:create a buffer from bytes
			com.dranetor.thirdparty.com.ooc.OCI.Buffer(bytes, bytes.length);
			com.dranetor.thirdparty.com.ooc.CORBA.InputStream in = new // 2.:create an input stream from the buffer
			com.dranetor.thirdparty.com.ooc.CORBA.InputStream(buf);
			in._OB_readEndian();
			String category = in.read_string(); //3.:read the string
			// Whatever string was sent, even an empty one, replaces the default.
			setCategory(category);
		} catch (com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM e) {
			//no service context with the corresponding context id is present in the service contexts list.
			if (LOG.isInfoEnabled())
				LOG.info("setCategoryFromServiceContext: couldn't find service context", e);
		}		
    }
	

    public void send_poll(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
    {
        //nothing to do
    }
	
    /**
     * Replies leave the calling thread's category as it was before the reply was received.
     */
    private void receive_helper(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
    {
    	String saved = getCategory();
    	try {
    		setCategoryFromServiceContext(ri);
    	}
    	finally {
    		setCategory(saved);
            // The finally block logs the resulting category even if reading the context throws an
            // exception that is not caught.
            if(LOG.isDebugEnabled())
            	LOG.debug("TenantClientRequestInterceptor: INCOMING tenant = " + getCategory());
    	}
    }
    
    public void receive_reply(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
    {
    	receive_helper(ri);
    }

    public void receive_exception(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
    	receive_helper(ri);
    }


    public void receive_other(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
    	receive_helper(ri);
    }

    public String name()
    {
        return "TenantClientRequestInterceptor";
    }
}
