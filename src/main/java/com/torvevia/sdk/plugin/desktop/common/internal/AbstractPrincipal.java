/*
 * Builds and caches views over this principal's properties: profile values backed by the
 * profile-values bag together with a set of profile relatives, and alert subscriptions backed by
 * the subscribed-events property. Each getter builds its view on the first call and returns that
 * same instance on every later call. getProfileValues depends on getProfiles, so asking for
 * profile values also creates the profile relatives set.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertSubscriptions;
import com.torvevia.sdk.plugin.desktop.common.ISystemPrincipal;
import com.torvevia.sdk.plugin.desktop.profile.IProfileValues;
import com.torvevia.sdk.plugin.desktop.profile.internal.ProfileValues;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashSet;
import java.util.Set;

public class AbstractPrincipal extends AbstractInfoObject implements ISystemPrincipal {
	protected AbstractPrincipal(){}
	
	private IProfileValues m_values;
	private Set m_profiles;
	private AlertSubscriptions m_subscribedEvents;
	/**
	 * Starts empty and is returned as-is by getObjectRelatives, so every caller shares this one
	 * set and can change it.
	 */
	private Set m_objectRelatives = new HashSet();
	
	// Implement ISystemPrincipal
	@Override
	public IProfileValues getProfileValues() throws SDKException {
		if ( m_values == null ) {
			PropertyBag valueBag = ((PropertyBag) properties()).getPropertyBag( PropertyIDs.SI_PROFILE_VALUES );
			// Adding the array when it is absent gives a principal that has no profile values yet
			// a writable, empty view rather than a null bag.
			if ( valueBag == null ) {
				// create the profile values array when it is missing
				valueBag = ((PropertyBag) properties()).addArray( PropertyIDs.SI_PROFILE_VALUES ).getPropertyBag();
			}
			m_values = new ProfileValues( valueBag, getProfiles() );
		}
		return m_values;
	}
	
	/**
	 * Profile relatives are read from the principal-profiles property. The false flag and isNew()
	 * are passed to ObjectRelatives.initialize, and the set is built only once.
	 */
	private Set getProfiles() throws SDKException {
		if ( m_profiles == null ) {
			m_profiles = new ObjectRelatives();
			((ObjectRelatives)m_profiles).initialize( 
				PropertyIDs.SI_PRINCIPAL_PROFILES, properties(), 
				false, isNew() );
		}
		return m_profiles;
	}
	
	@Override
	public IAlertSubscriptions getAlertSubscriptions() throws SDKException {
		if (m_subscribedEvents == null) {
			m_subscribedEvents = new AlertSubscriptions();
			// The subscriptions view is tied to this object through the subscribed-events property
			// ID and its name string.
			m_subscribedEvents.initialize(PropertyIDs.SI_SUBSCRIBED_EVENTS, "SUBSCRIBED_EVENTS", this);
		}
		return m_subscribedEvents;
	}
	
	@Override
	public Set getObjectRelatives()
	{
		return m_objectRelatives;
	}
}
