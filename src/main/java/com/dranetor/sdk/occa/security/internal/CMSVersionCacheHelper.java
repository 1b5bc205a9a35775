/*
 * Supplies a cache refresh callback that looks up a server's version string through the OCA
 * framework. getInstance lazily creates one shared instance under the class lock. refresh copies
 * the ServerSpec key, asks the service manager for an OSCAFactory and returns its versionInfo; on
 * connection failure it tries getVersion, then a fixed string. isCacheOutdated always returns
 * false. getCMSVersion builds an aps ServerSpec for the named CMS and calls refresh directly, with
 * no cache lookup.
 */
package com.dranetor.sdk.occa.security.internal;

import com.dranetor.celib.collections.ISimpleCache;
import com.dranetor.enterprise.ocaframework.IServiceMgr;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.sdk.exception.SDKException;

/**
 * Callback helper for cms version cache
 */
public class CMSVersionCacheHelper implements ISimpleCache.IRefreshHelper
{	
	static CMSVersionCacheHelper _internal = null;
	
	private CMSVersionCacheHelper() 
	{
		super();
	}

	public synchronized static CMSVersionCacheHelper getInstance()
	{
		if (_internal == null)
		{
			_internal = new CMSVersionCacheHelper();
		}
		return _internal;
	}
	
	/**
	 * A cached cms version is never considered outdated.
	 */
	public boolean isCacheOutdated(Object In, Object[] helperParams)
	{
		return false;
	}

	public Object refresh(Object key, Object[] helperParams ) throws SDKException
	{
		Object rt = null;		
		String apsVersion = "";
		
		// The key must be a ServerSpec, or the cast throws ClassCastException; the copy is what
		// gets passed on.
		ServerSpec svrSpec = new ServerSpec((ServerSpec)key);

		// query the OCA Framework
		IServiceMgr servMgr = ServiceMgrFactory.getServiceMgr();
		OSCAFactory ocaf;
		try 
		{
			ocaf = servMgr.getOSCAFactory("", svrSpec);
		} 
		catch (OCAFrameworkException e) 
		{
			throw SDKException.map(e);
		}
		 		
		try
		{
			apsVersion = ocaf.versionInfo();
		} 
		catch (connection_failure e)
		{
			// it's a 8.5.0 APS;
			try {
				apsVersion = ocaf.getVersion();
			} catch (connection_failure e1) {
        // fall back to the oldest known version
        apsVersion = "8.5.0";
			}
		}
		rt = apsVersion;

		return rt;		
	}
	
	public String getCMSVersion(String aCMS) throws SDKException
	{
		ServerSpec svrSpec = new ServerSpec("", "aps", aCMS);
		return (String)this.refresh(svrSpec, null);		
	} 
}
