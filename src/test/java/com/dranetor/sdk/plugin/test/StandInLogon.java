package com.dranetor.sdk.plugin.test;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

/**
 * Test helper: logs on as Administrator to the CMS stand-in of this JVM (started on loopback on
 * first use, with its default users, and left running for the other tests).
 */
public final class StandInLogon
{
    private StandInLogon()
    {
    }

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
}
