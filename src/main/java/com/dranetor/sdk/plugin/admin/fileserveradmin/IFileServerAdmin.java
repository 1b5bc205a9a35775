package com.dranetor.sdk.plugin.admin.fileserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The admin object of a file repository server: the files open on it.
 */
public interface IFileServerAdmin
{
   /**
    * The files open on the server with their reader and writer counts, or null when none is open.
    */
   IFRSAdminFile[] getActiveFiles() throws SDKException;
   /**
    * Only commit can change state. getActiveFiles only reads.
    */
   void commit() throws SDKException;
}
