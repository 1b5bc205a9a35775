/*
 * Server-side counterpart of the trace client interceptor. receive_request reads request service
 * context 0x1000 and opens an incoming trace step through tracelog's beforeIncomingCall. The step
 * name is built from the "cmpname" system property and the CORBA operation name. On reply,
 * exception or other outcomes, send_helper serializes the finished incoming call with
 * afterIncomingCall2 and returns it in reply context 0x1001, where the client's receive_helper
 * reads it. Both directions use UTF-8 text ending in one NUL byte.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.sap.tracelog.Context;
import com.sap.tracelog.Interceptors;
import com.sap.tracelog.TraceLog;

/**
 * Trace CORBA Interceptor for Server Side
 *
 */
public class TraceServerRequestInterceptor
    extends com.dranetor.thirdparty.com.ooc.CORBA.LocalObject
    implements com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInterceptor
{
    private static final ILogger LOG =
        LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.TraceServerRequestInterceptor");
        
  /**
   * Component name used in incoming step names; it is empty when the property is unset.
   */
  private static String s_app = "";
  /**
   * Read once when the class is loaded, so later changes to the "cmpname" property are not seen.
   */
  static
  {
      // static ctor which gets the cmp name from the properties.
      s_app = System.getProperty("cmpname", "");
  }        

    /**
     * Constructor
     */
    public TraceServerRequestInterceptor() {}

    public void receive_request_service_contexts(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        // nothing to do here
    }

    /**
     * Unmarshall the trace id (invoked on the server side)
     */
    public void receive_request(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        try
        {
            // get_request_service_context throws BAD_PARAM when the id is absent, which the outer
            // catch turns into a silent no-op, so untraced requests pass through unchanged.
            com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc =
                ri.get_request_service_context(com.dranetor.enterprise.ocaframework.TraceInterceptorConstants.TraceInterceptor_RequestId);
            if (sc == null)
                return;

            byte[] bytes = sc.context_data;
            // At most one byte means only the terminator or nothing, so no incoming trace is
            // started.
            if (bytes == null || bytes.length <= 1)
                return;

            try
            {
                // Drops the trailing NUL the client appended; 4 bytes "abc\0" decode to "abc".
                String callstr = new String(bytes, 0, bytes.length-1, "UTF-8");        
                String op = ri.operation();
                // The step name combines s_app and the operation, e.g. an empty s_app when
                // "cmpname" is unset.
                Interceptors.beforeIncomingCall( callstr, Context.StepName.Make.stepName(s_app, op), TraceLog.M.title("Incoming:") );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                if (LOG.isWarnEnabled())
                    LOG.warn( "receive_request: converting serialziedCall from utf-8 failed", e );
            }
        }
        catch (com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM e)
        {
            // no service context with the corresponding context id is present in the service contexts list.
        }
    }

    public void send_reply(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
    {
        send_helper(ri, "send_reply");
    }

    public void send_exception(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        send_helper(ri, "send_exception");
    }


    public void send_other(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri)
        throws com.dranetor.thirdparty.org.omg.PortableInterceptor.ForwardRequest
    {
        send_helper(ri, "send_other");
    }

    /**
     * Shared by all three send hooks; method only labels the warning.
     */
    private void send_helper(com.dranetor.thirdparty.org.omg.PortableInterceptor.ServerRequestInfo ri,
                                             String method)
    {
        //check if the tracing context exists. 
        //The reply interceptor can be called even if no incoming trace was started.
        Context.Info cinfo = Context.Info.get();
        // When receive_request started no incoming trace, the context is invalid and no reply
        // context is added, so the client takes its no-response path.
        if( cinfo.isValid() )
        {
            com.dranetor.thirdparty.org.omg.IOP.ServiceContext sc =
                new com.dranetor.thirdparty.org.omg.IOP.ServiceContext();
            sc.context_id = com.dranetor.enterprise.ocaframework.TraceInterceptorConstants.TraceInterceptor_ReplyId;

            String errormsg = "";
            // Unlike the client side, an empty string rather than null is passed as the error
            // message.
            StringBuilder serializedStr = Interceptors.afterIncomingCall2( errormsg );
            // An empty result adds no reply context, and the client then ends its outgoing trace
            // without a response.
            if( serializedStr == null || serializedStr.length() == 0 )
                return;

            try
            {
                // The terminator is removed again by the client, which decodes all but the last
                // byte.
                serializedStr.append('\000');
                byte[] bytes = serializedStr.toString().getBytes("UTF-8");
                sc.context_data = bytes;
                // false means an existing reply context with this id is not replaced.
                ri.add_reply_service_context(sc, false);
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                if (LOG.isWarnEnabled())
                    LOG.warn(method + ": converting serializedStr to utf-8 failed", e );
            }                
        }
    }

    public String name()
    {
        return "TraceServerRequestInterceptor";
    }


}
