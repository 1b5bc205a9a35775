/*
 * Holds a profile formula as a kind and a value in a property set. The two-argument constructor
 * fills a new bag, while the other constructor wraps an existing bag directly, so setFormula
 * writes straight into that caller's bag.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ProfileFormula
  implements ISDKElement
{
  private IProperties m_properties;

  public ProfileFormula(String kind, String formula)
  {
    this.m_properties = new SDKPropertyBag();
    this.m_properties.setProperty(PropertyIDs.SI_KIND, kind);
    this.m_properties.setProperty(PropertyIDs.SI_VALUE, formula);
  }

  public ProfileFormula(IProperties bag)
  {
    this.m_properties = bag;
  }

  public String getFormula()
  {
    return this.m_properties.getString(PropertyIDs.SI_VALUE);
  }

  public void setFormula(String formula)
  {
    this.m_properties.setProperty(PropertyIDs.SI_VALUE, formula);
  }

  /**
   * Copies only the kind and value entries into the given bag and skips any that this formula
   * lacks; copy, by contrast, passes every entry through putAll.
   */
  public void assumeProperties(IProperties bag)
  {
    copyProperty(PropertyIDs.SI_KIND, bag);
    copyProperty(PropertyIDs.SI_VALUE, bag);
  }

  private void copyProperty(Integer id, IProperties bag)
  {
    IProperty property = this.m_properties.getProperty(id);
    if (property != null)
      bag.setProperty(id, property.getValue());
  }

  public void copy(IProperties properties)
  {
    properties.putAll(this.m_properties);
  }
}
