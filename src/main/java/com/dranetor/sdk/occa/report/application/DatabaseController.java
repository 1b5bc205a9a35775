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
        if (m_doc.getDatabase() == null)
        {
            Database db = new Database();
            db.setTables(new Tables());
            db.setConnections(new Connections());
            m_doc.setDatabase(db);
        }
        return m_doc.getDatabase();
    }

    /** The logons of the document's connections whose attributes hold all of the filter's entries. */
    public ConnectionInfos getConnectionInfos(PropertyBag filter)
    {
        ConnectionInfos result = new ConnectionInfos();
        for (IConnection c : getDatabase().getConnections())
        {
            IConnectionInfo info = c.getConnectionInfo();
            if (info != null && (filter == null || matches(info.getAttributes(), filter)))
                result.add(info);
        }
        return result;
    }

    private static boolean matches(PropertyBag attrs, PropertyBag filter)
    {
        for (Map.Entry<Object, Object> e : filter.entrySet())
        {
            if (attrs == null || !Objects.equals(attrs.get(e.getKey()), e.getValue()))
                return false;
        }
        return true;
    }

    /** Replaces the logons of the connections, in order. */
    public void setConnectionInfos(ConnectionInfos infos)
    {
        Connections connections = getDatabase().getConnections();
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
            attrs.put("Info Object Cuid", dataSource.getCUID());
        }
        catch (com.dranetor.sdk.exception.SDKException e)
        {
            throw new ReportSDKException("CRSDK00000853", -2147467259, e.getMessage(), e);
        }
        info.setAttributes(attrs);
        info.setKind(ConnectionInfoKind.unknown);
        Connection c = new Connection();
        c.setConnectionInfo(info);
        getDatabase().getConnections().add(c);
    }
}
