/*
 * Builds plugin managers, either from a security session's APS name, cluster, user URI and logon
 * token or from explicit values. Each call creates a new manager, while plugin data stay shared
 * through the manager's static cache.
 */
package com.dranetor.sdk.occa.pluginmgr.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

public class PluginMgrFactory implements IOCCAFactory
{
   private static PluginMgrFactory singleton = null; 
   
   /**
    * Synchronized so that concurrent first calls all receive the same instance.
    */
   public synchronized static PluginMgrFactory getFactory()
   {
      if (singleton == null)
         singleton = new PluginMgrFactory(); 
      return singleton;
   }
   
   public Object makeOCCA(String svr,
                          ISecuritySession iss) throws SDKException
   {
      return new PluginMgr(svr,
                           iss.getAPSName(),
                           iss.getClusterName(),
                           iss.getUserURI(),
                           iss.getLogonToken());
   }
   public IPluginMgr makePluginMgr(String svr, String aps,
                           String cluster, String uri, String token) throws SDKException
   {
   	return new PluginMgr(svr,aps,cluster,uri,token);
   }                           
}
