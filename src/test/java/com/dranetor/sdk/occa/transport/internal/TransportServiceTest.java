/*
 * Sends a packed property bag through the transport layer and reads the reply: a security session
 * from StandInLogon supplies both the transport service and the address, the sender creates the
 * request entity, and request returns the reply entity. The second test sends a batch the service
 * refuses, showing that an error raised by the service comes back as an SDKException carrying the
 * service's message.
 */
package com.dranetor.sdk.occa.transport.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import org.junit.Test;

/**
 * A message sent through the transport service to a service of the server stand-in (its audit
 * proxy, which answers with the number of events it took) and the reply read back.
 */
public class TransportServiceTest
{
    /**
     * Builds the transport address from the session's APS and cluster names; the scheme and the
     * trailing null are passed as they stand to TransportUtils.toAddress.
     */
    private static String address(ISecuritySession ss, String service) throws SDKException
    {
        ServerSpec spec = new ServerSpec("", "", ss.getAPSName(), ss.getClusterName(), true);
        return TransportUtils.toAddress("bip", spec, service, null);
    }

    /**
     * Packs a batch whose SI_TOTAL equals the number of child bags, each child keyed by its index
     * and holding an event id of 1000 plus that index; for events = 2 that is keys 1 and 2 with
     * ids 1001 and 1002.
     */
    private static String batch(int events)
    {
        PropertyBag bag = new PropertyBag();
        bag.addItem(PropertyIDs.SI_TOTAL, new Integer(events), 0);
        for (int i = 1; i <= events; i++)
        {
            PropertyBag event = new PropertyBag();
            event.addItem(PropertyIDs.define("SI_EVENT_ID"), new Integer(1000 + i), 0);
            bag.addItem(PropertyIDs.define(Integer.toString(i)), event, 0);
        }
        return new WireOb3Packer().pack(bag, 0, 0, true);
    }

    @Test
    public void requestReachesTheServiceAndItsReplyIsRead() throws Exception
    {
        ISecuritySession ss = StandInLogon.security();
        ITransportService service = (ITransportService) TransportServiceFactory.getFactory().makeOCCA("", ss);
        ITransportSender sender = service.getSender(address(ss, "AuditProxyService"));
        ITransportEntity request = sender.createEntity();
        // The packed text is carried in the body as UTF-8 bytes.
        request.setBody(batch(2).getBytes("UTF-8"));

        ITransportEntity reply = sender.request(request);

        // The reply body is the number of events taken, as decimal text, so a batch of 2 reads
        // back as "2".
        assertEquals("2", new String(reply.getBodyAsBytes(), "UTF-8"));
    }

    @Test
    public void serviceFailureComesBackAsSDKException() throws Exception
    {
        ISecuritySession ss = StandInLogon.security();
        ITransportService service = (ITransportService) TransportServiceFactory.getFactory().makeOCCA("", ss);
        ITransportSender sender = service.getSender(address(ss, "AuditProxyService"));
        ITransportEntity request = sender.createEntity();
        // says two events but holds none
        PropertyBag bag = new PropertyBag();
        // A total of 2 with no child bags makes the service fail on its first event, which the
        // message check below expects.
        bag.addItem(PropertyIDs.SI_TOTAL, new Integer(2), 0);
        request.setBody(new WireOb3Packer().pack(bag, 0, 0, true).getBytes("UTF-8"));
        try
        {
            sender.request(request);
            fail("a request the service rejects must fail");
        }
        catch (SDKException expected)
        {
            // the service's own error travels back serialized
            assertTrue(expected.getMessage(), expected.getMessage().contains("audit event 1"));
        }
    }
}
