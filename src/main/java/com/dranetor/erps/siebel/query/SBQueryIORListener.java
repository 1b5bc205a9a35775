package com.dranetor.erps.siebel.query;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * This class is used by the Siebel Query Server to expose
 * itself to Java clients through exchange of IOR strings.
 *
 */
class SBQueryIORListener {

    // create a logger for this class
     // static logger variable
    private static Logger logger = Logger.getLogger(SBQueryIORListener.erpLoggerClass == null ? (erpLoggerClass = SBQueryIORListener.classForName("com.dranetor.erps.data.elib.ERPLogger")) : SBQueryIORListener.erpLoggerClass);
     /**
      * Filled by the logger initializer above, which runs first in textual order.
      */
     static  Class erpLoggerClass;


    // MemberVariables Declration

    protected Thread           m_Thread  = null;    // listener thread
    /**
     * Set by the listener thread when runHandler fails, and reset to null when it ends normally.
     */
    protected SBQryException   m_ThrdEx  = null;    // listener thread exception
    /**
     * Read by acceptRequest after every accept or timeout. Clearing it stops the loop within about
     * five seconds.
     */
    protected boolean          m_bRun    = false;   // listener thread condition

    protected String           m_Kind    = null;    // listener request type
    protected String           m_IOR     = null;    // listener IOR string
    protected int              m_Port    = 0;       // listener port number


    // Constants

    // Default name used to identify the IOR listener
    protected static final String DEF_NAME = "SBQueryIORListener";

    // number of backlog incoming request connections
    private static final int BACKLOGSIZE = 128;

    /**
     * Constructs an IOR request listening object to be
     * used by the query server.
     *
     */
    public SBQueryIORListener(String ReqKind,
                              String QRYIOR,
                              int    ListenPort)
        {
        this.m_Kind   = ReqKind;
        this.m_IOR    = QRYIOR;
        this.m_Port   = ListenPort;
        }

    /**
     * Performs IOR handling for the given client request socket.
     *
     */
    protected void handleRequest(Socket Sock,
                                       String ReqKind,
                                       String QRYIOR,
                                       String ThrdName)
        throws SBQryException
        {
        byte[]              TmArry = null;
        String              TmpStr = null;
        int                 Length = 0;

        DataOutputStream    DataOut= null;
        DataInputStream     DataIn = null;

        try
            {
            // Create the data input/output streams
            // from the new socket connection.
            DataOut = new DataOutputStream(
                          Sock.getOutputStream());
            DataIn  = new DataInputStream(
                          Sock.getInputStream());

            // Determine if the client passed a valid identifier.
            Length = ReqKind.length();
            // The client must first send the request kind, as many bytes as ReqKind has
            // characters. The bytes are decoded with the platform charset and compared
            // case-insensitively.
            TmArry = new byte[Length];
            DataIn.read(TmArry, 0, Length);
            TmpStr = new String(TmArry);

            // On a mismatch nothing is written back, and the connection is simply closed.
            if (ReqKind.equalsIgnoreCase(TmpStr))
                {
                logger.info("The IOR listener thread is handling a request of kind "+ TmpStr + ".");

                TmArry = null;

                // Always pass the size of the IOR as four big-endian bytes.
                Length    = QRYIOR.length();
                TmArry    = new byte[4];
                TmArry[0] = (byte)((Length >>> 24) & 0xff); // msb
                TmArry[1] = (byte)((Length >>> 16) & 0xff);
                TmArry[2] = (byte)((Length >>>  8) & 0xff);
                TmArry[3] = (byte)((Length >>>  0) & 0xff); // lsb

                // Each part is flushed at once so the client can read the length before the data.
                DataOut.write(TmArry);
                DataOut.flush();

                // Pass the IOR string as an array of bytes,
                // the size of which was listed immediately above.
                DataOut.write(QRYIOR.getBytes(),0,Length);
                DataOut.flush();

                // Always pass the size of the thread name as four big-endian bytes.
                Length    =  ThrdName.length();

                TmArry    = new byte[4];
                TmArry[0] = (byte)((Length >>> 24) & 0xff); // msb
                TmArry[1] = (byte)((Length >>> 16) & 0xff);
                TmArry[2] = (byte)((Length >>>  8) & 0xff);
                TmArry[3] = (byte)((Length >>>  0) & 0xff); // lsb

                DataOut.write(TmArry);
                DataOut.flush();

                // Pass the thread name as an array of bytes,
                // the size of which was listed immediately above.
                DataOut.write(ThrdName.getBytes(),0,Length);
                DataOut.flush();
                }
            else
                {
                logger.info("The IOR listener thread is unable to handle request of kind "
                               + TmpStr + ".");
                }
            }
        catch (IOException excpt)
            {
            // Any I/O failure maps to status 104, and the message names the request kind.
            throw new SBQryException((short) 104,
                                     "Error encountered while handling IOR request of kind " +
                                     ReqKind + ".",
                                     excpt.getLocalizedMessage());
            }
        finally
            {
            // close the streams and input socket
            try
                {
                // Closing either socket stream also closes the socket itself.
                DataIn.close();
                DataIn=null;
                DataOut.close();
                DataOut=null;
                }
            catch (java.io.IOException ex)
                {
                logger.error("java.io.IOException occurs: "+ex.getMessage());
                // ignore
                }
            }
        }

    /**
     * Accepts a new request connection on the given server socket,
     * checking every five seconds whether the listener was stopped,
     * in which case a null socket is returned if no socket connection
     * was received.
     *
     */
    protected Socket acceptRequest(ServerSocket MySock)
        throws SBQryException
        {
        Socket  NewSock = null;
        boolean Loop    = false;

        try
            {
            while (!Loop)
                {
                // Initialize the timeout (in milliseconds) to be used while
                // waiting for a new connection.
                // Continue checking for the shutdown of the service if
                // a request connection is received or if the timeout occurs.
                MySock.setSoTimeout(5000);
        
                try
                    {
                    // Wait for a connection from a client.
                    NewSock = MySock.accept();
           
                    Loop = true;
                    }
                catch  (InterruptedIOException intexcpt)
                    {
                    NewSock = null;
        
                    // A timeout just goes round again, leaving NewSock null.
                    Loop    = false;
                    }
        
                // The flag is checked after a successful accept too. If the listener was stopped,
                // an accepted socket is still returned, and null comes back only when a timeout
                // meets a stop.
                if (!m_bRun)
                    break;
                }
        
            return  NewSock;
            }
        catch (IOException excpt)
            {
            throw new SBQryException(
                             (short) 104,
                             "Error encountered while waiting for IOR request connection.",
                             excpt.getLocalizedMessage());
            }
        }


    /**
     * Returns whether the given request connection has either unread
     * data, or unprocessed data waiting in its stream buffer. The
     * method will wait the given time for bytes to become available
     * on the stream, returning false if a timeout occurs.
     *
     */
    protected boolean sockReadable(Socket MySock, long WaitSecs)
            throws SBQryException
        {
        long  LapdSecs = 0;
        int   BufsSize = 0;

        try
            {
            // Check for available bytes, returning true if data is ready.
            // Otherwise, wait until a maximum wait time of WaitSecs
            // for data to arrive.
            InputStream Inputs = MySock.getInputStream();
        
            // Polls available() instead of blocking in a read. Data is checked up to WaitSecs + 1
            // times, one second apart: with WaitSecs 5 this gives up after about five seconds.
            while ( (BufsSize = Inputs.available()) <= 0)
                {
                if (LapdSecs >= WaitSecs)
                    break;
        
                LapdSecs++;
        
                // wait for one second
                try
                    {
                    Thread.sleep(1000);
                    }
                // ignore
                catch (java.lang.InterruptedException ex)
                    {
                    // An interrupt is logged and the wait goes on. Thread.sleep clears the
                    // interrupt status.
                    logger.error("InterruptedException occurs: "+ex.getMessage());
                    }
                }
        
            // True only if at least one byte is waiting. A closed peer that sent nothing gives
            // false.
            return  (BufsSize > 0);
            }
        catch (IOException excpt)
            {
            throw new SBQryException(
                             (short) 104,
                             "Error encountered while waiting for IOR request details.",
                             excpt.getLocalizedMessage());
            }
        }

     /**
      * Executes the thread that will listen for server
      * IOR request connections.
      *
      */
    protected void runHandler()
        throws SBQryException
        {
        ServerSocket   MySock = null;
        Socket         TmSock = null;

        try
            {
            logger.info("The IOR listener thread is now waiting for request...");

            // Listen on the specified port using the specified backlog of
            // socket connections that can be "on hold".
            MySock = new ServerSocket(m_Port, BACKLOGSIZE);

            // Continue handling connections until the m_bRun flag is false.
            while ( (TmSock = this.acceptRequest(MySock)) != null)
                {
                try
                    {
                    // A client that connects but sends nothing within five seconds is closed
                    // without any reply.
                    if ( this.sockReadable(TmSock, 5) )
                        this.handleRequest(TmSock, m_Kind, m_IOR, DEF_NAME);
                    else
                       logger.warn("The IOR request listener thread received connection but no request from client. Connection will be closed.");
                    }
                catch (SBQryException ex)
                   {
                    // Per-connection errors are only logged, so one bad client never stops the
                    // listener.
                    logger.error("Error while handling IOR request connection: "+ex.getMessage());
                   }

                try
                    {
                    // Each connection is closed after one request. TmSock is set to null so the
                    // finally block does not close it again.
                    TmSock.close();
                    TmSock = null;
                    }
                catch (java.io.IOException ex)
                   {
                    logger.error("java.io.IOException occurs: "+ex.getMessage());
                    // ignore
                   }
                }
        
            logger.info("The IOR listener thread is stopping, and will no longer wait for request...");

            }
        catch (IOException excpt)
            {
            // Only opening the server socket can raise an IOException this far; for example, a
            // port already in use ends the thread with status 104.
            throw new SBQryException(
                             (short) 104,
                             "Error encountered during IO operation in the IOR request listener thread.",
                             excpt.getLocalizedMessage());
            }
        finally
            {
            // Close the given or accepted socket connection if it
            // is still open.
            if (TmSock != null)
                {
                try
                    {
                    TmSock.close();
                    TmSock = null;
                    }
                catch (java.io.IOException ex)
                   {
                    logger.error("java.io.IOException occurs: "+ex.getMessage());
                    // ignore
                   }
                }
        
            // Close the server socket, preventing any further requests.
            if (MySock != null)
                {
                try
                    {
                    MySock.close();
                    MySock = null;
                    }
                catch (java.io.IOException ex)
                   {
                    logger.error("java.io.IOException occurs: "+ex.getMessage());
                    // ignore
                   }
                }
            }
        }


    /**
     * Starts the IOR request handling thread.
     *
     */
    public  void  start()
            {
            // If the thread does not exist, create it.
            if (m_Thread == null)
                {
                // The flag is set before the thread starts, so the first check in acceptRequest
                // sees it as true.
                m_bRun   = true;
        
                m_Thread = new Thread(new Runnable()
                                    {
                                    // Provide the run method for the thread.
                                    public void run()
                                        {
                                        try
                                            {
                                            logger.info("Starting the IOR request listener thread...");
                                            runHandler();
        
                                            // A normal return clears any earlier failure. A
                                            // failure is kept in m_ThrdEx instead of escaping run.
                                            m_ThrdEx = null;
                                            }
                                        catch (SBQryException excpt)
                                            {
                                            m_ThrdEx = excpt;
                                            }
                                        }
                                    }
        
                    );
        
                // A second start while m_Thread is set does nothing, even after stop, until join
                // has cleared it.
                m_Thread.start();
                }
            }

    /**
     * Stops the IOR request handling thread.
     *
     */
    public void stop()
        {
        if (m_Thread != null)
            {
            logger.info("Shutting down the IOR request listener thread...");
        
            // Only clears the flag. The thread ends after its current accept timeout or request,
            // up to about five seconds later, and m_Thread is kept so join can wait for it.
            m_bRun   = false;
        }
    }

    /**
     * Waits for the IOR request handling thread to die.
     *
     */
    public  void  join()
        throws SBQryException
        {
        if (m_Thread != null)
            {
            try
                {
                logger.info("Waiting until the IOR request listener thread receives a shutdown request.");
        
                // Blocks until runHandler returns. Clearing m_Thread afterwards lets start create
                // a new thread.
                m_Thread.join();
                m_Thread = null;
        
                logger.info("The IOR request listener thread is shut down successfully.");
                }
            catch (InterruptedException excpt)
                {
                // An interrupt leaves m_Thread set, so a later join can wait again.
                throw new SBQryException(
                                 (short) 104,
                                 "Unable to wait for the IOR listener thread to shut down, as an interrupt was received.",
                                 excpt.getLocalizedMessage());
                }
            }
        }

    static  Class classForName(String p0)
    {
        try {
            return Class.forName(p0);
        }
        catch(ClassNotFoundException x) {
            // Turns the checked ClassNotFoundException into an unchecked error that a static field
            // initializer may throw, keeping the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

} // class SBQueryIORListener
