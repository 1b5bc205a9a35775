package com.dranetor.sdk.occa.infostore;

/**
 * A role of a principal on an object, as read by an administrator.
 */
public interface ISecurityRoleAdmin extends IExplicitRole, IEffectiveRole, ISecurityInfoAdmin
{
    /**
     * Several of the extended interfaces declare this, and one implementation serves them all.
     */
    int getID();
    int getPrincipalID();
    String getPrincipalName();
}
