/*
 * Builds, once, a frozen per-interface view of which desktop plugin kinds implement each worker's
 * interface, together with the first exception met for it. The constructor seeds a working map
 * with an empty synchronized set per interface. populate reads the desktop plugins, queries the
 * plugin objects of those that have a factory, and passes each object to every worker.
 * doneCachePopulation turns the working data into unmodifiable Cache objects and publishes them
 * with compareAndSet. It then clears the working map, so threads that arrive later do nothing.
 * getCache works only after that publication.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Cache which holds, for each plugin interface, the kinds of the desktop plugins
 * implementing it and the first exception raised while gathering information.
 *
 */
class MigrationPluginInterfaceCache {
    /**
     * The workers define which interfaces are cached, and they are called in the order given.
     */
    private final InterfaceWorker<?>[] interfacesToCache;
    
    /**
     * Becomes null once population has finished. Methods read it to detect that they arrived too
     * late.
     */
    private final AtomicReference<Map<Class<?>, Set<String>>> workingCopyRef;
    private final ConcurrentMap<Class<?>, Exception> workingCopyExceptions = new ConcurrentHashMap<>();
    /**
     * Stays null until a population completes. The first published map is never replaced.
     */
    private final AtomicReference<Map<Class<?>, Cache>> interfaceToCacheRef = new AtomicReference<>();
    public MigrationPluginInterfaceCache(InterfaceWorker<?>... interfacesToCache) {
        this.interfacesToCache = interfacesToCache;
        Map<Class<?>, Set<String>> myWorkingCopy = new HashMap<>(interfacesToCache.length);
        this.workingCopyRef = new AtomicReference<>(myWorkingCopy);
        for(InterfaceWorker<?> curWorker : interfacesToCache) {
            // If two workers share an interface, the later put replaces the earlier set, but both
            // workers are still called during population.
            myWorkingCopy.put(curWorker.getInterface(), Collections.synchronizedSet(new HashSet<String>()));
        }
    }
    
    public void populate(int srcVersion, IInternalInfoStore is, Locale locale) {
        // first retrieve the map progId -> kind of the registered desktop plugins
        try {
            IPluginInfo[] desktopPlugins = is.getPluginMgr().getPlugins("desktop");
            Map<String, String> progId2kind = new HashMap<>(desktopPlugins.length);
            for (IPluginInfo curPluginInfo : desktopPlugins) {
                progId2kind.put(curPluginInfo.getProgID(), curPluginInfo.getKind());
            }
            
            StringBuilder query = new StringBuilder();
            // progId2kind covers every desktop plugin, but only plugins with a factory contribute
            // kinds to the query.
            for (IPluginInfo curPluginInfo : desktopPlugins) {
                IPluginFactory curFactory = curPluginInfo.getFactory();
                if (null == curFactory) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append(", ");
                }
                String curKind = curPluginInfo.getKind();
                // With kinds A and B, the list becomes "'A', 'B'".
                query.append("'").append(curKind).append("'");
            }
            
            // If no plugin has a factory, no query runs, and every interface ends up with an empty
            // kind list.
            if (query.length() > 0) {
                query.insert(0, "select STATIC, RELATIONSHIPS from CI_SYSTEMOBJECTS where SI_PLUGIN_KIND in ("); 
                query.append(") and SI_PARENTID=").append(27);        
            
                List<IInfoObject> pluginInfoObjs = is.query(query.toString());
            
                for (IInfoObject curPluginObj : pluginInfoObjs) {
                    String curKind = curPluginObj.getKind();
                    populateCache(srcVersion, locale, progId2kind, curKind, curPluginObj);
                }
            }
        } catch (SDKException e) {
            // record the exception for every interface
            setExceptionForAllInterfaces(e);
            // The return skips doneCachePopulation, because setExceptionForAllInterfaces has
            // already called it.
            return;
        }
        doneCachePopulation();
    }
    
    private void populateCache(int srcVersion, Locale locale, Map<String, String> progId2kind, String kind, IInfoObject pluginObj) {
        Map<Class<?>, Set<String>> myWorkingCopy = workingCopyRef.get();
        if (null == myWorkingCopy) {
            // late thread
            return;
        }
        // Every worker sees every plugin object. The kind is recorded only for interfaces the
        // object is an instance of, but gatherInfoFromPlugin runs for all of them.
        for(InterfaceWorker<?> curWorker : interfacesToCache) {
            Class<?> clazz = curWorker.getInterface();
            if (clazz.isInstance(pluginObj)) {
                Set<String> kinds = myWorkingCopy.get(clazz);
                kinds.add(kind);
            }
            try {
                curWorker.gatherInfoFromPlugin(srcVersion, locale, progId2kind, kind, pluginObj);
            } catch (Exception e) {
                // putIfAbsent keeps only the first exception per interface, and later ones are
                // dropped.
                workingCopyExceptions.putIfAbsent(clazz, e);
            }
        }
        
    } 
    
    private void doneCachePopulation() {
        Map<Class<?>, Set<String>> myWorkingCopy = workingCopyRef.get();
        if (null == myWorkingCopy) {
            // late thread
            return;
        }
        // Each Cache takes a copy of its interface's kind set.
        Map<Class<?>, Cache> interfaceToCache = new HashMap<>(myWorkingCopy.size());
        for (Map.Entry<Class<?>, Set<String>> curEntry : myWorkingCopy.entrySet()) {
            Class<?> curClazz = curEntry.getKey();
            Cache newCache = new Cache(curEntry.getValue());
            
            Exception exceptionForInterface = workingCopyExceptions.get(curClazz);
            if (null != exceptionForInterface) {
                newCache.setGlobalException(exceptionForInterface);
            }
            interfaceToCache.put(curClazz, newCache);
        }
        
        // compareAndSet makes the first completed population win. A later map built here is
        // discarded.
        interfaceToCacheRef.compareAndSet(null, Collections.unmodifiableMap(interfaceToCache));
        // release resources
        workingCopyRef.set(null);
        workingCopyExceptions.clear();
    }
    
    private void setExceptionForAllInterfaces(Exception e) {
        // Freezes whatever was gathered so far, then offers e to every published Cache. A Cache
        // that already holds an exception keeps its earlier one.
        doneCachePopulation();
        Map<Class<?>, Cache> cacheMap = interfaceToCacheRef.get();
        for (Map.Entry<Class<?>, Cache> curEntry : cacheMap.entrySet()) {
            curEntry.getValue().setGlobalException(e);
        }        
    }
    
    /**
     * Throws IllegalStateException before any population completes. Throws
     * IllegalArgumentException for an interface that no worker was built for.
     */
    public Cache getCache(Class<?> interfaceClass) {
        Map<Class<?>, Cache> cacheMap = interfaceToCacheRef.get();
        if (null == cacheMap) {
            throw new IllegalStateException();
        }
        Cache result = cacheMap.get(interfaceClass);
        if (null == result) {
            throw new IllegalArgumentException(); 
        }
        return result;
    }
    /**
     * 
     * Holds information for one plugin interface for lists of plugins 
     * (objects) implementing the interface and possible exception. 
     *
     */
    static class Cache {
        /**
         * Written at most once. The first exception set stays for the life of the Cache.
         */
        private final AtomicReference<Exception> globalException = new AtomicReference<>();           
        private final List<String> implementingKinds;
        
        private Cache(Collection<String> implementingKinds) {
           // The collection is copied into an unmodifiable list, so later changes to the source
           // set do not show here.
           this.implementingKinds = Collections.unmodifiableList(new ArrayList<>(implementingKinds));
        }
        
      
        /**
         * Stores the given exception unless one has been stored already.
         * @return the exception held after the call: the given one if none was
         *              stored before, or else the previously stored one
         */
        public Exception setGlobalException(Exception e) {
            if (globalException.compareAndSet(null, e)) {
                return e;
            } else {
                return globalException.get();
            }
        }
        
        public Exception getGlobalException() {
            return globalException.get();
        }
        
        public Collection<String> getImplementingKinds() {
            return this.implementingKinds;
        }
        
    }
    /**
     * Base class for all workers which contain interface-specific logic
     * for this type of interface.
     *
     */
    static class InterfaceWorker<T> {
        
        private final Class<T> clazz;
        
        /**
         * The class given here decides, through isInstance, which plugin objects count as
         * implementing the interface.
         */
        public InterfaceWorker(Class<T> clazz) {
            this.clazz = clazz;
        }
        
        /**
         * Do NOT override this method.
         */
        protected final Class<T> getInterface() {
            return this.clazz;
        }
        /**
         * Can be overridden by subclasses. This default implementation
         * simply does nothing.
         */
        protected void gatherInfoFromPlugin(int srcVersion, Locale locale, Map<String, String> progId2kind, String desktopPluginKind, IInfoObject desktopPlugin) throws Exception {
        }

        /**
         * The default answer is true for every input.
         */
        protected boolean shouldInvoke(String implementingPluginKind, IInfoObject targetObj, String targetObjKind) throws SDKException {
            return true;
        }
    }    
}
