package com.dranetor.sdk.occa.infostore;

/**
 * The security information of one principal on an object, as read by an administrator.
 */
public interface ISecurityInfoAdmin
{
    int getPrincipalID();
    String getPrincipalName();
    /**
     * Tells whether this entry was inherited rather than set on the object.
     */
    boolean isInherited();
}
