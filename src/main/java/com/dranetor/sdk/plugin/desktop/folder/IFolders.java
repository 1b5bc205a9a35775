/*
 * A collection of folder objects that can create a new folder and return a folder by index.
 */
package com.dranetor.sdk.plugin.desktop.folder;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

/**
 * A collection of folders.
 */
public interface IFolders extends IInfoObjects
{
   IFolder add() throws SDKException;
   IFolder getFolder(int index);
}
