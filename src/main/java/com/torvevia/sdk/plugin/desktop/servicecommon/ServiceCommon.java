/*
 * Exposes a service object's config, supported-audit-event and description properties by reading
 * nested bags from the object's property bag and wrapping them. getConfigProps returns null when
 * its bag is absent, while addConfigProps and getSupportedAuditEvents add an empty bag first, so
 * those calls change the object's properties. Descriptions are read per locale, server kind is a
 * plain string property, and message strings go to a helper that receives this object.
 */
package com.torvevia.sdk.plugin.desktop.servicecommon;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.torvevia.sdk.plugin.desktop.common.internal.MessageStringHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;
import java.util.Locale;

/**
 * Repository object that contains common props for service objects
 */
public abstract class ServiceCommon extends AbstractInfoObject implements IServiceCommon
{
    /**
     * Shared by all instances; only getDescription logs, when reading the localized string fails.
     */
    private static final ILogger LOG = LoggerManager.getLogger(ServiceCommon.class);

    /**
     * Returns the SI_CONFIG properties, or null if the object has none.
     */
    public IConfigProperties getConfigProps()
    {
    	// Deal with the ConfigProperties for services
    	PropertyBag bag = (PropertyBag)properties();
    	Object obj = bag.getPropertyBag(PropertyIDs.SI_CONFIG);
    	if(obj == null) { return null; }
    	return new ConfigProperties((PropertyBag)obj);	
    }

    /**
     * Returns the SI_CONFIG properties, adding an empty bag first if the object has none.
     */
    public IConfigProperties addConfigProps()
    {
    	// Deal with the ConfigProperties for services
    	PropertyBag bag = (PropertyBag)properties();
    	Object obj = bag.getPropertyBag(PropertyIDs.SI_CONFIG);

    	// A missing bag is created under the property's name, so a second call finds and wraps the
    	// same bag instead of adding another.
    	if (obj == null)
    	{
    		String name = PropertyIDs.idToName(PropertyIDs.SI_CONFIG);
    		Object node = bag.addItem(name, null, Property.BAG).getPropertyBag();
    		return new ConfigProperties((PropertyBag)node);
    	}
    	return new ConfigProperties((PropertyBag)obj);
    }

    public IIntegerProps getSupportedAuditEvents()
    {
    	PropertyBag bag = (PropertyBag)properties();
    	Object obj = bag.getPropertyBag(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS);
    	// As in addConfigProps, a first call adds an empty bag, so the returned container is never
    	// null.
    	if (obj == null)
    	{
    		obj = bag.addItem(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS, null, Property.BAG).getPropertyBag();
    	}
    	return new IntegerProps((PropertyBag)obj, true);
    }

    public String getDescription(Locale loc) throws SDKException
    {
		// Description is an ML property
		Object obj = properties().getProperties(PropertyIDs.SI_ML_DESCRIPTION);
		// A missing description bag and a failed localized read both end in PropertyNotFound, so
		// callers handle one exception type.
		if (obj == null)
		{
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
		}
		else
		{
            String s = null;
            try
            {
                s = ((PropertyBag)obj).getString(loc);
            }
            catch(Exception ex)
            {
                // The original exception is logged only when error logging is on; the thrown
                // exception names just the property id.
                if (LOG.isErrorEnabled())
                {
                    LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + ex.getMessage(), ex);
                }
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
            }
            return s;			
		}		
    }

    public String getServerKind()
    {
    	return properties().getString(PropertyIDs.SI_SERVER_KIND);
    }

    public String getMessageString(int resourceid, Locale loc, List<String> substrings)
    {
        // The helper receives this object along with the id, locale and substitution list
        // unchanged.
        return MessageStringHelper.getMessageString(this, resourceid, loc, substrings);
    }

}
