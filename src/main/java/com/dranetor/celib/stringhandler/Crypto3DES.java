/*
 * Encrypts and decrypts byte buffers through the BCM library, using triple DES in CBC mode without
 * padding, so input lengths must be multiples of the 8-byte block. Each call turns its long IV
 * into an 8-byte array and builds cipher options from it. It then passes BCM the key and
 * offset-plus-remaining-length views of the input and output arrays. Library failures are rethrown
 * as a CryptoException subtype.
 */
package com.dranetor.celib.stringhandler;

import com.torvevia.bcm.BCM;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.CipherOptions;
import com.torvevia.bcm.exception.BCMException;

/**
 *  This class is used for doing encryption/decryption by using the
 *  triple DES crypto algorithm.
 *  The generated Cipher text is always a multiple of 8 characters.
 */
public final  class Crypto3DES implements CryptoSystem
{

    /**
     * With no padding, BCM neither adds nor strips bytes, so callers must size and align the
     * buffers themselves.
     */
    private static final CipherAlg ENCR_ALG = CipherAlg.DES_EDE3_CBC_NoPad;

    /**
     * @see CryptoSystem#encrypt(byte[], byte[], int, long, byte[], int)
     */
    public void encrypt(
        byte[] i_key,
        byte[] i_cleartext,
        int i_clearoffset,
        long i_IV,
        byte[] o_cyphertext,
        int i_cypheroffset
    )
            throws StringHandlerException
    {

        byte[] curIV = generateIV( i_IV );
        CipherOptions co = new CipherOptions( ENCR_ALG, curIV, 0, curIV.length );
        try {
            // Both arrays are used from their offsets to their ends. Any trailing bytes in
            // i_cleartext are therefore encrypted too, and the output needs at least that much
            // room.
            BCM.encrypt(
                o_cyphertext,
                i_cypheroffset,
                o_cyphertext.length-i_cypheroffset,
                i_cleartext,
                i_clearoffset,
                i_cleartext.length-i_clearoffset,
                i_key,
                0,
                i_key.length,
                co);
        } catch (BCMException e) {
            throw new CryptoException.InternalCryptographicLibraryException(e);
        }
    }

    /**
     * @see CryptoSystem#decrypt(byte[], byte[], int, long, byte[], int)
     */
    public void decrypt(
        byte[] i_key,
        byte[] i_cyphertext,
        int i_cypheroffset,
        long i_IV,
        byte[] o_cleartext,
        int i_clearoffset)
            throws StringHandlerException
    {

        byte[] curIV = generateIV( i_IV );
        CipherOptions co = new CipherOptions( ENCR_ALG, curIV, 0, curIV.length );
        try {
            BCM.decrypt(
                o_cleartext,
                i_clearoffset,
                o_cleartext.length-i_clearoffset,
                i_cyphertext,
                i_cypheroffset,
                i_cyphertext.length-i_cypheroffset,
                i_key,
                0,
                i_key.length,
                co);
        } catch (BCMException e) {
            throw new CryptoException.InternalCryptographicLibraryException(e);
        }
    }


    /**
     * The array length comes from getBlockSize, giving 8 bytes, and CryptoUtil.l2b fills it from
     * the long starting at index 0.
     */
    private byte[] generateIV( long  i_IV )
    {
        int ivSize = getBlockSize();
        byte[] curIV = new byte[ ivSize ];
        CryptoUtil.l2b( i_IV, curIV, 0 );
        return curIV;
    }

    /**
     *
     *
     * @see CryptoSystem#getBlockSize()
     */
    public int getBlockSize()
    {
        return 8;
    }

    /**
     *
     *
     * @see CryptoSystem#getKeySize()
     */
    public int getKeySize()
    {
        // 24 bytes are the three 8-byte DES keys that triple DES uses.
        return 24;
    }

}
