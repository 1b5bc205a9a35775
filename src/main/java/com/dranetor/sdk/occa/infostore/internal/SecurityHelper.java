/*
 * Decides, for one object and the logged-on user, whether a principal may set all rights, a given
 * right, a role or inheritance on that object. Rights are queued in an ISecCacheController batch,
 * committed, and then read with checkRight, where a result of 2 counts as granted. Object-wide
 * flags and assignments are loaded once and marked by m_isGlobalInfoLoaded. Per-principal flags
 * are cached as Principal entries, and role answers in m_assignRoleRightMap. The static
 * loadSecurityInfo caches known security info for any object ID, separately from the instance
 * state.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.CacheModes;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoResult;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;

import java.util.HashMap;
import java.util.HashSet;

class SecurityHelper
{
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.SecurityHelper");

  /**
   * Object whose rights are checked; passed with m_loggedOnUserID to cacheSecurityInfo and
   * getSecurityInfo.
   */
  private int m_objectID;

  private int m_loggedOnUserID;

  private ISecuritySession m_session;

  /**
   * Stays null if the factory call fails; normalizeRight then returns descriptors unchanged.
   */
  private IPluginMgr m_pluginMgr;

  /**
   * Set to true by loadGlobalSecInfo even when getSecurityInfo reports a nonzero status, in which
   * case the assigned rights and roles stay empty.
   */
  private boolean m_isGlobalInfoLoaded;

  /**
   * Result of right 8 on the object. When true, the other object flags, both assigned collections
   * and the per-principal flags are never loaded and keep false or null.
   */
  private boolean m_isMRRGranted;

  private boolean m_isSMRRGrantedForObj;

  private boolean m_isCIFGrantedForObj;

  /**
   * Maps RightDescriptor to Boolean; lookups match keys through RightDescriptor equality, which is
   * why callers pass normalized descriptors.
   */
  private HashMap m_assignedRights;

  /**
   * Role IDs as Integer, read from the same getSecurityInfo result as m_assignedRights.
   */
  private HashSet m_assignedRoles;

  /**
   * Per-role results of right 83, guarded by synchronizing on the map itself.
   */
  private HashMap m_assignRoleRightMap;

  /**
   * Principal entries keyed by Integer principal ID, guarded by the map's own monitor.
   */
  private HashMap m_principalsSecInfoMap;

  public SecurityHelper(int objectID, int loggedOnUserID, ISecuritySession session) {
    this.m_objectID = objectID;
    this.m_loggedOnUserID = loggedOnUserID;
    this.m_session = session;

    try {
      this.m_pluginMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", this.m_session);
    }
    catch (SDKException e) {

      // The failure is only logged; construction continues with a null plugin manager.
      if (LOG.isDebugEnabled()) {

        LOG.debug("SecurithHelper.SecurityHelper(): Failed to get plugin manager", e);
      }
    } 

    this.m_principalsSecInfoMap = new HashMap<Object, Object>();

    this.m_assignRoleRightMap = new HashMap<Object, Object>();
  }

  /**
   * Before global info is loaded, ensureSecInfo loads it so m_isMRRGranted is filled. Besides that
   * load, princID has no effect on the result.
   */
  public boolean isCanSetAll(int princID) throws SDKException {
    if (!this.m_isGlobalInfoLoaded)
    {

      ensureSecInfo(princID);
    }

    return this.m_isMRRGranted;
  }

  public boolean isCanSetRight(int princID, RightDescriptor right) throws SDKException {
    RightDescriptor normalized = normalizeRight(right);

    // With global info loaded, the principal lookup is skipped once the answer is settled: true if
    // right 8 holds, false if the object-level check fails.
    if (this.m_isGlobalInfoLoaded) {

      if (isCanSetAll(princID)) {
        return true;
      }

      if (!isGlobalCanSetRightWithoutMRR(normalized)) {
        return false;
      }
    } 

    Principal princ = ensureSecInfo(princID);
    if (princ == null) {
      return false;
    }

    // Without right 8, the object must allow the normalized right and the principal must hold
    // right 73.
    return (isCanSetAll(princID) || (
      isGlobalCanSetRightWithoutMRR(normalized) && princ
      .isSMRRGrantedForPrincipal()));
  }

  public boolean isCanSetRole(int princID, int roleID) throws SDKException {
    if (this.m_isGlobalInfoLoaded) {
      if (isCanSetAll(princID)) {
        // Even with right 8 on the object, a role can be set only if right 83 is granted on that
        // role.
        return isAssignRoleRightGranted(roleID);
      }
      if (!isGlobalCanSetRoleWithoutMRR(roleID)) {
        return false;
      }
    } 

    Principal princ = ensureSecInfo(princID);
    if (princ == null) {
      return false;
    }
    if (isCanSetAll(princID)) {
      return isAssignRoleRightGranted(roleID);
    }
    // Example for role 5 without right 8: needs right 73 on the object, 5 among the assigned
    // roles, right 83 on role 5, and right 73 for the principal.
    return (isGlobalCanSetRoleWithoutMRR(roleID) && princ
      .isSMRRGrantedForPrincipal());
  }

  public boolean isCanSetInheritance(int princID) throws SDKException {
    if (this.m_isGlobalInfoLoaded) {

      if (isCanSetAll(princID))
      {
        return true;
      }

      if (!this.m_isCIFGrantedForObj) {
        return false;
      }
    } 

    Principal princ = ensureSecInfo(princID);
    if (princ == null) {
      return false;
    }

    // Without right 8, needs right 82 both on the object and for the principal.
    return (isCanSetAll(princID) || (this.m_isCIFGrantedForObj && princ
      .isCIFGrantedForPrincipal()));
  }

  /**
   * Builds a descriptor comparable with m_assignedRights keys from the base right ID, the resolved
   * kind, the merged owner flag, the validated scope and the resolved applicable type. A failed
   * plugin lookup is logged, and the raw kind or type is kept.
   */
  private RightDescriptor normalizeRight(RightDescriptor right) throws SDKException {
    if (this.m_pluginMgr != null) {

      int baseID = SecurityIDs.getBaseRightID(right.id);

      Object rightKind = right.kind;

      try {
        if (RightID.isSpecificType(right.kind)) {

          rightKind = SecurityValidator.getRealKind(this.m_pluginMgr, right.kind);
        }
        else if (SecurityIDs.isPluginSpecificRight(right.id)) {
          rightKind = SecurityIDs.getRightKind(right.id, this.m_pluginMgr);
        }

      } catch (SDKException e) {

        if (LOG.isDebugEnabled()) {

          LOG.debug("SecurityHelper.normalizeRight(): failed to get plugin info for " + right.kind, e);
        }
      } 

      // Owner status comes from either the descriptor flag or the right ID.
      boolean isOwner = (right.isOwner || SecurityIDs.isOwnerRight(right.id));

      Object applicableKind = right.applicableObjectType;

      try {
        if (RightID.isSpecificType(right.applicableObjectType))
        {
          applicableKind = SecurityValidator.getRealProgID(this.m_pluginMgr, right.applicableObjectType);
        }
      }
      catch (SDKException e) {

        if (LOG.isDebugEnabled()) {

          LOG.debug("SecurityHelper.normalizeRight(): failed to get plugin info for " + right.applicableObjectType, e);
        }
      } 

      String scope = SecurityValidator.validateScope(right.scope);
      return new RightDescriptor(baseID, rightKind, isOwner, scope, applicableKind);
    } 
    return right;
  }

  /**
   * Example for an owner right with specific type T: look up (owner, T); on failure try
   * (non-owner, "Any"); then, only if (owner, T) had no entry at all, try (owner, "Any"). An
   * explicit false entry for (owner, T) skips that last step.
   */
  private boolean isGlobalCanSetRightWithoutMRR(RightDescriptor right) throws SDKException {
    ensureGlobalSecInfo();

    if (!this.m_isSMRRGrantedForObj) {
      return false;
    }
    Boolean granted = null;

    if (this.m_assignedRights != null && (
      granted = (Boolean)this.m_assignedRights.get(right)) != null && granted.booleanValue())
    {
      return true;
    }

    if (right.isOwner) {
      RightDescriptor rightNonOwner = new RightDescriptor(right.id, right.kind, false, right.scope, "Any");

      if (isGlobalCanSetRightWithoutMRR(rightNonOwner)) {
        return true;
      }
    } 

    if (granted == null && RightID.isSpecificType(right.applicableObjectType)) {
      RightDescriptor rightAnyType = new RightDescriptor(right.id, right.kind, right.isOwner, right.scope, "Any");

      return isGlobalCanSetRightWithoutMRR(rightAnyType);
    } 
    return false;
  }

  private boolean isGlobalCanSetRoleWithoutMRR(int roleID) throws SDKException {
    ensureGlobalSecInfo();

    // Needs all four: right 73 on the object, loaded roles, the role among them, and right 83 on
    // the role.
    return (this.m_isSMRRGrantedForObj && this.m_assignedRoles != null && this.m_assignedRoles
      .contains(new Integer(roleID)) && 
      isAssignRoleRightGranted(roleID));
  }

  /**
   * The lock is held only for map access, not during the server round trip, so concurrent calls
   * for one role may each query and each store a result.
   */
  private boolean isAssignRoleRightGranted(int roleID) throws SDKException {
    synchronized (this.m_assignRoleRightMap) {
      Boolean isGranted = (Boolean)this.m_assignRoleRightMap.get(new Integer(roleID));
      if (isGranted != null) {
        return isGranted.booleanValue();
      }
    } 
    ISecCacheController secCache = this.m_session.getSecurityInfoMgr().getSecCache();
    // On any Throwable the batch is rolled back; SDKExceptions are rethrown as they are and
    // anything else is wrapped. checkRight runs only after a successful commit.
    secCache.batch();
    try {
      secCache.cacheRight(83, "", roleID);
      secCache.commit();
    }
    catch (Throwable e) {
      secCache.rollback();
      if (e instanceof SDKException) {
        throw (SDKException)e;
      }
      SDKException sdke = new SDKException.ExceptionWrapper(e);
      throw sdke;
    } 

    ISecRights secRights = this.m_session.getSecurityInfoMgr().getRights();
    boolean isGranted = (secRights.checkRight(83, "", roleID) == 2);

    synchronized (this.m_assignRoleRightMap) {
      this.m_assignRoleRightMap.put(new Integer(roleID), new Boolean(isGranted));
    } 
    return isGranted;
  }

  /**
   * Does nothing once global info is loaded; otherwise it caches and loads the object-wide rights.
   */
  private void ensureGlobalSecInfo() throws SDKException {
    if (!this.m_isGlobalInfoLoaded) {

      ISecCacheController secCache = this.m_session.getSecurityInfoMgr().getSecCache();
      ISecCacheControllerAdmin secCacheAdmin = this.m_session.getSecurityInfoMgr().getSecCacheAdmin();
      secCache.batch();
      try {
        cacheGlobalSecInfo(secCache, secCacheAdmin);
        secCache.commit();
      }
      catch (Throwable e) {
        secCache.rollback();
        if (e instanceof SDKException) {
          throw (SDKException)e;
        }
        SDKException sdke = new SDKException.ExceptionWrapper(e);
        throw sdke;
      } 

      ISecRights secRights = this.m_session.getSecurityInfoMgr().getRights();
      loadGlobalSecInfo(secRights);
    } 
  }

  /**
   * The first call for a principal queues the object-wide rights and the principal's rights 73 and
   * 82 in one batch. cacheGlobalSecInfo adds nothing once global info is loaded.
   */
  private Principal ensureSecInfo(int princID) throws SDKException {
    synchronized (this.m_principalsSecInfoMap) {
      Principal princ = (Principal)this.m_principalsSecInfoMap.get(new Integer(princID));
      if (princ != null) {
        return princ;
      }
    } 

    ISecCacheController secCache = this.m_session.getSecurityInfoMgr().getSecCache();
    ISecCacheControllerAdmin secCacheAdmin = this.m_session.getSecurityInfoMgr().getSecCacheAdmin();

    secCache.batch();
    try {
      cacheGlobalSecInfo(secCache, secCacheAdmin);

      secCache.cacheRight(73, "", princID);
      secCache.cacheRight(82, "", princID);
      secCache.commit();
    }
    catch (Throwable e) {
      secCache.rollback();
      if (e instanceof SDKException) {
        throw (SDKException)e;
      }
      SDKException sdke = new SDKException.ExceptionWrapper(e);
      throw sdke;
    } 

    ISecRights secRights = this.m_session.getSecurityInfoMgr().getRights();
    loadGlobalSecInfo(secRights);

    boolean isSMRRGrantedForPrinc = false;
    boolean isCIFGrantedForPrinc = false;

    // With right 8 granted, both principal flags stay false, because isCanSetAll already decides
    // every check.
    if (!this.m_isMRRGranted) {

      isSMRRGrantedForPrinc = (secRights.checkRight(73, "", princID) == 2);
      isCIFGrantedForPrinc = (secRights.checkRight(82, "", princID) == 2);
    } 

    Principal princ = new Principal(princID, isSMRRGrantedForPrinc, isCIFGrantedForPrinc);

    synchronized (this.m_principalsSecInfoMap) {
      this.m_principalsSecInfoMap.put(new Integer(princID), princ);
    } 
    return princ;
  }

  private void loadGlobalSecInfo(ISecRights secRights) throws SDKException {
    // Guarded so that repeated calls from ensureGlobalSecInfo and ensureSecInfo read the
    // object-wide rights only once.
    if (!this.m_isGlobalInfoLoaded) {

      this.m_isMRRGranted = (secRights.checkRight(8, "", this.m_objectID) == 2);

      if (!this.m_isMRRGranted) {

        this.m_isSMRRGrantedForObj = (secRights.checkRight(73, "", this.m_objectID) == 2);

        this.m_isCIFGrantedForObj = (secRights.checkRight(82, "", this.m_objectID) == 2);

        this.m_assignedRights = new HashMap<Object, Object>();
        this.m_assignedRoles = new HashSet();

        ISecRightsAdmin secRightsAdmin = this.m_session.getSecurityInfoMgr().getRightsAdmin();
        ISecurityResult result = secRightsAdmin.getSecurityInfo(this.m_objectID, this.m_loggedOnUserID);
        // Only status 0 fills the assigned rights and roles; any other status leaves them empty.
        if (result.getStatus() == 0) {

          ISecurityInfoResult secInfo = (ISecurityInfoResult)result.getResult();

          ISecurityRightAdmin[] efRights = secInfo.getRights();

          for (int i = 0; i < efRights.length; i++) {

            ISecurityRightAdmin efRight = efRights[i];
            this.m_assignedRights.put(efRight.getRightDescriptor(), new Boolean(efRight.isGranted()));
          } 

          ISecurityRoleAdmin[] efRoles = secInfo.getRoles();

          for (int j = 0; j < efRoles.length; j++) {

            ISecurityRoleAdmin efRole = efRoles[j];
            this.m_assignedRoles.add(new Integer(efRole.getID()));
          } 
        } 
      } 

      this.m_isGlobalInfoLoaded = true;
    } 
  }

  /**
   * Only queues requests into the caller's open batch, and queues nothing once global info is
   * loaded.
   */
  private void cacheGlobalSecInfo(ISecCacheController secCache, ISecCacheControllerAdmin secCacheAdmin) throws SDKException {
    if (!this.m_isGlobalInfoLoaded) {

      secCache.cacheRight(8, "", this.m_objectID);
      secCache.cacheRight(73, "", this.m_objectID);
      secCache.cacheRight(82, "", this.m_objectID);

      secCacheAdmin.cacheSecurityInfo(this.m_objectID, this.m_loggedOnUserID);
    } 
  }

  /**
   * Returns true after a successful commit; every failure path rolls back and throws, so false is
   * never returned.
   */
  static boolean loadSecurityInfo(ISecCacheControllerAdmin cacheAdmin, int objID, CacheModes cacheMode) throws SDKException {
    cacheAdmin.batch(cacheMode);

    try {
      cacheAdmin.cacheKnownSecurityInfo(objID);
      cacheAdmin.cacheKnownRightsByPlugin(objID);

      cacheAdmin.commit();
      return true;
    }
    catch (SDKException e) {

      cacheAdmin.rollback();
      throw e;
    }
    catch (Throwable e) {

      cacheAdmin.rollback();
      SDKException sdke = new SDKException.ExceptionWrapper(e);
      throw sdke;
    } 
  }

  /**
   * Holds one principal's right 73 and right 82 results, created once per principal ID by
   * ensureSecInfo and never changed.
   */
  private class Principal
  {
    private int principalID;
    private boolean isSMRRGrantedForPrinc;
    private boolean isCIFGrantedForPrinc;

    public Principal(int principalID, boolean isSMRRGrantedForPrinc, boolean isCIFGrantedForPrinc) {
      this.principalID = principalID;
      this.isSMRRGrantedForPrinc = isSMRRGrantedForPrinc;
      this.isCIFGrantedForPrinc = isCIFGrantedForPrinc;
    }

    public int getPrincipalID() {
      return this.principalID;
    }

    public boolean isSMRRGrantedForPrincipal() {
      return this.isSMRRGrantedForPrinc;
    }

    public boolean isCIFGrantedForPrincipal() {
      return this.isCIFGrantedForPrinc;
    }
  }
}
