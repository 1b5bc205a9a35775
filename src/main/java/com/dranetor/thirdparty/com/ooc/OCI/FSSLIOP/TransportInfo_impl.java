/*
 * Reports on one FSSLIOP transport: local and remote address and port read from its live socket,
 * the certificate chain and negotiated cipher it holds, the connector or acceptor info it came
 * from, and a set of close callbacks. Every method is synchronized on this object. After
 * _OB_destroy clears transport_, the socket and security accessors throw NO_RESOURCES.
 */
package com.dranetor.thirdparty.com.ooc.OCI.FSSLIOP;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.OCI.Acceptor;
import com.dranetor.thirdparty.com.ooc.OCI.CloseCB;
import com.dranetor.thirdparty.com.ooc.OCI.Connector;
import com.dranetor.thirdparty.org.omg.CORBA.NO_RESOURCES;

import java.util.Vector;

final class TransportInfo_impl extends LocalObject
    implements TransportInfo
{

    public int id()
    {
        return 0x4f4f0003;
    }

    public int tag()
    {
        return 20;
    }

    /**
     * Signed bytes are shown as 0 to 255, so byte -64 gives 255 + -64 + 1 = 192. A short port of
     * -1 gives 65535. Only the first four bytes of each address are printed.
     */
    public synchronized String describe()
    {
        String desc = "id: TAG_FSSLIOP";
        byte localAddr[] = addr();
        short localPort = port();
        desc = desc + "\nlocal address: ";
        desc = desc + (localAddr[0] >= 0 ? localAddr[0] : 255 + localAddr[0] + 1);
        desc = desc + ".";
        desc = desc + (localAddr[1] >= 0 ? localAddr[1] : 255 + localAddr[1] + 1);
        desc = desc + ".";
        desc = desc + (localAddr[2] >= 0 ? localAddr[2] : 255 + localAddr[2] + 1);
        desc = desc + ".";
        desc = desc + (localAddr[3] >= 0 ? localAddr[3] : 255 + localAddr[3] + 1);
        desc = desc + ":";
        desc = desc + (localPort >= 0 ? localPort : 65535 + localPort + 1);
        byte remoteAddr[] = remote_addr();
        short remotePort = remote_port();
        desc = desc + "\nremote address: ";
        desc = desc + (remoteAddr[0] >= 0 ? remoteAddr[0] : 255 + remoteAddr[0] + 1);
        desc = desc + ".";
        desc = desc + (remoteAddr[1] >= 0 ? remoteAddr[1] : 255 + remoteAddr[1] + 1);
        desc = desc + ".";
        desc = desc + (remoteAddr[2] >= 0 ? remoteAddr[2] : 255 + remoteAddr[2] + 1);
        desc = desc + ".";
        desc = desc + (remoteAddr[3] >= 0 ? remoteAddr[3] : 255 + remoteAddr[3] + 1);
        desc = desc + ":";
        desc = desc + (remotePort >= 0 ? remotePort : 65535 + remotePort + 1);
        return desc;
    }

    public synchronized com.dranetor.thirdparty.com.ooc.OCI.ConnectorInfo connector_info()
    {
        return connectorInfo_;
    }

    public synchronized com.dranetor.thirdparty.com.ooc.OCI.AcceptorInfo acceptor_info()
    {
        return acceptorInfo_;
    }

    /**
     * Callbacks are compared by identity, so adding the same object twice keeps one entry.
     */
    public synchronized void add_close_cb(CloseCB closecb)
    {
        int i = closeCBVec_.size();
        for(int j = 0; j < i; j++)
            if(closeCBVec_.elementAt(j) == closecb)
                return;

        closeCBVec_.addElement(closecb);
    }

    /**
     * Removes the first identical entry; an unknown callback is ignored.
     */
    public synchronized void remove_close_cb(CloseCB closecb)
    {
        int i = closeCBVec_.size();
        for(int j = 0; j < i; j++)
            if(closeCBVec_.elementAt(j) == closecb)
            {
                closeCBVec_.removeElementAt(j);
                return;
            }

    }

    public synchronized byte[] addr()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        return transport_.socket_.getLocalAddress().getAddress();
    }

    /**
     * Fits the unsigned port into a signed short: 40000 becomes 40000 - 65536 = -25536, which
     * describe turns back into 40000.
     */
    public synchronized short port()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        int i = transport_.socket_.getLocalPort();
        if(i >= 32768)
            return (short)(i - 65536);
        else
            return (short)i;
    }

    public synchronized byte[] remote_addr()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        return transport_.socket_.getInetAddress().getAddress();
    }

    public synchronized short remote_port()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        int i = transport_.socket_.getPort();
        if(i >= 32768)
            return (short)(i - 65536);
        else
            return (short)i;
    }

    public synchronized Certificate[] certificate_chain()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        else
            return transport_.chain_;
    }

    public synchronized int negotiated_cipher()
    {
        if(transport_ == null)
            throw new NO_RESOURCES();
        else
            return transport_.cipher_;
    }

    /**
     * Exactly one of connectorInfo_ and acceptorInfo_ is set, depending on which constructor ran;
     * the other stays null.
     */
    TransportInfo_impl(Transport_impl transport_impl, Connector connector)
    {
        closeCBVec_ = new Vector();
        transport_ = transport_impl;
        connectorInfo_ = connector.get_info();
    }

    TransportInfo_impl(Transport_impl transport_impl, Acceptor acceptor)
    {
        closeCBVec_ = new Vector();
        transport_ = transport_impl;
        acceptorInfo_ = acceptor.get_info();
    }

    /**
     * Runs callbacks in registration order while holding this object's lock, passing the given
     * info rather than this object.
     */
    synchronized void _OB_callCloseCB(com.dranetor.thirdparty.com.ooc.OCI.TransportInfo transportinfo)
    {
        int i = closeCBVec_.size();
        for(int j = 0; j < i; j++)
        {
            CloseCB closecb = (CloseCB)closeCBVec_.elementAt(j);
            closecb.close_cb(transportinfo);
        }

    }

    /**
     * Only drops the transport reference; the close callbacks and connector or acceptor info stay
     * readable.
     */
    synchronized void _OB_destroy()
    {
        transport_ = null;
    }

    private com.dranetor.thirdparty.com.ooc.OCI.ConnectorInfo connectorInfo_;
    private com.dranetor.thirdparty.com.ooc.OCI.AcceptorInfo acceptorInfo_;
    private Vector closeCBVec_;
    private Transport_impl transport_;
}
