/*
 * Adds two reports from their files, one with each value of addReport's flag, and checks both
 * objects the same way in one loop. Each is found by name under parent 23, carries one file, and
 * reads back the author, two parameters and two logons from its file. A logon is then changed
 * through its custom fields and committed, and queryBack reads the object again so the changed
 * values can be compared. Last, a query for objects named with the ReportAddServiceTEMP prefix
 * must return nothing.
 */
package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.common.IReportLogon;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Report objects added from a report file, with the default add type (the report application
 * server reads the file and the client commits) and with server commit: each reads back with the
 * file's author, parameters and logons, and a logon can be changed and committed.
 */
public class ReportAddJobTest
{
    @Test
    public void reportObjectIsAddedFromItsFile() throws Exception
    {
        IInfoStore infoStore = (IInfoStore) StandInLogon.session().getService("InfoStore");
        StandInLogon.addReport(StandInLogon.reportFile("Quarterly sales"), true);
        StandInLogon.addReport(StandInLogon.reportFile("Monthly sales"), false);

        for (String title : new String[] { "Quarterly sales", "Monthly sales" })
        {
            // Matching both SI_NAME and SI_PARENTID must give exactly one object, so a second
            // object with the same title under that parent fails here.
            IInfoObjects added = infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='" + title + "' AND SI_PARENTID=23");
            assertEquals(1, added.size());
            IReport stored = (IReport) added.get(0);
            assertEquals("Sales office", stored.properties().getString(PropertyIDs.SI_AUTHOR));
            assertEquals(1, stored.getFiles().size());
            // Parameters come in report order: the main report's Year, then Reason owned by the
            // Returns subreport.
            List parameters = stored.getReportParameters();
            assertEquals(2, parameters.size());
            assertEquals("Year", ((IReportParameter) parameters.get(0)).getParameterName());
            assertEquals("Reason", ((IReportParameter) parameters.get(1)).getParameterName());
            assertEquals("Returns", ((IReportParameter) parameters.get(1)).getReportName());
            List logons = stored.getReportLogons();
            assertEquals(2, logons.size());
            // The first logon is the main report's, and its server, database and user come from
            // the file.
            IReportLogon sales = (IReportLogon) logons.get(0);
            assertEquals("sales", sales.getServerName());
            assertEquals("salesdb", sales.getDatabaseName());
            assertEquals("reader", sales.getUserName());
            assertEquals("Returns", ((IReportLogon) logons.get(1)).getSubReportName());

            // Original data source is set to false along with the custom server and user names,
            // and all three go out in one commit of the queried collection.
            sales.setOriginalDataSource(false);
            sales.setCustomServerName("sales2");
            sales.setCustomUserName("clerk");
            infoStore.commit(added);
            // The logon is read back through queryBack by the object's ID, not from the edited
            // collection.
            IReportLogon back = (IReportLogon) ((IReport) StandInLogon.queryBack(infoStore, stored.getID())).getReportLogons().get(0);
            assertEquals("sales2", back.getCustomServerName());
            assertEquals("clerk", back.getCustomUserName());
            assertEquals(false, back.isOriginalDataSource());
        }
        // the objects that carried the files to the server are gone
        assertEquals(0, infoStore.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME LIKE 'ReportAddServiceTEMP%'").size());
    }
}
