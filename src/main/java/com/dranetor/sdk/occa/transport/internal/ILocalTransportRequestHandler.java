package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.sdk.exception.SDKException;

/**
 * Serves a request in this process when the chosen end point is local.
 */
public interface ILocalTransportRequestHandler {

    /**
     * When this is true, process serves the request in this process instead of sending it.
     */
    boolean isLocal(ServerSpec endPoint);

    ITransportEntity process(ITransportEntity request) throws SDKException;
}
