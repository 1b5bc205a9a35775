/*
 * Presents a property bag as a set of AuditEvent elements, keyed by the event-ID property and
 * sized by the total-count property handed to the superclass. createCollectionObject builds each
 * element from the nested bag at its index; getEvent and getIDs read through the inherited lookup
 * and iterator.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditEvents;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AuditEvents extends AbstractSDKSet implements IAuditEvents
{   
    public AuditEvents(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_EVENT_ID, false);
    }

    public Set getIDs()
    {
        Set set = new HashSet();
        for (Iterator iter = this.iterator(); iter.hasNext();)
        {
            AuditEvent audEvent = (AuditEvent)iter.next();
            // Boxed IDs go into a HashSet, so repeated event IDs appear only once.
            set.add(Integer.valueOf(audEvent.getID()));
        }

        return set;
    }

    /*
     * IAuditEvents implementation
     */
    public IAuditEvent getEvent(Integer id)
    {
        return (IAuditEvent)this.get(id);
    }

    /*
     * AbstractSDKSet interface implementation
     */
    protected Object createCollectionObject(int index)
    {
        return new AuditEvent((PropertyBag)this.m_bag.get(index));
    }
}
