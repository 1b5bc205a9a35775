package com.torvevia.sdk.plugin.desktop.dependencyrule;

import java.util.Set;

/**
 * All used relations that are used for dependency checking.
 */
public interface IUsingRelationships
   {
   /**
    * Returns the IDS of the relationship.
    * @return set of relationship IDs
    */
   public Set<Integer> getRelationshipIDs();
   /**
    * Get relationship by ID.
    */
   public IUsingRelationship get(int id);
   }
