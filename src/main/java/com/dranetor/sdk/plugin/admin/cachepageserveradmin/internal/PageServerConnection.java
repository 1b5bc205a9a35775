/*
 * Read-only value object holding one page server connection entry, with a server name and a
 * connection count copied from a property bag once at construction.
 */
package com.dranetor.sdk.plugin.admin.cachepageserveradmin.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.IPageServerConnection;

class PageServerConnection
    implements IPageServerConnection
{

    private String m_serverName;
    private int m_nConnects;

    /**
     * Values are copied once here, so later changes to the bag do not affect this object.
     */
    PageServerConnection(PropertyBag bag)
    {
        m_serverName = bag.getString("SvrName");
        m_nConnects = bag.getInt("NumConn");
    }

    public String getServerName()
    {
        return m_serverName;
    }

    public int getConnections()
    {
        return m_nConnects;
    }
}
