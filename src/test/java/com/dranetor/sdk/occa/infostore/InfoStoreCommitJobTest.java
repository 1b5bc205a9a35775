package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.sdk.plugin.authentication.ldap.IsecLDAP;
import com.dranetor.sdk.plugin.desktop.common.IReportFormatOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.event.IReportEvent;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportBase;
import com.dranetor.sdk.plugin.desktop.shortcut.IShortcut;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.sdk.plugin.desktop.crconfig.ICRConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Commits through the SDK that the server completes: relation changes kept on both sides, values
 * it fills in, and a schedule that makes an instance.
 */
public class InfoStoreCommitJobTest
{
    private static IInfoStore s_store;

    @BeforeClass
    public static void logon() throws Exception
    {
        s_store = (IInfoStore) StandInLogon.session().getService("InfoStore");
    }

    private static IInfoObjects byID(String table, int id) throws Exception
    {
        return s_store.query("SELECT * FROM " + table + " WHERE SI_ID=" + id);
    }

    @Test
    public void relationChangesReachBothSides() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IUser user = (IUser) objects.add("User");
        user.setTitle("mary");
        IUserGroup group = (IUserGroup) objects.add("UserGroup");
        group.setTitle("Auditors");
        IFolder first = (IFolder) objects.add("Folder");
        first.setTitle("Month end");
        first.setParentID(23);
        IFolder second = (IFolder) objects.add("Folder");
        second.setTitle("Year end");
        second.setParentID(23);
        IReportEvent event = (IReportEvent) objects.add("CrystalEnterprise.ReportEvent");
        event.setTitle("Closed");
        s_store.commit(objects);

        user.getGroups().add(group.getID());
        event.setEventSourceID(first.getID());
        s_store.commit(objects);
        assertEquals(Collections.singleton(user.getID()), ((IUserGroup) StandInLogon.queryBack(s_store, group.getID())).getUsers());
        assertEquals(first.getID(), ((IReportEvent) StandInLogon.queryBack(s_store, event.getID())).getEventSourceID());

        IInfoObjects users = byID("CI_SYSTEMOBJECTS", user.getID());
        ((IUser) users.get(0)).getGroups().remove(group.getID());
        s_store.commit(users);
        IInfoObjects events = byID("CI_SYSTEMOBJECTS", event.getID());
        ((IReportEvent) events.get(0)).setEventSourceID(second.getID());
        s_store.commit(events);
        assertTrue(((IUserGroup) StandInLogon.queryBack(s_store, group.getID())).getUsers().isEmpty());
        assertEquals(second.getID(), ((IReportEvent) StandInLogon.queryBack(s_store, event.getID())).getEventSourceID());
    }

    @Test
    public void scheduleMakesAnInstanceAndKeepsTheReport() throws Exception
    {
        ParameterField year = new ParameterField();
        year.setName("Year");
        year.setType(FieldValueType.numberField);
        Fields fields = new Fields();
        fields.add(year);
        DataDefinition data = new DataDefinition();
        data.setParameterFields(fields);
        ReportDocument doc = new ReportDocument();
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle("Yearly totals");
        doc.setSummaryInfo(summary);
        doc.setDataDefinition(data);
        File file = File.createTempFile("Yearly", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        IReport added = (IReport) s_store.newInfoObjectCollection().add("CrystalEnterprise.Report");
        added.getFiles().addFile(file);
        added.setParentID(23);
        added.setReportAddProcType(IReportBase.CEReportAddProcType.remoteServerCommit);
        added.save();

        IInfoObjects reports = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Yearly totals' AND SI_PARENTID=23");
        IReport report = (IReport) reports.get(0);
        ((IReportParameter) report.getReportParameters().get(0)).getCurrentValues().addSingleValue().setValue("2027");
        report.getReportFormatOptions().setFormat(IReportFormatOptions.CeReportFormat.PDF);
        s_store.schedule(reports);

        IInfoObjects instances = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=" + report.getID());
        assertEquals(1, instances.size());
        IReport instance = (IReport) instances.get(0);
        assertTrue(instance.isInstance());
        IReportParameter prompt = (IReportParameter) instance.getReportParameters().get(0);
        assertEquals("2027", ((IReportParameterSingleValue) prompt.getCurrentValues().get(0)).getValue());
        assertEquals(IReportFormatOptions.CeReportFormat.PDF, instance.getReportFormatOptions().getFormat());
        IReport reportBack = (IReport) StandInLogon.queryBack(s_store, report.getID());
        assertEquals(1, reportBack.getReportParameters().size());
        assertFalse(((IReportParameter) reportBack.getReportParameters().get(0)).isCurrentValueSet());

        // an object that is gone is not scheduled
        IInfoObjects gone = byID("CI_INFOOBJECTS", instance.getID());
        IInfoObjects delete = byID("CI_INFOOBJECTS", instance.getID());
        delete.delete((IInfoObject) delete.get(0));
        s_store.commit(delete);
        try
        {
            s_store.schedule(gone);
            fail("a deleted object was scheduled");
        }
        catch (SDKException expected)
        {
            assertTrue(expected.getMessage(), expected.getMessage().contains("does not exist"));
        }
    }

    @Test
    public void serverFillsInWhatItKeeps() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IFolder outer = (IFolder) objects.add("Folder");
        outer.setTitle("Regions");
        outer.setParentID(23);
        s_store.commit(objects);
        IInfoObjects inner = s_store.newInfoObjectCollection();
        IFolder north = (IFolder) inner.add("Folder");
        north.setTitle("North");
        north.setParentID(outer.getID());
        IShortcut shortcut = (IShortcut) inner.add("Shortcut");
        shortcut.setParentID(23);
        shortcut.setTargetID(outer.getID());
        s_store.commit(inner);
        assertEquals(Arrays.asList("Regions"), Arrays.asList(((IFolder) StandInLogon.queryBack(s_store, north.getID())).getPath()));
        assertEquals(outer.getID(), ((IShortcut) StandInLogon.queryBack(s_store, shortcut.getID())).getTargetID());

        IInfoObjects configs = s_store.query("SELECT * FROM CI_APPOBJECTS WHERE SI_KIND='CRConfig'");
        ICRConfig config = (ICRConfig) configs.get(0);
        config.setSSODrivers(new HashSet<String>(Arrays.asList("crdb_jdbc")));
        config.setApplicationProperties(Collections.singletonMap("export.pdf", "true"));
        s_store.commit(configs);
        ICRConfig configBack = (ICRConfig) s_store.query("SELECT * FROM CI_APPOBJECTS WHERE SI_KIND='CRConfig'").get(0);
        assertEquals(Collections.singleton("crdb_jdbc"), configBack.getSSODrivers());
        assertEquals("export.pdf=true\n", configBack.getJRCConfiguration());

        IsecLDAP ldap = (IsecLDAP) s_store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secLDAP'").get(0);
        assertEquals(IsecLDAP.CeAuthType.BASIC, ldap.getAuthType());
    }
}
