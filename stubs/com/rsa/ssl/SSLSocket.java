/*
 * Stand-in for RSA's SSL-J class com.rsa.ssl.SSLSocket, which no registry serves: an SSL connection over a connected socket, as client or server, made with the JDK's JSSE from an SSLParams; the handshake runs on the connection's first read or write, as JSSE does by itself.
 */
package com.rsa.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class SSLSocket extends Socket
{
    private final javax.net.ssl.SSLSocket ssl;
    private final Socket socket;

    public SSLSocket(Socket socket, SSLParams params, boolean server)
        throws IOException
    {
        this.socket = socket;
        javax.net.ssl.SSLContext context = params.createContext();
        ssl = (javax.net.ssl.SSLSocket)context.getSocketFactory().createSocket(
            socket, socket.getInetAddress().getHostAddress(), socket.getPort(), true);
        ssl.setUseClientMode(!server);
        ssl.setEnabledProtocols(params.getProtocols());
        ssl.setEnabledCipherSuites(params.getCipherSuites());
    }

    public InputStream getInputStream() throws IOException { return ssl.getInputStream(); }
    public OutputStream getOutputStream() throws IOException { return ssl.getOutputStream(); }
    public void close() throws IOException { ssl.close(); }
    public boolean isClosed() { return ssl.isClosed(); }
    // As on a plain socket: reads end, without waiting for the peer's close_notify
    public void shutdownInput() throws IOException { socket.shutdownInput(); }
    public void shutdownOutput() throws IOException { ssl.shutdownOutput(); }
    public boolean isInputShutdown() { return ssl.isInputShutdown(); }
    public boolean isOutputShutdown() { return ssl.isOutputShutdown(); }
    public InetAddress getInetAddress() { return ssl.getInetAddress(); }
    public InetAddress getLocalAddress() { return ssl.getLocalAddress(); }
    public int getPort() { return ssl.getPort(); }
    public int getLocalPort() { return ssl.getLocalPort(); }
    public void setSoTimeout(int timeout) throws SocketException { ssl.setSoTimeout(timeout); }
    public int getSoTimeout() throws SocketException { return ssl.getSoTimeout(); }
    public void setTcpNoDelay(boolean on) throws SocketException { ssl.setTcpNoDelay(on); }
    public void setKeepAlive(boolean on) throws SocketException { ssl.setKeepAlive(on); }
}
