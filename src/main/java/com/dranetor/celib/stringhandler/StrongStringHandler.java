package com.dranetor.celib.stringhandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Packs strings by encrypting them with a crypto system and a key made from a shared secret.
 * The packed form is the ASCII form (see {@link CryptoUtil}) of the 8-byte IV followed by the
 * cypher text of the UTF-8 bytes, zero-padded to the block size.
 */
public class StrongStringHandler
{
    /**
     * One generator is shared by all instances and is used only for the IVs.
     */
    private static final SecureRandom s_random = new SecureRandom();

    private final CryptoSystem m_crypto;

    public StrongStringHandler(CryptoSystem crypto)
    {
        m_crypto = crypto;
    }

    /** @return the key for the secret: the first key-size bytes of SHA-256 over its UTF-8 bytes */
    public byte[] makeKey(String secret) throws StringHandlerException
    {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            byte[] key = new byte[m_crypto.getKeySize()];
            // The index wraps around the 32 digest bytes for a longer key; a 24-byte key takes the
            // first 24.
            for (int i = 0; i < key.length; i++)
                key[i] = digest[i % digest.length];
            return key;
        }
        catch (NoSuchAlgorithmException e) {
            throw new StringHandlerException("SHA-256 not available", e);
        }
    }

    /** @return the packed form of the string, encrypted with the key */
    public String pack(String unenc, byte[] key) throws StringHandlerException
    {
        int blockSize = m_crypto.getBlockSize();
        byte[] clear = unenc.getBytes(StandardCharsets.UTF_8);
        // Rounds up to whole blocks: 13 bytes with 8-byte blocks give 16, the last 3 zero. An
        // empty string gives no block at all.
        byte[] padded = new byte[(clear.length + blockSize - 1) / blockSize * blockSize];
        System.arraycopy(clear, 0, padded, 0, clear.length);
        // A new random IV on each call, so the same string packs differently every time.
        long iv = s_random.nextLong();
        byte[] out = new byte[8 + padded.length];
        // The IV sits unencrypted in the first 8 bytes, and the cypher text follows at 8.
        CryptoUtil.l2b(iv, out, 0);
        m_crypto.encrypt(key, padded, 0, iv, out, 8);
        return toAscii(out);
    }

    private static String toAscii(byte[] bin)
    {
        char[] out = new char[CryptoUtil.lengthInAscii(bin.length)];
        char[] temp = new char[3];
        // The header holds the binary length in 3 bytes, so lengths up to 2^24 - 1 fit.
        temp[0] = (char) ((bin.length >> 16) & 0xff);
        temp[1] = (char) ((bin.length >> 8) & 0xff);
        temp[2] = (char) (bin.length & 0xff);
        CryptoUtil.pack4(temp, 0, out, 0);
        int o = 4;
        for (int i = 0; i < bin.length; i += 3) {
            for (int j = 0; j < 3; j++)
                temp[j] = i + j < bin.length ? (char) (bin[i + j] & 0xff) : 0;
            CryptoUtil.pack4(temp, 0, out, o);
            o += 4;
        }
        return new String(out);
    }
}
