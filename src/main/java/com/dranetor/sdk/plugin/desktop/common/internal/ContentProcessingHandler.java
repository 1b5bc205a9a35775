package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IContent;
import com.dranetor.sdk.occa.infostore.internal.IProxyHandler;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.internal.IPluginFactoryResolver;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Proxy handler that adds the IReportProcessingInfo interfaces to report instances, sending those
 * calls to the plugin processing object and all other calls to the content object.
 */
public class ContentProcessingHandler implements IProxyHandler, Serializable
{
   /**
   * Logger for this class
   */
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler");
   
   //
   // Member variables
   //
   
   /**
    * The content object that this proxy wraps.
    */
   private IContent m_contentObject;
   
   /**
    * Interfaces that we want this class to represent.
    */
   private Set m_processInterfaces;
   
   /**
    * IPlugInProcessingInfo object for the target object
    */
   transient private Object m_processingInfo;
	
   
   /**
    * System property used to turn off the legacy support for automatically adding the IReportProcessingInfo features to report objects
    */
   public static final String BOBJ_LEGACYSUPPORT = "bobj.legacysupport";
   
   //
   // Static member variables
   //
   
   private static Class s_processingClass;
   /**
    * Loader used to define proxies; it must see both the content interfaces and the processing
    * class.
    */
   private static ClassLoader s_classloader;
   
   
   /**
    * Stays empty when the processing class cannot be loaded.
    */
   private static Set s_rptProcessingInfts = Collections.EMPTY_SET;
   
   /*
    * Maps a content class to the proxy interfaces and the processing interfaces computed for it.
    */
   private static Map s_cache = new WeakHashMap();
   
   /*
    * Once the legacy support has been turned off by the system property, it stays off.
    */
   private static transient boolean s_proxyTurnon = true;

   private static IPluginFactoryResolver s_PluginResolver = null;
   
   public static void setPluginFactoryResolver(IPluginFactoryResolver resolver)
   {
   	s_PluginResolver = resolver;
   }

   //
   // Member methods
   //
   // called at class loading of this class, but we want to specifically reset
   // if the class changes because if the plugin isn't installed, the first statinit won't do anything
   // and the second could be called later.
   static
   {
	   staticInit();
   }
   
   private static void staticInit()
   {
	   try
	   {
		   // The context class loader is tried first; the plugin factory's loader is the fallback.
		   s_processingClass = Thread.currentThread().getContextClassLoader().loadClass( "com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo");
		   s_classloader = Thread.currentThread().getContextClassLoader();
	   }
	   catch (Throwable ex)
	   {
	   		// try to find the report plugin factory through osgi way for the last attemp
	        if( s_PluginResolver != null)
	        {
	        	// If the resolver returns null, the resulting NullPointerException is caught by
	        	// the Throwable handler below.
	        	IPluginFactory factory = s_PluginResolver.getPluginFactory("CrystalEnterprise.Report","CrystalReport");
	        	try
	        	{
	        	   s_processingClass = factory.getClass().getClassLoader().loadClass( "com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo");
	        	   s_classloader = factory.getClass().getClassLoader();
	        	}
	        	catch (Throwable eex) 
	        	{
	        		if (LOG.isInfoEnabled())
	                    LOG.info("(getProxy:65) couldn't find report processingInfo through osgi way", eex);
	        	}
	        }
	        else if (LOG.isInfoEnabled())
                LOG.info("(getProxy:65) couldn't find report processingInfo", ex);
	    }

   	   // The processing class and every interface it extends are collected.
   	   if (s_processingClass != null)
   	   {
   		   s_rptProcessingInfts = new HashSet(2);
   		   s_rptProcessingInfts.add(s_processingClass);
   		   getInterfaces(s_processingClass, s_rptProcessingInfts);
   	   }
   }
  
   private static class CacheEntry{
   	   private Class[] interfaces;
   	   private Set processingInterfaces;
   	   private CacheEntry(Class[] interfaces,Set processingInterfaces){
   		   this.interfaces = interfaces;
   		   this.processingInterfaces = processingInterfaces;
   	   }
   }
   
   /**
    * static factory
    */
   public static Object getProxy(AbstractContentObject contentObject)
   {
	   // Objects are returned unwrapped when legacy support is off, the class is not found, the
	   // object already implements it, the object is not an instance, or its type is a non-report.
	   if (!s_proxyTurnon)
	   {
	   	  return contentObject;
	   }
	   else if ("false".equalsIgnoreCase(System.getProperty(BOBJ_LEGACYSUPPORT)) || "off".equalsIgnoreCase(System.getProperty(BOBJ_LEGACYSUPPORT))) {
			   s_proxyTurnon = false;
			   return contentObject;
	   }
       else
       {
       	   Class[] interfaces;
           Set rptProcIntfs;
	       // only make changes if we're using reporting
	       synchronized(s_cache)
	       {
	          // if we've been reset, update the ref
	          checkProcessingClass();
	        
	          if (s_processingClass == null || s_processingClass.isInstance(contentObject))
	             return contentObject;
	          
	          Class contentClass = contentObject.getClass(); 
	         
              String type = contentObject.getScheduleProgID();
	          // An empty or null schedule prog ID still counts as a report.
	          if ( (!contentObject.isInstance() || (type != null && type.length() !=0 && !"CrystalEnterprise.Report".equals(type))) )
	             return contentObject;
	          
	          // The cache is weakly keyed by class, so entries go away when a plugin class
	          // unloads.
	          CacheEntry entry = (CacheEntry) s_cache.get(contentClass);
	          if (entry != null) {
	        	  interfaces = entry.interfaces;
	        	  rptProcIntfs = entry.processingInterfaces;
	          } else {  
	             // rptProcIntfs keeps the processing interfaces the content class doesn't already implement
	             rptProcIntfs = new HashSet(s_rptProcessingInfts.size()); 
	             rptProcIntfs.addAll(s_rptProcessingInfts);
	             
	             Set contextClasses = new HashSet();
	             getInterfaces(contentClass, contextClasses);
	             
	             // Interfaces the content class already has are dispatched to the content object,
	             // not to the processing object.
	             rptProcIntfs.removeAll(contextClasses);
	             
	             // content interfaces first, then the remaining processing interfaces, so no interface appears twice
	             List interfacesList = new ArrayList();
	             interfacesList.addAll(contextClasses);
	             interfacesList.addAll(rptProcIntfs);
	             interfaces = (Class[])interfacesList.toArray(new Class[interfacesList.size()]);
	             
	             // cache
	             s_cache.put(contentClass, new CacheEntry(interfaces,rptProcIntfs));
	          }
	       }
	       return Proxy.newProxyInstance(s_classloader, interfaces, new ContentProcessingHandler(contentObject, rptProcIntfs));
       }
   }

   public Object getObject()
   {
      return m_contentObject;
   }
   
   /**
    * Recursively adds every interface implemented by clazz, its interfaces and its superclasses.
    */
   private static void getInterfaces(Class clazz, Set interfaces)
   {
     Class[] directInterfaces = clazz.getInterfaces();
     interfaces.addAll(Arrays.asList(directInterfaces));

     for (int i = 0; i < directInterfaces.length; i++)
     {
        Class intf = directInterfaces[i];
        getInterfaces(intf, interfaces);
     }
     Class superClass = clazz.getSuperclass();
     if (superClass != null)
     {
        getInterfaces(superClass, interfaces);
     }
   }
   
   /**
    * Ctor
    * @param object The content object to wrap
    * @param processingInterfaces the interfaces served by the plugin processing object
    */ 
   public ContentProcessingHandler(IContent object, Set processingInterfaces)
   {
	  m_contentObject = object; 
      m_processInterfaces = processingInterfaces;
   }

   /* (non-Javadoc)
    * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
    */
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
   {
       Class declaringClass = method.getDeclaringClass();
       Object invokedObject = null;
      
       // Calls to methods of added processing interfaces go to the lazily fetched processing
       // object.
       if (m_processInterfaces.contains(declaringClass))
       {
          synchronized (this)
          {
	          if (m_processingInfo == null)
			  {
			     m_processingInfo = m_contentObject.getPluginProcessingInterface("CrystalReport");
			  }
			  
			  // With no processing object, SDKException is thrown when the method declares it;
			  // otherwise IllegalAccessError.
			  if (m_processingInfo == null)
			  {
			     Class [] exceptionTypes = method.getExceptionTypes();
			     for (int i = 0; i < exceptionTypes.length; ++i)
			     {
			        Class exception = exceptionTypes[i];
			        if (exception.equals(SDKException.class))
			           throw new SDKException.InvalidOperation();
			     }
			     
			     throw new IllegalAccessError();
			  }
	          // we keep a local var in here so we avoid the sync'ing on any particular method call
	          invokedObject = m_processingInfo; 
          }
       }
       else
       { 
          invokedObject = m_contentObject;
       }
       
       Object ret;
       try
       {
          ret = method.invoke(invokedObject, args);
       }
       catch (InvocationTargetException e)
       {
          // The underlying exception is rethrown so callers do not see reflection wrapping.
          Throwable t = e.getTargetException();
          if (LOG.isInfoEnabled()) 
              LOG.info("(invoke:154) exception being thrown from proxy", t);
          throw t;
       }
       
       // A method returning the wrapped object itself returns the proxy instead, so the wrapper is
       // kept.
       if (ret == m_contentObject)
          ret = proxy;
       return ret;
   }
   
   /*
    * Check that we have the latest processing class.
    */
   private static void checkProcessingClass()
   {
	   Class processingClass = null; 
	   try
	   {
		   processingClass = Thread.currentThread().getContextClassLoader().loadClass( "com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo");
	   }
	   catch (Throwable ex)
	   {
          // try to find the report plugin factory through osgi way for the last attemp
		   if( s_PluginResolver != null)
		   {
			   IPluginFactory factory = s_PluginResolver.getPluginFactory("CrystalEnterprise.Report","CrystalReport");
		   		try
		   		{
					processingClass = factory.getClass().getClassLoader().loadClass( "com.dranetor.sdk.plugin.desktop.common.IReportProcessingInfo");
		   		}
		   		catch (Throwable eex) 
		   		{
					 if (LOG.isInfoEnabled()) 
						LOG.info("checkProcessingInfo: couldn't find report processingInfo through osgi way", eex);
		   		}
		   }
		   else if (LOG.isInfoEnabled()) 
			   LOG.info("checkProcessingInfo: couldn't find report processingInfo through", ex);
	   }
       
	   // A processing class loaded from a different loader resets the static state and drops
	   // cached interface sets.
	   if (processingClass != null && !processingClass.equals(s_processingClass))
	   {
		   staticInit();
	       synchronized(s_cache)
	       {
		       // cached entries belong to the previous processing class
               s_cache.clear();
	       }
	   }
   }

}
