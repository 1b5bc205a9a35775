package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKList;

/**
 * The documents of a publication.
 */
public interface IDocumentObjects extends ISDKList
{
   /**
    * Returns the new entry so its ID can be set.
    */
   IDocumentObject add();
}
