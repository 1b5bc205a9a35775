/*
 * Builds a map from each plugin key to the set of rights that plugin can apply, which is its own
 * rights plus the meta rights. An "Any" entry holds the meta rights and every plugin right whose
 * plugin type is 0. When more than one plugin is present, system rights then replace equal entries
 * in the "Any" set.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightID;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PluginRightsMap extends HashMap implements Map
{
    public PluginRightsMap ( List metaRights, List systemRights, Map plugin2CustomRightsMap )
    {
        boolean isContainer = plugin2CustomRightsMap != null && plugin2CustomRightsMap.size() > 1;
        HashSet metaSet = null;

        // metaRights must be non-null in both branches, and systemRights must be too when more
        // than one plugin is present.
        if( isContainer )
            metaSet = new HashSet(metaRights);
        else
            metaSet = new HashSet();



        this.put( "Any", metaSet);

        if( plugin2CustomRightsMap != null )
        {
            for (Iterator iter = plugin2CustomRightsMap.entrySet().iterator(); iter.hasNext();)
            {
                Map.Entry entry = (Map.Entry) iter.next();
                Object progID = entry.getKey();
                IRightID[] values = (IRightID[])entry.getValue();
                HashSet pluginApplicables = new HashSet(Arrays.asList(values)); //this ensures that plugin rights overwrite meta rights of the same ID
                pluginApplicables.addAll ( metaRights );
                this.put ( progID, pluginApplicables );

                for(int i = 0; i < values.length; i++)
                {
                    IRightID rightID = values[i];
                    // plugin type 0 marks a meta plugin right
                    if (rightID.getRightPluginType() == 0 )
                        metaSet.add(rightID);
                }
            }
        }

        // With one plugin, the meta rights are added last, so equal plugin rights already in the
        // set stay, because HashSet.add keeps an existing equal element.
        if( !isContainer )
            metaSet.addAll( metaRights );
        else
        {
            // replace matching entries with the system definitions
            for ( Iterator iter = systemRights.iterator (); iter.hasNext (); )
            {
                IRightID rightID = (IRightID) iter.next ();
                if ( metaSet.contains ( rightID ) )
                {
                   // The remove is needed because add alone would keep the old equal element
                   // instead of the system one.
                   metaSet.remove( rightID );
                   metaSet.add( rightID );
                }
            }
        }

    }
}
