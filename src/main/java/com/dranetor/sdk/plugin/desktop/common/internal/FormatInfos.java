/*
 * Keeps a list of format entries in a property bag and passes the same scheduling info to every
 * FormatInfo it builds, whether new or read back.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfo;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class FormatInfos extends AbstractSDKList implements IFormatInfos
{
    private ISchedulingInfo m_schedulingInfo;

    public FormatInfos(PropertyBag bag, ISchedulingInfo schedulingInfo)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);

        m_schedulingInfo = schedulingInfo;
    }

    protected Object createCollectionObject(int index)
    {
        return new FormatInfo((PropertyBag)m_bag.get(index), m_schedulingInfo);
    }

    /**
     * A new empty sub-bag is appended first; formatInfo is then reassigned to the object
     * addNewObjectToCollection returns, and it is that object which is initialized after it joins
     * the list.
     */
    public IFormatInfo add() throws SDKException
    {
        Property p = m_bag.add(null, Property.BAG);
        PropertyBag formatBag = p.getPropertyBag();

        FormatInfo formatInfo = new FormatInfo(formatBag, m_schedulingInfo);
        formatInfo = (FormatInfo) addNewObjectToCollection();

        formatInfo.initialize();

        return formatInfo;
    }
}
