package com.torvevia.sdk.plugin.desktop.manifest.internal;

import com.torvevia.sdk.plugin.desktop.manifest.IIncludedDependency;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * One dependency entry: a relationship name plus a direction of 1 or 2, held in a property bag.
 */
public class IncludedDependency
   implements IIncludedDependency,
              ISDKElement
{
   private IProperties m_props;

   public IncludedDependency(IProperties props)
   {
      m_props = props;
   }

   /**
    * Builds a detached entry in its own bag; the direction is stored here without range checks, so
    * callers must validate it first.
    */
   public IncludedDependency(String name, int direction)
   {
      m_props = new SDKPropertyBag();
      m_props.setProperty(PropertyIDs.SI_RELATIONSHIP_NAME, name);
      m_props.setProperty(PropertyIDs.SI_RELATIONSHIP_DIRECTION, direction);
   }


   public String getRelationshipName()
   {
      Property p = (Property)m_props.getProperty(PropertyIDs.SI_RELATIONSHIP_NAME);
      return p == null ? null : p.getString();
   }

   public int getRelationshipDirection()
   {
      Property p = (Property)m_props.getProperty(PropertyIDs.SI_RELATIONSHIP_DIRECTION);
      // An unset direction reads as 0, which is never a value the setters accept.
      return p == null ? 0 : p.getInt();
   }

   public void setRelationshipDirection(int dependencyType) throws SDKException
   {
      // only directions 1 and 2 are accepted
      if (dependencyType >= 1 && dependencyType <= 2)
      {
         // The same 1..2 range as addDependency, so stored directions stay within it.
         m_props.setProperty(PropertyIDs.SI_RELATIONSHIP_DIRECTION, dependencyType);
         return;
      }
      throw new SDKException.InvalidArg(dependencyType);
   }


   /**
    * ISDKElement function, use by SDK for internal only.
    */
   public void assumeProperties(IProperties props)
   {
      // Values from the detached bag are written into the collection's bag before switching to it,
      // so a new entry keeps its name and direction once it is added; unset values are skipped
      // rather than written as nulls.
      copyProperty(PropertyIDs.SI_RELATIONSHIP_NAME, props);
      copyProperty(PropertyIDs.SI_RELATIONSHIP_DIRECTION, props);
      m_props = props;
   }

   /**
    * ISDKElement function, use by SDK for internal only.
    */
   public void copy(IProperties props)
   {
      props.putAll(m_props);
   }

   /** Returns true if this object is equal to the given. Objects will only be equal if they are of the same type and
    *  have the same relationship name
    */
   public boolean equals(Object obj)
   {
      if (obj instanceof IncludedDependency)
      {
         IncludedDependency lhs = (IncludedDependency)obj;
         // Equality and hashing depend only on the name, which is what lets the set spot
         // duplicates; an entry with no name throws NullPointerException here and in hashCode.
         return lhs.getRelationshipName().equals(this.getRelationshipName());
      }
      return false;
   }

   /** Returns the relationship name hashcode as the hashcode for this object.
    */
   public int hashCode()
   {
      return this.getRelationshipName().hashCode();
   }


   private void copyProperty(Integer id,IProperties props)
   {
      IProperty property = m_props.getProperty(id);
      if (property != null)
      {
         props.setProperty(id, property.getValue());
      }
   }
}
