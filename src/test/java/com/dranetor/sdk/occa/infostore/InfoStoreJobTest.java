package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs: query the InfoStore, create an object and commit it, modify it, delete it, and check a
 * right on it, against the CMS stand-in.
 */
public class InfoStoreJobTest
{
    private static IEnterpriseSession s_session;
    private static IInfoStore s_infoStore;

    @BeforeClass
    public static void logon() throws Exception
    {
        String cms = CmsStandIn.start(new File("target/cms-standin"));
        s_session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
        s_infoStore = (IInfoStore) s_session.getService("InfoStore");
    }

    @AfterClass
    public static void logoff()
    {
        s_session.logoff();
    }

    @Test
    public void queryFindsTheRootFolder() throws Exception
    {
        IInfoObjects found = s_infoStore.query("SELECT SI_ID, SI_NAME FROM CI_INFOOBJECTS WHERE SI_ID=23");
        assertEquals(1, found.size());
        assertEquals("Root Folder", ((IInfoObject) found.get(0)).getTitle());
    }

    @Test
    public void aRightIsCheckedForTheSessionUser() throws Exception
    {
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle("Admin only");
        folder.setParentID(23);
        s_infoStore.commit(objects);
        String query = "SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + folder.getID();
        assertTrue(((IInfoObject) s_infoStore.query(query).get(0)).getSecurityInfo2().checkRight(3, null, false));

        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", s_session.getCMSName(), "secEnterprise");
        IInfoStore guestStore = (IInfoStore) guest.getService("InfoStore");
        assertFalse(((IInfoObject) guestStore.query(query).get(0)).getSecurityInfo2().checkRight(3, null, false));
        guest.logoff();
    }

    @Test
    public void createModifyAndDeleteAFolder() throws Exception
    {
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle("Sales");
        folder.setParentID(23);
        s_infoStore.commit(objects);
        int id = folder.getID();

        IInfoObjects found = s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=23 AND SI_NAME='Sales'");
        assertEquals(1, found.size());
        IInfoObject stored = (IInfoObject) found.get(0);
        assertEquals(id, stored.getID());

        stored.setTitle("Sales 2027");
        s_infoStore.commit(found);
        assertEquals("Sales 2027", ((IInfoObject) s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id).get(0)).getTitle());

        found = s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        found.delete((IInfoObject) found.get(0));
        s_infoStore.commit(found);
        assertTrue(s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id).isEmpty());
    }
}
