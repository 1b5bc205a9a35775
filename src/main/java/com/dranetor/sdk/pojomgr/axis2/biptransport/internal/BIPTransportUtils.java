package com.dranetor.sdk.pojomgr.axis2.biptransport.internal;

import org.apache.axis2.context.MessageContext;
import org.apache.axis2.transport.TransportUtils;

/**
 * Message settings the "bip" transport reads like Axis2's own transports.
 */
class BIPTransportUtils
{
    static boolean doWriteMTOM(MessageContext msgContext)
    {
        // Delegates to Axis2's TransportUtils, so the bip transport decides MTOM the same way the
        // built-in transports do.
        return TransportUtils.doWriteMTOM(msgContext);
    }

    static boolean isDoingREST(MessageContext msgContext)
    {
        // Delegates the REST check the same way.
        return TransportUtils.isDoingREST(msgContext);
    }
}
