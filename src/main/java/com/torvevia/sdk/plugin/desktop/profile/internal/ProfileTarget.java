/*
 * Profile target that stores its object ID, universe class, variable, multilingual universe CUID
 * and multilingual variable ID as items in one property bag. The bag either comes from the
 * constructor or, after the no-argument constructor, is created by initialize before the ID is
 * stored. Every setter writes through addItem with the same 0 flag.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.torvevia.sdk.plugin.desktop.profile.IProfileTarget;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ProfileTarget
  implements IProfileTarget
{
  private PropertyBag m_bag;

  /**
   * Leaves the bag null, so initialize must be called before any getter or setter.
   */
  public ProfileTarget()
  {
  }

  public ProfileTarget(PropertyBag bag)
  {
    this.m_bag = bag;
  }

  public void initialize(int targetID)
  {
    // Keeps a bag passed to the constructor and creates a new one only when none exists.
    if (this.m_bag == null) {
      this.m_bag = new SDKPropertyBag();
    }
    this.m_bag.addItem(PropertyIDs.SI_OBJID, new Integer(targetID), 0);
  }

  public int getTargetID()
  {
    return this.m_bag.getInt(PropertyIDs.SI_OBJID);
  }

  public void setTargetID(int id)
    throws SDKException
  {
    this.m_bag.addItem(PropertyIDs.SI_OBJID, new Integer(id), 0);
  }

  public String getUniverseClass()
  {
    return this.m_bag.getString(PropertyIDs.SI_CLASS);
  }

  public void setUniverseClass(String univClass)
    throws SDKException
  {
    this.m_bag.addItem(PropertyIDs.SI_CLASS, univClass, 0);
  }

  public String getVariable()
  {
    return this.m_bag.getString(PropertyIDs.SI_VARIABLE);
  }

  public void setVariable(String variable)
    throws SDKException
  {
    this.m_bag.addItem(PropertyIDs.SI_VARIABLE, variable, 0);
  }

  public String getMultilingualUniverseCUID()
  {
    return this.m_bag.getString(PropertyIDs.SI_ML_UNIVERSE_CUID);
  }

  public void setMultilingualUniverseCUID(String cuid)
  {
    this.m_bag.addItem(PropertyIDs.SI_ML_UNIVERSE_CUID, cuid, 0);
  }

  public String getMultilingualVariableID()
  {
    return this.m_bag.getString(PropertyIDs.SI_ML_VARIABLE_ID);
  }

  public void setMultilingualVariableID(String variableid)
  {
    this.m_bag.addItem(PropertyIDs.SI_ML_VARIABLE_ID, variableid, 0);
  }
}
