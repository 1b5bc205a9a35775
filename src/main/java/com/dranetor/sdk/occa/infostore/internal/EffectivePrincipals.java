/*
 * Collection of the effective principals on one object, built on AbstractPrincipalsBase. Entries
 * are created through newPrincipal. Each one receives the collection's shared known rights, limits
 * and roles, session, object ID and load listener, so every principal's sets are built alike.
 * queryPrincipals caches the object's principal list and then fetches it, rolling back the cache
 * batch on any failure.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipal;
import com.dranetor.sdk.occa.infostore.IEffectivePrincipals;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

/**
 * Core implementation of IEffectivePrincipals
 * 
 * 
 */
class EffectivePrincipals extends AbstractPrincipalsBase
    implements IEffectivePrincipals {
    public EffectivePrincipals() {
        super();
    }
        
    public EffectivePrincipals(
                IRightID[] knownRights, 
                IRightID[] knownLimits, 
                IRoleID[] knownRoles, 
                ISecuritySession session,
                int objID, 
                ISecEventListener loadListener) {
                
        super(knownRights, knownLimits, knownRoles, session, objID, loadListener);
    }
    
    /** 
     * @see IEffectivePrincipals#get(int)
     */
    public IEffectivePrincipal get(int id) {
        // The cast assumes getPrincipal returns EffectivePrincipal instances, such as those
        // newPrincipal creates.
        return (IEffectivePrincipal) super.getPrincipal(id);
    }

    /**
     * @see AbstractPrincipalsBase#newPrincipal(int, String)
     */
    AbstractPrincipalBase newPrincipal(int id, String name) {
        // All principals share the same known arrays and listener references; nothing is copied
        // here.
        return new EffectivePrincipal(id, 
                                      name, 
                                      m_knownRights, 
                                      m_knownLimits,
                                      m_knownRoles,
                                      m_session,
                                      m_objID,
                                      m_loadListener);
    }

    /**
     * @see AbstractPrincipalsBase#queryPrincipals(ISecCacheControllerAdmin, ISecRightsAdmin, int, boolean)
     */
    ISecurityResult queryPrincipals(
            ISecCacheControllerAdmin cacheAdmin, 
            ISecRightsAdmin rightsAdmin, 
            int objectID, boolean isUseCache) 
            throws 	SDKException
    {
        // This follows the same batch, cache, commit and rollback sequence as
        // EffectivePrincipal.loadSecurityInfo, but it caches the object's principals instead of
        // one principal's info. The result is returned without a status check, so the caller must
        // inspect it.
        try {
			cacheAdmin.batch(isUseCache);
			cacheAdmin.cachePrincipals(objectID);
			cacheAdmin.commit();
            return rightsAdmin.getPrincipals(objectID);
        } catch (SDKException e) {
            cacheAdmin.rollback();
            throw e;
        } catch (Throwable e) {
            cacheAdmin.rollback();
            SDKException sdke = new SDKException.ExceptionWrapper(e);
            throw sdke;
        }
    }
}
