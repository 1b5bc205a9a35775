/*
 * Reads a right's ID, kind, scope and applicable object type, and reads or sets whether it is
 * granted.
 */
package com.dranetor.sdk.occa.infostore.internal;

public interface IPluginNotFoundRight
{
    public abstract int getID();

    public abstract java.lang.Object getKind();

    public abstract boolean isOwner();

    public abstract java.lang.String getScope();

    public abstract java.lang.Object getApplicableObjectType();

    public abstract void setGranted(boolean granted);

    public abstract boolean isGranted();
}
