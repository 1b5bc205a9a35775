package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPluginBurstingModeOptions;
import com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.IInfoStoreSecurity;
import com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PublishablePluginOptions implements IPublishablePluginOptions
{
	/**
	 * Returns a IPublishablePluginOptions based on a CMS connection and a plugin kind. 
	 * 
	 * @param ss CMS Connection
	 * @param pluginName the plugin kind
	 * @return the publication options for the plugin
	 * @throws SDKException
	 */
	public static IPublishablePluginOptions getPublishablePluginOptions(ISecuritySession ss, String pluginName) throws SDKException
	{
		// Without a session there is no CMS name to key the cache, so an empty options object is
		// returned uncached.
		if (ss != null) {
			String cmsName = ss.getAPSName();
			// The cache key pairs CMS name and plugin kind, so the same kind on two CMSs is cached
			// separately.
			String keyName = cmsName + "_" + pluginName;
			// Lookup, query and insert all run under the map's lock, so one thread's InfoStore
			// query cannot race another's insert for the same key.
			synchronized (m_pluginToOptionMap) {
				if (m_pluginToOptionMap.containsKey(keyName)) {
					return (IPublishablePluginOptions) m_pluginToOptionMap.get(keyName);
				}
				IInfoStore infoStore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA("", ss);
				return getPublishablePluginOptions(keyName, infoStore, pluginName);
			}
		}
		return new PublishablePluginOptions(pluginName, null);
	}

	/**
	 * Returns a IPublishablePluginOptions based on a CMS connection and a plugin kind. 
	 * 
	 * @param infoStore InfoStore Connection
	 * @param pluginName the plugin kind
	 * @return the publication options for the plugin
	 * @throws SDKException
	 */
	public static IPublishablePluginOptions getPublishablePluginOptions(IInfoStore infoStore, String pluginName) throws SDKException 
	{
		// A null InfoStore gives default options that are never cached.
		if (infoStore != null) {
			ISecuritySession ss = ((IInfoStoreSecurity)infoStore).getSecuritySession();
			String cmsName = ss.getAPSName();
			String keyName = cmsName + "_" + pluginName;
			synchronized (m_pluginToOptionMap) {
				if (m_pluginToOptionMap.containsKey(keyName)) {
					return (IPublishablePluginOptions) m_pluginToOptionMap.get(keyName);
				}
				return getPublishablePluginOptions(keyName, infoStore, pluginName);
			}
		}
		return new PublishablePluginOptions(pluginName, infoStore);
	}

	/**
	 * Returns a List of publishable plugins given a CMS connection. 
	 * 
	 * @param ss CMS Connection
	 * @return the List of plugins that are schedulable in a publication
	 * @throws SDKException
	 */
	public static List getPublishablePlugins(ISecuritySession ss) throws SDKException
	{
		// A new empty list is returned on each call without a session, and nothing is cached.
		if (ss != null) {
			String cmsName = ss.getAPSName();
			ArrayList plugins = new ArrayList();
			synchronized (m_cmsToPluginMap) {
				if (m_cmsToPluginMap.containsKey(cmsName)) {
					// The cached list itself is returned, so a caller that changes it changes what
					// later callers see for that CMS.
					return (List) m_cmsToPluginMap.get(cmsName);
				}
				IInfoStore infoStore = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA("", ss);
				// If no InfoStore can be made, an empty list is returned and nothing is cached, so
				// a later call tries again.
				if (infoStore != null) {
					plugins = queryForPlugins(infoStore);
					m_cmsToPluginMap.put(cmsName, plugins);
				}
				return plugins;
			}
		}
		return new ArrayList();
	}

	/**
	 * Returns a List of publishable plugins given a CMS connection. 
	 * 
	 * @param infoStore InfoStore Connection
	 * @return the List of plugins that are schedulable in a publication
	 * @throws SDKException
	 */
	public static List getPublishablePlugins(IInfoStore infoStore) throws SDKException 
	{
		ArrayList plugins = new ArrayList();
		if (infoStore != null) {
			ISecuritySession ss = ((IInfoStoreSecurity)infoStore).getSecuritySession();
			String cmsName = ss.getAPSName();
			synchronized (m_cmsToPluginMap) {
				if (m_cmsToPluginMap.containsKey(cmsName)) {
					return (List) m_cmsToPluginMap.get(cmsName);
				}
				plugins = queryForPlugins(infoStore);
				m_cmsToPluginMap.put(cmsName, plugins);
				return plugins;
			}
		}
		return plugins;
	}

	/**
	 * Initializes the PublishablePluginOptions.
	 * 
	 * @param kind Plugin type
	 * @param infoStore InfoStore Connection
	 * @throws SDKException
	 */
	public PublishablePluginOptions(String kind, IInfoStore infoStore) throws SDKException
	{
		// Default options come from an empty bag, so a kind with no matching system object still
		// yields a usable object.
		m_publishingOptions = new PluginOptions(new PropertyBag());
		if (infoStore != null) {
			// quotes in the kind are doubled so it stays inside the string literal
			String query = "SELECT SI_PUBLICATION_FEATURES FROM CI_SYSTEMOBJECTS WHERE SI_PLUGIN_KIND='" + (kind == null ? null : kind.replace("'", "''")) + "'";
			IInfoObjects objs = infoStore.query(query);
			// Only the first matching system object is read; any others for the same kind are
			// ignored.
			if (objs.size() > 0) {
				IInfoObject obj = (IInfoObject) objs.get(0);
				PropertyBag pubFeatures = ((PropertyBag)(obj.properties())).getPropertyBag(PropertyIDs.SI_PUBLICATION_FEATURES);
				// A plugin that has a system object but no SI_PUBLICATION_FEATURES bag does not
				// support publishing, so construction fails.
				if (pubFeatures == null) {
					throw new SDKException.PublishingNotSupported(kind);
				}
				PluginOptions options = new PluginOptions(pubFeatures.getPropertyBag(PropertyIDs.SI_OPTIONS));
				if (options != null) {
					m_publishingOptions = options;
				}
			}
		}
	}
	
	/**
	 * Callers must hold the m_pluginToOptionMap lock; this helper reads and writes the map without
	 * locking it.
	 */
	private static IPublishablePluginOptions getPublishablePluginOptions(String keyName, IInfoStore infoStore, String pluginName) throws SDKException
	{
		IPublishablePluginOptions options = (IPublishablePluginOptions) m_pluginToOptionMap.get(keyName);
		if (options != null) {
			return options;
		}
		options = new PublishablePluginOptions(pluginName, infoStore);
		// Options built without an InfoStore are defaults and are not cached, so a later call with
		// a connection still queries the CMS.
		if (infoStore != null) {
			m_pluginToOptionMap.put(keyName, options);
		}
		return options;
	}
	
	/**
	 * Returns the kind of every system object flagged as schedulable in publications; if none
	 * match, the list is empty.
	 */
	private static ArrayList queryForPlugins(IInfoStore infoStore) throws SDKException
	{
		ArrayList plugins = new ArrayList();
		if (infoStore != null) {
			String query = "SELECT SI_KIND FROM CI_SYSTEMOBJECTS WHERE SI_PLUGIN_OBJECTS_CAN_BE_SCHEDULED_IN_PUBLICATIONS='1'";
			IInfoObjects objs = infoStore.query(query);
			for (int i = 0; i < objs.size(); i++) {
				IInfoObject plugin = (IInfoObject) objs.get(i);
				String kind = plugin.getKind();
				plugins.add(kind);
			}
		}
		return plugins;
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isPDFMergeEnabled()
	 */
	public boolean isPDFMergeEnabled()
	{
		return m_publishingOptions.isPDFMergeEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isMHTMLMergeEnabled()
	 */
	public boolean isMHTMLMergeEnabled()
	{
		return m_publishingOptions.isMHTMLMergeEnabled();	
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isProfileResolutionEnabled()
	 */
	public boolean isProfileResolutionEnabled()
	{
		return m_publishingOptions.isProfileResolutionEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isPersonalizationEnabled()
	 */
	public boolean isPersonalizationEnabled()
	{
		return m_publishingOptions.isPersonalizationEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isLocaleDeliveryRuleEnabled()
	 */
	public boolean isLocaleDeliveryRuleEnabled()
	{
		return m_publishingOptions.isLocaleDeliveryRuleEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isDocumentDeliveryRuleEnabled()
	 */
	public boolean isDocumentDeliveryRuleEnabled()
	{
		return m_publishingOptions.isDocumentDeliveryRuleEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#isGlobalDeliveryRuleEnabled()
	 */
	public boolean isGlobalDeliveryRuleEnabled()
	{
		return m_publishingOptions.isGlobalDeliveryRuleEnabled();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#getBurstingModeOptions(long)
	 */
	public IPluginBurstingModeOptions getBurstingModeOptions(long bustingMode)
	{
		return m_publishingOptions.getBurstingModeOptions(bustingMode);
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#getFormatDefinitionClass()
	 */
	public String getFormatDefinitionClass()
	{
		return m_publishingOptions.getFormatDefinitionClass();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions#getLocalizedFormatName(java.lang.String, java.util.Locale)
	 */
	public String getLocalizedFormatName(String formatName, Locale locale)
	{
		return m_publishingOptions.getLocalizedFormatName(formatName, locale);
	}


	/**
	 * Both caches live for the life of the class and are never cleared, so plugin changes on a CMS
	 * are not seen until restart.
	 */
	private static HashMap m_pluginToOptionMap = new HashMap();
	private static HashMap m_cmsToPluginMap = new HashMap();
	private PluginOptions m_publishingOptions;
}
