/*
 * Integration test of the JavaBeans job: it starts one JavaServerProcess for the class, logs on
 * naming PartsBean, and checks that the data server lists one table "parts" with three fields. It
 * then runs a table query and reads back two rows with known values. Each server call returns its
 * results through holder out-parameters and an error holder, and each status that is checked must
 * be DbErr_NoError. Logon yields a server handle that the later calls use, and the query yields a
 * rowset handle that is closed before logoff.
 */
package com.dranetor.data.javabeans;

import static org.junit.Assert.assertEquals;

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

/** The JavaBeans job through the Java data server: a bean's ResultSet methods are its tables. */
public class JavaBeansJobTest
{
    /**
     * Shared by every test; it is created once in startServer and closed in stopServer.
     */
    static JavaServerProcess js;

    @BeforeClass
    public static void startServer() throws Exception
    {
        js = new JavaServerProcess();
        // Binds the session to CRDB_JavaBeansImpl under the server type name JavaBeans, which the
        // logon string repeats.
        js.initSession(CRDB_JavaBeansImpl.class.getName(), "JavaBeans");
    }

    @AfterClass
    public static void stopServer()
    {
        // js stays null if the constructor threw, and then the close is skipped.
        if (js != null)
            js.close();
    }

    @Test
    public void beanMethodsGiveTablesAndRows()
    {
        // SEP joins the key=value pairs of the logon string.
        String s = JavaServerProcess.SEP;
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        // Logs on with JavaServerType=JavaBeans followed by JavaBeanName= and the full class name
        // of PartsBean; handle.value receives the server handle that every later call takes.
        assertEquals(DbError.DbErr_NoError, js.logon("JavaServerType=JavaBeans" + s + "JavaBeanName=" + PartsBean.class.getName(), handle, err));
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        assertEquals(DbError.DbErr_NoError, js.server.DbFetchTableList(server,
            new DbFetchTableOptions("", "", true, true, false, false, false), "", false, tables, nTables, err));
        // PartsBean yields exactly one table.
        assertEquals(1, nTables.value);
        DbTableInfo parts = tables.value[0];
        assertEquals("parts", parts.tableName);

        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        // Passes no parameters or values; nFields receives the count and fields receives the field
        // descriptions.
        assertEquals(DbError.DbErr_NoError, js.server.DbFetchTableFields(server, parts, 0, new DbParameterInfo[0],
            new DbValue[0], nFields, fields, err));
        assertEquals(3, nFields.value);
        // Index 1 is the second of the three fields.
        assertEquals("title", fields.value[1].name);

        IntHolder rowset = new IntHolder();
        // A table query over "parts" alone that names no fields, parameters or relationship
        // values; rowset.value receives the handle that is read below.
        assertEquals(DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Table,
            new DbQueryDefinition1(1, new DbTableInfo[] { parts }, 0, new DbFieldInfo[0]),
            new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]), new DbQueryOptions(0), "parts",
            new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));
        SeqRowDataHolder rows = new SeqRowDataHolder();
        IntHolder nRows = new IntHolder();
        BooleanHolder end = new BooleanHolder();
        // Asks for up to 10 records; only two come back.
        assertEquals(DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
        assertEquals(2, nRows.value);
        // Second row: column 0 is read as a 32-bit integer, column 1 as text, and column 2 as a
        // number compared within 0.0001.
        assertEquals(20, rows.value[1][0].s32());
        assertEquals("wheel", rows.value[1][1].text());
        assertEquals(1.25, rows.value[1][2].number(), 0.0001);
        // The rowset is closed first and then the server session; the return codes of these two
        // calls are not asserted.
        js.server.DbCloseRowset(rowset.value, err);
        js.server.DbLogoffServer(server, err);
    }
}
