package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to manage the maintainence of the loaded page-indices.
 * 
 *
 * @deprecated
 */
@Deprecated
public class PagingState
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.PagingState");

	private static final int INVALID_PAGE_NUMBER = -1;
	private static final int INVALID_RANGE_NUMBER = -1;


	/**
	 * Number of the current range.
	 * Note that the numbering starts from 1.
	 */
	private int	m_currRangeNumber = INVALID_RANGE_NUMBER;

	/**
	 * Number of the current page in the overall result set.
	 * Note that the numbering starts from 1.
	 */
	private int	m_currPageNumber = INVALID_PAGE_NUMBER;


	/**
	 * These entries represent the indices to all the loaded pages.
	 */
	private List/*<PageIndex>*/ m_pageIndices;

	/**
	 * This data structure captures that state necessary to fetch the next set of loaded page-
	 * indices at whatever later point in time the query is being paged through.
	 */
	private List/*<String>*/ m_morePageIndicesFilter;

	/**
	 * This is a reference to the controlling query object.
	 */
	QueryBaseImpl m_pagingQuery;


	/**
	 * This constructor initializes this object.
	 * 
	 * @param	pagingQuery
	 *		Parent QueryBase object.
	 */
	public PagingState(QueryBaseImpl pagingQuery)
	{
		m_pagingQuery = pagingQuery;

		m_pageIndices = new ArrayList();

		m_morePageIndicesFilter = new ArrayList();
    	}


	/**
	 * @return
	 *		Returns true if more page indices can be fetched from the server.
	 */
		public boolean hasMorePageIndices()
		{
		return (m_morePageIndicesFilter.size() > 0);
	}


	/**
	 * @return
	 *		Number of the current page.
	 */
	public int getCurrPageNumber()
	{
		return m_currPageNumber;
	}


	/**
	 * This method sets the current page number.
	 * <br/><br/>
	 * This method modifies the current range-number.
	 */
	void setCurrPageNumber(int value) throws SDKException
	{
		m_currPageNumber = value;

		//
		//	We need to move to the appropriate range here.
		//
		ensureCurrPage();
	}


	/**
	 * @return
	 *		Number of the current range.
	 */
	public int getCurrRangeNumber()
	{
		return m_currRangeNumber;
	}


	/**
	 * This method sets the current range number and the current page number for that range.
	 * The latter is calculated as the last page.
	 */
	public void setCurrRangeNumber(int value) throws SDKException
	{
		m_currRangeNumber = value;

		ensureCurrRange();

		// After the range is settled, the page lands on its last page, which may be short of a
		// full range.
		m_currPageNumber = getRangeLastPageNumber();
	}


	/**
	 * @return
	 *		Returns the page index for the current page.
	 */
	public PageIndex getCurrPageIndex()
	{
		LOG.assertTrue(
			((m_currPageNumber >= 1) && (m_currPageNumber <= m_pageIndices.size())),
			"Current page number is invalid.");

		return (	(PageIndex)m_pageIndices.get(m_currPageNumber-1));
	}


	/**
	 * @return
	 *		Returns true if there's a previous page.
	 */
	public boolean hasPrevPage()
	{
		return (m_currPageNumber > 1);
	}


	/**
	 * @return
	 *		Returns true if there's a next page.
	 */
	public boolean hasNextPage() throws SDKException
	{
		boolean ret = true;
		
		ret = ensureCurrPage();
		if(!ret){
			return ret;
		}
		
		int lastPageNum = getRangeLastPageNumber();

		//	On the last page of the range, a next page exists if there is a next range.
		if (m_currPageNumber < lastPageNum)
		{
			return true;
		} else if (m_currPageNumber == lastPageNum)
		{
			return hasNextRange();
		} else
		{
			return false;
		}
	}


	/**
	 * @return
	 *		Returns the number of loaded ranges.
	 */
	public int numOfRangesLoaded()
	{
		int indicesCount = m_pageIndices.size();

		int pagesPerRange = m_pagingQuery.getPagesPerRange();

		// Ceiling division; a partly filled last range still counts. With 25 indices and 10 pages
		// per range this gives 3.
		int numRanges = indicesCount/pagesPerRange;
		if ((indicesCount % pagesPerRange) > 0)
		{
			++numRanges;
		}

		return numRanges;
	}


	/**
	 * @return
	 *		Returns true if there's a previous range relative to the current range.
	 */
	boolean hasPrevRange()
	{
		return (m_currRangeNumber > 1);
	}


	/**
	 * @return
	 *		Returns true if there's a next range relative to the current range.
	 */
	boolean hasNextRange() throws SDKException
	{
		boolean ret = true;
		
		ret = ensureCurrRange();
		if(!ret){
			return ret;
		}
		
		int numOfRanges = numOfRangesLoaded();
		// Nothing loaded means no ranges at all, so there can be no next range.
		if (numOfRanges <= 0)
		{
			return false;
		} else if (m_currRangeNumber < numOfRanges)
		{
			return true;
		} else
		{
			// On the last loaded range, a next range exists only if the server reported more page
			// indices.
			return hasMorePageIndices();
		}
	}


	/**
	 * @return
	 *		Returns the page-number of the first page in the current range.
	 */
	int getRangeFirstPageNumber()
	{
		// Ranges and pages are numbered from 1. With 10 pages per range, range 3 starts at page
		// 21.
		return (((m_currRangeNumber-1) * m_pagingQuery.getPagesPerRange()) + 1);
	}


	/**
	 * @return
	 *		Returns the page-number of the last page in the current range.
	 */
	int getRangeLastPageNumber()
	{
		int rangePageNumberLast =
			getRangeFirstPageNumber() + m_pagingQuery.getPagesPerRange() - 1;

		int indicesCount = m_pageIndices.size();
		// The last range may be partial, so its end is clipped to the loaded page count.
		if (rangePageNumberLast > indicesCount)
		{
			rangePageNumberLast = indicesCount;
		}

		return rangePageNumberLast;
	}


	/**
	 * This method loads the next range of pages.
	 */
	boolean loadNextRange() throws SDKException
	{
		boolean ret = true;
		
		ret = hasMorePageIndices();
		// The first load always runs; later loads run only while a continuation filter exists.
		if ((numOfRangesLoaded() > 0) && !ret)
		{
			return false;
		}
		
		ret = true;

		int everyN = m_pagingQuery.getItemsPerPage();
		// The query returns every Nth item of the next topN, giving one item per page start. With
		// 10 items per page and 5 pages per range, topN is 50.
		int topN = everyN * m_pagingQuery.getPagesPerRange();

		String tables = m_pagingQuery.getTables();
		String fields = m_pagingQuery.getOrderByFields();
		String orderBy = m_pagingQuery.getOrderByClause();

		String newWhereClause = new String();
		if (m_morePageIndicesFilter.size() > 0)
		{
			newWhereClause =
				m_pagingQuery.getImposePagingFilter(m_morePageIndicesFilter, false);	// Don't add in where clause
		} else
		{
			newWhereClause = m_pagingQuery.getWhereClause();
		}

		IInternalInfoStore infostore = m_pagingQuery.getInfoStore();
		if(infostore == null){
			throw new SDKException.Unexpected();
		}
		QuerySettings querySettings = new QuerySettings(
			infostore,
			tables,
			fields,
			newWhereClause,
			orderBy,
			topN,
			everyN);

		if(querySettings == null){
			throw new SDKException.Unexpected();
		}
		IInfoObjects pageIndicesInfo = querySettings.executeQuery();
		int objCount = pageIndicesInfo.size();
		if(objCount == 0){
			return false;
		}

		m_pagingQuery.populatePageIndices(pageIndicesInfo, m_pageIndices);

		LOG.assertTrue(
			((m_pageIndices.size() >= 0) && (m_currPageNumber < m_pageIndices.size())),
			"Current page number is invalid.");


		//
		//	Updates m_morePageIndicesFilter.
		//
		m_morePageIndicesFilter.clear();
		int resultCount = pageIndicesInfo.getResultSize();
		// A total result larger than topN means more ranges remain; the last fetched item seeds
		// the filter for the next load.
		if (resultCount > topN)
		{
			IInfoObject lastPageIndexInfo = (IInfoObject)pageIndicesInfo.get(objCount-1);
			m_morePageIndicesFilter = m_pagingQuery.populatePageIndexFilter(lastPageIndexInfo);

			LOG.assertTrue(
				m_morePageIndicesFilter.size() >= 0,
				"Page-index filter must have at least one value.");
		}

		return true;
	}


	/**
	 * This method ensures that the current range is valid.
	 * 
	 * @return
	 *		Returns true if the first page in the current range is available.
	 */
	boolean ensureCurrRange() throws SDKException
	{
		boolean ret = true;
		
		if (m_currRangeNumber < 1)
		{
			m_currRangeNumber = 1;
		}

		// Loads ranges one at a time until the current range is present, stopping early when the
		// server has no more.
		int numPendingRanges = m_currRangeNumber - numOfRangesLoaded();
		for (int i=0; i<numPendingRanges; i++)
		{
			ret = loadNextRange();
			if(!ret){
				break;
			}
		}

		int numOfRanges = numOfRangesLoaded();
		// Clamps to the last range that exists; with nothing loaded this becomes 0 and the method
		// returns false.
		if (m_currRangeNumber > numOfRanges)
		{
			m_currRangeNumber = numOfRanges;
		}

		return (m_currRangeNumber >= 1);
	}


	/**
	 * This method ensures that the current page is valid
	 * 
	 * @return
	 *		Returns true if the current page is available.
	 */
	boolean ensureCurrPage() throws SDKException
	{
		boolean ret = true;
		
		if (m_currPageNumber < 1)
		{
			m_currPageNumber = 1;
		}

		// The range is derived from the page number. With 10 pages per range, page 21 falls in
		// range 3.
		m_currRangeNumber =
			((m_currPageNumber-1)/m_pagingQuery.getPagesPerRange()) + 1;

		ret = ensureCurrRange();
		if(!ret){
			// No range could be loaded, so the page number is marked invalid instead of being left
			// pointing at nothing.
			m_currPageNumber = INVALID_PAGE_NUMBER;
			return false;
		}
		
		int lastPageNum = getRangeLastPageNumber();
		// Clamps a page past the end of the data to the last loaded page. moveLastPage relies on
		// this through Integer.MAX_VALUE.
		if (m_currPageNumber > lastPageNum)
		{
			m_currPageNumber = lastPageNum;
		}

		return (m_currPageNumber >= 1);
	}


	/**
	 * This method resets the paging state.
	 */
	void reset()
	{
		m_pageIndices.clear();
		m_morePageIndicesFilter.clear();
		m_currRangeNumber = INVALID_RANGE_NUMBER;
		m_currPageNumber = INVALID_PAGE_NUMBER;
	}


	/**
	 * This method moves to the first page.
	 * 
	 * @return
	 *		Returns true if the move to the first page was successful.
	 */
	boolean moveFirstPage() throws SDKException
	{
		m_currPageNumber = 1;
		return ensureCurrPage();
	}


	/**
	 * This method moves to the previous page.
	 * 
	 * @return
	 *		Returns true if the move to the previous page was successful.
	 */
	boolean movePreviousPage() throws SDKException
	{
		if (!hasPrevPage())
		{
			return false;
		}

		--m_currPageNumber;

		return ensureCurrPage();
	}


	/**
	 * This method moves to the previous range.
	 * 
	 * @return
	 *		Returns true if the move to the previous range was successful.
	 */
	boolean movePreviousRange() throws SDKException
	{
		boolean ret = true;
		
		if (!hasPrevRange())
		{
			return false;
		}

		--m_currRangeNumber;
		ret = ensureCurrRange();
		if(!ret){
			return ret;
		}

		// Moving back lands on the last page of the previous range, not on its first.
		m_currPageNumber = getRangeLastPageNumber();

		return true;
	}


	/**
	 * This method moves to the next range.
	 * 
	 * @return
	 *		Returns true if the move to the next range was successful.
	 */
	boolean moveNextRange() throws SDKException
	{
		boolean ret = true;
		
		ret = hasNextRange();
		if(!ret) {
			return ret;
		}
		++m_currRangeNumber;

		ret = ensureCurrRange();
		if(!ret) {
			return ret;
		}

		// Moving forward lands on the first page of the new range.
		m_currPageNumber = getRangeFirstPageNumber();

		return true;
	}


	/**
	 * This method moves to the next page.
	 * 
	 * @return
	 *		Returns true if the move to the next page was successful.
	 */
	boolean moveNextPage() throws SDKException
	{
		boolean ret = true;
		
		ret = hasNextPage();
		if(!ret) {
			return ret;
		}

		++m_currPageNumber;

		return ensureCurrPage();
	}


	/**
	 * This method moves to the last page.
	 * 
	 * @return
	 *		Returns true if the move to the last page was successful.
	 */
	boolean moveLastPage() throws SDKException
	{
		// Integer.MAX_VALUE drives ensureCurrPage to load every range, then clamps to the true
		// last page.
		m_currPageNumber = Integer.MAX_VALUE;
		return ensureCurrPage();
	}
}
