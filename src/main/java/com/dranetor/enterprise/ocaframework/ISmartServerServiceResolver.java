package com.dranetor.enterprise.ocaframework;

/**
 * Lets a smart server swap in its own IServiceHandler per service name; callers always pass a
 * default, so a result is returned even when nothing is registered.
 */
public interface ISmartServerServiceResolver
{
    /**
     * Returns an IServiceHandler for the given CIS.  Returns the default
     * if no handler has been registered.
     */
    public abstract IServiceHandler getServiceHandler(String serviceName, IServiceHandler defaultService);

}
