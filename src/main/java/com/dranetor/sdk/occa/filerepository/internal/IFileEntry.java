package com.dranetor.sdk.occa.filerepository.internal;

/**
 * An entry of a file repository listing.
 */
public interface IFileEntry
{
   String getFilename();

   boolean isDirectory();

   /**
    * An int, so it cannot carry sizes above Integer.MAX_VALUE.
    */
   int getSize();
}
