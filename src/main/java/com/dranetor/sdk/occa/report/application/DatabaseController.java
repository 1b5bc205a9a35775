package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

import com.dranetor.sdk.occa.infostore.IInfoObject;

/** Reads and changes the data connections of a document. */
public class DatabaseController
{
    private final ReportDocument m_doc;

    DatabaseController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public IDatabase getDatabase()
    {
        // A document without a database gets an empty one here, with empty tables and connections.
        if (m_doc.getDatabase() == null)
        {
            Database db = new Database();
            db.setTables(new Tables());
            db.setConnections(new Connections());
            m_doc.setDatabase(db);
        }
        return m_doc.getDatabase();
    }

    /**
     * The logons of the document's connections. With the option "All" false, only the logons still
     * missing their password. The document holds no OLAP connections, metadata sub-connections or
     * on-demand subreports, so "IncludeOlapConnections", "IncludeMetaDataSubConnections" and
     * "IncludeOndemandSubreport" add none.
     */
    public ConnectionInfos getConnectionInfos(PropertyBag options)
    {
        ConnectionInfos result = new ConnectionInfos();
        Connections connections = getDatabase().getConnections();
        // A database set elsewhere may lack a connections list; this then gives an empty result.
        if (connections == null)
            return result;
        // Null options count as asking for all logons.
        boolean all = options == null || options.getBooleanValue("All");
        for (IConnection c : connections)
        {
            IConnectionInfo info = c.getConnectionInfo();
            // Connections without a logon are skipped; an empty password counts as missing.
            if (info != null && (all || info.getPassword() == null || info.getPassword().isEmpty()))
                result.add(info);
        }
        return result;
    }

    /** Replaces the logons of the connections, in order. */
    public void setConnectionInfos(ConnectionInfos infos)
    {
        Connections connections = getDatabase().getConnections();
        // Extra infos add connections and surplus connections keep their logons, e.g. 2
        // connections and 3 infos replace two and add one.
        for (int i = 0; i < infos.size(); i++)
        {
            if (i < connections.size())
            {
                connections.get(i).setConnectionInfo(infos.get(i));
            }
            else
            {
                Connection c = new Connection();
                c.setConnectionInfo(infos.get(i));
                connections.add(c);
            }
        }
    }

    /** Adds a connection to the enterprise data source that the object describes. */
    public void addDataSource(IInfoObject dataSource) throws ReportSDKException
    {
        ConnectionInfo info = new ConnectionInfo();
        PropertyBag attrs = new PropertyBag();
        try
        {
            // The CUID is the only attribute; the kind stays unknown.
            attrs.put("Info Object Cuid", dataSource.getCUID());
        }
        catch (com.dranetor.sdk.exception.SDKException e)
        {
            // Wrapped so callers see only ReportSDKException.
            throw new ReportSDKException("CRSDK00000853", -2147467259, e.getMessage(), e);
        }
        info.setAttributes(attrs);
        info.setKind(ConnectionInfoKind.unknown);
        Connection c = new Connection();
        c.setConnectionInfo(info);
        getDatabase().getConnections().add(c);
    }
}
