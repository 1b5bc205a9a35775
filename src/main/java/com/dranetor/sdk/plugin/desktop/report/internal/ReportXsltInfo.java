package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * List of XML export items of a report.
 */
class ReportXsltInfo extends AbstractSDKList implements List
{
	/**
	 * Constructor.  Use List methods for accessing and iterating through the
	 * collection.
	 * @param bag
	 * @sdk.internal
	 */
	public ReportXsltInfo (PropertyBag bag)
	{
		// The count is read from SI_NUM_VALUES and elements are keyed by SI_NAME. Each element is
		// the nested item bag.
		super (bag, PropertyIDs.SI_NUM_VALUES, PropertyIDs.SI_NAME, true, PropertyIDs.SI_VALUE0, true);
	}

    /**
     * @see AbstractSDKList#createCollectionObject(int)
     * @sdk.internal
     */
    protected Object createCollectionObject(int index)
    {
        // Each element is a read-only ReportXMLItem over the bag at that index.
        return new ReportXMLItem((PropertyBag) m_bag.get(index));
    }

}
