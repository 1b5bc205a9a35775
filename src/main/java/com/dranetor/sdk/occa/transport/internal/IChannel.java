/*
 * Declares a one-way transport end point that makes entities and sends them, with no reply
 * returned.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * One-way end point of the transport.
 */
public interface IChannel {

    ITransportEntity createEntity();

    void send(ITransportEntity request) throws SDKException;

    String getActualServiceAddress() throws SDKException;
}
