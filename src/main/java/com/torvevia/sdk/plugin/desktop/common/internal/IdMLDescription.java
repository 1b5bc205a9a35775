/*
 * Reads an ID, a plain description and a locale-specific description from a PropertyBag, and can
 * copy those three properties into another property set and then read from that set instead.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IIdMLDescription;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

public class IdMLDescription extends IdDescriptionPair implements IIdMLDescription
{
  private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.IdMLDescription");

  public IdMLDescription(PropertyBag bag)
  {
    super(bag);
  }

  public int getID()
  {
    return m_bag.getInt(PropertyIDs.SI_ID);
  }

  public String getDescription()
  {
    return m_bag.getString(PropertyIDs.SI_DESCRIPTION);
  }

  public void assumeProperties( IProperties  bag)
  {
    copyProperty(PropertyIDs.SI_ID, bag);
    copyProperty(PropertyIDs.SI_DESCRIPTION, bag);
    copyProperty(PropertyIDs.SI_ML_DESCRIPTION, bag);
      // From here on the getters read the passed set, so it must be a PropertyBag; if it is not,
      // the cast throws after the three copies are already made and m_bag stays unchanged.
      m_bag = (PropertyBag) bag;
  }

  public String getDescription(Locale locale) throws SDKException
  {
    PropertyBag propBag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
    if (propBag == null) {
        // A missing multilingual bag and a failed lookup surface as the same PropertyNotFound, so
        // callers can't tell them apart.
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
    }

    try
    {
        return propBag.getString( locale);
    }
    catch (Exception e)
    {
        if ( LOG.isErrorEnabled() )
        {
          LOG.error( "getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + e.getMessage(), e );
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
    }
  }
}
