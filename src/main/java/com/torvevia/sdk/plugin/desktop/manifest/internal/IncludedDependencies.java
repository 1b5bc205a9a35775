/*
 * Presents the dependencies stored in a manifest's property bag as a set of IncludedDependency
 * wrappers. addDependency checks the direction, then either adds a new named entry or hands back
 * the entry already held under that name.
 */
package com.torvevia.sdk.plugin.desktop.manifest.internal;

import com.torvevia.sdk.plugin.desktop.manifest.IIncludedDependencies;
import com.torvevia.sdk.plugin.desktop.manifest.IIncludedDependency;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class IncludedDependencies
   extends    AbstractSDKSet
   implements IIncludedDependencies
{
   public IncludedDependencies(PropertyBag container)
   {
      super(       container,
                   PropertyIDs.SI_TOTAL,
                   PropertyIDs.SI_RELATIONSHIP_NAME,
                   false);
   }

   /**
    * Wraps the bag entry at this index directly. The wrapper keeps a reference to those
    * properties, so any later change through it writes into the manifest's bag.
    */
   protected Object createCollectionObject(int index)
   {
      return new IncludedDependency((IProperties) m_bag.get(index));
   }

   /**
    * @return a new instance of IIncludedDependency and add to collection
    */
   public IIncludedDependency addDependency(String name,int dependencyType)throws SDKException
   {
      // only directions 1 and 2 are accepted
      if (dependencyType < 1 || dependencyType > 2)
      {
         // Values outside 1..2, such as 0 or 3, are rejected here, before any entry is built, so
         // the set is left unchanged.
         throw new SDKException.InvalidArg(dependencyType);
      }

      IncludedDependency dep = new IncludedDependency(name, dependencyType);
      if (addNewObjectToCollection(dep))
      {
         return dep;
      }

      //Dependency already exist, return that object
      IncludedDependency retDependency = (IncludedDependency)get(name);
      return retDependency;
   }
}
