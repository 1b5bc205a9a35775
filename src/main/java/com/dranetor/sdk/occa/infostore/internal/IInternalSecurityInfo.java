package com.dranetor.sdk.occa.infostore.internal;

/**
 * Marks the security info of one InfoObject; the security classes reach it through the object.
 */
public interface IInternalSecurityInfo
{
}
