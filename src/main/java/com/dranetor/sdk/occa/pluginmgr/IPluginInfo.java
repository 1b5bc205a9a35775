package com.dranetor.sdk.occa.pluginmgr;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

/**
 * Interface for accessing registered plugin information.
 * <p><br>
 *
 */
public interface IPluginInfo{


	/**
	 * Gets the plugin category to which the plugin belongs
	 * @return  String  Plugin category.
	 *             "desktop" - Plugin belongs to the desktop category.
	 *             "admin" - Plugin belongs to the administration category.
	 *             "auth" - Plugin belongs to the authentication category.
	 *             "dest" - Plugin belongs to the destination category.
	 *             "unknown" - Plugin does not belong to any category.
	 *
	 * @see IPluginMgr.Category
 	 */
    public String getCategory();


	/**
	 * Gets the plugin's descriptive name in default locale.
	 * If localized string is not found, falls back to the
	 * factory's localized name. If that is null, then
	 * falls back to plugin's kind id.
	 * @return String Plugin's descriptive name in default locale.
	 */
	public String getName();

	/**
	 * Gets the plugin's descriptive name in requested locale.
	 * If localized string is not found, falls back to the
	 * factory's localized name. If that is null, then
	 * falls back to plugin's kind id.
	 * @param locale  Locale
	 * @return String Plugin's descriptive name in desired locale.
	 */
	public String getName(Locale locale);


  /**
   * Gets the plugin's description in default locale.
   * If localized string is not found, falls back to the
   * factory's localized description. If that is null, then
   * an empty string is returned.
   * @return String Plugin's description in default locale.
   */
  public String getDescription();

  /**
   * Gets the plugin's description in requested locale.
   * If localized string is not found, falls back to the
   * factory's localized description. If that is null, then
   * an empty string is returned.
   * @param locale  Locale
   * @return String Plugin's description in desired locale.
   */
  public String getDescription(Locale locale);

	/**
	 * Gets the plugin factory.
	 * If the factory of the plugin can't be found, this will return null.
	 */
	public IPluginFactory getFactory();

	/**
	 * Gets the plugin's name space from object toc file SI_PROGID property.
	 * @return String The plugin's name.
	 */
	public String getProgID();

	/**
	 * Gets the plugin's Kind name
	 * @return String The plugin's kind name.
	 */
    public String getKind();

	/**
	 * Gets the plugin's version
	 * @return String The plugin's version.
	 */
	public String getVersion();

	/**
	 * Gets the plugin's object type name
	 * @return String The plugin's object type name.
	 */
	public String getObjectTypeName();


	 /**
	 * Gets the index of the property that will be used for the plugin.
	 * For example: if this is "SI_NAME", then any property that has a root folder of SI_NAME,
	 * any localization or any icon will have a property name of SI_NAME_XX
	 * @return String The plugin's property index.
	 */
    public String getPropertyIndex();

	/**
	 * Gets the plugin's type.
	 * @return short  Type of plugin.
	 */
	public short getType();

	/**
	 * Gets descriptor that describes design of the Plugin custom properties
	 * @return  Plugin list of security permissions required to use the Plugin
	 */
	public IPluginSecurityInfo getSecurityInfo();

	/**
	 * Gets the ID of the folder in which the plugin should be listed.
	 * 0 if no root folder is defined.
	 * @return int   The ID of the folder in which the plugin should be listed.
	 *          0 if no root folder is defined.
	 */
	public int getRootFolderID();


	/**
	 * Gets the ID of the folder in which the plugin should be listed.
	 * Empty array if no root folder is defined.
	 * @return int[]   The IDs of the folder in which the plugin should be listed.
	 *          Empty array if no root folder is defined.
	 */
	public int[] getRootFolderIDs();

	/**
	 * Return <code>true</code> if the plugin declares support for scheduling, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSchedulable();

	/**
	 * Return <code>true</code> if the plugin declares support for scheduling within publications, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSchedulableInPublications();
        
        
        /**
         * Returns the default PSS service CUID that is associated with the object 
         * type this plugin is associated with
         * @return The default PSS Service CUID
         */
        public String getDefaultPSSServiceCUID();

	/**
	 * Return <code>true</code> if the plugin declares support for sending only, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSendable();

	/**
	 * Determines whether this plugin manages its own destinations
	 * @return  true if the plugin manages its own destinations.  Otherwise false.
	 */
	public boolean isManagedDestination();

	/**
	 * Gets a picture of the plugin based on the name constant
	 *
	 * @param   pictureName     [In]     Name of the picture to get.
	 * @return  InputStream     Stream of the picture, or null if not found.
	 */
	public InputStream getPicture(String pictureName);

	/**
	 * Gets a plugin's icon from the plugin.
	 * @return InputStream Stream of the picture from the plugin's icon.
	 */
	public InputStream getPicture();


     /**
     * Gets the output file formats from the plugin.
     * Null if no output format supported.
     * @return Collection<String> The output file formats.
     */
	public List<String> getFileExtensions();


	/**
	* Gets whether the object can display recent Documents
	* @return boolean Object can display recent Documents.
	*/
	public boolean isSupportRecentDocs();

	/**
	* Returns information on whether this object supports the SI_PLUGIN_CATEGORYID property
	* @return   true, if the object supports SI_PLUGIN_CATEGORYID. Otherwise false.
	*/
	public boolean isSupportCategoryContent();

	/**
	* Gets whether the object should be viewed from Web applications.
	* @return boolean true, if the object should be viewed from Web applications.  Otherwise, false.
	*/
	public boolean isWebAppContent();

	/**
	* Gets whether the object has type specific rights .
	* @return boolean true, if the object has type specific rights.  Otherwise, false.
	*/
	public boolean hasTypeSpecificRights();

	/**
	 * Gets the Rights collection ID of this plugin
	 *
	 * @return int values of Rights collection.  Values for these can be found in PropertiesIDs.
	 *             SI_COLLECTION_INVALID - invalid
	 *             SI_COLLECTION_APPLICATION - application
	 *             SI_COLLECTION_SYSTEM - system
	 *             SI_COLLECTION_CONTENT - content
	 */
    public int getTypeCollectionID();

	/**
	 * Gets the type collection of this plugin in localized form.
	 * @param  locale Locale
	 * @return String The plugin's type collection in desired locale
	 */
	public String getTypeCollection(Locale locale);

	/**
	 * Returns true is the plugin has a plugin class defined
	 */
	public boolean hasPlugin();

	 /**
	 * Gets string description
	 * @param descID the string id of the report object
	 * @param locale   the locale to use
	 */
	public  String getStringDescription(String descID, Locale locale);


    /**
    * Returns true if this is a translatable object
    * @return   true, if the object is translatable. Otherwise, false.
    */
    public boolean isTranslatable();

         
    /**
     * Returns true if the plugin can be scheduled directly
     * @return true if the plugin can be scheduled directly
     */
    public boolean canSubscribeDirectly();
    
    /**
     * Gets the CUID associated with this plugin
     * @return the CUID associated with this plugin
     */
    public String getCUID();    
}
