/*
 * Every test uses one InfoStore from the shared logon, set once before the class. Each checks the
 * effect of a commit or schedule by querying objects back, some of them through a new logon. The
 * tests cover relations that must show on both ends, a schedule that makes an instance with the
 * run's values while the report keeps its own, deletes that take what belongs to an object,
 * passwords set and changed on commit, commits of several objects where one is refused, and values
 * the server fills in.
 */
package com.dranetor.sdk.occa.infostore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.ServerExceptionCode;
import com.dranetor.sdk.framework.CrystalEnterprise;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.report.data.DataDefinition;
import com.dranetor.sdk.occa.report.data.FieldValueType;
import com.dranetor.sdk.occa.report.data.Fields;
import com.dranetor.sdk.occa.report.data.ParameterField;
import com.dranetor.sdk.occa.report.document.ReportDocument;
import com.dranetor.sdk.occa.report.document.SummaryInfo;
import com.dranetor.sdk.plugin.authentication.ldap.IsecLDAP;
import com.dranetor.sdk.plugin.desktop.common.IReportFormatOptions;
import com.dranetor.sdk.plugin.desktop.common.IReportParameter;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterRangeValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterSingleValue;
import com.dranetor.sdk.plugin.desktop.common.IReportParameterValues;
import com.dranetor.sdk.plugin.desktop.event.IReportEvent;
import com.dranetor.sdk.plugin.admin.cmsadmin.ICMSAdmin;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.plugin.desktop.objectpackage.IObjectPackage;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.plugin.desktop.report.IReportBase;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.plugin.desktop.shortcut.IShortcut;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.xml.serialization.XMLObjectSerializer;
import com.torvevia.sdk.plugin.desktop.crconfig.ICRConfig;
import com.torvevia.sdk.plugin.desktop.federation.IFederation;
import com.torvevia.sdk.plugin.desktop.profile.IProfile;
import com.torvevia.sdk.plugin.desktop.publication.IPublication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Commits through the SDK that the server completes: relation changes kept on both sides, values
 * it fills in, and a schedule that makes an instance; a commit of several with a refused object
 * (atomic: none applied; else the others, the refusal reported for its object), user names in use.
 */
public class InfoStoreCommitJobTest
{
    /**
     * Set by logon before any test runs; all tests query and commit through it.
     */
    private static IInfoStore s_store;

    @BeforeClass
    public static void logon() throws Exception
    {
        s_store = (IInfoStore) StandInLogon.session().getService("InfoStore");
    }

    /**
     * Reads one object by id from the named table; the collection is empty when the object is
     * gone, and the tests commit or schedule the returned collection directly.
     */
    private static IInfoObjects byID(String table, int id) throws Exception
    {
        return s_store.query("SELECT * FROM " + table + " WHERE SI_ID=" + id);
    }

    @Test
    public void relationChangesReachBothSides() throws Exception
    {
        // The objects are committed first and changed afterwards in the same collection, so these
        // relation changes apply to stored objects, while the later block covers objects that are
        // new.
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IUser user = (IUser) objects.add("User");
        user.setTitle("mary");
        IUserGroup group = (IUserGroup) objects.add("UserGroup");
        group.setTitle("Auditors");
        IFolder first = (IFolder) objects.add("Folder");
        first.setTitle("Month end");
        first.setParentID(23);
        IFolder second = (IFolder) objects.add("Folder");
        second.setTitle("Year end");
        second.setParentID(23);
        IReportEvent event = (IReportEvent) objects.add("CrystalEnterprise.ReportEvent");
        event.setTitle("Closed");
        s_store.commit(objects);

        // Only the user's side and the event's side are changed; the group and the event must show
        // the change when read back.
        user.getGroups().add(group.getID());
        event.setEventSourceID(first.getID());
        s_store.commit(objects);
        // The group, read back, must list exactly the one user added from the user's side.
        assertEquals(Collections.singleton(user.getID()), ((IUserGroup) StandInLogon.queryBack(s_store, group.getID())).getUsers());
        assertEquals(first.getID(), ((IReportEvent) StandInLogon.queryBack(s_store, event.getID())).getEventSourceID());

        // the same collection changed and committed again, read back after a fresh logon
        user.getGroups().remove(group.getID());
        event.setEventSourceID(second.getID());
        s_store.commit(objects);
        // A new logon, so the checks below read what the server stored rather than this session's
        // objects.
        IInfoStore fresh = (IInfoStore) StandInLogon.logon().getService("InfoStore");
        assertTrue(((IUserGroup) StandInLogon.queryBack(fresh, group.getID())).getUsers().isEmpty());
        // With Auditors removed the user still belongs to group 1, a group the test never added,
        // and to nothing else.
        assertEquals(Collections.singleton(1), ((IUser) StandInLogon.queryBack(fresh, user.getID())).getGroups());
        assertEquals(second.getID(), ((IReportEvent) StandInLogon.queryBack(fresh, event.getID())).getEventSourceID());

        // new objects named from their new side, each committed twice: a user joins the group and
        // holds a value of a new profile, which a new publication names
        IInfoObjects more = s_store.newInfoObjectCollection();
        IProfile profile = (IProfile) more.add("CrystalEnterprise.Profile");
        profile.setTitle("Region");
        IUser joe = (IUser) more.add("User");
        joe.setTitle("joe");
        joe.getGroups().add(group.getID());
        // The profile value is keyed by the id of a profile that is new in the same collection,
        // and the publication names that profile the same way, so the commit must join objects
        // that are all new.
        joe.getProfileValues().add(profile.getID()).setFormula("North");
        IUserGroup leads = (IUserGroup) more.add("UserGroup");
        leads.setTitle("Leads");
        leads.getUsers().add(user.getID());
        IPublication publication = (IPublication) more.add("CrystalEnterprise.Publication");
        publication.setTitle("Monthly");
        publication.setParentID(23);
        publication.getProfiles().add(profile.getID());
        s_store.commit(more);
        // Committed twice without changes in between; the asserts below must hold after the second
        // commit as well.
        s_store.commit(more);
        assertEquals(Collections.singleton(joe.getID()), ((IUserGroup) StandInLogon.queryBack(s_store, group.getID())).getUsers());
        // leads named the user from the group side, so the user read back lists leads beside group
        // 1, as a set since order is not checked.
        assertEquals(new HashSet<Object>(Arrays.asList(1, leads.getID())), ((IUser) StandInLogon.queryBack(s_store, user.getID())).getGroups());
        IProfile profileBack = (IProfile) StandInLogon.queryBack(s_store, profile.getID());
        // The profile's principals come from the value set on joe's side, and its publications
        // from the publication's side.
        assertEquals(Collections.singleton(joe.getID()), new HashSet<Object>(profileBack.getPrincipals()));
        assertEquals(Collections.singleton(publication.getID()), new HashSet<Object>(profileBack.getPublications()));

        // a membership removed and committed is added back in the same collection
        user.getGroups().add(group.getID());
        // The collection still holds the earlier removal; adding the same id back and committing
        // must store the membership again.
        s_store.commit(objects);
        // containsAll and not equals, because the user also keeps group 1.
        assertTrue(((IUser) StandInLogon.queryBack(fresh, user.getID())).getGroups().containsAll(Arrays.asList(group.getID(), leads.getID())));
    }

    @Test
    public void scheduleMakesAnInstanceAndKeepsTheReport() throws Exception
    {
        // A report with one number parameter Year and the title Yearly totals, saved through
        // XMLObjectSerializer, so the added report has exactly one parameter prompt.
        ParameterField year = new ParameterField();
        year.setName("Year");
        year.setType(FieldValueType.numberField);
        Fields fields = new Fields();
        fields.add(year);
        DataDefinition data = new DataDefinition();
        data.setParameterFields(fields);
        ReportDocument doc = new ReportDocument();
        SummaryInfo summary = new SummaryInfo();
        summary.setTitle("Yearly totals");
        doc.setSummaryInfo(summary);
        doc.setDataDefinition(data);
        File file = File.createTempFile("Yearly", ".rpt");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file))
        {
            new XMLObjectSerializer().save(doc, out);
        }
        IReport added = (IReport) s_store.newInfoObjectCollection().add("CrystalEnterprise.Report");
        added.getFiles().addFile(file);
        added.setParentID(23);
        // With remoteServerCommit the server reads the file and stores the report; the query by
        // title and parent 23 then finds it.
        added.setReportAddProcType(IReportBase.CEReportAddProcType.remoteServerCommit);
        added.save();

        IInfoObjects reports = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_NAME='Yearly totals' AND SI_PARENTID=23");
        IReport report = (IReport) reports.get(0);
        // a range committed, then replaced by a single value for the schedule
        IReportParameterValues values = ((IReportParameter) report.getReportParameters().get(0)).getCurrentValues();
        IReportParameterRangeValue range = values.addRangeValue();
        range.getFromValue().setValue("2020");
        range.getToValue().setValue("2026");
        // The range 2020 to 2026 is committed to the report itself before its values are replaced.
        s_store.commit(reports);
        // The single value 2027 and the PDF format are set but not committed; schedule carries
        // them to the instance, while the report read back keeps the committed range.
        values.clear();
        values.addSingleValue().setValue("2027");
        report.getReportFormatOptions().setFormat(IReportFormatOptions.CeReportFormat.PDF);
        // Counted before scheduling, so the assert after the schedule can require exactly one more
        // waiting job.
        int waiting = cmsAdmin().getWaitingJobs();
        s_store.schedule(reports);

        // The instance is a child of the report; one schedule must make exactly one.
        IInfoObjects instances = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_PARENTID=" + report.getID());
        assertEquals(1, instances.size());
        IReport instance = (IReport) instances.get(0);
        assertTrue(instance.isInstance());
        IReportParameter prompt = (IReportParameter) instance.getReportParameters().get(0);
        assertEquals("2027", ((IReportParameterSingleValue) prompt.getCurrentValues().get(0)).getValue());
        assertEquals(IReportFormatOptions.CeReportFormat.PDF, instance.getReportFormatOptions().getFormat());
        // the instance waits for its start, which has come: the CMS counts it as a waiting job
        assertEquals(9, instance.getSchedulingInfo().getStatus());
        // The instance starts at the begin date of the report's scheduling info.
        assertEquals(report.getSchedulingInfo().getBeginDate(), instance.getStartTime());
        assertEquals(waiting + 1, cmsAdmin().getWaitingJobs());
        IReport reportBack = (IReport) StandInLogon.queryBack(s_store, report.getID());
        // The report read back still has one parameter, and its current value is the committed
        // range, not the single value sent with the schedule.
        assertEquals(1, reportBack.getReportParameters().size());
        assertTrue(((IReportParameter) reportBack.getReportParameters().get(0)).getCurrentValues().get(0) instanceof IReportParameterRangeValue);

        // an object that is gone is not scheduled
        IInfoObjects gone = byID("CI_INFOOBJECTS", instance.getID());
        // Two separate queries of the same id: delete removes the instance through one, while gone
        // still holds the object, so the schedule below asks for something the server no longer
        // has.
        IInfoObjects delete = byID("CI_INFOOBJECTS", instance.getID());
        delete.delete((IInfoObject) delete.get(0));
        s_store.commit(delete);
        try
        {
            s_store.schedule(gone);
            fail("a deleted object was scheduled");
        }
        catch (SDKException expected)
        {
            // The message must say the object does not exist, and is shown as the assert's text if
            // it does not.
            assertTrue(expected.getMessage(), expected.getMessage().contains("does not exist"));
        }
    }

    private static ICMSAdmin cmsAdmin() throws Exception
    {
        // Queried again on each call, then the first server of kind aps is asked for its admin as
        // an ICMSAdmin.
        return (ICMSAdmin) ((IServer) s_store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Server' AND SI_SERVER_KIND='aps'")
            .get(0)).getServerAdmin();
    }

    @Test
    public void deleteTakesWhatGoesWithTheObject() throws Exception
    {
        // A tree under parent 23: Archive holds 2026, which holds the package Closing, whose part
        // is the folder Part; besides it a group with user ann, a folder Kept that the group gets
        // rights on, and Old holding Older.
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IFolder top = (IFolder) objects.add("Folder");
        top.setTitle("Archive");
        top.setParentID(23);
        IFolder sub = (IFolder) objects.add("Folder");
        sub.setTitle("2026");
        sub.setParentID(top.getID());
        IObjectPackage pack = (IObjectPackage) objects.add("ObjectPackage");
        pack.setTitle("Closing");
        pack.setParentID(sub.getID());
        IFolder part = (IFolder) objects.add("Folder");
        part.setTitle("Part");
        part.setParentID(pack.getID());
        IUserGroup group = (IUserGroup) objects.add("UserGroup");
        group.setTitle("Archivists");
        IUser user = (IUser) objects.add("User");
        user.setTitle("ann");
        user.getGroups().add(group.getID());
        IFolder kept = (IFolder) objects.add("Folder");
        kept.setTitle("Kept");
        kept.setParentID(23);
        IFolder old = (IFolder) objects.add("Folder");
        old.setTitle("Old");
        old.setParentID(23);
        IFolder older = (IFolder) objects.add("Folder");
        older.setTitle("Older");
        older.setParentID(old.getID());
        s_store.commit(objects);
        IInfoObjects granted = byID("CI_INFOOBJECTS", kept.getID());
        ((IInfoObject) granted.get(0)).getSecurityInfo2().getExplicitPrincipals().add(group.getID()).getRights().add(new RightDescriptor(3)).setGranted(true);
        s_store.commit(granted);
        // Scheduling the package makes an instance under it, found below by SI_INSTANCE=1 and its
        // parent id.
        s_store.schedule(byID("CI_INFOOBJECTS", pack.getID()));
        // a package's components are its parts, not its instances
        assertEquals(Arrays.asList(part.getID()), ((IObjectPackage) StandInLogon.queryBack(s_store, pack.getID())).getPackageComponents());
        IInfoObject instance = (IInfoObject) s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_INSTANCE=1 AND SI_PARENTID=" + pack.getID()).get(0);

        // a folder deleted with its child in one commit, the folder listed first, then the child first
        IInfoObjects delete = s_store.query("SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS WHERE SI_ID IN (" + top.getID() + "," + sub.getID() + "," + group.getID() + ")");
        for (Object o : delete.toArray())
            delete.delete((IInfoObject) o);
        s_store.commit(delete);
        IInfoObjects childFirst = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID IN (" + old.getID() + "," + older.getID() + ") ORDER BY SI_ID DESC");
        for (Object o : childFirst.toArray())
            childFirst.delete((IInfoObject) o);
        s_store.commit(childFirst);
        // SELECT SI_ID with a count of zero checks only that each id is gone, including the ones
        // never deleted directly.
        for (int id : new int[] { top.getID(), sub.getID(), pack.getID(), part.getID(), instance.getID(), old.getID(), older.getID() })
        {
            assertEquals(0, s_store.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_ID=" + id).size());
        }
        // With the group deleted, ann keeps only group 1.
        assertEquals(Collections.singleton(1), ((IUser) StandInLogon.queryBack(s_store, user.getID())).getGroups());
        // a deleted group's rights go with it
        assertNull(StandInLogon.queryBack(s_store, kept.getID()).getSecurityInfo2().getExplicitPrincipals().get(group.getID()));
    }

    /** A logon of the user with the password, or the server's refusal. */
    private static Object logon(String user, String password) throws Exception
    {
        try
        {
            // Returns the session on success and the SDKException on a refusal, so the callers
            // check the outcome with instanceof; the logon goes to the CMS of the shared session.
            return CrystalEnterprise.getSessionMgr().logon(user, password, StandInLogon.session().getCMSName(), "secEnterprise");
        }
        catch (SDKException refused)
        {
            return refused;
        }
    }

    @Test
    public void passwordsSetOnCommit() throws Exception
    {
        // Counted before the new user exists, so the check after the commit can require one more
        // named user.
        int users = cmsAdmin().getUserExistingNamedUsers();
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IUser user = (IUser) objects.add("User");
        user.setTitle("kim");
        // The password takes effect when the commit stores the user; the next line logs on with
        // it.
        user.setNewPassword("first");
        s_store.commit(objects);
        assertFalse(logon("kim", "first") instanceof SDKException);
        // The new-password property is not kept on the stored object after the commit.
        assertNull(StandInLogon.queryBack(s_store, user.getID()).properties().getProperty(PropertyIDs.ADM_NEW_PASSWORD));
        assertEquals(users + 1, cmsAdmin().getUserExistingNamedUsers());

        // an administrator's reset, a change with a wrong and with the right old password
        user.setNewPassword("second");
        s_store.commit(objects);
        // kim logs on with the reset password and queries its own user, so the changes below run
        // in that user's session.
        IInfoObjects own = ((IInfoStore) ((IEnterpriseSession) logon("kim", "second")).getService("InfoStore"))
            .query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + user.getID());
        ((IUser) own.get(0)).changePassword("first", "third");
        try
        {
            s_store.commit(own);
            fail("a wrong old password changed the password");
        }
        catch (SDKException expected)
        {
            assertTrue(expected.getMessage(), expected.getMessage().contains("old password"));
        }
        ((IUser) own.get(0)).changePassword("second", "third");
        s_store.commit(own);
        // Only the latest password works: first and second are refused, third is accepted.
        assertTrue(logon("kim", "first") instanceof SDKException);
        assertTrue(logon("kim", "second") instanceof SDKException);
        assertFalse(logon("kim", "third") instanceof SDKException);

        // a user renamed and given a new password in one commit logs on under its new name with it only
        ((IUser) own.get(0)).setTitle("kim2");
        ((IUser) own.get(0)).setNewPassword("fourth");
        s_store.commit(own);
        // After the rename and new password in one commit, the old name fails and the new name
        // works only with fourth.
        assertTrue(logon("kim", "third") instanceof SDKException);
        assertTrue(logon("kim2", "third") instanceof SDKException);
        assertFalse(logon("kim2", "fourth") instanceof SDKException);
    }

    @Test
    public void aCommitOfSeveralWithARefusal() throws Exception
    {
        // Two folders are committed, then queried together in id order; the second is deleted
        // through a separate collection, so both still holds its object.
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IFolder kept = (IFolder) objects.add("Folder");
        kept.setTitle("Kept whole");
        kept.setParentID(23);
        IFolder gone = (IFolder) objects.add("Folder");
        gone.setTitle("Gone meanwhile");
        gone.setParentID(23);
        s_store.commit(objects);
        IInfoObjects both = s_store.query("SELECT * FROM CI_INFOOBJECTS WHERE SI_ID IN (" + kept.getID() + "," + gone.getID() + ") ORDER BY SI_ID");
        IInfoObjects meanwhile = byID("CI_INFOOBJECTS", gone.getID());
        meanwhile.delete((IInfoObject) meanwhile.get(0));
        s_store.commit(meanwhile);

        // atomic: the folder's delete is not applied, as the other object is refused
        IInfoObject renamed = (IInfoObject) both.get(1);
        // commit(both, true) is atomic, so the delete listed here must not be applied when the
        // rename is refused, which the title check after the refusal shows.
        both.delete((IInfoObject) both.get(0));
        renamed.setTitle("Renamed");
        try
        {
            s_store.commit(both, true);
            fail("a commit with an object that is gone was applied");
        }
        catch (SDKException expected)
        {
            assertTrue(expected.getMessage(), expected.getMessage().contains("does not exist"));
        }
        // A new logon reads Kept whole back with its title unchanged.
        IInfoStore fresh = (IInfoStore) StandInLogon.logon().getService("InfoStore");
        assertEquals("Kept whole", StandInLogon.queryBack(fresh, kept.getID()).getTitle());

        // not atomic: of two new users of one name, the second is refused (reported for it), the first stored;
        // a user named as an existing one (case aside) is refused, and the existing one still logs on
        IInfoObjects users = s_store.newInfoObjectCollection();
        IUser lee = (IUser) users.add("User");
        lee.setTitle("lee");
        IUser twin = (IUser) users.add("User");
        twin.setTitle("Lee");
        // With false and STRICT the commit returns a result listing refused objects instead of
        // throwing; here exactly one error, carrying twin's id and the duplicate-name code.
        ICommitResult result = s_store.commit(users, false, CommitMode.STRICT);
        assertEquals(1, result.getErrors().size());
        assertEquals(twin.getID(), result.getErrors().get(0).getID());
        assertEquals(ServerExceptionCode.ERROR_INFOSTORE_OBJECT_DUP_NAME, result.getErrors().get(0).getExceptionCode());
        assertEquals("lee", StandInLogon.queryBack(fresh, lee.getID()).getTitle());
        // The refused user's id was given in the collection only; no system object holds it.
        assertTrue(fresh.query("SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + twin.getID()).isEmpty());
        IInfoObjects again = s_store.newInfoObjectCollection();
        IUser guest = (IUser) again.add("User");
        guest.setTitle("GUEST");
        guest.setNewPassword("taken");
        assertEquals(ServerExceptionCode.ERROR_INFOSTORE_OBJECT_DUP_NAME, s_store.commit(again, false, CommitMode.STRICT).getErrors().get(0).getExceptionCode());
        assertTrue(fresh.query("SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE SI_ID=" + guest.getID()).isEmpty());
        // The existing user still logs on as guest with password guest, so the refused GUEST
        // changed nothing of it.
        assertFalse(logon("guest", "guest") instanceof SDKException);
        // a name a user of the same commit gives up is free for a new user after it
        IInfoObjects swap = byID("CI_SYSTEMOBJECTS", lee.getID());
        ((IUser) swap.get(0)).setTitle("leo");
        IUser heir = (IUser) swap.add("User");
        heir.setTitle("lee");
        // The rename of lee to leo is in the same collection as the new user named lee, and the
        // commit reports no errors.
        assertTrue(s_store.commit(swap, false, CommitMode.STRICT).getErrors().isEmpty());
        assertEquals("lee", StandInLogon.queryBack(fresh, heir.getID()).getTitle());

        // not atomic: a new folder in a folder the commit deletes is refused, and so is a new folder in that one
        IInfoObjects nested = byID("CI_INFOOBJECTS", kept.getID());
        // Kept is deleted, and Child under it and Grandchild under Child are added in the same
        // collection.
        nested.delete((IInfoObject) nested.get(0));
        IFolder child = (IFolder) nested.add("Folder");
        child.setTitle("Child");
        child.setParentID(kept.getID());
        IFolder grandchild = (IFolder) nested.add("Folder");
        grandchild.setTitle("Grandchild");
        grandchild.setParentID(child.getID());
        // Exactly two errors, one for each new folder; the delete of Kept is applied, as the
        // emptiness check below shows.
        assertEquals(2, s_store.commit(nested, false, CommitMode.STRICT).getErrors().size());
        // again, once the folder is deleted: refused as well
        assertEquals(2, s_store.commit(nested, false, CommitMode.STRICT).getErrors().size());
        // Neither Kept nor either refused folder exists after both commits.
        assertTrue(fresh.query("SELECT SI_ID FROM CI_INFOOBJECTS WHERE SI_ID IN (" + kept.getID() + "," + child.getID() + ","
            + grandchild.getID() + ")").isEmpty());
    }

    @Test
    public void serverFillsInWhatItKeeps() throws Exception
    {
        IInfoObjects objects = s_store.newInfoObjectCollection();
        IFolder outer = (IFolder) objects.add("Folder");
        outer.setTitle("Regions");
        outer.setParentID(23);
        // Regions is committed first, so the folder and the shortcut below name a stored parent
        // and target.
        s_store.commit(objects);
        IInfoObjects inner = s_store.newInfoObjectCollection();
        IFolder north = (IFolder) inner.add("Folder");
        north.setTitle("North");
        north.setParentID(outer.getID());
        IShortcut shortcut = (IShortcut) inner.add("Shortcut");
        shortcut.setParentID(23);
        shortcut.setTargetID(outer.getID());
        s_store.commit(inner);
        // North's path, read back, lists only the title of its parent, Regions, which the test
        // never set on North.
        assertEquals(Arrays.asList("Regions"), Arrays.asList(((IFolder) StandInLogon.queryBack(s_store, north.getID())).getPath()));
        assertEquals(outer.getID(), ((IShortcut) StandInLogon.queryBack(s_store, shortcut.getID())).getTargetID());

        // The first CRConfig object; its SSO drivers and application properties are set, committed
        // and read back through a new query.
        IInfoObjects configs = s_store.query("SELECT * FROM CI_APPOBJECTS WHERE SI_KIND='CRConfig'");
        ICRConfig config = (ICRConfig) configs.get(0);
        config.setSSODrivers(new HashSet<String>(Arrays.asList("crdb_jdbc")));
        config.setApplicationProperties(Collections.singletonMap("export.pdf", "true"));
        s_store.commit(configs);
        ICRConfig configBack = (ICRConfig) s_store.query("SELECT * FROM CI_APPOBJECTS WHERE SI_KIND='CRConfig'").get(0);
        assertEquals(Collections.singleton("crdb_jdbc"), configBack.getSSODrivers());
        // The application properties map comes back as configuration text, one key=value line
        // ending in a newline: export.pdf=true followed by a newline.
        assertEquals("export.pdf=true\n", configBack.getJRCConfiguration());

        IsecLDAP ldap = (IsecLDAP) s_store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secLDAP'").get(0);
        // The secLDAP object reads back with auth type BASIC, which the test never sets.
        assertEquals(IsecLDAP.CeAuthType.BASIC, ldap.getAuthType());

        // the Federation lists: a required dependency set by a client stays on a second commit
        IInfoObjects federations = s_store.newInfoObjectCollection();
        IFederation federation = (IFederation) federations.add("CrystalEnterprise.Federation");
        federation.setTitle("Federation");
        s_store.commit(federations);
        // Queried again after the first commit, so the properties edited below belong to the
        // stored federation.
        federations = byID("CI_APPOBJECTS", federation.getID());
        federation = (IFederation) federations.get(0);
        assertTrue(federation.getFederationRules().isEmpty());
        // The required dependencies form a property bag: SI_TOTAL holds the count 1, and entry 1
        // holds the name UserGroup-User.
        IProperties required = federation.properties().getProperties(PropertyIDs.SI_REQUIRED_DEPENDENCIES);
        required.setProperty(PropertyIDs.SI_TOTAL, 1);
        required.addProperties(new Integer(1)).setProperty(PropertyIDs.SI_NAME, "UserGroup-User");
        s_store.commit(federations);
        // A later commit that changes only the description must keep the required dependency
        // stored by the commit before it.
        federation.setDescription("replicated");
        s_store.commit(federations);
        IFederation federationBack = (IFederation) StandInLogon.queryBack(s_store, federation.getID());
        assertEquals("UserGroup-User", federationBack.getRequiredDependencies().iterator().next().getName());
    }
}
