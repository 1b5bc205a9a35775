package com.dranetor.sdk.occa.infostore;

/**
 * A limit explicitly set for a principal on an object.
 */
public interface IExplicitLimit extends ISecurityLimit
{
    /**
     * The object type and scope tell which objects the limit applies to.
     */
    String getObjectType();
    String getScope();
}
