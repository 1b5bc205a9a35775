/*
 * Views one server group entry in a PropertyBag. SI_ID gives the group ID, and SI_MACHINECHOICE
 * holds the choice, which setServerGroupChoice writes back into that same bag.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IServerGroupChoice;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ServerGroupChoice
    implements IServerGroupChoice
{

    ServerGroupChoice(final PropertyBag props)
    {
        m_props = props;
    }

    public int getServerGroupID()
    {
        return m_props.getInt(PropertyIDs.SI_ID);
    }

    public int getServerGroupChoice()
    {
        return m_props.getInt(PropertyIDs.SI_MACHINECHOICE);
    }

    public void setServerGroupChoice(final int pref)
    {
        m_props.setProperty(PropertyIDs.SI_MACHINECHOICE, pref);
    }

    private PropertyBag m_props;
}
