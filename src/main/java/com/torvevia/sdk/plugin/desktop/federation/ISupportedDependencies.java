/*
 * A set of supported dependencies that also lists their IDs and returns one by ID.
 */
package com.torvevia.sdk.plugin.desktop.federation;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface ISupportedDependencies extends ISDKSet<ISupportedDependency>
{
    Set<Integer> getIDs();
    ISupportedDependency getSupportedDependency(Integer id);

}
