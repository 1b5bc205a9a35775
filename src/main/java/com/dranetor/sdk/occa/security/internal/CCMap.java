package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.LongHolder;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.sdk.exception.SDKException;

import java.util.HashMap;
import java.util.Map;

/**
 * The global map <code>cms -> ccItem</code>, which stores the mapping of CMS to
 * confidential channel.
 */
public class CCMap
{
    /**
     * A retry limit constant that nothing in this class uses.
     */
    public static final int CC_INSANITY_LOOP = 5;
    public static final int ERR_INVALID_CHANNEL_ID = 10522;
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.CCMap");
    /**
     * A plain HashMap shared across threads; locateCCItem guards it by locking the map, but find,
     * insert and remove do not lock it themselves.
     */
    private static Map<String, CCItem> s_cmsToCCItem = new HashMap<String, CCItem>();

    /**
     * Gets the confidential channel item by CMS.
     * 
     * @param cms the CMS
     * @return the confidential channel item
     */
    public static CCItem find(String cms)
    {
        return s_cmsToCCItem.get(cms);
    }

    public static void insert(String cms, CCItem item)
    {
        s_cmsToCCItem.put(cms, item);
    }

    public static void remove(String cms)
    {
        s_cmsToCCItem.remove(cms);
    }

    /**
     * Returns the shared map itself, which also serves as the lock object in locateCCItem.
     */
    public static Map getInstance()
    {
        return s_cmsToCCItem;
    }

    /**
     * Returns a valid channel for the CMS, building a new one when there is none or the cached one
     * has expired. It throws when logon confidential channels are disabled.
     */
    public static CCItem locateCCItem(String cms) throws SDKException
    {
        if (!ConfidentialChannelService.isEnabled())
        {
            throw new SDKException.ConfidentialChannelMandatory();
        }
        // The key exchange happens while the map lock is held, so callers for any CMS wait while a
        // channel is being built, and a CMS never gets two channels built at once.
        synchronized (getInstance())
        {
            // first, try find existing CCItem from CCMap
            CCItem item = find(cms);
            if ((item == null) || !item.isValid())
            {
            	// do not have the CCItem or it is not valid
                // create a new CCItem instance
                LongHolder ccId = new LongHolder();
                ObjectHolder key = new ObjectHolder();
                ConfidentialChannelService ccService = new ConfidentialChannelService(cms);
                ccService.createConfidentialChannel(ccId, key);
                item = new CCItem(ccId.get(), (byte[]) key.get());
                // The new item replaces an expired one under the same key.
                insert(cms, item);
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("locateCCItem(): new confidential channel for " + cms);
                }
            }
            else
            {
                // CCItem is existing and valid
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("locateCCItem(): re-using existing confidential channel for " + cms);
                }
            }
            return item;
        }
    }
}
