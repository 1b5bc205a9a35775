/*
 * Tests InfoStore queries, commits and per-user rights against a CMS started by CmsStandIn under
 * target/cms-standin. logon runs once before all tests and leaves one administrator session and
 * its InfoStore in static fields that every test shares; logoff closes that session after the last
 * test. The rights tests log on a separate "guest" session, change rights as the administrator
 * through grant, and then try the guest's change through commits or schedules, which turn an
 * SDKException into false. New objects are placed under folder 23, which queryFindsTheRootFolder
 * shows is the root folder.
 */
package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.ServerExceptionCode;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.standin.cms.CmsStandIn;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs: query the InfoStore, create an object and commit it, modify it, delete it, and the rights
 * of another user on it (view through a group he may not join himself, edit, delete; add into a
 * folder, modify rights, schedule, and a folder's delete that takes what is in it), against the
 * CMS stand-in.
 */
public class InfoStoreJobTest
{
    /**
     * Shared by every test and set only in logon; objects a test creates stay in the same CMS for
     * the later tests, whatever their order.
     */
    private static IEnterpriseSession s_session;
    private static IInfoStore s_infoStore;

    @BeforeClass
    public static void logon() throws Exception
    {
        // The returned value is the CMS name that this logon and each later guest logon connect
        // to.
        String cms = CmsStandIn.start(new File("target/cms-standin"));
        // The Administrator logs on with an empty password through secEnterprise authentication.
        s_session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", cms, "secEnterprise");
        s_infoStore = (IInfoStore) s_session.getService("InfoStore");
    }

    @AfterClass
    public static void logoff()
    {
        // Ends only the shared session; each test logs off the guest and extra sessions it opens
        // itself.
        s_session.logoff();
    }

    @Test
    public void queryFindsTheRootFolder() throws Exception
    {
        // Only SI_ID and SI_NAME are requested, yet getTitle still reads back the folder's name.
        IInfoObjects found = s_infoStore.query("SELECT SI_ID, SI_NAME FROM CI_INFOOBJECTS WHERE SI_ID=23");
        assertEquals(1, found.size());
        assertEquals("Root Folder", ((IInfoObject) found.get(0)).getTitle());
    }

    /**
     * Shorthand that grants the right rather than denying it.
     */
    private static void grant(int objectID, int principal, int right) throws Exception
    {
        grant(objectID, principal, right, true);
    }

    /** grants a principal a right on an object, or denies it */
    private static void grant(int objectID, int principal, int right, boolean granted) throws Exception
    {
        // Re-queries the object so the change starts from its stored state and is committed on its
        // own, through the administrator's store.
        IInfoObjects objects = s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + objectID);
        IExplicitPrincipals principals = ((IInfoObject) objects.get(0)).getSecurityInfo2().getExplicitPrincipals();
        (principals.get(principal) != null ? principals.get(principal) : principals.add(principal)).getRights().add(new RightDescriptor(right)).setGranted(granted);
        // The collection from the query is committed as a whole, so the change is made with the
        // administrator's rights.
        s_infoStore.commit(objects);
    }

    /** a change the guest commits; false when the server refuses it */
    private static boolean commits(IInfoStore store, String query, boolean delete) throws Exception
    {
        // The query must find at least one object; only the first is renamed or deleted.
        IInfoObjects objects = store.query(query);
        if (delete)
            objects.delete((IInfoObject) objects.get(0));
        else
            ((IInfoObject) objects.get(0)).setTitle("Renamed");
        // Whatever the change, the outcome is whether the server accepts the commit.
        return commits(store, objects);
    }

    private static boolean commits(IInfoStore store, IInfoObjects objects) throws Exception
    {
        try
        {
            // Any SDKException thrown by commit, whatever its cause, yields false.
            store.commit(objects);
            return true;
        }
        catch (SDKException refused)
        {
            return false;
        }
    }

    @Test
    public void rightsApplyToTheSessionUsersRequests() throws Exception
    {
        // The folder and the group share one collection, so one commit creates both and assigns
        // their IDs; the same collection is committed again once the guest joins the group.
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle("Admin only");
        folder.setParentID(23);
        IUserGroup readers = (IUserGroup) objects.add("UserGroup");
        readers.setTitle("Folder readers");
        s_infoStore.commit(objects);
        String query = "SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + folder.getID();
        // The administrator holds right 3 on the folder it has just created.
        assertTrue(((IInfoObject) s_infoStore.query(query).get(0)).getSecurityInfo2().checkRight(3, null, false));

        // The guest logs on to the same CMS as the shared session.
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", s_session.getCMSName(), "secEnterprise");
        IInfoStore guestStore = (IInfoStore) guest.getService("InfoStore");
        // The query, run as the guest, returns nothing: the folder is filtered out of the results.
        assertTrue(guestStore.query(query).isEmpty());
        // joining the group changes it: the guest, without its edit right, is refused
        IInfoObjects self = guestStore.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + guest.getUserInfo().getUserID());
        ((IUser) self.get(0)).getGroups().add(readers.getID());
        // The guest tries to join the group by editing his own user object; the commit is refused.
        assertFalse(commits(guestStore, self));
        // the view right through a group shows it; without edit or delete it stays as it is
        readers.getUsers().add(guest.getUserInfo().getUserID());
        // The administrator adds the guest to the group by committing the original collection
        // again.
        s_infoStore.commit(objects);
        // Right 3 goes to the group, not the guest; the guest then sees the folder through his
        // membership.
        grant(folder.getID(), readers.getID(), 3);
        assertEquals(1, guestStore.query(query).size());
        // Renaming and then deleting are both refused, and the administrator still reads the old
        // title.
        assertFalse(commits(guestStore, query, false));
        assertFalse(commits(guestStore, query, true));
        assertEquals("Admin only", ((IInfoObject) s_infoStore.query(query).get(0)).getTitle());
        // Right 22 is granted to the guest directly; after that his delete of the folder succeeds
        // and the administrator no longer finds it.
        grant(folder.getID(), guest.getUserInfo().getUserID(), 22);
        assertTrue(commits(guestStore, query, true));
        assertTrue(s_infoStore.query(query).isEmpty());
        guest.logoff();
    }

    /** a schedule of the objects the query finds; false when the server refuses it */
    private static boolean schedules(IInfoStore store, String query) throws Exception
    {
        try
        {
            // The query runs as the store's own user, so the objects passed to schedule are only
            // those that user can see.
            store.schedule(store.query(query));
            return true;
        }
        catch (SDKException refused)
        {
            return false;
        }
    }

    @Test
    public void addModifyRightsScheduleAndFolderDeletesNeedTheirRights() throws Exception
    {
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle("Shared");
        folder.setParentID(23);
        IUserGroup writers = (IUserGroup) objects.add("UserGroup");
        writers.setTitle("Writers");
        // Committing the folder first assigns the ID that both notes need as their parent.
        s_infoStore.commit(objects);
        IInfoObjects notes = s_infoStore.newInfoObjectCollection();
        IInfoObject note = notes.add("CrystalEnterprise.Note");
        note.setTitle("Minutes");
        note.setParentID(folder.getID());
        IInfoObject agenda = notes.add("CrystalEnterprise.Note");
        agenda.setTitle("Agenda");
        agenda.setParentID(folder.getID());
        s_infoStore.commit(notes);
        IEnterpriseSession guest = CrystalEnterprise.getSessionMgr().logon("guest", "guest", s_session.getCMSName(), "secEnterprise");
        int guestID = guest.getUserInfo().getUserID();
        IInfoStore guestStore = (IInfoStore) guest.getService("InfoStore");
        // The guest is added to Writers only after his logon, and the change is committed as the
        // administrator.
        writers.getUsers().add(guestID);
        s_infoStore.commit(objects);
        // each refusal is read back after a fresh logon
        IEnterpriseSession admin = CrystalEnterprise.getSessionMgr().logon("Administrator", "", s_session.getCMSName(), "secEnterprise");
        IInfoStore fresh = (IInfoStore) admin.getService("InfoStore");
        String inFolder = "SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=" + folder.getID();
        String noteQuery = "SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + note.getID();

        // adding into the folder needs the add right on it, here through a group
        IInfoObjects added = guestStore.newInfoObjectCollection();
        IInfoObject own = added.add("CrystalEnterprise.Note");
        own.setTitle("Own");
        own.setParentID(folder.getID());
        // This commit form returns a result instead of throwing; the first error's code shows the
        // create was refused.
        assertEquals(ServerExceptionCode.ERROR_INFOSTORE_RIGHT_CREATE, guestStore.commit(added, false, CommitMode.STRICT).getErrors().get(0).getExceptionCode());
        // Still only the two notes the administrator put there.
        assertEquals(2, fresh.query(inFolder).size());
        // The add right reaches the guest through Writers; committing the same unsaved collection
        // again then succeeds, making three children.
        grant(folder.getID(), writers.getID(), SecurityIDs.SEC_ID_AddRight);
        assertTrue(commits(guestStore, added));
        assertEquals(3, fresh.query(inFolder).size());

        // with the edit right the guest may not change the note's rights (grant himself delete): that needs the modify-rights right
        grant(note.getID(), guestID, SecurityIDs.SEC_ID_ViewRight);
        grant(note.getID(), guestID, SecurityIDs.SEC_ID_EditRight);
        // The first pass (0) grants nothing more; the second grants modify-rights. In each pass
        // the expected commit outcome and the resulting delete right are both right != 0.
        for (int right : new int[] { 0, SecurityIDs.SEC_ID_ModifyRightsRight })
        {
            if (right != 0)
                grant(note.getID(), guestID, right);
            // Re-queried on each pass so the guest's rights change starts from what is stored.
            IInfoObjects mine = guestStore.query(noteQuery);
            ((IInfoObject) mine.get(0)).getSecurityInfo2().getExplicitPrincipals().get(guestID).getRights()
                .add(new RightDescriptor(SecurityIDs.SEC_ID_DeleteRight)).setGranted(true);
            assertEquals(right != 0, commits(guestStore, mine));
            // checkRight with guestID checks that principal's right as read by the administrator's
            // session.
            assertEquals(right != 0, ((IInfoObject) fresh.query(noteQuery).get(0)).getSecurityInfo2().checkRight(SecurityIDs.SEC_ID_DeleteRight, null, guestID, false));
        }

        // scheduling the note needs the schedule right
        assertFalse(schedules(guestStore, noteQuery));
        // The note has no child objects before any schedule succeeds.
        assertTrue(fresh.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=" + note.getID()).isEmpty());
        grant(note.getID(), guestID, SecurityIDs.SEC_ID_ScheduleRight);
        assertTrue(schedules(guestStore, noteQuery));
        // The schedule leaves one child of the note, taken here as its instance.
        int instance = ((IInfoObject) fresh.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=" + note.getID()).get(0)).getID();

        // the folder's delete takes what is in it (the guest's note, the note he may delete and its
        // instance, which he owns): refused while the agenda's delete is denied to him
        grant(folder.getID(), guestID, SecurityIDs.SEC_ID_ViewRight);
        grant(folder.getID(), guestID, SecurityIDs.SEC_ID_DeleteRight);
        // The false flag records an explicit denial of delete on the agenda for the guest.
        grant(agenda.getID(), guestID, SecurityIDs.SEC_ID_DeleteRight, false);
        // Matches the three notes in the folder, the folder itself and the instance: five objects.
        String all = inFolder + " OR SI_ID IN (" + folder.getID() + "," + instance + ")";
        // The folder's delete is refused as long as the agenda's delete is denied, and all five
        // objects remain.
        assertFalse(commits(guestStore, "SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + folder.getID(), true));
        assertEquals(5, fresh.query(all).size());
        // Granting delete on the agenda again replaces the denial; the folder's delete then
        // removes all five.
        grant(agenda.getID(), guestID, SecurityIDs.SEC_ID_DeleteRight);
        assertTrue(commits(guestStore, "SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + folder.getID(), true));
        assertTrue(fresh.query(all).isEmpty());
        // Closes the two extra sessions; the shared session stays open for the other tests.
        admin.logoff();
        guest.logoff();
    }

    @Test
    public void createModifyAndDeleteAFolder() throws Exception
    {
        IInfoObjects objects = s_infoStore.newInfoObjectCollection();
        IInfoObject folder = objects.add("CrystalEnterprise.Folder");
        folder.setTitle("Sales");
        folder.setParentID(23);
        // The commit assigns the folder's ID, which is read once and used for each later query.
        s_infoStore.commit(objects);
        int id = folder.getID();

        // Found by parent and name; this holds only while no other folder named Sales sits under
        // the root.
        IInfoObjects found = s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=23 AND SI_NAME='Sales'");
        assertEquals(1, found.size());
        IInfoObject stored = (IInfoObject) found.get(0);
        assertEquals(id, stored.getID());

        stored.setTitle("Sales 2027");
        // The collection the object came from is committed, so the new title is stored.
        s_infoStore.commit(found);
        assertEquals("Sales 2027", ((IInfoObject) s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id).get(0)).getTitle());

        // A fresh query supplies the collection the delete is marked on; the delete happens when
        // it is committed.
        found = s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id);
        found.delete((IInfoObject) found.get(0));
        s_infoStore.commit(found);
        assertTrue(s_infoStore.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID=" + id).isEmpty());
    }
}
