package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of DocumentObjects.
 */
public interface IDocumentObjects extends ISDKList
{
   IDocumentObject add();
}
