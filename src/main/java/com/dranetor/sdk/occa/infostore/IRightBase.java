package com.dranetor.sdk.occa.infostore;

import java.util.Locale;

/**
 * A right set on an object: the kind of object and scope it applies to, and its state.
 */
public interface IRightBase extends IRightIDBase
{
    String getObjectType();
    String getApplicableKind();
    int getApplicableType();
    String getScope();
    String getDescription(Locale locale);
    boolean isGranted();
    /**
     * Use together with isGranted, since a right can be granted, denied or not specified.
     */
    boolean isSpecified();
}
