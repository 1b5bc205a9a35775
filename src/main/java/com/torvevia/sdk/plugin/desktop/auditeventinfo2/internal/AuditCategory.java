/*
 * Wraps one audit category's property bag and works out which audit events belong to it by
 * scanning the shared event collection. getEventIDs compares each event's audit category with this
 * category's ID and caches the matching event IDs on its first call.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditCategory;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.torvevia.sdk.plugin.desktop.common.internal.IdMLDescription;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.ISDKElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AuditCategory  extends IdMLDescription implements ISDKElement, IAuditCategory
{
   private IAuditEvents     m_events = null;
   private Set<Integer>           m_ids;

   /**
    * Creates a new AuditCategory object.
    */
   AuditCategory( PropertyBag propertyBag, IAuditEvents auditEvents )
   {
      super( propertyBag );
      // Must be non-null before getEventIDs is first called, since that call iterates it.
      m_events = auditEvents;
      m_ids = null;
   }

   public Set<Integer> getEventIDs()
   {
      // Computed once; later calls return the same set even if the events change.
      if (m_ids == null)
      {
         m_ids = new HashSet<Integer>();
         Iterator<IAuditEvent> eventIter = m_events.iterator();
         while (eventIter.hasNext())
         {
            IAuditEvent event = eventIter.next();
            int category = event.getAuditCategory();
            // Example: if this category's ID is 3, event 12 with category 3 adds 12, while event
            // 14 with category 5 is skipped.
            if (category == getID()) //mapped category
            {
               m_ids.add( new Integer( event.getID() ));
            }
         }
      }
      return m_ids;
   }
}
