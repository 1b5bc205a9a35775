package com.torvevia.sdk.plugin.desktop.common;

/**
 * Per-server-group setting of an alert notification template, keyed by server group ID; the choice
 * is a plain int whose meaning is set by the template.
 */
public interface IServerGroupChoice {
	/**
	 * Get the ID of the server group
	 * 
	 * @return	server group ID
	 * @see IAlertNotificationTemplate#getServerGroupChoices()
	 */
	int getServerGroupID();

	/**
	 * Get the number that indicates how the alert notification
	 * template must be configured in relation to the server group.
	 * 
	 * @return	server group choice
	 * @see IAlertNotificationTemplate#getServerGroupChoices()
	 */
	int getServerGroupChoice();

	/**
	 * Set the server group choice.
	 * 
	 * @param newServerGroupChoice	server group choice
	 * @see IAlertNotificationTemplate#getServerGroupChoices()
	 */
	void setServerGroupChoice(int newServerGroupChoice);
}
