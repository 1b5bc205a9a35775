package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightBase;
import com.dranetor.sdk.occa.infostore.RightsSortCriteria;
import com.dranetor.sdk.occa.infostore.RightsSortCriterion;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

/**
 * Compares two rights using a list of sort criteria, applied in order.
 */
public class SecurityRight2Comparator implements Comparator
{
	// list of sort criteria
	private RightsSortCriteria m_sortCriteria;

	/**
	 * Instantiates a new comparator.
	 * 
	 * @param criteria the sort criteria
	 */
	public SecurityRight2Comparator(RightsSortCriteria criteria)
	{
		m_sortCriteria = criteria;
	}

	/**
	 * Compares its two arguments for order. Each sort criterion is applied in turn through the criteria's
	 * sort helper, until one of them distinguishes the two rights. Nulls sort first.
	 * 
	 * @param rhs the first right to compare
	 * @param lhs the second right to compare
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object rhs, Object lhs)
	{
		// reference compare
		if (rhs == lhs)
		{
			// Same reference, including both null.
			return 0;
		}

		// null checks
		if (rhs == null)
		{
			// A null argument sorts before any non-null right.
			return -1;
		}
		if (lhs == null)
		{
			return 1;
		}

		IRightBase r1 = (IRightBase) rhs;
		IRightBase r2 = (IRightBase) lhs;
		int result = 0;
		Locale locale = m_sortCriteria.getLocale();
		RightsSortCriteria.ISortHelper helper = m_sortCriteria.getHelper();

		// apply the criteria in order until one differs
		for (Iterator cur = m_sortCriteria.iterator(); cur.hasNext() && (result == 0);)
		{
			RightsSortCriterion criterion = (RightsSortCriterion) cur.next();
			result = helper.sort(r1, r2, criterion, locale);
		}

		return result;
	}

}
