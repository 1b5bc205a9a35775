/*
 * One included dependency: a read-only relationship name, and a direction whose setter may refuse
 * a value with SDKException.
 */
package com.torvevia.sdk.plugin.desktop.manifest;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.ISDKElement;

public interface IIncludedDependency extends ISDKElement
{
    public String getRelationshipName();
    public int getRelationshipDirection();
    public void setRelationshipDirection(int dependencyType) throws SDKException;
}
