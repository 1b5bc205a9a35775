/*
 * Registers the trace, tenant and signature request interceptors on both the client and the server
 * side while the ORB is initialised. pre_init adds them in that order, and post_init does nothing.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.PortableInterceptor.ORBInitInfo;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;
import com.dranetor.thirdparty.org.omg.PortableInterceptor.ORBInitializer;

/**
 * Named by ServiceMgr in the ORBInitializerClass property: registers the framework's request
 * interceptors (trace, tenant and signature contexts) on the client and the server side.
 */
public class BOEORBInitializer
    extends com.dranetor.thirdparty.com.ooc.CORBA.LocalObject
    implements ORBInitializer
{
    public void pre_init(ORBInitInfo info)
    {
        try {
            info.add_client_request_interceptor(new TraceClientRequestInterceptor());
            info.add_server_request_interceptor(new TraceServerRequestInterceptor());
            info.add_client_request_interceptor(new TenantClientRequestInterceptor());
            info.add_server_request_interceptor(new TenantServerRequestInterceptor());
            // The signature interceptors come from getSingleton instead of being created here.
            info.add_client_request_interceptor(SignatureClientRequestInterceptor.getSingleton());
            info.add_server_request_interceptor(SignatureServerRequestInterceptor.getSingleton());
        } catch (DuplicateName e) {
            // A name clash aborts ORB initialisation with the CORBA INITIALIZE system exception,
            // naming the duplicate interceptor.
            throw new com.dranetor.thirdparty.org.omg.CORBA.INITIALIZE("duplicate interceptor " + e.name);
        }
    }

    public void post_init(ORBInitInfo info)
    {
    }
}
