package com.dranetor.enterprise.ocaframework.idl.helper;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.lang.reflect.Field;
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
        {
            s_orb = ORB.init(args, props);
            // The bundled ORB's RMI layer, which every request and reply asks for its code base,
            // would start a second ORB from the system properties and bind an endpoint they name a
            // second time: it runs on the process ORB instead.
            try
            {
                Field defaultOrb = Class.forName("org.apache.yoko.rmi.impl.PortableRemoteObjectExtImpl").getDeclaredField("defaultOrb");
                defaultOrb.setAccessible(true);
                defaultOrb.set(null, s_orb);
            }
            catch (ReflectiveOperationException e)
            {
            }
        }
        return s_orb;
    }

    public static synchronized ORB init()
    {
        return s_orb != null ? s_orb : ORB.init();
    }
}
