package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Use the IPDFFormat to read from and write to settings used in exporting
 * a report to the PDF format.
 * @b.details
 * @see IPageFormat
 *
 */
public interface IPDFFormat extends IPageFormat {

	/**
	 * Returns the flag for creating bookmarks from Group Tree. Bookmarks are created
	 * when the flag is true, and bookmarks not created when flag is false.
	 * @return whether or not the bookmarks will be created for the group
	 * @throws SDKException
	 */
	public boolean isCreateBookmarksFromGroupTree() throws SDKException;

	/**
	 * Sets the flag for creating bookmarks from Group Tree.
	 * @param bValue
	 */
	public void setCreateBookmarksFromGroupTree(boolean bValue);
}
