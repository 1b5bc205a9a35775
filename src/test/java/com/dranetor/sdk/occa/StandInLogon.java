package com.dranetor.sdk.occa;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.internal.EnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

/**
 * Test helper: an Administrator session, logged on through the SDK to the central management
 * server stand-in of this test JVM (started on first use, as the other SDK tests do).
 */
public final class StandInLogon
{
    private static IEnterpriseSession s_session;

    private StandInLogon()
    {
    }

    public static synchronized IEnterpriseSession session() throws Exception
    {
        if (s_session == null)
            s_session = logon();
        return s_session;
    }

    /** A new Administrator session of its own. */
    public static IEnterpriseSession logon() throws Exception
    {
        String cms = CmsStandIn.start(new File("target/cms-standin"));
        return CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
    }

    /** The object of that id, read back from the InfoStore. */
    public static IInfoObject queryBack(IInfoStore store, int id) throws Exception
    {
        IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID=" + id);
        if (objects.size() != 1)
            throw new AssertionError("object " + id + " found " + objects.size() + " times");
        return (IInfoObject) objects.get(0);
    }

    public static ISecuritySession security() throws Exception
    {
        return ((EnterpriseSession) session()).getSecuritySession();
    }
}
