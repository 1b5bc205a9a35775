package com.dranetor.data.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
import OCA.OCAdbdll.SeqDbFieldInfosHolder;
import OCA.OCAdbdll.SeqDbTableInfosHolder;
import OCA.OCAdbdll.SeqDbValuesHolder;
import OCA.OCAdbdll.SeqRowDataHolder;

import com.dranetor.data.javaserver.JavaServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

/**
 * The XML job through the Java data server: a local XML file with its XSD gives its table, the
 * table's fields and the rows.
 */
public class XmlJobTest
{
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
        return new File(XmlJobTest.class.getResource("/xml/" + name).toURI()).getPath();
    }

    @Test
    public void localXmlWithSchemaGivesTableFieldsAndRows() throws Exception
    {
        String s = JavaServerProcess.SEP;
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        DbError e = js.logon("JavaServerType=XML" + s + "XMLDataSourceType=FromLocal" + s + "XmlUrl=" + path("orders.xml")
            + s + "SchemaUrl=" + path("orders.xsd") + s + "SchemaLocation=FromLocal", handle, err);
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, e);
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableList(server,
            new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
        DbTableInfo order = null;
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
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("@id", "customer", "quantity", "amount", "shipped")));

        DbFieldInfo[] wanted = new DbFieldInfo[] { field(fields.value, order, "customer"), field(fields.value, order, "quantity"),
            field(fields.value, order, "amount"), field(fields.value, order, "shipped") };
        IntHolder rowset = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Table,
            new DbQueryDefinition1(1, new DbTableInfo[] { order }, wanted.length, wanted),
            new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]), new DbQueryOptions(0), "",
            new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));

        SeqRowDataHolder rows = new SeqRowDataHolder();
        IntHolder nRows = new IntHolder();
        BooleanHolder end = new BooleanHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
        assertEquals(3, nRows.value);
        assertEquals("Brian", rows.value[1][0].text());
        assertEquals(12, rows.value[2][1].s32());
        assertEquals(19.99, rows.value[1][2].number(), 0.0001);
        assertEquals(5, rows.value[2][3].date().day);
        js.server.DbCloseRowset(rowset.value, err);
        js.server.DbLogoffServer(server, err);
    }

    @Test
    public void adoRecordsetGivesTableFieldsAndRows() throws Exception
    {
        String s = JavaServerProcess.SEP;
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.logon("JavaServerType=XML" + s
            + "XMLDataSourceType=FromLocal" + s + "XmlUrl=" + path("shippers.xml"), handle, err));
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableList(server,
            new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
        DbTableInfo row = null;
        for (int i = 0; i < nTables.value; i++)
            if (tables.value[i].tableName.endsWith("row"))
                row = tables.value[i];
        assertTrue("row table listed", row != null);

        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        assertEquals(err.value.errmsg, DbError.DbErr_NoError, js.server.DbFetchTableFields(server, row, 0,
            new DbParameterInfo[0], new DbValue[0], nFields, fields, err));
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
        assertEquals(3, nRows.value);
        assertEquals(2, rows.value[1][0].s32());
        assertEquals("Federal Shipping", rows.value[2][1].text());
        assertEquals(3.75, rows.value[1][2].number(), 0.0001);
        assertEquals(1997, rows.value[1][3].datetime().year);
        js.server.DbCloseRowset(rowset.value, err);
        js.server.DbLogoffServer(server, err);
    }

    /** The field to query, named as the driver looks it up: its table path, a dot and its name. */
    private static DbFieldInfo field(DbFieldInfo[] fields, DbTableInfo table, String name)
    {
        for (DbFieldInfo f : fields)
            if (f.name.equals(name)) {
                f.name = table.tableName + "." + f.name;
                return f;
            }
        throw new AssertionError("no field " + name);
    }
}
