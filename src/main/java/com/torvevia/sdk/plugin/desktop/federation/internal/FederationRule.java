/*
 * Reads one federation rule from its own property bag: its ID, its rule value and a description
 * chosen by locale. Nothing is cached; each getter reads the bag when it is called.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.federation.IFederationRule;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Federation rule
 */
public class FederationRule implements IFederationRule
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.federation.internal.FederationRule");

    PropertyBag m_bag;
    public FederationRule(PropertyBag bag)
    {
        m_bag = bag;

    }

    public int getID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }

    public int getRule()
    {
       return m_bag.getInt(PropertyIDs.SI_FEDERATION_RULE);
    }

    /**
     * Return a localised description for the rule
     * @param locale
     * @throws SDKException
     */
    public String getDescription(Locale locale) throws SDKException
    {
        // The description is held as a nested multilingual bag; if that bag is absent, the same
        // PropertyNotFound is thrown as when the read below fails.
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
            // A failure reading the localized string is logged only when error logging is on and
            // is then swallowed, so control falls through to the throw below and callers see one
            // exception type for both cases.
            if(LOG.isErrorEnabled())
                LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg="+e.getMessage(), e);
        }
        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
    }

 }
