package com.dranetor.sdk.plugin.admin.auditadmin.internal;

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

/**
 * Resolve instances of custom audit admins based on registration data. 
 */
public class DefaultAuditAdminFactoryResolver implements IAuditAdminFactoryResolver {
    /**
     * Results are cached per context class loader, so the same server kind can resolve differently
     * under different loaders.
     */
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.admin.auditadmin.internal.DefaultAuditAdminFactoryResolver");

    /**
     * Keeps track of server kinds that lack a registered admin extension. When
     * asked for the associated factory, we'll check the list and say no soon
     * as possible rather than hit the filesystem again. 
     */
    private static Map<ClassLoader, Set<String>> missingFactories = new HashMap<ClassLoader, Set<String>>();

    /**
     * Records server kinds for which factories have already been loaded.
     */
    private static Map<ClassLoader, Map<String, IAuditAdminFactory>> s_factoriesByClassLoader = new HashMap<ClassLoader, Map<String, IAuditAdminFactory>>(1);

    /**
     * Default constructor.
     */
    public DefaultAuditAdminFactoryResolver() {
        super();
    }

    /**
     * @see com.dranetor.sdk.plugin.admin.auditadmin.internal.IAuditAdminFactoryResolver#getAuditAdminFactory(String)
     */
    public IAuditAdminFactory getAuditAdminFactory(String serverKind)
            throws SDKException {
        // Stays null when no registration file exists or it has no "factory" entry; that case ends
        // up in missingFactories.
        IAuditAdminFactory factory = null;
        Map<String, IAuditAdminFactory> factories;

        // Check if we have already searched for this particular server kind
        synchronized (missingFactories) {
            if (missingFactories.containsKey(Thread.currentThread().getContextClassLoader()) && missingFactories.get(Thread.currentThread().getContextClassLoader()).contains(serverKind)) {
                return null;
            }
        }

        // Protect shared state.
        synchronized (s_factoriesByClassLoader) {
            // The context class loader is looked up again on each use; all the uses here must
            // return the same loader for the cache keys to match.
            factories = s_factoriesByClassLoader.get(Thread.currentThread().getContextClassLoader());

            if (factories == null) {
                factories = new HashMap<String, IAuditAdminFactory>();
                s_factoriesByClassLoader.put(Thread.currentThread().getContextClassLoader(), factories);
            }

            factory = factories.get(serverKind);

            // We haven't loaded a factory for this server kind yet, so try
            // to do it now. 
            if (factory == null) {
                // Look up the registration file naming the audit admin factory
                String propFileName = "META-INF/CrystalEnterprise.AuditAdmins/"
                        + serverKind + ".properties";
                InputStream propertyStream = ClassLoaderHelper
                        .getResourceAsStream(propFileName);
                if (propertyStream != null) {
                    Properties infoProperties = new Properties();
                    try {
                        infoProperties.load(propertyStream);
                        propertyStream.close();
                        // Absent key falls through as a miss rather than an error.
                        String factoryName = infoProperties.getProperty("factory");
                        if (factoryName != null) {
                            Class clazz = ClassLoaderHelper.loadClass(factoryName);
                            Method method = null;
                            // The named class must have a public static no-argument getFactory, as
                            // the factories here do; it is invoked with a null target.
                            method = clazz.getMethod("getFactory", null);
                            factory = (IAuditAdminFactory) method.invoke(null, null);
                            // Cached only on success; every reflective or I/O failure below is
                            // rethrown as SDKException.Unexpected and nothing is cached, so the
                            // next call tries again.
                            factories.put(serverKind, factory);
                            return factory;
                        }
                    } catch (IOException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (ClassNotFoundException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (NoSuchMethodException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (SecurityException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (IllegalAccessException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (IllegalArgumentException exp) {
                        throw new SDKException.Unexpected(exp);
                    } catch (InvocationTargetException exp) {
                        throw new SDKException.Unexpected(exp);
                    }
                }
            }

            // Reached with null on a miss as well, since the early return above covers only a
            // fresh load.
            LOG.assertNotNull(factory, "factory is null.");
        }

        // A factory loaded by an earlier call was found in the cache.
        if (factory != null) {
            return factory;
        }

        // This server kind didn't match any of the ones known by this
        // implementation. Cache the largely wasted effort of the code above.
        synchronized (missingFactories) {
            if(!missingFactories.containsKey(Thread.currentThread().getContextClassLoader())) {
                missingFactories.put(Thread.currentThread().getContextClassLoader(), new HashSet<String>());
            }
            missingFactories.get(Thread.currentThread().getContextClassLoader()).add(serverKind);
        }
        return null;
    }
}
