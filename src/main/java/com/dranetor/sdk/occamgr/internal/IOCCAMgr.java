package com.dranetor.sdk.occamgr.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Finds the factory of a service by its name.
 */
public interface IOCCAMgr
{
    IOCCAFactory getOCCAFactory(String name) throws SDKException;

    /**
     * Returns Object rather than IOCCAFactory, so callers must check the type themselves.
     */
    Object getOCCAFactory2(String name) throws SDKException;
}
