/*
 * Presents a rule's using relationships, taking ID listing and bag lookup from
 * AttributedObjectRelatives and wrapping each found bag in a UsingRelationship.
 */
package com.torvevia.sdk.plugin.desktop.dependencyrule.internal;

import com.torvevia.sdk.plugin.desktop.dependencyrule.IUsingRelationship;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IUsingRelationships;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

/**
 * Holds all relationships of an DependencyRule object.
 */
public class UsingRelationships extends AttributedObjectRelatives<IUsingRelationship> implements IUsingRelationships
   {
   public Set<Integer> getRelationshipIDs()
      {
      return super.getIDs();
      }

   @Override
   protected IUsingRelationship getItem(int id)
      {
      // Routes the base class's item lookup through get so both paths build the same wrapper.
      return get(id);
      }
   
   @Override
   public IUsingRelationship get(int id)
      {
      PropertyBag bag = getPropertyBag(id);
      // An unknown ID yields null rather than an exception.
      if (bag == null)
         return null;

      // A new wrapper is made on each call; it shares the stored bag.
      return new UsingRelationship(bag);
      }
   }
