package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

/**
 * Page and range navigation shared by the deprecated paging queries. A page is itemsPerPage
 * objects and a range is pagesPerRange page numbers; for example, with 10 items and 5 pages per
 * range, page 7 falls in the range of pages 6 to 10.
 */
@Deprecated
public interface IPagingQueryBase {


	/**
	 * Returns the number of items per page of the result set.
	 *
	 * @return items per page
	 */
	int getItemsPerPage();

	/**
	 * Set the number of items per page of the result set
	 *
	 * @param itemsPerPage items per page
	 */
	void setItemsPerPage(int itemsPerPage) throws SDKException;

	/**
	 * Returns the number of pages to display in the range of pages in a result set.
	 *
	 * @return pages per range
	 */
	int getPagesPerRange();

	/**
	 * Set the number of pages to display in the range of pages in a result set.
	 *
	 * @param pagesPerRange pages per range
	 */
	void setPagesPerRange(int pagesPerRange) throws SDKException;

	/**
	 * Returns the current page that is active
	 *
	 * @return current page number in the window
	 */


	int getCurrPageNumber() throws SDKException;

	/**
	 * Sets the current page that is active
	 *
	 * @param currPage current page number in the window
	 */
	void setCurrPageNumber(int currPage) throws SDKException;

	/**
	 * Returns <code>true</code> if there is a previous page before the current page is active.
	 *
	 * @return true if there is a previous page before the current page is active.
	 */
	boolean hasPrevPage() throws SDKException;

	/**
	 * Returns <code>true</code> if there is a next page after the current page is active
	 *
	 * @return true if there is a next page after the current page is active
	 */
	boolean hasNextPage() throws SDKException;

	/**
	 * Returns <code>true</code> if there is a previous range before the range of displayed page numbers
	 *
	 * @return true if there is a previous range before the range of displayed page numbers
	 */
	boolean hasPrevRange() throws SDKException;

	/**
	 * Returns <code>true</code> if there is a next range after the range of displayed page numbers
	 *
	 * @return true if there is a next range after the range of displayed page numbers
	 */
	boolean hasNextRange() throws SDKException;

	/**
	 * Returns the first number in the current range of displayed page numbers.
	 *
	 * @return first number in the current range of displayed page numbers
	 */
	int getRangeFirstPageNumber() throws SDKException;

	/**
	 * Returns the last number in the current range of displayed page numbers.
	 *
	 * @return last number in the current range of displayed page numbers
	 */
	int getRangeLastPageNumber() throws SDKException;

	/**
	 * Move to the first page in the window
	 *
	 */
	void moveToFirstPage() throws SDKException;

	/**
	 * Move to the last page in the window
	 *
	 */
	void moveToLastPage() throws SDKException;

	/**
	 * Move to the previous page in the window
	 *
	 */
	void moveToPreviousPage() throws SDKException;

	/**
	 * Move to the next page in the window
	 *
	 */
	void moveToNextPage() throws SDKException;

	/**
	 * Move to the previous range of pages in the window
	 *
	 */
	void moveToPreviousRange() throws SDKException;

	/**
	 * Move to the next range of pages in the window
	 *
	 */
	void moveToNextRange() throws SDKException;
}
