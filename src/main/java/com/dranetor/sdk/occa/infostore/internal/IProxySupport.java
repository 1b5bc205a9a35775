package com.dranetor.sdk.occa.infostore.internal;

/**
 * An object whose plug-in gives a typed proxy of itself.
 */
public interface IProxySupport
{
    /**
     * Returns the proxy for this object rather than the object itself.
     */
    Object getProxy();
}
