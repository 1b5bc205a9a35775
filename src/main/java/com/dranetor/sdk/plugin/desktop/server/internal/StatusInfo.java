/*
 * Reads a status code, a message resource ID and substitution strings from a property bag.
 * getMessage looks the ID up in a server message bundle for the given locale, then fills the
 * MessageFormat placeholders with those strings.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.plugin.desktop.server.IStatusInfo;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.text.MessageFormat;
import java.util.Locale;

public class StatusInfo implements IStatusInfo
{
    private PropertyBag m_statusInfoBag;

    public StatusInfo(PropertyBag bag)
    {
        m_statusInfoBag = bag;
    }

    public int getStatus()
    {
        return m_statusInfoBag.getInt(PropertyIDs.SI_STATUS);
    }

    public int getResourceID()
    {
        return m_statusInfoBag.getInt(PropertyIDs.SI_RESOURCE_ID);
    }

    public String[] getPlaceholders()
    {
        PropertyBag substStrings =
            m_statusInfoBag.getPropertyBag(PropertyIDs.SI_SUBST_STRINGS);
        // Without a substitution bag, or with a count of zero, the method returns null rather than
        // an empty array.
        if (substStrings != null)
        {
            PropertyArrayHelper arrHelper =
                new PropertyArrayHelper(substStrings, PropertyIDs.SI_TOTAL);
            // The element count comes from the bag's SI_TOTAL entry.
            int size = arrHelper.size();

            if (size > 0)
            {
                String[] placeholders = new String[size];
                for (int i = 0; i < size; ++i)
                {
                    placeholders[i] = (String) arrHelper.get(i);
                }
                return placeholders;
            }
        }
        return null;
    }

    //This method gets the corresponding message for this resource ID with the proper placeholders and locale.
    public String getMessage(Locale locale)
    {
        int resID = getResourceID();
        // A resource ID of zero means there is no message, so the bundle is not consulted.
        if (resID == 0)
        {
            return null;
        }

        String msg = ServerMsgResourcesBundle.getString(String.valueOf(resID), locale);
        return expandPlaceholders(msg, getPlaceholders());
    }

    private String expandPlaceholders(String desc, String[] placeholders)
    {
        if (desc == null)
        {
            return null;
        }

        // Null placeholders leave the text unformatted, so a pattern such as "{0} failed" is
        // returned with "{0}" still in it.
        if (placeholders != null)
        {
            // For example, "{0} failed" with ["Job"] gives "Job failed"; single quotes in the
            // pattern are treated as MessageFormat quoting.
            desc = MessageFormat.format(desc, (Object[]) placeholders);
        }
        return desc;
    }

}
