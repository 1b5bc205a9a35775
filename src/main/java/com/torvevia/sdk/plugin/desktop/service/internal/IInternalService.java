/*
 * Internal view of a service that adds its deployment configuration, whose getter may throw
 * SDKException.
 */
package com.torvevia.sdk.plugin.desktop.service.internal;

import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;

public interface IInternalService extends IService
{
    public IServiceDeploymentConfig getDeploymentConfig() throws SDKException;
}
