/*
 * Declares how callers get transport end points by address: senders through getSender or
 * createSender, and one-way channels through createChannel with a reply channel. Each of these has
 * an overload that takes a helper factory supplying service-specific state, recovery and release
 * behaviour.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Gives senders and channels to transport service addresses.
 */
public interface ITransportService {

    ITransportSender getSender(String uri) throws SDKException;

    ITransportSender getSender(String uri, ITransportServiceHelper.IFactory factory) throws SDKException;

    ITransportSender createSender(String uri) throws SDKException;

    ITransportSender createSender(String uri, ITransportServiceHelper.IFactory factory) throws SDKException;

    IChannel createChannel(String to, IChannel replyChannel) throws SDKException;

    IChannel createChannel(String to, IChannel replyChannel, ITransportServiceHelper.IFactory factory)
            throws SDKException;
}
