/*
 * Computes the MD5 digest of the start of a byte array with the platform's MessageDigest and wraps
 * the result in a Digest.
 */
package com.dranetor.celib.digest;

import com.dranetor.celib.exception.SILibException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5
{
    private MD5()
    {
    }

    /** @return the MD5 digest of the first length bytes */
    public static Digest digest(byte[] data, int length) throws SILibException
    {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Only bytes 0 to length-1 are hashed, and a length past the end of the array makes
            // update throw.
            md.update(data, 0, length);
            return new Digest(md.digest());
        }
        catch (NoSuchAlgorithmException e) {
            throw new SILibException("MD5 not available", e);
        }
    }
}
