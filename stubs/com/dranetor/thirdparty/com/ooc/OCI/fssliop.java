/*
 * Stand-in for the ORBacus FSSL plug-in's OCI transport "fssliop" (missing from the bundled ORB,
 * Apache Yoko; the tree's own FSSLIOP classes are written for ORBacus's OCI and stay out of the
 * build): the bundled ORB's IIOP transport with FSSLConnectionHelper as its connection helper, so
 * that its connections run over the FSSL context in use. The ORB loads it by this name for the
 * client and server sides that yoko.oci.client and yoko.oci.server name (OCIParameters sets them).
 */
package com.dranetor.thirdparty.com.ooc.OCI;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringSeqHolder;

public class fssliop extends iiop
{
    public Plugin
    init(ORB orb, StringSeqHolder args)
    {
        String[] helperArgs = new String[args.value.length + 2];
        helperArgs[0] = "-IIOPconnectionHelper";
        helperArgs[1] = FSSLConnectionHelper.class.getName();
        System.arraycopy(args.value, 0, helperArgs, 2, args.value.length);
        args.value = helperArgs;
        return super.init(orb, args);
    }
}
