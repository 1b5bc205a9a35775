package com.dranetor.erps.pseone.data.xml;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * Owns one background thread that accepts connections on m_Port. Each connection that sends the
 * expected kind string gets back the IOR and then DEF_NAME, each preceded by its length. Use
 * start, then stop, then join.
 */
class JDIORListener
{
    /**
     * Non-null from start() until join() returns. start() does nothing while this is set, so a
     * second thread is never created.
     */
    protected Thread m_Thread = null;

    /**
     * The exception object in the event of thread throwing an exception.
     */
    protected JDXmlException m_ThrdEx = null;

    /**
     * The flag indicating whether to go on running the thread.
     */
    protected boolean m_bRun = false;

    /**
     * The type of request handled by this thread. Only requests of this type
     * will be handled.
     */
    protected String m_Kind;

    /**
     * The IOR to be sent to XML engine.
     */
    protected String m_IOR;

    /**
     * The port number on which the IOR request listener listens to.
     */
    protected int m_Port;

    /**
     * The default name of the thread.
     */
    protected static final String DEF_NAME = "JDIORListener";

    /**
     * Logs under the ERPLogger category rather than this class, so all listener output goes to one
     * shared logger.
     */
    private static Logger logger = Logger.getLogger(com.dranetor.erps.data.elib.ERPLogger.class);

    /**
     * The length of the queue for client connection requests.
     */
    private static final int BACKLOGSIZE = 128;

    /**
     * The constructor of the listener thread that handles requests of the
     * specified kind using the specified IOR and port number.
     *
     * @param Kind The type of request handled by this thread.
     * @param IOR The IOR of the CORBA object to be sent to XML engine.
     * @param Port The port number on which the IOR request listener listens
     *             for client connection.
     */
    public JDIORListener(String Kind, String IOR, int Port)
    {
        // Save the arguments passed.
        m_Kind = Kind;
        // No null check is done here. A null kind or IOR only fails later, inside handleRequest.
        m_IOR = IOR;
        m_Port = Port;
    }

    /**
     * Handles requests of the specified kind passed on the specified socket,
     * and using the specified IOR.
     *
     * @param clientSocket The client socket to service the request.
     * @param Kind The type of request to be handled
     * @param IOR The IOR to be returned for object request.
     * @param strOpenClassName The name sent to the client after the IOR.
     * @throws JDXmlException Thrown if any error is encountered during the
     *                        operation.
     */
    protected void handleRequest(Socket clientSocket,
                                 String Kind,
                                 String IOR,
                                 String strOpenClassName)
           throws JDXmlException
    {
        // The outer catch only rethrows, so any IOException reaches the caller as a JDXmlException
        // with status 104.
        try
        {
            DataOutputStream dos = null;
            DataInputStream  dis = null;

            // A single read() call may return fewer bytes than requested. Any unfilled tail of the
            // buffer stays zero and then fails the kind comparison.
            try
            {
                // Create the data output and input streams for the socket.
                dos = new DataOutputStream(clientSocket.getOutputStream());
                dis = new DataInputStream(clientSocket.getInputStream());

                // Initialize a receive buffer for kind request and read into
                // it from input stream.
                int      nLength = Kind.length();
                // The request must be exactly as long as Kind, counted in chars. For example, a
                // kind of "IOR" reads exactly 3 bytes, and any bytes after those are ignored.
                byte[]   byRecvBuf = new byte[nLength];
                dis.read(byRecvBuf, 0, nLength);

                // If request kind matches that supported by this listener, then
                // send response by using the passed in IOR.
                String recvInfo = new String(byRecvBuf);
                // The match is case-insensitive. If it fails, nothing is written back and the
                // connection is simply closed by the caller.
                if (Kind.equalsIgnoreCase(recvInfo))
                {
                    logger.info("IOR listener thread is handling a request of "+
                                           "kind "+recvInfo+".");

                    // Initialize a sending buffer for kind request and write it
                    // to the output stream.
                    byte[]   bySendBuf = null;

                    // The 4-byte receive array is reused as the length prefix for both strings
                    // that follow.
                    byRecvBuf = new byte[4];

                    // Each string is sent as a 4-byte big-endian length
                    // followed by its bytes.
                    nLength = IOR.length();
                    // Example: a length of 300 is encoded as the bytes 00 00 01 2C.
                    byRecvBuf[0] = (byte) ((nLength >>> 24) & 0xFF);
                    byRecvBuf[1] = (byte) ((nLength >>> 16) & 0xFF);
                    byRecvBuf[2] = (byte) ((nLength >>> 8)  & 0xFF);
                    byRecvBuf[3] = (byte) ((nLength >>> 0)  & 0xFF);

                    dos.write(byRecvBuf);
                    dos.flush();

                    // The length prefix is a char count, but the bytes written use the platform
                    // default charset. The two agree only when every char encodes to one byte.
                    dos.write(IOR.getBytes(), 0, nLength);
                    dos.flush();

                     // The second field is sent with the same framing: a 4-byte length, then the
                     // bytes.
                     nLength = strOpenClassName.length();

                    byRecvBuf[0] = (byte) ((nLength >>> 24) & 0xFF);
                    byRecvBuf[1] = (byte) ((nLength >>> 16) & 0xFF);
                    byRecvBuf[2] = (byte) ((nLength >>> 8) & 0xFF);
                    byRecvBuf[3] = (byte) ((nLength >>> 0) & 0xFF);

                    dos.write(byRecvBuf);
                    dos.flush();

                    dos.write((strOpenClassName.getBytes()), 0, nLength);
                    dos.flush();
                }
                else
                {
                    logger.info("IOR listener thread is unable to handle " +
                                           "request of kind "+recvInfo+".");
                }
            }
            catch (IOException ex)
            {
                throw new JDXmlException(
                    (short) 104,
                    "Error encountered while handling IOR request of kind " +
                    Kind + ".", ex.getLocalizedMessage());
            }
            finally
            {
                // Both streams are always set by the time this runs, because
                // getOutputStream/getInputStream succeeded or the outer catch fired first. If
                // dis.close() throws, dos.close() is skipped.
                try
                {
                    dis.close();
                    dis = null;
                    dos.close();
                    dos = null;
                }
                catch(IOException e)
                {
                    logger.error("java.io.IOException occurs: " + e.getMessage());
                }
            }
        }
        catch (JDXmlException ex)
        {
            // Nothing to recover at this point.
            throw ex;
        }
    }

    /**
     * Waits to accept a client connection on the specified server socket, or
     * waits until the m_bRun is reset to false.
     *
     * @param serverSocket The ServerSocket to be listened on.
     * @return The socket of the accepted client connection, and null if
     *         m_bRun is false.
     * @throws JDXmlException Thrown if any error occurs.
     */
    protected Socket acceptRequest(ServerSocket serverSocket)
             throws JDXmlException
    {
        // Initialize the client socket object and an accepted flag.
        Socket clientSocket = null;
        // True only after accept() has returned a socket.
        boolean bIntrpt = false;

        try
        {
            // Polls in 5-second slices so that stop() takes effect within about 5 seconds, even
            // when no client ever connects.
            do
            {
                // Set the regular timeout length to 5 seconds.
                serverSocket.setSoTimeout(5000);
                try
                {
                    // Try blocking on the server socket listening for client
                    // connection.
                    clientSocket = serverSocket.accept();
                    // The loop ends on a connection even if m_bRun was cleared in the meantime, so
                    // one last client can still be served.
                    bIntrpt = true;
                }
                catch(InterruptedIOException ex1)
                {
                    // The accept timed out; set client socket object to null and
                    // the accepted flag to false, and decide later whether we
                    // need to retry accepting.
                    clientSocket = null;
                    bIntrpt = false;
                }

                // bIntrpt is true if a client connection is accepted, false if
                // otherwise. So if m_bRun is still true, we need to continue
                // waiting for the client connection; if a client connection has
                // been accepted, quit the loop.
            }
            while (!bIntrpt && m_bRun);
        }
        catch(IOException ex)
        {
            // Any other IOException, such as a closed server socket, ends the listener.
            throw new JDXmlException(
                (short) 104,
                "Error encountered while waiting for IOR request connection.",
                ex.getLocalizedMessage());
        }

        // Returns null only after a timeout with m_bRun false. The caller treats null as the
        // signal to shut down.
        return clientSocket;
    }

    /**
     * Checks if there is readable data from the input stream of a socket
     * passed in.
     *
     * @param sock The socket to be checked.
     * @param maxRetry The maximum amount of time to retry if no data is
     *                 available. The interval between two successive
     *                 attempts is 1 second.
     * @return false if no data is readable.
     */
    protected boolean sockReadable(Socket sock, long maxRetry)
              throws JDXmlException
    {
        // maxRetry is the number of 1-second waits. For example, a value of 5 gives up after about
        // 5 seconds with no bytes. A negative value returns false right away.
        try
        {
            // Keep a loop to check if there is data readable.
            while (0 >= sock.getInputStream().available())
            {
                // If maximum retry is less than or equal to zero, then
                // we return false.
                if (0 >= maxRetry)
                {
                    // Being readable only means at least one byte has arrived. It does not mean
                    // the whole kind string is there.
                    return false;
                }

                // Otherwise, reduce the maximum retry by 1, and check
                // again to see if data is readable.
                maxRetry--;

                // Sleep for 1000 milliseconds to wait for input.
                try
                {
                    // An interrupt is logged and the loop continues, so it does not shorten the
                    // wait.
                    Thread.sleep(1000);
                }
                catch(InterruptedException ex)
                {
                   logger.error("InterruptedException occurs: " + ex.getMessage());
                }
            }

            return true;
        }
        catch(IOException ex)
        {
            throw new JDXmlException(
                (short) 104,
                "Error encountered while waiting for IOR request details.",
                ex.getLocalizedMessage());
        }
    }

    /**
     * Waits to handle IOR requests from client RMIs.
     *
     * @throws JDXmlException Throws this if anything goes wrong.
     */
    protected void runHandler()
             throws JDXmlException
    {
        // At first, m_bRun should be set to true to enable the listening loop.

        // Initialize a ServerSocket object to listen to connection and an
        // object to hold the client connection
        ServerSocket serverSocket = null;
        // Kept at method scope so the finally block can close a socket left open when
        // an exception ends the loop.
        Socket clientSocket = null;

        try
        {
            // Create the ServerSocket object that listens on the specified port.
            logger.info("IOR listener thread is now waiting for request...");
            // Binding fails here if the port is in use, and the thread then ends with status 104.
            serverSocket = new ServerSocket(m_Port, BACKLOGSIZE);

            // Enter the client connection listening loop.
            while (true)
            {
                // Blocks on listening to incoming client connection.
                clientSocket = acceptRequest(serverSocket);
                // A null socket means stop() was requested and the wait timed out.
                if (null == clientSocket)
                {
                    logger.info("IOR listener thread is stopping, and will no longer wait for request...");
                    break;
                }

                // Check if there is readable data from the input stream of socket.
                try
                {
                    if (!sockReadable(clientSocket, 5))
                    {
                        // The client is closed without a reply when it sends nothing within about 5
                        // seconds.
                        logger.warn("IOR request listener thread received connection but no request "+
                                               "from client. Connection will be closed.");
                    }
                    else
                    {
                        // If a client connection has been accepted, handle the request on
                        // the client connection according tp request kind.
                        handleRequest(clientSocket, m_Kind, m_IOR, DEF_NAME);
                    }
                }
                catch(JDXmlException ex)
                {
                    // A failure on one client only closes that connection.
                    logger.error("IOR request could not be handled: " + ex.getMessage());
                }

                // Close the client connection socket to free system resources.
                try
                {
                    // Setting the socket to null after closing stops the finally block from
                    // closing it a second time.
                    clientSocket.close();
                    clientSocket = null;
                }
                catch(IOException ex)
                {
                    // No recovery is possible at this point.
                    logger.error("java.io.IOException occurs." + ex.getMessage());
                }
            }
        }
        catch(IOException ex)
        {
            // A JDXmlException from handleRequest or sockReadable is caught inside the loop, so
            // one failed client does not stop the whole listener.
            throw new JDXmlException(
                (short) 104,
                "Error encountered during IO operation in IOR request " +
                "listener thread.",
                ex.getLocalizedMessage());
        }
        finally
        {
            // Close the client socket and the ServerSocket object to free
            // system resources.
            if (null != clientSocket)
            {
                try
                {
                    clientSocket.close();
                    clientSocket = null;
                }
                catch(IOException ex2)
                {
                    logger.error("java.io.IOException occurs: " + ex2.getMessage());
                }
            }

            if (null != serverSocket)
            {
                try
                {
                    serverSocket.close();
                    serverSocket = null;
                }
                catch(IOException ex2)
                {
                    logger.error("java.io.IOException occurs: " + ex2.getMessage());
                }
            }
        }
    }

    /**
     * Starts the IOR request listening thread. The main thread can later
     * call join() to wait for thread completion, and call stop() to request
     * shutting down the thread.
     */
    public void start()
    {
        // If a thread already running, then no need to start another one.
        if (m_Thread == null)
        {
            // Set the running flag to true, so the thread will run.
            m_bRun = true;

            // Initialize a new thread that encapsulates the request listen and
            // handling operation.
            m_Thread = new Thread(
                new Runnable()
                {
                    // The outcome is stored in m_ThrdEx, not thrown. join() here does not report
                    // it.
                    public void run()
                    {
                        try
                        {
                            // Start to handle the IOR request, i.e. to send the IOR
                            // related to the class name specified, to the client.
                            logger.info("Starting IOR request listener thread...");
                            // Blocks until stop() clears m_bRun and the current accept poll times
                            // out.
                            runHandler();

                            // No exception should be thrown prior to reaching here.
                            m_ThrdEx = null;
                        }
                        catch (JDXmlException ex)
                        {
                            // The only types thrown are JDXmlException or unchecked exceptions. An
                            // unchecked one ends the thread without setting this field.
                            m_ThrdEx = ex;
                        }
                    }  // run()
                }
            );

            // Start the thread.
            m_Thread.start();
        }
    }

    /**
     * Requests shutting down the thread.
     */
    public void stop()
    {
        // If a thread is running and can be shut down, then do so.
        if (m_Thread != null)
        {
            // Only sets the flag and does not interrupt anything. The thread exits after its
            // current accept timeout or the client it is handling.
            logger.info("Shutting down IOR request listener thread...");
            // Reset the running flag, so that the thread may stop.
            m_bRun = false;
        }
    }

    /**
     * Waits until the thread exits.
     *
     * @throws JDXmlException Thrown if an interrupt is received while
     *                        waiting.
     */
    public void join()
           throws JDXmlException
    {
        // If a thread is running (or can be joined), then do so.
        if (m_Thread != null)
        {
            try
            {
                // Join the thread and set it to null so tha we know there is no
                // thread running.
                logger.info("Waiting until the request listener thread receives a shutdown request.");
                // Waits with no timeout. If stop() was never called, this blocks forever.
                m_Thread.join();
                m_Thread = null;
                logger.info("IOR request listener thread is shut down successfully.");
            }
            catch(InterruptedException ex)
            {
                // Unable to handle the exception, just throw it out.
                throw new JDXmlException(
                    (short) 104,
                    "Unable to wait for IOR listener thread to shut down, " +
                    "as an interrupt was received.", ex.getLocalizedMessage());
            }
        }
    }
}
