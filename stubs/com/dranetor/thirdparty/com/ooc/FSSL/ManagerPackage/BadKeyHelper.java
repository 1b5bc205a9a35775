/*
 * Stand-in for the ORBacus FSSL plug-in's generated helper of the user exception BadKey (missing from the
 * bundled ORB, Apache Yoko): gives the exception's repository id.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

public final class BadKeyHelper
{
    public static String
    id()
    {
        return "IDL:ooc.com/FSSL/Manager/BadKey:1.0";
    }
}
