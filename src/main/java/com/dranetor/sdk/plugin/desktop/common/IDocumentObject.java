package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * A document of a publication, by its object id.
 */
public interface IDocumentObject
{
   /**
    * The object id is held as a string.
    */
   String getID() throws SDKException;
   void setID(String value);
}
