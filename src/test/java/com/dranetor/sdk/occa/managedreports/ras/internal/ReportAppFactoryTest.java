package com.dranetor.sdk.occa.managedreports.ras.internal;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportAppFactory;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;

/**
 * The document of a report object added through report add, opened through the report application
 * factory of an SDK session: the report application server reads the object's file from the file store.
 */
public class ReportAppFactoryTest
{
    @Test
    public void documentOfAnAddedObjectIsOpenedOnTheReportApplicationServer() throws Exception
    {
        // The query below finds the added object by this same title.
        StandInLogon.addReport(StandInLogon.reportFile("Sales by region"), false);
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObject object = (IInfoObject) infoStore.query("SELECT SI_ID, SI_CUID FROM CI_INFOOBJECTS WHERE SI_NAME='Sales by region'").get(0);

        IReportAppFactory factory = (IReportAppFactory) StandInLogon.session().getService("RASReportFactory");
        ReportClientDocument opened = factory.openDocument(object, 0, Locale.US);
        try
        {
            // The title and the subreport name come from the report file that the report
            // application server read.
            assertEquals("Sales by region", opened.getReportDocument().getSummaryInfo().getTitle());
            assertEquals("Returns", opened.getSubreportController().getSubreportNames().getString(0));
        }
        finally
        {
            // Closed in finally, so the document is released even when an assertion fails.
            opened.close();
        }
    }
}
