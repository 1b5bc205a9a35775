/*
 * Extends the one-way channel with request and reply calls. One overload also takes a local
 * handler and a callback that serializes later, and asyncRequest takes a receiver channel instead
 * of returning an entity.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Sends requests to a transport service and reads their replies.
 */
public interface ITransportSender extends IChannel {

    ITransportEntity request(ITransportEntity request) throws SDKException;

    ITransportEntity request(ITransportEntity request, ILocalTransportRequestHandler localHandler,
            IDelaySerializationCallback delaySerializationCallback) throws SDKException;

    void asyncRequest(ITransportEntity request, IChannel receiver) throws SDKException;
}
