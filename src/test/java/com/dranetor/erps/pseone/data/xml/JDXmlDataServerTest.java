/*
 * Runs the older request server in its own process through ERPServerProcess, with settings that
 * point its back end at a socket the test opens on a free local port. A listener thread accepts
 * one connection, reads the request until end of stream, keeps it, and writes a fixed reply. The
 * test reaches the server through a client ORB and the factory's IOR, creates a request object,
 * runs one request, and then compares what the listener got and what came back.
 */
package com.dranetor.erps.pseone.data.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestFactory;
import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestFactoryHelper;
import com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestHolder;
import com.dranetor.erps.test.ERPServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The older JD Edwards XML request server (pseone.data.xml), started from its Starter on a settings
 * file that points it at a local listener standing in for the JD Edwards server.
 */
public class JDXmlDataServerTest
{
    @Test
    public void xmlRequestRoundTripsToTheJDEServer() throws Exception
    {
        // Port 0 lets the system pick a free port, which is passed to the server as its back-end
        // port.
        final ServerSocket jde = new ServerSocket(0);
        // A one-element array lets the listener thread hand its result back; it holds the
        // exception text instead when the listener fails, so the assertion shows the cause.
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
                    // Reads until end of stream, so the request counts as complete only once the
                    // server closes or half-closes its side; the reply is written after that.
                    for (int n; (n = in.read(buf)) > 0;)
                    {
                        req.write(buf, 0, n);
                    }
                    received[0] = new String(req.toByteArray(), StandardCharsets.UTF_8);
                    s.getOutputStream().write("<jdeResponse>ok</jdeResponse>".getBytes(StandardCharsets.UTF_8));
                    s.close();
                }
                catch (Exception e)
                {
                    received[0] = e.toString();
                }
            }
        };
        listener.start();
        ERPServerProcess server = new ERPServerProcess("com.dranetor.erps.pseone.data.xml.JDXmlStarter", "JDXmlServer",
                                                       ERPServerProcess.freePort(),
                                                       "PeopleSoft_Server_Host=localhost",
                                                       "PeopleSoft_Server_Port=" + jde.getLocalPort());
        ORB orb = ERPServerProcess.clientORB();
        try
        {
            JDXmlRequestFactory factory = JDXmlRequestFactoryHelper.narrow(orb.string_to_object(server.fetchIOR()));
            JDXmlRequestHolder req = new JDXmlRequestHolder();
            factory.createXmlReq(req);
            StringHolder res = new StringHolder();
            // host, port, time-out and request; the host and port of the settings file take precedence
            req.value.execXmlRequest("otherhost", 1, 10000, "<jdeRequest user='JDE'/>", res);
            // Waits at most ten seconds for the listener to finish before received[0] is checked.
            listener.join(10000);
            assertEquals("<jdeRequest user='JDE'/>", received[0]);
            assertEquals("<jdeResponse>ok</jdeResponse>", res.value);
            req.value.destroy();
        }
        finally
        {
            // Cleanup runs even when an assertion fails; the server is asked to quit last, after
            // the client ORB is gone.
            jde.close();
            orb.destroy();
            assertTrue("server did not stop on q", server.quit());
        }
    }
}
