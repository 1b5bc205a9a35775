/*
 * Reads one supported dependency from its property bag: its ID, its relationship direction and a
 * description chosen by locale. Each getter reads the bag on every call.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.federation.ISupportedDependency;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

public class SupportedDependency implements ISupportedDependency
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.federation.internal.SupportedDependency");

    PropertyBag m_bag;
    /**
     * Constructor
     * @param bag
     */
    public SupportedDependency(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * return the Localized description
     */
    public String getDescription(Locale locale) throws SDKException
    {
        // A missing SI_ML_DESCRIPTION sub-bag and a failing localized read both end in
        // PropertyNotFound for that property.
        PropertyBag descBag = m_bag.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
        if (descBag == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
        }
        try
        {
            return descBag.getString(locale);
        }
        catch(Exception e)
        {
            // The cause and its message are logged only if error logging is enabled and are then
            // discarded; execution falls through to the throw below.
            if(LOG.isErrorEnabled())
                LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg="+e.getMessage(), e);
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
    }

    public int getID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }


        /**
     * return the RelationshipDirection
     */
    public int getRelationshipDirection()
    {
        // The raw integer from the bag is returned as is; RequiredDependency reads the same
        // property.
        return m_bag.getInt(PropertyIDs.SI_RELATIONSHIP_DIRECTION);
    }
 }
