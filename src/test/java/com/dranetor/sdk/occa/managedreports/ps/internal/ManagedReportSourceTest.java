package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.data.ConnectionInfos;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.sdk.prompting.IPromptingUnits;
import com.dranetor.sdk.prompting.report.ParameterInstance;
import com.dranetor.standin.ps.PageServerStandIn;
import com.torvevia.ras21.clientsdk.ServerConnectionFactory;

/**
 * The source of a report object added through report add, opened through the SDK session's
 * page-server factory: the page-server stand-in reads the object's file from the file store and
 * answers the prompting requests (prompts, database logons, prompting units) from it, subreports
 * included.
 */
public class ManagedReportSourceTest
{
    @Test
    public void reportSourceOfAnAddedObjectGivesItsPromptsAndLogons() throws Exception
    {
        StandInLogon.addReport(StandInLogon.reportFile("Weekly sales"), true);
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObject report = (IInfoObject) infoStore.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME='Weekly sales'").get(0);
        PageServerStandIn pageServer = new PageServerStandIn(Files.createTempDirectory("reports").toFile(), 0);
        System.setProperty(ServerConnectionFactory.SERVER_PROPERTY, "127.0.0.1:" + pageServer.getPort());
        try
        {
            IReportSourceFactory factory = (IReportSourceFactory) StandInLogon.session().getService("PSReportFactory");
            IReportSource source = factory.openReportSource(report.getID(), Locale.US);
            try
            {
                assertEquals(12240, source.getReportInfo(new RequestContext()).getPageWidth());
                Fields fields = source.getPromptParameterFields(new PromptingRequestInfo());
                assertEquals(2, fields.size());
                assertEquals("Reason", fields.getField(1).getName());
                assertEquals("Returns", ((com.dranetor.sdk.occa.report.data.IParameterField) fields.getField(1)).getReportName());

                ConnectionInfos logons = source.getPromptDatabaseLogOnInfos(new PromptingRequestInfo());
                assertEquals(2, logons.size());
                assertEquals("sales", logons.getConnectionInfo(0).getAttributes().get("Server Name"));
                assertEquals("crmdb", logons.getConnectionInfo(1).getAttributes().get("Database Name"));
                assertEquals("Returns", logons.getConnectionInfo(1).getAttributes().get("ReportName"));

                PropertyBag prompting = ((CacheReportSource) source).getParamPromptingInfo(new PromptingRequestInfo());
                IPromptingUnits units = (IPromptingUnits) prompting.get("Units");
                assertEquals(2, units.size());
                assertEquals("Year", units.get(0).getPromptGroup().getPrompts().get(0).getName());
                assertEquals("Returns", ((ParameterInstance) units.get(1).getData()).getOwner());
                assertEquals("Reason", ((ParameterInstance) units.get(1).getData()).getDefinition().getName());
            }
            finally
            {
                source.dispose();
            }
        }
        finally
        {
            pageServer.close();
        }
    }
}
