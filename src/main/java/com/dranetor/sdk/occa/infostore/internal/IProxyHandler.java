package com.dranetor.sdk.occa.infostore.internal;

import java.lang.reflect.InvocationHandler;

/**
 * The handler of a plug-in's dynamic proxy over an InfoObject; getObject gives the object behind
 * the proxy.
 */
public interface IProxyHandler extends InvocationHandler
{
    /**
     * Lets code that holds only the proxy reach the InfoObject it wraps.
     */
    Object getObject();
}
