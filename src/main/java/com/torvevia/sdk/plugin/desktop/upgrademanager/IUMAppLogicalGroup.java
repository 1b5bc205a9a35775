package com.torvevia.sdk.plugin.desktop.upgrademanager;

/**
 * Application Logical Group to set the Dependency Rules for each Plugin.<br>
 */
public interface IUMAppLogicalGroup {
	/**
	 * The id identifies the group within IUMAppLogicalGroups, where get(int) looks it up.
	 */
	int getID();

	// Add other getter method when needed
}
