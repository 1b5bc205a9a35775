package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * This class implements the IServerHandlerResolver interface by focussing on 
 * loading IServerHandler instances.  It maps from serverkind to an
 * IServerHandlerFactory instance described in META-INF, which creates the
 * IServerHandler.
 */
public class DefaultServerHandlerResolver implements
    IServerHandlerResolver {

    /**
     * The logger name begins with a space, so configuration must use that exact name.
     */
    private static final ILogger LOG
        = LoggerManager.getLogger(" com.dranetor.enterprise.ocaframework.DefaultServerHandlerResolver");


    // We create a separate IServerHandler map (and IServerHandler) for
    // each classLoader that asks for an IServerHandler.  IServerHandler
    // can still be reused within the same context class loader.  The map
    // is a WeakHashMap, so the classLoader can be gc'd.

    // Map : ClassLoader -> Map: serverKind -> serverHandler
    private Map<ClassLoader, Map<String, IServerHandler>> m_handlersByClassLoader
            = new WeakHashMap<ClassLoader, Map<String, IServerHandler> >(1);

    /**
     * getAllHandlers places all the allocated IServerHandler instances into the
     * specified allHandlers collection.  This is used 
     * to obtain a list of the IServerHandler instances
     * @param allHandlers The all handlers collection passed in does not
     *                    need to be of any specific type, but should be empty.
     */
     public synchronized void getAllHandlers(Collection<IServerHandler> allHandlers) {
                 
         // Synchronized with getServerHandler, so no entries are added while this
         // iterates.
         Iterator<Map<String, IServerHandler>> iterator = m_handlersByClassLoader.values().iterator();
         while (iterator.hasNext()) {
              Map<String, IServerHandler> handlers = iterator.next();
              allHandlers.addAll(handlers.values());
         }
     }
     
    /**
     * getServerHandler is used to retrieve the IServerHandler instance that is needed.  It
     * checks to see if a server handler can be loaded for this server
     * using the meta inf properties with the following pattern:
     *       META-INF/CrystalEnterprise.Servers/&lt;SERVER_KIND>.properties
     * where &lt;SERVER_KIND> is the server kind needed.  The property used
     * in this file is:
     * factory               - The name of the IServerHandlerFactory 
     *                         implementation which this method will use to load
     *                         the IServerHandler
     *  
     *  If this property can be found, then the factory will be loaded, and
     *  this will be used to create the IServerHandler with makeHandler.  
     *  
     *  Otherwise, or if loading fails, the defaultServerHandler is returned.
     *  
     * @param serverKind is the name of the serverkind to be loaded.
     * @param defaultServerHandler for the case where no handler is found.
     * @return the IServerHandler to be used for the serverkind, or the 
     * defaultServerHandler 
     */ 
    public synchronized IServerHandler getServerHandler(String serverKind,
                                           IServerHandler defaultServerHandler) {
        // get the handlers for the context class loader
        Map<String, IServerHandler> handlers
                = m_handlersByClassLoader.get(Thread.currentThread().getContextClassLoader());
        // Keyed by the context class loader, so each web app or plugin gets its own handler
        // instances; a null loader is a valid key.
        if (handlers == null) {
            handlers = new HashMap<String,IServerHandler>();
            m_handlersByClassLoader.put(Thread.currentThread().getContextClassLoader(),
                                        handlers);
        }

        IServerHandler handler = handlers.get(serverKind);
        // Synchronized, so only one thread at a time builds and caches a missing
        // handler.
        if (handler == null) {
            
            try {
                //search for a properties file for the given server kind
                String propFileName = 
                    "META-INF/CrystalEnterprise.Servers/" + serverKind + ".properties";
                InputStream propertyStream = 
                    ClassLoaderHelper.getResourceAsStream(propFileName);
                    
                if (propertyStream != null){
                    Properties infoProperties = new Properties();
                    infoProperties.load(propertyStream);
                    // The stream is closed only after a successful load; if load throws, the
                    // stream stays open.
                    propertyStream.close();
                    //Attempt to load the factory named in the properties file.  If defined
                    //then we use the factory, otherwise we'll use the defaultServerHandler.
                    IServerHandlerFactory factory = null;
                    String factoryName = infoProperties.getProperty("factory");
                    if (factoryName != null){
                        Class clazz = ClassLoaderHelper.loadClass(factoryName);

                        Method method = null;
                        // The factory class must expose a public static no-argument getFactory
                        // method.
                        method = clazz.getMethod("getFactory",(Class[])null);
                        factory = (IServerHandlerFactory)method.invoke(null, (Object[])null);
                        handler = factory.makeHandler();
                    } else {
                        handler = defaultServerHandler;
                    }
                } else {
                    handler = defaultServerHandler;
                }
            } catch(Exception e){
                //Any failure falls back to the default handler.
                handler = defaultServerHandler;
            }
            //Cache the handler for reuse
            handlers.put(serverKind, handler);
        }
        return handler;
    }
}
