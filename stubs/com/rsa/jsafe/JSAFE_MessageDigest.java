/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_MessageDigest, which no registry serves: a message digest on the JDK's java.security.MessageDigest.
 */
package com.rsa.jsafe;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JSAFE_MessageDigest
{
    private final MessageDigest digest;

    private JSAFE_MessageDigest(MessageDigest digest)
    {
        this.digest = digest;
    }

    public static JSAFE_MessageDigest getInstance(String algorithm, String device)
        throws JSAFE_Exception
    {
        try
        {
            // The device argument is ignored, so the JDK picks the provider for the algorithm,
            // whereas BSAFE chooses its implementation from the device string.
            return new JSAFE_MessageDigest(MessageDigest.getInstance(algorithm));
        }
        catch(NoSuchAlgorithmException ex)
        {
            throw new JSAFE_Exception(ex.getMessage());
        }
    }

    public void digestInit()
    {
        digest.reset();
    }

    public void digestUpdate(byte[] data, int offset, int length)
    {
        digest.update(data, offset, length);
    }

    public int digestFinal(byte[] output, int offset)
        throws JSAFE_Exception
    {
        try
        {
            return digest.digest(output, offset, digest.getDigestLength());
        }
        catch(DigestException ex)
        {
            throw new JSAFE_Exception(ex.getMessage());
        }
    }

    public int getDigestSize()
    {
        return digest.getDigestLength();
    }

    public void clearSensitiveData()
    {
        digest.reset();
    }
}
