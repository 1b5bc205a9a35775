/*
 * Tests granting, denying and revoking rights through both security interfaces, rights inherited
 * through nested groups and the Everyone group, the rights known to a report and to a folder, and
 * seeded security settings. StandInLogon supplies the administrator session, fresh logons, reports
 * and queryBack, which re-reads an object by ID. Most tests create their own folders under root 23
 * with folder, change rights as the administrator, then check the effect through a guest session
 * or through checkRight with a given principal ID. The security batch test runs as the guest, once
 * without and once with the modify-rights right. The last test expects every secSAPR3 logon to
 * fail with a given message.
 */
package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.internal.EnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.plugin.authentication.sap.IsecSAPR3;
import com.dranetor.sdk.plugin.authentication.secwinad.IsecWinAD;
import com.dranetor.sdk.plugin.authentication.secwinnt.IsecWinNT;
import com.dranetor.sdk.plugin.desktop.report.CeReportRightID;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.MigrationUpdateResult;

import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

/**
 * Job: an administrator grants a user a right on a folder and commits; the user then has that
 * right there and not on another folder, and the folder's explicit principals read back; the same
 * through the older interface, with a denial and a revoke; through the security batch a user needs
 * the modify-rights right. A right granted to a group reaches the
 * members of the groups within it, one granted to the Everyone group every user. A report's known
 * rights, through both security interfaces, hold its plug-in's custom rights; a folder's do not,
 * and both know the general rights. The seeded Windows AD, Windows NT and R/3 settings read back
 * with their defaults (Windows NT's, once set and committed, with the values set); every user is in
 * the Everyone group; a migrated user meets the licence refusal. An R/3 logon is refused by the
 * stand-in, which has no R/3 directory.
 */
public class SecurityJobTest
{
    /**
     * Each call creates a new folder under the root and returns the ID the commit assigned.
     */
    private static int folder(IInfoStore store, String title) throws Exception
    {
        IInfoObjects objects = store.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle(title);
        folder.setParentID(23);
        store.commit(objects);
        return folder.getID();
    }

    /**
     * Callers rely on the query finding at least one object.
     */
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
        // Without a principal ID, checkRight checks the right of the user whose session read the
        // object, here the guest.
        assertTrue(get(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + granted)).getSecurityInfo2().checkRight(3, null, false));
        // The folder with nothing granted to the guest does not appear in his query.
        assertTrue(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + other).isEmpty());
        ISecurityInfo2 read = get(store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + granted)).getSecurityInfo2();
        IExplicitPrincipal principal = read.getExplicitPrincipals().get(guestID);
        // A right added as RightDescriptor(3) is looked up again as RightDescriptor(3, "this",
        // null).
        assertTrue(principal.getRights().get(new RightDescriptor(3, "this", null)).isGranted());
        guest.logoff();
    }

    private static boolean knows(IRightID[] rights, int id)
    {
        // A linear scan over the known rights; an empty array gives false.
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
        IInfoObjects reports = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Rights report'");
        IInfoObject report = get(reports);
        // a report right granted on the report is no right of a folder
        report.getSecurityInfo2().getExplicitPrincipals().add(SecurityIDs.SEC_ID_EVERYONE).getRights().add(new RightDescriptor(CeReportRightID.EXPORT)).setGranted(true);
        store.commit(reports);
        // The older interface knows REFRESH_ON_DEMAND on the report, and the newer one knows
        // EXPORT.
        assertTrue(knows(report.getSecurityInfo().getKnownRights(), CeReportRightID.REFRESH_ON_DEMAND));
        assertTrue(knows(report.getSecurityInfo2().getKnownRights(), CeReportRightID.EXPORT));
        IInfoObject folder = StandInLogon.queryBack(store, folder(store, "Plain"));
        assertFalse(knows(folder.getSecurityInfo().getKnownRights(), CeReportRightID.REFRESH_ON_DEMAND));
        assertFalse(knows(folder.getSecurityInfo2().getKnownRights(), CeReportRightID.EXPORT));
        // Right 6 is known on a plain folder through both interfaces.
        assertTrue(knows(folder.getSecurityInfo().getKnownRights(), 6));
        assertTrue(knows(folder.getSecurityInfo2().getKnownRights(), 6));
    }

    @Test
    public void aGeneralRightRoundTripsThroughTheOlderInterface() throws Exception
    {
        IEnterpriseSession admin = StandInLogon.session();
        IInfoStore store = (IInfoStore) admin.getService("InfoStore");
        int id = folder(store, "Older");
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", admin.getCMSName(), "secEnterprise");
        int guestID = guest.getUserInfo().getUserID();

        IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        // The older interface keys rights by plain int ID under getObjectPrincipals.
        ISecurityRights rights = get(objects).getSecurityInfo().getObjectPrincipals().add(guestID).getRights();
        rights.add(3).setGranted(true);
        // Right 6 is denied, not just left out; the denial also reads back through the newer
        // interface.
        rights.add(6).setGranted(false);
        store.commit(objects);
        IInfoObject back = StandInLogon.queryBack(store, id);
        assertTrue(back.getSecurityInfo().getObjectPrincipals().get(guestID).getRights().get(3).isGranted());
        assertFalse(back.getSecurityInfo().getObjectPrincipals().get(guestID).getRights().get(6).isGranted());
        assertFalse(back.getSecurityInfo2().getExplicitPrincipals().get(guestID).getRights().get(new RightDescriptor(6, "this", null)).isGranted());
        IInfoStore guestStore = (IInfoStore) guest.getService("InfoStore");
        assertTrue(get(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id)).getSecurityInfo2().checkRight(3, null, false));

        objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        get(objects).getSecurityInfo().getObjectPrincipals().get(guestID).getRights().remove(3);
        store.commit(objects);
        back = StandInLogon.queryBack(store, id);
        assertNull(back.getSecurityInfo().getObjectPrincipals().get(guestID).getRights().get(3));
        assertNull(back.getSecurityInfo2().getExplicitPrincipals().get(guestID).getRights().get(new RightDescriptor(3, "this", null)));
        assertTrue(guestStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id).isEmpty());
        guest.logoff();
    }

    /**
     * The SDK's non-atomic security commit sets rights through the security batch, in both forms
     * (as InternalInfoStore.commitFileAndRightsChanges does): a user needs the modify-rights right.
     */
    @Test
    public void theSecurityBatchSetsRightsWithTheModifyRightsRight() throws Exception
    {
        IEnterpriseSession admin = StandInLogon.session();
        IInfoStore store = (IInfoStore) admin.getService("InfoStore");
        int id = folder(store, "Batch");
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", admin.getCMSName(), "secEnterprise");
        int guestID = guest.getUserInfo().getUserID();
        // The cast reaches the guest's own security session, so the batch below runs with the
        // guest's rights.
        ISecuritySession security = ((EnterpriseSession) guest).getSecuritySession();
        ISecRightsAdmin rights = security.getRightsAdminEx();
        // First pass: no modify-rights right and the commit must be refused; second pass: the
        // administrator grants it first and the commit must succeed.
        for (boolean may : new boolean[] { false, true })
        {
            if (may)
            {
                IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
                get(objects).getSecurityInfo2().getExplicitPrincipals().add(guestID).getRights().add(new RightDescriptor(SecurityIDs.SEC_ID_ModifyRightsRight)).setGranted(true);
                store.commit(objects);
            }
            // batch starts collecting changes; setRight only queues the delete right until commit
            // sends it.
            rights.batch();
            rights.setRight(new RightDescriptor(SecurityIDs.SEC_ID_DeleteRight), guestID, id, true);
            try
            {
                rights.commit();
                // Reached only when the commit succeeds, which must happen only in the pass that
                // granted modify-rights.
                assertTrue(may);
            }
            catch (SDKException refused)
            {
                assertFalse(may);
                // The refused batch is rolled back so the second pass starts a new one.
                rights.rollback();
            }
            assertEquals(may, StandInLogon.queryBack(store, id).getSecurityInfo2().checkRight(SecurityIDs.SEC_ID_DeleteRight, null, guestID, false));
        }
        // By now the guest holds modify-rights from the second pass; the older admin names
        // principal and object as "#" plus their IDs.
        IRightsAdmin older = security.getRightsAdmin();
        older.batch();
        older.setRightBool(SecurityIDs.SEC_ID_EditRight, "#" + guestID, "#" + id, "", true);
        older.commit();
        assertTrue(StandInLogon.queryBack(store, id).getSecurityInfo2().checkRight(SecurityIDs.SEC_ID_EditRight, null, guestID, false));
        guest.logoff();
    }

    @Test
    public void aGroupsRightReachesTheMembersOfItsSubgroups() throws Exception
    {
        IEnterpriseSession admin = StandInLogon.session();
        IInfoStore store = (IInfoStore) admin.getService("InfoStore");
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", admin.getCMSName(), "secEnterprise");
        IInfoObjects groups = store.newInfoObjectCollection();
        IUser other = (IUser) groups.add("User");
        other.setTitle("nora");
        IUserGroup outer = (IUserGroup) groups.add("UserGroup");
        outer.setTitle("Readers");
        IUserGroup inner = (IUserGroup) groups.add("UserGroup");
        inner.setTitle("Night readers");
        // The first commit assigns the IDs that the nesting and the membership below need.
        store.commit(groups);
        // Inner becomes a subgroup of outer; committing the same collection again stores that.
        inner.getParentGroups().add(outer.getID());
        store.commit(groups);
        IInfoObjects users = store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + guest.getUserInfo().getUserID());
        ((IUser) users.get(0)).getGroups().add(inner.getID());
        // The guest joins only the inner group.
        store.commit(users);
        int id = folder(store, "For readers");
        IInfoObjects objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        get(objects).getSecurityInfo2().getExplicitPrincipals().add(outer.getID()).getRights().add(new RightDescriptor(3)).setGranted(true);
        store.commit(objects);

        // The guest gets right 3 through inner within outer; nora, a member of neither, does not.
        assertTrue(get(((IInfoStore) guest.getService("InfoStore")).query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id)).getSecurityInfo2().checkRight(3, null, false));
        assertFalse(StandInLogon.queryBack(store, id).getSecurityInfo2().checkRight(3, null, other.getID(), false));
        // the Everyone group, found by its name, reaches every user
        int everyone = get(store.query("SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE SI_KIND='UserGroup' AND SI_NAME='Everyone'")).getID();
        objects = store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        get(objects).getSecurityInfo2().getExplicitPrincipals().add(everyone).getRights().add(new RightDescriptor(6)).setGranted(true);
        store.commit(objects);
        // The right granted to Everyone reaches nora without any membership set by this test.
        assertTrue(StandInLogon.queryBack(store, id).getSecurityInfo2().checkRight(6, null, other.getID(), false));
        guest.logoff();
    }

    @Test
    public void seededSettingsUsersAndLicencesReadBack() throws Exception
    {
        IInfoStore store = (IInfoStore) StandInLogon.session().getService("InfoStore");
        IsecWinAD ad = (IsecWinAD) get(store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secWinAD'"));
        // The int getters are summed and the strings concatenated so that one assertion each
        // checks the defaults.
        assertEquals(0, ad.getAvailability() + ad.getSSOVendor() + ad.getSSOAccessMode() + ad.getAttributeBindingPriority());
        assertEquals("", ad.getAdminName() + ad.getSSOServersAndPorts() + ad.getSSOAgent());
        assertFalse(ad.isAttributeBindingEnabled());
        assertTrue(((IsecSAPR3) get(store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secSAPR3'"))).getLogicalSystems().isEmpty());
        // Windows NT: nothing configured; what is set and committed reads back
        IInfoObjects nts = store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secWindowsNT'");
        IsecWinNT nt = (IsecWinNT) get(nts);
        // The int availability and two strings are concatenated and must read exactly "0".
        assertEquals("0", nt.getAvailability() + nt.getDefaultDomain() + nt.getMappedGroups());
        assertFalse(nt.isAliasAutoAdd() || nt.isImportUsers() || nt.isCreateNamedUsers() || nt.isSSOEnabled());
        nt.setDefaultDomain("SALES");
        nt.setMappingGroups("SALES\\Reporting");
        nt.setSSOEnabled(true);
        store.commit(nts);
        // A new logon from StandInLogon reads the settings from the server rather than from the
        // object just committed.
        nt = (IsecWinNT) get(((IInfoStore) StandInLogon.logon().getService("InfoStore")).query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secWindowsNT'"));
        assertEquals("SALES SALES\\Reporting true", nt.getDefaultDomain() + " " + nt.getMappedGroups() + " " + nt.isSSOEnabled());

        // a migrated named user meets the licence refusal (the stand-in holds no licence), then joins Everyone
        IInfoObjects users = store.newInfoObjectCollection();
        IUser user = (IUser) users.add("User");
        user.setTitle("migrated");
        // The connection starts at 0; after updateInfoObject it must read 1.
        user.setConnection(0);
        // The proxy answers every IMigrationStore call with
        // MigrationUpdateResult.getDummyInstance().
        user.updateInfoObject(9999, null, null, (IMigrationStore) Proxy.newProxyInstance(IMigrationStore.class.getClassLoader(),
            new Class[] { IMigrationStore.class }, (proxy, method, args) -> MigrationUpdateResult.getDummyInstance()), Locale.ENGLISH);
        assertEquals(1, user.getConnection());
        store.commit(users);
        // Everyone's membership is read after the new user is committed.
        Set members = ((IUserGroup) StandInLogon.queryBack(store, SecurityIDs.SEC_ID_EVERYONE)).getUsers();
        int guest = get(store.query("SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE SI_KIND='User' AND SI_NAME='guest'")).getID();
        // Both the committed user and the existing guest are members of Everyone.
        assertTrue(members.contains(user.getID()) && members.contains(guest));
        // The membership also shows from the user's side.
        assertTrue(((IUser) StandInLogon.queryBack(store, user.getID())).getGroups().contains(SecurityIDs.SEC_ID_EVERYONE));
    }

    @Test
    public void anR3LogonIsRefusedByTheStandIn() throws Exception
    {
        String cms = StandInLogon.session().getCMSName();
        // One plain user name and one in a form with a slash and a tilde, each tried in turn.
        for (String user : new String[] { "jdoe", "PRD~100/JDOE" })
        {
            try
            {
                CrystalEnterprise.getSessionMgr().logon(user, "secret", cms, "secSAPR3");
                // Reached only if logon returns normally, which fails the test.
                fail(user + " logged on");
            }
            catch (SDKException refused)
            {
                // The message is passed as the assertion message so a failure shows what was
                // refused instead.
                assertTrue(refused.getMessage(), refused.getMessage().contains("no directory for secSAPR3"));
            }
        }
    }
}
