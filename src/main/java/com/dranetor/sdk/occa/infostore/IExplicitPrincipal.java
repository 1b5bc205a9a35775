/*
 * One principal's explicit security on an object: editable rights, limits and roles, plus group
 * and folder inheritance flags and a dirty state.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;

public interface IExplicitPrincipal
{
    IExplicitRights getRights();
    IExplicitLimits getLimits();
    IExplicitRoles getRoles();
    void setInheritGroups(boolean b);
    void setInheritFolders(boolean b);
    void importSecurityInfo(ISecurityPrincipal i_principal) throws SDKException;
    /**
     * Takes the rights admin to write through and the int ID of the object whose rights are saved.
     */
    void saveRights(ISecRightsAdmin i_rightsAdmin, int i_objID) throws SDKException;
    boolean isDirty();
    boolean isInheritGroups();
    boolean isInheritFolders();
}
