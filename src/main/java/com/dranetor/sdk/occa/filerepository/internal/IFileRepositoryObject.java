package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handle on one remote FRS object. Transfer methods return transaction objects, which the caller
 * finishes with commit() or abandons with destroy().
 */
public interface IFileRepositoryObject {
   /**
    * Returns the remote FRS name or the absolute remote file path depending on how the object was
    * obtained.
    */
   String getURL();

   /** Returns whether the remote FRS object represents a directory. */
   boolean isDirectory() throws SDKException;

   /**
    * Returns whether the remote FRS object is readable to the caller.
    * 
    * @returns true if the FRS object is readable by the caller.
    */
   boolean isReadable() throws SDKException;

   /**
    * Returns whether the remote FRS object is writable to the caller.
    * 
    * @returns true if the FRS object is writable by the caller.
    */
   boolean isWritable() throws SDKException;

   /** Returns the content size of the remote FRS object in bytes. */
   long getSize() throws SDKException;

   /** Returns the root path of the remote FRS object. */
   String getRootPath() throws SDKException;

   /** Returns the relative remote FRS object path. */
   String getRemoteFilePath() throws SDKException;

   /** Returns the absolute local file path of the local temp disk representation for this object. */
   String getLocalFilePath() throws SDKException;

   // BusinessObject-style Transaction calls

   IFileTx download(String dst) throws SDKException;

   /**
    * this method is typically used when downloading a servers job output file to the local
    * workstation
    */
   IFileTx download(String dst, FileCipherKey client_key) throws SDKException;

   /**
    * Same as download(String) but writes into the given byte array instead of a local path.
    */
   IFileTx download(byte[] dst) throws SDKException;

   /**
    * this method is typically used when downloading a servers job output file to the local
    * workstation
    */
   IFileTx download(byte[] dst, FileCipherKey client_key) throws SDKException;

   /**
    * Returns a stream transaction instead of IFileTx, so the content goes to the caller's
    * OutputStream.
    */
   IGetStreamTx download(OutputStream os) throws SDKException;

   /**
    * this method is typically used when downloading a servers job output file to the local
    * workstation
    */
   IGetStreamTx download(OutputStream os, FileCipherKey client_key) throws SDKException;

   /**
    * @deprecated use append() instead
    */
   @Deprecated
   IFileTx overwrite(String src) throws SDKException;

   /**
    * this method is typically used when publishing a locally generated file to the server
    * 
    * @deprecated use append() instead
    */
   @Deprecated
   IFileTx overwrite(String src, FileCipherKey client_key) throws SDKException;

   /**
    * In stream mode, before calling commit(), you must stream the content of the file to the
    * server.
    * 
    * @deprecated use append() instead
    */
   @Deprecated
   IFileTx overwrite(byte[] src) throws SDKException;

   /**
    * In stream mode, before calling commit(), you must stream the content of the file to the
    * server.
    * 
    * @deprecated use append() instead
    */
   @Deprecated
   IFileTx overwrite(long size) throws SDKException;

   /**
    * In stream mode, you must stream the content of the file to the returned object, before
    * calling commit().
    * 
    * @deprecated use append() instead
    */
   @Deprecated
   IPutStreamTx overwrite(InputStream is, long size) throws SDKException;

   /**
    * The returned transaction removes the object when it is committed. A destroyed transaction
    * removes nothing.
    */
   IFileTx remove() throws SDKException;

   /**
    * dst names the copy's destination and is passed through as given.
    */
   IFileTx copy(String dst) throws SDKException;

   // File-like Support Structure

   /**
    * Returns the platform native stream wrapper to streamline direct access to the remote file by
    * consuming it manually chunk by chunk instead of downloading the whole file in one step.
    * 
    * @param chunk_size Asks to read at least this many bytes per chunk.
    * @return the direct stream access
    */
   IStreamingSupport getStreamingSupport(int chunk_size) throws SDKException;

   /**
    * @see IFileRepositoryObject#getStreamingSupport(int)
    */
   IStreamingSupport getStreamingSupport(int chunk_size, FileCipherKey client_key)
         throws SDKException;

   /**
    * Preferred over the deprecated overwrite() overloads for publishing content.
    */
   IFileTx append(String src) throws SDKException;

   /**
    * for_type is passed through as given and is not interpreted here.
    */
   IFileTx append(String src, String for_type) throws SDKException;

   /**
    * In stream mode, you must stream the content of the file to the returned object, before
    * calling commit().
    */
   IFileTx append(byte[] src) throws SDKException;

   /**
    * In stream mode, you must stream the content of the file to the returned object, before
    * calling commit().
    */
   IFileTx append(byte[] src, String for_type) throws SDKException;

   void setFallback(boolean useFallback);
}
