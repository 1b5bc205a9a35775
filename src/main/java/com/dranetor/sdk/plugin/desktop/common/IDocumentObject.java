package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of DocumentObject.
 */
public interface IDocumentObject
{
   String getID() throws SDKException;
   void setID(String value);
}
