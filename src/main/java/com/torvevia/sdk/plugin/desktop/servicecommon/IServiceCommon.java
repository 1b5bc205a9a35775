package com.torvevia.sdk.plugin.desktop.servicecommon;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IIntegerProps;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.List;
import java.util.Locale;

/**
 * Defines properties common to service objects
 */
public interface IServiceCommon extends IInfoObject {

    /**
     * Gets the configuration properties of this object
     *
     * @return the configuration properties, or null if there are none
     */
    public IConfigProperties getConfigProps();

    /**
     * Gets the configuration properties of this object, creating them if there are none
     *
     * @return the configuration properties
     */
    public IConfigProperties addConfigProps();

    /**
     * Get the list of auditing event ids that the service can record, in integer properties container
     */
    public IIntegerProps getSupportedAuditEvents();
    
    /**
     * Gets the description of this object specified by the locale
     * 
     * @param loc The locale value
     * @return The localized description
     * @throws SDKException If the Description property is not found
     */
    @Override
    public String getDescription(Locale loc) throws SDKException;

    /**
     * Retrieves server kind
     * 
     * @return the server kind
     */
    public String getServerKind();

    /**
     * Gets a localized resource string for this service
     * 
     * @param resourceid the id of the resource string
     * @param substrings Substitution strings for variables in the resource
     * @param loc The locale used to retrieve the resource
     * @return The value of the localized resource
     */
    public String getMessageString(int resourceid, Locale loc, List<String> substrings);
}
