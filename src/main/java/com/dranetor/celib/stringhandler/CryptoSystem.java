package com.dranetor.celib.stringhandler;

/**
 * A block cipher used by {@link StrongStringHandler}.
 */
public interface CryptoSystem
{
    /**
     * Encrypts the clear text from i_clearoffset to its end into the cypher text at
     * i_cypheroffset, with the IV made from i_IV.
     */
    void encrypt(byte[] i_key, byte[] i_cleartext, int i_clearoffset, long i_IV, byte[] o_cyphertext, int i_cypheroffset)
        throws StringHandlerException;

    /**
     * Decrypts the cypher text from i_cypheroffset to its end into the clear text at
     * i_clearoffset, with the IV made from i_IV.
     */
    void decrypt(byte[] i_key, byte[] i_cyphertext, int i_cypheroffset, long i_IV, byte[] o_cleartext, int i_clearoffset)
        throws StringHandlerException;

    /** @return the block size in bytes; texts are multiples of it */
    int getBlockSize();

    /** @return the key size in bytes */
    int getKeySize();
}
