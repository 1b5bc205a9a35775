package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulates the minimum bits of information required to reconstruct a particular
 * page for a page-based query.  The minimum set is the pair (first-item-ID, last-item-ID) but can
 * be substituted by a query-filter which uniquely determines one or more pages of items.
 * 
 *
 * @deprecated
 */
@Deprecated
public class PageIndex
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.PageIndex");

	/**
	 * This is the primary-key value of the first item in this page when the items are sorted
	 * with respect to a user-specified ordering.
	 */
	private int m_firstItemID;

	/**
	 * This is the primary-key value of the last item in this page.  This value is not meaningful
	 * (and will probably be -1) when this PageIndex object represents the very last page of a
	 * set of items being iterated through.
	 */
	private int m_lastItemID;

	private List/*<String>*/ m_queryFilter;


	//	Initializes all member variables.
	private void initialize(
		int		firstItemID,
		int		lastItemID,
		List/*<String>*/	queryFilter,
		boolean	forceFilter)
	{
		m_firstItemID = firstItemID;
		m_lastItemID = lastItemID;
		m_queryFilter = queryFilter;

		// Only the constructors that take a filter argument force one; a null filter then becomes
		// the single column "SI_ID", so getQueryFilter never returns null for those pages.
		if ((m_queryFilter == null) && forceFilter)
		{
			m_queryFilter = new ArrayList();
			m_queryFilter.add("SI_ID");
		}
	}


	/**
	 * This constructor sets the parameters for this page.
	 */
	public PageIndex(int firstItemID, int lastItemID, List/*<String>*/ queryFilter)
	{
		LOG.assertTrue(firstItemID >= 0, "First item ID must be non-negative.");
		LOG.assertTrue(lastItemID >= 0, "Last item ID must be non-negative.");

		initialize(firstItemID, lastItemID, queryFilter, true);
	}

	/**
	 * This constructor sets the parameters for this page.
	 */
	public PageIndex(int firstItemID, int lastItemID)
	{
		LOG.assertTrue(firstItemID >= 0, "First item ID must be non-negative.");
		LOG.assertTrue(lastItemID >= 0, "Last item ID must be non-negative.");

		initialize(firstItemID, lastItemID, null, false);
	}

	/**
	 * This constructor sets the parameters for the last page.
	 */
	public PageIndex(int firstItemID, List/*<String>*/ queryFilter)
	{
		LOG.assertTrue(firstItemID >= 0, "First item ID must be non-negative.");

		// A last item ID of -1 marks this as the last page, which makes isValid skip the last-item
		// check and require a short page.
		initialize(firstItemID, -1, queryFilter, true);
	}

	/**
	 * This constructor sets the parameters for the last page.
	 */
	public PageIndex(int firstItemID)
	{
		LOG.assertTrue(firstItemID >= 0, "First item ID must be non-negative.");

		initialize(firstItemID, -1, null, false);
	}


	/**
	 * This method verifies the validity of the page index with respect to the items obtained via
	 * the query-filter.
	 * 
	 * @param	items
	 *		Result of a query from the server using the query filter.
	 * @param	numItemsPerPage
	 *		Number of items per page.
	 * @return
	 *		Returns true if the given set of items defines a valid page.
	 */
	public boolean isValid(IInfoObjects items, int numItemsPerPage)
	{
		LOG.assertTrue(items != null, "Items must be present.");
		if (items == null)
		{
			return false;
		}

		int count = items.size();
		// An empty result never validates, and neither does one larger than a page plus one
		// look-ahead item.
		if ((count == 0) || (count > numItemsPerPage + 1))
		{
			return false;
		}

		IInfoObject firstItem = (IInfoObject)items.get(0);
		if (firstItem.getID() != m_firstItemID)
		{
			return false;
		}

		// With one item per page the first-item check already decides validity, so the last-page
		// and last-item rules only apply from two items up.
		if (numItemsPerPage > 1)
		{
			if (m_lastItemID < 0)
			{
				// This page index represents the last page so items.count must be less than numItemsPerPage.
				if (count >= numItemsPerPage)
				{
					return false;
				}
			} else
			{
				// A non-last page must be full; a short result means items were removed since the
				// indices were built.
				if (count < numItemsPerPage)
				{
					return false;
				}

				// The result may hold one extra item from the next page, so the last item of this
				// page is read at numItemsPerPage-1, not at count-1. With 10 per page, index 9 is
				// checked.
				IInfoObject lastItem = (IInfoObject)items.get(numItemsPerPage-1);
				if (lastItem.getID() != m_lastItemID)
				{
					return false;
				}
			}
		}

		return true;
	}

    public List/*<String>*/ getQueryFilter() {
		return m_queryFilter;
	}
}
