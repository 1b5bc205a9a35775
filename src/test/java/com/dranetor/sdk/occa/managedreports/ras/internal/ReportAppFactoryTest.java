package com.dranetor.sdk.occa.managedreports.ras.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.managedreports.IReportAppFactory;
import com.dranetor.sdk.occa.report.application.ReportClientDocument;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** A document opened through the report application factory of an SDK session. */
public class ReportAppFactoryTest
{
    @Test
    public void documentOfAnObjectIsOpenedOnTheReportApplicationServer() throws Exception
    {
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IInfoObject object = (IInfoObject) infoStore.query("SELECT SI_CUID FROM CI_INFOOBJECTS WHERE SI_ID=23").get(0);
        // the CMS stand-in of the test JVM keeps its data in target/cms-standin; its report application
        // server reads the report files of the reports folder there
        File reports = new File("target/cms-standin", "reports");
        reports.mkdirs();
        ReportDocument doc = new ReportDocument();
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle("Sales by region");
        doc.setSummaryInfo(summary);
        try (OutputStream out = new FileOutputStream(new File(reports, object.getCUID() + ".rpt")))
        {
            new XMLObjectSerializer().save(doc, out);
        }

        IReportAppFactory factory = (IReportAppFactory) StandInLogon.session().getService("RASReportFactory");
        ReportClientDocument opened = factory.openDocument(object, 0, Locale.US);
        try
        {
            assertEquals("Sales by region", opened.getReportDocument().getSummaryInfo().getTitle());
        }
        finally
        {
            opened.close();
        }
    }
}
