/*
 * Declares the serving side of the transport. A request can be answered at once with an entity,
 * handled later with a back channel, or sent one way. A callback channel can also be set.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Serves the requests that reach a transport servant.
 */
public interface ITransportRequestHandler {

    ITransportEntity process(ITransportEntity request) throws SDKException;

    void asyncProcess(ITransportEntity request, IChannel backChannel) throws SDKException;

    void send(ITransportEntity request) throws SDKException;

    void setCallbackChannel(IChannel backChannel) throws SDKException;
}
