/*
 * Reads a message's resource ID, substitution strings, display status and display option from a
 * PropertyBag, mapping stored integer codes to enum values.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IMessageInfo;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

public class MessageInfo implements IMessageInfo
{
  private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.MessageInfo");

  PropertyBag m_bag;
  SubStrings  m_substrings;

  public MessageInfo(PropertyBag bag)
  {
    m_bag = bag;
    m_substrings = null;
  }

  public int getResourceID()
  {
    return m_bag.getInt(PropertyIDs.SI_RESOURCE_ID);
  }

  public List<String> getSubStrings()
  {
      // The substring list is built once and cached; if SI_SUBST_STRINGS is absent an empty bag is
      // added first, so later calls return the same list over the same bag.
      if( m_substrings == null ) {
          PropertyBag propBag = m_bag.getPropertyBag(PropertyIDs.SI_SUBST_STRINGS);
          if (propBag == null) {
            propBag = m_bag.addPropertyBag(PropertyIDs.SI_SUBST_STRINGS, null).getPropertyBag();
          }
          m_substrings = new SubStrings( propBag);
      }
      return m_substrings;
  }

  public CeMessageDisplayStatus getDisplayStatus()
  {
    int status = m_bag.getInt(PropertyIDs.SI_STATUS);
    // Codes 0, 1 and 2 map to INFO, WARNING and ERROR; any other value, say 5, logs a warning and
    // falls back to INFO rather than failing.
    switch (status)
    {
      case 0  :
        return CeMessageDisplayStatus.INFO;
      case 1  :
        return CeMessageDisplayStatus.WARNING;
      case 2  :
        return CeMessageDisplayStatus.ERROR;
    }
    LOG.warn("getDisplayStatus: SI_STATUS has an unexpected value, return CeMessageDisplayStatus.INFO");
    return CeMessageDisplayStatus.INFO;
  }

  public CeMessageDisplayOption getDisplayOption()
  {
    int mode = m_bag.getInt(PropertyIDs.SI_DISPLAY_OPTION);
    // Same pattern as the status: 0, 1 and 2 map to ALWAYS, SERVER_IS_RUNNING and
    // SERVER_IS_STOPPED, and anything else logs and falls back to ALWAYS.
    switch (mode)
    {
      case 0  :
        return CeMessageDisplayOption.ALWAYS;
      case 1  :
        return CeMessageDisplayOption.SERVER_IS_RUNNING;
      case 2  :
        return CeMessageDisplayOption.SERVER_IS_STOPPED;
    }
    LOG.warn("getDisplayOption: SI_DISPLAY_OPTION has an unexpected value, return CeMessageDisplayOption.ALWAYS");
    return CeMessageDisplayOption.ALWAYS;
  }

}
