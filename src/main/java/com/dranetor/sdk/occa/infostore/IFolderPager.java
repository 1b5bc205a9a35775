/*
 * A paging query, extending IPagingQueryBase, whose getPage returns its page as an IFolders
 * collection.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.folder.IFolders;

public interface IFolderPager extends IPagingQueryBase
{
    IFolders getPage() throws SDKException;
}
