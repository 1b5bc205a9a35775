/*
 * Base for ID and description elements that wrap a PropertyBag; subclasses supply getID, which
 * equals relies on, and can copy either the whole bag or single properties into another property
 * set.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal.AuditEvent;
import com.torvevia.sdk.plugin.desktop.common.IIdDescriptionPair;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;

public abstract class IdDescriptionPair implements ISDKElement, IIdDescriptionPair
{
  protected PropertyBag m_bag;

  protected IdDescriptionPair(PropertyBag  bag)
  {
    m_bag = bag;
  }

  public void copy( IProperties  properties)
  {
      properties.putAll( m_bag);
  }

  public void copyProperty( final Integer id, final IProperties  bag)
  {
      Property prop = m_bag.getItem( id);
      // Properties absent from this bag are skipped, so the target keeps any value it already has
      // for that ID.
      if (prop != null) {
          bag.setProperty( id, prop.getValue());
      }
  }  
  
  public boolean equals(Object o)
  {
    // Only IdDescriptionPair instances can compare equal, matched by ID alone.
    if ((o instanceof IdDescriptionPair) && ((IdDescriptionPair)o).getID() == this.getID())
      return true;
    else
      return false;
    
  }
}
