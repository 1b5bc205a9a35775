package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.common.internal.IConfiguredHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;

/**
 * IConfiguredService
 *
 */
public interface IConfiguredService extends IConfiguredHolder {
    public IServiceDeploymentConfig getDeploymentConfig();

    /**
     * Boxed, so it may be null; getServiceStatusEnum() exposes the same status as a ServiceState.
     */
    public Integer getServiceStatus();

    public ServiceState getServiceStatusEnum();

    /**
     * Takes a primitive int, so it cannot clear the status to null even though the getter is
     * boxed.
     */
    public void setServiceStatus(int iVal);

    /**
     * Enum-typed counterpart of setServiceStatus(int); both set the same status.
     */
    public void setServiceStatusEnum(ServiceState state);

    /**
     * Boxed, so it may be null even though setConfigError takes a primitive int.
     */
    public Integer getConfigError();

    public void setConfigError(int iVal);

    public int getServiceVersion();

    public void setServiceVersion(int iVal);

    public String getType();

    public void setType(String sVal);

    public String getCUID();

    public void setCUID(String sVal);

    /**
     * Checks if service configuration properties are being used.
     *
     * @return true if service configuration properties are being used, otherwise false
     */
    public boolean isUsingServiceConfigProps();

    /**
     * Uses the service configuration properties for this IConfiguredService.
     *
     * @throws SDKException if an error occurs while trying to set default service configuration properties
     */
    public void useServiceConfigProps() throws SDKException;

    /**
     * Resets the value of the service configuration properties referenced by this IConfiguredService.
     *
     * @throws SDKException if an error occurs while trying to set default service configuration properties
     */
    public void resetToServiceConfigProps() throws SDKException;

    /**
     * Has no setter in this interface.
     */
    public int getServiceClass();

}
