package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactoryEx;

/**
 * Transport Service Factory
 */
public class TransportServiceFactory implements IOCCAFactoryEx
{
	/**
	 * get Factory
	 * @return the shared factory instance
	 */
	public static IOCCAFactoryEx getFactory()
	{
		// One shared instance is created at class load and returned on every call.
		return s_factory;
	}

	/**
	 * Factory Method
	 */
	public Object makeOCCA(String svr, ISecuritySession session) throws SDKException
	{
		// The server name is not used; the service depends only on the session.
		return new TransportService(session) ;
	}

	/**
	 * Makes a TransportService from a service stub.
	 */
	public Object makeOCCA(IManagedService serviceStub, String address ) {
		// Builds a stub-backed service whose senders all go to this address.
		return new TransportService(serviceStub, address);
	}

	private static IOCCAFactoryEx s_factory = new TransportServiceFactory();
}
