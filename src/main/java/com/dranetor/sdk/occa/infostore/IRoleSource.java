/*
 * Where a role comes from: an object ID, a principal ID and an inherited flag.
 */
package com.dranetor.sdk.occa.infostore;

public interface IRoleSource
{
    int getObjectID();
    int getPrincipalID();
    boolean isInherited();
}
