/*
 * Holds one process-wide factory that returns a new CacheServerHandler on each makeHandler call;
 * getFactory creates that factory on first use while holding the class lock, so concurrent first
 * callers all get the same instance.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.enterprise.ocaframework.IServerHandler;
import com.dranetor.enterprise.ocaframework.IServerHandlerFactory;

public class CacheServerHandlerFactory implements IServerHandlerFactory
{
    private static IServerHandlerFactory s_singleton = null;

    public static synchronized IServerHandlerFactory getFactory()
    {
        if (s_singleton == null)
        {
            s_singleton = new CacheServerHandlerFactory();
        }
        return s_singleton;
    }
    
    
    /**
     * @return Returns the CacheServerHandler.
     */
    public IServerHandler makeHandler()
    {
        // Each call builds a separate handler instance rather than reusing one.
        return new CacheServerHandler();
    }
    
}
