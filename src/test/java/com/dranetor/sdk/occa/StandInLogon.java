package com.dranetor.sdk.occa;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.internal.EnterpriseSession;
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
        {
            String cms = CmsStandIn.start(new File("target/cms-standin"));
            s_session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
        }
        return s_session;
    }

    public static ISecuritySession security() throws Exception
    {
        return ((EnterpriseSession) session()).getSecuritySession();
    }
}
