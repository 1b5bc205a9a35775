/*
 * One sort term for queries, as an int property ID and a direction, with four ready-made terms.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.occa.infostore.internal.SortDimension;

/**
 * One ORDER BY term: a property and a direction (0 ascending, 1 descending).
 */
public interface ISortDimension
{
    int ASCENDING = 0;
    int DESCENDING = 1;

    /**
     * The constants pass the int value of a CePropertyID, which matches the int type that
     * getPropertyId returns.
     */
    ISortDimension NAME_ASC = new SortDimension(CePropertyID.SI_NAME.intValue(), ASCENDING);
    ISortDimension NAME_DESC = new SortDimension(CePropertyID.SI_NAME.intValue(), DESCENDING);
    ISortDimension UPDATE_TS_ASC = new SortDimension(CePropertyID.SI_UPDATE_TS.intValue(), ASCENDING);
    ISortDimension UPDATE_TS_DESC = new SortDimension(CePropertyID.SI_UPDATE_TS.intValue(), DESCENDING);

    int getPropertyId();

    int getDirection();
}
