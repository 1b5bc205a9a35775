package com.dranetor.sdk.occa.managedreports.ps.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.dranetor.sdk.occa.report.application.ReportEngineType;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.Filter;
import com.dranetor.sdk.occa.report.data.Group;
import com.dranetor.sdk.occa.report.data.GroupPath;
import com.dranetor.sdk.occa.report.data.Groups;
import com.dranetor.sdk.occa.report.data.IParameterField;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.data.ParameterFieldDiscreteValue;
import com.dranetor.sdk.occa.report.data.ParameterValueRangeKind;
import com.dranetor.sdk.occa.report.data.Values;
import com.dranetor.sdk.occa.report.definition.Area;
import com.dranetor.sdk.occa.report.definition.Areas;
import com.dranetor.sdk.occa.report.definition.IArea;
import com.dranetor.sdk.occa.report.definition.ReportDefinition;
import com.dranetor.sdk.occa.report.definition.ReportObjects;
import com.dranetor.sdk.occa.report.definition.Section;
import com.dranetor.sdk.occa.report.definition.Sections;
import com.dranetor.sdk.occa.report.definition.TextObject;
import com.dranetor.sdk.occa.report.document.PrintOptions;
import com.dranetor.sdk.occa.report.exportoptions.ExportOptions;
import com.dranetor.sdk.occa.report.exportoptions.ReportExportFormat;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.lib.PropertyBag;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.reportsource.IDrillDownRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IFindGroupRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IFindTextRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IPageRequestContext;
import com.dranetor.sdk.occa.report.reportsource.IReportSource;
import com.dranetor.sdk.occa.report.reportsource.ISubreportRequestContext;
import com.dranetor.sdk.occa.report.reportsource.ITotallerRequestContext;
import com.dranetor.sdk.occa.report.reportsource.PromptingRequestInfo;
import com.dranetor.sdk.occa.report.reportsource.ReportInfo;
import com.dranetor.sdk.occa.report.reportsource.RequestContext;
import com.dranetor.sdk.occa.report.reportsource.SearchMode;
import com.dranetor.standin.ps.PageServerStandIn;
import com.dranetor.xml.serialization.XMLObjectSerializer;

/** A report source opened through the page server: its report info, prompts, pages, search, group tree and export. */
public class PageServerReportSourceTest
{
    /**
     * A fresh temporary directory for each test, holding only sales.rpt.
     */
    private File m_dir;
    private PageServerStandIn m_pageServer;

    /**
     * Makes a discrete parameter value with a value and a description; the current value passes a
     * null description.
     */
    private static ParameterFieldDiscreteValue value(String v, String description)
    {
        ParameterFieldDiscreteValue d = new ParameterFieldDiscreteValue();
        d.setValue(v);
        d.setDescription(description);
        return d;
    }

    /** An area of one section holding a text object for each text. */
    private static Area area(String name, String... texts)
    {
        ReportObjects objects = new ReportObjects();
        for (String text : texts)
        {
            TextObject o = new TextObject();
            // Each name is taken from the count before the add, so the texts become Text0, Text1
            // and so on in order; with no texts the section holds no objects.
            o.setName("Text" + objects.size());
            o.setText(text);
            objects.add(o);
        }
        Section section = new Section();
        section.setReportObjects(objects);
        Sections sections = new Sections();
        sections.add(section);
        Area area = new Area();
        area.setName(name);
        area.setSections(sections);
        return area;
    }

    /** A request context as a viewer hands it in: the getters named answer the values given, the others nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T context(Class<T> type, Object... getterValues)
    {
        // Arguments are read as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < getterValues.length; i += 2)
            values.put((String) getterValues[i], getterValues[i + 1]);
        // A named getter answers its value, which must fit the method's return type. Other getters
        // answer 0 for int, false for boolean and null otherwise, so an unnamed getter returning
        // any other primitive type would make the proxy throw NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) ->
                values.containsKey(method.getName()) ? values.get(method.getName())
                        : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == boolean.class ? (Object) false : null);
    }

    private static String read(InputStream in) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Drains the stream to its end and decodes it as UTF-8; this helper does not close the
        // stream.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Before
    public void writeReportAndStartPageServer() throws Exception
    {
        m_dir = Files.createTempDirectory("reports").toFile();
        ReportDocument doc = new ReportDocument();
        PrintOptions print = new PrintOptions();
        // These page sizes must come back unchanged in the report info.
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
        // The current value FR has no description; the prompt fields must still return FR as the
        // value.
        current.add(value("FR", null));
        country.setCurrentValues(current);
        Fields<IParameterField> params = new Fields<IParameterField>();
        params.add(country);
        def.setParameterFields(params);
        doc.setDataDefinition(def);
        // groups on the country and city, their header and footer areas, 276 detail lines: 283 lines, 70 a page
        Group group = new Group();
        group.setConditionField(country);
        Group city = new Group();
        ParameterField cityField = new ParameterField();
        cityField.setName("City");
        city.setConditionField(cityField);
        Groups groups = new Groups();
        groups.add(group);
        groups.add(city);
        def.setGroups(groups);
        String[] details = new String[276];
        for (int i = 0; i < details.length; i++)
            details[i] = "Order line " + i + " of the country's orders";
        ReportDefinition definition = new ReportDefinition();
        Areas areas = new Areas();
        areas.add(area("ReportHeaderArea1", "Sales by country"));
        areas.add(area("GroupHeaderArea1"));
        areas.add(area("GroupHeaderArea2"));
        areas.add(area("DetailArea1", details));
        areas.add(area("GroupFooterArea2", "City total"));
        areas.add(area("GroupFooterArea1", "Country total"));
        areas.add(area("ReportFooterArea1", "Grand total", "End of report"));
        definition.setAreas(areas);
        // The two empty areas are marked as group headers, in the same order as the Country and
        // City groups.
        definition.setGroupHeaderAreas(java.util.Arrays.<IArea>asList(areas.get(1), areas.get(2)));
        doc.setReportDefinition(definition);
        ReportDocument returns = new ReportDocument();
        ReportDefinition returnsDefinition = new ReportDefinition();
        Areas returnsAreas = new Areas();
        // The ampersand is expected later, escaped as &amp;, in the subreport's HTML page.
        returnsAreas.add(area("ReportHeaderArea1", "Returns & refunds"));
        returnsDefinition.setAreas(returnsAreas);
        returns.setReportDefinition(returnsDefinition);
        // The subreport is stored under the name Returns, the name the subreport request context
        // asks for.
        doc.setSubreports(new HashMap<String, ReportDocument>(Map.of("Returns", returns)));
        try (OutputStream out = new FileOutputStream(new File(m_dir, "sales.rpt")))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        // The server is started with port 0, and the tests read the real port back through getPort
        // to build the factory's address.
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
            // An empty RequestContext asks for the info of the whole report.
            ReportInfo info = source.getReportInfo(new RequestContext());
            assertEquals(11906, info.getPageWidth());
            assertEquals(16838, info.getPageHeight());
            assertEquals("{Orders.Amount} > 10", info.getReportStateInfo().getSelectionFormula());

            // Only the Country parameter exists, so one field comes back with its two defaults and
            // the current value FR.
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
        // Opening a missing report does not fail; the error shows only on the first request.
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

    private CacheReportSource open(ReportEngineType engine) throws Exception
    {
        // The source is cast to CacheReportSource, the type these tests call for pages, search,
        // group tree and export.
        return (CacheReportSource) new UnmanagedPSReportSourceFactory("127.0.0.1:" + m_pageServer.getPort()).openReportSource("sales.rpt", engine, Locale.US);
    }

    @Test
    public void pagesSearchAndGroupTreeAreLaidOutFromTheReport() throws Exception
    {
        CacheReportSource source = open(ReportEngineType.crpe);
        try
        {
            // 283 lines at 70 a page make four full pages with three lines left over, so the last
            // page is 5.
            assertEquals(5, source.getLastPageNumber(new RequestContext()));
            assertTrue(read(source.getPage(context(IPageRequestContext.class, "getPageNumber", 1))).startsWith("Sales by country\nCountry\nCity\nOrder line 0 "));
            assertTrue(read(source.getPage(context(IPageRequestContext.class, "getPageNumber", 4))).endsWith("Order line 275 of the country's orders\nCity total\n"));
            assertEquals("Country total\nGrand total\nEnd of report\n", read(source.getPage(context(IPageRequestContext.class, "getPageNumber", 5))));

            assertEquals(4, source.findText(context(IFindTextRequestContext.class, "getPageNumber", 1, "getSearchDirection", SearchMode.forward, "getText", "order LINE 250")));
            // Text that only appears in the subreport is not found from the main report, and 0
            // means nothing was found.
            assertEquals(0, source.findText(context(IFindTextRequestContext.class, "getPageNumber", 1, "getSearchDirection", SearchMode.forward, "getText", "Returns")));

            GroupPath path = new GroupPath();
            path.fromString("0");
            // Group path 0 is the first Country group, whose header is on page 1.
            assertEquals(1, source.findGroup(context(IFindGroupRequestContext.class, "getGroupPath", path)));
            // The group tree lists one node per line as path, tab and group name, with the City
            // group nested under the Country group as 0-0.
            assertEquals("0\tCountry\n0-0\tCity\n", read(source.getTotaller(context(ITotallerRequestContext.class))));
            // Page 1 and Y position 300 are expected to hit the Country group.
            IDrillDownRequestContext drill = context(IDrillDownRequestContext.class, "getPageNumber", 1, "getYPosition", 300);
            assertEquals("Country", source.drillGraph(drill).getGroupName());
            assertEquals("0", source.drillGraph(drill).getGroupPath().toString());

            // a drilled view runs from the group's header to its footer: in pages, page count, search and export
            RequestContext country = new RequestContext();
            country.setTotallerNodeID(source.drillGraph(drill));
            assertEquals(4, source.getLastPageNumber(country));
            assertTrue(read(source.getPage(context(IPageRequestContext.class, "getPageNumber", 1, "getTotallerNodeID", source.drillGraph(drill)))).startsWith("Country\nCity\nOrder line 0 "));
            assertTrue(read(source.getPage(context(IPageRequestContext.class, "getPageNumber", 4, "getTotallerNodeID", source.drillGraph(drill)))).endsWith("\nCity total\nCountry total\n"));
            // Grand total lies outside the Country group, so a search in the drilled view finds
            // nothing.
            assertEquals(0, source.findText(context(IFindTextRequestContext.class, "getPageNumber", 1, "getSearchDirection", SearchMode.forward, "getText", "grand total", "getTotallerNodeID", source.drillGraph(drill))));
            RequestContext city = new RequestContext();
            city.setTotallerNodeID(source.drillGraph(context(IDrillDownRequestContext.class, "getPageNumber", 1, "getYPosition", 500)));
            assertEquals("0-0", city.getTotallerNodeID().getGroupPath().toString());
            assertEquals(0, source.findText(context(IFindTextRequestContext.class, "getPageNumber", 1, "getSearchDirection", SearchMode.forward, "getText", "country total", "getTotallerNodeID", city.getTotallerNodeID())));
            ExportOptions options = new ExportOptions();
            options.setExportFormatType(ReportExportFormat.text);
            String text = read(source.export(options, city));
            assertTrue(text.startsWith("City\nOrder line 0 ") && text.endsWith("Order line 275 of the country's orders\nCity total\n"));
        }
        finally
        {
            source.dispose();
        }
    }

    /**
     * A jrc report's page as HTML: the page's lines, of the report or of a subreport; without render options the
     * request cannot be made.
     */
    @Test
    public void htmlPagesOfAJrcReport() throws Exception
    {
        CacheReportSource source = open(ReportEngineType.jrc);
        try
        {
            // An empty bag is enough as render options; the request only needs them to be present.
            PropertyBag options = new PropertyBag();
            assertTrue(source.getHTMLPage(context(IPageRequestContext.class, "getPageNumber", 1, "getHTMLPageRenderOptions", options)).getHTML()
                    .startsWith("<html><body>\n<p>Sales by country</p>\n<p>Country</p>\n<p>City</p>\n<p>Order line 0 of the country's orders</p>\n"));
            assertEquals("<html><body>\n<p>Country total</p>\n<p>Grand total</p>\n<p>End of report</p>\n</body></html>\n",
                    source.getHTMLPage(context(IPageRequestContext.class, "getPageNumber", 5, "getHTMLPageRenderOptions", options)).getHTML());
            ISubreportRequestContext returns = context(ISubreportRequestContext.class, "getSubreportName", "Returns");
            // The subreport context switches the page to the Returns subreport, whose single text
            // comes back HTML-escaped.
            assertEquals("<html><body>\n<p>Returns &amp; refunds</p>\n</body></html>\n", source.getHTMLPage(context(IPageRequestContext.class,
                    "getPageNumber", 1, "getHTMLPageRenderOptions", options, "getSubreportRequestContext", returns)).getHTML());
            try
            {
                // With no render options named, the proxy answers null, and the request fails with
                // a message that the object is not serializable.
                source.getHTMLPage(context(IPageRequestContext.class, "getPageNumber", 1));
                fail();
            }
            catch (ReportSDKException expected)
            {
                assertTrue(expected.getMessage(), expected.getMessage().contains("The object is not serializable."));
            }
        }
        finally
        {
            source.dispose();
        }
    }

    /** Text in chunks and in one reply; XML; paginated text is the other engine's, which the message says. */
    @Test
    public void exportComesWholeInChunksOrInOneReply() throws Exception
    {
        CacheReportSource source = open(ReportEngineType.crpe);
        try
        {
            ExportOptions options = new ExportOptions();
            options.setExportFormatType(ReportExportFormat.text);
            String text = read(source.export(options, new RequestContext()));
            // The text must be longer than 8192 characters; the export written into a stream below
            // must give exactly the same text.
            assertTrue(text.length() > 8192);
            assertTrue(text.startsWith("Sales by country\n") && text.endsWith("\nEnd of report\n"));
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            source.export(options, new RequestContext(), whole);
            assertEquals(text, whole.toString(StandardCharsets.UTF_8));

            options.setExportFormatType(ReportExportFormat.XML);
            String xml = read(source.export(options, new RequestContext()));
            // Splitting on the tag gives one piece more than there are tags, so this counts 283
            // Line elements, one for each report line.
            assertEquals(283, xml.split("<Line").length - 1);
            // Text object lines carry their object name, and group header lines carry their group
            // path.
            assertTrue(xml.contains("<Page Number=\"1\"><Line Object=\"Text0\">Sales by country</Line><Line Group=\"0\">Country</Line><Line Group=\"0-0\">City</Line>"));

            // This engine does not export paginated text, so the request must fail with this error
            // code and message.
            options.setExportFormatType(ReportExportFormat.paginatedTxt);
            try
            {
                source.export(options, new RequestContext());
                fail();
            }
            catch (ReportSDKException expected)
            {
                assertEquals(-2147213263, expected.errorCode());
                assertTrue(expected.getMessage(), expected.getMessage().contains("The report's engine does not export to this format."));
            }
        }
        finally
        {
            source.dispose();
        }
    }

    /** A record that holds nothing but its class name, as an empty report info is sent, reads back. */
    @Test
    public void recordOfOnlyItsClassNameReadsBack()
    {
        PSPropertyBag bag = new PSPropertyBag();
        // The only entry is the class name, flagged HIDDEN.
        bag.addItem(URLPacker.CLASS_NAME, "ReportInfoRecord", PSProperty.HIDDEN);
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(new URLPacker().pack(bag));
        PSPropertyBag back = new PSPropertyBag();
        // After packing and unpacking, a size of 1 shows that no entry was added and the class
        // name survived intact.
        back.unpack(unpacker);
        assertEquals("ReportInfoRecord", back.getString(URLPacker.CLASS_NAME));
        assertEquals(1, back.size());
    }
}
