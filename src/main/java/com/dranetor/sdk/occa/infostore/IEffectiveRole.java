package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * A role that a principal holds on an object, directly or inherited.
 */
public interface IEffectiveRole
{
    int getID();

    /**
     * A raw list of where the role comes from.
     */
    List getSources();

    boolean isInherited();
}
