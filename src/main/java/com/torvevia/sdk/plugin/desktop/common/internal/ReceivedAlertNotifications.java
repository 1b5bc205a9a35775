/*
 * Keeps received alert notifications as attributed relatives keyed by integer ID, and wraps the
 * stored bag in a ReceivedAlertNotification on request. get and getItem build a new wrapper on
 * every call, so two wrappers for one ID share state through the same bag.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IReceivedAlertNotification;
import com.torvevia.sdk.plugin.desktop.common.IReceivedAlertNotifications;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Iterator;
import java.util.Set;

public class ReceivedAlertNotifications extends AttributedObjectRelatives<IReceivedAlertNotification>
    implements IReceivedAlertNotifications
{


	public ReceivedAlertNotifications()
    {
    }

    public Set<Integer> getRecipientIDs()
    {
        return super.getIDs();
    }

    public IReceivedAlertNotification get(final int objID)
    {
        final PropertyBag bag = getPropertyBag(objID);
        // Returns null when no bag is stored for objID.
        return bag == null ? null : new ReceivedAlertNotification(bag);
    }

    protected IReceivedAlertNotification getItem(final int objID)
    {
        return get(objID);
    }

    public boolean remove(final int objID)
    {
        
        // Scans in iterator order for the first item whose ID matches and removes it through the
        // iterator. It returns false when nothing matches.
        for (final Iterator<IReceivedAlertNotification> iter = iterator(); iter.hasNext();)
        {
            final IReceivedAlertNotification item = iter.next();
            if (item.getID() == objID)
            {
                iter.remove();
                return true;
            }
        }
        return false;        
    }

}
