/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_SecretKey, which no registry serves: a secret key of a symmetric cipher (toolkit names 3DES_EDE, DES, RC4) for the JDK's JCE.
 */
package com.rsa.jsafe;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public class JSAFE_SecretKey
{
    private final String algorithm;
    private byte[] data;

    JSAFE_SecretKey(String algorithm)
    {
        this.algorithm = algorithm;
    }

    public static JSAFE_SecretKey getInstance(String keyType, String device)
        throws JSAFE_Exception
    {
        return new JSAFE_SecretKey(JSAFE_SymmetricCipher.jceName(keyType));
    }

    public void setSecretKeyData(byte[] key, int offset, int length)
    {
        data = Arrays.copyOfRange(key, offset, offset + length);
    }

    SecretKeySpec toJava()
    {
        return new SecretKeySpec(data, algorithm);
    }

    public void clearSensitiveData()
    {
        if(data != null)
            Arrays.fill(data, (byte)0);
    }
}
