package com.dranetor.sdk.occa.infostore;

/**
 * A role explicitly assigned to a principal on an object.
 */
public interface IExplicitRole
{
    int getID();

    /**
     * Tells whether the role is inherited rather than assigned directly.
     */
    boolean isInherited();
}
