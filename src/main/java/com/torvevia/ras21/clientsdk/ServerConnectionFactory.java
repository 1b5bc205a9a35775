/*
 * Opens TCP connections to a report application server and exchanges serialized Java objects with
 * it. connect tries the given addresses in order and builds a Connection. That constructor sends
 * either a GetConnection request or a known processor id, then keeps the processor id the server
 * answers. Each later processRequest writes one request and reads one FullResult on the same
 * socket. A connection can be turned into "host:port/processorId" text and reopened from it.
 */
package com.torvevia.ras21.clientsdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

import com.torvevia.ras21.clientsdk.errors.RAS21SDKResourceBundle;
import com.torvevia.ras21.clientsdk.messages.FullRequest;
import com.torvevia.ras21.clientsdk.messages.FullResult;
import com.torvevia.ras21.clientsdk.messages.GetConnection;

/**
 * Opens connections to report application servers over TCP. A connection first sends its
 * GetConnection request; the server answers with the id of the document processor that holds the
 * document, and each later request goes to that processor. Requests and results travel as
 * serialized Java objects, one after the other on the socket.
 *
 * A managed connection finds its server through the setting com.torvevia.ras21.server (host:port,
 * by default 127.0.0.1:1566); an unmanaged one is given the server's addresses.
 */
public class ServerConnectionFactory
{
    public static final String SERVER_PROPERTY = "com.torvevia.ras21.server";
    /**
     * Used when the com.torvevia.ras21.server system property is unset, and parsed the same way as
     * the property.
     */
    private static final String DEFAULT_SERVER = "127.0.0.1:1566";

    private final Locale m_locale;

    private ServerConnectionFactory(Locale locale)
    {
        m_locale = locale;
    }

    public static ServerConnectionFactory getFactory(Locale locale)
    {
        return new ServerConnectionFactory(locale);
    }

    public IServerConnection getManagedServerConnection(Locale locale, String serverType, int groupMode, int groupID,
            GetConnection request, Object options) throws ServerConnectionException
    {
        // Both managed overloads connect to the single address from managedAddress and send the
        // given request first.
        return connect(locale, new InetSocketAddress[] { managedAddress() }, request, null);
    }

    public IServerConnection getManagedServerConnection(Locale locale, String serverType, String serverName, GetConnection request,
            Object options) throws ServerConnectionException
    {
        return connect(locale, new InetSocketAddress[] { managedAddress() }, request, null);
    }

    public IServerConnection getUnmanagedServerConnection(Locale locale, String serverType, InetSocketAddress[] servers,
            GetConnection request, Object options) throws ServerConnectionException
    {
        return connect(locale, servers, request, null);
    }

    /** The connection as text: the server's address and the document processor's id. */
    public String serializeServerConnection(IServerConnection connection) throws ServerConnectionException
    {
        Connection c = (Connection) connection;
        return c.m_address.getHostString() + ":" + c.m_address.getPort() + "/" + c.m_processorId;
    }

    /** Connects again to the document processor that a serialized connection names. */
    public IServerConnection deserializeServerConnection(Locale locale, String serialized, Object options) throws SerializationException
    {
        try
        {
            // The first slash splits the address from the processor id; a missing slash makes
            // substring throw, and that or any connect failure becomes a SerializationException.
            int slash = serialized.indexOf('/');
            InetSocketAddress address = parseAddress(serialized.substring(0, slash));
            // No request is passed here, so the Connection sends the processor id instead.
            return connect(locale, new InetSocketAddress[] { address }, null, serialized.substring(slash + 1));
        }
        catch (RuntimeException | ServerConnectionException e)
        {
            throw new SerializationException(e.getMessage(), e);
        }
    }

    private static InetSocketAddress managedAddress()
    {
        return parseAddress(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    private static InetSocketAddress parseAddress(String hostPort)
    {
        int colon = hostPort.lastIndexOf(':');
        return new InetSocketAddress(hostPort.substring(0, colon), Integer.parseInt(hostPort.substring(colon + 1)));
    }

    private Connection connect(Locale locale, InetSocketAddress[] servers, GetConnection request, String processorId)
            throws ServerConnectionException
    {
        IOException last = null;
        // Returns the first address that connects; each failure replaces the remembered one, so
        // the thrown exception carries the last I/O error.
        for (InetSocketAddress address : servers)
        {
            try
            {
                return new Connection(address, request, processorId);
            }
            catch (IOException e)
            {
                last = e;
            }
        }
        // Error code 1 marks a failed connect; the message names the first address even when later
        // ones were tried.
        throw new ServerConnectionException(1, RAS21SDKResourceBundle.getString("ERR_CONNECTION_FAILED", locale, servers[0]),
                last == null ? null : last.getMessage(), "ServerConnectionFactory.connect()", last);
    }

    private static final class Connection implements IServerConnection
    {
        final InetSocketAddress m_address;
        final String m_processorId;
        private final Socket m_socket;
        private final ObjectOutputStream m_out;
        private final ObjectInputStream m_in;

        Connection(InetSocketAddress address, GetConnection request, String processorId) throws IOException
        {
            m_address = address;
            m_socket = new Socket(address.getAddress(), address.getPort());
            // The output stream is made and flushed before the input stream because
            // ObjectInputStream's constructor blocks until it reads the peer's stream header.
            m_out = new ObjectOutputStream(m_socket.getOutputStream());
            m_out.writeObject(request != null ? request : processorId);
            m_out.flush();
            m_in = new ObjectInputStream(m_socket.getInputStream());
            Object reply;
            try
            {
                reply = m_in.readObject();
            }
            catch (ClassNotFoundException e)
            {
                throw new IOException(e);
            }
            // A refusal arrives as a ServerConnectionException object; it is turned into an
            // IOException so that connect moves on to the next address.
            if (reply instanceof ServerConnectionException)
            {
                m_socket.close();
                throw new IOException(((ServerConnectionException) reply).getMessage(), (Throwable) reply);
            }
            // Any other reply is taken as the processor id string, which serializeServerConnection
            // later writes out.
            m_processorId = (String) reply;
        }

        /**
         * Synchronized so that concurrent callers cannot interleave one request's write with
         * another's read on the shared streams.
         */
        public synchronized void processRequest(FullRequest request, FullResult result) throws ServerConnectionException
        {
            try
            {
                m_out.writeObject(request);
                m_out.flush();
                // reset clears the stream's table of written objects, so a later request that
                // reuses a changed object is written in full rather than as a back-reference.
                m_out.reset();
                FullResult reply = (FullResult) m_in.readObject();
                // The reply's three parts are copied into the caller's result object.
                result.setServerCoreResult(reply.getServerCoreResult());
                result.setProcessingResult(reply.getProcessingResult());
                result.setData(reply.getData());
            }
            catch (IOException | ClassNotFoundException e)
            {
                throw new ServerConnectionException(2, e.getMessage(), e.toString(), "IServerConnection.processRequest()", e);
            }
        }

        public void free() throws ServerConnectionException
        {
            try
            {
                // Closing the socket also closes both object streams.
                m_socket.close();
            }
            catch (IOException e)
            {
                throw new ServerConnectionException(2, e.getMessage(), e.toString(), "IServerConnection.free()", e);
            }
        }
    }
}
