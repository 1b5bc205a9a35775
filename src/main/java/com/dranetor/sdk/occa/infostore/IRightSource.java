/*
 * Where a right comes from: object and principal IDs, object type, applicable kind, scope, and
 * whether it came through a role or by inheritance.
 */
package com.dranetor.sdk.occa.infostore;

public interface IRightSource
{
    int getObjectID();
    int getPrincipalID();
    String getObjectType();
    String getApplicableKind();
    boolean isFromRole();
    int getSourceRole();
    boolean isInherited();
    String getScope();
}
