/*
 * Holds one principal's security settings on one object. These are its explicit rights and limits,
 * the rights it takes from the parent, principal 0's rights, its effective and inherited rights, a
 * role, and two hidden no-inherit rights (IDs 64 and 63) kept in separate fields. preloadRights,
 * loadExplicitRights, loadRights and loadRights2 fill the SecurityRights and SecurityLimits
 * collections or the role, and the two load methods advance m_loaded from 0 to 1 or 2. Callers
 * then edit through setRole and the setAdvancedInherit methods, and saveRights, saveRights2 or
 * packSecurity write back, using m_loaded and m_isRoleUpdated to decide what to clear first.
 * getRole loads lazily through an IRightsHelper, and roles map to server role IDs through a table
 * built once per instance from the session.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityLimits;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.infostore.ISecurityRights;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoResult;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin;
import com.dranetor.sdk.occa.security.internal.IPrincipal;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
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
import org.aspectj.runtime.reflect.Factory;

class ObjectPrincipal implements IObjectPrincipal, Externalizable {
	/**
	 * Used only to warn when the lazy load inside getRole fails.
	 */
	private static final ILogger LOG;
	private int m_id;
	private String m_name;
	/**
	 * Explicit rights edited and saved for this principal; the hidden rights 64 and 63 are
	 * stripped out after loading and re-added at save time.
	 */
	private SecurityRights m_rights;
	/**
	 * Rights of principal 0 on the same object; only imported and loaded when m_apsVersion is
	 * above 1100.
	 */
	private SecurityRights m_principal0Rights;
	/**
	 * Filled only when the principal has no explicit rights, in which case m_principalOnParent
	 * becomes true.
	 */
	private SecurityRights m_rightsOnParent;
	private SecurityRights m_effectiveRights;
	private SecurityRights m_inheritedRights;
	private SecurityLimits m_limits;
	private SecurityLimits m_effectiveLimits;
	/**
	 * Once true, setInherited, setAdvancedInheritGroups and setAdvancedInheritFolders treat the
	 * principal as taken from the parent; setInherited can only turn it off.
	 */
	private boolean m_principalOnParent;
	private Role m_role;
	/**
	 * Right IDs imported into every rights collection by preloadRights; not written by
	 * writeExternal, so it is null after deserialization unless setKnownSecurityInfo is called.
	 */
	private IRightID[] m_knownRights;
	private IRightID[] m_knownLimits;
	/**
	 * Maps a role value to the Role instance this principal stores; setRole and initCustomRoleMap
	 * look roles up here so both sides use the same instances.
	 */
	private HashMap m_knownRoles;
	/**
	 * Hidden right 64, held apart from m_rights; null or not granted means
	 * isAdvancedInheritFolders reports true.
	 */
	private ISecurityRight m_NoInheritFoldersRight;
	private ISecurityRight m_NoInheritGroupsRight;
	private boolean m_isRightsPrincipal;
	private boolean m_isLimitsPrincipal;
	private ISecuritySession m_session;
	private IRightsHelper m_rightsHelper;
	/**
	 * Load state: 0 means nothing loaded, 1 explicit rights only, 2 effective rights as well,
	 * matching the constants set in the second static block.
	 */
	private int m_loaded;
	private static final int UNLOADED;
	private static final int EXPLICIT_LOADED;
	private static final int EFFECTIVE_LOADED;
	/**
	 * Server version from the session; values above 1100 turn on principal 0 handling in
	 * preloadRights and loadRights.
	 */
	private int m_apsVersion;
	private boolean m_isAnyPrincipal;
	/**
	 * Both role maps start null and are filled together on first use by initCustomRoleMap.
	 */
	private HashMap m_iRole2CustomRoleMap;
	private HashMap m_customRole2IRoleMap;
	/**
	 * Set by setRole; with a non-ADVANCED role it makes isDirty, saveRights2 and packSecurity
	 * replace the stored rights with a role.
	 */
	boolean m_isRoleUpdated;
	/**
	 * Maps each of four role constants to the CUID string that initCustomRoleMap matches against
	 * and that mapIRoleToCustomRole reports when a role has no server ID.
	 */
	private static HashMap s_roleMap;
	/**
	 * Static join point descriptions passed to the trace advice of getRole and toString.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	static {
		try {
			final Factory factory = new Factory("ObjectPrincipal.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.ObjectPrincipal"));
			ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getRole-com.dranetor.sdk.occa.infostore.internal.ObjectPrincipal----com.dranetor.sdk.occa.infostore.IRole-"), 239);
			ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1-toString-com.dranetor.sdk.occa.infostore.internal.ObjectPrincipal----java.lang.String-"), 340);
			LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ObjectPrincipal");
			ObjectPrincipal.s_roleMap = new HashMap(5);
			ObjectPrincipal.s_roleMap.put(IRole.FULL_CONTROL, "AVog52Tl72ZGvIReeqKndUA");
			ObjectPrincipal.s_roleMap.put(IRole.VIEW, "Acagufm667pEuwpfj0zYpaQ");
			ObjectPrincipal.s_roleMap.put(IRole.VIEW_ON_DEMAND, "AeiidL1fVJRMnQDqyKYJjC8");
			ObjectPrincipal.s_roleMap.put(IRole.SCHEDULE, "ARyVDaEmPM5BiH1em9k6utc");
		} catch (Throwable initFailureCause) {
			// Rethrows the failure unchecked so class loading fails with the original throwable.
			throw rethrow(initFailureCause);
		}
	}

	/**
	 * No-argument constructor required for Externalizable; readExternal and initFromSerialization
	 * then fill the state.
	 */
	public ObjectPrincipal() {
		super();
		this.m_NoInheritFoldersRight = null;
		this.m_NoInheritGroupsRight = null;
		this.m_isRightsPrincipal = false;
		this.m_isLimitsPrincipal = false;
		this.m_iRole2CustomRoleMap = null;
		this.m_customRole2IRoleMap = null;
	}

	/**
	 * Creates empty rights and limits collections, all built from the same known IDs and session,
	 * and starts in the unloaded state 0.
	 */
	public ObjectPrincipal(final int id, final String name, final IRightID[] knownRights, final IRightID[] knownLimits, final HashMap knownRoles, final ISecuritySession session, final IRightsHelper rightsHelper, final boolean isAnyPrincipal) {
		super();
		this.m_NoInheritFoldersRight = null;
		this.m_NoInheritGroupsRight = null;
		this.m_isRightsPrincipal = false;
		this.m_isLimitsPrincipal = false;
		this.m_iRole2CustomRoleMap = null;
		this.m_customRole2IRoleMap = null;
		this.m_id = id;
		this.m_name = name;
		this.m_session = session;
		this.m_rights = new SecurityRights(this.m_session, knownRights);
		this.m_principal0Rights = new SecurityRights(this.m_session, knownRights);
		this.m_rightsOnParent = new SecurityRights(this.m_session, knownRights);
		this.m_limits = new SecurityLimits(this.m_session, knownLimits);
		this.m_effectiveRights = new SecurityRights(this.m_session, knownRights);
		this.m_effectiveLimits = new SecurityLimits(this.m_session, knownLimits);
		this.m_inheritedRights = new SecurityRights(this.m_session, knownRights);
		this.m_knownRights = knownRights;
		this.m_knownLimits = knownLimits;
		this.m_knownRoles = knownRoles;
		this.m_rightsHelper = rightsHelper;
		this.m_loaded = 0;
		this.m_isAnyPrincipal = isAnyPrincipal;
		try {
			this.m_apsVersion = this.m_session.getAPSVersion();
		} catch (SDKException sde) {
			// When the session cannot report a version, 1400 is assumed, which is above 1100 and
			// so keeps principal 0 handling on.
			this.m_apsVersion = 1400;
		}
	}

	/**
	 * Only m_rights and m_limits get the new IDs; the parent, effective and inherited collections
	 * keep the IDs they were built with.
	 */
	public void setKnownSecurityInfo(final IRightID[] knownRights, final IRightID[] knownLimits) {
		this.m_knownRights = knownRights;
		this.m_knownLimits = knownLimits;
		this.m_rights.setKnownRights(knownRights);
		this.m_limits.setKnownRights(knownLimits);
	}

	public int getID() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_id;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public boolean isInherited() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_principalOnParent;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public void setInherited(final boolean value) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Only a change from true to false is applied; asking to go from false to true throws
			// SetInherited, and setting the current value does nothing.
			if (this.m_principalOnParent != value) {
				if (!this.m_principalOnParent && value) {
					throw new SDKRuntimeException.SetInherited();
				}
				this.m_principalOnParent = false;
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public String getName() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_name;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public ISecurityRights getRights() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_rights;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Goes through the trace advice only at the outermost traced call, when the flow counter is
	 * not valid; nested calls run the body directly.
	 */
	public IRole getRole() {
		// Trace only when not already inside a traced call
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			return (IRole) getRoleAdvice(this, LoggingContextAspect.aspectOf(), null, ObjectPrincipal.ajc$tjp_0);
		}
		return getRoleBody(this);
	}

	/**
	 * Any call marks the role as updated. A role that cannot be resolved falls back to ADVANCED
	 * with a fresh, empty explicit rights collection. Otherwise the principal is detached from the
	 * parent, or its local rights are dropped, and both no-inherit rights are granted.
	 */
	public void setRole(final IRole role) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			this.m_isRoleUpdated = true;
			// With a known-roles table the stored Role is the table's instance; a role missing
			// from the table gives null and takes the ADVANCED branch.
			this.m_role = (Role) ((this.m_knownRoles == null) ? role : this.m_knownRoles.get(role));
			if (this.m_role == null) {
				this.m_role = (Role) IRole.ADVANCED;
				this.m_principalOnParent = false;
				this.m_rights = new SecurityRights(this.m_session, this.m_knownRights);
			} else {
				// A principal taken from the parent has no local rights to drop, so detaching it
				// is enough.
				if (this.m_principalOnParent) {
					this.m_principalOnParent = false;
				} else {
					this.m_rights.removeLocal();
				}
				// The no-inherit rights are created on demand with IDs 64 and 63 and no other
				// data.
				if (this.m_NoInheritFoldersRight == null) {
					this.m_NoInheritFoldersRight = new SecurityRights.SecurityRight(64, null, null, 0, null);
				}
				this.m_NoInheritFoldersRight.setGranted(true);
				if (this.m_NoInheritGroupsRight == null) {
					this.m_NoInheritGroupsRight = new SecurityRights.SecurityRight(63, null, null, 0, null);
				}
				this.m_NoInheritGroupsRight.setGranted(true);
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public ISecurityRights getInheritedRights() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_inheritedRights;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public boolean isAdvancedInheritGroups() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// True when right 63 is absent or not granted; setAdvancedInheritGroups(false) makes
			// it false.
			return this.m_NoInheritGroupsRight == null || !this.m_NoInheritGroupsRight.isGranted();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public void setAdvancedInheritGroups(final boolean inherit) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Ignored while the principal is taken from the parent. Passing true only revokes an
			// existing right 63, and false creates it if needed and grants it.
			if (!this.m_principalOnParent) {
				if (inherit) {
					if (this.m_NoInheritGroupsRight != null) {
						this.m_NoInheritGroupsRight.setGranted(false);
					}
				} else {
					if (this.m_NoInheritGroupsRight == null) {
						this.m_NoInheritGroupsRight = new SecurityRights.SecurityRight(63, null, null, 0, null);
					}
					this.m_NoInheritGroupsRight.setGranted(true);
				}
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public boolean isAdvancedInheritFolders() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_NoInheritFoldersRight == null || !this.m_NoInheritFoldersRight.isGranted();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public void setAdvancedInheritFolders(final boolean inherit) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Same scheme as setAdvancedInheritGroups, applied to right 64.
			if (!this.m_principalOnParent) {
				if (inherit) {
					if (this.m_NoInheritFoldersRight != null) {
						this.m_NoInheritFoldersRight.setGranted(false);
					}
				} else {
					if (this.m_NoInheritFoldersRight == null) {
						this.m_NoInheritFoldersRight = new SecurityRights.SecurityRight(64, null, null, 0, null);
					}
					this.m_NoInheritFoldersRight.setGranted(true);
				}
			}
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public int getAttributesSet() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Bit 1 marks a rights principal and bit 2 a limits principal, so a principal with
			// both reports 3 and one with neither reports 0.
			return (this.m_isRightsPrincipal ? 1 : 0) | (this.m_isLimitsPrincipal ? 2 : 0);
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	public ISecurityLimits getLimits() {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			return this.m_limits;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	@Override
	public String toString() {
		// Trace only when not already inside a traced call
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
			// Same outermost-call rule as getRole, so nested toString calls are not traced again.
			return (String) toStringAdvice(this, LoggingContextAspect.aspectOf(), null, ObjectPrincipal.ajc$tjp_1);
		}
		return toStringBody(this);
	}

	/**
	 * Does nothing once effective rights are loaded (m_loaded 2). Otherwise every known right and
	 * limit ID is registered in each collection, and then each collection asks the cache admin to
	 * preload its entries.
	 */
	public void preloadRights(final ICacheControllerAdmin cacheAdmin, final int objectID, final String type) throws SDKException {
		if (this.isEffectiveRightsLoaded()) {
			return;
		}
		// Principal 0 rights get no ordinary IDs here, only hidden right 64 when the version
		// allows.
		for (int rightsCount = this.m_knownRights.length, i = 0; i < rightsCount; ++i) {
			final IRightID right = this.m_knownRights[i];
			this.m_rights.importRight(right.getID());
			this.m_rightsOnParent.importRight(right.getID());
			this.m_effectiveRights.importRight(right.getID());
			this.m_inheritedRights.importRight(right.getID());
		}
		// Hidden rights 64 and 63 go into the explicit, parent and effective collections but not
		// into m_inheritedRights.
		this.m_rights.importHiddenRight(64);
		this.m_rights.importHiddenRight(63);
		if (this.m_apsVersion > 1100) {
			this.m_principal0Rights.importHiddenRight(64);
		}
		this.m_rightsOnParent.importHiddenRight(64);
		this.m_rightsOnParent.importHiddenRight(63);
		this.m_effectiveRights.importHiddenRight(64);
		this.m_effectiveRights.importHiddenRight(63);
		for (int limitsCount = this.m_knownLimits.length, j = 0; j < limitsCount; ++j) {
			final IRightID limit = this.m_knownLimits[j];
			this.m_limits.importLimit(limit.getID());
			this.m_effectiveLimits.importLimit(limit.getID());
		}
		this.m_rights.preloadRights(cacheAdmin, objectID, this.m_id, type);
		if (this.m_apsVersion > 1100) {
			// Principal 0's rights are preloaded under principal ID 0, not this principal's ID.
			this.m_principal0Rights.preloadRights(cacheAdmin, objectID, 0, type);
		}
		this.m_rightsOnParent.preloadRights(cacheAdmin, objectID, this.m_id, type);
		this.m_effectiveRights.preloadRights(cacheAdmin, objectID, this.m_id, type);
		this.m_limits.preloadRights(cacheAdmin, objectID, this.m_id, type);
		this.m_effectiveLimits.preloadRights(cacheAdmin, objectID, this.m_id, type);
	}

	/**
	 * Asks the cache admin to cache this principal's security info and the object's explicit
	 * principals; it does not change m_loaded.
	 */
	public void preloadRights2(final ISecCacheControllerAdmin cacheAdmin, final int objectID) throws SDKException {
		cacheAdmin.cacheSecurityInfo(objectID, this.m_id);
		cacheAdmin.cacheExplicitPrincipals(objectID);
	}

	boolean isEffectiveRightsLoaded() {
		return this.m_loaded == 2;
	}

	/**
	 * Copies explicit rights and limits from the principal; a null array from either getter is
	 * skipped.
	 */
	public void loadExplicitRights(final IPrincipal principal) throws SDKException {
		final ISecurityRight[] rights = principal.getExplicitRights();
		if (rights != null) {
			for (int i = 0; i < rights.length; ++i) {
				final ISecurityRight right = rights[i];
				this.m_rights.importExplicitRight(right);
			}
		}
		final ISecurityLimit[] limits = principal.getExplicitLimits();
		if (limits != null) {
			for (int j = 0; j < limits.length; ++j) {
				final ISecurityLimit limit = limits[j];
				this.m_limits.importExplicitLimit(limit);
			}
		}
		// Rights 64 and 63 are read into their fields before being removed, so they stay out of
		// the visible rights but are still known to the inherit flags and saveRights.
		this.m_NoInheritFoldersRight = this.m_rights.get(64);
		this.m_NoInheritGroupsRight = this.m_rights.get(63);
		this.m_rights.remove(64);
		this.m_rights.remove(63);
		// Moves to state 1 without touching parent, effective or inherited rights.
		this.m_loaded = 1;
	}

	/**
	 * Loads explicit rights with mode 1 and effective rights with mode 31. When there are no
	 * explicit rights it also loads the parent's rights and marks the principal as taken from the
	 * parent. It then chooses which inherited rights to load from the two inherit flags, loads
	 * limits with a fallback, prunes entries that do not exist, sets the principal flags and ends
	 * in state 2.
	 */
	public void loadRights(final IRightsAdmin rightsAdmin, final int objectID, final String type) throws SDKException {
		if (this.m_apsVersion > 1100) {
			this.m_principal0Rights.loadRights(rightsAdmin, objectID, 0, type, 1);
		}
		this.m_rights.loadRights(rightsAdmin, objectID, this.m_id, type, 1);
		boolean m_NoInheritFolders = false;
		boolean m_NoInheritGroups = false;
		// Right 64 is read before the later removal so the fields keep the loaded values.
		this.m_NoInheritFoldersRight = this.m_rights.get(64);
		m_NoInheritFolders = this.isAdvancedInheritFolders();
		boolean NoInheritFolders_principal_0 = false;
		if (this.m_apsVersion > 1100) {
			final ISecurityRight noinheritrightprincipal_0 = this.m_principal0Rights.get(64);
			NoInheritFolders_principal_0 = (noinheritrightprincipal_0 == null || !noinheritrightprincipal_0.isGranted());
		} else {
			NoInheritFolders_principal_0 = true;
		}
		// The folder flag stays true only if right 64 is ungranted for both this principal and
		// principal 0. Example: principal 0 has 64 granted, so the flag becomes false even though
		// this principal lacks it.
		m_NoInheritFolders = (m_NoInheritFolders && NoInheritFolders_principal_0);
		this.m_NoInheritGroupsRight = this.m_rights.get(63);
		m_NoInheritGroups = this.isAdvancedInheritGroups();
		// existing() of 0 means no explicit rights, so the rights from the parent stand in and
		// m_principalOnParent is set.
		if (this.m_rights.existing() == 0) {
			this.m_rightsOnParent.loadRights(rightsAdmin, objectID, this.m_id, type, 2);
			this.m_principalOnParent = true;
		}
		this.m_effectiveRights.loadRights(rightsAdmin, objectID, this.m_id, type, 31);
		// With both flags false, and the principal not taken from the parent, m_inheritedRights is
		// left as it was.
		if (this.m_principalOnParent) {
			this.m_inheritedRights.copy(this.m_effectiveRights);
		} else if (m_NoInheritFolders && m_NoInheritGroups) {
			// Example: right 64 ungranted everywhere and right 63 ungranted gives both flags true
			// and load mode 14; if only right 63 were granted the mode would be 2.
			this.m_inheritedRights.loadRights(rightsAdmin, objectID, this.m_id, type, 14);
		} else if (m_NoInheritFolders) {
			this.m_inheritedRights.loadRights(rightsAdmin, objectID, this.m_id, type, 2);
		} else if (m_NoInheritGroups) {
			this.m_inheritedRights.loadRights(rightsAdmin, objectID, this.m_id, type, 4);
		}
		this.m_limits.loadRights(rightsAdmin, objectID, this.m_id, type, 1);
		// When no explicit limits exist, the same limits collection is reloaded with mode 2.
		if (this.m_limits.existing() == 0) {
			this.m_limits.loadRights(rightsAdmin, objectID, this.m_id, type, 2);
		}
		this.m_effectiveLimits.loadRights(rightsAdmin, objectID, this.m_id, type, 31);
		this.m_rights.removeNonExistent();
		this.m_rightsOnParent.removeNonExistent();
		this.m_effectiveRights.removeNonExistent();
		this.m_limits.removeNonExistent();
		this.m_effectiveLimits.removeNonExistent();
		this.m_inheritedRights.removeNonExistent();
		// Counted after pruning, so a principal whose rights all came from the parent still counts
		// as a rights principal.
		if (this.m_rights.size() != 0 || this.m_rightsOnParent.size() != 0) {
			this.m_isRightsPrincipal = true;
		}
		if (this.m_limits.size() != 0) {
			this.m_isLimitsPrincipal = true;
		}
		// For the any principal the editable limits become a copy of the effective limits.
		if (this.m_isAnyPrincipal) {
			this.m_limits.copy(this.m_effectiveLimits);
		}
		// Rights 64 and 63 were loaded as ordinary rights here, so they are stripped from the
		// visible and inherited collections.
		this.m_rights.remove(64);
		this.m_rights.remove(63);
		this.m_inheritedRights.remove(64);
		this.m_inheritedRights.remove(63);
		this.m_loaded = 2;
	}

	/**
	 * Derives only the role and leaves m_loaded alone. If the object reports any roles, or this
	 * principal has existing explicit rights, the role starts as ADVANCED and becomes the mapped
	 * role only when exactly one role ID belongs to this principal. Otherwise it is NO_ACCESS.
	 */
	public void loadRights2(final ISecRightsAdmin rightsAdmin, final int objectID) throws SDKException {
		final ISecurityResult result = rightsAdmin.getSecurityInfo(objectID, this.m_id);
		final ISecurityInfoResult securityInfo = (ISecurityInfoResult) result.getResult();
		final ISecurityRoleAdmin[] efRoles = securityInfo.getRoles();
		if (efRoles.length > 0 || (this.m_rights.size() > 0 && this.m_rights.existing() > 0)) {
			final Set roleIDs = this.getCustomRoleSet(efRoles);
			this.m_role = (Role) IRole.ADVANCED;
			// Zero or several role IDs for this principal leave ADVANCED; for instance roles
			// present only for other principals give an empty set.
			if (roleIDs.size() == 1) {
				final int customRoleID = (Integer) roleIDs.iterator().next();
				this.m_role = (Role) this.mapCustomRoleToIRole(customRoleID);
			}
		} else {
			this.m_role = (Role) IRole.NO_ACCESS;
		}
	}

	/**
	 * Keeps the IDs of roles whose principal ID matches this principal; the set drops duplicates,
	 * so two entries with the same role ID count as one.
	 */
	private Set getCustomRoleSet(final ISecurityRoleAdmin[] inRoles) {
		final Set roles = new HashSet();
		for (int i = 0; i < inRoles.length; ++i) {
			final ISecurityRoleAdmin role = inRoles[i];
			if (role.getPrincipalID() == this.m_id) {
				roles.add(new Integer(role.getID()));
			}
		}
		return roles;
	}

	/**
	 * A granted no-inherit right is added back as a hidden right. An ungranted one is removed only
	 * when it is null or dirty, so an untouched ungranted right causes no change.
	 */
	public void saveRights(final IRightsAdmin rightsAdmin, final int objectID, final String type) throws SDKException {
		if (this.m_NoInheritFoldersRight != null && this.m_NoInheritFoldersRight.isGranted()) {
			this.m_rights.addHidden((AbstractRight) this.m_NoInheritFoldersRight);
		} else if (this.m_NoInheritFoldersRight == null || ((SecurityRights.SecurityRight) this.m_NoInheritFoldersRight).isDirty()) {
			this.m_rights.remove(64, false);
		}
		if (this.m_NoInheritGroupsRight != null && this.m_NoInheritGroupsRight.isGranted()) {
			this.m_rights.addHidden((AbstractRight) this.m_NoInheritGroupsRight);
		} else if (this.m_NoInheritGroupsRight == null || ((SecurityRights.SecurityRight) this.m_NoInheritGroupsRight).isDirty()) {
			this.m_rights.remove(63, false);
		}
		this.m_rights.saveRights(rightsAdmin, objectID, this.m_id, type);
		this.m_limits.saveRights(rightsAdmin, objectID, this.m_id, type);
	}

	/**
	 * A principal never loaded (m_loaded 0) first has rights, limits and roles cleared. A role
	 * update other than ADVANCED then clears rights and roles, unless that was done already, and
	 * assigns the mapped role; NO_ACCESS leaves the principal with nothing.
	 */
	public void saveRights2(final ISecRightsAdmin rightsAdmin, final int objectID, final String type) throws SDKException {
		boolean rightsCleared = false;
		if (this.m_loaded == 0) {
			this.clearRightsAndRoles(rightsAdmin, objectID, true);
			rightsCleared = true;
		}
		if (this.m_isRoleUpdated && !IRole.ADVANCED.equals(this.m_role)) {
			if (!rightsCleared) {
				this.clearRightsAndRoles(rightsAdmin, objectID, false);
			}
			rightsCleared = true;
			if (!IRole.NO_ACCESS.equals(this.m_role)) {
				final int roleID = this.mapIRoleToCustomRole(this.m_role);
				rightsAdmin.setRole(roleID, this.m_id, objectID);
			}
		}
	}

	/**
	 * Writes the same clearing and role decisions as saveRights2 into the serializer, then the
	 * inherit flags and the rights and limits themselves.
	 */
	void packSecurity(final SecurityPacker serializer, final boolean dirtyOnly) throws SDKException {
		boolean rightsCleared = false;
		// The no-inherit state is captured before any clearing so it can be sent again afterwards.
		final boolean wasNOFSet = !this.isAdvancedInheritFolders();
		final boolean wasNOGSet = !this.isAdvancedInheritGroups();
		if (this.m_loaded == 0) {
			serializer.removeRights(this.m_id);
			serializer.removeLimits(this.m_id);
			serializer.removeRoles(this.m_id);
			rightsCleared = true;
		}
		if (this.m_isRoleUpdated && !IRole.ADVANCED.equals(this.m_role)) {
			if (!rightsCleared) {
				serializer.removeRights(this.m_id);
				serializer.removeRoles(this.m_id);
			}
			rightsCleared = true;
			if (!IRole.NO_ACCESS.equals(this.m_role)) {
				final int roleID = this.mapIRoleToCustomRole(this.m_role);
				serializer.setRole(this.m_id, roleID);
			}
		}
		// After a clear, a right 64 that was granted must be restated or the removal would drop
		// it; a dirty right is always sent. Both use the current inherit value.
		if (rightsCleared && wasNOFSet || (this.m_NoInheritFoldersRight != null && ((SecurityRights.SecurityRight) this.m_NoInheritFoldersRight).isDirty())) {
			serializer.setInherit(this.m_id, 64, this.isAdvancedInheritFolders());
		}
		if (rightsCleared && wasNOGSet || (this.m_NoInheritGroupsRight != null && ((SecurityRights.SecurityRight) this.m_NoInheritGroupsRight).isDirty())) {
			serializer.setInherit(this.m_id, 63, this.isAdvancedInheritGroups());
		}
		this.m_rights.packSecurity(serializer, this.m_id, dirtyOnly, true);
		this.m_limits.packSecurity(serializer, this.m_id, dirtyOnly, true);
	}

	/**
	 * True when any visible right or limit is dirty, when nothing was loaded, or when a
	 * non-ADVANCED role was set. Changes only to the no-inherit rights are not checked here.
	 */
	public boolean isDirty() {
		final Iterator rightsIter = this.getRights().iterator();
		while (rightsIter.hasNext()) {
			final SecurityRights.SecurityRight sr = (SecurityRights.SecurityRight) rightsIter.next();
			if (sr.isDirty()) {
				return true;
			}
		}
		final Iterator limitsIter = this.getLimits().iterator();
		while (limitsIter.hasNext()) {
			final SecurityLimits.SecurityLimit sl = (SecurityLimits.SecurityLimit) limitsIter.next();
			if (sl.isDirty()) {
				return true;
			}
		}
		if (this.m_loaded == 0) {
			return true;
		}
		if (this.m_isRoleUpdated && !IRole.ADVANCED.equals(this.m_role)) {
			return true;
		}
		return false;
	}

	/**
	 * Rights and roles are always removed for this principal on the object; limits only when
	 * bClearLimits is true.
	 */
	private void clearRightsAndRoles(final ISecRightsAdmin rightsAdmin, final int objectID, final boolean bClearLimits) throws SDKException {
		final int principalID = this.m_id;
		rightsAdmin.removeRights(principalID, objectID);
		if (bClearLimits) {
			rightsAdmin.removeLimits(principalID, objectID);
		}
		rightsAdmin.removeRoles(principalID, objectID);
	}

	/**
	 * Drops local rights and limits and forgets both no-inherit rights, so
	 * isAdvancedInheritFolders and isAdvancedInheritGroups then report true.
	 */
	void setRemoved() {
		this.m_rights.removeLocal();
		this.m_limits.removeLocal();
		this.m_NoInheritFoldersRight = null;
		this.m_NoInheritGroupsRight = null;
	}

	/**
	 * Restores the session, helper and known-roles table, which writeExternal does not write; call
	 * it after readExternal and before any method that loads, saves or maps roles.
	 */
	void initFromSerialization(final HashMap knownRoles, final IRightsHelper rightsHelper, final ISecuritySession session) {
		this.m_session = session;
		this.m_rightsHelper = rightsHelper;
		this.m_knownRoles = knownRoles;
		if (this.m_rights != null) {
			this.m_rights.initFromSerialization(this.m_id, session);
		}
		if (this.m_limits != null) {
			this.m_limits.initFromSerialization(this.m_id, session);
		}
	}

	/**
	 * Field order here must match readExternal exactly. Known rights, known limits, the session,
	 * the helper and the role maps are not written.
	 */
	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		out.writeInt(this.m_id);
		out.writeBoolean(this.m_principalOnParent);
		out.writeBoolean(this.m_isAnyPrincipal);
		out.writeObject(this.m_name);
		out.writeObject(this.m_rights);
		out.writeObject(this.m_principal0Rights);
		out.writeObject(this.m_rightsOnParent);
		out.writeObject(this.m_effectiveRights);
		out.writeObject(this.m_inheritedRights);
		out.writeObject(this.m_limits);
		out.writeObject(this.m_effectiveLimits);
		out.writeInt(this.m_loaded);
		out.writeInt(this.m_apsVersion);
		out.writeObject(this.m_NoInheritFoldersRight);
		out.writeObject(this.m_NoInheritGroupsRight);
		out.writeBoolean(this.m_isRoleUpdated);
		out.writeObject(this.m_role);
		out.writeBoolean(this.m_isRightsPrincipal);
		out.writeBoolean(this.m_isLimitsPrincipal);
	}

	@Override
	public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
		this.m_id = in.readInt();
		this.m_principalOnParent = in.readBoolean();
		this.m_isAnyPrincipal = in.readBoolean();
		this.m_name = (String) in.readObject();
		this.m_rights = (SecurityRights) in.readObject();
		this.m_principal0Rights = (SecurityRights) in.readObject();
		this.m_rightsOnParent = (SecurityRights) in.readObject();
		this.m_effectiveRights = (SecurityRights) in.readObject();
		this.m_inheritedRights = (SecurityRights) in.readObject();
		this.m_limits = (SecurityLimits) in.readObject();
		this.m_effectiveLimits = (SecurityLimits) in.readObject();
		this.m_loaded = in.readInt();
		this.m_apsVersion = in.readInt();
		this.m_NoInheritFoldersRight = (ISecurityRight) in.readObject();
		this.m_NoInheritGroupsRight = (ISecurityRight) in.readObject();
		this.m_isRoleUpdated = in.readBoolean();
		this.m_role = (Role) in.readObject();
		this.m_isRightsPrincipal = in.readBoolean();
		this.m_isLimitsPrincipal = in.readBoolean();
	}

	/**
	 * Fails with InvalidObjectID, carrying the CUID string from s_roleMap, when the role has no
	 * server ID, for example when the server did not report that role.
	 */
	private int mapIRoleToCustomRole(final IRole iRole) throws SDKException {
		this.initCustomRoleMap();
		final Integer customRoleID = (Integer) this.m_iRole2CustomRoleMap.get(iRole);
		if (customRoleID == null) {
			throw new SDKException.InvalidObjectID((String) ObjectPrincipal.s_roleMap.get(iRole));
		}
		return customRoleID;
	}

	/**
	 * A server role ID not in the table maps to ADVANCED instead of failing.
	 */
	private IRole mapCustomRoleToIRole(final int customRoleID) throws SDKException {
		this.initCustomRoleMap();
		final IRole role = (IRole) this.m_customRole2IRoleMap.get(new Integer(customRoleID));
		if (role == null) {
			return IRole.ADVANCED;
		}
		return role;
	}

	/**
	 * Builds both role maps on first use from the server's known roles. If the result is null the
	 * maps stay null and the next call asks again.
	 */
	private void initCustomRoleMap() throws SDKException {
		if (this.m_iRole2CustomRoleMap == null) {
			final ISecurityResult result = this.m_session.getSecurityInfoMgr().getRightsAdmin().getKnownRoles();
			if (result != null) {
				final IRoleID[] roleIDs = (IRoleID[]) result.getResult();
				this.m_iRole2CustomRoleMap = new HashMap(5);
				this.m_customRole2IRoleMap = new HashMap(5);
				for (int len = roleIDs.length, i = 0; i < len; ++i) {
					final IRoleID roleID = roleIDs[i];
					IRole iRole = null;
					// Only the four CUIDs in s_roleMap are recognised; other server roles are
					// skipped.
					if ("ARyVDaEmPM5BiH1em9k6utc".equals(roleID.getCUID())) {
						iRole = IRole.SCHEDULE;
					} else if ("AVog52Tl72ZGvIReeqKndUA".equals(roleID.getCUID())) {
						iRole = IRole.FULL_CONTROL;
					} else if ("Acagufm667pEuwpfj0zYpaQ".equals(roleID.getCUID())) {
						iRole = IRole.VIEW;
					} else if ("AeiidL1fVJRMnQDqyKYJjC8".equals(roleID.getCUID())) {
						iRole = IRole.VIEW_ON_DEMAND;
					}
					if (iRole != null) {
						final Integer customRoleID = new Integer(roleID.getID());
						// Keys use the instance from m_knownRoles, the same instance setRole
						// stores, so lookups with m_role match.
						final IRole actualIRole = (IRole) this.m_knownRoles.get(iRole);
						this.m_iRole2CustomRoleMap.put(actualIRole, customRoleID);
						this.m_customRole2IRoleMap.put(customRoleID, actualIRole);
					}
				}
			}
		}
	}

	private static final IRole getRoleBody(final ObjectPrincipal target) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// ADVANCED is stored before the helper runs, so a getRole call made during loading
			// returns at once instead of loading again; if loading fails the warning is logged and
			// the role stays as the helper left it.
			if (target.m_role == null) {
				target.m_role = (Role) IRole.ADVANCED;
				if (target.m_rightsHelper != null) {
					try {
						target.m_rightsHelper.loadRights(target);
					} catch (SDKException e) {
						ObjectPrincipal.LOG.warn("(getRole:167): exception being thrown when loading rights", e);
					}
				}
			}
			return target.m_role;
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	/**
	 * Trims the declaring type to its simple name after the last '.', which is character 46, then
	 * pushes a trace scope around the body and pops it even when the body throws.
	 */
	private static final Object getRoleAdvice(final ObjectPrincipal target, final LoggingContextAspect aspectInstance, final AroundClosure aroundClosure, final JoinPoint.StaticPart joinPointStaticPart) {
		String methodScope = joinPointStaticPart.getSignature().getDeclaringTypeName();
		final int dotScopeIdx = methodScope.lastIndexOf(46);
		if (dotScopeIdx != -1) {
			methodScope = methodScope.substring(dotScopeIdx + 1);
		}
		final String methodName = joinPointStaticPart.getSignature().getName();
		final BooleanHolder setBySdk = new BooleanHolder();
		final Scope.Scoper scoper = TraceHelper.push(methodScope, methodName, setBySdk);
		try {
			final AroundClosure closure = aroundClosure;
			return getRoleBody(target);
		} finally {
			TraceHelper.pop(scoper, setBySdk);
		}
	}

	/**
	 * Formats as the name and ID in parentheses; for example name "Everyone" and ID 1 give
	 * "(Everyone 1)".
	 */
	private static final String toStringBody(final ObjectPrincipal target) {
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			final StringBuffer sb = new StringBuffer();
			sb.append('(');
			sb.append(target.m_name);
			sb.append(' ');
			sb.append(target.m_id);
			sb.append(')');
			return sb.toString();
		} finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	private static final Object toStringAdvice(final ObjectPrincipal target, final LoggingContextAspect aspectInstance, final AroundClosure aroundClosure, final JoinPoint.StaticPart joinPointStaticPart) {
		String methodScope = joinPointStaticPart.getSignature().getDeclaringTypeName();
		final int dotScopeIdx = methodScope.lastIndexOf(46);
		if (dotScopeIdx != -1) {
			methodScope = methodScope.substring(dotScopeIdx + 1);
		}
		final String methodName = joinPointStaticPart.getSignature().getName();
		final BooleanHolder setBySdk = new BooleanHolder();
		final Scope.Scoper scoper = TraceHelper.push(methodScope, methodName, setBySdk);
		try {
			final AroundClosure closure = aroundClosure;
			return toStringBody(target);
		} finally {
			TraceHelper.pop(scoper, setBySdk);
		}
	}

	// Rethrows any throwable unchecked, without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The unchecked cast lets any throwable leave a method that declares none.
		throw (T) thrown;
	}

	static {
		// Values for m_loaded, set after the first static block runs.
		UNLOADED = 0;
		EXPLICIT_LOADED = 1;
		EFFECTIVE_LOADED = 2;
	}

	/**
	 * Lets getRole ask its owner to load this principal's rights the first time the role is
	 * needed.
	 */
	interface IRightsHelper {
		void loadRights(final ObjectPrincipal principal) throws SDKException;
	}
}
