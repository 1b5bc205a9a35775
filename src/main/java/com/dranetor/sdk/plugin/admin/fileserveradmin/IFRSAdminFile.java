package com.dranetor.sdk.plugin.admin.fileserveradmin;


/**
 * A file open on a file repository server, with its reader and writer counts.
 */
public interface IFRSAdminFile
{
   String getFilename();
   /**
    * How many readers and writers have the file open.
    */
   int getReaders();
   int getWriters();
}
