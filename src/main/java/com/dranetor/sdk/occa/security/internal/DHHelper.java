package com.dranetor.sdk.occa.security.internal;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.CipherOptions;
import com.torvevia.bcm.exception.BCMException;
import com.torvevia.bcm.exception.UsageError;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;

import java.io.UnsupportedEncodingException;

/**
 * Static helpers that encrypt and decrypt with the caller's key, using the default cipher. Every
 * library failure is rethrown as an SDKException, so callers only need to handle that one type.
 */
public class DHHelper {
    /**
     * Logger
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.DHHelper");

    /**
     * Encrypt a string with the given key and default cipher. It will return a byte stream
     * 
     * @param src  string should be encrypted
     * @param dhKey key to use for encryption
     * @return a byte stream
     * @throws SDKException
     */
    public static byte[] encryptFromString(String src, byte[] dhKey) throws SDKException
    {
        try
        {
            // A new random IV, sized for the default cipher, is made on every call, so encrypting
            // the same input twice gives different output.
            byte[] initializationVector = BCM.random(BCM.getCipherIVSize(CipherAlg.CIPHER_DEFAULT));
            // The IV is passed as the whole array, from offset 0 for its full length.
            CipherOptions options = new CipherOptions(CipherAlg.CIPHER_DEFAULT, initializationVector, 0,
                    initializationVector.length);
            byte[] srcStream;
            // UTF-8 is fixed here and must match the charset decryptToString uses, or non-ASCII
            // text will not round-trip.
            srcStream = src.getBytes("UTF-8");
            // The result comes straight from encryptPkg; decryptToString and decryptToBytes read
            // it back with decryptPkg.
            byte[] encryptedStream = BCM.encryptPkg(srcStream, dhKey, options);
            return encryptedStream;
        }
        catch (UsageError e)
        {
            // The guard skips building the message string when error logging is off.
            if (LOG.isErrorEnabled())
            {
                LOG.error("Couldn't generate iv, this should never happen! message=" + e.getMessage());
            }
            // UsageError is caught before BCMException, so this more specific branch is the one
            // that runs for it.
            throw new SDKException.EncryptionError(e);
        }
        catch (BCMException e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("encrypt: couldn't generate iv or failed to encrypt src, " + e.getMessage());
            }
            throw new SDKException.EncryptionError(e);
        }
        catch (UnsupportedEncodingException ex)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("encrypt: failed to convert string to byte stream or byte stream to string");
            }
            // UTF-8 is a charset every Java platform must support, so this branch points to an
            // unexpected condition, not bad input.
            throw new SDKException.Unexpected(ex);
        }
    }

    /**
     * Decrypt a byte stream with the given key and default cipher. It will return a string
     * 
     * @param src encrypted byte stream
     * @param dhKey key to use for decryption
     * @return The source string
     * @throws SDKException
     */
    public static String decryptToString(byte[] src, byte[] dhKey) throws SDKException
    {
        try
        {
            // Only the data and key are passed; no cipher options are supplied on this side.
            byte[] decryptedStream = BCM.decryptPkg(src, dhKey);
            // Uses the same UTF-8 charset as encryptFromString.
            String decryptedStr = new String(decryptedStream, "UTF-8");
            return decryptedStr;
        }
        catch (BCMException e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("decrypt: failed to decrypt src, " + e.getMessage());
            }
            throw new SDKException.EncryptionError(e);
        }
        catch (UnsupportedEncodingException ex)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("decrypt: failed to convert string to byte stream or byte stream to string");
            }
            throw new SDKException.Unexpected(ex);
        }
    }

    /**
     * Encrypt a byte stream with the given key and default cipher. It will return a byte
     * stream
     * 
     * @param src byte stream should be encrypted
     * @param dhKey key to use for encryption
     * @return a byte stream
     * @throws SDKException
     */
    public static byte[] encryptFromBytes(byte[] src, byte[] dhKey) throws SDKException
    {
        try
        {
            // Same IV handling as encryptFromString: a fresh random IV on every call.
            byte[] initializationVector = BCM.random(BCM.getCipherIVSize(CipherAlg.CIPHER_DEFAULT));
            CipherOptions options = new CipherOptions(CipherAlg.CIPHER_DEFAULT, initializationVector, 0,
                    initializationVector.length);
            // The bytes are encrypted as given, with no charset conversion.
            byte[] encryptedStream = BCM.encryptPkg(src, dhKey, options);
            return encryptedStream;
        }
        catch (UsageError e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("Couldn't generate iv, this should never happen! message=" + e.getMessage());
            }
            throw new SDKException.EncryptionError(e);
        }
        catch (BCMException e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("encrypt: couldn't generate iv or failed to encrypt src, " + e.getMessage());
            }
            throw new SDKException.EncryptionError(e);
        }
    }

    /**
     * Decrypt a byte stream with the given key and default cipher. It will return a byte
     * stream
     * 
     * @param src The source byte stream
     * @param dhKey key to use for decryption
     * @return the source byte stream
     * @throws SDKException
     */
    public static byte[] decryptToBytes(byte[] src, byte[] dhKey) throws SDKException
    {
        try
        {
            // Returns the raw decrypted bytes and does not interpret them.
            byte[] decryptedStream = BCM.decryptPkg(src, dhKey);
            return decryptedStream;
        }
        catch (BCMException e)
        {
            if (LOG.isErrorEnabled())
            {
                LOG.error("decrypt: failed to decrypt src, " + e.getMessage());
            }
            throw new SDKException.EncryptionError(e);
        }
    }

}
