package com.dranetor.enterprise.ocaframework;

/**
 * Gives access to the underlying stub.
 */
public interface IManagedServiceHelper{
    /**
     * May expose the raw stub that calls go through.
     */
    Object getStub();
}
