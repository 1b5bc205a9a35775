/*
 * Checks that a report source opened through the session's PSReportFactory service serves the data
 * of the file added to the store. The checks cover page info, prompt fields and database logons
 * filtered by report name, prompting units, the print right for each session, and a full start,
 * process and resolve prompting round. Before each test a new PageServerStandIn starts over its
 * own temporary directory, and ServerConnectionFactory.SERVER_PROPERTY is pointed at it so later
 * factory calls reach it. openAdded adds the file, finds the object by SI_NAME and opens its
 * source with Locale.US, and every test disposes the source in a finally block. Several checks
 * cast the source to CacheReportSource to reach its prompting, engine and right methods.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.IParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKInvalidSecurityRightsException;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.ReportStateInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.sdk.plugin.desktop.report.CeReportRightID;
import com.dranetor.sdk.prompting.IDiscreteValue;
import com.dranetor.sdk.prompting.IPromptingInfoProvider;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.IRangeValue;
import com.dranetor.sdk.prompting.IValue;
import com.dranetor.sdk.prompting.RangeValueBoundType;
import com.dranetor.sdk.prompting.report.ParameterInstance;
import com.dranetor.standin.prompting.PromptingHTMLFeedback;
import com.dranetor.standin.prompting.PromptingOption;
import com.dranetor.standin.prompting.PromptingResult;
import com.dranetor.standin.ps.PageServerStandIn;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.ras21.clientsdk.ServerConnectionFactory;

/**
 * The source of a report object added through report add, opened through the SDK session's
 * page-server factory: the page-server stand-in reads the object's file from the file store and
 * answers the prompting requests (prompts, database logons, prompting units, those of the fields
 * named too) from it, subreports included, and hands the prompting of the report source to its prompt engine;
 * it checks the print right of the report object for the user.
 */
public class ManagedReportSourceTest
{
    /**
     * Replaced by startPageServer and closed by stopPageServer around every test, so each test
     * talks to a server of its own.
     */
    private PageServerStandIn m_pageServer;

    @Before
    public void startPageServer() throws Exception
    {
        // Port 0 is passed here and the port actually used is read back with getPort on the next
        // line.
        m_pageServer = new PageServerStandIn(Files.createTempDirectory("reports").toFile(), 0);
        // The system property is global to the JVM, so every connection made through
        // ServerConnectionFactory from here on goes to this server until the next test sets it
        // again.
        System.setProperty(ServerConnectionFactory.SERVER_PROPERTY, "127.0.0.1:" + m_pageServer.getPort());
    }

    @After
    public void stopPageServer() throws Exception
    {
        // Closing after each test frees the port, while the property set above keeps pointing at
        // this closed server until the next @Before overwrites it.
        m_pageServer.close();
    }

    /**
     * The name passed must equal the SI_NAME the add gives the object: callers pass the report's
     * title, or for a file without a title its file name without the extension.
     */
    private static IReportSource openAdded(File file, String name) throws Exception
    {
        // The flag true is passed for every report opened here, while ReportAppFactoryTest adds
        // its report with false.
        StandInLogon.addReport(file, true);
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObject report = (IInfoObject) infoStore.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME='" + name + "'").get(0);
        IReportSourceFactory factory = (IReportSourceFactory) StandInLogon.session().getService("PSReportFactory");
        // The caller owns the returned source and must dispose it.
        return factory.openReportSource(report.getID(), Locale.US);
    }

    @Test
    public void reportSourceOfAnAddedObjectGivesItsPromptsAndLogons() throws Exception
    {
        IReportSource source = openAdded(StandInLogon.reportFile("Weekly sales"), "Weekly sales");
        try
        {
            assertEquals(12240, source.getReportInfo(new RequestContext()).getPageWidth());
            // An empty PromptingRequestInfo, with no report name set, gives the fields of the main
            // report and its subreport together: two here, the second owned by Returns.
            Fields fields = source.getPromptParameterFields(new PromptingRequestInfo());
            assertEquals(2, fields.size());
            assertEquals("Reason", fields.getField(1).getName());
            assertEquals("Returns", ((com.dranetor.sdk.occa.report.data.IParameterField) fields.getField(1)).getReportName());
            PromptingRequestInfo subreport = new PromptingRequestInfo();
            // Setting the report name narrows the request to the Returns subreport, which yields
            // one field.
            subreport.setReportName("Returns");
            assertEquals(1, source.getPromptParameterFields(subreport).size());

            // Logons follow the same order, main report first, and the subreport's logon carries
            // its owner under the ReportName attribute.
            ConnectionInfos logons = source.getPromptDatabaseLogOnInfos(new PromptingRequestInfo());
            assertEquals(2, logons.size());
            assertEquals("sales", logons.getConnectionInfo(0).getAttributes().get("Server Name"));
            assertEquals("crmdb", logons.getConnectionInfo(1).getAttributes().get("Database Name"));
            assertEquals("Returns", logons.getConnectionInfo(1).getAttributes().get("ReportName"));

            // The PropertyBag holds the units under Units, here two for the two fields, and each
            // unit's data is a ParameterInstance naming its owning report and its field
            // definition.
            PropertyBag prompting = ((CacheReportSource) source).getParamPromptingInfo(new PromptingRequestInfo());
            IPromptingUnits units = (IPromptingUnits) prompting.get("Units");
            assertEquals(2, units.size());
            assertEquals("Year", units.get(0).getPromptGroup().getPrompts().get(0).getName());
            assertEquals("Returns", ((ParameterInstance) units.get(1).getData()).getOwner());
            assertEquals("Reason", ((ParameterInstance) units.get(1).getData()).getDefinition().getName());

            // the units of the fields named: one, then both
            Fields named = new Fields();
            // Passing a Fields list limits the units to the fields named, so naming only Reason
            // gives one unit.
            named.add(fields.getField(1));
            units = (IPromptingUnits) ((CacheReportSource) source).getParamPromptingInfo(new ReportStateInfo(), named, null).get("Units");
            assertEquals(1, units.size());
            assertEquals("Returns", ((ParameterInstance) units.get(0).getData()).getOwner());
            // Adding Year after Reason still puts Year first, so the units keep the report's
            // order, not the order of the named list.
            named.add(fields.getField(0));
            prompting = ((CacheReportSource) source).getParamPromptingInfo(new ReportStateInfo(), named, null);
            assertEquals(2, ((IPromptingUnits) prompting.get("Units")).size());
            assertEquals("Year", ((IPromptingUnits) prompting.get("Units")).get(0).getPromptGroup().getPrompts().get(0).getName());
            // The same bag carries the IPromptingInfoProvider that startPrompting takes together
            // with the units in the last test.
            assertTrue(prompting.get("InfoProvider") instanceof IPromptingInfoProvider);
        }
        finally
        {
            // Disposing in finally releases the source even when an assertion above fails.
            source.dispose();
        }
    }

    /** Administrator may print a report; another user who may view it only once granted its print right. */
    @Test
    public void printRightIsTheUsers() throws Exception
    {
        // The administrator session from StandInLogon opens its own source, and its print check
        // must return without throwing.
        CacheReportSource admin = (CacheReportSource) openAdded(StandInLogon.reportFile("Printed sales"), "Printed sales");
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        String query = "SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME='Printed sales'";
        int id = ((IInfoObject) store.query(query).get(0)).getID();
        // A second session logs on as guest to the same CMS, so sources opened through its factory
        // are checked against the guest's rights.
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", StandInLogon.session().getCMSName(), "secEnterprise");
        IReportSourceFactory factory = (IReportSourceFactory) guest.getService("PSReportFactory");
        // The guest's user ID is the principal that the grants below add rights for.
        int guestID = guest.getUserInfo().getUserID();
        try
        {
            admin.checkPrintRight();
            // Granting only right 3 leaves checkPrintRight throwing
            // ReportSDKInvalidSecurityRightsException, and fail() catches a check that passes
            // without throwing.
            grant(store, query, guestID, 3);
            try
            {
                ((CacheReportSource) factory.openReportSource(id, Locale.US)).checkPrintRight();
                fail();
            }
            catch (ReportSDKInvalidSecurityRightsException expected)
            {
            }
            // Once CeReportRightID.PRINT is granted as well, a newly opened source passes the
            // check.
            grant(store, query, guestID, CeReportRightID.PRINT);
            ((CacheReportSource) factory.openReportSource(id, Locale.US)).checkPrintRight();
        }
        finally
        {
            // The admin source is disposed before the guest session logs off.
            admin.dispose();
            guest.logoff();
        }
    }

    /**
     * Queries the object again so the grant goes on a new collection, adds the principal as
     * explicit, marks each right in the varargs granted and commits; with no rights given, it
     * still commits the principal with none.
     */
    private static void grant(IInfoStore store, String query, int principal, int... rights) throws Exception
    {
        IInfoObjects objects = store.query(query);
        IExplicitPrincipal granted = ((IInfoObject) objects.get(0)).getSecurityInfo2().getExplicitPrincipals().add(principal);
        for (int right : rights)
            granted.getRights().add(new RightDescriptor(right)).setGranted(true);
        store.commit(objects);
    }

    /** A report file without title, print options, data date or record filter opens on the page server's engine. */
    @Test
    public void bareReportOpensWithThePageServersEngine() throws Exception
    {
        // A ReportDocument with nothing set is saved as XML into a temporary .rpt file, which is
        // deleted when the JVM exits.
        File file = File.createTempFile("Bare", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(new ReportDocument(), out);
        }
        // The lookup name is the file name minus its four-character .rpt suffix: a temporary name
        // of Bare followed by digits and .rpt is looked up as Bare followed by those digits.
        IReportSource source = openAdded(file, file.getName().substring(0, file.getName().length() - 4));
        try
        {
            // With nothing set in the file, the source reports ReportEngineType.crpe and a page
            // width of 0.
            assertEquals(ReportEngineType.crpe, ((CacheReportSource) source).getReportEngineType());
            assertEquals(0, source.getReportInfo(new RequestContext()).getPageWidth());
        }
        finally
        {
            source.dispose();
        }
    }

    /**
     * Starting the prompting gives the report's prompts; processing it sets the values fed back on
     * them, by name and report name, a range as a range value; resolving gives them as the
     * parameters' values, a prompt left unanswered (the subreport's Year) as no value.
     */
    @Test
    public void promptingStartsWithTheReportsPromptsAndTakesTheValuesFedBack() throws Exception
    {
        // The stored Prompted sales report is changed before adding: a date field ShipDate with a
        // range of values joins the main report, and the main report's first field is also added
        // to Returns.
        ReportDocument doc = (ReportDocument) new XMLObjectSerializer().load(new FileInputStream(StandInLogon.reportFile("Prompted sales")));
        ParameterField shipDate = new ParameterField();
        shipDate.setName("ShipDate");
        shipDate.setType(FieldValueType.dateField);
        shipDate.setValueRangeKind(ParameterValueRangeKind.range);
        doc.getDataDefinition().getParameterFields().add(shipDate);
        // This gives Returns a copy of Year that stays unanswered below, as the resolved name
        // Returns:Year shows.
        doc.getSubreports().get("Returns").getDataDefinition().getParameterFields().add(doc.getDataDefinition().getParameterFields().get(0));
        File file = File.createTempFile("Prompted", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        // Here the lookup uses the report's title, not the temporary file name.
        IReportSource source = openAdded(file, "Prompted sales");
        try
        {
            CacheReportSource engine = (CacheReportSource) source;
            PropertyBag prompting = engine.getParamPromptingInfo(new PromptingRequestInfo());
            // startPrompting takes the units and the provider from the same bag and returns four
            // units, with the subreport's Reason third.
            PromptingResult started = (PromptingResult) engine.startPrompting((IPromptingUnits) prompting.get("Units"),
                    (IPromptingInfoProvider) prompting.get("InfoProvider"), new PromptingOption());
            assertEquals(4, started.getUnits().size());
            assertEquals("Reason", started.getUnits().get(2).getPromptGroup().getPrompts().get(0).getName());

            // The feedback is URL-encoded form data: %5B is [ and %3A is :, so ShipDate gets
            // [Date(2024,1,1)..Date(2024,3,31)) and the key Returns:Reason names the subreport's
            // field by report name.
            String posted = "Year=2024&ShipDate=%5BDate(2024,1,1)..Date(2024,3,31))&Returns%3AReason=Late%20delivery";
            PromptingResult processed = (PromptingResult) engine.processPrompting(new PromptingHTMLFeedback(posted));
            assertEquals(posted, processed.getFeedbackValues());
            // The bare key Year sets only the main report's Year, and unit 3, the subreport's
            // copy, has no Returns:Year key, so its values stay null.
            assertNull(processed.getUnits().get(3).getPromptGroup().getPrompts().get(0).getValues());
            // Index 1 is null because ShipDate holds a range, which is checked after the loop, and
            // the loop reads only the first value of each prompt.
            String[] discrete = { "2024", null, "Late delivery" };
            for (int i = 0; i < 3; i++)
            {
                IValue value = processed.getUnits().get(i).getPromptGroup().getPrompts().get(0).getValues().get(0);
                if (discrete[i] != null)
                    assertEquals(discrete[i], ((IDiscreteValue) value).getValue());
            }
            // The opening [ makes the lower bound inclusive and the closing ) makes the upper
            // bound exclusive, while the bounds keep their Date(...) text.
            IRangeValue range = (IRangeValue) processed.getUnits().get(1).getPromptGroup().getPrompts().get(0).getValues().get(0);
            assertEquals("Date(2024,1,1)", range.getLowerBound());
            assertEquals(RangeValueBoundType.inclusive, range.getLowerBoundType());
            assertEquals("Date(2024,3,31)", range.getUpperBound());
            assertEquals(RangeValueBoundType.exclusive, range.getUpperBoundType());

            // Resolving turns the units back into four parameter fields in unit order: the answer
            // 2024 comes back as the Double 2024.0, and the subreport's Year as a list marked as
            // having no value.
            Fields resolved = (Fields) engine.resolveParamPromptingResult(new PromptingRequestInfo(), processed.getUnits()).get("Parameters");
            assertEquals(4, resolved.size());
            assertEquals(Double.valueOf(2024), ((IParameterFieldDiscreteValue) ((IParameterField) resolved.getField(0)).getCurrentValues().get(0)).getValue());
            assertEquals("Late delivery", ((IParameterFieldDiscreteValue) ((IParameterField) resolved.getField(2)).getCurrentValues().get(0)).getValue());
            IParameterField unanswered = (IParameterField) resolved.getField(3);
            assertEquals("Returns:Year", unanswered.getReportName() + ":" + unanswered.getName());
            assertTrue(unanswered.getCurrentValues().getIsNoValue());
        }
        finally
        {
            source.dispose();
        }
    }
}
