/*
 * Serves a fixed IOR string over plain TCP. A client connects to m_Port and sends a request-kind
 * string. If it matches m_Kind, the client receives a 4-byte big-endian length and the IOR bytes,
 * then the listener name framed the same way. start() launches a thread running runHandler, which
 * serves one client at a time through acceptRequest, sockReadable and handleRequest, and closes
 * each connection afterwards. Shutdown is cooperative: stop() only clears m_bRun, which the accept
 * loop checks between 5-second accept timeouts, and join() waits for the thread.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

class SBIORListener 
{
	/**
	 * Worker thread; non-null from start() until join() returns, and while set a further start()
	 * does nothing.
	 */
	protected Thread          m_Thread  = null;    
    /**
     * Exception that ended runHandler, or null after a clean exit; join() does not rethrow it.
     */
    protected SBSignOnException m_ThrdEx  = null;    
	/**
	 * Checked by the accept loop after each accept attempt; set by start(), cleared by stop().
	 */
	protected boolean         m_bRun    = false;
	protected String          m_Kind     = null;
    protected String          m_IOR     = null;
    protected int             m_Port     = 0;

    protected static final String DEF_NAME = "SBIORListener";

    /**
     * Queue length passed to ServerSocket for connections that have arrived but are not yet
     * accepted.
     */
    private static final int BACKLOGSIZE= 128;

    
	public SBIORListener(String Kind, String IOR, int Port) 
    {	
        m_Kind = Kind;
        m_IOR = IOR;
        m_Port = Port;
	}
	
    /**
     * Reads as many bytes as Kind has characters (3 bytes for a kind of "IOR") and compares them
     * case-insensitively. On a mismatch it logs and returns without writing anything. On a match
     * it writes two length-prefixed fields, IOR then Name, flushing after each part. An
     * IOException becomes an SBSignOnException, and the finally block closes both streams,
     * ignoring close errors.
     */
    protected void handleRequest(Socket sock, String Kind, String IOR, String Name) 
        throws SBSignOnException 
    {
        DataOutputStream  oStm = null;
        DataInputStream   iStm = null;
        try
        {
            oStm = new DataOutputStream(sock.getOutputStream());
            iStm = new DataInputStream(sock.getInputStream());

            
            int len = Kind.length();

            byte[] buf = new byte[len];
            iStm.read(buf, 0, len);

            // read Kind of request
            String str = new String(buf);
            if (!Kind.equalsIgnoreCase(str))
            {
                ERPLogger.logInfo(
                    "The IOR listener thread is unable to "
                    + "handle request of kind " + str
                    + ".");
                return;
            }
            ERPLogger.logInfo(
                "The IOR listener thread is handling "
                + "a request of kind " + str
                + ".");
            buf = null;

            buf = new byte[4];

            // send out size of IOR
            len = IOR.length();
            buf[0] = (byte) ((len >>> 24) & 0xFF);
            buf[1] = (byte) ((len >>> 16) & 0xFF);
            buf[2] = (byte) ((len >>> 8) & 0xFF);
            buf[3] = (byte) ((len >>> 0) & 0xFF);
            oStm.write(buf);
            oStm.flush();

            // send out IOR
            oStm.write(IOR.getBytes(), 0, len);
            oStm.flush();

            // send out size of Name
            len = Name.length();
            buf[0] = (byte) ((len >>> 24) & 0xFF);
            buf[1] = (byte) ((len >>> 16) & 0xFF);
            buf[2] = (byte) ((len >>> 8) & 0xFF);
            buf[3] = (byte) ((len >>> 0) & 0xFF);
            oStm.write(buf);
            oStm.flush();

            // send out Name
            oStm.write(Name.getBytes(), 0, len);
            oStm.flush();
        }
        catch (IOException ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 104,
                "Error encountered while handling "
                + "IOR request of kind " + Kind
                + ".",
                ex.getLocalizedMessage());
            throw newEx;
        }
        finally
        {
            try
            {
                iStm.close();
                iStm = null;
                oStm.close();
                oStm = null;
            }
            catch (IOException ex)
            {
            }
        }
    }

    /**
     * Returns the accepted socket as soon as one arrives. It returns null once m_bRun is false and
     * no connection came in, which runHandler treats as the signal to stop. A timeout surfaces as
     * InterruptedIOException and simply repeats the wait. Other IO errors become an
     * SBSignOnException.
     */
    protected Socket acceptRequest(ServerSocket sSock) throws SBSignOnException 
    {	
        Socket cSock = null;
        boolean bData = false;
        try
        {
            do
            {
                if (bData)
                {
                    break;
                }
                else
                {
                    
                    // Milliseconds, so each accept() waits at most 5 seconds before the run flag
                    // is checked again.
                    sSock.setSoTimeout(5000);
                    try
                    {
                        cSock = sSock.accept();
                        bData = true;
                    }
                    catch (InterruptedIOException ex)
                    {
                        cSock = null;
                        bData = false;
                    }
                }
            } while (m_bRun);
        }
        catch (IOException ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 104,
                "Error encountered while "
                + "waiting for IOR request connection.",
                ex.getLocalizedMessage());
            throw newEx;
        }
        return cSock;
    }

    /**
     * Polls available() once per second for at most sec seconds. With sec = 5 it checks, sleeps,
     * and after five sleeps with still no data returns false. Interrupts during a sleep are
     * ignored, so the wait runs its full length.
     */
    protected boolean sockReadable(Socket sock, long sec) throws SBSignOnException 
    {
        try
        {
            while (sock.getInputStream().available() <= 0)
            {
                if (sec <= 0)
                {
                    return false;
                }
                else
                {
                    sec--;
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException ex)
                    {
                    }
                }
            }
            return true;
        }
        catch (IOException ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 104,
                "Error encountered while waiting for IOR request details.",
                ex.getLocalizedMessage());
            throw newEx;
        }
    }

	/**
	 * Opens the server socket and serves clients one after another until acceptRequest returns
	 * null. A connection that sends nothing within 5 seconds is closed with a warning. A failure
	 * serving one client is only logged, so one bad client does not stop the listener. The method
	 * ends early only when the server socket fails or acceptRequest throws; the finally block
	 * closes any socket still open.
	 */
	protected void runHandler() throws SBSignOnException 
    {
        ServerSocket sSock = null;
        Socket cSock = null;
        try
        {
            ERPLogger.logInfo("The IOR listener thread is now waiting for request...");
            sSock = new ServerSocket(m_Port, BACKLOGSIZE);
            for (;;)
            {
                cSock = acceptRequest(sSock);
                if (cSock == null)
                {
                    break;
                }
                else
                {
                    if (!sockReadable(cSock, 5))
                    {
                        ERPLogger.logWarn(
                            "The IOR request listener thread received "
                            + "connection but no request from client. Connection will be closed.");
                    }
                    else
                    {
                        try
                        {
                            handleRequest(cSock, m_Kind, m_IOR, DEF_NAME);
                        }
                        catch (SBSignOnException ex)
                        {
                            ERPLogger.logWarn(
                                "The IOR request listener thread failed to serve a client: "
                                + ex.getLocalizedMessage());
                        }
                    }
                    try
                    {
                        cSock.close();
                        cSock = null;
                    }
                    catch (IOException ex)
                    {
                    }
                }
            }
            ERPLogger.logInfo("The IOR listener thread is stopping, and will no longer wait for request...");
        }
        catch (IOException ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 104,
                "Error encountered during IO operation in the IOR request listener thread.",
                ex.getLocalizedMessage());
            throw newEx;
        }
        finally
        {
            if (cSock != null)
            {
                try
                {
                    cSock.close();
                    cSock = null;
                }
                catch (IOException ex)
                {
                }
            }
            if (sSock != null)
            {
                try
                {
                    sSock.close();
                    sSock = null;
                }
                catch (IOException ex)
                {
                }
            }
        }
    }
    
	/**
	 * m_bRun is set before the thread starts, so the first check of the accept loop already sees
	 * it true.
	 */
	public void start()
	{
		if (m_Thread == null)
        {
            m_bRun = true;
            m_Thread = new Thread(new Runnable()
            {
                public void run()
				{
				    try
				    {
						ERPLogger.logInfo("Starting the IOR request listener thread...");
						runHandler();
                        m_ThrdEx = null;
				    }
				    catch (SBSignOnException ex)
				    {
                        m_ThrdEx = ex;
				    }
				}
		    });
            m_Thread.start();
        }
	}
	
	/**
	 * Does not wait: the listener sees the cleared flag only after its current accept timeout or
	 * client exchange ends. Call join() afterwards to wait for it.
	 */
	public void stop()
	{		
        if (m_Thread != null)
        {
            // signal the thread to stop
            ERPLogger.logInfo("Shutting down the IOR request listener thread...");
            m_bRun = false;
        }
	}

    /**
     * Clears m_Thread after the worker ends so start() can run again. Without a prior stop(), this
     * blocks until the listener fails. An interrupt is rethrown as an SBSignOnException and leaves
     * m_Thread set.
     */
    public void join() throws SBSignOnException 
    {
        if (m_Thread != null)
        {
            try
            {
                // waits until the thread stops
                ERPLogger.logInfo("Waiting until the IOR request listener thread receives a shutdown request.");
                m_Thread.join();
                m_Thread = null;
                ERPLogger.logInfo("The IOR request listener thread is shut down successfully.");
            }
            catch (InterruptedException ex)
            {
                SBSignOnException newEx = new SBSignOnException(
                        (short) 104,
                        "Unable to wait for the IOR listener thread to shut down, as an interrupt was received.",
                        ex.getLocalizedMessage());
                    throw newEx;
            }
        }
    }
}
