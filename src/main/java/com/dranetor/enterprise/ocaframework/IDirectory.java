package com.dranetor.enterprise.ocaframework;

/**
 * A source of server descriptions: returns the property bags of the servers that match a spec.
 */
public interface IDirectory
{
    /**
     * Lookup failures reach the caller as OCAFrameworkException.
     */
    IPropertyBag[] find(ServerSpec spec, String uri, String queryIDsString, int mode)
        throws OCAFrameworkException;
}
