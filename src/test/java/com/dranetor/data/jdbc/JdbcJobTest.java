/*
 * Creates the same three-row table in PostgreSQL and MariaDB, then starts one data server process
 * for the whole class and registers the JDBC driver class with it. Each test logs on with a
 * property string, works through the returned server handle and logs off that handle itself.
 * readTable lists the table, fetches its fields, runs an ordered query and reads the rows,
 * checking a value of each column type.
 */
package com.dranetor.data.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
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
import OCA.OCAdbdll.col_type;
import OCA.OCAdbdll.datum_value;

import com.dranetor.data.javaserver.JavaServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

/**
 * The JDBC job through the Java data server over CORBA, against PostgreSQL and MariaDB on
 * loopback (started by .ci/run). Settings: DB_PG_URL, DB_MY_URL, DB_USER, DB_PASSWORD as system
 * properties or environment variables.
 */
public class JdbcJobTest
{
    /**
     * Used both in the setup SQL and as the name looked for when listing tables; the table is
     * dropped and rebuilt on every run.
     */
    static final String TABLE = "crtest_items";
    static JavaServerProcess js;

    static String setting(String name, String dflt)
    {
        // A system property wins over the environment variable, which serves as the property's
        // default.
        String v = System.getProperty(name, System.getenv(name));
        // Empty counts as unset, so DB_USER set to an empty string still gives crtest.
        return v == null || v.isEmpty() ? dflt : v;
    }

    static final String USER = setting("DB_USER", "crtest");
    static final String PASSWORD = setting("DB_PASSWORD", "crtest");
    static final String PG_URL = setting("DB_PG_URL", "jdbc:postgresql://127.0.0.1:5432/crtest");
    static final String MY_URL = setting("DB_MY_URL", "jdbc:mariadb://127.0.0.1:3306/crtest");

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Both databases get identical rows, so readTable's expectations hold for either.
        for (String url : new String[] { PG_URL, MY_URL }) {
            try (Connection c = DriverManager.getConnection(url, USER, PASSWORD); Statement s = c.createStatement()) {
                s.execute("DROP TABLE IF EXISTS " + TABLE);
                s.execute("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, name VARCHAR(40), price DECIMAL(10,2), added DATE)");
                // Row 3 has a NULL date, later expected as ct_null.
                s.execute("INSERT INTO " + TABLE + " VALUES (1, 'bolt', 0.25, '2024-01-31'), (2, 'nut', 0.10, '2024-02-29'), (3, 'gear', 12.50, NULL)");
            }
        }
        js = new JavaServerProcess();
        // Type JDBC here matches JavaServerType=JDBC in the logon properties.
        js.initSession(CRDB_JDBCImpl.class.getName(), "JDBC");
    }

    @AfterClass
    public static void stopServer()
    {
        // js stays null when setup fails before the server starts.
        if (js != null)
            js.close();
    }

    static String logonProperties(String url, String dbClass, String password)
    {
        String s = JavaServerProcess.SEP;
        // Pairs are joined by SEP without escaping, so no value may contain that character.
        return "JavaServerType=JDBC" + s + "URL=" + url + s + "UserID=" + USER + s + "Password=" + password
            + s + "DBClass=" + dbClass;
    }

    @Test
    public void postgresqlGivesTablesFieldsAndRows()
    {
        readTable(PG_URL, "org.postgresql.Driver");
    }

    @Test
    public void mariadbGivesTablesFieldsAndRows()
    {
        readTable(MY_URL, "org.mariadb.jdbc.Driver");
    }

    @Test
    public void wrongPasswordGivesDbErrorAndServerGoesOn()
    {
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        DbError e = js.logon(logonProperties(PG_URL, "org.postgresql.Driver", "not-the-password"), handle, err);
        assertEquals(DbError.DbErr_LogonFailed, e);
        // The code is both returned and stored in the holder, and the message must mention the
        // password in any case of letters.
        assertEquals(DbError.DbErr_LogonFailed, err.value.errCode);
        assertTrue(err.value.errmsg, err.value.errmsg.toLowerCase().contains("password"));
        // the same server still serves a correct logon
        js.server.ping();
        // ping and a successful logon show that a failed logon leaves the process serving.
        assertEquals(DbError.DbErr_NoError, js.logon(logonProperties(PG_URL, "org.postgresql.Driver", PASSWORD), handle, err));
        js.server.DbLogoffServer(handle.value, err);
    }

    @Test
    public void queryOnAMissingTableGivesDbError()
    {
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        assertEquals(DbError.DbErr_NoError, js.logon(logonProperties(PG_URL, "org.postgresql.Driver", PASSWORD), handle, err));
        // Empty definitions: the query is given only as raw SQL text of type Command.
        DbQueryDefinition1 def1 = new DbQueryDefinition1(0, new DbTableInfo[0], 0, new DbFieldInfo[0]);
        DbQueryDefinition2 def2 = new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]);
        DbError e = js.server.DbExecuteQuery(handle.value, DbQueryType.QueryType_Command, def1, def2, new DbQueryOptions(0),
            "SELECT id FROM crtest_missing", new DbRelationshipValue(0, new DbValue[0]), new IntHolder(), new SeqDbValuesHolder(), err);
        assertNotEquals(DbError.DbErr_NoError, e);
        // Whatever code is returned must equal the one in the holder.
        assertEquals(e, err.value.errCode);
        js.server.DbLogoffServer(handle.value, err);
    }

    private void readTable(String url, String dbClass)
    {
        IntHolder handle = new IntHolder();
        DbErrorInfoHolder err = new DbErrorInfoHolder();
        assertEquals(err.value == null ? "" : err.value.errmsg, DbError.DbErr_NoError, js.logon(logonProperties(url, dbClass, PASSWORD), handle, err));
        int server = handle.value;

        SeqDbTableInfosHolder tables = new SeqDbTableInfosHolder();
        IntHolder nTables = new IntHolder();
        // TABLE is passed as the first option; the returned list is still searched by name below.
        DbFetchTableOptions options = new DbFetchTableOptions(TABLE, "", true, true, false, false, false);
        assertEquals(DbError.DbErr_NoError, js.server.DbFetchTableList(server, options, "", false, tables, nTables, err));
        DbTableInfo table = null;
        // Names are compared ignoring case, so a database reporting the name in upper case still
        // matches.
        for (int i = 0; i < nTables.value; i++)
            if (tables.value[i].tableName.equalsIgnoreCase(TABLE))
                table = tables.value[i];
        assertTrue("table listed", table != null);

        IntHolder nFields = new IntHolder();
        SeqDbFieldInfosHolder fields = new SeqDbFieldInfosHolder();
        assertEquals(DbError.DbErr_NoError, js.server.DbFetchTableFields(server, table, 0, new DbParameterInfo[0],
            new DbValue[0], nFields, fields, err));
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < nFields.value; i++)
            names.add(fields.value[i].name.toLowerCase());
        // Lower-cased names must come in the order of the table definition.
        assertEquals("[id, name, price, added]", names.toString());

        IntHolder rowset = new IntHolder();
        // def1 names the one table found above.
        DbQueryDefinition1 def1 = new DbQueryDefinition1(1, new DbTableInfo[] { table }, 0, new DbFieldInfo[0]);
        DbQueryDefinition2 def2 = new DbQueryDefinition2(0, new DbParameterInfo[0], new DbValue[0]);
        assertEquals(DbError.DbErr_NoError, js.server.DbExecuteQuery(server, DbQueryType.QueryType_Command, def1, def2,
            new DbQueryOptions(0), "SELECT id, name, price, added FROM " + TABLE + " ORDER BY id",
            new DbRelationshipValue(0, new DbValue[0]), rowset, new SeqDbValuesHolder(), err));

        SeqRowDataHolder rows = new SeqRowDataHolder();
        IntHolder nRows = new IntHolder();
        BooleanHolder end = new BooleanHolder();
        // A limit of 10 exceeds the 3 rows, so one read returns them all.
        assertEquals(DbError.DbErr_NoError, js.server.DbReadNRecords(rowset.value, 10, rows, nRows, end, err));
        assertEquals(3, nRows.value);
        // ORDER BY id makes index 2 the row with id 3.
        datum_value[] gear = rows.value[2];
        assertEquals(3, gear[0].s32());
        assertEquals("gear", gear[1].text());
        // The DECIMAL column arrives as a number, compared within 0.001.
        assertEquals(12.5, gear[2].number(), 0.001);
        assertEquals(col_type.ct_null, gear[3].discriminator());
        datum_value[] nut = rows.value[1];
        assertEquals("nut", nut[1].text());
        // February 29th: month counts from 0 as in java.util.Calendar
        assertEquals(2024, nut[3].date().year);
        assertEquals(1, nut[3].date().month);
        assertEquals(29, nut[3].date().day);

        // The rowset is closed before its server handle is logged off.
        js.server.DbCloseRowset(rowset.value, err);
        // Logoff is only required not to report DbErr_Unexpected.
        assertNotEquals(DbError.DbErr_Unexpected, js.server.DbLogoffServer(server, err));
    }
}
