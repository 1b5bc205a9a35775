package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.profile.IProfileValues;
import com.dranetor.sdk.exception.SDKException;

/**
 * Encapsulation of a system principal info object
 */
public interface ISystemPrincipal {
	/**
	 * Get profile values for location of all user profile information
	 * 
	 * @return	IProfileValues instance
	 * @throws	SDKException	on server-side error
	 */
	IProfileValues getProfileValues() throws SDKException;

	/**
	 * Get subscribed alert events for this user
	 * 
	 * @return	alert subscriptions instance
	 * @throws	SDKException	on server-side error
	 */
	public IAlertSubscriptions getAlertSubscriptions() throws SDKException;
}
