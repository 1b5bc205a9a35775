package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportBase;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** A report object added from a report file: the report application server reads the file and commits the object. */
public class ReportAddJobTest
{
    @Test
    public void reportObjectIsAddedFromItsFile() throws Exception
    {
        File file = File.createTempFile("Sales", ".rpt");
        file.deleteOnExit();
        ReportDocument doc = new ReportDocument();
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle("Quarterly sales");
        summary.setAuthor("Sales office");
        doc.setSummaryInfo(summary);
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }

        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IReport report = (IReport) infoStore.newInfoObjectCollection().add("CrystalEnterprise.Report");
        report.getFiles().addFile(file);
        report.setParentID(23);
        report.setReportAddProcType(IReportBase.CEReportAddProcType.remoteServerCommit);
        report.save();

        // the report application server took the title and author from the file and committed the object with it
        IInfoObjects added = infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Quarterly sales' AND SI_PARENTID=23");
        assertEquals(1, added.size());
        IReport stored = (IReport) added.get(0);
        assertEquals("Sales office", stored.properties().getString(PropertyIDs.SI_AUTHOR));
        assertEquals(1, stored.getFiles().size());
        // the object that carried the file to the server is gone
        assertEquals(0, infoStore.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME LIKE 'ReportAddServiceTEMP%'").size());
    }
}
