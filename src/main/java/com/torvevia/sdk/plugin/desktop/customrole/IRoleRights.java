/*
 * Declares a set of role rights keyed by right descriptor. Adding a right also records whether it
 * is permitted, and lookup and removal each take a descriptor and may throw SDKException.
 */
package com.torvevia.sdk.plugin.desktop.customrole;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.properties.ISDKSet;

public interface IRoleRights extends ISDKSet<IRoleRight> {

    public IRoleRight addRoleRight(RightDescriptor descriptor, 
                                    boolean isPermitted)
        throws SDKException;

    public IRoleRight getRoleRight(RightDescriptor descriptor)
        throws SDKException;

    public boolean removeRoleRight(RightDescriptor descriptor)
        throws SDKException;

}
