package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.common.internal.IConfiguredHolder;
import com.dranetor.sdk.exception.SDKException;

/**
 * IConfiguredContainer adds methods which are specific for a Service Container
 */
public interface IConfiguredContainer extends IConfiguredHolder {

    /**
     * Checks if container configuration properties are being used.
     *
     * @return true if container configuration properties are being used, otherwise false
     */
    public boolean isUsingContainerConfigProps();

    /**
     * Uses the container configuration properties for this IConfiguredContainer.
     *
     * @throws SDKException if an error occurs while trying to set default container configuration properties
     */
    public void useContainerConfigProps() throws SDKException;

    /**
     * Resets the value of the container configuration properties referenced by this IConfiguredContainer.
     *
     * @throws SDKException if an error occurs while trying to set default container configuration properties
     */
    public void resetToContainerConfigProps() throws SDKException;

}
