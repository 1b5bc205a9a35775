package com.torvevia.sdk.plugin.desktop.publication;

import java.util.Locale;

/**
 * Capability flags a publishable plugin declares; each getter is a yes/no for one publication
 * feature.
 */
public interface IPublishablePluginOptions {
	
	/**
	 * MHTML Merge support
	 * @return <code>true</code> if publishable plugin supports mhtml merges, <code>false</code> otherwise
	 */
	boolean isMHTMLMergeEnabled();
	
	/**
	 * PDF Merge support
	 * @return <code>true</code> if publishable plugin supports pdf merges, <code>false</code> otherwise
	 */
	boolean isPDFMergeEnabled();
	
	/**
	 * Profile resolution support
	 * @return <code>true</code> if publishable plugin supports profile resolution, <code>false</code> otherwise
	 */
	boolean isProfileResolutionEnabled();
	
	/**
	 * Personalization support
	 * @return <code>true</code> if publishable plugin supports personalization, <code>false</code> otherwise
	 */
	boolean isPersonalizationEnabled();
	
	/**
	 * Global Delivery Rule support
	 * @return <code>true</code> if publishable plugin supports Global Delivery Rule Processing, <code>false</code> otherwise
	 */
	boolean isGlobalDeliveryRuleEnabled();
	
	/**
	 * Document Delivery Rule support
	 * @return <code>true</code> if publishable plugin supports Document Delivery Rule Processing, <code>false</code> otherwise
	 */
	boolean isDocumentDeliveryRuleEnabled();
	
	/**
	 * Locale Rule support
	 * @return <code>true</code> if publishable plugin supports Locale Delivery Rule Processing, <code>false</code> otherwise
	 */
	boolean isLocaleDeliveryRuleEnabled();
	
	/**
	 * Retrieve a bursting mode implementor
	 * @param iIdentifier the bursting mode identifier
	 * @return if the bursting mode is supported, returns a IPluginBurstingModeOptions implementation, null if not supported
	 */
	IPluginBurstingModeOptions getBurstingModeOptions(long iIdentifier);
	
	/**
	 * Retrieves an I18N (localized) String for the specified 8-bits format name
	 * @param sInternalFormatName the 8-bits format name
	 * @param locale the current locale
	 * @return the localized format name
	 */
	String getLocalizedFormatName(String sInternalFormatName, Locale locale);

	/**
	 * Retrieves the class implementing the external destination format(s)
	 * @return class name of the format definition
	 */
	String getFormatDefinitionClass();
}
