/*
 * Drives the XML driver through one JavaServerProcess session that all tests share. Three tests
 * follow one chain: log on with name=value pairs joined by SEP, list the tables and take one by
 * name suffix, then fetch its fields and qualify the wanted ones with field. They then run a table
 * query, read up to ten records and check values by row and by the query's column order. The web
 * service test first answers requests from a loopback HTTP server and walks the UI requests for
 * services, ports and methods. The last two tests check schema bounds and date parameters without
 * the server.
 */
package com.dranetor.data.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import OCA.OCAdbdll.DbError;
import OCA.OCAdbdll.DbErrorInfoHolder;
import OCA.OCAdbdll.DbFetchTableOptions;
import OCA.OCAdbdll.DbFieldInfo;
import OCA.OCAdbdll.DbParameterInfo;
import OCA.OCAdbdll.DbQueryDefinition1;
import OCA.OCAdbdll.DbQueryDefinition2;
import OCA.OCAdbdll.DbQueryOptions;
import OCA.OCAdbdll.DbQueryType;
import OCA.OCAdbdll.DbRelationshipValue;
import OCA.OCAdbdll.DbTableInfo;
import OCA.OCAdbdll.DbValue;
import OCA.OCAdbdll.DbValueKind;
import OCA.OCAdbdll.DbValueType;
import OCA.OCAdbdll.SeqDbParameterInfosHolder;
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.SeqDbValuesHolder;
import OCA.OCAdbdll.SeqRowDataHolder;

import com.dranetor.data.javaserver.JavaServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.sun.net.httpserver.HttpServer;

/**
 * The XML job through the Java data server: a local XML file with its XSD gives its table, the
 * table's fields and the rows.
 */
public class XmlJobTest
{
    /**
     * Set once in startServer and closed in stopServer. The null check there covers a constructor
     * that threw before the field was assigned.
     */
    static JavaServerProcess js;

    @BeforeClass
    public static void startServer() throws Exception
    {
        js = new JavaServerProcess();
        js.initSession(CRDB_XMLImpl.class.getName(), "XML");
    }

    @AfterClass
    public static void stopServer()
    {
        if (js != null)
            js.close();
    }

    static String path(String name) throws Exception
    {
        // Looks the file up on the class path under /xml/. new File(URI) needs a file: URI, so the
        // resources must sit on disk rather than inside a jar. A missing resource fails with a
        // NullPointerException from the null URL.
        return new File(XmlJobTest.class.getResource("/xml/" + name).toURI()).getPath();
    }

    @Test
    public void localXmlWithSchemaGivesTableFieldsAndRows() throws Exception
    {
        String s = JavaServerProcess.SEP;
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        // Both the XML file and its XSD are given as local paths, each with FromLocal as its
        // source setting.
        DbError e = js.logon("JavaServerType=XML" + s + "XMLDataSourceType=FromLocal" + s + "XmlUrl=" + path("orders.xml")
            + s + "SchemaUrl=" + path("orders.xsd") + s + "SchemaLocation=FromLocal", handle, err);
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, e);
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableList(server,
            new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
        DbTableInfo order = null;
        // Matching on the ending accepts a qualified name. If several tables end in order, the
        // last one listed is kept.
        for (int i = 0; i < nTables.value; i++)
            if (tables.value[i].tableName.endsWith("order"))
                order = tables.value[i];
        assertTrue("order table listed", order != null);

        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableFields(server, order, 0,
            new DbParameterInfo[0], new DbValue[0], nFields, fields, err));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < nFields.value; i++)
            names.add(fields.value[i].name);
        // The attribute id comes back as @id and the child elements by their names. Other fields
        // may be listed too, since only containment is checked.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("@id", "customer", "quantity", "amount", "shipped")));

        // field renames each entry in place to table.name. This array's order fixes the column
        // order of every row: customer 0, quantity 1, amount 2, shipped 3.
        DbFieldInfo[] wanted = new DbFieldInfo[] { field(fields.value, order, "customer"), field(fields.value, order, "quantity"),
            field(fields.value, order, "amount"), field(fields.value, order, "shipped") };
        IntHolder rowset = new IntHolder();
        // Runs a table query over the one table with the four fields and no parameters; the rowset
        // handle comes back in rowset.
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Table,
            new DbQueryDefinition1(1, new DbTableInfo[] { order }, wanted.length, wanted),
            new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]), new DbQueryOptions(0), "",
            new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));

        SeqRowDataHolder rows = new SeqRowDataHolder();
        IntHolder nRows = new IntHolder();
        BooleanHolder end = new BooleanHolder();
        // Asks for up to ten records, and the file's three orders all fit in one read. Rows index
        // first and columns second. So [1][0] is the second order's customer, and [2][1] is the
        // third order's quantity read as a 32-bit integer. [1][2] is the second amount read as a
        // number, and [2][3] is the third shipped value read as a date.
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
        assertEquals(3, nRows.value);
        assertEquals("Brian", rows.value[1][0].text());
        assertEquals(12, rows.value[2][1].s32());
        assertEquals(19.99, rows.value[1][2].number(), 0.0001);
        assertEquals(5, rows.value[2][3].date().day);
        // The rowset is closed before logging off the server it came from.
        js.server.DbCloseRowset(rowset.value, err);
        js.server.DbLogoffServer(server, err);
    }

    @Test
    public void adoRecordsetGivesTableFieldsAndRows() throws Exception
    {
        String s = JavaServerProcess.SEP;
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        // Java builds the assertion message before logon runs, so err.value may still be null
        // here, and the check keeps the message from throwing. No schema is given for this file.
        assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.logon("JavaServerType=XML" + s
            + "XMLDataSourceType=FromLocal" + s + "XmlUrl=" + path("shippers.xml"), handle, err));
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableList(server,
            new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
        DbTableInfo row = null;
        // The records of this file form a table whose name ends in row.
        for (int i = 0; i < nTables.value; i++)
            if (tables.value[i].tableName.endsWith("row"))
                row = tables.value[i];
        assertTrue("row table listed", row != null);

        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableFields(server, row, 0,
            new DbParameterInfo[0], new DbValue[0], nFields, fields, err));
        // This file's values are attributes, hence the @ names. The columns run ShipperID 0,
        // CompanyName 1, Rate 2, Since 3.
        DbFieldInfo[] wanted = new DbFieldInfo[] { field(fields.value, row, "@ShipperID"), field(fields.value, row, "@CompanyName"),
            field(fields.value, row, "@Rate"), field(fields.value, row, "@Since") };
        IntHolder rowset = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Table,
            new DbQueryDefinition1(1, new DbTableInfo[] { row }, wanted.length, wanted),
            new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]), new DbQueryOptions(0), "",
            new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));

        SeqRowDataHolder rows = new SeqRowDataHolder();
        IntHolder nRows = new IntHolder();
        BooleanHolder end = new BooleanHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
        // The second row's ShipperID is 2 and its Rate is 3.75, and the third row's CompanyName is
        // Federal Shipping. Since comes back as a date-time, read through datetime rather than
        // date.
        assertEquals(3, nRows.value);
        assertEquals(2, rows.value[1][0].s32());
        assertEquals("Federal Shipping", rows.value[2][1].text());
        assertEquals(3.75, rows.value[1][2].number(), 0.0001);
        assertEquals(1997, rows.value[1][3].datetime().year);
        js.server.DbCloseRowset(rowset.value, err);
        js.server.DbLogoffServer(server, err);
    }

    /** A small SOAP responder on loopback: the parts of the requested category, from its own list. */
    static HttpServer partsService() throws Exception
    {
        // Each part is a name, a category, a price and a stock count. The hardware category holds
        // two of the three parts.
        final String[][] parts = { { "bolt", "hardware", "0.25", "900" }, { "hinge", "hardware", "3.5", "40" },
            { "oak board", "timber", "12.75", "8" } };
        // Port 0 lets the system choose a free port, which the test reads back through getAddress.
        // A backlog of 0 takes the system default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/parts", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Takes the text of the first category element, with or without a namespace prefix. If
            // none is found, the category is empty, no part matches, and the reply lists no parts.
            Matcher m = Pattern.compile("<(?:\\w+:)?category[^>]*>([^<]*)<").matcher(request);
            String category = m.find() ? m.group(1) : "";
            StringBuilder reply = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soapenv:Body><getPartsResponse xmlns=\"urn:parts\">");
            for (String[] part : parts)
                if (part[1].equals(category))
                    reply.append("<part><name>").append(part[0]).append("</name><price>").append(part[2])
                        .append("</price><stock>").append(part[3]).append("</stock></part>");
            reply.append("</getPartsResponse></soapenv:Body></soapenv:Envelope>");
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=UTF-8");
            // The length is the byte count of the UTF-8 body, not the character count of the
            // string.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return http;
    }

    @Test
    public void webServiceSourceGivesServicesTablesFieldsAndRows() throws Exception
    {
        HttpServer http = partsService();
        try {
            String s = JavaServerProcess.SEP;
            File wsdl = File.createTempFile("parts", ".wsdl");
            // The WSDL resource holds PORT where the server's port belongs. The filled copy is
            // written to a temporary file so that its address points at this run's server.
            Files.write(wsdl.toPath(), new String(Files.readAllBytes(new File(path("parts.wsdl")).toPath()), StandardCharsets.UTF_8)
                .replace("PORT", String.valueOf(http.getAddress().getPort())).getBytes(StandardCharsets.UTF_8));
            String source = "JavaServerType=XML" + s + "WSLocation=FromLocal" + s + "WebServiceUrl=" + wsdl.getPath();
            DbErrorInfoHolder err = new DbErrorInfoHolder();
            StringHolder answer = new StringHolder();
            // Each UI request returns a list with SEP after every item. The chosen answer is
            // appended to source before the next request, so the service leads to the ports and
            // the port leads to the methods.
            assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.server.DbHandleUIPropertyRequest(0, 0, "WEBSERVICES", source, "en", "", answer, err));
            assertEquals("PartsService" + s, answer.value);
            source += s + "Service=PartsService";
            assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.server.DbHandleUIPropertyRequest(0, 0, "PORTS", source, "en", "", answer, err));
            assertEquals("PartsPort" + s, answer.value);
            source += s + "Port=PartsPort";
            assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.server.DbHandleUIPropertyRequest(0, 0, "METHODS", source, "en", "", answer, err));
            // The method list starts with a ServiceNeedAuthentication pair before the method
            // names.
            assertEquals("ServiceNeedAuthentication=false" + s + "getParts" + s, answer.value);

            IntHolder handle = new IntHolder();
            // RepositoryPath is the folder of the temporary WSDL file.
            assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.logon(source
                + s + "XMLDataSourceType=FromWebService" + s + "Method=getParts" + s + "RepositoryPath="
                + wsdl.getParent(), handle, err));
            int server = handle.value;

            SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
            IntHolder nTables = new IntHolder();
            assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableList(server,
                new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
            DbTableInfo part = null;
            for (int i = 0; i < nTables.value; i++)
                if (tables.value[i].tableName.endsWith("part"))
                    part = tables.value[i];
            assertTrue("part table listed", part != null);

            SeqDbParameterInfosHolder parameters = new SeqDbParameterInfosHolder();
            IntHolder nParameters = new IntHolder();
            // The table takes one parameter, the category sent to the service.
            assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableParameters(server, part, nParameters, parameters, err));
            assertEquals(1, nParameters.value);
            // The category travels as a wide string inside a CORBA Any. The value hardware selects
            // bolt and hinge.
            Any category = ORB.init().create_any();
            category.insert_wstring("hardware");
            DbValue[] values = { new DbValue(0, DbValueKind.DbSingleValueKind, DbValueType.stringValue, category) };

            IntHolder nFields = new IntHolder();
            SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
            // Fields are fetched with the parameter value, the same one that is later passed to
            // the query.
            assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableFields(server, part, 1,
                parameters.value, values, nFields, fields, err));
            DbFieldInfo[] wanted = new DbFieldInfo[] { field(fields.value, part, "name"), field(fields.value, part, "price"),
                field(fields.value, part, "stock") };
            IntHolder rowset = new IntHolder();
            assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Table,
                new DbQueryDefinition1(1, new DbTableInfo[] { part }, wanted.length, wanted),
                new DbQueryDefinition2(1, parameters.value, values), new DbQueryOptions(0), "",
                new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));

            SeqRowDataHolder rows = new SeqRowDataHolder();
            IntHolder nRows = new IntHolder();
            BooleanHolder end = new BooleanHolder();
            assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
            // The two hardware parts come back in list order: row 0 is bolt and row 1 is hinge.
            // The columns are name, price and stock, so [1][1] is 3.5 and [0][2] is the bolt's
            // stock of 900.
            assertEquals(2, nRows.value);
            assertEquals("hinge", rows.value[1][0].text());
            assertEquals(3.5, rows.value[1][1].number(), 0.0001);
            assertEquals(900, rows.value[0][2].s32());
            js.server.DbCloseRowset(rowset.value, err);
            js.server.DbLogoffServer(server, err);
        } finally {
            // Stops the loopback server even when an assertion failed, with no delay for open
            // exchanges.
            http.stop(0);
        }
    }

    /** The bounds of a decimal or date restriction are given as the schema writes them, and its white-space rule. */
    @Test
    public void decimalAndDateBoundsAreReturned() throws Exception
    {
        // Compiles the schema in memory against the built-in types, so no file or server is
        // involved.
        SchemaTypeSystem types = XmlBeans.compileXsd(new XmlObject[] { XmlObject.Factory.parse(
            "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
            + "<xs:simpleType name='price'><xs:restriction base='xs:decimal'><xs:minInclusive value='0.5'/>"
            + "<xs:maxExclusive value='99.95'/></xs:restriction></xs:simpleType>"
            + "<xs:simpleType name='day'><xs:restriction base='xs:date'><xs:minExclusive value='2024-01-01'/>"
            + "<xs:maxInclusive value='2024-12-31'/></xs:restriction></xs:simpleType></xs:schema>") },
            XmlBeans.getBuiltinTypeSystem(), null);
        Field price = new Field("", new QName("price"), types.findType(new QName("price")), false);
        Field day = new Field("", new QName("day"), types.findType(new QName("day")), false);
        // Bounds come back as the text the schema wrote, such as 0.5 and 99.95, for both the
        // inclusive and the exclusive facets.
        assertEquals("0.5", price.getMinInclusive());
        assertEquals("99.95", price.getMaxExclusive());
        assertEquals("2024-01-01", day.getMinExclusive());
        assertEquals("2024-12-31", day.getMaxInclusive());
        // price sets no whiteSpace facet, so the value is the collapse rule that xs:decimal fixes
        // for itself.
        assertEquals(Integer.valueOf(SchemaType.WS_COLLAPSE), price.getWhiteSpace());
    }

    /** A date parameter's value with dashes or slashes is sent as that date. */
    @Test
    public void numericDateParameterIsThatDate() throws Exception
    {
        // Built from DataMapping's own day count for the year, month and day that both strings
        // spell, plus fixed offsets. Both spellings must give exactly this double, since the delta
        // is 0.0.
        double expected = DataMapping.yearMonthDayToLong(2024, 1, 31) - 2415019 + 1;
        for (String value : new String[] { "2024-01-31", "2024/01/31" })
        {
            XmlParameter parameter = new XmlParameter();
            parameter.type = XmlDate.type;
            parameter.value = value;
            // toDbParameterInfo turns the string into the parameter's default value, which is read
            // here as a double from the Any.
            DbParameterInfo info = parameter.toDbParameterInfo();
            assertEquals(value, expected, info.defaultValue.value.extract_double(), 0.0);
        }
    }

    /** The field to query, named as the driver looks it up: its table path, a dot and its name. */
    private static DbFieldInfo field(DbFieldInfo[] fields, DbTableInfo table, String name)
    {
        for (DbFieldInfo f : fields)
            if (f.name.equals(name)) {
                // The matched entry is renamed in place. A second lookup of the same plain name in
                // this array then finds nothing and throws.
                f.name = table.tableName + "." + f.name;
                return f;
            }
        throw new AssertionError("no field " + name);
    }
}
