/*
 * Stand-in for the ORBacus FSSL plug-in's FSSLImpl (missing from the bundled ORB, Apache Yoko): the
 * SSL provider that FSSL.init is handed (the callers load it by class name, by default
 * com.dranetor.thirdparty.com.ooc.FSSL.rsa.FSSLImpl); it makes the certificates and contexts that
 * the Manager hands out.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCertificate;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadCipher;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.BadKey;

public abstract class FSSLImpl
{
    public abstract Certificate
    create_certificate(byte[] data, Logger logger)
        throws BadCertificate;

    public abstract ContextData
    create_context(int id, Certificate[] chain, byte[] privateKey, byte[] passPhrase,
                   TrustDecider decider, int[] ciphers, Logger logger)
        throws BadCertificate, BadKey, BadCipher;
}
