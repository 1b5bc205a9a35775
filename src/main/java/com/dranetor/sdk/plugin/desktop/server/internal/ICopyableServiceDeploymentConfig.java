package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;

/**
 * Interface of ServiceDeploymentConfig.
 */
public interface ICopyableServiceDeploymentConfig
{
   void copyTo(IServiceDeploymentConfig other);
}
