/*
 * Stand-in for the outside tracing library's administration of trace devices. The main device
 * is named after the running program: the system property "cmpname", as the framework's trace
 * interceptors read it.
 */
package com.sap.tracelog;

public final class Admin
{
    private static final Admin s_main = new Admin();

    private Admin()
    {
    }

    public static Admin mainDeviceAdmin()
    {
        return s_main;
    }

    public String name()
    {
        return System.getProperty("cmpname", "");
    }
}
