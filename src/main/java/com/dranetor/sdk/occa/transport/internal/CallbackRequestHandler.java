/*
 * Handler on the callback side that supports only send: it copies the service-ID header of each
 * request onto the stub as its cookie, then forwards the request to the receiving channel.
 * process, asyncProcess and setCallbackChannel throw UnsupportedOperationException.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.sdk.exception.SDKException;

public class CallbackRequestHandler implements ITransportRequestHandler {
    // The channel which receives the requests from the processor
    private IChannel m_callBackChannel;

    private IManagedService m_stub;

    public CallbackRequestHandler(IChannel receiver, IManagedService stub) {
        m_callBackChannel = receiver;
        m_stub = stub;
    }

    public ITransportEntity process(ITransportEntity request)
            throws SDKException {
        throw new UnsupportedOperationException();
    }

    public void asyncProcess(ITransportEntity request, IChannel backChannel)
            throws SDKException {
        throw new UnsupportedOperationException();
    }

    public void send(ITransportEntity request) throws SDKException {
        // The header name comes from PropertyIDs; when the request lacks the header and getHeader
        // returns null, setCookie receives null.
        String cookie = (String) request.getHeader(PropertyIDs
                .idToName(PropertyIDs.SI_SERVICE_ID));

        // The cookie must be set on the stub before the send below, which depends on that order.
        m_stub.setCookie(cookie);

        m_callBackChannel.send(request);
    }

    public void setCallbackChannel(IChannel backChannel) throws SDKException {
        throw new UnsupportedOperationException();
    }

}
