/*
 * Wraps a federation info object's property bag and exposes five of its nested sub-bags as typed
 * collections: supported dependencies, required dependencies, federation rules, non-replicable
 * plugin names and relationship import options. Each getter builds its wrapper on the first call
 * from the matching sub-bag, which it gets through getPropertyBag. It then keeps the wrapper in a
 * field and returns that same object on later calls. A missing sub-bag raises PropertyNotFound
 * instead of yielding an empty collection.
 */
package com.torvevia.sdk.plugin.desktop.federation.internal;

import com.torvevia.sdk.plugin.desktop.common.internal.StringProps;
import com.torvevia.sdk.plugin.desktop.federation.IFederation;
import com.torvevia.sdk.plugin.desktop.federation.IFederationRelationshipOption;
import com.torvevia.sdk.plugin.desktop.federation.IFederationRules;
import com.torvevia.sdk.plugin.desktop.federation.IRequiredDependency;
import com.torvevia.sdk.plugin.desktop.federation.ISupportedDependencies;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.ISDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.Map;

/**
 * Exposes all the information about Federation Objects
 */

class Federation extends AbstractInfoObject implements IFederation
{
    /**
     * These fields are filled lazily by the getters below; null means not yet built, and a field
     * stays null if its sub-bag lookup throws.
     */
    ISupportedDependencies m_supportedDeps;
    ISDKSet<IRequiredDependency> m_requiredDeps;
    IFederationRules m_federationRules;
    Collection<String> m_nonReplicablePlugins;
    ISDKSet<IFederationRelationshipOption> m_relnImportModes;
    Map m_stringTable;

    /**
     * return the supported dependencies
     */
    public ISupportedDependencies getSupportedDependencies() throws SDKException
    {

        // The wrapper is built on the first call only; if getPropertyBag throws, nothing is
        // stored, so the next call tries the lookup again.
        if (m_supportedDeps == null)
        {
            PropertyBag supportedBag = getPropertyBag(PropertyIDs.SI_SUPPORTED_DEPENDENCIES);
            m_supportedDeps = new SupportedDependencies(supportedBag);
        }
        return m_supportedDeps;

    }


    /**
     * return the federation rules
     */
    public IFederationRules getFederationRules() throws SDKException
    {
        if (m_federationRules == null)
        {
            // The rules come from the SI_DEFAULT_OBJECTS sub-bag, not from a property named after
            // rules.
            PropertyBag rulesBag = getPropertyBag( PropertyIDs.SI_DEFAULT_OBJECTS);
            m_federationRules = new FederationRules(rulesBag);
        }
        return m_federationRules;
    }


    /**
     * return the required dependencies
     */
    public ISDKSet<IRequiredDependency> getRequiredDependencies() throws SDKException
    {
        if (m_requiredDeps == null)
        {
            PropertyBag bag = getPropertyBag(PropertyIDs.SI_REQUIRED_DEPENDENCIES);
            m_requiredDeps = new RequiredDependencies(bag);
        }
        return m_requiredDeps;
    }


    /**
     * return the non-replicable plugins
     */
    public Collection<String> getNonReplicablePlugins() throws SDKException
    {
        if (m_nonReplicablePlugins == null)
        {
            final PropertyBag bag = getPropertyBag(PropertyIDs.SI_NON_REPLICABLE_PLUGINS);
            // StringProps presents this sub-bag as a Collection of plugin-name strings.
            m_nonReplicablePlugins = new StringProps(bag, false);
        }
        return m_nonReplicablePlugins;
    }

    /**
     * Returns the collection of relationship options
     */
    public ISDKSet<IFederationRelationshipOption> getRelationshipOptions() throws SDKException
    {
        if (m_relnImportModes == null)
        {
            final PropertyBag bag = getPropertyBag(PropertyIDs.SI_RELATIONSHIP_IMPORT_OPTIONS);
            m_relnImportModes = new RelationshipOptions(bag);
        }
        return m_relnImportModes;
    }

    /**
     * Fetches one nested bag from this object's properties by property ID and turns a null result
     * into SDKException.PropertyNotFound naming that ID, so callers never receive a null bag. The
     * cast requires properties() to return a PropertyBag.
     */
    private PropertyBag getPropertyBag(Integer prop) throws SDKException
    {
        final PropertyBag mainBag = (PropertyBag) properties();
        final PropertyBag propBag = mainBag.getPropertyBag(prop);

        if (propBag == null)
        {
            throw new SDKException.PropertyNotFound(prop);
        }
        return propBag;
    }

}
