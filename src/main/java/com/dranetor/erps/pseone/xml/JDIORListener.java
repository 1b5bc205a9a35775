/*
 * Runs a background TCP listener that hands a stored IOR string and a fixed name to clients that
 * first send an expected kind code. start launches a thread that calls runHandler, which opens a
 * server socket on m_Port and loops. acceptRequest waits in 5-second accept timeouts so the m_bRun
 * flag cleared by stop gets rechecked, sockReadable gives the client about 5 seconds to send data,
 * and handleRequest reads the kind and replies. join blocks until the thread ends, and a failure
 * that ends runHandler is kept in m_ThrdEx instead of being thrown to the caller.
 */
package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

class JDIORListener {
    /**
     * Listener thread. It is null until start and is reset to null by join once the thread has
     * ended, which lets start launch a new one.
     */
    protected Thread            m_Thread  = null;
    /**
     * Failure that ended runHandler, or null after a clean end. Only the listener thread writes
     * it.
     */
    protected JDXmlException    m_ThrdEx  = null;
    /**
     * Set true by start and false by stop. acceptRequest reads it after each accept attempt, so a
     * stop takes effect within about one 5-second timeout.
     */
    protected boolean           m_bRun    = false;
    /**
     * Code a client must send first. Its length also fixes how many bytes handleRequest reads.
     */
    protected String            m_Kind;
    protected String            m_IOR;
    protected int               m_Port;
    
    protected static final String DEF_NAME  = "JDIORListener";
    /**
     * Queue length for pending connections, passed to the ServerSocket.
     */
    private static final int BACKLOGSIZE    = 128;
    
    public JDIORListener(
        String  kind,
        String  ior,
        int     port
    ) {
        m_Kind  = kind;
        m_IOR   = ior;
        m_Port  = port;
    }

    //
    // Internal methods
    //
    protected void handleRequest(
        Socket  sock,
        String  kind,
        String  ior,
        String  name
    ) throws JDXmlException {
        // Serves one request: read the kind code, then on a match write length, IOR, length, name
        // in that order.
        DataOutputStream    oStm = null;
        DataInputStream     iStm = null;
        
        try {
            oStm = new DataOutputStream(sock.getOutputStream());  
            iStm = new DataInputStream(sock.getInputStream());
            
            // read request code
            // we only support one type of kind,
            // the client has to send exactly that code
            //
            // the reply is written as raw bytes:
            // 4-byte big-endian length followed by the string
            //
            int     len;
            byte[]  buf;
            String  requestKind;
            
            // The read size equals the expected kind's length, so a 3-character kind reads 3
            // bytes. A client sending a different code of that length is logged and gets no reply.
            len     = kind.length();
            buf     = new byte[len];            
            iStm.read(buf, 0, len);
            requestKind  = new String(buf);
            
            // Case is ignored, so the client may send the kind in any letter case.
            if  (!kind.equalsIgnoreCase(requestKind)) {
                // invalid kind
                ERPLogger.logInfo("IOR listener thread is unable to handle request of kind "
                    + requestKind
                    + ".");
                    
            } else {
                // proper kind
                ERPLogger.logInfo("IOR listener thread is handling a request of kind "
                    + requestKind
                    + ".");
            
                // write ior length
                buf     = null;
                // The length prefix is built by hand. For a 300-character IOR, len is 0x0000012C,
                // giving the bytes 0x00, 0x00, 0x01, 0x2C.
                buf     = new byte[4];
                len     = ior.length();                
                buf[0]  = (byte)((len >>> 24) & 0xFF);
                buf[1]  = (byte)((len >>> 16) & 0xFF);
                buf[2]  = (byte)((len >>> 8 ) & 0xFF);
                buf[3]  = (byte)((len >>> 0 ) & 0xFF);
                oStm.write(buf);
                oStm.flush();
                
                // write ior string
                oStm.write(ior.getBytes(), 0, len);
                oStm.flush();
                
                // write name length
                len     = name.length();
                // The same 4-byte buffer is reused for the name's length prefix.
                buf[0]  = (byte)((len >>> 24) & 0xFF);
                buf[1]  = (byte)((len >>> 16) & 0xFF);
                buf[2]  = (byte)((len >>> 8 ) & 0xFF);
                buf[3]  = (byte)((len >>> 0 ) & 0xFF);
                oStm.write(buf);
                oStm.flush();
                
                // write name string
                oStm.write(name.getBytes(), 0, len);
                oStm.flush();
            }
            
        } catch (IOException ex) {
            // An I/O failure is rethrown as status 104 with the cause's message as parent text.
            // The finally block still runs.
            JDXmlException    newEx;

            //
            // Throw the exception.
            //
            newEx = new JDXmlException(
                (short) 104,
                "Error encountered while handling IOR request of kind "
                    + kind
                    + ".",
                ex.getLocalizedMessage());
                
            throw newEx; 
            
        } finally {
            // Close failures are swallowed. runHandler closes the socket itself afterwards.
            try {
                iStm.close();
                iStm = null;
                oStm.close();
                oStm = null;
            } catch (IOException ex) {
                // ignore whatever happens here,
                // as we are at the end of the 
                // work
            }
        }
    }

    /**
     * Returns the next client socket, or null once m_bRun is false. runHandler treats null as the
     * signal to stop.
     */
    protected Socket acceptRequest(
        ServerSocket    sSock
    ) throws JDXmlException{
        Socket          cSock   = null;
        boolean         bData   = false;

        try {
            // wait for connection
            while (!bData) {
                // The timeout turns a blocking accept into a poll. Each timeout raises
                // SocketTimeoutException, a subclass of InterruptedIOException, so the loop gets
                // to check m_bRun.
                sSock.setSoTimeout(5000);
                try {
                    cSock   = sSock.accept();
                    bData   = true;
                } catch (InterruptedIOException ex) {
                    cSock   = null;
                    bData   = false;
                    
                    // will check that thread
                    // is not supposed to be stopping,
                    // every 5 seconds.
                }
                
                // check if we have to stop the listener thread
                if   (!m_bRun) {
                    break;
                }
            }
                
          return cSock;
          
        } catch (IOException ex) {
            JDXmlException    newEx;

            //
            // Throw the exception.
            //
            newEx = new JDXmlException(
                (short) 104,
                "Error encountered while waiting for IOR request connection.",
                ex.getLocalizedMessage());
                
            throw newEx; 
        }
    }

    protected boolean sockReadable(
        Socket  sock,
        long    sec
    ) throws JDXmlException {
        InputStream iStm  = null;
        
        try {
            iStm  = sock.getInputStream();

            // Polls available() once a second. With sec 5 it checks six times (after 0 to 5
            // sleeps) and returns false if no byte has arrived by then.
            while (iStm.available() <= 0) {
                if (sec <= 0) {
                    return false;
                }
                
                sec--;
                // An interrupt only cuts the current sleep short, and that second is still
                // counted.
                try {
                  Thread.sleep(1000);
                } catch(InterruptedException ex) {}
            }
                
          return true;
          
        } catch (IOException ex) {
            JDXmlException    newEx;

            //
            // Throw the exception.
            //
            newEx = new JDXmlException(
                (short) 104,
                "Error encountered while waiting for IOR request details.",
                ex.getLocalizedMessage());
                
            throw newEx; 
        }
    }

    protected void runHandler() throws JDXmlException {
        ServerSocket    sSock = null;
        Socket          cSock = null;

        try {          
            //
            // Wait for connections and handle
            // them accordingly.
            //
            ERPLogger.logInfo("IOR listener thread is now waiting for request...");
            // The socket is opened on the listener thread, so a bind failure such as a port in use
            // reaches m_ThrdEx as status 104, not start's caller.
            sSock = new ServerSocket(m_Port, BACKLOGSIZE);
            while (true) {          
                // wait for connection
                cSock   = acceptRequest(sSock);
                // A null socket means acceptRequest saw m_bRun cleared. This is the only normal
                // exit from the loop.
                if  (cSock == null) {
                    break;
                }
            
                // see if that connection is readable
                // within the timeout, else drop it
                if  (!sockReadable(cSock, 5)) {
                    ERPLogger.logWarn("IOR request listener thread received connection but no request from client. Connection will be closed.");
                    
                } else {
                    try {
                        // A failed request is logged and the loop keeps serving. DEF_NAME is sent
                        // as the name.
                        handleRequest(cSock, m_Kind, m_IOR, DEF_NAME);
                    } catch (JDXmlException ex) {
                        ERPLogger.logWarn("IOR request listener thread could not complete a request: "
                            + ex.getMessage());
                    }
                }

                // close the client connection
                try {
                    // Each connection serves one request and is then closed, whether or not a
                    // reply was written.
                    cSock.close();
                    cSock   = null;
                } catch (IOException ex) { }
            }
            ERPLogger.logInfo("IOR listener thread is stopping, and will no longer wait for request...");
            
        } catch (IOException ex) {
            JDXmlException    newEx;

            //
            // Throw the exception.
            //
            newEx = new JDXmlException(
                (short) 104,
                "Error encountered during IO operation in IOR request listener thread.",
                ex.getLocalizedMessage());
                
            throw newEx; 

        } finally {
            // Closes a client socket left open when an exception escapes mid-request, and closes
            // the server socket so the port is released.
            if  (cSock != null) {
                try {
                    cSock.close();
                    cSock   = null;
                } catch (IOException ex) { }
            }
            if  (sSock != null) {
                try {
                    sSock.close();
                    sSock   = null;
                } catch (IOException ex) { }
            }
        }
    }

    //
    // Public methods
    //
    public void start() {
        // A call while the thread reference is set does nothing. m_bRun must be true before the
        // thread runs, or acceptRequest would give up after its first attempt.
        if (m_Thread == null) {                    
            m_bRun      = true;
            m_Thread    = new Thread(new Runnable() {
                public void run() {
                    try {
                        ERPLogger.logInfo("Starting IOR request listener thread...");
                        runHandler();
                        // Cleared on success so an earlier failure is not reported again.
                        m_ThrdEx    = null;
                    } catch (JDXmlException ex) {
                        m_ThrdEx    = ex;
                    }
                }
            });
            m_Thread.start();
        }
    }
   
    public void stop() {
        if (m_Thread != null) {
            ERPLogger.logInfo("Shutting down IOR request listener thread...");
            // Only clears the flag. The thread notices after the current accept timeout or
            // request, and join must be used to wait for it.
            m_bRun = false;
        }
    }

    public void join() throws JDXmlException {
        if (m_Thread != null) {
            try {     
                ERPLogger.logInfo("Waiting until the request listener thread receives a shutdown request.");
                // Waits with no timeout. m_Thread is cleared only after a completed join, so an
                // interrupted join leaves it set.
                m_Thread.join();
                m_Thread    = null;
                ERPLogger.logInfo("IOR request listener thread is shut down successfully.");
                
            } catch (InterruptedException ex) {
                JDXmlException    newEx;

                //
                // Throw the exception.
                //
                newEx = new JDXmlException(
                    (short) 104,
                    "Unable to wait for IOR listener thread to shut down, as an interrupt was received.",
                    ex.getLocalizedMessage());
                    
                throw newEx; 
            }
        }
    }
    
}
