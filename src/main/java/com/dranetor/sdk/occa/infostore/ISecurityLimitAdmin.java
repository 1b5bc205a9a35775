package com.dranetor.sdk.occa.infostore;

/**
 * A limit of a principal on an object, as read by an administrator.
 */
public interface ISecurityLimitAdmin extends IExplicitLimit, IEffectiveLimit, ISecurityInfoAdmin
{
    /**
     * getID and getValue also come in through both IExplicitLimit and IEffectiveLimit.
     */
    int getID();
    int getValue();
}
