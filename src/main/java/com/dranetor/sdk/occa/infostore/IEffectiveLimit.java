package com.dranetor.sdk.occa.infostore;

/**
 * The limit a principal ends up with on an object.
 */
public interface IEffectiveLimit extends ISecurityLimit
{
    /**
     * The object type and scope tell which objects the limit applies to.
     */
    String getObjectType();
    String getScope();
}
