/*
 * Opens outgoing connections to one fixed host and port and filters object-reference profiles for
 * that endpoint. Both connect paths resolve every address of host_ and try them in order. The
 * first socket that opens gets TCP_NODELAY and is wrapped by context_.connect into a
 * Transport_impl. The connect callbacks held by info_ then run. connect_timeout runs each attempt
 * on a ConnectTimeout thread and bounds the wait. Failures become TRANSIENT or COMM_FAILURE with
 * COMPLETED_NO, and the socket is closed before the exception leaves.
 */
package com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.ContextData;
import com.dranetor.thirdparty.com.ooc.FSSL.ContextPolicy;
import com.dranetor.thirdparty.com.ooc.FSSL.ContextPolicyHelper;
import com.dranetor.thirdparty.com.ooc.OB.MinorCodes;
import com.dranetor.thirdparty.com.ooc.OB.ProtocolPolicy;
import com.dranetor.thirdparty.com.ooc.OB.ProtocolPolicyHelper;
import com.dranetor.thirdparty.com.ooc.OCI.ConnectCB;
import com.dranetor.thirdparty.com.ooc.OCI.Connector;
import com.dranetor.thirdparty.com.ooc.OCI.ProfileInfo;
import com.dranetor.thirdparty.com.ooc.OCI.ProfileInfoSeqHolder;
import com.dranetor.thirdparty.com.ooc.OCI.Transport;
import com.dranetor.thirdparty.org.omg.CORBA.COMM_FAILURE;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.TRANSIENT;
import com.dranetor.thirdparty.org.omg.IOP.IOR;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public final class Connector_impl extends LocalObject
    implements Connector
{

    private void close()
    {
        info_._OB_destroy();
    }

    public int id()
    {
        return 0x4f4f0003;
    }

    public int tag()
    {
        return 20;
    }

    /**
     * Blocks until a connection is made or every resolved address has failed; there is no time
     * limit beyond what the socket layer applies.
     */
    public Transport connect()
    {
        Socket socket = null;
        try {
            Transport transportinfo;
            InetAddress addresses[] = null;
            try
            {
                // An unresolvable host is reported as COMM_FAILURE, not TRANSIENT, before any
                // socket is attempted.
                addresses = InetAddress.getAllByName(host_);
            }
            catch(UnknownHostException unknownhostexception)
            {
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f000e) + ": " + unknownhostexception.toString(), 0x4f4f000e, CompletionStatus.COMPLETED_NO);
            }
            // Only on a JVM whose vendor string matches does this reflectively ask the browser's
            // privilege manager for two named privileges; any failure there is swallowed and
            // connecting continues.
            if(System.getProperty("java.vendor").indexOf("Netscape") != -1)
                try
                {
                    Class privilegeManager = Class.forName("netscape.security.PrivilegeManager");
                    Class argTypes[] = {
                        java.lang.String.class
                    };
                    Method method = privilegeManager.getMethod("enablePrivilege", argTypes);
                    Object args[] = {
                        null
                    };
                    String privileges[] = {
                        "IIOPRuntime", "UniversalConnect"
                    };
                    for(int i = 0; i < privileges.length; i++)
                    {
                        args[0] = privileges[i];
                        method.invoke(null, args);
                    }

                }
                catch(Exception exception) { }
            try
            {
                socket = null;
                IOException ioexception = null;
                // j advances only in the catch, so a success breaks out with that socket. With
                // three addresses where the first two refuse and the third accepts, the socket
                // comes from the third and ioexception holds the second failure.
                for(int j = 0; j < addresses.length;)
                try
                {
                    socket = new Socket(addresses[j], port_);
                    break;
                }
                catch(IOException ioexception1)
                {
                    ioexception = ioexception1;
                    j++;
                }

                // A null socket means every address failed; the last IOException seen is rethrown
                // to be mapped below.
                if(socket == null)
                    throw ioexception;
            }
            catch(ConnectException connectexception)
            {
                // A refused connection maps to TRANSIENT, while any other I/O error maps to
                // COMM_FAILURE; both report COMPLETED_NO because no request was sent.
                throw new TRANSIENT(MinorCodes.describeTransient(0x4f4f0001) + ": " + connectexception.toString(), 0x4f4f0001, CompletionStatus.COMPLETED_NO);
            }
            catch(IOException ioexception2)
            {
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f0005) + ": " + ioexception2.toString(), 0x4f4f0005, CompletionStatus.COMPLETED_NO);
            }
            try
            {
                // Disables Nagle batching on the socket. If that fails, the socket is closed here
                // because no transport owns it yet.
                socket.setTcpNoDelay(true);
                transportinfo = null;
            }
            catch(SocketException socketexception)
            {
                try
                {
                    socket.close();
                }
                catch(IOException ioexception3)
                {
                    // ignore this
                }
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f0006) + ": " + socketexception.toString(), 0x4f4f0006, CompletionStatus.COMPLETED_NO);
            }
            try
            {
                // context_.connect wraps the raw socket. If it throws, the socket is closed by
                // hand, since no Transport_impl exists to close it.
                transportinfo = new Transport_impl(this, context_.connect(socket), context_.logger(), context_.getFSSLImpl());
            }
            catch(SystemException systemexception)
            {
                try
                {
                    socket.close();
                }
                catch(IOException ioexception4)
                {
                    // ignore this
                }
                throw systemexception;
            }
            try
            {
                com.dranetor.thirdparty.com.ooc.OCI.TransportInfo transportinfo1 = transportinfo.get_info();
                // Connect callbacks see the finished transport. If one throws, the transport
                // itself is closed, not just the socket, and the exception propagates.
                info_._OB_callConnectCB(transportinfo1);
            }
            catch(SystemException systemexception1)
            {
                transportinfo.close();
                throw systemexception1;
            }
            Transport transport = transportinfo;
            return transport;
        }
        // close the socket.
        catch (RuntimeException rte) {
            // Last-resort cleanup for any other unchecked throwable; closing a socket already
            // closed by an inner handler has no effect.
            if (socket != null) {
                try { socket.close(); } catch (IOException ioe) {}
            }
            throw rte;
        }
        catch (Error err) {
            if (socket != null) {
                try { socket.close(); } catch (IOException ioe) {}
            }
            throw err;
        }
    }

    // BEGIN IIOP connection timeout in milliseconds support
    private class ConnectTimeout extends Thread {
        private InetAddress address_ = null;
        private Socket so_ = null;
        private IOException ex_ = null;
        private boolean finished_ = false;
        private boolean timeout_ = false;

        ConnectTimeout(InetAddress address) {
            address_ = address;
        }

        /**
         * If the waiter has already timed out, a socket that opens late is closed and dropped.
         * Otherwise finished_ is set and the waiter is woken.
         */
        public void run() {
            try {
                so_ = new Socket(address_, port_);
            } catch (IOException ex) {
                ex_ = ex;
            }

            synchronized (this) {
                if (timeout_) {
                    if (so_ != null) {
                        try {
                            so_.close();
                        } catch (IOException ex) {}
                        so_ = null;
                    }
                }
                else
                {
                    finished_ = true;
                    this.notify();
                }
            }
        }

        /**
         * Waits up to t milliseconds, where t of 0 means wait without limit, as Object.wait(0)
         * does. An interrupt restarts a full wait. Any other wakeup without finished_ sets
         * timeout_ and returns null.
         */
        synchronized Socket waitForConnect(int t) throws IOException {
            while (!finished_) {
                try {
                    this.wait(t);
                } catch (InterruptedException ex) {
                    continue;
                }
                if (!finished_) {
                    timeout_ = true;
                    return null;
                }
            }

            // finished_ == true
            if (so_ != null) return so_;
            if (ex_ != null) throw ex_;

            // Reached only if run finished with neither a socket nor an exception.
            throw new InternalError();
        }
    }

    /**
     * The limit t applies to each address in turn, so with t of 2000 and three addresses that all
     * time out the caller waits about 6000 ms. If every attempt timed out and none raised an I/O
     * error, null is returned instead of a transport.
     */
    public Transport connect_timeout(int t) {
        Socket so = null;
        try {
            InetAddress[] addresses = null;
            try {
                addresses = InetAddress.getAllByName(host_);
            } catch (UnknownHostException ex) {
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f000e) + ": " + ex.toString(), 0x4f4f000e, CompletionStatus.COMPLETED_NO);
            }

            try {
                IOException ex = null;

                for (int i = 0; i < addresses.length; i++) {
                    try {
                        ConnectTimeout cto = new ConnectTimeout(addresses[i]);
                        cto.start();
                        // An I/O error from the worker thread is rethrown by waitForConnect and
                        // recorded here. A null result means timeout, and the loop moves to the
                        // next address.
                        so = cto.waitForConnect(t);
                        if (so != null) break;
                    } catch (IOException exx) {
                        ex = exx;
                    }
                }

                if (so == null) {
                    if (ex != null) {
                        throw ex;
                    }

                    if (so == null)
                        return null;
                }
            } catch (ConnectException ex) {
                throw new TRANSIENT(MinorCodes.describeTransient(0x4f4f0001) + ": " + ex.toString(), 0x4f4f0001, CompletionStatus.COMPLETED_NO);
            } catch (IOException ex) {
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f0005) + ": " + ex.toString(), 0x4f4f0005, CompletionStatus.COMPLETED_NO);
            }

            Transport transportinfo;
            try {
                so.setTcpNoDelay(true);
                transportinfo = null;
            } catch (SocketException ex) {
                try {
                    so.close();
                } catch (IOException ex_) {
                    // ignore this
                }
                throw new COMM_FAILURE(MinorCodes.describeCommFailure(0x4f4f0006) + ": " + ex.toString(), 0x4f4f0006, CompletionStatus.COMPLETED_NO);
            }
            try {
                transportinfo = new Transport_impl(this, context_.connect(so), context_.logger(), context_.getFSSLImpl());
            } catch (SystemException ex) {
                try { so.close(); } catch (IOException ex_) {}
                throw ex;
            }

            com.dranetor.thirdparty.com.ooc.OCI.TransportInfo transportinfo1 = transportinfo.get_info();

            try {
                info_._OB_callConnectCB(transportinfo1);
            } catch (SystemException ex) {
                transportinfo.close();
                throw ex;
            }

            return transportinfo;     
        } catch (RuntimeException rte) {
            if (so != null) {
                try { so.close(); } catch (IOException ex) {}
            }
            throw rte;
        } catch (Error err) {
            if (so != null) {
                try { so.close(); } catch (IOException ex) {}
            }
            throw err;
        }
    }
    // END IIOP connection timeout in milliseconds support

    public ProfileInfo[] get_usable_profiles(IOR ior, Policy[] policies)
    {
        ContextPolicy contextpolicy = null;
        for(int i = 0; i < policies.length; i++)
            if(policies[i].policy_type() == 0x4f4f0002)
            {
                ProtocolPolicy protocolpolicy = ProtocolPolicyHelper.narrow(policies[i]);
                if(protocolpolicy.value() != id())
                    return new ProfileInfo[0];
            }
            else
            if(policies[i].policy_type() == 100)
            {
                contextpolicy = ContextPolicyHelper.narrow(policies[i]);
                if(contextpolicy.value() != context_.id())
                    return new ProfileInfo[0];
            }

        if(contextpolicy == null)
            return new ProfileInfo[0];
        ProfileInfoSeqHolder profileinfoseqholder = new ProfileInfoSeqHolder();
        profileinfoseqholder.value = new ProfileInfo[0];
        Util.extractAllProfileInfos(ior, profileinfoseqholder, true, host_, port_, false);
        return profileinfoseqholder.value;
    }

    public boolean equal(Connector connector)
    {
        Connector_impl connector_impl = null;
        try
        {
            connector_impl = (Connector_impl)connector;
        }
        catch(ClassCastException classcastexception)
        {
            return false;
        }
        if(port_ != connector_impl.port_)
            return false;
        if(!host_.equals(connector_impl.host_))
        {
            try
            {
                InetAddress inetaddress = InetAddress.getByName(host_);
                InetAddress inetaddress1 = InetAddress.getByName(connector_impl.host_);
                if(inetaddress.equals(inetaddress1))
                    return true;
            }
            catch(UnknownHostException unknownhostexception)
            {
                return false;
            }
            return false;
        } else
        {
            return true;
        }
    }

    public com.dranetor.thirdparty.com.ooc.OCI.ConnectorInfo get_info()
    {
        return info_;
    }

    /**
     * The host is not resolved here; each connect call resolves it again. info_ is built with this
     * connector and keeps the connect callbacks.
     */
    public Connector_impl(String host, int port, ConnectCB connectCBs[], ContextData contextdata)
    {
        host_ = host;
        port_ = port;
        context_ = contextdata;
        info_ = new ConnectorInfo_impl(this, connectCBs);
    }

    /**
     * Package-visible so equal can read another instance's fields directly.
     */
    String host_;
    int port_;
    private ConnectorInfo_impl info_;
    private ContextData context_;

};
