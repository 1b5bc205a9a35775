package com.torvevia.sdk.plugin.desktop.publication;

/**
 * Per-mode capabilities a publishable plugin reports, obtained from
 * IPublishablePluginOptions.getBurstingModeOptions.
 */
public interface IPluginBurstingModeOptions {
	
	/*
	 * Returns wheter or not the specified bursting mode is supported by the plugin
	 */
	boolean isSupported();
	
	/*
	 * Returns whether the specified mode allows dynamic recipients
	 */
	boolean isDynamicRecipientAllowed();
	
	/*
	 * Returns the plugin specified batch limit for the specified bursting mode
	 * Returns 0 if no limit
	 */
	int getScopeBatchSizeLimit();

}
