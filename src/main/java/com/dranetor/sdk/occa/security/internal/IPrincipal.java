/*
 * Declares a principal with an int ID and a name, its rights, limits and roles, and inheritance
 * and advanced flags.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;

public interface IPrincipal
{
    /**
     * These setters take the plain ISecurityRight and ISecurityLimit types, while the setters
     * suffixed 2 take the admin types. Only the getters of explicit rights and limits return the
     * plain types.
     */
    void setRights(ISecurityRight[] rights);
    void setLimits(ISecurityLimit[] limits);
    void setRights2(ISecurityRightAdmin[] rights);
    void setLimits2(ISecurityLimitAdmin[] limits);
    void setRoles(ISecurityRoleAdmin[] roles);
    int getID();
    String getName();
    ISecurityRightAdmin[] getRights();
    ISecurityLimitAdmin[] getLimits();
    ISecurityRoleAdmin[] getRoles();
    ISecurityRight[] getExplicitRights();
    ISecurityLimit[] getExplicitLimits();
    boolean isInheritGroups();
    boolean isInheritFolders();
    boolean isInherited();
    void setInherited(boolean inherited);
    boolean isAdvanced();
    void setAdvanced(boolean isAdvanced);
}
