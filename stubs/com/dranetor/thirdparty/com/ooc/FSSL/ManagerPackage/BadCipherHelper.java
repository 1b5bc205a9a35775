/*
 * Stand-in for the ORBacus FSSL plug-in's generated helper of the user exception BadCipher (missing from the
 * bundled ORB, Apache Yoko): gives the exception's repository id.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

public final class BadCipherHelper
{
    public static String
    id()
    {
        return "IDL:ooc.com/FSSL/Manager/BadCipher:1.0";
    }
}
