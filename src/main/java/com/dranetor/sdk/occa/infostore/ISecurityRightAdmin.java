package com.dranetor.sdk.occa.infostore;

import java.util.List;

/**
 * A right of a principal on an object, as read by an administrator.
 */
public interface ISecurityRightAdmin extends IExplicitRight, IEffectiveRight, ISecurityInfoAdmin
{
    /**
     * Several of the extended interfaces declare this, and one implementation serves them all.
     */
    int getID();
    RightDescriptor getRightDescriptor();
    String getScope();
    List getSources();
    boolean isGranted();
}
