package com.torvevia.sdk.plugin.desktop.upgrademanager;

/**
 * Access the plugin prompts.
 */
public interface IUMPrompt {

	/**
	 * Getter for the unique prompt name.
	 * 
	 * @return The prompt name.
	 */
	String getName();

	/**
	 * Getter for the prompt value.
	 * 
	 * @return The prompt value.
	 */
	Object getValue();

	/**
	 * Setter for the prompt value.
	 * 
	 * @param newValue The prompt value to be set.
	 */
	void setValue(Object newValue);

	// Add other getter method when needed
}
