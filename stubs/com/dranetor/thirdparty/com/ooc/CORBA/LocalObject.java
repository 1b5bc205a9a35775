/*
 * Stand-in for the ORBacus class com.ooc.CORBA.LocalObject, which the bundled ORB (Apache Yoko)
 * does not have: local (non-remote) objects such as the request interceptors extend it. It is
 * the OMG LocalObject of the bundled ORB, plus the no-op destroy() that the bundled ORB's
 * Interceptor interface asks of every interceptor (the interceptors here hold nothing to free).
 */
package com.dranetor.thirdparty.com.ooc.CORBA;

public class LocalObject extends com.dranetor.thirdparty.org.omg.CORBA.LocalObject
{
    public void destroy()
    {
    }
}
