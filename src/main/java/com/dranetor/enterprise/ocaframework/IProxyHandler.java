package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

/**
 * Receives the calls of a generated _XxxProxy: the operation as the Method of its Operations
 * interface, the arguments, and the call context.
 */
public interface IProxyHandler
{
    /**
     * One shared, immutable empty map to pass when a call carries no context.
     */
    Map NO_CONTEXT = Collections.EMPTY_MAP;

    Object invoke(Method method, Object[] args, Map context)
        throws Exception;
}
