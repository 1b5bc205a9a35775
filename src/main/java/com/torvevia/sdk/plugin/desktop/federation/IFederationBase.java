package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

import java.util.Collection;

/**
 * Methods common to the IFederation object
 */
public interface IFederationBase
{
    String KIND = "Federation";//$NON-NLS-1$
    /**
     * Evaluates to "CrystalEnterprise.Federation", so any change to KIND also changes the progID.
     */
    String PROGID = "CrystalEnterprise." + KIND;//$NON-NLS-1$

    /**
     * return the supported dependencies
     */
    ISupportedDependencies getSupportedDependencies() throws SDKException;

    /**
     * return the required dependencies
     */
    ISDKSet<IRequiredDependency> getRequiredDependencies() throws SDKException;

    /**
     * return the federation rules
     */
    IFederationRules getFederationRules() throws SDKException;

    /**
     * return the non-replicable plugins
     */
    Collection<String> getNonReplicablePlugins() throws SDKException;
    
    /**
     * return the collection of relationship options
     */
    ISDKSet<IFederationRelationshipOption> getRelationshipOptions() throws SDKException;

}
