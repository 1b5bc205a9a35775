package com.torvevia.sdk.plugin.desktop.customrole;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Represents the core information of a custom role.
 * This interface represents the core information common to both custom roles and
 * custom role references.
 */

public interface ICustomRoleBase {

    /** Kind name of the custom role plugin. */
    public static final String KIND = "CustomRole";

    /** ProgID of the custom role plugin. */
    public static final String PROGID = "CrystalEnterprise.CustomRole";
    
    /**
     * Returns an IRoleRights collection of role rights. 
     * 
     * <p>This is effectively the core data that defines the
     * role.
     */
    public IRoleRights getRoleRights();

    /**
     * Returns the intended plugin kinds.
     */
    public Set getIntendedPluginKinds();

    /**
     * Gets the objects that this role is assigned to.
     */
    public Set getAssignedObjects() throws SDKException;
}
