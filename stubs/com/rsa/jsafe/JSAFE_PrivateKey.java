/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_PrivateKey, which no registry serves: a private key read from its PKCS#8 encoding with the JDK's JCE.
 */
package com.rsa.jsafe;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

public class JSAFE_PrivateKey
{
    private final PrivateKey key;

    private JSAFE_PrivateKey(PrivateKey key)
    {
        this.key = key;
    }

    public static JSAFE_PrivateKey getInstance(byte[] pkcs8, int offset, String device)
        throws JSAFE_Exception
    {
        try
        {
            byte[] der = Arrays.copyOfRange(pkcs8, offset, pkcs8.length);
            return new JSAFE_PrivateKey(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        }
        catch(java.security.GeneralSecurityException ex)
        {
            throw new JSAFE_InputException(ex.getMessage());
        }
    }

    public PrivateKey toJava()
    {
        return key;
    }
}
