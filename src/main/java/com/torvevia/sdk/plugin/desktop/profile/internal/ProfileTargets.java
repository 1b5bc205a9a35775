/*
 * List of profile targets over a property bag whose entries are nested bags. Reads wrap the entry
 * at an index in a ProfileTarget. The add method appends an empty bag entry and then lets the base
 * list create and return the new wrapper.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileTarget;
import com.torvevia.sdk.plugin.desktop.profile.IProfileTargets;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ProfileTargets extends AbstractSDKList
  implements IProfileTargets
{
  public ProfileTargets(PropertyBag propertyBag)
  {
    super(propertyBag, PropertyIDs.SI_TOTAL, null, false, false);
  }

  protected Object createCollectionObject(int index)
  {
    return new ProfileTarget((PropertyBag)this.m_bag.get(index));
  }

  public IProfileTarget add()
  {
    // Appends a new bag-valued entry to the underlying list.
    PropertyBag propBag = this.m_bag.add(null, Property.BAG).getPropertyBag();

    new ProfileTarget(propBag);

    return (IProfileTarget)addNewObjectToCollection();
  }
}
