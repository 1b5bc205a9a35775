/*
 * Wraps a property bag of audit categories as an SDK set whose elements are AuditCategory objects,
 * built on demand by createCollectionObject. Every category gets the same IAuditEvents so it can
 * find its own events. getIDs walks the set once and caches the category IDs, and getCategory
 * fetches one category by ID.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditCategories;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditCategory;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AuditCategories extends AbstractSDKSet implements IAuditCategories
{
   private Set<Integer> m_ids = null;
   /**
    * Shared with every category created here; AuditCategory scans it to match events to its own
    * ID.
    */
   private IAuditEvents m_events;

   public AuditCategories( PropertyBag bag, IAuditEvents events )
   {
      super( bag, PropertyIDs.SI_TOTAL, 
            PropertyIDs.SI_ID, false  );
      m_events = events;
   }

   public Set<Integer> getIDs()
   {
      // Built on the first call and then reused; m_ids is private and never reset, so later
      // changes to the bag are not reflected.
      if ( m_ids == null )
      {
         // create set lazily
         m_ids = new HashSet<Integer>();
         Iterator<IAuditCategory> iter = iterator();
         while ( iter.hasNext() )
         {
            IAuditCategory audCat = iter.next();
            m_ids.add( new Integer( audCat.getID() ) );
         }
      }
      return m_ids;
   }
      
   public IAuditCategory getCategory( int categoryID )
   {
       // Boxes the ID and passes it to the inherited get; the cast assumes the stored element is
       // an IAuditCategory.
       return ( IAuditCategory ) get( new Integer( categoryID ));
   }

   protected Object createCollectionObject(int index)
   {
        // The cast assumes each entry of the bag is itself a PropertyBag.
        return new AuditCategory( (PropertyBag)m_bag.get( index ), m_events );
   }

}
