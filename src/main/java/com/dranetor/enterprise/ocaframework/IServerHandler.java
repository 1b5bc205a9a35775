package com.dranetor.enterprise.ocaframework;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps the cached information about the servers of one kind: builds it from a directory,
 * answers queries against it and selects a server for a request.
 */
public interface IServerHandler
{
    void manageCache();

    void invalidateServer(ServerSpec spec);

    void buildServerInfo(ServerSpec spec, String uri, IDirectory directory)
        throws OCAFrameworkException;

    void buildClusterInfo(ServerSpec spec, String uri, IDirectory directory)
        throws OCAFrameworkException;

    /**
     * Takes no directory and throws no checked exception, so it answers from what is already
     * cached.
     */
    Set queryServer(ServerSpec spec, boolean validOnly);

    /**
     * Unlike queryServer, this gets a uri and a directory and may fail with OCAFrameworkException.
     */
    Iterator serversIterator(ServerSpec spec, String uri, IDirectory directory)
        throws OCAFrameworkException;

    Set queryCluster(ServerSpec spec, boolean validOnly);

    IPropertyBag selectServer(Collection servers);

    void clearServerInfo(ServerSpec spec);

    void fillServerSpec(IPropertyBag bag, ServerSpec spec);

    void pingServers();

    String getServerIOR(IPropertyBag server, ServerSpec spec);
}
