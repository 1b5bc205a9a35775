/*
 * Holds a report's tables and its connections as two independent lists. Each is null until set and
 * is returned as the same instance that was set.
 */
package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class Database implements IDatabase, IXMLSerializable
{
    private Tables m_tables;
    /**
     * Nothing here links this list to the tables list, so keeping the two consistent is left to
     * callers.
     */
    private Connections m_connections;

    public Tables getTables()
    {
        return m_tables;
    }

    public void setTables(Tables value)
    {
        m_tables = value;
    }

    public Connections getConnections()
    {
        return m_connections;
    }

    public void setConnections(Connections value)
    {
        m_connections = value;
    }

}
