package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * This interface is the base interface for exporting report pages for the various formatting interfaces. 
 * @b.details
 *
 */

public interface IPageFormat {

	/**
	 * Returns the Export All Pages setting. If true, exports all the pages otherwise exports the specified pages.
	 * @return whether all pages are exported, true or false
	 * @throws SDKException
	 */
	public boolean isAllPagesExported() throws SDKException;

	/**
	 * Sets the Export All Pages setting. If true, exports all the pages otherwise exports the specified pages.
	 * @param bValue
	 */
	public void setAllPageExported(boolean bValue);

	/**
	 * Gets the page number that exporting starts at.
	 * @return int
	 * @throws SDKException
	 */
	public int getStartPageNumber() throws SDKException;

	/**
	 * Sets the page number that exporting starts at.
	 * @param value int the page number
	 */
	public void setStartPageNumber(int value);

	/**
	 * Gets the page number that exporting ends at.
	 * @return int
	 * @throws SDKException
	 */
	public int getEndPageNumber() throws SDKException;

	/**
	 * Sets the page number that exporting ends at.
	 * @param value int the page number
	 */
	public void setEndPageNumber(int value);

}
