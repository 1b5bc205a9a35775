/*
 * Read-only view over a rule's property bag, reading its id and phase by PropertyIDs keys;
 * getPropertyBag returns the same bag it was given.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IDMRule;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DMRule implements IDMRule
{
	DMRule( PropertyBag bag ) 
	{ 
		m_bag = bag;
	}


	public int getID() 
	{ 
		return m_bag.getInt( PropertyIDs.SI_ID );
	}

	public int getPhase() 
	{ 
		return m_bag.getInt( PropertyIDs.SI_PHASE );
	}

	public PropertyBag getPropertyBag() 
	{
		return m_bag;
	}

	PropertyBag m_bag;
}
