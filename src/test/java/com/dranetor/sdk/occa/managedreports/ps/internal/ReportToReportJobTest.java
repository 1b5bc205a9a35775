/*
 * Checks the report-to-report path of a report source against an ActionServiceStandIn built from
 * Properties settings. The settings map a query to a list of targets, and each target to the
 * parameter it needs and, for one target, a URL. The REST web service object stored in the CMS is
 * repointed at this service and committed before the source is opened. The source, cast to
 * IActionService, keeps only the targets whose parameters are selected and builds the invocation
 * URL from the selected values.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;

import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.standin.actions.ActionServiceStandIn;
import com.torvevia.enterprisetakeactionservice.common.IActionParameter;
import com.torvevia.enterprisetakeactionservice.common.IActionService;
import com.torvevia.sdk.plugin.desktop.restwebservice.IRestWebService;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

/**
 * Job: a report source lists the report-to-report targets of a query for the selected parameters
 * and invokes one, at the take-action service the CMS's REST web service object names.
 */
public class ReportToReportJobTest
{
    @Test
    public void targetsAreListedAndOneIsInvoked() throws Exception
    {
        Properties settings = new Properties();
        // Q1 lists two targets, each target needs one parameter name, and only BY_REGION has a
        // URL.
        settings.setProperty("query.Q1.targets", "BY_REGION,BY_CUSTOMER");
        settings.setProperty("target.BY_REGION.url", "http://bw.example/region");
        settings.setProperty("target.BY_REGION.needs", "0REGION");
        settings.setProperty("target.BY_CUSTOMER.needs", "0CUSTOMER");
        // Port 0 is passed here and the port actually used is read back with getPort when the URL
        // is built below.
        ActionServiceStandIn service = new ActionServiceStandIn(settings, 0);
        try
        {
            IEnterpriseSession session = StandInLogon.session();
            IInfoStore store = (IInfoStore) session.getService("InfoStore");
            // The REST web service object is found by its CUID, and its URL is set to this service
            // and committed before the report source is opened.
            IInfoObjects ws = store.query("SELECT * FROM CI_APPOBJECTS WHERE SI_CUID='" + IRestWebService.CUID + "'");
            ((IRestWebService) ws.get(0)).setURL("http://127.0.0.1:" + service.getPort() + "/biprws");
            store.commit(ws);

            // Object 23 is opened directly by its ID.
            IReportSource source = ((IReportSourceFactory) session.getService("PSReportFactory")).openReportSource(23, Locale.US);
            IActionParameter region = new IActionParameter()
            {
                public String getName()
                {
                    return "0REGION";
                }

                public String getValue()
                {
                    return "EMEA North";
                }
            };
            List<IActionParameter> selected = Arrays.asList(region);
            IActionService actions = (IActionService) source;
            // Only 0REGION is selected, so BY_CUSTOMER, which needs 0CUSTOMER, is left out of the
            // list.
            assertEquals("[BY_REGION]", actions.getRRITargets("Q1", selected).toString());
            // The selected parameter is added to the target's URL as a query string with the value
            // form-encoded, so the space in EMEA North becomes +.
            assertEquals("http://bw.example/region?0REGION=EMEA+North", actions.invokeRRITarget("Q1", "BY_REGION", selected));
            // The source is disposed before the action service is closed in finally.
            source.dispose();
        }
        finally
        {
            service.close();
        }
    }
}
