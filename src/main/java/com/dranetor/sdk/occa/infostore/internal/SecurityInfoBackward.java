/*
 * Answers security questions about one info object and builds the principal collections that
 * describe who holds which rights on it. Single and batched right checks go to the session's
 * rights service, and batched checks first fill the security cache inside a batch that is
 * committed or rolled back. The rights, limits and roles that apply to the object are gathered
 * from every plugin that has custom rights on it, filtered per plugin, and cached in fields that
 * are also carried through Externalizable serialization. Each public operation runs its static
 * body directly when the logging context counter is valid; otherwise it goes through an advice
 * method that opens a trace scope and then runs the same body. Every body increments that counter
 * on entry and decrements it in a finally block, so public calls made from inside a body run
 * without opening another scope.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.IPluginRole;
import com.dranetor.sdk.occa.pluginmgr.IPluginSecurityInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ICacheController;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IRights;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Serves as ISecurityInfo for one object and also as the IRightsHelper that
 * ObjectPrincipalsBackward and ObjectPrincipalBackward instances receive at construction, so
 * principals can call back into loadRights(ObjectPrincipalBackward). Most state is filled lazily:
 * the services are set by initializeRights, and the known rights, limits, roles and program IDs
 * are set on first request. None of these caches is cleared anywhere in this class.
 */
public class SecurityInfoBackward implements ISecurityInfo, IPersistRights, Externalizable, ObjectPrincipalBackward.IRightsHelper
{
    /**
     * Assigned as the last statement of the static initializer, after all join point descriptors.
     */
    private static final ILogger LOG;
    /**
     * The literal kinds "Any" and the empty string are the two that saveRights passes when it
     * writes rights for this object.
     */
    public static final String Any_TYPE = "Any";
    public static final String This_TYPE = "";
    /**
     * Set only by the two-argument constructor; null after the no-argument constructor.
     */
    protected ISecuritySession m_session;
    /**
     * These four service fields are null until initializeRights runs, and that method sets all
     * four from the session in one step.
     */
    protected IRights m_rights;
    protected IRightsAdmin m_rightsAdmin;
    protected ICacheController m_cache;
    protected ICacheControllerAdmin m_cacheAdmin;
    /**
     * Null until loadRights(int) or newObjectPrincipalsBody creates it, or until
     * initFromSerialization adopts a deserialized one; saveRights does nothing while it is null.
     */
    protected ObjectPrincipalsBackward m_principals;
    /**
     * Not written by writeExternal, so it stays null on an instance filled by readExternal.
     */
    private IInfoObject m_object;
    /**
     * Stays null if the constructor could not read the prog ID; addRightToResult then never takes
     * its own-plugin branch, because equals(null) is false.
     */
    private String m_myProgID;
    /**
     * Cached union of known rights across plugins; computed once by getKnownRightsBody and
     * serialized.
     */
    private IRightID[] m_knownRights;
    /**
     * Cached union of known limits across plugins; computed once by getKnownLimitsBody and
     * serialized.
     */
    private IRightID[] m_knownLimits;
    /**
     * Maps each plugin-declared role object to one merged Role that collects the rights of every
     * plugin declaring that role; built once by getKnownRoles.
     */
    private HashMap m_knownRoles;
    /**
     * Prog IDs of the plugins with custom rights on this object (or on its parent while the object
     * is new); fetched once from the rights admin.
     */
    private String[] m_progIDs;
    /**
     * Each descriptor identifies one public method and is passed to that method's advice, which
     * reads the class and method names from it to label the trace scope.
     */
    private static final JoinPoint.StaticPart checkRightJoinPoint;
    private static final JoinPoint.StaticPart checkSystemRightJoinPoint;
    private static final JoinPoint.StaticPart checkCustomRightJoinPoint;
    private static final JoinPoint.StaticPart checkRightsJoinPoint;
    private static final JoinPoint.StaticPart checkRightsCachedJoinPoint;
    private static final JoinPoint.StaticPart checkSystemRightsJoinPoint;
    private static final JoinPoint.StaticPart checkCustomRightsJoinPoint;
    private static final JoinPoint.StaticPart getObjectPrincipalsJoinPoint;
    private static final JoinPoint.StaticPart getObjectPrincipalsFlagJoinPoint;
    private static final JoinPoint.StaticPart newObjectPrincipalsJoinPoint;
    private static final JoinPoint.StaticPart getAnyPrincipalJoinPoint;
    private static final JoinPoint.StaticPart getKnownRightsJoinPoint;
    private static final JoinPoint.StaticPart getKnownLimitsJoinPoint;
    
    /**
     * Package-level accessor for the object this security info describes.
     */
    IInfoObject getObject() {
        return this.m_object;
    }
    
    /**
     * Needed by Externalizable to create an instance before readExternal runs; session and object
     * stay null, so the instance is only a carrier whose fields initFromSerialization copies into
     * a live one.
     */
    public SecurityInfoBackward() {
    }
    
    /**
     * Reads the object's prog ID once; no rights service is looked up here, because that is
     * deferred to initializeRights.
     */
    public SecurityInfoBackward(final IInfoObject object, final ISecuritySession session) {
        this.m_session = session;
        this.m_object = object;
        // A failure to read the prog ID does not abort construction: it is logged at debug level,
        // with the object ID, and m_myProgID stays null.
        try {
            this.m_myProgID = this.m_object.getProgID();
        }
        catch (SDKException e) {
            if (SecurityInfoBackward.LOG.isDebugEnabled()) {
                SecurityInfoBackward.LOG.debug("SecurityInfoBackward() couldn't get progid, object id = " + this.m_object.getID(), e);
            }
        }
    }
    
    // Outside an active logging context the call goes through the tracing advice.
    @Override
    public boolean checkRight(final int right) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(checkRightAdvice(this, right, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkRightJoinPoint));
        }
        return checkRightBody(this, right);
    }
    
    /**
     * Same dispatch as checkRight; checkSystemRightBody rejects plugin-specific rights before
     * checking.
     */
    @Override
    public boolean checkSystemRight(final int right) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(checkSystemRightAdvice(this, right, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkSystemRightJoinPoint));
        }
        return checkSystemRightBody(this, right);
    }
    
    /**
     * kind names the plugin whose object type decides how right is translated; see
     * checkCustomRightBody.
     */
    @Override
    public boolean checkCustomRight(final int right, final String kind) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(checkCustomRightAdvice(this, right, kind, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkCustomRightJoinPoint));
        }
        return checkCustomRightBody(this, right, kind);
    }
    
    /**
     * Delegates to the two-argument checkRights with the cache flag false.
     */
    @Override
    public boolean[] checkRights(final int[] rights) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (boolean[])checkRightsAdvice(this, rights, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkRightsJoinPoint);
        }
        return checkRightsBody(this, rights);
    }
    
    @Override
    public boolean[] checkRights(final int[] rights, final boolean useCache) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (boolean[])checkRightsCachedAdvice(this, rights, useCache, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkRightsCachedJoinPoint);
        }
        return checkRightsCachedBody(this, rights, useCache);
    }
    
    @Override
    public boolean[] checkSystemRights(final int[] rights, final boolean useCache) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (boolean[])checkSystemRightsAdvice(this, rights, useCache, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkSystemRightsJoinPoint);
        }
        return checkSystemRightsBody(this, rights, useCache);
    }
    
    /**
     * rights and kinds are parallel arrays, paired index by index.
     */
    @Override
    public boolean[] checkCustomRights(final int[] rights, final String[] kinds, final boolean useCache) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (boolean[])checkCustomRightsAdvice(this, rights, kinds, useCache, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.checkCustomRightsJoinPoint);
        }
        return checkCustomRightsBody(this, rights, kinds, useCache);
    }
    
    /**
     * Returns the principals loaded in mode 2; see getObjectPrincipalsFlagBody for when they are
     * reloaded.
     */
    @Override
    public IObjectPrincipals getObjectPrincipals() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IObjectPrincipals)getObjectPrincipalsAdvice(this, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.getObjectPrincipalsJoinPoint);
        }
        return getObjectPrincipalsBody(this);
    }
    
    @Override
    public IObjectPrincipals getObjectPrincipals(final int flag) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IObjectPrincipals)getObjectPrincipalsFlagAdvice(this, flag, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.getObjectPrincipalsFlagJoinPoint);
        }
        return getObjectPrincipalsFlagBody(this, flag);
    }
    
    /**
     * Returns the existing principals if any, otherwise creates empty ones without loading rights.
     */
    @Override
    public IObjectPrincipals newObjectPrincipals() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IObjectPrincipals)newObjectPrincipalsAdvice(this, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.newObjectPrincipalsJoinPoint);
        }
        return newObjectPrincipalsBody(this);
    }
    
    /**
     * Builds and loads a fresh principal for id on every call; the result is not stored in
     * m_principals.
     */
    @Override
    public IObjectPrincipal getAnyPrincipal(final int id) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IObjectPrincipal)getAnyPrincipalAdvice(this, id, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.getAnyPrincipalJoinPoint);
        }
        return getAnyPrincipalBody(this, id);
    }
    
    /**
     * Writes the principals' rights for this object's ID twice, once for each of the two kind
     * strings; when no principals were ever created or adopted, nothing is written.
     */
    @Override
    public void saveRights(final IRightsAdmin dest) throws SDKException {
        if (this.m_principals != null) {
            this.m_principals.saveRights(dest, this.m_object.getID(), "Any");
            this.m_principals.saveRights(dest, this.m_object.getID(), "");
        }
    }
    
    @Override
    public void saveRights2(final ISecRightsAdmin rightsAdmin) throws SDKException {
    }
    
    @Override
    public IRightID[] getKnownRights() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IRightID[])getKnownRightsAdvice(this, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.getKnownRightsJoinPoint);
        }
        return getKnownRightsBody(this);
    }
    
    @Override
    public IRightID[] getKnownLimits() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IRightID[])getKnownLimitsAdvice(this, LoggingContextAspect.aspectOf(), null, SecurityInfoBackward.getKnownLimitsJoinPoint);
        }
        return getKnownLimitsBody(this);
    }
    
    /**
     * Adds a right to result or parks it in the unadded set. Rights from this object's own plugin,
     * and from any plugin that does not restrict itself to its own rights, go straight into
     * result. For a restricting plugin, only plugin-specific rights go in directly; the rest are
     * parked. Callers then merge the parked set with addToResult, so parked rights end up in
     * result as well once all plugins are processed.
     */
    private void addRightToResult(final String progID, final Set result, final IRightID rightToBeAdded, final boolean useOnlyOwnRight, final Set unAddedSystemLimits) {
        // If m_myProgID is null this test is false for every progID, so the own-plugin branch
        // never applies.
        if (progID.equals(this.m_myProgID)) {
            result.add(rightToBeAdded);
        }
        else if (!useOnlyOwnRight) {
            if (!result.contains(rightToBeAdded)) {
                result.add(rightToBeAdded);
            }
        }
        else if (SecurityIDs.isPluginSpecificRight(rightToBeAdded.getID())) {
            result.add(rightToBeAdded);
        }
        else {
            unAddedSystemLimits.add(rightToBeAdded);
        }
    }
    
    /**
     * Builds the role map once. For every plugin with custom rights and every role that plugin
     * declares, it looks up or creates a merged Role keyed by the declared role, filters that
     * plugin's rights for the role through addRightToResult, and appends them with
     * addPluginRights. A role declared by two plugins therefore collects the rights of both.
     */
    private HashMap getKnownRoles() throws SDKException {
        // Must run first, because getProgIDsWithCustomRights reads m_rightsAdmin.
        this.initializeRights();
        if (this.m_knownRoles == null) {
            // Initial capacity is the number of roles in IRole.ALL_ROLES.
            this.m_knownRoles = new HashMap(IRole.ALL_ROLES.length);
            final String[] progIDs = this.getProgIDsWithCustomRights();
            // The plugin manager comes from its factory with an empty name and this session.
            final IPluginMgr pluginMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", this.m_session);
            for (int i = 0; i < progIDs.length; ++i) {
                final String progID = progIDs[i];
                final IPluginInfo pluginInfo = pluginMgr.getPluginInfo(progID);
                final IPluginSecurityInfo ps = pluginInfo.getSecurityInfo();
                final IPluginRole[] pluginRoles = ps.getPluginRoles();
                for (int j = 0; j < pluginRoles.length; ++j) {
                    final IRole role = pluginRoles[j].getRole();
                    // The declared role must also implement IPersistRole, otherwise this cast
                    // throws ClassCastException.
                    final IPersistRole pr = (IPersistRole)role;
                    final IRightID[] rightIDs = pluginRoles[j].getRights();
                    // Lookup relies on the declared role's equals and hashCode, so equal roles
                    // from different plugins share one merged entry.
                    IRole _r = (IRole)this.m_knownRoles.get(role);
                    if (_r == null) {
                        // The merged role copies only the ID and description ID; its rights come
                        // solely from addPluginRights below.
                        _r = Role.makeRole(pr.getID(), pr.getDescriptionID());
                        this.m_knownRoles.put(role, _r);
                    }
                    final IInternalPluginInfo internal = (IInternalPluginInfo)pluginInfo;
                    // Fresh sets for each plugin role, so filtering and merging never mix rights
                    // of different roles or plugins.
                    final Set effectiveRights = new HashSet();
                    final Set unAddedSystemRights = new HashSet();
                    for (int k = 0; k < rightIDs.length; ++k) {
                        final IRightID rightID = rightIDs[k];
                        this.addRightToResult(progID, effectiveRights, rightID, internal.isUseOnlyOwnRights(), unAddedSystemRights);
                    }
                    // Parked rights are folded back in before the rights are attached to the role.
                    addToResult(effectiveRights, unAddedSystemRights);
                    final IPersistRole ipr = (IPersistRole)_r;
                    ipr.addPluginRights((IRightID[])effectiveRights.toArray(new IRightID[effectiveRights.size()]));
                }
            }
        }
        return this.m_knownRoles;
    }
    
    /**
     * Copies each element of unadded into result unless result already contains it; an empty
     * unadded set leaves result as it is.
     */
    private static void addToResult(final Set result, final Set unadded) {
        final Iterator iter = unadded.iterator();
        while (iter.hasNext()) {
            final Object o = iter.next();
            if (!result.contains(o)) {
                result.add(o);
            }
        }
    }
    
    /**
     * Fetches once and caches the prog IDs of plugins with custom rights. The query targets "#"
     * followed by the object ID, so ID 42 gives "#42", with an empty second argument. Every caller
     * in this class runs initializeRights before calling it, which sets m_rightsAdmin.
     */
    private String[] getProgIDsWithCustomRights() throws SDKException {
        if (this.m_progIDs == null) {
            final ArrayHolder ah = new ArrayHolder();
            int id = this.m_object.getID();
            // The object must be an InfoObject for this cast; when it reports isNew, the parent's
            // ID is queried instead of its own.
            if (((InfoObject)this.m_object).isNew()) {
                id = this.m_object.getParentID();
            }
            this.m_rightsAdmin.getProgIdsWithCustomRights("#" + id, "", ah);
            // The holder's content is cast to String[]; an empty array is cached like any other
            // result.
            this.m_progIDs = (String[])ah.get();
        }
        return this.m_progIDs;
    }
    
    /**
     * Creates the principals on first use with the known rights, limits and roles and this
     * instance as helper, or switches the existing ones to rightsMode. Mode 1 loads only explicit
     * rights; any other mode preloads through the cache admin and then loads with this object's
     * prog ID.
     */
    private void loadRights(final int rightsMode) throws SDKException {
        this.initializeRights();
        if (this.m_principals == null) {
            // getKnownRights and getKnownLimits are called through their public entry points, so
            // they follow the same trace dispatch as external calls.
            this.m_principals = new ObjectPrincipalsBackward(this.getKnownRights(), this.getKnownLimits(), this.getKnownRoles(), this.m_session, rightsMode, (ObjectPrincipalBackward.IRightsHelper)this, false);
        }
        else {
            this.m_principals.setType(rightsMode);
        }
        final int objectID = this.m_object.getID();
        if (rightsMode == 1) {
            this.m_principals.loadExplicitRights(this.m_cacheAdmin, this.m_rightsAdmin, objectID);
        }
        else {
            // Preloading runs before loading, so loadRights can use what preloadRights put into
            // the cache.
            this.m_principals.preloadRights(this.m_cacheAdmin, this.m_rightsAdmin, objectID, this.m_myProgID);
            this.m_principals.loadRights(this.m_rightsAdmin, objectID, this.m_myProgID);
        }
    }
    
    /**
     * Plugin-specific rights are checked only if they belong to this object's own type; for
     * another type it returns true without querying. Example: a plugin-specific right whose type
     * is 5, on an object of type 7, yields true; any non-plugin right always goes to checkRight.
     */
    public boolean checkPluginRight(final int rightID) throws SDKException {
        final InfoObject object = (InfoObject)this.m_object;
        boolean checkThisObjType = true;
        if (SecurityIDs.isPluginSpecificRight(rightID)) {
            final int type = SecurityIDs.getPluginType(rightID);
            checkThisObjType = (object.getObjType() == type);
        }
        if (checkThisObjType) {
            return this.checkRight(rightID);
        }
        return true;
    }
    
    /**
     * Resolves a plugin kind to that plugin's object type through the info store created for the
     * session's APS name and that store's plugin manager.
     */
    public static int getObjectType(final ISecuritySession session, final String kind) throws SDKException {
        final IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(session.getAPSName(), session);
        final IPluginMgr pluginMgr = store.getPluginMgr();
        final IPluginInfo pluginInfo = pluginMgr.getPluginInfo(kind);
        return pluginInfo.getType();
    }
    
    /**
     * Callback used by principals to load one principal's rights for this object. Preloading runs
     * inside a cache-admin batch that is committed before the load reads from the rights admin. It
     * relies on m_cacheAdmin, m_cache and m_rightsAdmin already being set by initializeRights.
     */
    @Override
    public void loadRights(final ObjectPrincipalBackward op) throws SDKException {
        this.m_cacheAdmin.batch();
        try {
            op.preloadRights(this.m_cacheAdmin, this.m_object.getID(), this.m_myProgID);
            this.m_cacheAdmin.commit();
            op.loadRights(this.m_rightsAdmin, this.m_object.getID(), this.m_myProgID);
        }
        catch (SDKException ex) {
            this.m_cache.rollback();
            throw ex;
        }
        catch (Throwable ex2) {
            this.m_cache.rollback();
            final SDKException sdke = new SDKException.ExceptionWrapper(ex2);
            throw sdke;
        }
    }
    
    /**
     * Lazily fetches all four services from the session together, guarded only by m_rights; it
     * needs m_session, so it cannot run on an instance made by the no-argument constructor.
     */
    protected void initializeRights() throws SDKException {
        if (this.m_rights == null) {
            this.m_rights = this.m_session.getRights();
            this.m_rightsAdmin = this.m_session.getRightsAdmin();
            this.m_cacheAdmin = this.m_session.getSecCacheAdmin();
            this.m_cache = this.m_session.getSecCache();
        }
    }
    
    /**
     * Writes only the principals and the four caches, in a fixed order that readExternal must
     * mirror. Session, object, prog ID and services are not written.
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeObject(this.m_principals);
        out.writeObject(this.m_knownRights);
        out.writeObject(this.m_knownLimits);
        out.writeObject(this.m_knownRoles);
        out.writeObject(this.m_progIDs);
    }
    
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        this.m_principals = (ObjectPrincipalsBackward)in.readObject();
        this.m_knownRights = (IRightID[])in.readObject();
        this.m_knownLimits = (IRightID[])in.readObject();
        this.m_knownRoles = (HashMap)in.readObject();
        this.m_progIDs = (String[])in.readObject();
    }
    
    /**
     * Copies the caches from a deserialized instance into this live one. If that instance carried
     * principals, this instance adopts them and rebinds them to its caches, to itself as helper
     * and to its own session. If it carried none, the current m_principals is kept. The argument
     * must be a SecurityInfoBackward, or the casts throw.
     */
    void initFromSerialization(final ISecurityInfo deserializedSecurityInfo) throws SDKException {
        final ObjectPrincipalsBackward deltaPrincipals = ((SecurityInfoBackward)deserializedSecurityInfo).m_principals;
        this.m_knownRights = ((SecurityInfoBackward)deserializedSecurityInfo).m_knownRights;
        this.m_knownLimits = ((SecurityInfoBackward)deserializedSecurityInfo).m_knownLimits;
        this.m_knownRoles = ((SecurityInfoBackward)deserializedSecurityInfo).m_knownRoles;
        this.m_progIDs = ((SecurityInfoBackward)deserializedSecurityInfo).m_progIDs;
        if (deltaPrincipals != null) {
            (this.m_principals = deltaPrincipals).initFromSerialization(this.m_knownRights, this.m_knownLimits, this.m_knownRoles, this, this.m_session);
        }
    }
    
    @Override
    public void packSecurity(final boolean dirtyOnly) throws SDKException {
    }
    
    /**
     * Runs initializeRights first, so the returned admin is never the unset field of an
     * uninitialized instance.
     */
    public IRightsAdmin getRightsAdmin() throws SDKException {
        this.initializeRights();
        return this.m_rightsAdmin;
    }
    
    /**
     * A new object (per InfoObject.isNew) always yields false without any query. Otherwise the
     * right is asked of the rights service for "#" plus the object ID and an empty second
     * argument, and counts as true only when checkBool returns 2. Example: object 42 queries
     * checkBool(right, "#42", "").
     */
    private static final boolean checkRightBody(final SecurityInfoBackward self, final int right) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (((InfoObject)self.m_object).isNew()) {
                return false;
            }
            self.initializeRights();
            return self.m_rights.checkBool(right, "#" + self.m_object.getID(), "") == 2;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Trace wrapper for checkRightBody. The declaring type name is cut after its last dot, so a
     * fully qualified name ending in ".SecurityInfoBackward" becomes "SecurityInfoBackward", and
     * the scope is labelled with it and the method name. The scope is popped in finally even when
     * the body throws, and the boolean result is boxed for the caller to unwrap.
     */
    private static final Object checkRightAdvice(final SecurityInfoBackward self, final int right, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean ret = checkRightBody(self, right);
            return Conversions.booleanObject(ret);
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Rejects any plugin-specific right with InvalidRightKind; other rights go to checkRight,
     * which runs its body directly because the counter is already valid here.
     */
    private static final boolean checkSystemRightBody(final SecurityInfoBackward self, final int right) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (SecurityIDs.isPluginSpecificRight(right)) {
                throw new SDKException.InvalidRightKind(right);
            }
            return self.checkRight(right);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around checkSystemRightBody.
     */
    private static final Object checkSystemRightAdvice(final SecurityInfoBackward self, final int right, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean ret = checkSystemRightBody(self, right);
            return Conversions.booleanObject(ret);
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Resolves kind to an object type through SecurityInfo.getObjectType. A plugin-specific right
     * must belong to that type, or InvalidRightKind is thrown; any other right is translated with
     * getAuthenticRightID for that type. The resulting ID then goes through checkRight, so a new
     * object still yields false.
     */
    private static final boolean checkCustomRightBody(final SecurityInfoBackward self, final int right, final String kind) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final int obtype = SecurityInfo.getObjectType(self.m_session, kind);
            int realRightID = right;
            if (SecurityIDs.isPluginSpecificRight(right)) {
                final int _obtype = SecurityIDs.getPluginType(right);
                if (obtype != _obtype) {
                    throw new SDKException.InvalidRightKind(right);
                }
            }
            else {
                realRightID = SecurityIDs.getAuthenticRightID(right, obtype);
            }
            return self.checkRight(realRightID);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around checkCustomRightBody.
     */
    private static final Object checkCustomRightAdvice(final SecurityInfoBackward self, final int right, final String kind, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean ret = checkCustomRightBody(self, right, kind);
            return Conversions.booleanObject(ret);
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Equivalent to checkRights(rights, false); the nested call runs its body directly because the
     * counter is valid.
     */
    private static final boolean[] checkRightsBody(final SecurityInfoBackward self, final int[] rights) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return self.checkRights(rights, false);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice; the array result needs no boxing.
     */
    private static final Object checkRightsAdvice(final SecurityInfoBackward self, final int[] rights, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean[] ret = checkRightsBody(self, rights);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Null or empty input throws InvalidArg. The first phase fills the security cache for every
     * right inside one batch, using the given cache flag, and commits it or rolls it back. The
     * second phase reads each result from the rights service and maps it to true only when it is
     * 2. Unlike checkRightBody, isNew is not consulted.
     */
    private static final boolean[] checkRightsCachedBody(final SecurityInfoBackward self, final int[] rights, final boolean useCache) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (rights == null || rights.length == 0) {
                throw new SDKException.InvalidArg();
            }
            final boolean[] res = new boolean[rights.length];
            self.initializeRights();
            final String objectID = "#" + self.m_object.getID();
            // Holding the cache's monitor keeps the batch, fill and commit of one caller from
            // interleaving with those of others that lock the same cache.
            synchronized (self.m_cache) {
                self.m_cache.batch(useCache);
                try {
                    for (int i = 0; i < rights.length; ++i) {
                        self.m_cache.cacheBool(rights[i], objectID, "");
                    }
                    self.m_cache.commit();
                }
                catch (SDKException ex) {
                    self.m_cache.rollback();
                    throw ex;
                }
                catch (Throwable ex2) {
                    self.m_cache.rollback();
                    final SDKException sdke = new SDKException.ExceptionWrapper(ex2);
                    throw sdke;
                }
            }
            // Reads happen after the lock is released; results keep input order, so rights {3, 7}
            // give res[0] for 3 and res[1] for 7.
            for (int i = 0; i < rights.length; ++i) {
                res[i] = (self.m_rights.checkBool(rights[i], objectID, "") == 2);
            }
            return res;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around checkRightsCachedBody.
     */
    private static final Object checkRightsCachedAdvice(final SecurityInfoBackward self, final int[] rights, final boolean useCache, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean[] ret = checkRightsCachedBody(self, rights, useCache);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Validates every entry before any check, so one plugin-specific right rejects the whole batch
     * with InvalidRightKind. A null array throws NullPointerException on rights.length; an empty
     * one passes this loop and then gets InvalidArg from checkRights.
     */
    private static final boolean[] checkSystemRightsBody(final SecurityInfoBackward self, final int[] rights, final boolean useCache) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            for (int i = 0; i < rights.length; ++i) {
                if (SecurityIDs.isPluginSpecificRight(rights[i])) {
                    throw new SDKException.InvalidRightKind(rights[i]);
                }
            }
            return self.checkRights(rights, useCache);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around checkSystemRightsBody.
     */
    private static final Object checkSystemRightsAdvice(final SecurityInfoBackward self, final int[] rights, final boolean useCache, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean[] ret = checkSystemRightsBody(self, rights, useCache);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Translates each right with getAuthenticRightID using the object type of the kind at the same
     * index, then fills the cache and reads results as checkRightsCachedBody does. Null or empty
     * rights, or a length that differs from kinds, throw InvalidArg; a null kinds array throws
     * NullPointerException at the length test. Unlike checkCustomRightBody there is no plugin-type
     * check here; every entry is translated.
     */
    private static final boolean[] checkCustomRightsBody(final SecurityInfoBackward self, final int[] rights, final String[] kinds, final boolean useCache) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (rights == null || rights.length == 0) {
                throw new SDKException.InvalidArg();
            }
            if (rights.length != kinds.length) {
                throw new SDKException.InvalidArg();
            }
            final boolean[] res = new boolean[rights.length];
            self.initializeRights();
            final String objectID = "#" + self.m_object.getID();
            final int[] realRights = new int[rights.length];
            synchronized (self.m_cache) {
                self.m_cache.batch(useCache);
                try {
                    // Type lookups run inside the batch, so an unknown kind rolls the batch back
                    // before anything is committed. Example: rights {4, 9} with kinds {"A", "B"}
                    // translate 4 with A's type and 9 with B's type.
                    for (int i = 0; i < realRights.length; ++i) {
                        realRights[i] = SecurityIDs.getAuthenticRightID(rights[i], getObjectType(self.m_session, kinds[i]));
                    }
                    for (int i = 0; i < realRights.length; ++i) {
                        self.m_cache.cacheBool(realRights[i], objectID, "");
                    }
                    self.m_cache.commit();
                }
                catch (SDKException ex) {
                    self.m_cache.rollback();
                    throw ex;
                }
                catch (Throwable ex2) {
                    self.m_cache.rollback();
                    final SDKException sdke = new SDKException.ExceptionWrapper(ex2);
                    throw sdke;
                }
            }
            // Results are read with the translated IDs and keep input order.
            for (int i = 0; i < realRights.length; ++i) {
                res[i] = (self.m_rights.checkBool(realRights[i], objectID, "") == 2);
            }
            return res;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around checkCustomRightsBody.
     */
    private static final Object checkCustomRightsAdvice(final SecurityInfoBackward self, final int[] rights, final String[] kinds, final boolean useCache, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final boolean[] ret = checkCustomRightsBody(self, rights, kinds, useCache);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Fixes the mode at 2 and goes through the flag variant, which decides whether to load.
     */
    private static final IObjectPrincipals getObjectPrincipalsBody(final SecurityInfoBackward self) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return self.getObjectPrincipals(2);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around getObjectPrincipalsBody.
     */
    private static final Object getObjectPrincipalsAdvice(final SecurityInfoBackward self, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IObjectPrincipals ret = getObjectPrincipalsBody(self);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Loads when there are no principals yet or when the requested mode is higher than the loaded
     * one; an equal or lower mode reuses what is loaded. Example: loaded mode 1 and request 2
     * reloads; loaded mode 2 and request 1 returns the mode 2 principals unchanged.
     */
    private static final IObjectPrincipals getObjectPrincipalsFlagBody(final SecurityInfoBackward self, final int flag) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (self.m_principals == null) {
                self.loadRights(flag);
            }
            else if (flag > self.m_principals.getType()) {
                self.loadRights(flag);
            }
            return self.m_principals;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around getObjectPrincipalsFlagBody.
     */
    private static final Object getObjectPrincipalsFlagAdvice(final SecurityInfoBackward self, final int flag, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IObjectPrincipals ret = getObjectPrincipalsFlagBody(self, flag);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Creates mode 1 principals with the final flag true and loads no rights; if principals
     * already exist, even loaded ones, they are returned unchanged.
     */
    private static final IObjectPrincipals newObjectPrincipalsBody(final SecurityInfoBackward self) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (self.m_principals == null) {
                self.m_principals = new ObjectPrincipalsBackward(self.getKnownRights(), self.getKnownLimits(), self.getKnownRoles(), self.m_session, 1, (ObjectPrincipalBackward.IRightsHelper)self, true);
            }
            return self.m_principals;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around newObjectPrincipalsBody.
     */
    private static final Object newObjectPrincipalsAdvice(final SecurityInfoBackward self, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IObjectPrincipals ret = newObjectPrincipalsBody(self);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Builds a principal for id with an empty kind, the known rights, limits and roles, and this
     * instance as helper. It then preloads inside a cache-admin batch, commits, and loads,
     * following the same steps and failure handling as loadRights(ObjectPrincipalBackward).
     * initializeRights runs first because the batch uses m_cacheAdmin.
     */
    private static final IObjectPrincipal getAnyPrincipalBody(final SecurityInfoBackward self, final int id) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            self.initializeRights();
            final ObjectPrincipalBackward op = new ObjectPrincipalBackward(id, "", self.getKnownRights(), self.getKnownLimits(), self.getKnownRoles(), self.m_session, (ObjectPrincipalBackward.IRightsHelper)self, true);
            self.m_cacheAdmin.batch();
            try {
                op.preloadRights(self.m_cacheAdmin, self.m_object.getID(), self.m_myProgID);
                self.m_cacheAdmin.commit();
                op.loadRights(self.m_rightsAdmin, self.m_object.getID(), self.m_myProgID);
            }
            catch (SDKException ex) {
                self.m_cache.rollback();
                throw ex;
            }
            catch (Throwable ex2) {
                self.m_cache.rollback();
                final SDKException sdke = new SDKException.ExceptionWrapper(ex2);
                throw sdke;
            }
            return (IObjectPrincipal)op;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around getAnyPrincipalBody.
     */
    private static final Object getAnyPrincipalAdvice(final SecurityInfoBackward self, final int id, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IObjectPrincipal ret = getAnyPrincipalBody(self, id);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Computes once the union of every custom-rights plugin's known rights, each filtered through
     * addRightToResult with that plugin's own-rights setting, then folds in the parked rights.
     * With no such plugins the result is an empty array, which is cached and not recomputed
     * because it is not null.
     */
    private static final IRightID[] getKnownRightsBody(final SecurityInfoBackward self) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            self.initializeRights();
            if (self.m_knownRights == null) {
                final HashSet result = new HashSet();
                final HashSet unAddedSystemRights = new HashSet();
                final String[] progIDs = self.getProgIDsWithCustomRights();
                final IPluginMgr pluginMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
                for (int i = 0; i < progIDs.length; ++i) {
                    final String progID = progIDs[i];
                    final IPluginInfo pluginInfo = pluginMgr.getPluginInfo(progID);
                    final IInternalPluginInfo internal = (IInternalPluginInfo)pluginInfo;
                    final IPluginSecurityInfo ps = pluginInfo.getSecurityInfo();
                    final IRightID[] rightIDs = ps.getKnownRights();
                    final boolean useOnlyOwnRight = internal.isUseOnlyOwnRights();
                    for (int j = 0; j < rightIDs.length; ++j) {
                        final IRightID rightID = rightIDs[j];
                        self.addRightToResult(progID, result, rightID, useOnlyOwnRight, unAddedSystemRights);
                    }
                }
                addToResult(result, unAddedSystemRights);
                // Array order follows HashSet iteration and is not tied to plugin order.
                self.m_knownRights = (IRightID[])result.toArray(new IRightID[result.size()]);
            }
            return self.m_knownRights;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around getKnownRightsBody.
     */
    private static final Object getKnownRightsAdvice(final SecurityInfoBackward self, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IRightID[] ret = getKnownRightsBody(self);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    /**
     * Same steps as getKnownRightsBody, but over each plugin's known limits, caching into
     * m_knownLimits.
     */
    private static final IRightID[] getKnownLimitsBody(final SecurityInfoBackward self) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            self.initializeRights();
            if (self.m_knownLimits == null) {
                final HashSet result = new HashSet();
                final HashSet unAddedSystemLimits = new HashSet();
                final String[] progIDs = self.getProgIDsWithCustomRights();
                final IPluginMgr pluginMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
                for (int i = 0; i < progIDs.length; ++i) {
                    final String progID = progIDs[i];
                    final IPluginInfo pluginInfo = pluginMgr.getPluginInfo(progID);
                    final IInternalPluginInfo internal = (IInternalPluginInfo)pluginInfo;
                    final IPluginSecurityInfo ps = pluginInfo.getSecurityInfo();
                    final IRightID[] knownLimits = ps.getKnownLimits();
                    final boolean useOnlyOwnRight = internal.isUseOnlyOwnRights();
                    for (int j = 0; j < knownLimits.length; ++j) {
                        final IRightID rightID = knownLimits[j];
                        self.addRightToResult(progID, result, rightID, useOnlyOwnRight, unAddedSystemLimits);
                    }
                }
                addToResult(result, unAddedSystemLimits);
                self.m_knownLimits = (IRightID[])result.toArray(new IRightID[result.size()]);
            }
            return self.m_knownLimits;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Same trace-scope pattern as checkRightAdvice, around getKnownLimitsBody.
     */
    private static final Object getKnownLimitsAdvice(final SecurityInfoBackward self, final LoggingContextAspect aspectInstance, final AroundClosure arest, final JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String _className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        final int lastDot = _className.lastIndexOf(46);
        if (lastDot != -1) {
            _className = _className.substring(lastDot + 1);
        }
        final String _methodName = thisJoinPointStaticPart.getSignature().getName();
        final BooleanHolder bh = new BooleanHolder();
        final Scope.Scoper s = TraceHelper.push(_className, _methodName, bh);
        try {
            final AroundClosure arestClbk = arest;
            final IRightID[] ret = getKnownLimitsBody(self);
            return ret;
        }
        finally {
            TraceHelper.pop(s, bh);
        }
    }
    
    // Rethrows any throwable without wrapping, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    // Static join point descriptors used by the tracing advice.
    static {
        try {
            // The factory is bound to this class, and each signature string names one public
            // method with its parameters, exceptions and return type, which the advice methods
            // read back as the trace label.
            final Factory factory = new Factory("SecurityInfoBackward.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward"));
            checkRightJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-int:-right:-com.dranetor.sdk.exception.SDKException:-boolean-"), 161);
            checkSystemRightJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkSystemRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-int:-right:-com.dranetor.sdk.exception.SDKException:-boolean-"), 169);
            getAnyPrincipalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getAnyPrincipal-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-int:-id:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipal-"), 349);
            getKnownRightsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"), 390);
            getKnownLimitsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKnownLimits-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward---com.dranetor.sdk.exception.SDKException:-[Lcom.dranetor.sdk.occa.infostore.IRightID;-"), 417);
            checkCustomRightJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkCustomRight-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-int:java.lang.String:-right:kind:-com.dranetor.sdk.exception.SDKException:-boolean-"), 176);
            checkRightsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-[I:-rights:-com.dranetor.sdk.exception.SDKException:-[Z-"), 201);
            checkRightsCachedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-[I:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 208);
            checkSystemRightsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkSystemRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-[I:boolean:-rights:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 256);
            checkCustomRightsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-checkCustomRights-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-[I:[Ljava.lang.String;:boolean:-rights:kinds:useCache:-com.dranetor.sdk.exception.SDKException:-[Z-"), 265);
            getObjectPrincipalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-"), 324);
            getObjectPrincipalsFlagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-getObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward-int:-flag:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-"), 333);
            newObjectPrincipalsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-newObjectPrincipals-com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IObjectPrincipals-"), 342);
            // Assigned only after every descriptor has been built; any failure above goes through
            // rethrow out of the initializer, so class initialization fails.
            LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SecurityInfoBackward");
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
