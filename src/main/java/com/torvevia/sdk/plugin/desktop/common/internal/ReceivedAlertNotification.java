/*
 * Views one received alert notification stored in a PropertyBag. It reads SI_ID and reads or
 * writes SI_MARKED_AS_READ directly in the bag it was given, so a change is visible to anyone
 * sharing that bag.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IReceivedAlertNotification;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ReceivedAlertNotification
    implements IReceivedAlertNotification
{

    ReceivedAlertNotification(final PropertyBag bag)
    {
        m_bag = bag;
    }

    public boolean isMarkedAsRead()
    {
        return m_bag.getBoolean(PropertyIDs.SI_MARKED_AS_READ);
    }

    public void setMarkedAsRead(final boolean isRead)
    {
        m_bag.setProperty(PropertyIDs.SI_MARKED_AS_READ, isRead);
    }

    public int getID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }

    private PropertyBag m_bag;
}
