/*
 * Exposes an audit event's integer ID, default description and per-locale description, each read
 * from the property bag the object holds. assumeProperties handles the ID, the description and the
 * multilingual description bag, then makes the passed bag the backing store.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditEvent;
import com.torvevia.sdk.plugin.desktop.common.internal.IdDescriptionPair;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

public class AuditEvent extends IdDescriptionPair implements ISDKElement,
        IAuditEvent
{
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.auditeventinfo.internal.AuditEvent");

    AuditEvent(PropertyBag bag)
    {
        super(bag);
    }

    public void assumeProperties(IProperties bag)
    {
        this.copyProperty(PropertyIDs.SI_EVENT_ID, bag);
        this.copyProperty(PropertyIDs.SI_DESCRIPTION, bag);
        this.copyProperty(PropertyIDs.SI_ML_DESCRIPTION, bag);
        this.m_bag = (PropertyBag)bag;
    }

    public int getID()
    {
        return this.m_bag.getInt(PropertyIDs.SI_EVENT_ID);
    }

    public String getDescription()
    {
        return this.m_bag.getString(PropertyIDs.SI_DESCRIPTION);
    }

    public String getDescription(Locale locale)
    {
        PropertyBag bag = this.m_bag
                .getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
        // Without a multilingual description bag there is nothing to look up, so null is returned
        // before any locale lookup.
        if (bag == null)
            return null;

        String desc = null;
        try
        {
            desc = bag.getString(locale);
        }
        catch (Exception e)
        {
            // Any failure of the locale lookup is logged and swallowed, leaving desc null, so
            // callers get null both here and when the bag is absent.
            LOG.error("getMLDescription(): missing SI_ML_DESCRIPTION property bag", e);
        }
        return desc;
    }
}
