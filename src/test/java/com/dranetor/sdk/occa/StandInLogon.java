package com.dranetor.sdk.occa;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.internal.EnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.data.ConnectionInfoKind;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.Database;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.Table;
import com.dranetor.sdk.occa.report.data.Tables;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportBase;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/**
 * Test helper: an Administrator session, logged on through the SDK to the central management
 * server stand-in of this test JVM (started on first use, as the other SDK tests do).
 */
public final class StandInLogon
{
    /**
     * Shared by every test of the JVM that calls session(); it is never logged off here.
     */
    private static IEnterpriseSession s_session;

    private StandInLogon()
    {
    }

    /**
     * Synchronized so that concurrent first calls make only one session.
     */
    public static synchronized IEnterpriseSession session() throws Exception
    {
        // Only the first call logs on; a test that needs a session of its own calls logon()
        // instead.
        if (s_session == null)
            s_session = logon();
        return s_session;
    }

    /** A new Administrator session of its own. */
    public static IEnterpriseSession logon() throws Exception
    {
        // Called on each logon with the same directory; the returned name is the CMS passed to
        // logon.
        String cms = CmsStandIn.start(new File("target/cms-standin"));
        return CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
    }

    /** The object of that id, read back from the InfoStore. */
    public static IInfoObject queryBack(IInfoStore store, int id) throws Exception
    {
        // Three tables are queried so the object is found whatever its table; anything but exactly
        // one hit fails the test.
        IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + id);
        if (objects.size() != 1)
            throw new AssertionError("object " + id + " found " + objects.size() + " times");
        return (IInfoObject) objects.get(0);
    }

    public static ISecuritySession security() throws Exception
    {
        // The cast requires the shared session to be an EnterpriseSession, which holds the
        // security session.
        return ((EnterpriseSession) session()).getSecuritySession();
    }

    /**
     * A report file: title, author and page width, a "Year" parameter and an Orders table on server "sales"; its
     * subreport "Returns" has a "Reason" parameter and a Returns table on server "crm".
     */
    public static File reportFile(String title) throws Exception
    {
        // The main report: a number parameter "Year" and the table Orders on server "sales".
        ReportDocument doc = report("Year", FieldValueType.numberField, "Orders", "sales");
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle(title);
        summary.setAuthor("Sales office");
        doc.setSummaryInfo(summary);
        PrintOptions print = new PrintOptions();
        print.setPageWidth(12240);
        doc.setPrintOptions(print);
        Map<String, ReportDocument> subreports = new HashMap<String, ReportDocument>();
        subreports.put("Returns", report("Reason", FieldValueType.stringField, "Returns", "crm"));
        doc.setSubreports(subreports);
        // Saved as XML with XMLObjectSerializer under a temporary .rpt name, deleted when the JVM
        // exits.
        File file = File.createTempFile("Sales", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        return file;
    }

    private static ReportDocument report(String parameter, FieldValueType type, String table, String server)
    {
        ParameterField field = new ParameterField();
        field.setName(parameter);
        field.setType(type);
        Fields<IParameterField> fields = new Fields<IParameterField>();
        fields.add(field);
        DataDefinition data = new DataDefinition();
        data.setParameterFields(fields);
        ConnectionInfo connection = new ConnectionInfo();
        connection.setKind(ConnectionInfoKind.SQL);
        connection.setUserName("reader");
        // Each table gets a connection of its own; the database name follows from the server, e.g.
        // "sales" gives "salesdb".
        connection.getAttributes().putStringValue("Server Name", server);
        connection.getAttributes().putStringValue("Database Name", server + "db");
        connection.getAttributes().putStringValue("Database DLL", "crdb_odbc.dll");
        connection.getAttributes().putBooleanValue("Display Custom DB Configuration", true);
        Table t = new Table();
        t.setName(table);
        // The qualified name is "dbo." plus the table, e.g. "dbo.Orders".
        t.setQualifiedName("dbo." + table);
        t.setConnectionInfo(connection);
        Tables tables = new Tables();
        tables.add(t);
        Database database = new Database();
        database.setTables(tables);
        ReportDocument doc = new ReportDocument();
        doc.setDataDefinition(data);
        doc.setDatabase(database);
        return doc;
    }

    /**
     * Adds a report object for the file to the root folder, as a caller does: with server commit,
     * or with the default add type, which refreshes the object's properties from the file before
     * the client commits it.
     */
    public static void addReport(File file, boolean serverCommit) throws Exception
    {
        IInfoStore infoStore = (IInfoStore) session().getService("InfoStore");
        IReport report = (IReport) infoStore.newInfoObjectCollection().add("CrystalEnterprise.Report");
        report.getFiles().addFile(file);
        // 23 is the parent id these tests use for the root folder.
        report.setParentID(23);
        // With server commit the server reads the file; otherwise refreshProperties fills the
        // properties on the client before save.
        if (serverCommit)
            report.setReportAddProcType(IReportBase.CEReportAddProcType.remoteServerCommit);
        else
            report.refreshProperties();
        report.save();
    }
}
