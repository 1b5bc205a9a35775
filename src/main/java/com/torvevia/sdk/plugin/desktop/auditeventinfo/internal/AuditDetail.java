/*
 * Exposes an audit detail's integer ID and description, both read on each call from the property
 * bag this object holds; assumeProperties switches which bag that is.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditDetail;
import com.torvevia.sdk.plugin.desktop.common.internal.IdDescriptionPair;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class AuditDetail extends IdDescriptionPair implements ISDKElement, IAuditDetail
{
    AuditDetail(PropertyBag bag)
    {
        super(bag);
    }

    public void assumeProperties(IProperties bag)
    {
        this.copyProperty(PropertyIDs.SI_DETAIL_ID, bag);
        this.copyProperty(PropertyIDs.SI_DESCRIPTION, bag);
        // From here on getID and getDescription read the passed bag; the cast throws
        // ClassCastException if it is not a PropertyBag.
        this.m_bag = (PropertyBag)bag;
    }

    public int getID()
    {
        return this.m_bag.getInt(PropertyIDs.SI_DETAIL_ID);
    }

    public String getDescription()
    {
        return this.m_bag.getString(PropertyIDs.SI_DESCRIPTION);
    }
}
