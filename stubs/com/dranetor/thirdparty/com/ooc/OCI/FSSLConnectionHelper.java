/*
 * Stand-in for the socket layer of the ORBacus FSSL plug-in's transport (missing from the bundled
 * ORB, Apache Yoko): the bundled ORB's IIOP connection helper, which makes the transport's sockets
 * SSL connections through the context in use of the FSSL Manager that FSSL.init gave for the ORB.
 * A client connection is the SSL client side; an accepted connection is the SSL server side. The
 * handshake runs on a connection's first read or write, in the connection's own thread, so that
 * accepting never waits on a peer; a connection whose handshake fails is closed by the ORB.
 */
package com.dranetor.thirdparty.com.ooc.OCI;

import com.dranetor.thirdparty.com.ooc.FSSL.ContextData;
import com.dranetor.thirdparty.com.ooc.FSSL.FSSL;
import com.dranetor.thirdparty.com.ooc.FSSL.Manager_impl;
import com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage.NoContext;
import com.dranetor.thirdparty.com.ooc.OCI.IIOP.ConnectionHelper;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.IOP.IOR;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class FSSLConnectionHelper implements ConnectionHelper
{
    private ORB orb_;

    public void
    init(ORB orb, String helperArgs)
    {
        orb_ = orb;
    }

    //
    // The context in use for this ORB; the set-up must have given one
    //
    private ContextData
    context()
        throws IOException
    {
        Manager_impl manager = FSSL._FSSL_getManager(orb_);
        try
        {
            if(manager != null)
                return manager._FSSL_getCurrentContextData();
        }
        catch(NoContext ex)
        {
        }
        throw new IOException("FSSL: no SSL context is set up for this ORB");
    }

    public Socket
    createSocket(IOR ior, Policy[] policies, InetAddress address, int port)
        throws IOException
    {
        return createSelfConnection(address, port);
    }

    public Socket
    createSelfConnection(InetAddress address, int port)
        throws IOException
    {
        ContextData context = context();
        Socket socket = new Socket(address, port);
        try
        {
            return context.connect(socket);
        }
        catch(RuntimeException ex)
        {
            socket.close();
            throw new IOException("FSSL: no SSL connection to " + address.getHostAddress() + ":" + port, ex);
        }
    }

    public ServerSocket
    createServerSocket(int port, int backlog)
        throws IOException
    {
        return createServerSocket(port, backlog, null);
    }

    public ServerSocket
    createServerSocket(int port, int backlog, InetAddress address)
        throws IOException
    {
        return new ServerSocket(port, backlog, address)
        {
            public Socket
            accept()
                throws IOException
            {
                while(true)
                {
                    Socket socket = super.accept();
                    try
                    {
                        return context().accept(socket);
                    }
                    catch(IOException ex)
                    {
                        socket.close();
                        throw ex;
                    }
                    catch(RuntimeException ex)
                    {
                        socket.close();
                    }
                }
            }
        };
    }
}
