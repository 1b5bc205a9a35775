/*
 * Exposes one using relationship as a view over its property bag, reading the ID and direction
 * from that bag on each call.
 */
package com.torvevia.sdk.plugin.desktop.dependencyrule.internal;

import com.torvevia.sdk.plugin.desktop.dependencyrule.IUsingRelationship;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class UsingRelationship implements IUsingRelationship
   {
   private PropertyBag m_bag;

   UsingRelationship(PropertyBag bag)
      {
      // The bag is stored as given, not copied, so reads follow later changes to it.
      m_bag = bag;
      }
   
   @Override
   public int getID()
      {
      return m_bag.getInt(PropertyIDs.SI_ID);
      }

   @Override
   public int getDirection()
      {
      return m_bag.getInt(PropertyIDs.SI_RELATIONSHIP_DIRECTION);
      }
   
   public PropertyBag getPropertyBag()
      {
      return m_bag;
      }
   }
