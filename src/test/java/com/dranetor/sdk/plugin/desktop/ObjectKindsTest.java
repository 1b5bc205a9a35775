/*
 * Creates InfoStore objects of many plug-in kinds, sets properties specific to each kind, commits
 * them through the InfoStore service and reads each one back by ID to check that the properties
 * survived. One session and store are opened in logon before any test runs and closed in logoff
 * after all of them, and every test shares them. Each test goes through two helpers: add creates
 * and titles an object, and back reloads it and checks it. Calendar run-day logic is also checked
 * in memory without a commit. One test builds a report file whose parameters must turn up as
 * prompts after the report is saved.
 */
package com.dranetor.sdk.plugin.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.sdk.plugin.desktop.calendar.IBusinessCalendarDay;
import com.dranetor.sdk.plugin.desktop.calendar.ICalendar;
import com.dranetor.sdk.plugin.desktop.common.IExcelDataOnlyFormat;
import com.dranetor.sdk.plugin.desktop.common.IPDFFormat;
import com.dranetor.sdk.plugin.desktop.common.IReportFormatOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.event.IFileEvent;
import com.dranetor.sdk.plugin.desktop.event.IScheduleEvent;
import com.dranetor.sdk.plugin.desktop.event.IUserEvent;
import com.dranetor.sdk.plugin.desktop.excel.IExcel;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.plugin.desktop.pdf.IPDF;
import com.dranetor.sdk.plugin.desktop.program.IJavaProgram;
import com.dranetor.sdk.plugin.desktop.program.IProgram;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportBase;
import com.dranetor.sdk.plugin.desktop.servergroup.IServerGroup;
import com.dranetor.sdk.plugin.desktop.txt.ITxt;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.sdk.plugin.desktop.word.IWord;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.xml.serialization.XMLObjectSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The object kinds of this tree, each made by its plug-in (through the plug-in manager) as a new
 * InfoStore object, its settings set, committed to the CMS stand-in, queried back and read equal.
 */
public class ObjectKindsTest
{
    /**
     * Static, so that the single logon in logon() serves every test method; it is set before any
     * test runs and is also read by back().
     */
    private static IEnterpriseSession s_session;
    private static IInfoStore s_store;

    /**
     * Runs once before all tests; the store is fetched from the session by the service name
     * "InfoStore" and cast, so every test works against the same store.
     */
    @BeforeClass
    public static void logon() throws Exception
    {
        s_session = StandInLogon.logon();
        s_store = (IInfoStore) s_session.getService("InfoStore");
    }

    /**
     * Runs once after all tests and ends the session they shared; objects committed by the tests
     * are left as they are.
     */
    @AfterClass
    public static void logoff() throws Exception
    {
        s_session.logoff();
    }

    /**
     * The kind string passed to the collection picks which plug-in builds the object, so the
     * caller's cast to a matching interface depends on that string. The object only reaches the
     * store when the collection it was added to is committed.
     */
    private static IInfoObject add(IInfoObjects objects, String kind, String title) throws Exception
    {
        IInfoObject object = objects.add(kind);
        object.setTitle(title);
        return object;
    }

    /**
     * Reloads by ID through StandInLogon.queryBack, so the object must already be committed and
     * carry its stored ID. Comparing classes checks that the reloaded object was built by the same
     * plug-in as the original, and the reloaded copy is returned for the checks specific to each
     * kind.
     */
    private static IInfoObject back(IInfoObject object) throws Exception
    {
        IInfoObject read = StandInLogon.queryBack(s_store, object.getID());
        assertEquals(object.getTitle(), read.getTitle());
        assertEquals(object.getClass(), read.getClass());
        return read;
    }

    @Test
    public void principalsAndFolders() throws Exception
    {
        // One collection holds all four objects, so a single commit stores them together.
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IFolder folder = (IFolder) add(objects, "Folder", "Sales");
        folder.setDescription("regional sales");
        IUser user = (IUser) add(objects, "User", "jdoe");
        user.setFullName("Jane Doe");
        user.setEmailAddress("jdoe@example.com");
        IUserGroup group = (IUserGroup) add(objects, "UserGroup", "Analysts");
        group.setDescription("analysts");
        IServerGroup servers = (IServerGroup) add(objects, "ServerGroup", "Night servers");
        servers.setExclusive(true);
        // After this commit each object has the ID that back() queries by.
        s_store.commit(objects);

        // Each check reads from the reloaded copy, not the object in hand, so a property that is
        // not persisted fails here.
        assertEquals("regional sales", back(folder).getDescription());
        IUser userBack = (IUser) back(user);
        assertEquals("Jane Doe", userBack.getFullName());
        assertEquals("jdoe@example.com", userBack.getEmailAddress());
        assertEquals("analysts", back(group).getDescription());
        assertTrue(((IServerGroup) back(servers)).isExclusive());

        // membership, committed from the user's side
        user.getGroups().add(new Integer(group.getID()));
        // The same collection is committed again after the user's group list changed, and the next
        // line reloads the user to see that change.
        s_store.commit(objects);
        // Group membership is held as boxed group IDs, so contains compares an Integer made from
        // the group's ID by value.
        assertTrue(((IUser) back(user)).getGroups().contains(new Integer(group.getID())));
    }

    @Test
    public void calendarsAndEvents() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        // Start and end are the same day, so this range holds exactly one run day; months are
        // zero-based, as the next test's comment shows for its remove call.
        ICalendar calendar = (ICalendar) add(objects, "Calendar", "Month ends");
        calendar.getDays().add(31, 0, 2027, 31, 0, 2027, -1, -1, -1);
        // Each event kind is created through its interface's SPECIFIC_KIND constant rather than a
        // literal kind string.
        IUserEvent userEvent = (IUserEvent) add(objects, IUserEvent.SPECIFIC_KIND, "Data loaded");
        IFileEvent fileEvent = (IFileEvent) add(objects, IFileEvent.SPECIFIC_KIND, "Feed arrived");
        fileEvent.setFileName("/data/feed.csv");
        fileEvent.setServerFriendlyName("events.example");
        IScheduleEvent scheduleEvent = (IScheduleEvent) add(objects, IScheduleEvent.SPECIFIC_KIND, "Load failed");
        // The dependency type is the one property set on the schedule event, and it is checked
        // after reload at the end of the test.
        scheduleEvent.setDependencyType(IScheduleEvent.FAILURE);
        s_store.commit(objects);

        ICalendar calendarBack = (ICalendar) back(calendar);
        // The added day is a run day and the day before it is not, which shows that the single-day
        // range did not widen.
        assertTrue(calendarBack.isRunDay(31, 0, 2027));
        assertFalse(calendarBack.isRunDay(30, 0, 2027));
        // Element 0 is the only range added to this calendar, so its start year must match the
        // year passed to add.
        IBusinessCalendarDay day = (IBusinessCalendarDay) calendarBack.getDays().get(0);
        assertEquals(2027, day.getStartYear());
        // Each event kind reads back its own event type value, so a reload that lost the kind
        // would show up here as well as in back()'s class check.
        assertEquals(0, ((IUserEvent) back(userEvent)).getEventType());
        IFileEvent fileBack = (IFileEvent) back(fileEvent);
        assertEquals(1, fileBack.getEventType());
        assertEquals("/data/feed.csv", fileBack.getFileName());
        assertEquals("events.example", fileBack.getServerFriendlyName());
        IScheduleEvent scheduleBack = (IScheduleEvent) back(scheduleEvent);
        assertEquals(2, scheduleBack.getEventType());
        assertEquals(IScheduleEvent.FAILURE, scheduleBack.getDependencyType());
    }

    @Test
    public void daysRemovedFromAMonthlyCalendarKeepTheOtherRunDays() throws Exception
    {
        // This collection is never committed, so the test works only on the calendar in memory and
        // isRunDay is answered without the store.
        ICalendar calendar = (ICalendar) add(s_store.newInfoObjectCollection(), "Calendar", "Mid-month");
        // the 10th to the 20th of every month, less 15 January to 5 February
        calendar.getDays().add(10, -1, 2027, 20, -1, 2027, -1, -1, -1);
        // The removed span crosses a month boundary, so it cuts into the monthly ranges of two
        // consecutive months.
        calendar.remove(15, 0, 2027, 5, 1, 2027);
        // The day before the removed span stays a run day and the span's first day does not. The
        // 10th of the next month lies after the span's end, and the 10th of the month after that
        // lies outside it, so both still run.
        assertTrue(calendar.isRunDay(14, 0, 2027));
        assertFalse(calendar.isRunDay(15, 0, 2027));
        assertTrue(calendar.isRunDay(10, 1, 2027));
        assertTrue(calendar.isRunDay(10, 2, 2027));
    }

    @Test
    public void programs() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        // The program type must be set before getProgramInterface, because the test casts the
        // returned interface to IJavaProgram for a JAVA program.
        IProgram program = (IProgram) add(objects, IProgram.KIND, "Export");
        program.setProgramType(IProgram.CeProgramType.JAVA);
        IJavaProgram java = (IJavaProgram) program.getProgramInterface();
        // Main class and arguments are stored through the type-specific interface rather than on
        // the program object, and they are read back the same way below.
        java.setMainClass("com.example.Export");
        java.setArgs("--all");
        s_store.commit(objects);

        IProgram programBack = (IProgram) back(program);
        assertEquals(IProgram.CeProgramType.JAVA, programBack.getProgramType());
        // The reloaded program hands out its Java interface again because its type came back as
        // JAVA, as checked on the line above.
        IJavaProgram javaBack = (IJavaProgram) programBack.getProgramInterface();
        assertEquals("com.example.Export", javaBack.getMainClass());
        assertEquals("--all", javaBack.getArgs());
    }

    @Test
    public void documentsAndReports() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        // The four document kinds get no settings; each is checked only for the MIME type its
        // plug-in reports after reload.
        ITxt txt = (ITxt) add(objects, "Txt", "notes.txt");
        IPDF pdf = (IPDF) add(objects, "Pdf", "invoice.pdf");
        IExcel excel = (IExcel) add(objects, "Excel", "budget.xls");
        IWord word = (IWord) add(objects, "Word", "letter.doc");
        IReport report = (IReport) add(objects, "CrystalReport", "Sales by region");
        IReportFormatOptions formats = report.getReportFormatOptions();
        // The format must be chosen before getFormatInterface, because the next line casts the
        // interface it returns to the type for this format; the same format number is asserted
        // after reload.
        formats.setFormat(9);
        IExcelDataOnlyFormat dataOnly = (IExcelDataOnlyFormat) formats.getFormatInterface();
        dataOnly.setConstColWidth(36.0);
        dataOnly.setShowGroupOutlines(true);
        // A single commit stores the four documents and the report together.
        s_store.commit(objects);

        assertEquals("text/plain", ((ITxt) back(txt)).getMimeType());
        assertEquals("application/pdf", ((IPDF) back(pdf)).getMimeType());
        assertEquals("application/vnd.ms-excel", ((IExcel) back(excel)).getMimeType());
        assertEquals("application/msword", ((IWord) back(word)).getMimeType());
        IReportFormatOptions formatsBack = ((IReport) back(report)).getReportFormatOptions();
        assertEquals(9, formatsBack.getFormat());
        IExcelDataOnlyFormat dataOnlyBack = (IExcelDataOnlyFormat) formatsBack.getFormatInterface();
        // A delta of 0.0 demands that the exact column width comes back.
        assertEquals(36.0, dataOnlyBack.getConstColWidth(), 0.0);
        assertTrue(dataOnlyBack.isShowGroupOutlines());
    }

    @Test
    public void reportAddedWithParameters() throws Exception
    {
        // Builds a report document in memory whose data definition carries two parameter fields,
        // saves it as a file and adds that file to a new report object.
        Fields fields = new Fields();
        // Each row pairs a parameter name with its value type; the row order is the order the
        // prompts are expected in at the end, Year first and Region second.
        for (Object[] parameter : new Object[][] { { "Year", FieldValueType.numberField }, { "Region", FieldValueType.stringField } })
        {
            ParameterField field = new ParameterField();
            field.setName((String) parameter[0]);
            field.setType((FieldValueType) parameter[1]);
            fields.add(field);
        }
        DataDefinition data = new DataDefinition();
        data.setParameterFields(fields);
        ReportDocument doc = new ReportDocument();
        SummaryInfo summary = new SummaryInfo();
        // The query below finds the added report by this summary title, since no title is set on
        // the report object itself.
        summary.setTitle("Sales by year");
        doc.setSummaryInfo(summary);
        doc.setDataDefinition(data);
        // A temp file marked deleteOnExit is removed only when the JVM ends, so it stays in place
        // for the save below.
        File file = File.createTempFile("Sales", ".rpt");
        file.deleteOnExit();
        // Try-with-resources closes the stream before the file is attached, so the file is
        // complete when addFile reads it.
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        // This report's collection is never committed; report.save() stores it instead, and the
        // add proc type set below is in force for that save.
        IReport report = (IReport) s_store.newInfoObjectCollection().add("CrystalEnterprise.Report");
        report.getFiles().addFile(file);
        // The same parent ID appears in the query below, where it narrows the match together with
        // the summary title.
        report.setParentID(23);
        report.setReportAddProcType(IReportBase.CEReportAddProcType.remoteServerCommit);
        report.save();

        // the report application server wrote the file's parameters as the report's prompts
        IInfoObjects added = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Sales by year' AND SI_PARENTID=23");
        // The query returns a collection, and its first entry is taken as the added report, which
        // assumes that the name and parent match a single object.
        IReport addedReport = (IReport) added.get(0);
        List parameters = addedReport.getReportParameters();
        // Two prompts mean that both parameter fields in the saved file became report parameters.
        assertEquals(2, parameters.size());
        IReportParameter year = (IReportParameter) parameters.get(0);
        IReportParameter region = (IReportParameter) parameters.get(1);
        assertEquals("Year", year.getParameterName());
        assertEquals(FieldValueType.numberField, year.getParameterField().getType());
        assertEquals("Region", region.getParameterName());
        assertEquals(FieldValueType.stringField, region.getParameterField().getType());
        // A freshly added report has no current value set, so the values below are the first ones.
        assertFalse(year.isCurrentValueSet());
        // Each parameter gets one single value through addSingleValue, and that value is read back
        // below as element 0 of its current values.
        year.getCurrentValues().addSingleValue().setValue("2027");
        region.getCurrentValues().addSingleValue().setValue("North");
        // The format is switched to PDF before getFormatInterface, so the cast to IPDFFormat on
        // the next line holds.
        addedReport.getReportFormatOptions().setFormat(IReportFormatOptions.CeReportFormat.PDF);
        ((IPDFFormat) addedReport.getReportFormatOptions().getFormatInterface()).setCreateBookmarksFromGroupTree(true);
        // The queried collection is the one committed, so the changed parameters and format are
        // written to the report the query found.
        s_store.commit(added);

        // back() reloads the report by the ID the query gave it and checks its title and class
        // before the values are compared.
        IReport reportBack = (IReport) back(addedReport);
        List parametersBack = reportBack.getReportParameters();
        assertEquals("2027", ((IReportParameterSingleValue) ((IReportParameter) parametersBack.get(0)).getCurrentValues().get(0)).getValue());
        assertEquals("North", ((IReportParameterSingleValue) ((IReportParameter) parametersBack.get(1)).getCurrentValues().get(0)).getValue());
        assertEquals(IReportFormatOptions.CeReportFormat.PDF, reportBack.getReportFormatOptions().getFormat());
        assertTrue(((IPDFFormat) reportBack.getReportFormatOptions().getFormatInterface()).isCreateBookmarksFromGroupTree());
    }
}
