/*
 * Set of profile formulas over a property bag, built with SI_TOTAL and SI_KIND passed to the base
 * set. Each new formula is built from a kind and a formula and handed to the base class to add,
 * and each entry read back is wrapped by index as a ProfileFormula.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class ProfileFormulas extends AbstractSDKSet
{
  public ProfileFormulas(PropertyBag bag)
  {
    super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_KIND, false);
  }

  public boolean addProfileFormula(String kind, String formula)
  {
    ProfileFormula pProfileFormula = new ProfileFormula(kind, formula);
    return addNewObjectToCollection(pProfileFormula);
  }

  protected Object createCollectionObject(int index)
  {
    return new ProfileFormula((IProperties)this.m_bag.get(index));
  }
}
