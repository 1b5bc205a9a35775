/*
 * A principal's security on one object: its rights, inherited rights, limits, role and advanced
 * inheritance flags, with load and save calls.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IPrincipal;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;

public interface IObjectPrincipal
{
    int getID();
    boolean isInherited();
    void setInherited(boolean value);
    String getName();
    ISecurityRights getRights();
    /**
     * IRole.ADVANCED is the role value for rights that match no predefined role.
     */
    IRole getRole();
    void setRole(IRole role);
    ISecurityRights getInheritedRights();
    boolean isAdvancedInheritGroups();
    void setAdvancedInheritGroups(boolean inherit);
    boolean isAdvancedInheritFolders();
    void setAdvancedInheritFolders(boolean inherit);
    int getAttributesSet();
    ISecurityLimits getLimits();
    /**
     * preloadRights, loadRights and saveRights all take the object ID and a type string, so the
     * caller names the object on each call.
     */
    void preloadRights(ICacheControllerAdmin cacheAdmin, int objectID, String type) throws SDKException;
    /**
     * Unlike those three, this reads from an IPrincipal and takes no object ID.
     */
    void loadExplicitRights(IPrincipal principal) throws SDKException;
    void loadRights(IRightsAdmin rightsAdmin, int objectID, String type) throws SDKException;
    void saveRights(IRightsAdmin rightsAdmin, int objectID, String type) throws SDKException;
}
