package com.dranetor.enterprise.ocaframework;

/**
 * Creates the server handler for one server kind.
 */
public interface IServerHandlerFactory
{
    /**
     * Returns the handler for the kind this factory stands for.
     */
    IServerHandler makeHandler();
}
