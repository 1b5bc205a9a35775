/*
 * Carries the trace-log call context across outgoing CORBA calls on the client side. When the
 * thread's trace Context.Info is valid, send_request asks the tracelog Interceptors for a
 * serialized outgoing call and attaches it as request service context 0x1000. receive_reply,
 * receive_exception and receive_other all go through receive_helper. It reads reply context 0x1001
 * written by the server-side trace interceptor and hands it to afterOutgoingCall. If that context
 * is absent, it ends the outgoing call with afterOutgoingCallNoResponse, so each trace step opened
 * in send_request is closed on whichever path the reply takes.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.sap.tracelog.Context;
import com.sap.tracelog.Interceptors;
import com.sap.tracelog.TraceLog;

/**
 * Trace CORBA Interceptor return code for Client Side
 *
 */
public class TraceClientRequestInterceptor
    extends com.dranetor.thirdparty.com.ooc.CORBA.LocalObject
    implements com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInterceptor
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.TraceClientRequestInterceptor");

    /**
     * Constructor
     */
    public TraceClientRequestInterceptor() {}

    public void send_request(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
		Context.Info cinfo = Context.Info.get();
        // Without a valid trace context nothing is attached and the request goes out untraced.
        if (cinfo.isValid())
        {            
            com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc =
                new com.dranetor.thirdparty.org.omg.IOP.ServiceContext();
            sc.context_id = com.dranetor.enterprise.ocaframework.TraceInterceptorConstants.TraceInterceptor_RequestId;

            // The returned builder holds the serialized call; a null or empty result means
            // tracelog has nothing to send.
            StringBuilder serializedCall = Interceptors.beforeOutgoingCall2( TraceLog.M.title("Outgoing:") );

            if ((serializedCall != null) && (serializedCall.length() > 0))
            {
                try
                {
                    // A NUL terminator is appended before encoding, and the server strips it again
                    // by dropping the last byte. For example, "abc" becomes the 4 bytes "abc\0".
                    serializedCall.append( '\000' );
                    byte[] bytes = serializedCall.toString().getBytes( "UTF-8" );
                    sc.context_data = bytes;
                    // Passing false means an existing context with the same id is not replaced.
                    ri.add_request_service_context( sc, false );
                }
                catch( java.io.UnsupportedEncodingException e )
                {
                    if( LOG.isWarnEnabled() )
                        LOG.warn( "send_request: converting serialziedCall to utf-8 failed", e );
                }                
            }
        }
    }

    public void send_poll(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
    {
    }

    public void receive_reply(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
    {
        receive_helper(ri, "receive_reply");
    }

    public void receive_exception(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        receive_helper(ri, "receive_exception");
    }


    public void receive_other(com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        receive_helper(ri, "receive_other");
    }

    /**
     * The method name is only used in log messages.
     */
    private void receive_helper( com.dranetor.thirdparty.org.omg.PortableInterceptor.ClientRequestInfo ri,
                                 String method )
    {
    	try
    	{
    		com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc =
    			ri.get_reply_service_context( com.dranetor.enterprise.ocaframework.TraceInterceptorConstants.TraceInterceptor_ReplyId );

            if( sc != null )
            {
                byte[] bytes = sc.context_data;
                // A payload of at most one byte holds no more than the terminator, so the method
                // returns without notifying tracelog.
                if( bytes == null || bytes.length <= 1 )
                    return;

                try
                {
                    // Decodes all bytes except the last, dropping the NUL the server appended; for
                    // 4 bytes "abc\0" the string is "abc".
                    String callstr = new String( bytes, 0, bytes.length-1, "UTF-8" );
                    String errormsg = null;
                    
                    Interceptors.afterOutgoingCall( callstr, errormsg );
                }
                catch( java.io.UnsupportedEncodingException e )
                {
                    if( LOG.isWarnEnabled() )
                        LOG.warn( "receive_reply: converting callstr to utf-8 failed", e );
                }
            }
            else
            {
                // Reached when get_reply_service_context returned null rather than throwing.
                if( LOG.isWarnEnabled() )
                    LOG.warn( method + ": service context id exists, but data is NULL!" );

                Context.Info cinfo = Context.Info.get();
                // afterOutgoingCallNoResponse is only called when a trace context exists, which
                // matches the case where send_request could have opened an outgoing trace.
                if( cinfo.isValid() )
                {
                    String errormsg = null;                    
                    Interceptors.afterOutgoingCallNoResponse( errormsg );
                }
            }
    	}
    	catch( com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM e )
    	{
    		// no service context with the corresponding context id is present in the reply service contexts list.
			
			//check if we were added at the outgoing, if so, close the outgoing call without a response.
			//get the tracing context
            Context.Info cinfo = Context.Info.get();
            // Same closing rule as the null-context branch: with no reply context, the outgoing
            // trace is ended without a response.
            if( cinfo.isValid() ) //means we were added at the outgoing
            {
                String errormsg = null;
                Interceptors.afterOutgoingCallNoResponse( errormsg );
            }                        	    		   		
    	}
    }

    public String name()
    {
        return "TraceClientRequestInterceptor";
    }


}
