package com.dranetor.sdk.framework;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.internal.SessionMgr;

/**
 * Entry point of the SDK: gives the session manager, through which a program logs on.
 */
public final class CrystalEnterprise
{
    /**
     * Made when the class loads and shared by every caller of getSessionMgr.
     */
    private static final ISessionMgr s_sessionMgr = new SessionMgr();

    private CrystalEnterprise()
    {
    }

    public static ISessionMgr getSessionMgr() throws SDKException
    {
        return s_sessionMgr;
    }
}
