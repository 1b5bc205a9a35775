package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Root class of all file cipher streams. This hierarchy simplifies the handling of the two stream modes (encryption and decryption)
 * as clients need only know they're (statically) dealing with a {@link FileCipherStream}
 *
 **/
public interface FileCipherStream
{
    /**
     * Encrypts (or decrypts) the supplied chunk of data and returns it.
     *
     * <p>Throws {@link SDKException.FileEncryptionStreamFailure} if something goes wrong.</p>
     *
     * @param sourceData the chunk of data to be processed
     * @return the processed chunk of data.
     *
     * @throws SDKException.FileEncryptionStreamFailure if something goes wrong.
     */
    byte[] update(byte[] sourceData) throws SDKException.FileEncryptionStreamFailure;

    /**
     * Encrypts (or decrypts) the supplied chunk of data and returns it.
     *
     * <p>Throws {@link SDKException.FileEncryptionStreamFailure} if something goes wrong.</p>
     *
     * @param sourceData the chunk of data to be processed
     * @param offset the initial offset in sourceData to considering
     * @param len the length of data from offset which is considered.
     * @return the processed chunk of data.
     *
     * @throws SDKException.FileEncryptionStreamFailure if something goes wrong.
     */
    byte[] update(byte[] sourceData, int offset, int len) throws SDKException.FileEncryptionStreamFailure;

    /**
     * Disposes resources held by this stream object.
     */
    void close();
}
