package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.ORBPackage.InvalidName;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManager;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManagerPackage.AdapterInactive;

import java.util.Locale;

/**
 * <code>PageServerRequesterFactory</code> creates Pageserver requesters, which
 * are wired to the Corba services that serve content. The
 * <code>PageServerRequesterFactory</code> hides this complexity from the caller.
 */
public class PageServerRequesterFactory 
{
	/**
	 * Created only once, inside the synchronized getFactory().
	 */
	private static PageServerRequesterFactory singleton;
	
	/**
	 *Initializes the PSRequester Factory and returns the initialized singleton
	 *
	 *@return the one and only PSRequester Factory.
	 */
	public static synchronized PageServerRequesterFactory getFactory()
		throws SDKException
	{
		// The root POA manager is activated only when the singleton is first made. If activation
		// throws, the singleton field is already set, so later calls return it without trying to
		// activate again.
		if (singleton == null)
		{
			// The field is assigned before activation, so a failed activation still leaves a
			// factory in place.
			singleton = new PageServerRequesterFactory();

			// activate the root POA manager
			ORB orb = ServiceMgrFactory.getServiceMgr().getORB();

			try
			{
				// The root POA manager must be active before CORBA objects in this process can
				// receive calls. "RootPOA" is the standard initial reference name.
				POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
				POAManager manager = rootPOA.the_POAManager();
				manager.activate();
			}
			catch (AdapterInactive e)
			{
				throw SDKException.map(e);
			}
			catch (InvalidName e)
			{
				throw SDKException.map(e);
			}
		}

		return singleton;
	}

	/**
	 *Generates a <code>IPageServerRequester</code> instance.
	 *
	 *@return ps request object
	 *
	 *@param reportID        the name (URI) of a report to send requests for
	 *@param cacheServer     the name of the cache server to communicate with
	 *@param secSession      the security information to access the object
	 *@param locale          the locale
	 *@param docLocale       the document locale
	 *@param dataInstID      the UUID identifying a data instance
	 *@param serializedConn  the serialized data connections
	 *@param additionalCacheInfo  instance specific cache prediction
	 */
	public IPageServerRequester makePageServerRequester(Object reportID,
											 String cacheServer,
											 ISecuritySession secSession,
											 Locale locale,
											 Locale docLocale,
											 String dataInstID,
											 String serializedConn,
											 String additionalCacheInfo)
		throws SDKException
	{
		// Always builds the RAS21 requester, never PageServerRequester. The managed and unmanaged
		// methods differ only in the constructor they call.
		return new RAS21PageServerRequester(reportID, cacheServer, secSession,
											locale, docLocale, dataInstID,
											serializedConn, 
											additionalCacheInfo);
	}	
	
	/**
	 *Generates an unmanaged <code>PageServerRequester</code> instance.
	 *
	 *@return ps request object
	 *
	 *@param resourceName    the name (URI) of a report to send requests for
	 *@param hostName        the name of the cache server to communicate with
	 *@param port            the port number at the cache server to connect to
	 *@param locale			The locale
	 *@param docLocale       the document locale
	 *@param dataInstID      the UUID identifying a data instance
	 *@param serializedConn  the serialized data connections
	 *@param additionalCacheInfo  instance specific cache prediction
	 */
	public IPageServerRequester makeUnmanagedPageServerRequester(Object resourceName,
												  String hostName,
												  int port,
												  Locale locale,
												  Locale docLocale,
												  String dataInstID,
												  String serializedConn, 
												  String additionalCacheInfo)
		throws SDKException
	{
		 return new RAS21PageServerRequester(resourceName,
											 hostName,  
											 port,
											 locale,
											 docLocale,
											 dataInstID,
											 serializedConn,
											 additionalCacheInfo);
	}
	
}
