package com.dranetor.sdk.plugin.admin.cachepageserveradmin;

/**
 * A read-only pair of values: a server name and its connection count. Neither method throws
 * SDKException.
 */
public interface IPageServerConnection
{
    /**
     * Returns the name of the connected server.
     */
    public String getServerName();

    /**
     * Returns the number of connections of the server.
     */
    public int getConnections();
}
