package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.classloader.ClassLoaderHelper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * This class implements the SmartServerServiceResolver interface by focussing 
 * on loading IServiceHandler instances for the requested service.
 * It maps from service to an IServiceHandlerFactory instance described in
 * META-INF, which is capable of loading the
 * serviceHandler for the requested serviceName.
 */
public class  DefaultSmartServerServiceResolver implements
    ISmartServerServiceResolver {

    /**
     * The logger name begins with a space, so configuration must use that exact name.
     */
    private static final ILogger LOG
            = LoggerManager.getLogger(" com.dranetor.enterprise.ocaframework.DefaultSmartServerServiceResolver");

    // Service handlers are kept per context class loader, held through
    // weak references so the class loader can be gc'd.
    // Map : ClassLoader -> Map: serviceName -> IServiceHandler
    protected static Map<ClassLoader, Map<String, IServiceHandler>> s_serviceHandlersByClassLoader
            = new WeakHashMap<ClassLoader, Map<String, IServiceHandler>> (1);
    
    /**
     * getServiceHandler is a method used by this implementation of the 
     * SmartServerService resolver.  It attempts the following in an effort
     * to obtain the IServiceHandler instance needed:
     * 1 - If with the current class loader, the service handler has already 
     *     been allocated, that instance is used.
     * 2 - Now attempt to obtain service handler for the given service, load that.
     *     To do this, load the properties file using the following pattern:
     *         META-INF/CrystalEnterprise.Services/&lt;Service>.properties
     *     Where &lt;Service> is replaced by the name of the service that we are
     *     attempting to get the serviceHandler for.  The name of the factory
     *     then must be located under the 'factory' portion.  If this does not
     *     exist, the service handler provided is used.
     * 3 - If properties file is not found, then again default handler is used.
     * 
     * @param serviceName is the service for which the IServiceHandler is
     * needed.
     * @param defaultServiceHandler is responsible for the last resort service
     * handler which can be used.
     * @return the IServiceHandler for the service.
     */ 
    public IServiceHandler getServiceHandler(String serviceName,
                                               IServiceHandler defaultServiceHandler) {
             
        // Find service handlers for the current context, and then load the
        // serviceHandler instance required, if not already allocated.
        Map<String, IServiceHandler> serviceHandlers;
        IServiceHandler handler;
        synchronized (DefaultSmartServerServiceResolver.class) {
        serviceHandlers = 
            s_serviceHandlersByClassLoader.get(Thread.currentThread().getContextClassLoader());
        
        // Keyed by the context class loader; handlers built in one loader are never handed to
        // another.
        if(serviceHandlers == null){
            serviceHandlers = 
                new HashMap<String, IServiceHandler>();
            s_serviceHandlersByClassLoader.put(Thread.currentThread().getContextClassLoader(),
                                               serviceHandlers);
        }
        handler = serviceHandlers.get(serviceName);
        }
        
        if( handler == null){
            try {
                //search for a properties file for the given service
                String propFileName = 
                    "META-INF/CrystalEnterprise.Services/" + serviceName + ".properties";
                InputStream propertyStream = 
                    ClassLoaderHelper.getResourceAsStream(propFileName);
                    if (propertyStream != null){
                        Properties infoProperties = new Properties();
                        infoProperties.load(propertyStream);
                        // The stream is closed only after a successful load; if load throws, the
                        // stream stays open.
                        propertyStream.close();
                        IServiceHandlerFactory factory = null;
                        String factoryName = infoProperties.getProperty("factory");
                        
                        if (factoryName != null){
                            //Load the service factory using the class loader...
                            Class clazz = ClassLoaderHelper.loadClass(factoryName);
                            Method method = null; 
                            // The factory class must expose a public static no-argument getFactory
                            // method.
                            method = clazz.getMethod("getFactory",(Class[])null);
                            factory = (IServiceHandlerFactory)method.invoke(null, (Object[])null);
                            handler = factory.makeHandler();
                        } else{
                            //No factoryName was specified in the file,
                            //thus we'll use the default.
                            if (LOG.isDebugEnabled()){
                                LOG.debug("Service " + serviceName +
                                    " does not have a factory.  Use default service handler");
                            }
                            handler = defaultServiceHandler;
                        }
                    } else {
                        //The properties file was not there
                        //for the given service, use the default handler
                        if (LOG.isDebugEnabled()){
                            LOG.debug("Service " + serviceName +
                                " does not have a properties file.  Use default service handler");
                        }
                        handler = defaultServiceHandler;
                    }
            } catch(Exception e){
                //Loading failed, so we'll just use the default handler.
                if (LOG.isDebugEnabled()){
                    LOG.debug("Service " + serviceName +
                        " does not have ISerivceHandlerFactory implementation.  " +
                        "Use default service handler", e);
                }
                handler = defaultServiceHandler;
            }
            //Cache the handler for reuse.
            synchronized (DefaultSmartServerServiceResolver.class) {
                serviceHandlers.put(serviceName, handler);
            }
        }     
        
        return handler;
    }
}
