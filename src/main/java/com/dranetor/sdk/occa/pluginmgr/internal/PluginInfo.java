package com.dranetor.sdk.occa.pluginmgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.celib.exception.UnexpectedPropertyValueRuntimeException;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.URLUnpacker;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.IPluginSecurityInfo;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Read-only view of one plugin's property bag. Equality and hash code use only the kind.
 */
public class PluginInfo implements IPluginInfo, IInternalPluginInfo
{
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.pluginmgr.internal.PluginInfo");
    private PropertyBag m_properties = new PropertyBag();
    private IPluginSecurityInfo m_securityInfo;
    private static final PropertyBag EMPTY_BAG = new PropertyBag();
    
    private static final String IDS_INVALID = "invalid";
    private static final String IDS_APPLICATION = "application";
    private static final String IDS_CONTENT = "content";
    private static final String IDS_SYSTEM = "system";
    private static final String IDS_UNKNOWN = "unknown";
    
    private String m_resourceid;

    // Single factory resolver for all the plugins
    private static IPluginFactoryResolver s_pluginFactoryResolver = null;

    // The instance factory resolver
    private IPluginFactoryResolver m_defaultFactoryResolver;

    /**
     * The text is unpacked as a URL-style bag whose nested bags use WireOb3 unpacking.
     */
    public PluginInfo(String pluginProps)
    {
        IBagUnpacker unpacker = new PluginUnpacker();
        unpacker.initialize(pluginProps);
        m_properties.unpack(unpacker);
        m_defaultFactoryResolver = new DefaultPluginFactoryResolver();
    }


    /**
     * Sets the single plugin factory resolver.
     * It will be used to resolve the plugin factory for ALL the plugins.
     * This method should be called before invoking any getPlugin/getPluginFactory methods of the plugin manager.
     * @param factoryResolver The factory resolver.
     */
    public static void setPluginFactoryResolver(IPluginFactoryResolver factoryResolver) {
        // Static and unsynchronized; it affects every PluginInfo, including ones already built.
        s_pluginFactoryResolver = factoryResolver;
    }

    /**
     * Gets the single plugin factory resolver.
     * It will be used to resolve the plugin factory for ALL the plugins.
     * @return IPluginFactoryResolver
     */
    public static IPluginFactoryResolver getPluginFactoryResolver() {
        return s_pluginFactoryResolver;
    }


    /**
     * Gets the plugin category to which the plugin belongs
     * @return  String Plugin category.
     *             "desktop" - Plugin belongs to the desktop category.
     *             "admin" - Plugin belongs to the administration category.
     *             "auth" - Plugin belongs to the authentication category.
     *             "dest" - Plugin belongs to the destination category.
     *             "unknown" - Plugin does not belong to any category.
     *
     * @see IPluginMgr.Category
     */
    public String getCategory()
    {
		// A missing category reads as the bag's default int and maps to "unknown" like any
		// unlisted value.
		int cat = m_properties.getInt(PropertyIDs.SI_PLUGIN_CAT);
		switch(cat){
			case 1:
				return IPluginMgr.Category.DESKTOP;
			case 2:
				return IPluginMgr.Category.ADMIN;
			case 3:
				return IPluginMgr.Category.AUTH;
			case 4:
				return IPluginMgr.Category.DEST;
			}

		return IDS_UNKNOWN;
    }

	// internal only
	int getCategoryInt() {
		return m_properties.getInt(PropertyIDs.SI_PLUGIN_CAT);
	}

    /**
     * Gets the plugin's description in default locale.
     * If localized string is not found, falls back to the
     * factory's localized description. If that is null, then
     * an empty string is returned.
     * @return String Plugin's description in default locale.
     */
    public String getDescription() {
        // A null locale is passed on to the factory and the bag lookup unchanged.
        return getDescription(null);
    }

    /**
     * Gets the plugin's description in requested locale.
     * If localized string is not found, falls back to the
     * factory's localized description. If that is null, then
     * an empty string is returned.
     * @param locale  Locale
     * @return String Plugin's description in desired locale.
     */
    public String getDescription(Locale locale) {

        String localizedDesc = null;
        String defaultDesc = null;

        // The factory is resolved on every call; the resolvers cache it.
        IPluginFactory factory = getPluginFactory();


        if (factory != null) {
            defaultDesc = factory.getLocalizedDescription(locale);
        }

        try {
            PropertyBag pp = m_properties.getPropertyBag(PropertyIDs.SI_ML_DESCRIPTION);
            if (pp!= null) {
                // The factory text is passed as the default, so the bag lookup can already fall
                // back to it.
                localizedDesc = pp.getString(locale,null, defaultDesc);
            }
        } catch (Exception e) { // eat it
        }


        // Covers a missing SI_ML_DESCRIPTION bag and any exception swallowed above.
        if (localizedDesc == null) {
            localizedDesc = defaultDesc;
        }

        if (localizedDesc != null) {
            return  localizedDesc;
        } else {
            // Never null, unlike getName, which falls back to the kind.
            return "";
        }
    }

    /**
     * Gets the plugin factory.
     * If the factory of the plugin can't be found, this will return null.
     */
    public IPluginFactory getFactory() {
       return getPluginFactory();

    }

    /**
     * Gets the plugin's descriptive name in default locale.
     * If localized string is not found, falls back to the
     * factory's localized name. If that is null, then
     * falls back to plugin's kind id.
     * @return String Plugin's descriptive name in default locale.
     */
    public String getName() {
        return getName((Locale)null);
    }

    /**
     * Gets the plugin's descriptive name in requested locale.
     * If localized string is not found, falls back to the
     * factory's localized name. If that is null, then
     * falls back to plugin's kind id.
     * @param locale  Locale
     * @return String Plugin's descriptive name in desired locale.
     */
    public String getName(Locale locale)
    {
        String localizedName = null;
        String defaultName = null;

        IPluginFactory factory = getPluginFactory();
        if (factory != null) {
            defaultName = factory.getLocalizedName(locale);
        }
        try {
            PropertyBag pp = m_properties.getPropertyBag(PropertyIDs.SI_ML_DISPLAY_NAME);
            if (pp!= null) {
                localizedName = pp.getString(locale,null, defaultName);
            }
        } catch (Exception e) { // eat it
        }

        if (localizedName == null) {
            localizedName = defaultName;
        }


        if (localizedName != null) {
            return  localizedName;
        } else {
            // May still be null when the kind property is also absent.
            return getKind();
        }
    }


	/**
	 * Gets the plugin's object type name
	 * @return String The plugin's object type name.
	 */
	public String getObjectTypeName()
	{
		return m_properties.getString(PropertyIDs.SI_PLUGIN_OBJECTTYPENAME);
	}

    /**
     * Gets the plugin progID from object toc file SI_PROGID property.
     * @return String The plugin's name.
     */
    public String getProgID()
    {
		return m_properties.getString(PropertyIDs.SI_PLUGIN_PROGID);
    }

	/**
	* Gets the plugin parent progID from object toc file SI_PARENT_PROG_ID property.
	* @return String The plugin's parent progID.
	*/
	public String getParentProgID()
	{
		return m_properties.getString(PropertyIDs.SI_PLUGIN_PARENT_PROGID);
	}


     /**
     * Gets the index of the property that will be used for the plugin.
     * For example: if this is "SI_NAME", then any property that has a root folder of SI_NAME,
     * any localization or any icon will have a property name of SI_NAME_XX
     * @return String The plugin's property index.
     */
    public String getPropertyIndex()
    {
        return m_properties.getString(PropertyIDs.SI_PLUGIN_PROPINDEX);
    }

    /**
     * Gets the plugin's type.
     * @return short  Type of plugin.
     */
    public short getType()
    {
        // The stored int is cut to 16 bits.
        return (short) m_properties.getInt(PropertyIDs.SI_PLUGIN_TYPE);
    }

	/**
	 * Gets the plugin's Kind name
	 * @return String The plugin's kind name.
	 */
	public String getKind()
	{
		return m_properties.getString(PropertyIDs.SI_PLUGIN_KIND);
	}

	/**
	 * Gets the plugin's parent Kind name
	 * @return String The plugin's parent kind name.
	 */
	public String getParentKind()
	{
		return m_properties.getString(PropertyIDs.SI_PLUGIN_PARENT_KIND);
	}

    /**
     * Gets the plugin's version
     * @return String The plugin's version.
     */
    public String getVersion()
    {
        return m_properties.getString(PropertyIDs.SI_PLUGIN_VERSION);
    }
 
	/**
	 * Gets the Rights collection ID of this plugin
	 *
	 * @return int values of Rights collection.  Values for these can be found in PropertiesIDs.
	 *             SI_COLLECTION_INVALID - invalid
	 *             SI_COLLECTION_APPLICATION - application
	 *             SI_COLLECTION_SYSTEM - system
	 *             SI_COLLECTION_CONTENT - content
	 */
	public int getTypeCollectionID()
	{
		return m_properties.getInt(PropertyIDs.SI_RIGHTS_COLLECTION);
	}

	/**
	 * Gets the type collection of this plugin in localized form.
	 * @param  locale Locale
	 * @return String The plugin's type collection in desired locale
	 */
	public String getTypeCollection(Locale locale)
	{
		int collection = getTypeCollectionID();
		String resID = IDS_UNKNOWN;

		switch(collection)
		{
			// Codes follow the rights collection IDs; 1 and any other value fall through to
			// "unknown".
			case 0: // invalid collection
				resID = IDS_INVALID;
				break;
			case 2: // application collection
				resID = IDS_APPLICATION;
				break;
			case 4: // content collection
				resID = IDS_CONTENT;
				break;
			case 3: // system collection
				resID = IDS_SYSTEM;
				break;
		}
		return PluginMgrResourceBundle.getString(resID, locale);
	}

    /**
     * Shared resolver first, then this instance's default. Synchronized so that m_resourceid is
     * not written by two threads at once.
     */
    private synchronized IPluginFactory getPluginFactory() {
        IPluginFactory factory = null;


        // give a chance to the shared resolver first
        if (s_pluginFactoryResolver != null) {
            // The kind is passed as the resourceType, so it becomes the bundle name prefix in the
            // default resolver.
            factory = s_pluginFactoryResolver.getPluginFactory(getProgID(), getKind());
            if(factory != null) return factory;
        }

        // try with default resolver
        if( factory == null ) {
            factory = m_defaultFactoryResolver.getPluginFactory(getProgID(), getKind());
            if(factory != null) {
                // keep the resource id from the default resolver
                m_resourceid = ((DefaultPluginFactoryResolver)m_defaultFactoryResolver).getResourceID();
                return factory;
            }
        }
        return null;

    }

    /**
     * Gets descriptor that describes design of the Plugin custom properties
     * @return  Plugin list of security permissions required to use the Plugin
     */
    public synchronized  IPluginSecurityInfo getSecurityInfo()
    {
        // Built once and cached. Later changes to the roles, rights or limits bags are not seen.
        if (m_securityInfo == null)
        {
            PropertyBag roles = m_properties.getPropertyBag(PropertyIDs.SI_PLUGIN_ROLES);
            // Absent bags become one shared static empty bag rather than null.
            roles = (roles == null ? EMPTY_BAG : roles);

            PropertyBag rights = m_properties.getPropertyBag(PropertyIDs.SI_PLUGIN_RIGHTS);
            rights = (rights == null ? EMPTY_BAG : rights);

            PropertyBag limits = m_properties.getPropertyBag(PropertyIDs.SI_PLUGIN_LIMITS);
            limits = (limits == null ? EMPTY_BAG : limits);

            boolean isMetaPlugin = false;

            // A plugin listed under folder 30 is treated as a meta plugin.
            int rootFolderIDs[] = getRootFolderIDs();
            for (int i=0; i<rootFolderIDs.length; ++i)
            {
                // 30 is the metadata root folder
                if (30 == rootFolderIDs[i])
                {
                    isMetaPlugin = true;
                    break;
                }
            }

            m_securityInfo = new PluginSecurityInfo(roles, rights, limits, getType(), isMetaPlugin, this);
        }

        return m_securityInfo;
    }

    /**
     * Gets the ID of the folder in which the plugin should be listed.
     * 0 if no root folder is defined.
     * @return int   The ID of the folder in which the plugin should be listed.
     *          0 if no root folder is defined.
     */
    public int getRootFolderID()
    {
        return m_properties.getInt(PropertyIDs.SI_PLUGIN_ROOTFOLDERID);
    }

	/**
	 * Gets the ID of the folder in which the plugin should be listed.
	 * Empty array if no root folder is defined.
     * @return int[]   The IDs of the folder in which the plugin should be listed.
     *          Empty array if no root folder is defined.
     */
   	public int[] getRootFolderIDs()
	{
        // unpack the packed list of root folder IDs into a bag
        String ids = m_properties.getString(PropertyIDs.SI_PLUGIN_ROOTFOLDERIDS);
        // The IDs are stored as a packed URL-style bag string; each entry must parse as an int, or
        // NumberFormatException is thrown.
        IBagUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(ids);
        PropertyBag idBag = new PropertyBag();
        idBag.unpack(unpacker);

        PropertyArrayHelper<String> helper = new PropertyArrayHelper<String>(idBag);
        // The array is sized from the helper count, so an empty or absent list gives a zero-length
        // array.
        int[] ret = new int[helper.size()];
        int i = 0;
        for (String id : helper) {
            ret[i++] = Integer.parseInt(id);
        }
        return ret;
	}

		/**
	 * Gets whether the object should be viewed from Web applications.
	 * @return boolean true, if the object should be viewed from Web applications.  Otherwise, false.
	 */
	public boolean isWebAppContent() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_IS_WEBAPP_CONTENT) != 0);
	}

	/**
	* Returns whether this object can display recent Documents
	* @return boolean 		true, if the object can display recent Documents.  Otherwise, false.
	*/
	public boolean isSupportRecentDocs() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_OBJECTS_SUPPORT_RECENT_DOCS) != 0);
	}

	/**
	 * Return <code>true</code> if the plugin declares support for scheduling, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSchedulable() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_OBJECTS_CAN_BE_SCHEDULED) != 0);
	}

	/**
	 * Return <code>true</code> if the plugin declares support for scheduling within publications, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSchedulableInPublications() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_OBJECTS_CAN_BE_SCHEDULED_IN_PUBLICATIONS) != 0);
	}
        
        public String getDefaultPSSServiceCUID() {
            return m_properties.getString(PropertyIDs.SI_PLUGIN_OBJECTS_DEFAULT_PSS_SERVICE);
        }

	/**
	 * Return <code>true</code> if the plugin declares support for sending only, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean isSendable() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_OBJECTS_CAN_BE_SENT_TO_DEST) != 0);
	}

	/**
	 * Return <code>true</code> if the plugin implementation class is defined, <code>false</code> otherwise.
	 * @return boolean
	 */
	public boolean hasPlugin() {
		return (m_properties.getInt(PropertyIDs.SI_HAS_JAVA_PLUGIN) != 0);
	}

    /**
     * Determines whether this plugin manages its own destinations
     * @return  true if the plugin manages its own destinations.  Otherwise false.
     */
	public boolean isManagedDestination() {
		return (m_properties.getInt(PropertyIDs.SI_MANAGED_DEST) != 0);
	}

	public boolean isUseOnlyOwnRights() {
		return (m_properties.getInt(PropertyIDs.SI_PLUGIN_USEONLYOWNRIGHTS) != 0);
	}

	/**
	* Gets whether the object has type specific rights .
	* @return boolean true, if the object has type specific rights.  Otherwise, false.
	*/
	public boolean hasTypeSpecificRights() {
		// Read as a boolean, unlike the int "!= 0" flags nearby.
		return m_properties.getBoolean(PropertyIDs.SI_PLUGIN_CAN_USE_TYPE_SPECIFIC_RIGHTS);
	}

	/**
	 *   @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return "PluginInfo[m_properties="+m_properties+"]";
	}


	/** Gets a picture from the cms info database based on the property id
	 *
	 *   @param   pid             [In]     Property id of the picture to get.
	 *   @return  InputStream     Stream of the picture from the
	 *                            database, or null if not present.
	 */
	InputStream getPictureFromCMS(int pid)
	{
		// The picture is held as base64 text in the bag; empty or missing text gives null rather
		// than an empty stream.
		String stringValue = m_properties.getString(new Integer(pid));
		InputStream istream = null;
		byte[] decoded;
		if (stringValue != null && stringValue.length() != 0)
		{
			decoded = EncodeUtils.base64DecodeCxlib(stringValue);
			istream = new ByteArrayInputStream(decoded);
		}
		return istream;
	}

    /**
     * Gets a plugin's icon from the plugin.
     *
     * @param pictureName
     * one of the following
     *   SI_PLUGIN_ICON_1
     *   SI_PLUGIN_ICON_1_A
     *   SI_PLUGIN_ICON_2
     *   SI_PLUGIN_ICON_2_A
     *   SI_PLUGIN_ICON_3
     *   SI_PLUGIN_ICON_3_A
     * or a key defined in the plugin's info properties
     * @return InputStream Stream of the picture from the plugin's icon.
     */
    public java.io.InputStream getPicture(String pictureName)
	{
        InputStream result = null;
        IPluginFactory factory;

        // Names are compared without regard to case, and each plain name maps to its "_A"
        // property. A null pictureName throws here.
        if(pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_1") == 0
        || pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_1_A") == 0) {
            result = getPictureFromCMS(PropertyIDs.SI_PLUGIN_ICON_1_A);
        }
        else if(pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_2") == 0
        || pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_2_A") == 0) {
            result = getPictureFromCMS(PropertyIDs.SI_PLUGIN_ICON_2_A);
        }
        else if(pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_3") == 0
        || pictureName.compareToIgnoreCase("SI_PLUGIN_ICON_3_A") == 0) {
            result = getPictureFromCMS(PropertyIDs.SI_PLUGIN_ICON_3_A);
        }
        else
        {
            // look up the picture name in the plugin's info properties
            Properties props = null;
            if(s_pluginFactoryResolver!=null)
                props = s_pluginFactoryResolver.getInfoProperties(getProgID());
            // The default resolver is used only when the shared one gives no properties.
            if(props==null && m_defaultFactoryResolver!=null)
                props = m_defaultFactoryResolver.getInfoProperties(getProgID());
            factory = getPluginFactory();
            // Both the properties and a factory are needed. The mapped name is loaded relative to
            // the factory class, so relative paths resolve against its package.
            if(props!=null && factory!=null) {
                String realPictureName = null;
                realPictureName = props.getProperty(pictureName);
                if (realPictureName != null && realPictureName.length() > 0) {
                	result = factory.getClass().getResourceAsStream(realPictureName);
                }
            }
        }
        return result;
    }

    /**
     * Gets a plugin's icon from the plugin.
     * @return InputStream Stream of the picture from the plugin's icon.
     */
    public java.io.InputStream getPicture()
    {
        return getPictureFromCMS(PropertyIDs.SI_PLUGIN_ICON_1_A);
	}


    /**
     * Gets the output file formats from the plugin.
     * @return Collection<String> The output file formats.
     */
	public List<String> getFileExtensions()
	{
		PropertyBag pb = m_properties.getPropertyBag(PropertyIDs.SI_PLUGIN_FILE_EXTS);
		// Null, not an empty list, when no extensions are declared.
		if(pb == null) return null;
		 // SI_TOTAL is passed to the helper as the bag's count entry.
		 PropertyArrayHelper<String> formats = new PropertyArrayHelper(pb , PropertyIDs.SI_TOTAL);
		 return formats;
	}

	/**
	 * Returns true if the <code>SI_PLUGIN_CATEGORYID</code> is supported
	 */
	public boolean isSupportCategoryContent() {
		return m_properties.getInt(PropertyIDs.SI_PLUGIN_OBJECTS_SUPPORT_CATEGORY) != 0;
	}

	 /**
	 * Gets string description
	 * @param descID the string id of the report object
	 * @param locale   the locale to use
	 */

	public  String getStringDescription(String descID, Locale locale)
	{
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// resolving the factory sets m_resourceid
		getPluginFactory();
		try {
			if(m_resourceid == null || m_resourceid.length() == 0)
				return null;
			// The context class loader is used, which matches the loader under which the resolver
			// cached the factory.
			ResourceBundle bundle = ResourceBundle.getBundle(m_resourceid, locale, Thread.currentThread().getContextClassLoader());
			return bundle.getString(descID);
		} catch (Exception e) {
			if(LOG.isDebugEnabled())
				LOG.debug("PluginInfo getStringDescription couldn't load resource bundle m_resourceid =" + m_resourceid, e);
			// Any lookup failure, including a missing key, returns null; details are logged only
			// at debug level.
			return null;
		}
	}


	public String getLocalizedString(PropertyBag path, Locale locale)
	{
		PropertyBag p = getMLBag(path);
		if (p == null)
		{
			return null;
		}

		return (p.getString(locale));
	}


	/**
	* Returns true if this is a translatable object
	* @return   true, if the object is translatable. Otherwise, false.
	*/

	public boolean isTranslatable() {
		return  m_properties.getBoolean(PropertyIDs.SI_PLUGIN_TRANSLATABLE);
	}

    /**
     * Returns true if the plugin can be scheduled directly
     * @return true if the plugin can be scheduled directly
     */
    public boolean canSubscribeDirectly() {
		return  m_properties.getBoolean(PropertyIDs.SI_PLUGIN_CAN_SUBSCRIBE_DIRECTLY);
    }
    
    public String getCUID() {
        return m_properties.getString(PropertyIDs.SI_PLUGIN_CUID);
    }

	/**
	 * Walks m_properties one level per path step. Each path bag's first item ID selects the child,
	 * and that item's own bag is the rest of the path. Returns null if a step is absent or is not
	 * a bag.
	 */
	private PropertyBag getMLBag(PropertyBag path)
	{
		PropertyBag p = m_properties;
		Iterator itr;

		while (true)
		{
			itr = path.allIterator();

			if (itr.hasNext() == false)
			{
				break;
			}

			Property part = (Property) itr.next();
			Property prop = p.getItem(part.getID());

			if (prop == null)
			{
				return null;
			}

			try
			{
				p = prop.getPropertyBag();
			}
			catch (UnexpectedPropertyValueRuntimeException e)
			{
				return null;
			}

			path = part.getPropertyBag();
		}

		return p;
	}

    private static class PluginUnpacker extends URLUnpacker
    {
        private static final IBagUnpacker.IBagUnpackerFactory s_unpackerFactory = new WireOb3UnpackerFactory();

        public IBagUnpacker.IBagUnpackerFactory getNestedUnpackerFactory()
        {
            return s_unpackerFactory;
        }

        private static class WireOb3UnpackerFactory implements IBagUnpacker.IBagUnpackerFactory
        {
            public IBagUnpacker makeUnpacker()
            {
                return new WireOb3Unpacker();
            }
        }
    }

       /**
     * A plugin is "equal" to another plugin based on the kind - as this uniquely
     * identifies a plugin.
     *
     */
    public boolean equals(Object obj) {
        if (obj instanceof PluginInfo)
        {
            PluginInfo info = (PluginInfo)obj;
            // getKind() may be null, and then this throws NullPointerException. The comparison
            // ignores case but hashCode does not, so kinds differing only in case can be equal yet
            // hash differently.
            if (info.getKind().equalsIgnoreCase(getKind()))
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return getKind().hashCode();
    }

}
