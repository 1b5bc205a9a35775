package com.dranetor.sdk.pojomgr.axis2.internal;

import org.apache.axis2.transport.TransportSender;

/**
 * Makes the Axis2 sender of the "bip" transport.
 */
public interface ITransportSenderFactory
{
    TransportSender createSender();
}
