/*
 * Finds a server handler by cookie, given another handler, and collects all handlers into a
 * supplied collection.
 */
package com.dranetor.enterprise.ocaframework;

import java.util.Collection;

public interface IServerHandlerResolver
{
    IServerHandler getServerHandler( String cookie, IServerHandler who_i_m );

    void getAllHandlers( Collection<IServerHandler> collection );
}
