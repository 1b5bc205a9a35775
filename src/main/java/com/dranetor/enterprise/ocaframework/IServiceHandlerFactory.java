package com.dranetor.enterprise.ocaframework;

/**
 * Creates the IServiceHandler of one service; named in the service's properties file and
 * reached through its static getFactory().
 */
public interface IServiceHandlerFactory
{
    /**
     * Called on the factory that the service's static getFactory() returns.
     */
    IServiceHandler makeHandler();
}
