/*
 * Builds a lookup of publication artifact formats from a property array and answers localized
 * display names for them. The constructor walks the array once, wraps each non-null entry's ID,
 * default name and localized-name bag in an inner holder, and stores it by ID.
 * getLocalizedFormatName then reads only that map, so the object holds nothing else.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Locale;

public class PublicationArtifactFormats 
{
    /**
     * Keyed by each entry's SI_ID string; a later entry with the same ID replaces the earlier one.
     */
    private HashMap m_formatIDToProperties = new HashMap();
    
    private class PublicationArtifactFormatName
    {
        String m_formatID;
        String m_defaultFormatName;
        PropertyBag m_localizedFormatNames;
        
        /**
         * With a null bag all three fields stay null, though the outer constructor skips null
         * entries before calling this.
         */
        protected PublicationArtifactFormatName(PropertyBag formatNameProperties)
        {
            if (formatNameProperties != null)
            {
                m_formatID = formatNameProperties.getString(PropertyIDs.SI_ID);
                m_defaultFormatName = formatNameProperties.getString(PropertyIDs.SI_FORMAT);
                m_localizedFormatNames = formatNameProperties.getPropertyBag(PropertyIDs.SI_ML_FORMAT_NAME);
            }
        }
        
        public String getFormatID()
        {
            return m_formatID;
        }
        
        public String getFormatString()
        {
            return m_defaultFormatName;
        }
        
        public PropertyBag getLocalizedFormatNames()
        {
            return m_localizedFormatNames;
        }
    }

    protected PublicationArtifactFormats(PropertyBag formatPropertyBag)
    {
        // A null or empty bag leaves the map empty, so every later lookup returns null.
        if (formatPropertyBag != null && formatPropertyBag.size() > 0)
        {
            PropertyArrayHelper formatPropertyArray = new PropertyArrayHelper(formatPropertyBag);
            for (int i = 0; i < formatPropertyArray.size(); i++)
            {
                PropertyBag formatProperties = (PropertyBag)formatPropertyArray.get(i);
                if (formatProperties != null)
                {
                    PublicationArtifactFormatName names = new PublicationArtifactFormatName(formatProperties);
                    m_formatIDToProperties.put(names.getFormatID(), names);
                }
            }
        }
    }
    
    public String getLocalizedFormatName(String formatName, Locale locale)
    {
        // The argument is matched against the stored SI_ID keys, not against the default format
        // names.
        PublicationArtifactFormatName publicationArtifactFormatName = (PublicationArtifactFormatName)m_formatIDToProperties.get(formatName);
        if (publicationArtifactFormatName != null)
        {
            PropertyBag localizedFormatNames = publicationArtifactFormatName.getLocalizedFormatNames();
            
            if (localizedFormatNames != null)
            {
                try
                {
                    // Passes the requested locale together with English and the stored default
                    // name to the localized-name bag.
                    return localizedFormatNames.getString(locale, Locale.ENGLISH, publicationArtifactFormatName.getFormatString());
                }
                catch (Exception e)
                {
                    //TODO: Log exception.
                    //We shouldn't interrupt the calling code if there
                    //is a malformed property set for some reason.
                    //We should at least log something.
                    
                    return publicationArtifactFormatName.getFormatString();
                }
            }
        }   
        
        // Reached when the key is unknown or the entry has no localized-name bag, even if a
        // default name was stored.
        return null; 
    }
}
