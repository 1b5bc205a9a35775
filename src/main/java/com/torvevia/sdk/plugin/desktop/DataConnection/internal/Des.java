package com.torvevia.sdk.plugin.desktop.DataConnection.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The DES cipher of the stored data connection passwords: 8-byte blocks, each enciphered on its
 * own (ECB), the data padded with zero bytes to a whole block.
 */
final class Des
{
    private final SecretKey m_key;

    /**
     * @param key the key, one byte for each of its first 8 characters (missing ones are 0)
     */
    Des(String key)
    {
        byte[] keyBytes = new byte[8];
        for (int i = 0; i < keyBytes.length && i < key.length(); i++)
            keyBytes[i] = (byte) key.charAt(i);
        try
        {
            m_key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Enciphers (encrypt true) or deciphers (false) the data; the result has the data's length
     * rounded up to a whole block.
     */
    byte[] Encrypt(byte[] data, boolean encrypt)
    {
        byte[] in = new byte[(data.length + 7) / 8 * 8];
        System.arraycopy(data, 0, in, 0, data.length);
        try
        {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, m_key);
            return cipher.doFinal(in);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
