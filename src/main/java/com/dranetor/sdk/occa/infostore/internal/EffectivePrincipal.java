/*
 * Represents one principal's effective security on an object: its rights, limits and roles sets,
 * plus the advanced, inherited and inherit-folder/group flags. The constructor builds all three
 * sets with the same session, object ID and load listener. loadSecurityInfo caches and fetches
 * this principal's info through the cache controller and the rights admin. It then passes the
 * result to importSecurityInfo, which hands each right, limit and role to its set's import method
 * and copies the flags. The casts in importSecurityInfo expect the sets to be the ones the
 * constructor created.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectiveLimits;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipal;
import com.dranetor.sdk.occa.infostore.IEffectiveRights;
import com.dranetor.sdk.occa.infostore.IEffectiveRole;
import com.dranetor.sdk.occa.infostore.IEffectiveRoles;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.infostore.ISecurityRightAdmin;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoResult;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Internal implementation of IEffectivePrincipal
 */
class EffectivePrincipal extends AbstractPrincipalBase
    implements IEffectivePrincipal {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.EffectivePrincipal");

    //==============================================================================================================
    //Life Cycle
    //==============================================================================================================

    /**
     * Default constructor
     */
    public EffectivePrincipal() {
        super();
    }

    /**
     * Constructor
     */
    public EffectivePrincipal(
            int id,
            String name,
            IRightID[] knownRights, 
            IRightID[] knownLimits, 
            IRoleID[] knownRoles, 
            ISecuritySession session,
            int objID,
            ISecEventListener eventListener) {
        super(id, name, objID, eventListener);
        // m_id and m_loadListener are read after the super call has set them, so these sets must
        // be built after super.
        m_rights = new EffectiveRights(session, knownRights, objID, m_id, m_loadListener);
        m_limits = new EffectiveLimits(session, knownLimits, objID, m_id, m_loadListener);
        m_roles = new EffectiveRoles(session, knownRoles, m_loadListener);
        // m_isAdvanced is set again by importSecurityInfo; until then it is false, as
        // m_isInherited is by default.
        m_isAdvanced = false;
        // setLoaded(0) is called on the listener only when all three known arrays are supplied; if
        // any one is null, the call is skipped.
        if(knownRights != null && knownLimits != null && knownRoles != null) {
            m_loadListener.setLoaded(0);
        }
    }
    //==============================================================================================================
    //Public methods
    //==============================================================================================================

    /** 
     * @see IEffectivePrincipal#getRights()
     */
    public IEffectiveRights getRights() {
        return (IEffectiveRights) m_rights;
    }

    /** 
     * @see IEffectivePrincipal#getLimits()
     */
    public IEffectiveLimits getLimits() {
        return (IEffectiveLimits) m_limits;
    }

    /** 
     * @see IEffectivePrincipal#getRoles()
     */
    public IEffectiveRoles getRoles() {
        return (IEffectiveRoles) m_roles;
    }

    /**
     * @see IEffectivePrincipal#isAdvanced()
     */
    public boolean isAdvanced() {
        return m_isAdvanced;
    }

    /**
     * @see IEffectivePrincipal#isInherited()
     */
    public boolean isInherited() {
        return m_isInherited;
    }

    /**
     * Imports the rights, limits, roles and inheritance flags of the given principal.
     */
    public void importSecurityInfo(ISecurityPrincipal principal) throws SDKException {
        //import the rights
        ISecurityRightAdmin[] rightsID = principal.getRights();
        // A null array is skipped and existing entries are not cleared, so an import only adds to
        // or replaces entries. The same holds for limits and roles below.
        if (rightsID != null) {
            for (int i = 0; i < rightsID.length; i++) {
                ISecurityRightAdmin right = rightsID[i];
                ((EffectiveRights)m_rights).importRight(right);
            }
        }

        //import the limits
        ISecurityLimitAdmin[] limitsID = principal.getLimits();
        if (limitsID != null) {
            for (int i = 0; i < limitsID.length; i++) {
                ISecurityLimitAdmin limit = limitsID[i];
                ((EffectiveLimits)m_limits).importLimit(limit);
            }
        }
        //import the roles
        ISecurityRoleAdmin[] rolesID = principal.getRoles();
        if (rolesID != null) {
            for (int i = 0; i < rolesID.length; i++) {
                ISecurityRoleAdmin role = rolesID[i];
                ((EffectiveRoles)m_roles).importRole(role);
            }
        }
        //update the inherit groups and folders
        m_isInheritFolders = principal.isInheritFolders();
        m_isInheritGroups = principal.isInheritGroups();
        m_isAdvanced = principal.isAdvanced();
        m_isInherited = principal.isInherited();

    }
    
    /**
     * Caches and loads the security info of this principal on the given object, then imports it.
     */
	void loadSecurityInfo(
            ISecCacheControllerAdmin cacheAdmin, 
            ISecRightsAdmin rightsAdmin, 
            int objectID, 
            boolean isUseCache) 
            throws 	SDKException
	{
		ISecurityResult result;
	    try {
			// Batching, caching and commit run in this order before the read. Any failure,
			// including one from getSecurityInfo after the commit, triggers rollback. Non-SDK
			// throwables are rethrown wrapped as SDKException.ExceptionWrapper.
			cacheAdmin.batch(isUseCache);
			cacheAdmin.cacheSecurityInfo(objectID, getID());
			cacheAdmin.commit();
			result = rightsAdmin.getSecurityInfo(objectID, getID());
        } catch (SDKException e) {
            cacheAdmin.rollback();
            throw e;
        } catch (Throwable e) {
            cacheAdmin.rollback();
            SDKException sdke = new SDKException.ExceptionWrapper(e);
            throw sdke;
        }
        
		// A null result or a nonzero status imports nothing and throws nothing, so the principal
		// keeps its previous state.
		if((result != null) && (result.getStatus() == 0)) {
		    final ISecurityInfoResult infoResult = (ISecurityInfoResult)result.getResult();
            if(infoResult != null) {
                // The info result may not be a principal. In that case the name is kept, and the
                // adapter below supplies defaults: inherited, inherit folders and inherit groups
                // true, advanced false.
                final ISecurityPrincipal principal = (infoResult instanceof ISecurityPrincipal) ? (ISecurityPrincipal) infoResult
                        : null;
                if(principal != null) {
                    m_name = principal.getName();
                }
                // This anonymous adapter pairs the info's rights, limits and roles with flags
                // taken from the principal or from the defaults. getID returns this object's m_id,
                // and getName returns m_name, which was refreshed just above when a principal was
                // present.
                importSecurityInfo(new ISecurityPrincipal() {
										public int getID() {return m_id;}
										public boolean isInherited() {return principal != null ? principal.isInherited() : true;}
										public String getName() {return m_name;}
										public boolean isAdvanced() {return principal != null ? principal.isAdvanced() : false;}
										public boolean isInheritFolders() {return principal != null ? principal.isInheritFolders() : true;}
										public boolean isInheritGroups() {return principal != null ? principal.isInheritGroups() : true;}
										public ISecurityRoleAdmin[] getRoles() {return infoResult.getRoles();}
										public ISecurityRightAdmin[] getRights() {return infoResult.getRights();}
										public ISecurityLimitAdmin[] getLimits() {return infoResult.getLimits();}} );
		    }
		}
	}
    private boolean     m_isAdvanced;
    private boolean     m_isInherited;

}
