/*
 * Hands out transport senders and channels backed by one of two sources: a security session, or a
 * managed service stub with a fixed address. Each constructor fills only one source, and every
 * method checks the session first, then the stub, and throws SDKException.Unexpected when neither
 * is set. On the stub path the uri or "to" argument and the factory are ignored; the stored
 * address and, for channels, the reply channel are passed instead. The same TransportSender type
 * is returned both as ITransportSender and as IChannel.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/** TransportService class.
 */
public class TransportService implements ITransportService {

	/** ctor */
	public TransportService(ISecuritySession s) {
		// The stub and address stay null, so a non-null session always takes the session branch; a
		// null session leaves both sources empty and every method throws.
		this.m_session = s;
	}

	/** ctor called by TransportServiceFactory.
	 */
	public TransportService(IManagedService service, String address) {
		// The session stays null, so the methods use the stub branch; a null service makes them
		// throw Unexpected.
		m_stub = service;
		m_address = address;
	}

	public ITransportSender getSender(String uri) throws SDKException {
		if (this.m_session != null) {
			// Differs from createSender only in passing false instead of true as the fourth
			// TransportSender argument.
			return new TransportSender(this.m_session, null, uri, false, null);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, null, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	public ITransportSender getSender(String uri, ITransportServiceHelper.IFactory factory)
			throws SDKException {
		if (this.m_session != null) {
			return new TransportSender(this.m_session, null, uri, false,
					factory);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, null, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	public ITransportSender createSender(String uri) throws SDKException {
		if (this.m_session != null) {
			return new TransportSender(this.m_session, null, uri, true, null);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, null, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	public ITransportSender createSender(String uri, ITransportServiceHelper.IFactory factory)
			throws SDKException {
		if (this.m_session != null) {
			return new TransportSender(this.m_session, null, uri, true, factory);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, null, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	/**
	 * A channel is a TransportSender built with the reply channel in place of null and the flag
	 * set to true, as createSender does.
	 */
	public IChannel createChannel(String to, IChannel replyChannel)
			throws SDKException {
		if (this.m_session != null) {
			return new TransportSender(this.m_session, replyChannel, to, true,
					null);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, replyChannel, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	public IChannel createChannel(String to, IChannel replyChannel,
			ITransportServiceHelper.IFactory factory) throws SDKException {
		if (this.m_session != null) {
			return new TransportSender(this.m_session, replyChannel, to, true,
					factory);
		} else if (this.m_stub != null) {
			return new TransportSender(this.m_stub, replyChannel, this.m_address);
		} else {
			throw new SDKException.Unexpected();
		}
	}

	private ISecuritySession m_session;

	private IManagedService m_stub;

	private String m_address;

}
