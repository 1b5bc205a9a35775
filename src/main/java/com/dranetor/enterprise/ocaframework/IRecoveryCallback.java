/*
 * Callback run to recover a managed call, given its method, target and arguments.
 */
package com.dranetor.enterprise.ocaframework;

import java.lang.reflect.Method;

public interface IRecoveryCallback
{
    void recover(Method method, Object theClass, Object[] args, IManagedService manServ);
}
