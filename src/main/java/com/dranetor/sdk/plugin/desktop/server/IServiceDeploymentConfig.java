package com.dranetor.sdk.plugin.desktop.server;

import com.dranetor.sdk.properties.IProperties;

/**
 * Interface of ServiceDeploymentConfig.
 */
public interface IServiceDeploymentConfig
{
   IProperties getDeploymentDescriptor();
}
