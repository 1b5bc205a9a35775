package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Gives the session an InfoStore works for.
 */
public interface IInfoStoreSecurity
{
    /**
     * This session exposes the security cache and rights handles that AbstractSecurityInfo
     * fetches.
     */
    ISecuritySession getSecuritySession();
}
