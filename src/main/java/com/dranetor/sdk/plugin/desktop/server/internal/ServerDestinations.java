/*
 * Builds a map of ServerDestination objects keyed by destination name, one for each requested
 * configuration property. Each is paired with the actual property of the same name when an actual
 * set is supplied. Lookups and iteration read that map directly.
 */
package com.dranetor.sdk.plugin.desktop.server.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.dranetor.sdk.plugin.desktop.server.IServerDestination;
import com.dranetor.sdk.plugin.desktop.server.IServerDestinations;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ServerDestinations implements IServerDestinations
{
	private Map m_destinations = null;
	public ServerDestinations(IConfigProperties config,
			                  IActualConfigProperties configActual)
	{
		m_destinations = new HashMap();
		
		Iterator iter = config.iterator();
		while(iter.hasNext())
		{
			IConfigProperty prop = (IConfigProperty)iter.next();
			String destName = prop.getName();
		
			IActualConfigProperty actualProp = null;
			// With no actual set, every destination gets a null actual property and reports a
			// disabled actual status.
			if (configActual != null)
				actualProp = configActual.getProp(destName);
			// The property name is also passed as the type, so prepareOptions dispatches on it. A
			// repeated name replaces the earlier entry.
			m_destinations.put(destName, new ServerDestination(prop, actualProp, destName));
		}
	}

	public Set getDestinationProgIDs(){
		return m_destinations.keySet();
	}

	public IServerDestination getServerDestination(String progID) {
		return (ServerDestination)m_destinations.get(progID);
	}
	
	public Iterator iterator() {
		return m_destinations.values().iterator();
	}

}
