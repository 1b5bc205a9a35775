package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.Method;

/**
 * Wraps the call of a managed service on its stub; handed in through the call context under
 * "INVOCATION_CALLBACK".
 */
public interface IInvocationCallback
{
    /**
     * Declared to throw Throwable, so whatever the wrapped call throws may pass on.
     */
    Object invoke(Method method, Object stub, Object[] params, ServerSpec defEndPoint)
        throws Throwable;
}
