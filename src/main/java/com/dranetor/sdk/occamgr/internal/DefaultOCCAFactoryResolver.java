package com.dranetor.sdk.occamgr.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;
import com.dranetor.sdk.exception.SDKException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Implementation of IOCCAFactoryResolver interface that simply
 * caches the requested OCCA factory (name) based on the context
 * classloader of the calling thread.
 */
public class DefaultOCCAFactoryResolver implements IOCCAFactoryResolver
{
    /** Logger for class of instance */
    private static final ILogger LOG =
        LoggerManager.getLogger("com.dranetor.sdk.occamgr.internal.DefaultOCCAFactoryResolver");

    // Factory names that failed to load, per context class loader.
    // Entries are never removed.
    private static Map<ClassLoader, HashSet<String>> missingFactories =
        new HashMap<ClassLoader, HashSet<String>>();


    /** Factories cached per context class loader.
     *
     * ClassLoader vs. Factory. */
    private Map<ClassLoader, Map<String, Object>> m_factoriesByClassLoader
                            = new WeakHashMap<ClassLoader, Map<String, Object>> (1);


    /**
     * Return an OCCA factory instance for the name.<br>.
     *
     * It's not supported to remove a service, so we don't have to worry about
     * a class loader's service entry changing.
     *
     * @param name The OCCA factory name
     * @return an OCCA factory instance for the name, or null if loading
     * it has already failed before.
     * @throws SDKException.ServiceNotFound if the OCCA
     * factory could not be loaded.
     */
    @Override
    public Object getOCCAFactory(String name)
        throws SDKException
    {
        // The whole lookup, the load and the recording of failures run under this lock, so
        // concurrent callers on the same resolver never load the same factory twice.
        synchronized (m_factoriesByClassLoader )
        {
            // Don't keep looking for regular services once failed.
            if ( missingFactories.containsKey(Thread.currentThread().getContextClassLoader()) )
            {
                Set s = (Set)missingFactories.get(Thread.currentThread().getContextClassLoader());
                // A name that has already failed for this context class loader yields null instead
                // of another ServiceNotFound. Only the first failure throws.
                if ( s.contains(name) )
                    return null;
            }
            // The cache is keyed by the context class loader, so each loader gets its own
            // factories. The per-loader map is created before loading and remains even if loading
            // fails.
            Map<String, Object> factories = m_factoriesByClassLoader.get(Thread.currentThread().getContextClassLoader());
            if ( factories == null )
            {
                factories = new HashMap<String, Object>();
                m_factoriesByClassLoader.put(Thread.currentThread().getContextClassLoader(), factories);
            }

            // We have a lazy cache of preloaded factories.  See if we already
            // have one.
            Object factory = factories.get(name);
            if (factory == null)
            {
                if (LOG.isInfoEnabled())
                    LOG.info("getOCCAFactory(): not found, name=" + name);

                Exception failure = null;
                try
                {
                    // For a name Foo the file is
                    // META-INF/CrystalEnterprise.Services/Foo.properties. Its factory property
                    // names a class that must have a public static getFactory() with no
                    // parameters.
                    String propFileName = "META-INF/CrystalEnterprise.Services/" +
                        name + ".properties";

                    // See if we have a property file for this factory.
                    InputStream propertyStream =
                        ClassLoaderHelper.getResourceAsStream(propFileName);

                    // If we do, then we have ourselves a new factory
                    if (propertyStream != null)
                    {
                        Properties infoProperties = new Properties();
                        if (LOG.isInfoEnabled())
                            LOG.info("getOCCAFactory(): reading from " + propFileName);
                        infoProperties.load(propertyStream);
                        propertyStream.close();

                        String factoryName = infoProperties.getProperty("factory");
                        LOG.assertNotNull(factoryName, "factoryName is null.");

                        if (factoryName != null)
                        {
                            Class clazz = ClassLoaderHelper.loadClass(factoryName);

                            // Get the factory instance through the class's
                            // static getFactory() method.
                            java.lang.reflect.Method method = null;
                            LOG.info("getOCCAFactory(): getting getFactory()");
                            method = clazz.getMethod("getFactory", null);
                            // The target is null because getFactory is static, and the argument
                            // list is null because it takes none.
                            factory = method.invoke(null, null);

                            LOG.assertNotNull(factory, "factory");

                            // If getFactory returned null, factory stays null here and the name is
                            // recorded as missing below.
                            factories.put(name, factory);
                        }
                    }
                }
                catch(ClassNotFoundException e)
                {
                    LOG.warn("getOCCAFactory(): Failed to local factory class for "+
                             name, e);
                    failure = e;
                }
                catch(IOException e)
                {
                    LOG.warn("getOCCAFactory(): Failed to read property file "+
                            "for "+name, e);
                    failure = e;
                }
                catch(IllegalAccessException e)
                {
                    LOG.warn("getOCCAFactory(): Failed to access class or constructor for "+
                            name + ". This is most likely caused by class or " +
                            "constructor has not been declared public", e);
                    failure = e;
                }
                catch(IllegalArgumentException e)
                {
                    LOG.warn("getOCCAFactory(): something strange happened for "+
                            name , e);
                    failure = e;
                }
                catch(InvocationTargetException e)
                {
                    LOG.warn("getOCCAFactory(): failed to instantialize the object for "+
                            name  , e);
                    failure = e;
                }
                catch(NoSuchMethodException e)
                {
                    LOG.warn("getOCCAFactory(): getFactory() not in the OCAFactory class for "+
                            name  , e);
                    failure = e;
                }
                catch(SecurityException e)
                {
                    LOG.warn("getOCCAFactory(): Not allowed for "+
                            name  , e);
                    failure = e;
                }

                // failure is still null when there is no properties file, no factory property, or
                // getFactory returned null, and ServiceNotFound then has no cause. Runtime
                // exceptions not caught above propagate without the name being recorded.
                if (factory == null)
                {
                    if (!missingFactories.containsKey(Thread.currentThread().getContextClassLoader()))
                    {
                        missingFactories.put(Thread.currentThread().getContextClassLoader(), new HashSet<String>());
                    }
                    Set<String> s = missingFactories.get(Thread.currentThread().getContextClassLoader());
                    s.add(name);

                    throw new SDKException.ServiceNotFound(name, failure);
                }
            }

            LOG.debug("getOCCAFactory(): exit");
            return factory;
        }
    }
}
