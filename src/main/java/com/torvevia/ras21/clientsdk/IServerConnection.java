package com.torvevia.ras21.clientsdk;

import com.torvevia.ras21.clientsdk.messages.FullRequest;
import com.torvevia.ras21.clientsdk.messages.FullResult;

/** A connection to a document processor of a report application server. */
public interface IServerConnection
{
    /** Sends the request and fills result with the server's reply. */
    void processRequest(FullRequest request, FullResult result) throws ServerConnectionException;

    void free() throws ServerConnectionException;
}
