/*
 * Stand-in for the ORBacus FSSL plug-in's generated helper of the user exception NoContext (missing from the
 * bundled ORB, Apache Yoko): gives the exception's repository id.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.CurrentPackage;

public final class NoContextHelper
{
    public static String
    id()
    {
        return "IDL:ooc.com/FSSL/Current/NoContext:1.0";
    }
}
