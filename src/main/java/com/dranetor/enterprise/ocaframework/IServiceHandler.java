package com.dranetor.enterprise.ocaframework;

import java.util.Collection;

/**
 * Service-specific help for a smart server handler: whether the service picks its server
 * itself, and the pick.
 */
public interface IServiceHandler
{
    /**
     * When true, this handler's selectServer makes the pick for the service.
     */
    boolean isServiceBasedServerSelection();

    IPropertyBag selectServer(Collection servers);
}
