package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPagingQuery;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;

/**
 * This class implements a paging query.
 * 
 *
 * @deprecated
 */
@Deprecated
class PagingQuery extends QueryBaseImpl implements IPagingQuery
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.PagingQuery");


	@Override
    public void setParameters(
		String tables,
		int propSet,
		SearchPattern pattern,
		SortType sortBy)
		throws SDKException
	{
		//	Only the property sets 7, 1, 4 and 2 are accepted.
		if (	(propSet == 7) ||
				(propSet == 1) ||
				(propSet == 4) ||
				(propSet == 2))
		{
			;	//	All is well.
		} else
		{
			throw new SDKException.InvalidArg();
		}

		m_tables = tables;
		if (m_tables.length() == 0)
		{
			throw new SDKException.InvalidArg();
		}

		m_fields = QuerySettings.ToFields(propSet);

		m_searchPattern = new SearchPattern(pattern);
		m_sortBy = sortBy;
	}


	@Override
    public IInfoObjects getPage() throws SDKException
	{
		IInfoObjects pageOfItems = loadPage(this);
		return pageOfItems;
	}


	private static IInfoObjects loadPage(PagingQuery pagingQuery) throws SDKException
	{
		LOG.assertTrue(
			pagingQuery.m_loadedPagingState != null,
			"Pagging state must exist.");

		int maxTries = 2;
		int tries = 0;

		//
		//	We iterate here in case the page-indices that we have stored in the LoadedPagingState
		//	happen to become obsolete.
		//
		while (true)
		{
			if (!pagingQuery.m_loadedPagingState.ensureCurrPage())
			{
				//	The current page no longer exists.
				return pagingQuery.m_infoStore.newInfoObjectCollection();
			}

			String whereClause = new String();
			PageIndex currPageIndex =
				pagingQuery.m_loadedPagingState.getCurrPageIndex();
			// Pages after the first are bounded by the stored page filter; page 1 needs no lower
			// bound.
			if (pagingQuery.m_loadedPagingState.getCurrPageNumber() > 1)
			{
				whereClause = pagingQuery.getImposePagingFilter(
					currPageIndex.getQueryFilter(),
					true);	//	Include where clause if any
			} else
			{
				//	The very first page uses the plain where-clause.
				whereClause = pagingQuery.getWhereClause();
			}

			String orderByClause = pagingQuery.getOrderByClause();

			// One extra item is requested when no next page is known, so the result can show
			// whether page N+1 exists. PageIndex.isValid tolerates that extra item.
			int topN = pagingQuery.m_itemsPerPage;

			//
			//	We need to fetch one item from page N+1 to evaluate whether another page is available.
			//
			if (!pagingQuery.m_loadedPagingState.hasNextPage())
			{
				++topN;
			}

			QuerySettings querySettings = new QuerySettings(
				pagingQuery.m_infoStore,
				pagingQuery.m_tables,
				pagingQuery.m_fields,
				whereClause,
				orderByClause,
				topN);

			// The constructor never yields null, so this branch is always taken.
			if (querySettings != null)
			{
				IInfoObjects pageOfItems = querySettings.executeQuery();

				if (currPageIndex.isValid(pageOfItems, pagingQuery.m_itemsPerPage))
				{
					return pageOfItems;
				} else
				{
					//	Page indices are potentially invalid.

					//	We'll reset the state (and thereby the page-indices) and retry to
					//	save ourselves from the case of invalid page-indices.

					if (tries >= maxTries)
					{
						LOG.error("Could not reload valid page indices after " + maxTries);
						throw new SDKException.InvalidPagingIndex();
					}

					++tries;

					// reset clears the current page number, so it is saved first and restored
					// afterwards, which reloads the ranges up to that page.
					int currPageNumber = pagingQuery.m_loadedPagingState.getCurrPageNumber();
					pagingQuery.m_loadedPagingState.reset();
					pagingQuery.m_loadedPagingState.setCurrPageNumber(currPageNumber);	//	... and restore the current page-number before trying again.

					// An empty result means the data has shrunk away, so retrying cannot help.
					if (pageOfItems.size() == 0)
					{
						//	An empty result ends the retries with an empty collection.
						return pagingQuery.m_infoStore.newInfoObjectCollection();
					}
				}
			} else
			{
				throw new SDKException.Unexpected();
			}
		}
	}
}
