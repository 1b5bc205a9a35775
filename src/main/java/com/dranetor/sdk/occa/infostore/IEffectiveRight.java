package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * The right a principal ends up with on an object, after inheritance.
 */
public interface IEffectiveRight extends IRightBase
{
    boolean isImplicitGranted();
    boolean isInherited();
    /**
     * A raw list of the sources behind an implicitly granted right.
     */
    List getImplicitSources();
}
