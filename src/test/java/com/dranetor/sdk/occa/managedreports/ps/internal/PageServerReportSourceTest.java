package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.Filter;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.ReportInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.standin.ps.PageServerStandIn;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** A report source opened through the page server: its report info and its prompts. */
public class PageServerReportSourceTest
{
    private File m_dir;
    private PageServerStandIn m_pageServer;

    private static ParameterFieldDiscreteValue value(String v, String description)
    {
        ParameterFieldDiscreteValue d = new ParameterFieldDiscreteValue();
        d.setValue(v);
        d.setDescription(description);
        return d;
    }

    @Before
    public void writeReportAndStartPageServer() throws Exception
    {
        m_dir = Files.createTempDirectory("reports").toFile();
        ReportDocument doc = new ReportDocument();
        PrintOptions print = new PrintOptions();
        print.setPageWidth(11906);
        print.setPageHeight(16838);
        doc.setPrintOptions(print);
        DataDefinition def = new DataDefinition();
        Filter filter = new Filter();
        filter.setText("{Orders.Amount} > 10");
        def.setRecordFilter(filter);
        ParameterField country = new ParameterField();
        country.setName("Country");
        country.setType(FieldValueType.stringField);
        country.setDescription("Which country?");
        country.setValueRangeKind(ParameterValueRangeKind.discrete);
        Values defaults = new Values();
        defaults.add(value("DE", "Germany"));
        defaults.add(value("FR", "France"));
        country.setDefaultValues(defaults);
        Values current = new Values();
        current.add(value("FR", null));
        country.setCurrentValues(current);
        Fields<IParameterField> params = new Fields<IParameterField>();
        params.add(country);
        def.setParameterFields(params);
        doc.setDataDefinition(def);
        try (OutputStream out = new FileOutputStream(new File(m_dir, "sales.rpt")))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        m_pageServer = new PageServerStandIn(m_dir, 0);
    }

    @After
    public void stop() throws Exception
    {
        m_pageServer.close();
    }

    @Test
    public void reportInfoAndPromptsComeFromThePageServer() throws Exception
    {
        IReportSource source = new UnmanagedPSReportSourceFactory("127.0.0.1:" + m_pageServer.getPort())
                .openReportSource("sales.rpt", ReportEngineType.crpe, Locale.US);
        try
        {
            ReportInfo info = source.getReportInfo(new RequestContext());
            assertEquals(11906, info.getPageWidth());
            assertEquals(16838, info.getPageHeight());
            assertEquals("{Orders.Amount} > 10", info.getReportStateInfo().getSelectionFormula());

            Fields fields = source.getPromptParameterFields(new PromptingRequestInfo());
            assertEquals(1, fields.size());
            ParameterField country = (ParameterField) fields.getField(0);
            assertEquals("Country", country.getName());
            assertEquals(FieldValueType.stringField, country.getType());
            assertEquals(2, country.getDefaultValues().size());
            assertEquals("Germany", ((ParameterFieldDiscreteValue) country.getDefaultValues().getValue(0)).getDescription());
            assertEquals("FR", ((ParameterFieldDiscreteValue) country.getCurrentValues().getValue(0)).getValue());
        }
        finally
        {
            source.dispose();
        }
    }

    @Test
    public void aReportThePageServerDoesNotHaveFailsToOpen() throws Exception
    {
        IReportSource source = new UnmanagedPSReportSourceFactory("127.0.0.1:" + m_pageServer.getPort())
                .openReportSource("missing.rpt", ReportEngineType.crpe, Locale.US);
        try
        {
            source.getReportInfo(new RequestContext());
            fail();
        }
        catch (com.dranetor.sdk.occa.report.lib.ReportSDKException expected)
        {
        }
    }
}
