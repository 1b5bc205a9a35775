/*
 * A principal's resulting security on an object: its effective rights, limits and roles, and flags
 * for advanced, inherited, folder and group inheritance. importSecurityInfo takes an
 * ISecurityPrincipal as its input.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IEffectivePrincipal
{
    IEffectiveRights getRights();
    IEffectiveLimits getLimits();
    IEffectiveRoles getRoles();
    boolean isAdvanced();
    boolean isInherited();
    void importSecurityInfo(ISecurityPrincipal principal) throws SDKException;
    int getID();
    String getName();
    boolean isInheritFolders();
    boolean isInheritGroups();
}
