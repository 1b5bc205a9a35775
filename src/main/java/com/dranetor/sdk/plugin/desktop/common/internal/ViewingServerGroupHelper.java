/*
 * Reads and writes two integer settings, a group choice and a group value, on the IProperties
 * object passed to the constructor, so every call acts directly on that shared object and keeps no
 * state of its own. The getters throw the checked PropertyNotFound when the property is absent.
 * The choice setter accepts only 0 through 2 and throws the unchecked OutOfRange otherwise. The
 * group setter writes any int without checking it.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.IViewingServerGroupInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class ViewingServerGroupHelper implements IViewingServerGroupInfo
{
    public int getViewingServerGroupChoice()
        throws SDKException
    {
        Property p = (Property) m_properties.getProperty( PropertyIDs.SI_MACHINECHOICE );
        if ( p != null )
        {
            return p.getInt();
        }
        else
        {
            throw new SDKException.PropertyNotFound( PropertyIDs.SI_MACHINECHOICE );
        }
    }

    public void setViewingServerGroupChoice( final int groupChoice )
    {
        // Range check: 0, 1 and 2 are stored, while -1 or 3 raises OutOfRange and leaves the
        // stored property unchanged.
        if ( groupChoice >= 0 && groupChoice <= 2 )
        {
            m_properties.setProperty( PropertyIDs.SI_MACHINECHOICE, groupChoice );
        }
        else
        {
            throw new SDKRuntimeException.OutOfRange(
                PropertyIDs.SI_MACHINECHOICE,
                groupChoice,
                2,
                0 );
        }

    }

    public int getViewingServerGroup()
        throws SDKException
    {
        Property p = (Property) m_properties.getProperty( PropertyIDs.SI_MACHINE );
        if ( p != null )
        {
            return p.getInt();
        }
        else
        {
            throw new SDKException.PropertyNotFound( PropertyIDs.SI_MACHINE );
        }
    }

    public void setViewingServerGroup( final int machine )
    {
        m_properties.setProperty( PropertyIDs.SI_MACHINE, machine );
    }

    public ViewingServerGroupHelper( IProperties props )
    {
        this.m_properties = props;
    }

    IProperties m_properties;
}
