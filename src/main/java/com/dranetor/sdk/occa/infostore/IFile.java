package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
   An IInfoObject can have multiple associated file attachments when uploading to the InfoStore,
   but only a single file is downloadable at the present time.
 */
public interface IFile
{
  /**
    Returns the user-specified name of the file.
    @return File name.
   */
  String getName();

  /**
    Returns the actual name of the file.
    @return File name.
   */
  String getActualName();

  /**
    Returns the relative path of a file for upload to the server.
    @return File relative path.
   */
  String getDestRelativePath();

  /**
    Retrieves the size of the file on the server.
    @exception SDKException
    @return File size in bytes
   */
  long getSize() throws SDKException;

  /**
    For use when doing file upload, and working in the local client environment.
    There are other commits which should be called by developers in the
    case when the client code is running within a CMS for server-side processing.
    Occurs as the path specified in IFiles.addFile() is copied to the sdk internal directory.
    In this directory the file is affiliated with the Name, DestRelativePath, and MIMEType.
    This eliminates the chance of uploading files from different contexts using the Files collection
    which could have same directory and name structure resulting in a right-over and data loss.
    @exception SDKException
   */
  void commit() throws SDKException;

  /**
    Used as a pair to the commit call in the IFile interface.
    If within the scope of rolling back a series of operations regarding the
    IInfoObject's collection of IFile objects prior to committing, this is called.
    If on second thought you want to re-add the file that was originally added, call
    the IFiles.Add function for that file using the given name, destinationPath, and MimeType
    that were used originally.
   */
  void abort();

  /**
   * returns true if file is configured for encryption.
   * 
   */
  boolean isEncrypted();
}
