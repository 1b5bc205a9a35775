/*
 * Round-trips InfoStore plug-in kinds through one InfoStore that is obtained once before the
 * tests. create adds an object of a prog ID to its own new collection, titles it, and records that
 * collection in an identity map keyed by the object. commitAndRead removes that collection,
 * commits it, and queries the object back by SI_ID, expecting exactly one row. Each object must
 * therefore come from create before it reaches commitAndRead, and it can go through commitAndRead
 * only once. assertRefusedAsNew wraps commitAndRead for kinds whose commit must throw
 * SDKException.PluginInitialization.
 */
package com.torvevia.sdk.plugin.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torvevia.sdk.plugin.desktop.admintool.IAdminTool;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.crconfig.ICRConfig;
import com.torvevia.sdk.plugin.desktop.cryptographickey.ICryptographicKey;
import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRight;
import com.torvevia.sdk.plugin.desktop.deltastore.IDeltaStore;
import com.torvevia.sdk.plugin.desktop.deploymentfile.IDeploymentFile;
import com.torvevia.sdk.plugin.desktop.enterprisenode.IEnterpriseNode;
import com.torvevia.sdk.plugin.desktop.hotbackup.IHotBackup;
import com.torvevia.sdk.plugin.desktop.inbox.IInbox;
import com.torvevia.sdk.plugin.desktop.install.IInstall;
import com.torvevia.sdk.plugin.desktop.licenserestriction.ILicenseRestriction;
import com.torvevia.sdk.plugin.desktop.remotecluster.IRemoteCluster;
import com.torvevia.sdk.plugin.desktop.replication.IReplication;
import com.torvevia.sdk.plugin.desktop.restwebservice.IRestWebService;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.torvevia.sdk.plugin.desktop.servicecategory.IServiceCategory;
import com.torvevia.sdk.plugin.desktop.servicecontainer.IServiceContainer;
import com.torvevia.sdk.plugin.desktop.webservice.IWebService;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttribute;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.IAttributes;
import com.torvevia.sdk.plugin.desktop.custommappedattribute.ICustomMappedAttribute;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRule;
import com.torvevia.sdk.plugin.desktop.federation.IFederation;
import com.torvevia.sdk.plugin.desktop.federation.IFederationRule;
import com.torvevia.sdk.plugin.desktop.manifest.IIncludedDependency;
import com.torvevia.sdk.plugin.desktop.manifest.IManifest;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IMetricDescriptions;
import com.torvevia.sdk.plugin.desktop.profile.IProfile;
import com.torvevia.sdk.plugin.desktop.profile.IProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublication;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatch;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionState;
import com.torvevia.sdk.plugin.desktop.tenant.ITenant;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValueMasterDoc;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValues;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each kind made by the plug-in manager from a new InfoStore object, its settings set, committed
 * to the central management server stand-in, queried back and read equal.
 */
public class PluginKindsJobTest
{
    /**
     * Set once by logon before any test runs; create and commitAndRead both use it, so they work
     * only after logon.
     */
    private static IInfoStore s_store;

    @BeforeClass
    public static void logon() throws Exception
    {
        s_store = CmsFixture.infoStore();
    }

    /**
     * Keyed by reference, so the exact object returned by create finds its collection however info
     * objects define equals and hashCode.
     */
    private static final Map<IInfoObject, IInfoObjects> s_collections = new IdentityHashMap<IInfoObject, IInfoObjects>();

    /** A new object of the prog ID, made in a new collection of the InfoStore. */
    static IInfoObject create(String progID) throws SDKException
    {
        IInfoObjects objs = s_store.newInfoObjectCollection();
        IInfoObject obj = objs.add(progID);
        // The nanoTime suffix gives each created object a distinct title, which
        // otherKindsRoundTrip compares after the read-back.
        obj.setTitle(progID + " " + System.nanoTime());
        // Records the collection so that commitAndRead can commit it later without the caller
        // passing it along.
        s_collections.put(obj, objs);
        return obj;
    }

    /** Commits the object's collection and queries the object back by its ID. */
    @SuppressWarnings("unchecked")
    static <T> T commitAndRead(IInfoObject obj) throws SDKException
    {
        // remove both fetches and forgets the collection, so a second commitAndRead of the same
        // object finds no collection in the map.
        s_store.commit(s_collections.remove(obj));
        IInfoObjects found = s_store.query("SELECT * FROM CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS WHERE SI_ID="
            + obj.getID());
        // Exactly one row must match the ID; zero or several rows fail the test before the cast.
        assertEquals(1, found.size());
        // The unchecked cast takes T from the caller's assignment, so a read object of the wrong
        // type fails with ClassCastException where the caller assigns it.
        return (T) found.get(0);
    }

    @Test
    public void profileWithTargets() throws Exception
    {
        IProfile profile = (IProfile) create("CrystalEnterprise.Profile");
        IProfileTarget target = profile.getProfileTargets().add();
        target.setUniverseClass("Customer");
        target.setVariable("Country");

        IProfile read = commitAndRead(profile);
        assertEquals(1, read.getProfileTargets().size());
        IProfileTarget readTarget = (IProfileTarget) read.getProfileTargets().get(0);
        assertEquals("Customer", readTarget.getUniverseClass());
        assertEquals("Country", readTarget.getVariable());
    }

    @Test
    public void publicationWithRecipientsAndProfileTargets() throws Exception
    {
        // The profile is committed first so that its ID can be set on the publication's profile
        // target below.
        IProfile profile = commitAndRead(create("CrystalEnterprise.Profile"));
        IPublication pub = (IPublication) create("CrystalEnterprise.Publication");
        // Principal 12 is stored as a boxed Integer; the check after the read-back uses contains,
        // which compares by equals.
        pub.getPrincipals().add(new Integer(12));
        IPublicationProfileTarget target = pub.getProfileTargets().add();
        target.setProfileID(profile.getID());
        target.setVariable("Region");

        IPublication read = commitAndRead(pub);
        assertTrue(read.getPrincipals().contains(new Integer(12)));
        IPublicationProfileTarget readTarget = (IPublicationProfileTarget) read.getProfileTargets().get(0);
        assertEquals(profile.getID(), readTarget.getProfileID());
        assertEquals("Region", readTarget.getVariable());
    }

    @Test
    public void scopeBatchStates() throws Exception
    {
        IScopeBatch batch = (IScopeBatch) create("CrystalEnterprise.ScopeBatch");
        batch.getPublicationServiceState().setSchedulingStatus(1);
        // Document state is addressed by the key 77, and the same key reads it back after the
        // commit.
        batch.getSchedulingDocumentState(77).setStatus(2);
        IScopeBatchDistributionState dist = batch.getDistributionState();
        dist.setPhase(3);
        dist.getScopeState(0).getDestinationState(1).setStatus(4);
        dist.getPluginState(2).setStatus(1);
        batch.getPostProcessingState().getPostProcessingScopeStatus(0).getDestinationState(0).getPluginState(0)
            .setPluginClass("Merge");
        try
        {
            // A status of 9 must be refused with InvalidArg while the batch is still uncommitted;
            // the values set above must still read back unchanged.
            batch.getPublicationServiceState().setStatus(9);
            fail("status 9 accepted");
        }
        catch (SDKException.InvalidArg expected)
        {
        }

        IScopeBatch read = commitAndRead(batch);
        assertEquals(1, read.getPublicationServiceState().getSchedulingStatus());
        assertEquals(2, read.getSchedulingDocumentState(77).getStatus());
        IScopeBatchDistributionState readDist = read.getDistributionState();
        assertEquals(3, readDist.getPhase());
        assertEquals(4, readDist.getScopeState(0).getDestinationState(1).getStatus());
        // Scope 1 was never set, yet reading it back gives status 0.
        assertEquals(0, readDist.getScopeState(1).getStatus());
        assertEquals(1, readDist.getPluginState(2).getStatus());
        assertEquals("Merge", read.getPostProcessingState().getPostProcessingScopeStatus(0).getDestinationState(0)
            .getPluginState(0).getPluginClass());
    }

    @Test
    public void scopeBatchMasterDocProfileValues() throws Exception
    {
        IScopeBatch batch = (IScopeBatch) create("CrystalEnterprise.ScopeBatch");
        // Adds a scope and a profile-values set, both of the "MasterDoc" kind; addNew must then
        // return a master-doc value.
        IDynamicRecipientProfileValues values = batch.getScopes().add("MasterDoc").getDynamicRecipientProfileValuesSet()
            .add("MasterDoc");
        assertTrue(values.addNew(5, "Paris") instanceof IDynamicRecipientProfileValueMasterDoc);
        assertEquals("Paris", values.find(5));
        // find and findObject must both yield the value stored under key 5.
        assertEquals("Paris", values.findObject(5));

        IScopeBatch read = commitAndRead(batch);
        // After the read-back, the scope and the values set are reached by index 0, not by kind.
        IDynamicRecipientProfileValues readValues = read.getScopes().getScope(0).getDynamicRecipientProfileValuesSet()
            .getDynamicRecipientProfileValues(0);
        assertEquals("Paris", readValues.find(5));
        assertTrue(readValues.iterator().next() instanceof IDynamicRecipientProfileValueMasterDoc);
    }

    @Test
    public void federationRules() throws Exception
    {
        IFederation fed = (IFederation) create("CrystalEnterprise.Federation");
        // The rules are built directly in the property bag: SI_DEFAULT_OBJECTS holds SI_TOTAL 1
        // and one entry under key 1, and that entry has SI_ID 5 and rule 2.
        IProperties rules = fed.properties().addProperties(PropertyIDs.SI_DEFAULT_OBJECTS);
        rules.setProperty(PropertyIDs.SI_TOTAL, 1);
        IProperties rule = rules.addProperties(new Integer(1));
        rule.setProperty(PropertyIDs.SI_ID, 5);
        rule.setProperty(PropertyIDs.SI_FEDERATION_RULE, 2);

        IFederation read = commitAndRead(fed);
        // getFederationRules is keyed by the rule's SI_ID 5, not by the bag key 1 under which the
        // rule was written.
        IFederationRule readRule = (IFederationRule) read.getFederationRules().get(new Integer(5));
        assertEquals(2, readRule.getRule());
    }

    @Test
    public void tenantLogonLimit() throws Exception
    {
        ITenant tenant = (ITenant) create("CrystalEnterprise.Tenant");
        tenant.setConcurrentLogonLimit(5);
        ITenant read = commitAndRead(tenant);
        assertEquals(5, read.getConcurrentLogonLimit());
    }

    /** The CMS holds the one custom mapped attribute object: a new one is refused at commit. */
    @Test
    public void customMappedAttributesWithSources() throws Exception
    {
        ICustomMappedAttribute cma = (ICustomMappedAttribute) create("CrystalEnterprise.CustomMappedAttribute");
        // Name and external name carry surrounding spaces; the lookups below use the trimmed forms
        // "Dept_1" and "department", so both are trimmed when stored.
        cma.getAttributes().addAttribute(" Dept_1 ", "Department").getSources().addSource("secLDAP", " department ");

        IAttribute attr = cma.getAttributes().getAttribute("Dept_1");
        assertEquals("Department", attr.getFriendlyName());
        assertEquals("department", attr.getSources().getSource("secLDAP").getExternalName());
        // Maps each attribute name to its friendly name; a single attribute gives a one-entry map.
        assertEquals(Collections.singletonMap("Dept_1", "Department"), cma.getAttributeNameMapping());
        assertRefusedAsNew(cma);
    }

    /**
     * Passes only when commitAndRead throws PluginInitialization; a successful commit fails the
     * test, and any other exception propagates.
     */
    static void assertRefusedAsNew(IInfoObject obj) throws Exception
    {
        try
        {
            commitAndRead(obj);
            fail("new " + obj.getKind() + " committed");
        }
        catch (SDKException.PluginInitialization expected)
        {
        }
    }

    @Test
    public void attributeNamesThatStringCheckerRefuses() throws Exception
    {
        IAttributes attrs = ((ICustomMappedAttribute) create("CrystalEnterprise.CustomMappedAttribute")).getAttributes();
        // Each name must be refused with InvalidArg: an empty name, a blank name, and names
        // holding a hyphen, a space or a semicolon.
        for (String bad : new String[] { "", "   ", "dept-1", "a b", "x;y" })
        {
            try
            {
                attrs.addAttribute(bad, "friendly");
                fail("name accepted: '" + bad + "'");
            }
            catch (SDKException.InvalidArg expected)
            {
            }
        }
        try
        {
            // A valid name with a blank friendly name must also be refused.
            attrs.addAttribute("ok", " ");
            fail("empty friendly name accepted");
        }
        catch (SDKException.InvalidArg expected)
        {
        }
        // None of the refused calls above left an attribute behind.
        assertEquals(0, attrs.size());
    }

    @Test
    public void manifestWithIncludedDependencies() throws Exception
    {
        IManifest manifest = (IManifest) create("CrystalEnterprise.Manifest");
        // Adds a dependency named "Folder-Contents" with direction 1; both must read back
        // unchanged.
        manifest.getIncludedDependencies().addDependency("Folder-Contents", 1);

        IManifest read = commitAndRead(manifest);
        assertEquals(1, read.getIncludedDependencies().size());
        IIncludedDependency dep = (IIncludedDependency) read.getIncludedDependencies().iterator().next();
        assertEquals("Folder-Contents", dep.getRelationshipName());
        assertEquals(1, dep.getRelationshipDirection());
    }

    /** Dependency rules ship with the CMS: a new one is refused at commit. */
    @Test
    public void newDependencyRuleIsRefused() throws Exception
    {
        IDependencyRule rule = (IDependencyRule) create("CrystalEnterprise.DependencyRule");
        // Written through the raw properties, and read back through the typed getter on the next
        // line, before any commit.
        rule.properties().setProperty(PropertyIDs.SI_DEPENDEE_APPLICABLE_KIND, "Folder");
        assertEquals("Folder", rule.getApplicableDependeeKind());
        assertRefusedAsNew(rule);
    }

    @Test
    public void metricDescriptionsOfAService() throws Exception
    {
        IMetricDescriptions md = (IMetricDescriptions) create("CrystalEnterprise.MetricDescriptions");
        // Nested bags: SI_METRIC_DESCRIPTIONS holds entry 1, which carries the service interface,
        // an English multilingual name and an empty SI_METRICS bag.
        IProperties svc = md.properties().addProperties(PropertyIDs.SI_METRIC_DESCRIPTIONS).addProperties(new Integer(1));
        svc.setProperty(PropertyIDs.SI_SERVICE_INTERFACE, "ICacheService");
        svc.addProperties(PropertyIDs.SI_ML_NAME).setString(Locale.ENGLISH, "Cache Service");
        svc.addProperties(PropertyIDs.SI_METRICS);

        IMetricDescriptions read = commitAndRead(md);
        // Only one interface was written, so the name set must hold "ICacheService" alone, and its
        // friendly name is looked up by interface and locale.
        assertEquals(Collections.singleton("ICacheService"), read.getServiceInterfaceNames());
        assertEquals("Cache Service", read.getServiceFriendlyName("ICacheService", Locale.ENGLISH));
    }

    /** The other kinds: each made by its registered factory, committed and read back as that kind. */
    @Test
    public void otherKindsRoundTrip() throws Exception
    {
        // Each row pairs a prog-ID suffix with the interface that the read-back object must
        // implement.
        Object[][] kinds = {
            { "HotBackup", IHotBackup.class }, { "RemoteCluster", IRemoteCluster.class }, { "Install", IInstall.class },
            { "EnterpriseNode", IEnterpriseNode.class }, { "Service", IService.class },
            { "ServiceContainer", IServiceContainer.class }, { "ServiceCategory", IServiceCategory.class },
            { "CryptographicKey", ICryptographicKey.class }, { "DeltaStore", IDeltaStore.class },
            { "LicenseRestriction", ILicenseRestriction.class }, { "DeploymentFile", IDeploymentFile.class },
            { "WebService", IWebService.class }, { "RestWebService", IRestWebService.class }, { "Inbox", IInbox.class },
            { "Category", ICategory.class }, { "CRConfig", ICRConfig.class },
            { "Replication", IReplication.class }, { "AdminTool", IAdminTool.class } };
        for (Object[] kind : kinds)
        {
            IInfoObject obj = create("CrystalEnterprise." + kind[0]);
            IInfoObject read = commitAndRead(obj);
            // The kind's suffix is the assertion message, so a failure names the kind that did not
            // round-trip.
            assertTrue((String) kind[0], ((Class<?>) kind[1]).isInstance(read));
            assertEquals(obj.getTitle(), read.getTitle());
        }
        // These three kinds can be created, but their commit must be refused.
        for (String kind : new String[] { "LogicalGroup", "AuditEventInfo2", "UpgradeManagementTool" })
            assertRefusedAsNew(create("CrystalEnterprise." + kind));
    }

    @Test
    public void customRoleWithRights() throws Exception
    {
        ICustomRole role = (ICustomRole) create("CrystalEnterprise.CustomRole");
        // The boolean argument of addRoleRight sets isGranted: the first right is granted and the
        // second is not.
        role.getRoleRights().addRoleRight(new RightDescriptor(3, "Folder", false), true);
        role.getRoleRights().addRoleRight(new RightDescriptor(6, "Folder", true), false);

        ICustomRole read = commitAndRead(role);
        assertEquals(2, read.getRoleRights().size());
        assertTrue(read.getRoleRights().getRoleRight(new RightDescriptor(3, "Folder", false)).isGranted());
        // Looked up with a new, equal descriptor; the descriptor's last argument true reads back
        // as isOwner.
        IRoleRight owner = read.getRoleRights().getRoleRight(new RightDescriptor(6, "Folder", true));
        assertTrue(owner.isOwner());
        assertFalse(owner.isGranted());
    }
}
