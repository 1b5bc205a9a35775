/*
 * Gives an info object read access to the restricted rights held in its property bag.
 * getRestrictedRights builds the list on its first call and caches it in a field, so later calls
 * return the same instance. If the bag has no restrictions sub-bag, a nested read-only list with
 * no entries is used. Otherwise a plugin manager is made from the session, when there is one, and
 * passed with the sub-bag to RestrictedRights, which wraps each entry and indexes it for
 * descriptor lookup.
 */
package com.torvevia.sdk.plugin.desktop.licenserestriction.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.licenserestriction.ILicenseRestriction;
import com.torvevia.sdk.plugin.desktop.licenserestriction.IRestrictedRight;
import com.torvevia.sdk.plugin.desktop.licenserestriction.IRestrictedRights;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class LicenseRestriction extends AbstractInfoObject implements ILicenseRestriction
{
	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.admin.licenserestriction.internal.LicenseRestriction");
    // IRestrictedRights cached when first accessed
    IRestrictedRights                 m_restrictedRights     = null;


    public LicenseRestriction()
    {
        super();
    }

    @Override
    public IRestrictedRights getRestrictedRights()
    {
        // Only the first call reads the bag; once the field is set, the cached list is returned
        // unchanged.
        if (m_restrictedRights == null)
        {
            // get the object's property bag
            PropertyBag generalBag = (PropertyBag) properties();

            // get the sub bag with all restricted rights.
            PropertyBag roleRightsBag = generalBag.getPropertyBag(PropertyIDs.SI_LICENSE_RESTRICTIONS);

            // A missing sub-bag gives an empty list rather than null, keeping the non-null result
            // the interface promises.
            if (roleRightsBag == null)
            {
                // if none exist then create an empty set of restricted rights
                m_restrictedRights = new EmptyRestrictedRights();
            }
            else
            {
                // the plugin manager is used to resolve the right kinds; it stays null without a session
                IPluginMgr pm = null;
                // With no session there is no APS name to build the plugin manager from, so pm
                // stays null.
                if (getSession() != null)
                {
                    try
                    {
                        pm = (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA(getSession().getAPSName(), getSession());
                    }
                    catch (SDKException sdke)
                    {
                    	// The failure is only logged, so the list is still built, with a null
                    	// plugin manager.
                    	if (LOG.isErrorEnabled())
                    	{
                    		LOG.error("LicenseRestriction.getRestrictedRights - error creating the plugin manager", sdke);
                    	}
                    }
                }
                // RestrictedRights wraps each sub-bag entry as a RestrictedRight and maps it by
                // id, kind, owner flag and applicable kind.
                m_restrictedRights = new RestrictedRights(pm, roleRightsBag);
            }
        }
        return m_restrictedRights;
    }

    /**
     * Read-only restricted rights list without any entries.
     */
    private static class EmptyRestrictedRights extends AbstractList<IRestrictedRight> implements IRestrictedRights
    {
        /**
         * There are no rights, so every descriptor lookup misses and returns null.
         */
        public IRestrictedRight getRestrictedRight(RightDescriptor rightDesc) throws SDKException
        {
            return null;
        }

        /**
         * Keyed access and every mutator defined here throw UnsupportedOperationException, keeping
         * the list read-only.
         */
        public IRestrictedRight get(Object key)
        {
            throw new UnsupportedOperationException();
        }

        public void clear()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Returns null for any index, matching the interface's null for a missing position, rather
         * than throwing.
         */
        public IRestrictedRight get(int index)
        {
            return null;
        }

        public boolean isEmpty()
        {
            return true;
        }

        public Iterator<IRestrictedRight> iterator()
        {
            // The iterator is exhausted from the start: hasNext is false and next throws
            // NoSuchElementException.
            return new Iterator<IRestrictedRight>()
            {
                public boolean hasNext()
                {
                    return false;
                }

                public IRestrictedRight next()
                {
                    throw new NoSuchElementException();
                }

                public void remove()
                {
                    throw new UnsupportedOperationException();
                }
            };
        }

        public boolean remove(Object o)
        {
            throw new UnsupportedOperationException();
        }

        public boolean removeAll(Collection<?> c)
        {
            throw new UnsupportedOperationException();
        }

        public boolean retainAll(Collection<?> c)
        {
            throw new UnsupportedOperationException();
        }

        /**
         * Size zero agrees with isEmpty and the empty iterator.
         */
        public int size()
        {
            return 0;
        }
    }
}
