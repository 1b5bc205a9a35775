package com.dranetor.sdk.occamgr.internal;

import com.dranetor.enterprise.ocaframework.IManagedService;

/**
 * A factory that can also wrap an already resolved service stub at a given address.
 */
public interface IOCCAFactoryEx extends IOCCAFactory
{
    /**
     * Wraps a stub that is already resolved, so neither a session nor a server name is passed.
     */
    Object makeOCCA(IManagedService serviceStub, String address);
}
