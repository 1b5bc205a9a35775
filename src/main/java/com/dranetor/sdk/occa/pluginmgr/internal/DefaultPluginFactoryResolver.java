package com.dranetor.sdk.occa.pluginmgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

/**
* The default factory loader. It gets the factory for the given installed plugin.
* <p>
*
*/
public class DefaultPluginFactoryResolver implements IPluginFactoryResolver {

    /**
     * Logger for resolver diagnostics; only the IllegalAccessException branch writes an error
     * through it.
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.pluginmgr.internal.DefaultPluginFactoryResolver");

    // resourceID is used to store the resource bundle base name
    private String m_resourceid = null;
    // The factory of the plugin, per class loader.
    private Map<ClassLoader, IPluginFactory> m_factoryByClassLoader = new WeakHashMap<>(1);


	// this is static part to prevent to try loading again and again factories which don't exist
  private static Map<ClassLoader, HashSet<String>> missingFactories = new HashMap<>();


	/**
	 * Carries no state; each PluginInfo creates its own resolver, so the factory map and resource
	 * id are per plugin.
	 */
	public DefaultPluginFactoryResolver() {
	}

	/**
	* Gets the factory for the given progID
	*
	* @param progID The plugin progID
	* @param resourceType The plugin resourceType
	*/
	public IPluginFactory getPluginFactory(String progID, String resourceType) {
		// if non-existant factory was requested stop right here, we don't expect that it will appear...
		synchronized (missingFactories) {
	    if( missingFactories.containsKey(Thread.currentThread().getContextClassLoader()) &&
	        ((Set<String>)missingFactories.get(Thread.currentThread().getContextClassLoader())).contains(progID)) {
				return null;
			}
		}
		// Once any factory has been cached for this loader, it is returned without checking
		// progID; one resolver serves one plugin.
		IPluginFactory factory = m_factoryByClassLoader.get(Thread.currentThread().getContextClassLoader());
		if(factory != null) return factory;
		try {
			// Load properties file
			Properties props = getInfoProperties(progID);
			if (props != null) {
				String factoryName = props.getProperty("factory");
				// The assertion only logs; a missing "factory" key still falls through and records
				// the progID as missing.
				LOG.assertNotNull(factoryName, "factoryName is null.");
				if (factoryName != null) {
					// The class is loaded through ClassLoaderHelper but cached under the thread
					// context loader.
					Class cls = ClassLoaderHelper.loadClass(factoryName);
					factory = (IPluginFactory)cls.newInstance();
					m_factoryByClassLoader.put(Thread.currentThread().getContextClassLoader(), factory);

					// We now build the resources file name given the factory class name
					// which will be used as the file name in the bundle.
					// i.e:
					// - we have the factory class name com.dranetor.sdk.occa.pluginmgrsample.database.Factory
					// - the resources file name for default locale will be com.dranetor.sdk.occa.pluginmgrsample.database.DataSourceResources
					// - any other resources file name will be com.dranetor.sdk.occa.pluginmgrsample.database.DataSourceResources_fr_CA

					String resourceid = factoryName.replace('.','/');

					// Keep the package path with its trailing slash. For example "a.b.Factory"
					// with resourceType "Foo" gives "a/b/FooResources".
					int slashindex =  resourceid.lastIndexOf('/');
					// A factory name with no package leaves m_resourceid unchanged.
					if(slashindex != -1) {
						resourceid = resourceid.substring(0, slashindex + 1);
						resourceid+=resourceType;
						resourceid+="Resources";
						if(resourceid != null && resourceid.length() != 0)
							m_resourceid = resourceid;
					}
					return factory;
				}
			}

		} catch (ClassNotFoundException e) {
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
			// Only IllegalAccessException is logged; the other two exceptions end silently and are
			// recorded as missing.
			LOG.error("initializeFactory(): should never happen",e);
		}
		// Reached on every failure: no properties file, no factory key, or a load or instantiation
		// exception.
		synchronized (missingFactories) {
		if( !missingFactories.containsKey(Thread.currentThread().getContextClassLoader()))
    	    missingFactories.put(Thread.currentThread().getContextClassLoader(), new HashSet<>());
		((Set<String>)missingFactories.get(Thread.currentThread().getContextClassLoader())).add(progID);
		}
		return null;
	}

	/**
	* Returns the content of the properties ( as a <code>Properties</code> ) file associated with the plugin
	*/
    public Properties getInfoProperties(String progID) {
		Properties props = null;
		// The progID is used as the file name; for example "X" reads
		// META-INF/CrystalEnterprise.Plugins/X.properties.
		String propFileName = "META-INF/CrystalEnterprise.Plugins/" + progID + ".properties";
    InputStream pStream = ClassLoaderHelper.getResourceAsStream(propFileName);
    // Null when the resource is absent; the caller then treats the factory as missing.
    if (pStream != null) {
            try {
                props = new Properties();
                props.load(pStream);
                pStream.close();
            }catch (IOException ex) {
                // A failed load yields null rather than a partly filled Properties, and the stream
                // is left unclosed on this path.
                props = null;
            }
        }
		return props;
	}

	/**
	* Retrieves the base name of the resource bundle containing localized strings
	* of a plugin.
	*/
	public String getResourceID() {
		// Null until getPluginFactory has succeeded in this instance.
		return m_resourceid;
	}

}
