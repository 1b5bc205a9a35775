package com.dranetor.enterprise.ocaframework.idl.helper;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.util.Properties;

/**
 * Holds the process ORB: init(args, props) creates it once, and the generated helpers get it
 * (or, before it exists, the singleton ORB) from init() to build their TypeCodes.
 */
public final class ORBHelper
{
    private static ORB s_orb;

    private ORBHelper()
    {
    }

    public static synchronized ORB init(String[] args, Properties props)
    {
        if (s_orb == null)
            s_orb = ORB.init(args, props);
        return s_orb;
    }

    public static synchronized ORB init()
    {
        return s_orb != null ? s_orb : ORB.init();
    }
}
