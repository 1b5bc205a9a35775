package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightIDBase;
import com.dranetor.sdk.occa.infostore.IRightsView;
import com.dranetor.sdk.occa.infostore.RightsFilterCriteria;
import com.dranetor.sdk.occa.infostore.RightsFilterCriterion;

import java.util.Collection;
import java.util.Iterator;

/**
 * Applies a RightsFilterCriteria to rights, criterion by criterion, through the criteria's helper.
 */
public class RightsFilterHelper
{
    /** filter index of the right state (see AbstractFilterHelper.getRightState) */
    private static final int RIGHT_STATE_INDEX = 7;

    private RightsFilterHelper()
    {
    }

    /**
     * True when the right passes every criterion; no criteria let every right pass.
     */
    public static boolean match(IRightIDBase right, RightsFilterCriteria criteria)
    {
        if (criteria == null)
        {
            return true;
        }
        for (Iterator iter = criteria.iterator(); iter.hasNext();)
        {
            RightsFilterCriterion criterion = (RightsFilterCriterion) iter.next();
            // Stops at the first failing criterion, so criteria combine with AND. An empty
            // criteria list lets every right pass.
            if (!criteria.getHelper().filter(right, criterion, criteria.getLocale()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the criteria ask for unspecified rights: a right state criterion whose equality
     * operator (0 or 2) names UNSPECIFIED, or whose inequality operator (1 or 3) leaves it out.
     */
    public static boolean isFilterUnspecifiedRights(RightsFilterCriteria criteria)
    {
        if (criteria == null)
        {
            return false;
        }
        for (Iterator iter = criteria.iterator(); iter.hasNext();)
        {
            RightsFilterCriterion criterion = (RightsFilterCriterion) iter.next();
            // Only right state criteria count here. Other criteria neither select nor block
            // unspecified rights.
            if (criterion.getFilterIndex() != RIGHT_STATE_INDEX)
            {
                continue;
            }
            boolean named = names(criterion.getValue(), IRightsView.RightState.UNSPECIFIED);
            int op = criterion.getOperator();
            // E.g. op 0 with value UNSPECIFIED, or op 1 with any other single state, both ask for
            // unspecified rights.
            if (((op == 0 || op == 2) && named) || ((op == 1 || op == 3) && !named))
            {
                return true;
            }
        }
        return false;
    }

    private static boolean names(Object value, Object state)
    {
        if (value instanceof Collection)
        {
            // A collection value matches when it holds the state anywhere.
            return ((Collection) value).contains(state);
        }
        // A single value must equal the state. A null value never matches.
        return state.equals(value);
    }
}
