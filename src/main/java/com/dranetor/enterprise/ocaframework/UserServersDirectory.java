/*
 * Looks up which servers a user may use, by querying a CMS's InfoStore for the user's
 * SI_EFFECTIVE_SERVERS. findUserAllowedServers calls getEffectiveServers to run the query and get
 * the nested bag. It then turns each ranking sub-bag into a set of server IDs with
 * IPropertyBag2Set. The results are returned as a list ordered by sub-bag key. One shared instance
 * is created at class load behind a private constructor.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extend RawAPSDirectory to support user-allowed server list query
 * To make it simple, only finding user aware infostore:// is supported.
 * 
 * Singleton pattern
 * 
 *
 */
public class UserServersDirectory extends RawAPSDirectory
{
	/**
	 * Created eagerly at class initialization; callers use this rather than constructing their
	 * own.
	 */
	public static UserServersDirectory INSTANCE = new UserServersDirectory();
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.UserServersDirectory");
	private UserServersDirectory()
	{
	}
	
	/**
	 * ranking mapping is:
	 * server ID:	ranking				list index
	 * 1:			0					0
	 * 2:			1					1
	 * 3:			0					2
	 * 4:			0					2
	 * 5:			2					3
	 * 
	 * @param uri infostore uri
	 * @param cms the CMS to query
	 * @return List contains server groups in increasing rankings with server IDs
	 * @throws OCAFrameworkException
	 */
	List<Set<Integer>> findUserAllowedServers( String uri, String cms ) throws OCAFrameworkException
	{
		// Returned as is when nothing is found, so callers get an empty list and never null.
		List<Set<Integer>> serverSetList= new ArrayList<Set<Integer>>();
		IPropertyBag multiRankingServersBag = getEffectiveServers( uri, cms );
		if( multiRankingServersBag != null && multiRankingServersBag.size() > 0 )
		{
			// SI_TOTAL gives the number of ranking sub-bags, which are keyed "1" to "n".
			int nBags = multiRankingServersBag.getInt(PropertyIDs.SI_TOTAL);
			for(int i=0; i<nBags; i++)
			{
				// Keys start at 1, so loop index i maps to key i+1; with SI_TOTAL 3 the keys "1",
				// "2" and "3" are read.
				IPropertyBag sameRankingServersBag = multiRankingServersBag.getBag( String.valueOf(i+1) );
				// Sub-bags that are missing or have at most one property are skipped without a
				// placeholder, so list indices count only the kept groups. If key "2" is skipped,
				// key "3" lands at index 1.
				if( sameRankingServersBag != null && sameRankingServersBag.size() > 1 )
				{
					Set<Integer> serversSet = IPropertyBag2Set( sameRankingServersBag );
					serverSetList.add( serversSet );
				}
				
			}
		}
		return serverSetList;
	}

	private IPropertyBag getEffectiveServers( String uri, String cms) throws OCAFrameworkException
	{
		// Only the cms field is filled in; the other ServerSpec fields are empty strings.
		ServerSpec spec = new ServerSpec("", "aps", cms, "");
		
		IServiceMgr svcMgr = ServiceMgrFactory.getServiceMgr();
		//get infostore Stub
		com.dranetor.thirdparty.org.omg.CORBA.Object obj = svcMgr.getUnmanagedService("InfoStore", spec, uri);
		LOG.assertNotNull(obj,"unmanaged service object is null.");
		InfoStoreEx3 stub = InfoStoreEx3Helper.narrow(obj);
		LOG.assertNotNull(stub, "InfoStoreEx3 stub is null.");
		
		IPropertyBag multiRankingServersBag = null;
		// If narrowing yields null, the method returns null and findUserAllowedServers returns an
		// empty list.
		if( stub != null )
		{
			try
			{
				// The user ID is taken from the uri and concatenated into the query text.
				String query = "select SI_EFFECTIVE_SERVERS from CI_SYSTEMOBJECTS where SI_ID="+OcaURI.getString(uri, PropertyIDs.USERID);
				
				List<?> tempServerBagList = doQuery( stub, query );
				// Only the first row of the result is used.
				if (tempServerBagList != null && tempServerBagList.size() > 0)
				{
					IPropertyBag fullBag = (IPropertyBag) tempServerBagList.get(0);
					multiRankingServersBag = fullBag.getBag(PropertyIDs.SI_EFFECTIVE_SERVERS);
				}
			}
			catch(oca_abuse abuse)
			{
				// The oca_abuse is wrapped in a ServerError that names the CMS, so callers see an
				// OCAFrameworkException.
				LOG.warn("findUserAllowedServers(): cannot obtain server list associated with a user", abuse);
				throw new OCAFrameworkException.ServerError(cms, abuse);
			}
		}
		return multiRankingServersBag;
	}

	private Set<Integer> IPropertyBag2Set(IPropertyBag serversBag)
	{
		Set<Integer> serverSet = new HashSet<Integer>();
		// Server IDs are keyed 1 to SI_TOTAL; a total of zero or less gives an empty set.
		int nServers = serversBag.getInt(PropertyIDs.SI_TOTAL);
		int serverID;
		if( nServers > 0 )
		{
			for(int i = 0; i < nServers; i++)
			{
				serverID = serversBag.getInt(i+1);
				// A HashSet drops repeated IDs, so the set can hold fewer than SI_TOTAL entries.
				serverSet.add(serverID);
			}			
		}		
		return serverSet;
	}
	
}
