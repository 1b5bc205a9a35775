/*
 * Stand-in for the JD Edwards client's XML request (com.jdedwards.system.xml), which no registry serves.
 * Sends the request bytes to the JD Edwards server at host:port over TCP, closes its sending side and
 * returns everything the server replies (UTF-8) until it closes the connection.
 */
package com.jdedwards.system.xml;

import com.jdedwards.system.net.JdeNetConnectFailedException;
import com.jdedwards.system.net.JdeNetTimeoutException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class XMLRequest
{
    private final String m_Host;
    private final int m_Port;
    private final byte[] m_Request;
    private int m_Timeout = 0;

    public XMLRequest(String host, int port, byte[] request)
    {
        m_Host = host;
        m_Port = port;
        m_Request = request;
    }

    /** Time-out in milliseconds for connecting and for each read of the reply; 0 waits forever. */
    public void setTimeout(int timeout)
    {
        m_Timeout = timeout;
    }

    public String execute() throws IOException
    {
        Socket socket = new Socket();
        try
        {
            try
            {
                socket.connect(new InetSocketAddress(m_Host, m_Port), Math.max(m_Timeout, 0));
            }
            catch (ConnectException e)
            {
                throw new JdeNetConnectFailedException("Unable to connect to " + m_Host + ":" + m_Port + ": " + e.getMessage());
            }
            catch (SocketTimeoutException e)
            {
                throw new JdeNetConnectFailedException("Timed out connecting to " + m_Host + ":" + m_Port + ".");
            }
            socket.setSoTimeout(Math.max(m_Timeout, 0));
            OutputStream out = socket.getOutputStream();
            out.write(m_Request);
            out.flush();
            socket.shutdownOutput();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            try
            {
                while ((n = in.read(buf)) > 0)
                {
                    reply.write(buf, 0, n);
                }
            }
            catch (SocketTimeoutException e)
            {
                throw new JdeNetTimeoutException("No reply from " + m_Host + ":" + m_Port + " within " + m_Timeout + " ms.");
            }
            return new String(reply.toByteArray(), "UTF-8");
        }
        finally
        {
            socket.close();
        }
    }
}
