package com.torvevia.sdk.plugin.desktop.dependencyrule;

/**
 * Represents an outgoing relationship used for dependency checking.
 */
public interface IUsingRelationship
   {
   /**
    * Every UsingRelationship has its relationship ID
    * @return int ID of the Relationship
    */
   public int getID();
   /**
    * Every UsingRelationship has a direction
    * @return int value of the Relationship direction
    */
   public int getDirection();
   }
