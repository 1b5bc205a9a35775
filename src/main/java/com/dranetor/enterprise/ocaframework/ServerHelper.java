package com.dranetor.enterprise.ocaframework;

import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * Calls a server that is known by its property bag and IOR.
 */
class ServerHelper
{
    private ServerHelper()
    {
    }

    /**
     * Turns the server's IOR into an object reference of the process ORB and hands it to the
     * handler; the handler's result is returned.
     */
    static Object invokeServer(IPropertyBag server, String ior, String uri, IInvocationHandler handler)
        throws SystemException, UserException
    {
        // Parsed with the process ORB; if no service manager exists yet, this call creates and
        // initialises one.
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = ServiceMgrFactory.getServiceMgr().getORB().string_to_object(ior);
        return handler.invoke(obj);
    }
}
