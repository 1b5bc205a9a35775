package com.dranetor.sdk.plugin.desktop.server;

import com.dranetor.sdk.properties.IProperties;

/**
 * The deployment configuration of a service: its deployment descriptor properties.
 */
public interface IServiceDeploymentConfig
{
   /**
    * The descriptor that ICopyableServiceDeploymentConfig.copyTo writes into.
    */
   IProperties getDeploymentDescriptor();
}
