/*
 * Stand-in for the central management server's audit proxy service, reached over the BIP
 * transport: the SDK's own server-side transport servant (BIPTransportImpl) with a handler that
 * takes the audit event batches the SDK sends and keeps them in memory. Written from the calls of
 * com.dranetor.sdk.occa.audit.internal.Audit and transport.internal; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.transport.internal.BIPTransportImpl;
import com.dranetor.sdk.occa.transport.internal.EncodeableTransportEntity;
import com.dranetor.sdk.occa.transport.internal.IChannel;
import com.dranetor.sdk.occa.transport.internal.ITransportEntity;
import com.dranetor.sdk.occa.transport.internal.ITransportRequestHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransportServant implements ITransportRequestHandler
{
    public static final String AUDIT_PROXY_SERVICE = "AuditProxyService";

    /** The audit events received so far, each the property bag of one event. */
    private static final List<PropertyBag> s_events = Collections.synchronizedList(new ArrayList<PropertyBag>());

    public static List<PropertyBag> events()
    {
        return s_events;
    }

    /** The transport servant of the audit proxy service, to be activated in the given POA. */
    public static BIPTransportImpl makeServant(POA poa)
    {
        return new BIPTransportImpl(true, new TransportServant(), poa);
    }

    /**
     * Stores the events of one batch (a WireOb3 bag: SI_TOTAL events under the names "1".."n")
     * and answers with the number stored.
     */
    public ITransportEntity process(ITransportEntity request) throws SDKException
    {
        String body;
        try
        {
            body = new String(request.getBodyAsBytes(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SDKException.Unexpected(e);
        }
        WireOb3Unpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(body);
        PropertyBag batch = new PropertyBag();
        batch.unpack(unpacker);
        int total = batch.getInt(PropertyIDs.SI_TOTAL);
        for (int i = 1; i <= total; i++)
        {
            PropertyBag event = batch.getPropertyBag(PropertyIDs.define(Integer.toString(i)));
            if (event == null)
            {
                throw new SDKException.InvalidArg("audit event " + i);
            }
            s_events.add(event);
        }
        ITransportEntity reply = new EncodeableTransportEntity();
        try
        {
            reply.setBody(Integer.toString(total).getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SDKException.Unexpected(e);
        }
        return reply;
    }

    public void asyncProcess(ITransportEntity request, IChannel backChannel) throws SDKException
    {
        ITransportEntity reply = process(request);
        if (backChannel != null)
        {
            backChannel.send(reply);
        }
    }

    public void send(ITransportEntity request) throws SDKException
    {
        process(request);
    }

    public void setCallbackChannel(IChannel backChannel) throws SDKException
    {
    }
}
