package com.dranetor.sdk.occamgr.internal;

/**
 * Holds the process-wide service factory manager.
 */
public class OCCAMgrFactory
{
    /**
     * Made once when the class loads, and every caller gets this same instance.
     */
    private static final IOCCAMgr s_mgr = new OCCAMgr();

    private OCCAMgrFactory()
    {
    }

    public static IOCCAMgr getOCCAMgr()
    {
        return s_mgr;
    }
}
