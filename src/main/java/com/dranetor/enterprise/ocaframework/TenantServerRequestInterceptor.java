/*
 * Sets the calling thread's tenant category when a CORBA request arrives on the server side.
 * receive_request passes the request info to
 * TenantClientRequestInterceptor.setCategoryFromServiceContext, so server and client interceptors
 * share one thread-local category. Any tenant that outgoing calls made while serving the request
 * send comes from that thread-local, unless a category policy is set. The reply hooks do nothing.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

/**
 * CORBA Interceptor for CMS Tenant support.
 *
 */
public class TenantServerRequestInterceptor extends com.dranetor.thirdparty.com.ooc.CORBA.LocalObject
    implements com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInterceptor
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.TraceServerRequestInterceptor");

    /**
     * Constructor
     */
    public TenantServerRequestInterceptor() {}

    public void receive_request_service_contexts(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
    	//NO-OP
    }

    public void receive_request(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
    	try {
    		// The helper first sets the default "0" and then replaces it with the decoded string
    		// only when a tenant context with more than one byte is present, so a pooled thread
    		// never keeps an earlier request's tenant. A missing context raises BAD_PARAM, which
    		// the helper catches and logs itself.
    		TenantClientRequestInterceptor.setCategoryFromServiceContext(ri);
    	}
    	finally {
            // Runs in finally so the debug line is still written if decoding throws something
            // other than BAD_PARAM.
            if(LOG.isDebugEnabled())
            	LOG.debug("TenantServerRequestInterceptor: INCOMING tenant = " + TenantClientRequestInterceptor.getCategory());
    	}
    }
    
    public void send_reply(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
    {
        //nothing to do
    }

    public void send_exception(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest 
    {
        //nothing to do
    }


    public void send_other(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {    	
        //nothing to do
    }

    public String name()
    {
        return "TenantServerRequestInterceptor";
    }


}
