/*
 * Collection of audit levels backed by a property bag, keyed by SI_ID and counted by SI_TOTAL.
 * Each level is built from its own sub-bag and given the same event collection, so it can compute
 * its event IDs, and the IDs of all levels are cached after the first call.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditLevel;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditLevels;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of the IAuditLevels interface.
 * 
 */
public class AuditLevels extends AbstractSDKSet implements IAuditLevels
{
   private Set<Integer> m_ids = null;
   private IAuditEvents m_events;

   /**
    * Constructor
    */
   public AuditLevels(PropertyBag bag, IAuditEvents events)
   {
      super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_ID, false);
      m_events = events;
   }

   /**
    * Returns a list of IDs of all available audit levels.
    */
   public Set<Integer> getIDs()
   {
      // Built once from the iterator; later calls return the cached set.
      if (m_ids == null)
      {
         m_ids = new HashSet<Integer>();
         Iterator<IAuditLevel> iter = iterator();
         while (iter.hasNext())
         {
            IAuditLevel auditLevel = iter.next();
            m_ids.add(new Integer(auditLevel.getID()));
         }
      }
      return m_ids;
   }
   
   /**
    * Return a specific IAuditLevel.
    */
   public IAuditLevel getLevel(int levelID)
   {
      // The level ID is boxed to match the base set's Integer keys.
      return (IAuditLevel) get(new Integer(levelID));
   }

   protected Object createCollectionObject(int index)
   {
      // All levels share one event collection, so they filter the same events.
      return new AuditLevel((PropertyBag) m_bag.get(index), m_events);
   }


}
