package com.dranetor.sdk.occa.infostore.internal;

/**
 * A request to load part of an object's security info: 0 the known rights and roles, 1 the
 * explicit principals.
 */
public interface ISecLoadEvent
{
    /**
     * Listeners compare against 0 and 1; the answering update event reports its own getType.
     */
    int getType();
}
