package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;

/**
 * A service deployment configuration whose descriptor can be copied into another one.
 */
public interface ICopyableServiceDeploymentConfig
{
   /**
    * Copies this configuration's deployment descriptor into other.
    */
   void copyTo(IServiceDeploymentConfig other);
}
