/*
 * Holds the plugin rights and limits, their meta counterparts and the system rights. On first
 * request it derives two cached views from them: per-plugin sets built by PluginRightsMap, and
 * ID-keyed maps built by makeUniqueIDs. Rights and limits are handled the same way, except that
 * both use the one system-rights array. The cached fields are never reset, so setSystemRights must
 * be called before getPluginRights, getPluginLimits, getUniqueRights or getUniqueLimits first
 * runs, or the system rights will be missing from that view.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the rights and limits defined by plugins, together with the meta
 * rights/limits and the system rights.  Plugin rights and limits are kept in
 * maps keyed by plugin.
 */
public class PluginBasedRightIDs implements IPluginBasedRightIDs
{
    /**
     * May be null; both view builders treat a null meta array as empty.
     */
    IRightID [] m_metaPluginRights;
    IRightID [] m_metaPluginLimits;
    /**
     * Maps a plugin key to an IRightID[]; every reader here casts the values to that array type.
     */
    Map m_pluginRights;
    Map m_pluginLimits;
    /**
     * Set only by setSystemRights or the copy constructor, and null means none. It serves as the
     * system list for both rights and limits.
     */
    IRightID [] m_systemRights;
    /**
     * Lazily built caches that stay null until getPluginRights or getPluginLimits first runs.
     */
    Map m_rights;
    Map m_limits;


    /**
     * Lazily built ID-keyed caches from makeUniqueIDs; once built, they ignore later
     * setSystemRights calls.
     */
    Map < Integer, IRightID > m_uniqueRights;
    Map < Integer, IRightID > m_uniqueLimits;

    public PluginBasedRightIDs ( IRightID [] metaPluginRights, IRightID [] metaPluginLimits, HashMap pluginRights, HashMap pluginLimits)
    {
        m_metaPluginRights = metaPluginRights;
	    m_metaPluginLimits = metaPluginLimits;

	    // Wraps the caller's maps without copying them, so changes the caller later makes to those
	    // maps show through. The meta arrays are also kept by reference.
	    m_pluginRights = Collections.unmodifiableMap( pluginRights );
        m_pluginLimits = Collections.unmodifiableMap( pluginLimits );
    }

    /**
     * Creates a copy of the given PluginBasedRightIDs.
     */
    public PluginBasedRightIDs( IPluginBasedRightIDs src )
    {
        // Arrays are copied shallowly, giving new arrays that hold the same IRightID elements; a
        // null meta array stays null.
        m_metaPluginRights = src.getMetaPluginRights() == null ? null : copyRightIDs( src.getMetaPluginRights() );
        m_metaPluginLimits = src.getMetaPluginLimits() == null ? null : copyRightIDs( src.getMetaPluginLimits() );

        // The source maps must be non-null and each value a non-null IRightID[], or this loop
        // throws.
        Map pluginRights = src.getPluginCustomRights();
        Map newPluginRights =  new HashMap(pluginRights.size());
        for (Iterator iter = pluginRights.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            IRightID[] valueCopy = copyRightIDs((IRightID[])entry.getValue());
            newPluginRights.put(key, valueCopy);
        }

        Map pluginLimits = src.getPluginCustomLimits();
        Map newpluginLimits =  new HashMap (pluginLimits.size());
        for (Iterator iter = pluginLimits.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            IRightID[] valueCopy = copyRightIDs((IRightID[])entry.getValue());
            newpluginLimits.put(key, valueCopy);
        }
        m_pluginRights = Collections.unmodifiableMap( newPluginRights );
        m_pluginLimits = Collections.unmodifiableMap( newpluginLimits );

        // The interface gives no access to system rights, so they are copied only from a concrete
        // PluginBasedRightIDs and stay null otherwise. The caches are not copied and rebuild on
        // demand.
        if( src instanceof PluginBasedRightIDs && ((PluginBasedRightIDs) src).m_systemRights != null)
        {
            m_systemRights = new IRightID[((PluginBasedRightIDs) src).m_systemRights.length];
            System.arraycopy(((PluginBasedRightIDs) src).m_systemRights,0,m_systemRights,0,((PluginBasedRightIDs) src).m_systemRights.length);
        }

    }

    private IRightID[] copyRightIDs ( IRightID [] rightIDs )
    {
        // The copy is typed RightID[], so every element must be a RightID or arraycopy throws
        // ArrayStoreException.
        IRightID [] rightIDsCopy = new RightID[rightIDs.length];
        System.arraycopy(rightIDs,0,rightIDsCopy,0,rightIDs.length);
        return rightIDsCopy;
    }


    /**
     * @return array of meta rights
     */
    @Override
    public IRightID[] getMetaPluginRights()
    {
        return m_metaPluginRights;
    }

    /**
     * @return array of meta limits
     */
    @Override
    public IRightID[] getMetaPluginLimits()
    {
        return m_metaPluginLimits;
    }

    /**
     * @return map of plugin-based rights, keyed by plugin name
     */
    @Override
    public Map getPluginCustomRights()
    {
        return m_pluginRights;
    }

    /**
     * @return map of plugin-based limits, keyed by plugin name
     */
    @Override
    public Map getPluginCustomLimits()
    {
        return m_pluginLimits;
    }


    /**
     * @return map, keyed by plugin name, of sets of rights
     */
    @Override
    public Map getPluginRights()
    {
        // Built once from the state at the first call. Null meta or system arrays become empty
        // lists because PluginRightsMap reads both.
        if ( m_rights == null )
        {
            List metaRights = m_metaPluginRights == null ? new ArrayList() :
                Arrays.asList( m_metaPluginRights );
            List systemRights = m_systemRights == null ? new ArrayList() :
                Arrays.asList( m_systemRights );
            m_rights = Collections.unmodifiableMap(new PluginRightsMap ( metaRights, systemRights, m_pluginRights ));
        }
        return m_rights;
    }

    /**
     * @return map, keyed by plugin name, of sets of limits
     */
    @Override
    public Map getPluginLimits()
    {
        if ( m_limits == null )
        {
            List metaRights = m_metaPluginLimits == null ? new ArrayList() :
                Arrays.asList( m_metaPluginLimits );
            // Limits are combined with the same system-rights array as the rights.
            List systemRights = m_systemRights == null ? new ArrayList() :
                Arrays.asList( m_systemRights );
            m_limits = Collections.unmodifiableMap(new PluginRightsMap ( metaRights, systemRights, m_pluginLimits ));
        }
        return m_limits;
    }



    /**
     *
     * @return a map, keyed by right ID, of rights.
     */
    public Map < Integer, IRightID > getUniqueRights()
     {
         if( m_uniqueRights == null )
         {
            Map < Integer, IRightID > uniqueIDs = makeUniqueIDs ( m_metaPluginRights, m_systemRights, m_pluginRights );
             m_uniqueRights = Collections.unmodifiableMap( uniqueIDs );
         }
         return m_uniqueRights;
     }

    /**
     *
     * @return a map, keyed by limit ID, of limits.
     */
    public Map < Integer, IRightID > getUniqueLimits()
    {
         if( m_uniqueLimits == null )
         {
            Map < Integer, IRightID > uniqueIDs = makeUniqueIDs ( m_metaPluginLimits, m_systemRights, m_pluginLimits );
             m_uniqueLimits = Collections.unmodifiableMap( uniqueIDs );
         }
         return m_uniqueLimits;
     }

    /**
     * On equal IDs the later write wins, so the order of the writes sets precedence. With one
     * plugin or none, plugin entries go in first, meta rights only fill missing IDs, and system
     * rights are unused. With two or more plugins, meta rights overwrite plugin entries, and
     * system rights then overwrite existing IDs but add none.
     */
    private Map<Integer, IRightID> makeUniqueIDs(IRightID[] metaArray, IRightID[] systemArray, Map pluginMap)
    {
        Map < Integer, IRightID > uniqueIDs = new HashMap< Integer, IRightID>();
         boolean isContainer = pluginMap != null && pluginMap.size() > 1;

        if( pluginMap != null )
        {
            // When plugins share an ID, the entry from whichever array the map iterates last is
            // kept.
            for ( Iterator iter = pluginMap.values().iterator (); iter.hasNext (); )
            {
                IRightID [] rightIDs = (IRightID[]) iter.next ();
                if( rightIDs != null )
                {
                    for ( int i = 0; i < rightIDs.length; i++ )
                    {
                        IRightID rightID = rightIDs[i];
                        uniqueIDs.put ( rightID.getID (), rightID );
                    }
                }
            }
        }

       if ( metaArray != null )
        {
            for( int i = 0; i < metaArray.length; i++ )
            {
                IRightID rightID = metaArray[i];
                // Example: if plugins A and B are both present and meta holds ID 5, which A also
                // defines, the meta entry replaces A's. With only A present, A's entry is kept.
                if ( isContainer || !uniqueIDs.containsKey ( rightID.getID () ) )
                    uniqueIDs.put ( rightID.getID (), rightID );
            }
        }

        // for more than one plugin, system definitions replace the entries already collected
        if ( isContainer && systemArray != null )
        {
            // Example: with two plugins, a system right with ID 5 replaces the collected ID 5,
            // while a system right with ID 9 that was never collected is skipped.
            for ( int i = 0; i < systemArray.length; i++ )
            {
                IRightID rightID = systemArray[i];
                Integer key = rightID.getID();
                if ( uniqueIDs.containsKey( key ) )
                    uniqueIDs.put ( key, rightID );

            }
        }
        return uniqueIDs;
    }


    /**
     * Stores the array by reference; views the getters have already cached do not change.
     */
    public void setSystemRights ( IRightID[] rights )
    {
        m_systemRights = rights;
    }

}
