package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.occa.pluginmgr.internal.DefaultPluginFactoryResolver;
import com.dranetor.sdk.properties.IProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the client side of the authentication plug-ins for the logon service. The plug-in of an
 * authentication method (a prog id such as "secEnterprise" or "secLDAP") is made by the factory
 * named in the plug-in's registry file, asked for its "auth" subsystem, initialized once and kept
 * for later logons, so that the parameters the server hands out reach the same instance that
 * builds the logon packet.
 */
class PlugInLoader
{
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.PlugInLoader");

   /**
    * Keyed by prog id. Every method that touches it is synchronized on this object, so all access
    * is under that lock.
    */
   private final Map<String, ISecurityPlugIn> m_plugins = new HashMap<String, ISecurityPlugIn>();

   PlugInLoader()
   {
   }

   /**
    * Returns the client authentication plug-in of the method, loading it on first use.
    *
    * @param aps the central management server the logon goes to
    * @param cluster the cluster of that server
    * @param authMethod the prog id of the authentication plug-in
    * @throws SDKException.PluginNotFound if no plug-in of that prog id is installed
    */
   synchronized ISecurityPlugIn getClientAuthentication(String aps, String cluster, String authMethod)
      throws SDKException
   {
      ISecurityPlugIn plugin = m_plugins.get(authMethod);
      if (plugin != null)
         return plugin;

      // The prog id is passed as both arguments of the resolver.
      IPluginFactory factory = new DefaultPluginFactoryResolver().getPluginFactory(authMethod, authMethod);
      if (factory == null)
         throw new SDKException.PluginNotFound(authMethod);

      Object obj = factory.makePlugin("auth");
      // A factory whose "auth" plug-in is not an ISecurityPlugIn is reported as a missing plug-in
      // named "<prog id>.auth", not as a cast failure.
      if (!(obj instanceof ISecurityPlugIn))
         throw new SDKException.PluginNotFound(authMethod + ".auth");

      plugin = (ISecurityPlugIn) obj;
      // Initialized before it is cached. A plug-in whose initPackage throws is therefore not kept,
      // and the next call loads it again.
      plugin.initPackage();
      if (LOG.isDebugEnabled())
         LOG.debug("getClientAuthentication(): loaded " + authMethod + " for " + aps + " (" + cluster + ")");
      // Cached by prog id alone, so later logons to other servers or clusters get this same
      // instance. aps and cluster only go into the log.
      m_plugins.put(authMethod, plugin);
      return plugin;
   }

   /**
    * True if the loaded plug-in of the method wants the server's authentication parameters.
    */
   synchronized boolean needParams(String authMethod)
   {
      ISecurityPlugIn plugin = m_plugins.get(authMethod);
      // False while getClientAuthentication has not yet loaded the plug-in of that method.
      return plugin != null && plugin.needParams();
   }

   /**
    * Hands the server's authentication parameters to the loaded plug-in of the method.
    */
   synchronized void setParams(String authMethod, IProperties params) throws SDKException
   {
      ISecurityPlugIn plugin = m_plugins.get(authMethod);
      // Parameters for a method whose plug-in is not loaded are dropped without an error.
      if (plugin != null)
         plugin.setClientParasSeq(params);
   }
}
