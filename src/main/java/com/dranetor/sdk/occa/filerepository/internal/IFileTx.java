package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * A file repository operation whose effect happens on commit; destroy releases it when not
 * committed.
 */
public interface IFileTx
{
   Object getSource();

   Object getDestination();

   /**
    * The result type is left to each kind of transaction.
    */
   Object commit() throws SDKException;

   void destroy() throws SDKException;
}
