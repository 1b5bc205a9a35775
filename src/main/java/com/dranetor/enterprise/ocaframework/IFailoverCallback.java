/*
 * Callback asked whether a managed call may fail over, and told before and after failover, with
 * the call's method, target and arguments.
 */
package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.Method;

public interface IFailoverCallback
{
    boolean isCanFailover(Method method, Object theClass, Object[] args, IManagedService manServ);
    void prepareFailover(Method method, Object theClass, Object[] args, IManagedService manServ);
    void postFailover(Method method, Object theClass, Object[] args, IManagedService manServ);
}
