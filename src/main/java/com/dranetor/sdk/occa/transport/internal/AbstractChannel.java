/*
 * Base channel that reports an empty actual service address and creates each new entity as an
 * EncodeableTransportEntity for callers to fill.
 */
package com.dranetor.sdk.occa.transport.internal;

import com.dranetor.sdk.exception.SDKException;

public abstract class AbstractChannel implements IChannel {

    public AbstractChannel() {

    }

    public String getActualServiceAddress()
            throws SDKException {
        return "";
    }

    public ITransportEntity createEntity() {
        return new EncodeableTransportEntity();
    }

}
