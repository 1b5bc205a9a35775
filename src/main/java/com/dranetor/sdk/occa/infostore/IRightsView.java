package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * A set of rights that can be filtered and sorted into a list.
 */
public interface IRightsView
{
    /**
     * The state of a right in a view: not specified, granted or denied.
     */
    public static final class RightState
    {
        /**
         * Boxed Integer constants for the three states: 0, 1 and 2.
         */
        public static final Integer UNSPECIFIED = Integer.valueOf(0);
        public static final Integer GRANTED = Integer.valueOf(1);
        public static final Integer DENIED = Integer.valueOf(2);

        /**
         * The private constructor stops instances; the class only holds constants.
         */
        private RightState()
        {
        }
    }

    /**
     * The filter and sort criteria decide which rights come back and in what order.
     */
    List getView(RightsFilterCriteria filterCriteria, RightsSortCriteria sortCriteria);
}
