package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;

import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.managedreports.IReportSourceFactory;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.standin.ps.PageServerStandIn;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.ras21.clientsdk.ServerConnectionFactory;

/**
 * A report object's source opened through the SDK session's page-server factory: the object is
 * looked up in the CMS stand-in and its document is served by the page-server stand-in.
 */
public class ManagedReportSourceTest
{
    /** An object the CMS stand-in always holds (its root folder); the page server serves 23.rpt for it. */
    private static final int OBJECT_ID = 23;

    @Test
    public void reportSourceOfAnObjectGivesItsInfoAndPrompts() throws Exception
    {
        File dir = Files.createTempDirectory("reports").toFile();
        ReportDocument doc = new ReportDocument();
        PrintOptions print = new PrintOptions();
        print.setPageWidth(12240);
        doc.setPrintOptions(print);
        DataDefinition def = new DataDefinition();
        ParameterField year = new ParameterField();
        year.setName("Year");
        year.setType(FieldValueType.numberField);
        Fields<IParameterField> params = new Fields<IParameterField>();
        params.add(year);
        def.setParameterFields(params);
        doc.setDataDefinition(def);
        try (OutputStream out = new FileOutputStream(new File(dir, OBJECT_ID + ".rpt")))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        PageServerStandIn pageServer = new PageServerStandIn(dir, 0);
        System.setProperty(ServerConnectionFactory.SERVER_PROPERTY, "127.0.0.1:" + pageServer.getPort());
        try
        {
            IReportSourceFactory factory = (IReportSourceFactory) StandInLogon.session().getService("PSReportFactory");
            IReportSource source = factory.openReportSource(OBJECT_ID, Locale.US);
            try
            {
                assertEquals(12240, source.getReportInfo(new RequestContext()).getPageWidth());
                Fields fields = source.getPromptParameterFields(new PromptingRequestInfo());
                assertEquals("Year", fields.getField(0).getName());
                assertEquals(FieldValueType.numberField, fields.getField(0).getType());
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
