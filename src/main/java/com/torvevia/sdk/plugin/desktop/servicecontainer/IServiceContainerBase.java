package com.torvevia.sdk.plugin.desktop.servicecontainer;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredContainers;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.servicecommon.IServiceCommon;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Defines methods common to service container objects
 */
public interface IServiceContainerBase extends IServiceCommon
{
    /**
     *  The fixed type id of the service container object
     */
    public static final int TYPEID = 55;
    /**
     * These constants are fixed identifiers for the service container type and are meant to match
     * objects already stored under them, so changing them breaks lookups of existing objects.
     */
    public static final String KIND = "ServiceContainer";
    /**
     * The PROGID carries the CrystalEnterprise prefix while KIND is the bare name, so the two are
     * not interchangeable when matching objects.
     */
    public static final String PROGID = "CrystalEnterprise.ServiceContainer";

    /**
     * Gets the configuration properties of this object, creating them if there are none
     */
    @Override
    public IConfigProperties addConfigProps();

    /**
     * Returns the services of this container
     * 
     * @return a <code>Set<Integer></code> representing the services
     * @throws SDKException
     */
    public Set<Integer> getServices() throws SDKException;

    /**
     * Retrieves the physical servers installed on this service container
     * 
     * @return an {@link IConfiguredContainers} object containing all the physical servers
     * @throws SDKException
     */
    public IConfiguredContainers getContainerInstances() throws SDKException;

    /**
     * Retrieves the physical servers installed on this service container
     * 
     * @return an {@link IInstalledObjects} object containing all the physical servers
     * @throws SDKException
     */
    public IInstalledObjects getContainerInstalls() throws SDKException;

    /**
     * Sets server kind
     */
    public void setServerKind(String kind);

    /**
     * Gets the server abbreviation
     * 
     * @return the abbreviation of this server
     */
    public String getServerAbbreviation();

    /**
      * Sets the abbreviation for a server
      */
    public void setServerAbbreviation(String abbr);

    /**
     * Returns a number for the maximum number of service processes that can be handled by this container
     *
     * @return the maximum service count
     */
    public int getMaxServiceCount();
}
