package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * A put transaction whose content may be uploaded before commit.
 */
public interface IPutFileTx extends IFileTx
{
   /**
    * Uploads the content ahead of commit, which still applies the put.
    */
   void uploadContent() throws SDKException;
}
