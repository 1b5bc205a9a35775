package com.dranetor.sdk.plugin.admin.fileserveradmin;


/**
 * Interface of FRSAdminFile.
 */
public interface IFRSAdminFile
{
   String getFilename();
   int getReaders();
   int getWriters();
}
