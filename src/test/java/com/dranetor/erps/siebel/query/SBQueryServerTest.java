/*
 * Each test starts its own query server process with connection settings and a login, narrows the
 * factory from the fetched IOR, and releases both in stop. The calls follow a fixed order:
 * CreateApp, logon, AcquireTrans for a parent transaction object, openQuery under it,
 * ActivateField for each field to read, execQuery with a search expression, a
 * FirstRecord/NextRecord loop with GetFieldValue, and finally closeQuery and freeApp. The second
 * test checks the status codes carried by a failed logon and by opening an unknown business
 * object.
 */
package com.dranetor.erps.siebel.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.erps.siebel.query.connector.SBAppInstance;
import com.dranetor.erps.siebel.query.connector.SBAppInstanceHolder;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBQueryFactory;
import com.dranetor.erps.siebel.query.connector.SBQueryFactoryHelper;
import com.dranetor.erps.siebel.query.connector.SBQueryStatus;
import com.dranetor.erps.siebel.query.connector.SBTransObj;
import com.dranetor.erps.siebel.query.connector.SBTransObjHolder;
import com.dranetor.erps.test.ERPServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Siebel query server, started from its Starter on a settings file, serving a query session to a
 * client that fetched its IOR from the IOR port (rows from src/main/resources/siebel-data.txt). Each
 * test gets its own server, as the factory goes away when its last session is freed.
 */
public class SBQueryServerTest
{
    /**
     * Used both as the server's host setting and as the host given to CreateApp, so the two agree.
     */
    private static final String HOST = "siebel://localhost:2321/SBL/SCCObjMgr_enu";

    private ERPServerProcess m_Server;
    private ORB m_ORB;
    private SBQueryFactory m_Factory;

    @Before
    public void start() throws Exception
    {
        m_Server = new ERPServerProcess("com.dranetor.erps.siebel.query.SBQueryStarter", "SBQueryServer",
                                        ERPServerProcess.freePort(),
                                        "Siebel_Server_Host=" + HOST,
                                        "Siebel_User_ID=SADMIN",
                                        "Siebel_User_Password=sadmin");
        m_ORB = ERPServerProcess.clientORB();
        // Every test depends on m_Factory; stop runs after each test whether or not start got this
        // far, hence its null checks.
        m_Factory = SBQueryFactoryHelper.narrow(m_ORB.string_to_object(m_Server.fetchIOR()));
    }

    @After
    public void stop() throws Exception
    {
        if (m_ORB != null)
        {
            m_ORB.destroy();
        }
        if (m_Server != null)
        {
            assertTrue("server did not stop on q", m_Server.quit());
        }
    }

    @Test
    public void queriesRowsOfABusinessComponent() throws Exception
    {
        SBAppInstanceHolder app = new SBAppInstanceHolder();
        m_Factory.CreateApp(app, HOST, "JSMITH");
        app.value.logon("JSMITH", "secret1");
        SBTransObjHolder parent = new SBTransObjHolder();
        app.value.AcquireTrans(parent);
        SBTransObjHolder query = new SBTransObjHolder();
        app.value.openQuery(query, parent.value, "Account", "Account", "", "3");
        SBTransObj q = query.value;
        // Fields are activated before execQuery, in the order the query relies on here, and only
        // these two are read in the loop.
        q.ActivateField("Name");
        q.ActivateField("Revenue");
        // The expression keeps rows whose Type is Customer or whose Revenue is above 200000; the
        // expected result below shows this yields three rows.
        app.value.execQuery(q, "[Type] = \"Customer\" OR [Revenue] > 200000", "", 0, false, new IntHolder());

        StringBuilder rows = new StringBuilder();
        BooleanHolder found = new BooleanHolder();
        StringHolder name = new StringHolder();
        StringHolder revenue = new StringHolder();
        // FirstRecord and NextRecord report through found whether a record is current, so the loop
        // stops once the cursor passes the last row.
        for (q.FirstRecord(found); found.value; q.NextRecord(found))
        {
            q.GetFieldValue("Name", name);
            q.GetFieldValue("Revenue", revenue);
            rows.append(name.value).append('=').append(revenue.value).append(';');
        }
        // Each row is appended as name=revenue followed by a semicolon, in the order the server
        // returns them.
        assertEquals("Acme Corp=120000;Initech=87000;Umbrella=250000;", rows.toString());
        StringHolder bo = new StringHolder();
        q.GetBOName(bo);
        assertEquals("Account", bo.value);

        // Closes the query under the same parent it was opened with, before the session is freed.
        app.value.closeQuery(q, parent.value);
        m_Factory.freeApp(app.value);
    }

    @Test
    public void wrongPasswordAndUnknownBusinessObjectFail() throws Exception
    {
        SBAppInstanceHolder app = new SBAppInstanceHolder();
        m_Factory.CreateApp(app, HOST, "JSMITH");
        try
        {
            app.value.logon("JSMITH", "wrong");
            fail("logon with a wrong password succeeded");
        }
        catch (SBQueryConnectorException e)
        {
            // A wrong password surfaces with the connect-error status.
            assertEquals(SBQueryStatus.SB_QUERY_CONNECT_ERR, e.m_Status);
        }
        // The same app instance can log on again after a failed attempt.
        app.value.logon("JSMITH", "secret1");
        try
        {
            app.value.openQuery(new SBTransObjHolder(), null, "Opportunity", "Opportunity", "", "3");
            fail("opened a query on an unknown business object");
        }
        catch (SBQueryConnectorException e)
        {
            // Opening a query on an unknown business object is reported with the open-query
            // status.
            assertEquals(SBQueryStatus.SB_QUERY_OPEN_QRY_ERR, e.m_Status);
        }
        m_Factory.freeApp(app.value);
    }
}
