/*
 * Stand-in for the ORBacus FSSL plug-in's generated helper of the user exception BadCertificate (missing from the
 * bundled ORB, Apache Yoko): gives the exception's repository id.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

public final class BadCertificateHelper
{
    public static String
    id()
    {
        return "IDL:ooc.com/FSSL/Manager/BadCertificate:1.0";
    }
}
