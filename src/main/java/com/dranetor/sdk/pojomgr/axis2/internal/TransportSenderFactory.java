/*
 * Provides one shared factory instance whose createSender returns a new BIPTransportSender on each
 * call; Axis2ServiceMgr uses it for every bip transport it sets up.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.dranetor.sdk.pojomgr.axis2.biptransport.internal.BIPTransportSender;

import org.apache.axis2.transport.TransportSender;

public class TransportSenderFactory implements ITransportSenderFactory
{
	private static final ITransportSenderFactory s_transportSenderFactory = new TransportSenderFactory();
    
	public static ITransportSenderFactory getFactory()
	{
		return s_transportSenderFactory;	
	}
    /**
     * @see com.dranetor.sdk.pojomgr.axis2.internal.ITransportSenderFactory#createSender()
     */
    public TransportSender createSender()
    {
        return new BIPTransportSender();
    }

}
