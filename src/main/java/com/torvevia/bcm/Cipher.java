package com.torvevia.bcm;

import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.exception.UsageError;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * An encrypting or decrypting cipher that processes data piece by piece (see
 * {@link BCM#createEncrypter} and {@link BCM#createDecrypter}). The cipher feedback mode is run
 * as a true stream: every update returns as many bytes as it is given.
 */
public class Cipher
{
    private final boolean m_encrypt;
    private final CipherAlg m_alg;
    private byte[] m_key;
    private byte[] m_iv;

    private javax.crypto.Cipher m_jce;

    // stream (CFB-128) state: the last cipher text block, the key stream made from it and the
    // position in that
    private byte[] m_register;
    private byte[] m_keyStream;
    private int m_pos;

    Cipher(boolean encrypt, byte[] key, int keyOffset, int keyLength, CipherOptions options) throws UsageError
    {
        m_alg = options.getAlgorithm();
        if (keyLength != m_alg.keySize())
            throw new UsageError("key size " + keyLength + " doesn't fit " + m_alg + " (" + m_alg.keySize() + ")");
        m_encrypt = encrypt;
        // The key is copied, so wiping this cipher's key doesn't touch the caller's array.
        m_key = Arrays.copyOfRange(key, keyOffset, keyOffset + keyLength);
        m_iv = options.getIV();
        // The IV is checked against the algorithm as well. A package with the wrong IV length
        // fails here.
        if (m_iv.length != m_alg.ivSize())
            throw new UsageError("IV size " + m_iv.length + " doesn't fit " + m_alg + " (" + m_alg.ivSize() + ")");
    }

    /** Prepares the cipher; must be called before the first update. */
    public void init() throws BCMException
    {
        try {
            SecretKeySpec key = new SecretKeySpec(m_key, m_alg.keyAlgorithm());
            if (m_alg.isStream()) {
                // CFB only ever runs the block cipher forward, so ECB encryption serves both
                // directions. The feedback mode itself is built in update.
                m_jce = javax.crypto.Cipher.getInstance(m_alg.keyAlgorithm() + "/ECB/NoPadding");
                m_jce.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
                m_register = m_iv.clone();
                m_pos = m_register.length; // the first byte makes the first key stream block
            }
            else {
                m_jce = javax.crypto.Cipher.getInstance(m_alg.transformation());
                m_jce.init(m_encrypt ? javax.crypto.Cipher.ENCRYPT_MODE : javax.crypto.Cipher.DECRYPT_MODE, key,
                    new IvParameterSpec(m_iv));
            }
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("cannot initialize " + m_alg, e);
        }
    }

    /** @return the number of bytes the next update of inputLength bytes gives at most */
    public int getNextUpdateOutputSize(int inputLength)
    {
        // For block ciphers this asks the JCE cipher, so init must come first.
        if (m_alg.isStream())
            return inputLength;
        return m_jce.getOutputSize(inputLength);
    }

    /**
     * Processes the input.
     *
     * @return the number of bytes written to the output
     */
    public int update(byte[] out, int outOffset, int outLength, byte[] in, int inOffset, int inLength) throws BCMException
    {
        if (m_jce == null)
            throw new UsageError("cipher not initialized");
        if (m_alg.isStream()) {
            if (outLength < inLength)
                throw new UsageError("output buffer too small");
            // State carries over between calls, so input can be split anywhere. 5 bytes then 27
            // bytes give the same output as 32 bytes at once.
            int blockSize = m_register.length;
            for (int i = 0; i < inLength; i++) {
                if (m_pos == blockSize) {
                    try {
                        // A full block has been fed back. Encrypting it gives the next block of
                        // key stream.
                        m_keyStream = m_jce.doFinal(m_register);
                    }
                    catch (GeneralSecurityException e) {
                        throw new BCMException("cipher failure", e);
                    }
                    m_pos = 0;
                }
                byte b = in[inOffset + i];
                byte c = (byte) (b ^ m_keyStream[m_pos]);
                out[outOffset + i] = c;
                // the cipher text is fed back
                m_register[m_pos] = m_encrypt ? c : b;
                m_pos++;
            }
            return inLength;
        }
        try {
            return m_jce.update(in, inOffset, inLength, out, outOffset);
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("cipher failure", e);
        }
    }

    /**
     * Ends the processing.
     *
     * @return the number of bytes written to the output
     */
    public int finish(byte[] out, int outOffset, int outLength) throws BCMException
    {
        // The stream has no padding and holds no bytes back, so there is nothing left to write.
        if (m_alg.isStream())
            return 0;
        try {
            return m_jce.doFinal(out, outOffset);
        }
        catch (GeneralSecurityException e) {
            throw new BCMException("cipher failure", e);
        }
    }

    /** Wipes the key and the state; the cipher can't be used any more. */
    public void clearSensitiveData()
    {
        if (m_key != null)
            Arrays.fill(m_key, (byte) 0);
        if (m_register != null)
            Arrays.fill(m_register, (byte) 0);
        if (m_keyStream != null)
            Arrays.fill(m_keyStream, (byte) 0);
        m_key = null;
        // Without the JCE cipher, any later update fails as not initialized.
        m_jce = null;
    }
}
