package com.dranetor.sdk.occa.infostore;

/**
 * A principal (user or group) with its rights, limits and roles on an object.
 */
public interface ISecurityPrincipal
{
    int getID();
    String getName();
    /**
     * Rights, limits and roles are returned as arrays of admin views.
     */
    ISecurityRightAdmin[] getRights();
    ISecurityLimitAdmin[] getLimits();
    ISecurityRoleAdmin[] getRoles();
    boolean isInheritGroups();
    boolean isInheritFolders();
    boolean isInherited();
    boolean isAdvanced();
}
