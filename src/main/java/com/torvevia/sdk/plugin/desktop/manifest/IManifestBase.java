package com.torvevia.sdk.plugin.desktop.manifest;

import com.dranetor.sdk.exception.SDKException;

import java.util.Collection;

public interface IManifestBase
{
   /**
    * PROGID is the plugin's program id; ManifestFactory appends the requested kind to it when
    * reporting an unknown plugin, so changing it changes that error text.
    */
   public static final String PROGID = "CrystalEnterprise.Manifest";
   public static final String KIND   = "Manifest";

   /**
    * Returns the collection of replicable objects included in the manifest.
    */
   Collection getReplicableObjects() throws SDKException;

   /**
    * Returns a list of IIncludedDependency interfaces.
    */
   IIncludedDependencies getIncludedDependencies() throws SDKException;
}
