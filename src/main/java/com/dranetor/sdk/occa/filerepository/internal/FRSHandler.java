package com.dranetor.sdk.occa.filerepository.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.CaseInsensComparator;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.AbstractSmartServerHandler;
import com.dranetor.enterprise.ocaframework.IDirectory;
import com.dranetor.enterprise.ocaframework.IPropertyBag;
import com.dranetor.enterprise.ocaframework.IServerHandler;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TRANSIENT;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 
 * This is the server handler that holds the tables around the known FRS 
 * servers for the storage of persistent file data.
 *
 */
public class FRSHandler extends AbstractSmartServerHandler implements IServerHandler
{
	/** {@link ILogger} for this class */
	private static final ILogger LOG =
		LoggerManager.getLogger(
			"com.dranetor.sdk.occa.filerepository.internal.FRSHandler");


    /** Property ID for the timestamp taken from the server descriptor */
    private static final Integer FRS_TIMESTAMP = PropertyIDs.define("FRS_TIMESTAMP");

    /** Property ID for the server descriptor "type.timestamp" */
    private static final Integer SI_SERVER_DESCRIPTOR = PropertyIDs.define("SI_SERVER_DESCRIPTOR");
    
    /** Property ID for the IOR of the Pinger service on the FRS */
    private static final Integer PINGER = PropertyIDs.define("PINGER");
    
    /**
     * Internally we use an IDs string to make the queries.
     */
    private static final String s_queryIDsString =
        IDHelper.toQueryString(
            new Integer[] {
                PropertyIDs.SI_NAME,
                PropertyIDs.SI_SERVER_IS_ALIVE,
                PropertyIDs.SI_SERVER_IOR,
                SI_SERVER_DESCRIPTOR,
                PropertyIDs.SI_DISABLED });

    /** Constant for a zero timestamp. */
    private static final Long ZERO_LONG = new Long(0L);
    
    /** Property ID for the FRS service type */
    private static final Integer FRS_TYPE = PropertyIDs.define("FRS_TYPE");
    
    /** Value for the INPUT FRS type */
    private static final Integer INPUT_FRS = new Integer(1);

    /** Value for the OUTPUT FRS type */
    private static final Integer OUTPUT_FRS = new Integer(2);
    
    /** Value for unknown FRS type */
    private static final Integer UNKNOWN_FRS = new Integer(0);

    
	/**
	 * Create a new handler which stores the FRS information. 
	 * 
	 */
	FRSHandler()
	{
		// Servers are keyed on APS, cluster and server name, each compared case-insensitively.
		super(
			(new Integer[] { APS_NAME, PropertyIDs.SI_CLUSTER_NAME, SERVER_NAME }),
			(new Comparator[] {
				new CaseInsensComparator(),
				new CaseInsensComparator(),
				new CaseInsensComparator() }));
		m_queryIDsString = s_queryIDsString;
		// additionally query for the hosted services
		m_queryIDsString += ", SI_HOSTED_SERVICES";
	}//end

	/**
	 * Query for information about a specific FRS server. This attempts a query on a specific
	 * server.
	 * 
	 * @param spec	  specification for a specific server
	 * @param validOnly	true if servers which are invalid do not need returning.
	 */
	public Set queryServer(ServerSpec spec, boolean validOnly)
	{
		String name = spec.getName();
		String cluster = spec.getCluster();
		String aps = spec.getAPS();

		
		// name, match on aps cluster and if name is not empty then also name. 
	   	Map svrQuery = new HashMap();
		// An empty name leaves out the server-name criterion, so every server of the APS and
		// cluster matches.
		if (!"".equalsIgnoreCase(name))
			svrQuery.put(SERVER_NAME,name);
		svrQuery.put(APS_NAME,aps);
		svrQuery.put(PropertyIDs.SI_CLUSTER_NAME,cluster);
		   	
	   	Set svrResults =query(svrQuery);

		// Drops servers whose validity flag is not VALID from the query result set.
		if (validOnly)
			filterServers(svrResults, SERVER_VALID, 0, VALID);

		return svrResults;
	}//end
	
	/**
	 * Query for many servers. This will locate many servers.  
	 * 
	 * @param spec	  specification to base this query on.
	 * @param validOnly	true if servers which are invalid do not need returning.
	 */
	public Set queryCluster(ServerSpec spec, boolean validOnly)
	{
		String name = spec.getName();

		String type = getServerType(name);
		
		// get a clone of the server spec so that the name portion can be emptied to search for 
		// all of the servers and not a specific one.
		ServerSpec copy = new ServerSpec(spec);
		// The name is cleared so the query returns every FRS in the cluster; filtering by type
		// happens afterwards.
		copy.setName("");

		// now get all of the servers based on the spec.  This will enumerate all of the FRS servers 
		// that are part of this cluster. Once we have all of the servers then prune out all of the
		// ones which do not have matching types.		
		
		// What is thought to be the FRS type prior to applying heuristics
		int desiredFrsType = UNKNOWN_FRS.intValue();
		
		// The name given seems to tell the input or output server
		String lcType = type.toLowerCase(Locale.ENGLISH);
		// The type part of the name decides the FRS type directly, e.g. "Input.host" gives input.
		if (lcType.equals("input"))
        {
            desiredFrsType = INPUT_FRS.intValue();
        }
		else if (lcType.equals("output"))
        {
            desiredFrsType = OUTPUT_FRS.intValue();
        
        }
		else		
        {
            // Unknown seems to tell that more heuristics need to be applied
            if (desiredFrsType == UNKNOWN_FRS.intValue())
		    {
			    // Query for the FRS type based on the name
			    Set servers = queryServer(copy, false);
			    Iterator it = servers.iterator();
			    while (it.hasNext()) 
			    {
					IPropertyBag bag = (IPropertyBag) it.next();			    	
					String testName = bag.getString(PropertyIDs.SI_NAME);
					if (name.equals(testName))
                    {
                        // Whatever FRS type this server is determined to be is the one we want
				    	desiredFrsType = bag.getInt(FRS_TYPE);
                    }
			    }
			}
		}
		
		Set servers = queryServer(copy, validOnly);
		
		// Stays true only if every server reports an unknown FRS type, in which case
		// the type can only be derived from the server names
		boolean isJupiter = true;
		
		// now all of the servers that do not match the type are removed from the set.
		Iterator iter = servers.iterator();
		while (iter.hasNext())
		{
			IPropertyBag bag = (IPropertyBag) iter.next();
			int thisFrsType = bag.getInt(FRS_TYPE);

			if (thisFrsType != UNKNOWN_FRS.intValue())
            {
                isJupiter = false;
            }
			
			// Servers of any other type are removed, so with an unknown desired type only servers
			// also reporting unknown remain.
			if (thisFrsType != desiredFrsType)
            {
                iter.remove();
            }
		}
		
		// Fall back to matching the type portion of the server names
		if (servers.size() == 0 && isJupiter)
		{
			servers = queryServer(copy, validOnly);
			iter = servers.iterator();
			while (iter.hasNext())
			{
				IPropertyBag bag = (IPropertyBag) iter.next();
				String serverName = bag.getString(SERVER_NAME);
				String serverType = getServerType(serverName);
								
				if (!type.equalsIgnoreCase(serverType))
                {
                    iter.remove();
                }
			}
		}
		
		
		return servers;
	}//end

	/**
	 * Get the type portion of a server name, the part before the first '.'.
	 * If there is no '.' at all then the type and the name are the same thing.
	 * 
	 * @param name	server name
	 * @return the type portion of the name
	 */
	private String getServerType(String name)
	{
		int index = name.indexOf('.');
		if (index != -1)
		{
			return name.substring(0,index);
		}
		return name;
	}//end
	
	/**
	 * Select which server out of the currently known servers is best. The server with
	 * the lowest timestamp is selected. 
	 * 
	 * @param svrResults   collection of FRS servers
	 */
	public IPropertyBag selectServer(Collection svrResults)
	{
		// Lowest FRS_TIMESTAMP wins; on a tie the first one iterated stays. Returns null for an
		// empty collection.
		long min = Long.MAX_VALUE;
		IPropertyBag selectedServer = null;
		
		// now select which server is best.
		Iterator iter = svrResults.iterator();
		while (iter.hasNext())
		{
			IPropertyBag server = (IPropertyBag) iter.next();
			if (server.getLong(FRS_TIMESTAMP) < min)
			{
				selectedServer = server;
				min = server.getLong(FRS_TIMESTAMP);
			}
		}//end

		return selectedServer;
	}//end
	
	/**
	 * Locate the servers in the directory.  This will locate all of the servers in the 
	 * directory and populate the handler.
	 * 
	 * @param spec	 specification for the search
	 * @param uri 	uri used for the lookup
	 * @param directory	    directory in which to lookup the information.
	 */
	public void buildServerInfo(ServerSpec spec, String uri, IDirectory directory) throws OCAFrameworkException
	{
		IPropertyBag[] found =directory.find(spec, uri, m_queryIDsString, 0);
		addServerInfo(found,spec.getAPS(),spec.getCluster());
	}//end

	/**
	 * Locate the servers in the directory. This will locate all of the servers in the 
	 * directory and populate the handler. 
	 * 
	 * @param spec	 specification for the search
	 * @param uri 	uri used for the lookup
	 * @param directory	    directory in which to lookup the information.
	 */
	public void buildClusterInfo(ServerSpec spec,String uri,IDirectory directory)
    throws OCAFrameworkException
	{
		ServerSpec copy = new ServerSpec(spec);
		String name = copy.getName();
		String aps = copy.getAPS();
		String cluster = copy.getCluster();
		
		if (!"".equalsIgnoreCase(name))
			copy.setName("");
		
		// The last argument to find differs from buildServerInfo, which passes 0.
		IPropertyBag[] found = directory.find(copy,uri,m_queryIDsString, 1);
		addServerInfo(found,aps,cluster);
	}//end
	
	/**
	 * Add a series of servers to the list of known servers given that we have the server's profile
	 * information.  Note that we use some often needed properties to be stored at the top of the 
	 * profile that makes it easier for us to reference.  This is new to FRS in that they do not 
	 * provide these values in their proper locations.
	 * 
	 * @param found list of servers to add to the known list.
	 * @param aps
	 * @param cluster
	 */
	private void addServerInfo(IPropertyBag[] found, String aps, String cluster)
    throws OCAFrameworkException
	{
		// one time up front lookup for the time - minimize calls
		Long now = new Long(System.currentTimeMillis());

		// Each found bag is modified in place and then stored, replacing any earlier entry with
		// the same server name.
		for (int i = 0; i < found.length; i++)
		{
			// note we are doctoring the found query in place - we get all the data now
			IPropertyBag bag = found[i];
			
			// put the values in the shortcut locations
			bag.setProperty(APS_NAME,aps);
			bag.setProperty(PropertyIDs.SI_CLUSTER_NAME,cluster);
			bag.setProperty(SERVER_TIMESTAMP,now);
			bag.setProperty(PropertyIDs.SI_SERVER_KIND,"fileserver");
			bag.setProperty(SERVER_NAME,bag.getString(PropertyIDs.SI_NAME));
			
			// note valid are determined by a better test now and not by the SI_SERVER_IS_ALIVE flag
			setServerValidity(bag);
			
			// Now that we have the right information in the bag about the aps and the cluster 
			// prepare the spec used to look up the service names.  
			ServerSpec serverSpec =
				new ServerSpec(
					bag.getString(SERVER_NAME),
					bag.getString(PropertyIDs.SI_SERVER_KIND),
					aps,
					cluster); 
			
			// Get the hosted services of this FRS
			// Determine what the FRS type is based on the hosted service's CUID (or name)
			PropertyBag hostedServices = (PropertyBag) bag.getBag(PropertyIDs.SI_HOSTED_SERVICES);
			// We may not find any hosted services
			if (hostedServices != null)
			{
				PropertyArrayHelper serviceArray = new PropertyArrayHelper(hostedServices, PropertyIDs.SI_TOTAL);
				Iterator iter = serviceArray.iterator();
			    while (iter.hasNext()) 
				{
					PropertyBag serviceBag = (PropertyBag) iter.next();
					
					// Determine the FRS type
					
					// Key off CUID first since name may have been modified
					String cuid = serviceBag.getString(SI_CUID);
					
					// Jupiter will not have a service cuid
					Integer frsType = UNKNOWN_FRS;
					if (cuid != null && cuid.length() > 0)
					{
				    	if (cuid.equals("AS_dBBbeTzhHsHnTq8C1Zr8"))
                        {
                            // This is a magic number for the input file repository service
					    	frsType = INPUT_FRS;
                        }
				    	else if (cuid.equals("Ab398Kjs_91JgsTdTWDUWQc"))
                        {
                            // This is a magic number for the output file repository service
					    	frsType = OUTPUT_FRS;
                        }
					}
					else
					{
						// If unknown type, key off the service name
						String serviceName = getServiceName(serverSpec,
							new Integer(serviceBag.getInt(PropertyIDs.SI_ID)));
						
						if (serviceName != null)
						{
					    	String lcName = serviceName.toLowerCase(Locale.ENGLISH);
				    		if (lcName.startsWith("input"))
                            {
                                frsType = INPUT_FRS;
                            }
				    		else if (lcName.startsWith("output"))
                            {
                                frsType = OUTPUT_FRS;
                            }
						}
					 }
		    	
					 // Set the FRS type if it's still unknown
					 // Otherwise, retain what it is from a previous query
					int existingFrsType = UNKNOWN_FRS.intValue();
					existingFrsType = bag.getInt(FRS_TYPE);
					// A type already known as input or output is kept; only an unknown type is
					// overwritten by this service's type.
					if (existingFrsType != INPUT_FRS.intValue() && 
						existingFrsType != OUTPUT_FRS.intValue())
					{
						bag.setProperty(FRS_TYPE, frsType);
					}	
				 }//end
			}
			
			String serverDescriptor = bag.getString(SI_SERVER_DESCRIPTOR);
			
			try
			{
			    // Get the IOR
			    String ior = bag.getString(PropertyIDs.SI_SERVER_IOR);
			    if(LOG.isDebugEnabled())
			    {
			    	LOG.debug("addServerInfo(): ior=" + ior);
			    }
	
			    // A server without an IOR skips the rest of this loop, so it gets no timestamp and
			    // is not stored.
			    if(ior == null)
			    {
			    	// We can't do anything about it if this happens
			    	continue; 
			    }
	
			    // FRS always bypasses security, so {;BYPASSSEC=true} piece 
			    if(bag.getInt(SERVER_VALID) == VALID.intValue())
	            {
				    // Newer way of making stubs which happens to be the same way FRS makes their stub
				    ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
				    OSCAFactory f = OSCAFactoryHelper.narrow(orb.string_to_object (ior));
				    com.dranetor.thirdparty.org.omg.CORBA.Object pingstub = 
					    f.newService ("Pinger", "osca:iiop://;BYPASSSEC=true");
				    String pingior = orb.object_to_string(pingstub);
	                bag.setProperty(PINGER, pingior); 
	            }
		    }
	        catch (connection_failure e) 
	        {
  	            LOG.warn(
	                "addServerInfo(): serverName=" + bag.getString(SERVER_NAME) + 
	                ",ior=" + bag.getString(PropertyIDs.SI_SERVER_IOR), 
	                e);
	        }
	        catch (TRANSIENT e) 
	        {
  	            LOG.warn(
	                "addServerInfo(): serverName=" + bag.getString(SERVER_NAME) + 
	                ",ior=" + bag.getString(PropertyIDs.SI_SERVER_IOR), 
	                e);
	        }

	    //		 get the type and look for a lastIndexOf '.'
			int delim = serverDescriptor.lastIndexOf('.');
			Long timeStamp;
			try
			{
				// the timestamp follows the last '.' of the descriptor
				timeStamp = Long.valueOf(serverDescriptor.substring(delim + 1));
			}
			catch (NumberFormatException e)
			{
				// if this failed then it was invalid in some manner.  We will default to valid 
				// using zero for the timestamp which will make this server the prime server.
				timeStamp = ZERO_LONG;
			}
			
			bag.setProperty(FRS_TIMESTAMP, timeStamp);

			// clear previous data if applicable
			clearServerInfo(new ServerSpec(bag.getString(SERVER_NAME), "fileserver", aps, cluster));
			
			// store profile
			addServer(bag);
		}//end
	}//end

	/**
	 * @param aps the aps the frses belong to
	 * @return the PINGER IORs of the frses
	 */
	public Set<String> getPingerIORs(String aps)
	{
		// match on aps and server kind
		Map<Integer, String>frsQuery = new HashMap<Integer, String>();
		frsQuery.put(APS_NAME, aps);
		frsQuery.put(PropertyIDs.SI_SERVER_KIND, "fileserver");
		Set frs = query(frsQuery);
		Set<String> pingeriors= new HashSet<String>();
		Iterator frsIter = frs.iterator();
		while(frsIter.hasNext())
		{
			PropertyBag bag = (PropertyBag)frsIter.next();
			String frsPingior = bag.getString(PINGER);
			// Servers stored without a Pinger contribute a null entry to the set.
			pingeriors.add(frsPingior);
		}
		return pingeriors;
	}
}//end
