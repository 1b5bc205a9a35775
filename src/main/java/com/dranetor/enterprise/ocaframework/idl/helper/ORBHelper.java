package com.dranetor.enterprise.ocaframework.idl.helper;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.lang.reflect.Field;
import java.util.Properties;

import javax.rmi.CORBA.Util;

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
        // Later calls return the first ORB and ignore their args and props.
        if (s_orb == null)
        {
            s_orb = ORB.init(args, props);
            // The RMI layer is bound before the ORB is returned, so no request reaches it first.
            initRMI(s_orb);
        }
        return s_orb;
    }

    /**
     * Runs the bundled ORB's RMI layer on orb, unless it runs on an ORB already. The layer, which
     * every request and reply asks for its code base, would start a second ORB from the system
     * properties and bind an endpoint they name a second time. It makes its state (a POA of its own,
     * with a listener), the state's value handler and the code base object in that POA on the first
     * request that needs them, without a lock, so that first requests arriving together would each
     * make one: the process's one of each is made here, before any request can arrive.
     */
    public static synchronized void initRMI(ORB orb)
    {
        // If the class or the field is missing, the call ends silently and sets nothing.
        try
        {
            Field defaultOrb = Class.forName("org.apache.yoko.rmi.impl.PortableRemoteObjectExtImpl").getDeclaredField("defaultOrb");
            defaultOrb.setAccessible(true);
            // An ORB already set stays in place, so only the first ORB given here takes effect.
            if (defaultOrb.get(null) == null)
            {
                defaultOrb.set(null, orb);
                // Called only for its side effect. The returned code base is not kept.
                Util.createValueHandler().getRunTimeCodeBase();
            }
        }
        catch (ReflectiveOperationException e)
        {
        }
    }

    /**
     * Empty ORB settings that the bundled ORB keeps as its properties. A POA manager other than the
     * root's (the RMI layer's, named after its POA) takes the endpoint
     * yoko.orb.poamanager.<name>.endpoint names, else "iiop": every interface and the canonical host
     * name. These answer for it the root's endpoint (yoko.orb.oa.endpoint) without its port.
     */
    public static Properties properties()
    {
        return new Properties()
        {
            public String getProperty(String key)
            {
                String value = super.getProperty(key);
                String root = super.getProperty("yoko.orb.oa.endpoint");
                // Only manager endpoint keys without a value of their own are filled in. For
                // example, a root of "iiop --host h --port 5000" gives "iiop --host h".
                if (value == null && root != null && key.matches("yoko\\.orb\\.poamanager\\..*\\.endpoint") && !key.equals("yoko.orb.poamanager.RootPOAManager.endpoint"))
                    return root.replaceAll(" --port \\S+", "");
                return value;
            }
        };
    }

    public static synchronized ORB init()
    {
        // Until init(args, props) has run, this returns the singleton ORB without storing it.
        return s_orb != null ? s_orb : ORB.init();
    }
}
