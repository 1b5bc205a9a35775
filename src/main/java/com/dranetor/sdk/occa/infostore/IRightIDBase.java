package com.dranetor.sdk.occa.infostore;

/**
 * What identifies a right: its ID, the plug-in that defines it, and whether it is an owner right.
 */
public interface IRightIDBase
{
    int getID();
    /**
     * A right carries both an ID and a base ID.
     */
    int getBaseID();
    String getRightPluginKind();
    int getRightPluginType();
    boolean isOwner();
}
