package com.dranetor.sdk.occa.pluginmgr;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface for accessing registered plugins of the system.
 *
 */
public interface IPluginMgr {

    /**
     * Obtains a plugin information given its interface.
     * @param iface The plugin interface whose information we need.
     * @return Information of the plugin.
     * @throws SDKException if the plugin isn't valid or its information isn't available.
     */
    IPluginInfo getPluginInfo(Object iface) throws SDKException;


	/**
	 * Gets the plugin interface for a report object
	 * @param   obj        [In]		report object.
	 * @param   reportPlugInID         [In]		requested plugin name.
	 * @return  Object	plugin interface object. User should cast it to the desired interface value.
	 */
    public Object getPluginInterface(Object obj, String reportPlugInID) throws SDKException;

	/**
	 * Obtains a list of all installed plugins of the specified category.
	 * @param category The category of plugins to obtain.
	 * @return Array of IPluginInfo,
	 *         Returns a non-null value even when there are no installed
	 *         plugins of the specified category.
	 * @see IPluginInfo
	 * @see IPluginMgr.Category
	 */
    IPluginInfo[] getPlugins(String category) throws SDKException;


	/**
	 * This function gets all plugins that have webapp content
	 * @return A <code>IPluginInfo[]</code> value with a list of all webapp content. A null value
     *         is returned when there are no webapp content items.
	 */
	IPluginInfo[] getWebAppContentPlugins() throws SDKException;

	/**
	* This function gets all plugins that can manage type specific rights
	*
	* @return A <code>IPluginInfo[]</code> value with a list of all plugins that can manage type specific rights.
	*         A null value is returned when there are no such plugins.
	*/
	IPluginInfo[] getPluginsWithTypeSpecificRights() throws SDKException;


	/**
	* This function gets all plugins that support recent documents
	*
	* @return A <code>IPluginInfo[]</code> value with a list of all plugins that support recent documents.
	*         A null value is returned when there are no such plugins.
	*/
	public IPluginInfo[] getPluginsSupportRecentDocuments() throws SDKException;
        
        
	/**
	* This function gets all plugins that support the given file extensions
	*
	* @return A <code>IPluginInfo[]</code> value list of the plugins that support the given format
	*         A null value is returned when no plugins support this format.
	*/
	public IPluginInfo[] getPluginsByFileExtensions(String formatName) throws SDKException;


	/**
	* Returns all plugins that can be scheduled directly.
	* These may or may not be plugins that support SI_CAN_BE_SCHEDULED.
	*
	* @return A <code>IPluginInfo[]</code> value with the plugins
	*         A null value is returned when no plugins can be schedules directly. 
	*/
	public IPluginInfo[] getPluginsCanSubscribeDirectly() throws SDKException;
        


	/**
	 * List of categories of registered plugins.
	 *
	 */
    public interface Category {
        /** Desktop category. */
        public final String DESKTOP = "desktop";
        /** Administration category. */
        public final String ADMIN = "admin";
        /** Authentication category. */
        public final String AUTH = "auth";
        /** Destination category. */
        public final String DEST = "dest";
    }

    /**
	* List of all supported plugin types
	*
	*/
    public interface Type {
        /** Desktop type. */
        public final String DESKTOP = "desktop";
        /** Administration  type. */
        public final String ADMIN = "admin";
        /** Authentication type. */
        public final String AUTH = "auth";
        /** Destination  type. */
        public final String DEST = "dest";
    }
}
