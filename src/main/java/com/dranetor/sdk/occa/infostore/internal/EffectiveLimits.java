/*
 * Holds the effective limits of one principal, keyed by the integer limit ID, on top of
 * AbstractSecuritySet. Limits enter through importLimit, which wraps each ISecurityLimitAdmin in
 * an EffectiveLimit. That wrapper carries the description, category and collection of the matching
 * known right, when there is one. get resolves a RightIDDescriptor to the same Integer key form
 * that getKey produces. update does nothing and createRemovedEntry returns null. The known limits
 * come from the plugin-based right IDs of the update event, either as unique limits or grouped by
 * plugin.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IEffectiveLimit;
import com.dranetor.sdk.occa.infostore.IEffectiveLimits;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.ISecurityLimitAdmin;
import com.dranetor.sdk.occa.infostore.RightIDDescriptor;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.util.Iterator;
import java.util.Map;

/**
 * Set of the effective limits of a principal
 * 
 */
class EffectiveLimits 
	extends AbstractSecuritySet 
    implements IEffectiveLimits
{
    public EffectiveLimits() {
        super();
    }

    public EffectiveLimits(
            ISecuritySession session,
            IRightID[] knownLimits, 
            int objID, 
            int principalID,
            ISecEventListener loadListener) 
    {
        super(session, knownLimits, objID, principalID, loadListener);
    }

	
	/**
	 * @see IEffectiveLimits#get(RightIDDescriptor)
	 */
	@LoggingContextAspect.Trace(type = LoggingContextAspect.ALL, category = LoggingContextAspect.EXITEXCEPTION)
	public IEffectiveLimit get(RightIDDescriptor limit)
	{
		IEffectiveLimit result = null;
		try {
			// The descriptor's id and kind are resolved through getRealRightID and boxed as an
			// Integer. The key must equal what getKey builds from getID, or imported limits would
			// never be found.
			result = (IEffectiveLimit)super.getValue(new Integer(this.getRealRightID(limit.id, limit.kind, false)));
			} catch (SDKException e) {
				if(LOG.isDebugEnabled())
				{
					LOG.debug( "EffectiveLimits.get - error getting the limit(" + limit.id + "," + limit.kind + ")", e);
				}
			}
		return result;
	}

	public Iterator iterator()
	{
		return super.iterator();
	}

	public int size()
	{
		return super.size();
	}

	protected Object createRemovedEntry(Object right) 
    {
        // A removed limit leaves no marker entry behind.
        return null;
    }
	
	protected Object getKey(Object right) 
    {
        // The key is the limit's integer ID, in the same boxed form that get looks up.
        return new Integer(((IEffectiveLimit)right).getID());
    }
	

	protected void update(Object delta) 
	{
       //nothing to do here
	}  

	/**
	 * Used with loadSecurityInfo method to import a Limit
	 */
    void importLimit(ISecurityLimitAdmin limit) 
	{
        // These are the defaults used when the limit ID matches no known right:
        // DescriptionID.NULL, an empty category and collection 0.
        DescriptionID descriptionID = DescriptionID.NULL;
        String category = "";
        int collection = 0;
		IPersistRightID persistID = (IPersistRightID)findRightByID(limit.getID());
        if (persistID != null)
        {
            descriptionID = persistID.getDescriptionIDEx();
            category = persistID.getCategoryID();
            collection = persistID.getCollectionID();
        }

		AbstractRight2 r = (AbstractRight2) super.getValue(getKey(limit));
		// The imported limit replaces the stored entry only when there is no entry or the entry is
		// not dirty; a dirty entry is left as it is.
		if (r == null || !r.isDirty())
        {
            AbstractRight2 rightCP = new EffectiveLimit(limit,
                                                                    descriptionID,
                                                                    category,
                                                                    collection,
                                                                    m_pluginMgr,
                                                                    m_loadListener);
    		super.importValue(rightCP);          
        }
	}
    
    /**
     * @see AbstractSecuritySet#getKnownRights(ISecUpdateEvent)
     */
    protected Map<Integer, IRightID> getKnownRights(ISecUpdateEvent event) throws SDKException {
        IPluginBasedRightIDs rights = event.getKnownRightsByPlugin();
        if(rights != null)
        {
            // getUniqueLimits is called through the concrete PluginBasedRightIDs type, so the
            // event must hand back that class or the cast fails. Both getKnownRights and
            // getKnownRightsByPlugin return null when the event has no plugin-based IDs.
            return ((PluginBasedRightIDs)rights).getUniqueLimits();
        }
        return null;
    }

    /**
     * @see AbstractSecuritySet#getKnownRightsByPlugin(ISecUpdateEvent)
     */
    protected Map getKnownRightsByPlugin(ISecUpdateEvent event) throws SDKException {
        IPluginBasedRightIDs rights = event.getKnownRightsByPlugin();
        if(rights != null)
        {
            return rights.getPluginLimits();
    	}
        return null;
    }

    private final static ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.EffectiveLimits");
}
