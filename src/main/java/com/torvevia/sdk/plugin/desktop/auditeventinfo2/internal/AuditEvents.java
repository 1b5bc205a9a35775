/*
 * Collection of audit events backed by a property bag, keyed by SI_ID and counted by SI_TOTAL.
 * Each element is built from its own sub-bag and given the shared enabled-event and
 * disabled-detail sets, and the IDs of all events are gathered once and cached.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class implements the IAuditEvents interface.
 */
public class AuditEvents extends AbstractSDKSet implements IAuditEvents
{
   private IntegerProps m_enabledEvents;
   private IntegerProps m_disabledDetails;
   private Set<Integer> m_ids;

   /**
    * Constructor
    * 
    * @param bag - PropertyBag containing the Infostore collection
    */
   public AuditEvents(PropertyBag bag, IntegerProps enabledEvents, IntegerProps disabledDetails)
   {
      super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, false);
      m_enabledEvents = enabledEvents;
      m_disabledDetails = disabledDetails;
      m_ids = null;
   }

   /**
    * Return the set of event type IDs this class represents.
    */
   public Set<Integer> getIDs()
   {
      // The ID set is built on the first call and then returned unchanged.
      if (m_ids == null)
      {
         m_ids = new HashSet<Integer>();
         Iterator<IAuditEvent> iter = iterator();
         while (iter.hasNext())
         {
            IAuditEvent audEvent = iter.next();
            m_ids.add(new Integer(audEvent.getID()));
         }
      }
      return m_ids;
   }

   /**
    * Return a specific event type based on its type ID.
    */
   public IAuditEvent getEvent(int id)
   {
      // The int is boxed because the base set looks elements up by Integer key.
      return (IAuditEvent) get(new Integer(id));
   }

   protected Object createCollectionObject(int index)
   {
      // Every event gets the same two shared sets, so enabling through one event is visible to the
      // owner.
      return new AuditEvent((PropertyBag) m_bag.get(index), m_enabledEvents, m_disabledDetails);
   }

}
