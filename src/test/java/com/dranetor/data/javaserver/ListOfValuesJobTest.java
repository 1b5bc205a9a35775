/*
 * Builds a report document in memory, with one string field over table Customer, 1500 saved rows,
 * a logon lacking a password and a parameter lacking a value, saves it as XML to a temporary file
 * and registers it; then drives CRDB_JavaServerImpl in this JVM with the OCAcrlovImpl servant. The
 * holders id, err, batch, more and missing are reused across calls, each call overwriting what the
 * last one left. Sessions run in order: initializationEx for a guest granted rights, its
 * termination, then initialization of an application object that holds the same file.
 */
package com.dranetor.data.javaserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import OCA.OCAcrlov.ErrorInfoHolder;
import OCA.OCAcrlov.SeqOctetHolder;
import OCA.OCAjavaserver.JavaServerErrorInfoHolder;

import com.dranetor.crlovServant.OCAcrlovImpl;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.report.data.Connection;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.Connections;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.Database;
import com.dranetor.sdk.occa.report.data.Field;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.GroupPath;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.RecordBatch;
import com.dranetor.sdk.occa.report.data.RecordBatches;
import com.dranetor.sdk.occa.report.data.Rowset;
import com.dranetor.sdk.occa.report.data.RowsetMetaData;
import com.dranetor.sdk.occa.report.data.Table;
import com.dranetor.sdk.occa.report.data.Tables;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.xml.serialization.IXMLSerializable;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/**
 * The list-of-values servant called through the Java data server: it opens the report attached to
 * an object on the report application server for a user who may view it, names the logons and
 * parameters the report misses, and hands out the report's saved rows batch by batch, at most as
 * many as asked for (1000 unless asked); initialization opens the report of an application object
 * the same way.
 */
public class ListOfValuesJobTest
{
    /**
     * Serializes any object to XML bytes, the form in which createRowsets takes its group paths
     * and row metadata.
     */
    private static byte[] xml(IXMLSerializable o) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new XMLObjectSerializer().save(o, out);
        return out.toByteArray();
    }

    private static void ok(int rc, ErrorInfoHolder err)
    {
        // err.value stays null when the servant set no error, so an empty message is used then;
        // any nonzero code fails the test.
        assertEquals(err.value == null ? "" : err.value.errmsg, 0, rc);
    }

    @Test
    public void rowsOfTheAttachedReportComeInBatches() throws Exception
    {

        Field country = new Field();
        country.setName("Country");
        // The formula names table Customer, the table added to the database below.
        country.setFormulaForm("{Customer.Country}");
        country.setType(FieldValueType.stringField);
        Fields<Field> fields = new Fields<Field>();
        fields.add(country);
        RowsetMetaData metaData = new RowsetMetaData();
        metaData.setDataFields(fields);
        RecordBatch rows = new RecordBatch();
        // Three named rows and 1497 numbered ones make 1500, more than the default cap of 1000, so
        // a cut is visible.
        for (String c : new String[] { "Austria", "Belgium", "Canada" })
            rows.add(Arrays.<Object>asList(c));
        for (int i = 4; i <= 1500; i++)
            rows.add(Arrays.<Object>asList("Country " + i));
        Rowset saved = new Rowset();
        saved.setMetaData(metaData);
        saved.setRecordBatches(new RecordBatches());
        // All 1500 rows sit in one record batch.
        saved.getRecordBatches().add(rows);
        Table table = new Table();
        table.setName("Customer");
        table.setDataFields(fields);
        Database database = new Database();
        database.setTables(new Tables());
        database.getTables().add(table);
        // The logon has a user name but no password, which is why it is later reported as missing.
        ConnectionInfo logon = new ConnectionInfo();
        logon.setUserName("crtest");
        database.setConnections(new Connections());
        database.getConnections().add(new Connection());
        database.getConnections().get(0).setConnectionInfo(logon);
        // Declared with no value, so it is later reported as a missing parameter.
        ParameterField region = new ParameterField();
        region.setName("Region");
        region.setType(FieldValueType.stringField);
        DataDefinition dataDef = new DataDefinition();
        dataDef.setParameterFields(new Fields<Field>());
        dataDef.getParameterFields().add(region);
        ReportDocument doc = new ReportDocument();
        doc.setDataDefinition(dataDef);
        doc.setDatabase(database);
        doc.setSavedData(saved);
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle("Countries");
        doc.setSummaryInfo(summary);
        File file = File.createTempFile("countries", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        // the object with the attached report: a report object added from the file
        StandInLogon.addReport(file, true);
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        // Queries by the name Countries, the title given in the summary; get(0) takes the first
        // match.
        IInfoObject obj = (IInfoObject) infoStore.query("SELECT SI_CUID FROM CI_INFOOBJECTS WHERE SI_NAME='Countries'").get(0);

        // the resources the data server's main loads first
        CRDB_JavaServerImpl.res = java.util.ResourceBundle.getBundle("JavaServerRes");
        File dir = Files.createTempDirectory("javaserver").toFile();
        // The server runs inside this JVM, writing its IOR to a file in a fresh temporary
        // directory.
        CRDB_JavaServerImpl server = new CRDB_JavaServerImpl(new File(dir, "javaserver.ior").getPath(), 3600);
        // Registers the servant class under type crlov, the type every initialization below
        // passes.
        server.initSession(OCAcrlovImpl.class.getName(), "crlov", new JavaServerErrorInfoHolder());
        ErrorInfoHolder err = new ErrorInfoHolder();
        IntHolder id = new IntHolder();
        String token = StandInLogon.security().getLogonToken();
        // for a user who may view the object (the servant, a server acting for him, sets its engine type)
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", StandInLogon.session().getCMSName(), "secEnterprise");
        IInfoObjects granted = infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_CUID='" + obj.getCUID() + "'");
        ((IInfoObject) granted.get(0)).getSecurityInfo2().getExplicitPrincipals().add(guest.getUserInfo().getUserID()).getRights().add(new RightDescriptor(3)).setGranted(true);
        infoStore.commit(granted);
        // Fills id with the session handle that every later call passes.
        ok(server.initializationEx(guest.getLogonTokenMgr().createLogonToken("", 10, 10), obj.getCUID(), "crlov", id, err), err);

        SeqOctetHolder schema = new SeqOctetHolder();
        ok(server.getDbSchema(id.value, schema, err), err);
        // The schema comes back as the XML bytes of a Database.
        Database db = (Database) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(schema.value));
        assertEquals("Customer", db.getTables().getTable(0).getName());

        // the report misses the logon's password and the parameter's value
        SeqOctetHolder missing = new SeqOctetHolder();
        ok(server.getConnectionInfosForMissingInfo(id.value, missing, err), err);
        ConnectionInfos logons = (ConnectionInfos) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(missing.value));
        assertEquals("crtest", logons.get(0).getUserName());
        // The same holder is reused; its bytes now hold the parameter fields.
        ok(server.getParamsForMissingInfo(id.value, missing, err), err);
        Fields params = (Fields) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(missing.value));
        assertEquals("Region", params.getField(0).getName());

        // no cap asked for: the servant's default of 1000 records
        ok(server.createRowsets(id.value, new byte[][] { xml(new GroupPath()) }, xml(metaData), err), err);
        SeqOctetHolder batch = new SeqOctetHolder();
        BooleanHolder more = new BooleanHolder();
        ok(server.getNextRowset(id.value, batch, more, err), err);
        Rowset rowset = (Rowset) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(batch.value));
        RecordBatch first = (RecordBatch) rowset.getRecordBatches().getRecordBatch(0);
        // Of 1500 saved rows only 1000 arrive, the total count reports 1000 rather than 1500, and
        // more is false: the cap cuts the rows off instead of paging through them.
        assertEquals(1000, first.size());
        assertEquals(1000, rowset.getTotalRecordCount());
        assertFalse(more.value);

        // With a cap of 2 the rows come in saved order, so the next createRowsets yields Austria
        // then Belgium.
        ok(server.setMaximumRecords(id.value, 2, err), err);
        ok(server.createRowsets(id.value, new byte[][] { xml(new GroupPath()) }, xml(metaData), err), err);
        ok(server.getNextRowset(id.value, batch, more, err), err);
        rowset = (Rowset) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(batch.value));
        first = (RecordBatch) rowset.getRecordBatches().getRecordBatch(0);
        assertEquals(2, first.size());
        assertEquals(2, rowset.getTotalRecordCount());
        assertEquals(Arrays.asList("Austria"), first.get(0));
        assertEquals(Arrays.asList("Belgium"), first.get(1));
        assertFalse(more.value);

        // Ends this session; id is filled anew by the next initialization.
        ok(server.terminationEx(id.value, err), err);

        // an application object holding the report: initialization opens it, with the default cap
        IInfoObjects apps = infoStore.newInfoObjectCollection();
        ((IInfoObject) apps.add("CrystalEnterprise.WebService")).getFiles().addFile(file);
        infoStore.commit(apps);
        // Uses the token of the StandInLogon session rather than the guest's, and this variant has
        // no error holder, so only its return code is checked.
        assertEquals(0, server.initialization(token, ((IInfoObject) apps.get(0)).getCUID(), "crlov", id));
        ok(server.createRowsets(id.value, new byte[][] { xml(new GroupPath()) }, xml(metaData), err), err);
        ok(server.getNextRowset(id.value, batch, more, err), err);
        rowset = (Rowset) new XMLObjectSerializer().load(new java.io.ByteArrayInputStream(batch.value));
        // Back at 1000, so the cap of 2 set in the ended session does not carry over to the new
        // one.
        assertEquals(1000, rowset.getTotalRecordCount());
    }
}
