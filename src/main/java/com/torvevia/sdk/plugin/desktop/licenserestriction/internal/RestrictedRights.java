package com.torvevia.sdk.plugin.desktop.licenserestriction.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.licenserestriction.IRestrictedRight;
import com.torvevia.sdk.plugin.desktop.licenserestriction.IRestrictedRights;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * List of restricted rights, with a map from a composite key to each right for lookup by right
 * descriptor.
 */
public class RestrictedRights extends AbstractSDKList<IRestrictedRight> implements IRestrictedRights
{
	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.licenserestriction.internal.RestrictedRights");
    /**
     * Underlying plugin subsystem manager
     */
    IPluginMgr                        m_pluginMgr    = null;

    Map<String, IRestrictedRight> m_map          = null;


    RestrictedRights(IPluginMgr pluginMgr, PropertyBag bag)
    {
        // The map is filled from this list's own iterator, so m_pluginMgr must be set before the
        // loop, since each element is built with it.
        super(bag, true);
        m_pluginMgr = pluginMgr;
        // Sized to the bag with load factor 1.0, so one entry per bag item fits without resizing.
        m_map = new HashMap<String, IRestrictedRight>(m_bag.size(), 1.0f);
        Iterator<IRestrictedRight> it = this.iterator();
        while (it.hasNext())
        {
            IRestrictedRight rr = it.next();
            String key = makeRightDescKey(rr);
            // Two rights with the same key leave only the last one in the map, although both stay
            // in the list.
            m_map.put(key, rr);
        }
    }

    /**
     * Get the restricted right that matches the right descriptor parameter if it exists or return null.
     *
     * @param rightDesc the right description of the object to find.
     *
     * @return the right object exists return it, or null if it doesn't exist
     * @throws SDKException any error that occurs.
     */
   
    public IRestrictedRight getRestrictedRight(RightDescriptor rightDesc) throws SDKException
    {
        // The key has to be built the same way as in the constructor:
        // id/kind/owner/applicableKind, for example "12/CrystalReport/false/Any".
        String key = makeRightDescKey(rightDesc);
        return m_map.get(key);
    }


    /**
     * Returns an iterator over the elements in this collection.
     */
    @Override
    public Iterator<IRestrictedRight> iterator()
    {
        return super.iterator();
    }

    /**
     * Create the collection object from the bag entry at the given index
     */
    @Override
    protected IRestrictedRight createCollectionObject(int index)
    {
        try
        {
            // Each bag entry is cast to IProperties and wrapped in a RestrictedRight.
            return new RestrictedRight(m_pluginMgr,(IProperties) m_bag.get(index));
        }
        catch (SDKException e)
        {
        	if (LOG.isDebugEnabled())
        	{
        		LOG.debug("unable to get create restricted right for LicenseRestriction object", e);
        	}
        }
        // A right that fails to build becomes a null element, and the failure is logged only at
        // debug level.
        return null;
    }

    private String makeRightDescKey( IRestrictedRight r)
    {
        StringBuffer b = new StringBuffer(32);
        b.append(r.getBaseID());
        b.append('/');
        b.append(r.getRightPluginKind());
        b.append('/');
        b.append(r.isOwner());
        b.append('/');
        b.append(r.getApplicableKind());
        return b.toString();
    }
    
    private String makeRightDescKey(RightDescriptor r) throws SDKException 
    {
        StringBuffer b = new StringBuffer(32);
        b.append(r.id);
        b.append('/');
        b.append(r.kind);
        b.append('/');
        b.append(r.isOwner);
        b.append('/');
        String applicableKind;
        // Empty and ANY types both map to "Any"; any other type is resolved to a kind name through
        // the plugin manager.
        if (! SecurityValidator.isEmptyType(r.applicableObjectType) &&
                !SecurityValidator.isANYKind(r.applicableObjectType))
        {
            // resolve the kind name through the plugin manager
            applicableKind = SecurityValidator.getRealKind(m_pluginMgr, r.applicableObjectType);
        }
        else
        {
            applicableKind = "Any";
        }
        b.append(applicableKind);
        return b.toString();
    }

}
