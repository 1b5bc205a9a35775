package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.plugin.desktop.report.CeReportRightID;

import org.junit.Test;

/**
 * Job: an administrator grants a user a right on a folder and commits; the user then has that
 * right there and not on another folder, and the folder's explicit principals read back. A report's
 * known rights, through both security interfaces, hold its plug-in's custom rights; a folder's do not.
 */
public class SecurityJobTest
{
    private static int folder(IInfoStore store, String title) throws Exception
    {
        IInfoObjects objects = store.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle(title);
        folder.setParentID(23);
        store.commit(objects);
        return folder.getID();
    }

    private static IInfoObject get(IInfoObjects objects)
    {
        return (IInfoObject) objects.get(0);
    }

    @Test
    public void aGrantedRightRoundTrips() throws Exception
    {
        IEnterpriseSession admin = StandInLogon.session();
        IInfoStore store = (IInfoStore) admin.getService("InfoStore");
        int granted = folder(store, "Granted");
        int other = folder(store, "Other");
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", admin.getCMSName(), "secEnterprise");
        int guestID = guest.getUserInfo().getUserID();

        IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + granted);
        get(objects).getSecurityInfo2().getExplicitPrincipals().add(guestID).getRights().add(new RightDescriptor(3)).setGranted(true);
        store.commit(objects);

        IInfoStore guestStore = (IInfoStore) guest.getService("InfoStore");
        assertTrue(get(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + granted)).getSecurityInfo2().checkRight(3, null, false));
        assertFalse(get(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + other)).getSecurityInfo2().checkRight(3, null, false));
        ISecurityInfo2 read = get(store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + granted)).getSecurityInfo2();
        IExplicitPrincipal principal = read.getExplicitPrincipals().get(guestID);
        assertTrue(principal.getRights().get(new RightDescriptor(3, "this", null)).isGranted());
        guest.logoff();
    }

    private static boolean knows(IRightID[] rights, int id)
    {
        for (IRightID right : rights)
            if (right.getID() == id)
                return true;
        return false;
    }

    @Test
    public void pluginRightsAreKnownOnTheirObjects() throws Exception
    {
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        StandInLogon.addReport(StandInLogon.reportFile("Rights report"), false);
        IInfoObject report = get(store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Rights report'"));
        assertTrue(knows(report.getSecurityInfo().getKnownRights(), CeReportRightID.REFRESH_ON_DEMAND));
        assertTrue(knows(report.getSecurityInfo2().getKnownRights(), CeReportRightID.EXPORT));
        IInfoObject folder = StandInLogon.queryBack(store, folder(store, "Plain"));
        assertFalse(knows(folder.getSecurityInfo().getKnownRights(), CeReportRightID.REFRESH_ON_DEMAND));
        assertFalse(knows(folder.getSecurityInfo2().getKnownRights(), CeReportRightID.EXPORT));
    }
}
