/*
 * Models a service category as an info object that can be read and updated but not created.
 * prepareCommit rejects any new category, and getInfoObjectEventListener wraps the default
 * listener for event type 2 only. getDescription reads the locale's string from SI_ML_DESCRIPTION,
 * and getMembers lazily builds a relatives set over SI_MEMBER_SERVICES and caches it.
 */
package com.torvevia.sdk.plugin.desktop.servicecategory.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.servicecategory.IServiceCategory;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;
import java.util.Set;

public class ServiceCategory extends AbstractInfoObject implements IServiceCategory {

    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.servicecategory.internal.ServiceCategory");

    /**
     * Cache for getMembers: null until its first call, then the same set for this object's
     * lifetime.
     */
    private Set m_members = null;
    
    public ServiceCategory() {
        super();
    }

    /**
     * Throw an exception to prevent from creating new Service Categories.
     */
    protected void prepareCommit() throws SDKException {
        // Existing categories pass with no further checks; new ones fail with PluginInitialization
        // naming PROGID.
        if (this.isNew()) {
            throw new SDKException.PluginInitialization(PROGID);
        }
    }

    public IInfoObjectEventListener getInfoObjectEventListener(int eventType) {
        // Held in a final local so the anonymous wrapper can capture it.
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(eventType);
        IInfoObjectEventListener l = superListener;
        if (eventType == 2) {
            // Wrap the default listener; the wrapper handles no events itself
            l = new AbstractInfoObjectEventListener() {
                protected IInfoObjectEventListener getSuperEventListener() {
                    return superListener;
                }

                protected void processEvent(IInfoObjectEvent infoObjectEvent) throws SDKException {}
            };
        }
        // Any other event type gets the default listener as is.
        return l;
    }

    /**
        Gets the localized category description.
        @param locale the desired locale
        @return the value if found, otherwise null
        @exception SDKException.PropertyNotFound
     */
    public String getDescription(Locale locale) throws SDKException {
        Property property = (Property)this.getProperty(PropertyIDs.SI_ML_DESCRIPTION);
        // Null results when the property is absent, is not a container or has no bag; only a
        // failure while reading the string raises PropertyNotFound.
        if (property != null && property.isContainer()) {
            PropertyBag propertyBag = property.getPropertyBag();
            if (propertyBag != null) {
                try {
                    return propertyBag.getString(locale);
                } catch (Exception e) {
                    if(LOG.isErrorEnabled())
                    {
                     LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + e.getMessage(), e);
                    }
                    // The caught exception is logged but not passed to the thrown one, so callers
                    // see only the property ID.
                    throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
                }
            }
        }
        return null;
    }

    /**
     * A set of all available services. These abstract services may be hosted by more than one instance of a SERVER_SERVICE.
     */
    public Set getMembers() throws SDKException {
        if (m_members == null) {
            // isNew() is read only on this first call, so the set keeps the new-object flag the
            // category had when members were first requested.
            m_members = new ObjectRelatives();
            ((ObjectRelatives) m_members).initialize(PropertyIDs.SI_MEMBER_SERVICES, properties(), false, isNew());
        }
        return m_members;
    }
}
