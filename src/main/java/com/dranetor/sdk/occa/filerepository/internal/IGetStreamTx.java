package com.dranetor.sdk.occa.filerepository.internal;

/**
 * A download into a stream; getSize tells the bytes written by commit.
 */
public interface IGetStreamTx extends IFileTx
{
   /**
    * A long, unlike IFileEntry.getSize, and it declares no SDKException.
    */
   long getSize();
}
