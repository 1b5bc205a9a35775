package com.torvevia.sdk.plugin.desktop.service;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.common.IInstalledObjects;
import com.torvevia.sdk.plugin.desktop.servicecommon.IServiceCommon;
import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;
import java.util.Set;

/**
 * The service infoobject, with the constants that identify its kind.
 */

public interface IServiceBase extends IServiceCommon
{
    /**
     * TYPEID, KIND and PROGID are three forms of the one service kind, so changing any of them
     * without the other two leaves them out of step.
     */
    public static final int TYPEID = 52;
    /**
     * Kind name of this infoobject, matching PROGID's suffix after the "CrystalEnterprise."
     * prefix.
     */
    public static final String KIND = "Service";
    public static final String PROGID = "CrystalEnterprise.Service";

    /**
     * Adds the configuration properties of this service.
     */
    @Override
    public IConfigProperties addConfigProps();

    /**
     * GetGlobalConfigProps
     * will Gets the Service level configuration parameters, if any
     */
    public IConfigProperties getGlobalConfigProps();

    /**
     * Resets the configuration properties of this service to the service level ones.
     * @throws SDKException
     */
    public void resetToGlobalConfigProps() throws SDKException;

    /**
     * Gets the IDs of the depending services.
     * @return the IDs of the depending services
     * 
     * @throws SDKException
     */
    public Set<Integer> getDependingServices() throws SDKException;

    /**
     * Gets the parent service IDs for a service
     * @return the parent service IDs for a service
     * @throws SDKException
     */
    
    public Set<Integer> getParentService() throws SDKException;
    
    
    /**
     * Returns the IDs of services that depend on this service being available at runtime.  For example, a server might depend on a database service.
     * @return an empty set if there are no dependents of this service.  If this service is depended upon, a set with
     * the object IDs of the dependent services is returned.
     * @throws SDKException
     */
    public Set<Integer> getServicesUsingThisServiceAtRuntime() throws SDKException;
    
    
    /**
     * The set of object IDs of other services that must be configured for this service to function properly at runtime.
     * 
     * @return An empty set is returned if there is no such linked service other than this one.
     * @throws SDKException
     */
    public Set<Integer> getServicesNeededAtRuntime() throws SDKException;
    
    /**
     * Gets the Service Hosts for a Service
     * @return the Service Hosts for a Service
     * @throws SDKException
     */
    public IConfiguredServices getServiceHosts() throws SDKException;

    /**
     * Gets the Service Installations for a Service
     * @return the Service Installations for a Service
     * @throws SDKException
     */
    public IInstalledObjects getServiceInstalls() throws SDKException;

    /**
     * Returns a raw Set, so callers must cast each element themselves, and the element type is not
     * fixed here.
     */
    public Set getContainers() throws SDKException;
     
    /**
     * The version is a plain int with no unit or range stated at this level.
     */
    public int getServiceVersion();
    /**
     * This type string is distinct from KIND, which is a constant. Do not assume the two are
     * equal.
     */
    public String getType();
    /**
     * The description is set for the given locale, so one service can hold a separate description
     * for each locale.
     */
    public void setDescription( String description, Locale l );
    
    
    
    /**
     * 
     * The <code>ServiceClass</code> interface contains the values that represent the <c>ServiceClass</c> CMS schema
     * property.
     * 
     *
     */
    public interface ServiceClass
    {
        /**
         * indicates a fixed number of primary services (one for each named class).
         */
        public final static int PRIMARY = 0;
        /**
         * indicates a fixed number of secondary services (one for each named class).
         */
        public final static int SECONDARY = 1;
        /**
         * indicates one service object supports and, hence, co-locates with a primary service.
         */
        public final static int SOLO_PRIMARY = 2;
        /**
         * indicates a fixed number of support services (one for each named class).
         */
        public final static int SUPPORT = 10;

        /**
         * indicates a fixed number of container support services (one for each named class).
         */
        public final static int CONTAINER_SUPPORT = 11;
    }
    
    
    /**
     * Gets the ID for the service in the cluster file
     * @return the ID for the service in the cluster file
     */
    public String getOCAServiceName();
    
    
    /**
     * The value is expected to be one of the ServiceClass constants. They are not contiguous:
     * SUPPORT is 10 and CONTAINER_SUPPORT is 11, so code must not treat the value as an array
     * index or a dense range.
     */
    public int getServiceClass();
    
    
    /**
     * Gets the descriptions of the service categories
     * 
     * @return the descriptions of the service categories
     */
    public Set getServiceCategories();
    
    
    
    }
