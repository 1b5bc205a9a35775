package com.dranetor.sdk.pojomgr.axis2.internal;

import com.dranetor.sdk.pojomgr.internal.IPOJOMgr;

/**
 * Gives the one Axis2 service manager of this class loader.
 */
public class Axis2ServiceMgrFactory
{
    private static IPOJOMgr s_pojoMgr;

    public static synchronized IPOJOMgr getPOJOMgr()
    {
        if (s_pojoMgr == null)
        {
            // Synchronized, so concurrent first calls create only one manager. Every later call
            // returns that same instance.
            s_pojoMgr = new Axis2ServiceMgr();
        }
        return s_pojoMgr;
    }
}
