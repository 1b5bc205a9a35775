/*
 * Set of included dependencies; addDependency adds one by name and dependency type and returns it.
 */
package com.torvevia.sdk.plugin.desktop.manifest;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

public interface IIncludedDependencies extends ISDKSet
{
    public IIncludedDependency addDependency(String name,int dependencyType) throws SDKException;
}
