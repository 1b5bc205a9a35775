package com.dranetor.sdk.occa.infostore;

/**
 * A right explicitly granted or denied to a principal on an object.
 */
public interface IExplicitRight extends IRightBase
{
    RightDescriptor getRightDescriptor();

    /**
     * Only the granted flag can be set; the descriptor stays fixed.
     */
    void setGranted(boolean isGranted);
}
