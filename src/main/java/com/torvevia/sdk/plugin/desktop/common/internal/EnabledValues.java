package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IEnabledValues;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *         An IEnabledValues implementation backed by an array of strings. Maintains
 *         a Set-like interface for array-backed properties.
 */
class EnabledValues extends AbstractSDKList implements IEnabledValues
{
  /**
   * See the base call in AbstractSDKList for details.
   * 
   * @param bag
   *          The bag that represents the owning object.
   */
  public EnabledValues(PropertyBag bag)
  {
    // Element count is read from SI_TOTAL; the remaining flags are passed through to
    // AbstractSDKList unchanged.
    super(bag, PropertyIDs.SI_TOTAL, null, false, true);
  }

  /**
   * See the base call in AbstractSDKList for details.
   * 
   * @param index
   *          index
   * @return collectionObject
   */
  @Override
  protected Object createCollectionObject(int index)
  {
    // Elements are returned as the raw bag values, with no conversion to String or Integer.
    return m_bag.get(index);
  }
}
