/*
 * Stand-in for the ORBacus FSSL plug-in's ContextData (missing from the bundled ORB, Apache Yoko):
 * an SSL context as a provider's FSSLImpl makes it (FSSL.rsa.ContextData) and the FSSLIOP transport
 * uses it to wrap connected sockets.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

import java.net.Socket;

public interface ContextData
{
    int
    id();

    //
    // Wraps a socket connected to a server / accepted from a client
    // into an SSL connection
    //
    Socket
    connect(Socket socket);

    Socket
    accept(Socket socket);

    Logger
    logger();

    void
    destroy();

    boolean
    destroyed();

    FSSLImpl
    getFSSLImpl();
}
