/*
 * Receives changes to a file's size, cipher key or name, each with an int operation code.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IFile;

public interface IFileUpdateListener
{
    int updateSize(int op, IFile file, long size);

    int updateCipherKey(int op, IFile file, String cipherKey);

    int updateFileName(int op, IFile file, String fileName);
}
