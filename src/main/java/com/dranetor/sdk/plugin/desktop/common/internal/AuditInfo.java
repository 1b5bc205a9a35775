package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.common.IAuditInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

/**
 * Audit settings read from and written to the wrapped object's properties.
 */
public class AuditInfo implements IAuditInfo
{
    public AuditInfo(IInfoObject object)
    {
        m_object = object;
    }

    public boolean isAuditEnabled() throws SDKException
    {
        return m_object.properties().getBoolean(PropertyIDs.SI_ENABLE_AUDIT);
    }

    public void setAuditEnabled(boolean enabled)
    {
        m_object.properties().setProperty(PropertyIDs.SI_ENABLE_AUDIT, enabled);
    }

    public Set getEnabledEventTypeIDs() throws SDKException
    {
        // A missing enabled-events array is created and attached, so later adds land in the
        // object's properties.
        PropertyBag bag = (PropertyBag) m_object.properties().getProperties(PropertyIDs.SI_ENABLED_AUDIT_EVENTS);

        // Tolerate a missing bag by creating one and attaching it to the object's properties.
        if (bag == null)
            bag = ((PropertyBag) m_object.properties()).addArray(PropertyIDs.SI_ENABLED_AUDIT_EVENTS).getPropertyBag();

        // The supported event set is looked up here, so this call fails with PropertyNotFound when
        // SI_SUPPORTED_AUDIT_EVENTS is absent.
        return new EnabledEventTypes(bag, getSupportedEventTypeIDs());
    }

    public Set getSupportedEventTypeIDs() throws SDKException
    {
        IProperties bag = m_object.properties().getProperties(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS);
        if (bag == null)
            // Missing a required property
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SUPPORTED_AUDIT_EVENTS);

        return new IntegerProps((PropertyBag) bag, true);
    }

    /**
     * Enabled event IDs, limited to the supported set passed in.
     */
    class EnabledEventTypes extends IntegerProps
    {
        /**
         * Wraps the bag holding the enabled event IDs.
         *
         * @param bag The Property that will be used to store properties.
         * @param superSet The super set of enabled events.
         */
        public EnabledEventTypes(PropertyBag bag, Set superSet)
        {
            super(bag);

            m_superSet = superSet;
        }

        /**
         * Adds val to this property array.
         *
         * @param val a value to be added to the property array.
         *
         * @exception SDKRuntimeException.UnexpectedValue val isn't in the super set.
         */
        public boolean add(Object val)
        {
            // An unsupported ID throws rather than returning false, so the stored bag holds only
            // supported events.
            if (!m_superSet.contains(val))
                throw new SDKRuntimeException.UnexpectedValue(PropertyIDs.SI_ENABLED_AUDIT_EVENTS, val.toString());

            return super.add(val);
        }

        private Set m_superSet;
    }

    IInfoObject m_object;
}
