/*
 * Starts the newer request server in its own process for each test and reaches it through a client
 * ORB, both kept in fields so that stop can release them whatever the test did. One test
 * round-trips a request with non-ASCII text through a local listener standing in for the back end,
 * one checks that a client resetting its IOR-port connection does not stop the port from
 * answering, and one points the server at a port where nothing listens and expects a connect
 * error.
 */
package com.dranetor.erps.pseone.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactory;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryHelper;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder;
import com.dranetor.erps.pseone.xml.connector.JDXmlStatus;
import com.dranetor.erps.test.ERPServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/**
 * The JD Edwards XML request server, started from its Starter on a settings file that points it at a
 * local listener standing in for the JD Edwards server; the client fetches the IOR from the IOR port.
 */
public class JDXmlServerTest
{
    private ERPServerProcess m_Server;
    private ORB m_ORB;

    /**
     * Sets both fields before returning, so stop can clean up even when the test fails later;
     * jdePort becomes the back-end port in the settings file.
     */
    private JDXmlRequestFactory start(int jdePort) throws Exception
    {
        m_Server = new ERPServerProcess("com.dranetor.erps.pseone.xml.JDXmlStarter", "JDXmlServer",
                                        ERPServerProcess.freePort(),
                                        "PeopleSoft_Server_Host=localhost",
                                        "PeopleSoft_Server_Port=" + jdePort);
        m_ORB = ERPServerProcess.clientORB();
        return JDXmlRequestFactoryHelper.narrow(m_ORB.string_to_object(m_Server.fetchIOR()));
    }

    @After
    public void stop() throws Exception
    {
        // Both checks allow for a test that failed before start made the server or the ORB.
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
    public void xmlRequestRoundTripsToTheJDEServer() throws Exception
    {
        final ServerSocket jde = new ServerSocket(0);
        final String[] received = new String[1];
        Thread listener = new Thread()
        {
            public void run()
            {
                try
                {
                    Socket s = jde.accept();
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream req = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // Reads until end of stream, so the server must close or half-close its side
                    // before the reply below is written.
                    for (int n; (n = in.read(buf)) > 0;)
                    {
                        req.write(buf, 0, n);
                    }
                    received[0] = new String(req.toByteArray(), StandardCharsets.UTF_8);
                    // The reply carries a non-ASCII character, so it comes back intact only if the
                    // server decodes and re-encodes it correctly.
                    s.getOutputStream().write("<jdeResponse>ok \u00e9</jdeResponse>".getBytes(StandardCharsets.UTF_8));
                    s.close();
                }
                catch (Exception e)
                {
                    received[0] = e.toString();
                }
            }
        };
        listener.start();
        JDXmlRequestFactory factory = start(jde.getLocalPort());

        JDXmlRequestHolder req = new JDXmlRequestHolder();
        factory.createXmlReq(req);
        StringHolder res = new StringHolder();
        // host, port, time-out and request; the host and port of the settings file take precedence
        req.value.execXmlRequest("otherhost", 1, 10000, "<jdeRequest user='JDE'>\u00fc</jdeRequest>", res);
        // join waits at most ten seconds; the socket is closed right after so its port is released
        // before the assertions.
        listener.join(10000);
        jde.close();
        assertEquals("<jdeRequest user='JDE'>\u00fc</jdeRequest>", received[0]);
        assertEquals("<jdeResponse>ok \u00e9</jdeResponse>", res.value);
        req.value.destroy();
    }

    @Test
    public void iorIsStillHandedOutAfterAClientResets() throws Exception
    {
        // The back-end port is a free one no one listens on, since this test only uses the IOR
        // port.
        start(ERPServerProcess.freePort());
        // a client sends the kind and resets the connection before the reply is written
        Socket sock = new Socket("localhost", m_Server.iorPort());
        sock.getOutputStream().write("JDXmlServer".getBytes(StandardCharsets.US_ASCII));
        // Linger on with a zero time-out makes close send a reset instead of an orderly close.
        sock.setSoLinger(true, 0);
        sock.close();
        // A regular fetch after the reset must still receive an IOR string.
        assertTrue(m_Server.fetchIOR().startsWith("IOR:"));
    }

    @Test
    public void closedJDEPortGivesConnectError() throws Exception
    {
        // freePort gives a port that nothing is listening on, so the server's attempt to reach its
        // back end is refused.
        JDXmlRequestFactory factory = start(ERPServerProcess.freePort());
        JDXmlRequestHolder req = new JDXmlRequestHolder();
        factory.createXmlReq(req);
        try
        {
            req.value.execXmlRequest("", 0, 5000, "<jdeRequest/>", new StringHolder());
            fail("request to a closed port succeeded");
        }
        catch (JDXmlConnectorException e)
        {
            // The failure arrives as a JDXmlConnectorException whose status tells a connect
            // failure apart from other errors.
            assertEquals(JDXmlStatus.JD_XML_REQ_CONNECT_ERR, e.m_Status);
        }
    }
}
