/*
 * List of read-only hyperlinks backed by a property bag with SI_TOTAL passed to the base list;
 * each element is a ReportHyperlink over the sub-bag at its index.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

class ReportHyperlinks extends AbstractSDKList implements List
{
    public ReportHyperlinks( PropertyBag bag)
    {
        super( bag, PropertyIDs.SI_TOTAL, null, false, true);
    }

    protected Object createCollectionObject( int idx )
    {
        return new ReportHyperlink( (PropertyBag)m_bag.get( idx ) );
    }
}
