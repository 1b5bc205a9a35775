/*
 * Audit level backed by a property bag that reports which events belong to it by comparing each
 * event's own audit level with this level's ID. The matching IDs are computed on first use and
 * cached.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditLevel;
import com.torvevia.sdk.plugin.desktop.common.internal.IdMLDescription;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.ISDKElement;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class implements the IAuditLevel interface.
 * 
 */
public class AuditLevel extends IdMLDescription implements ISDKElement, IAuditLevel
{
   /* IAuditEvents. */
   private IAuditEvents m_events = null;
   private Set<Integer> m_ids;

   /**
    * Constructor.
    */
   AuditLevel(PropertyBag bag, IAuditEvents events)
   {
      super(bag);
      m_events = events;
      m_ids = null;
   }

   /**
    * Returns the IDs of the events whose audit level is at most
    * this level.
    */
   public Set<Integer> getEventIDs()
   {
      // The comparison is inclusive: for level ID 2, events with levels 0, 1 and 2 are included
      // and level 3 is not.
      if (m_ids == null)
      {
         m_ids = new HashSet<Integer>();
         Iterator<IAuditEvent> eventIter = m_events.iterator();
         while (eventIter.hasNext())
         {
            IAuditEvent event = eventIter.next();
            int level = event.getAuditLevel();
            // getID() is called for each event.
            if (level <= getID())
               m_ids.add(new Integer(event.getID()));
         }
      }

      return m_ids;
   }
}
