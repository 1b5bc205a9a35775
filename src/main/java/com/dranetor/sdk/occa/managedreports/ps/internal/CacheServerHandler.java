package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.AbstractServerHandler;
import com.dranetor.enterprise.ocaframework.IProperty;
import com.dranetor.enterprise.ocaframework.IPropertyBag;
import com.dranetor.enterprise.ocaframework.IServerHandler;
import com.dranetor.enterprise.ocaframework.ServerSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Steers requests that carry a report key to the same server by ranking candidates on SI_ID, so
 * every caller with the same key and server set picks the same one.
 */
class CacheServerHandler extends AbstractServerHandler implements IServerHandler 
{

	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.CacheServerHandler");

	// Class used to hold the server information in order to make prediction work by sorting
	private static class CSHServerHolder implements Comparable<CSHServerHolder> 
	{
		private IPropertyBag server;
		private int id;
		
		public CSHServerHolder(IPropertyBag server) 
		{
			this.server = server;
			this.id = server.getInt(com.dranetor.enterprise.ocaframework.PropertyIDs.SI_ID);			
		}

		public IPropertyBag getServer() 
		{
			return this.server;
		}

		public int getID() 
		{
			return this.id;
		}

		public int compareTo(CSHServerHolder o) 
		{
			// Plain subtraction orders correctly only while the two IDs differ by less than the
			// int range; SI_ID values are expected to be non-negative, which keeps it in range.
			return this.id - o.id;
		}		
		
	}
	
	
    /////////////////////////////////////////////////////////////////////////
    /**
     * Get report key if one is present
     * @param availableServers
     * @param spec
     * @return
     */
	private Integer getReportKey(Set<IPropertyBag> availableServers, ServerSpec spec) 
	{	
		Integer rptKey = null;
		
		// With zero or one candidate there is nothing to choose between, so no key is looked up.
		if(availableServers.size() <= 1)
		{
			// no report key if there is only one available server
			return null;
		}
		
		PropertyBag additionalConfig = spec.getAdditionalConfig();		
		
		if(additionalConfig == null)
		{
			// report key was not set when the service was requested
			return null;
		}
		
		Property cachePredictionProp = additionalConfig.getItem("RAS21_CPK");
		
		if(cachePredictionProp != null)  
		{
 			Object cacheKey = cachePredictionProp.getValue(); 
 			if(cacheKey != null)
 			{
 				// A key of any other type is ignored and logged, so selection falls back to the
 				// default handler.
 				if (cacheKey instanceof Integer) 
 				{
 					rptKey = (Integer)cacheKey;
 				}
 				else
 				{
 					if (LOG.isDebugEnabled())
 						LOG.debug("Cache Prediction Key isn't an Integer");
 				}
 			}
		}
 			
		return rptKey;
	}
	
	///////////////////////////////////////////////////////////////////////////////
	/**
     * Locates a server for injecting the report key (if present) into all the matching server subproperties
     * for use in subsequent fine-grained selection
     * @param serverSpec {@link com.dranetor.enterprise.ocaframework.ServerSpec ServerSpec}
     * @param groupSpec boolean -- ignore serverSpec.getServerName() if true
     * @return {@link java.util.Set java.util.Set} of {@link IPropertyBag IPropertyBag}   (may be empty)
     */
	public Set queryServer(ServerSpec serverSpec, boolean groupSpec)
	{
		Set availableServers = super.queryServer(serverSpec, groupSpec);
		
		Integer rptKey = getReportKey(availableServers, serverSpec);		
		
		Iterator it = availableServers.iterator();		
		IPropertyBag server = null;
		while (it.hasNext()) 
		{
			server = (IPropertyBag)it.next();
			// Every returned server is overwritten, so a key left on a shared bag by an earlier
			// query never leaks into this one.
			if(rptKey != null)
			{
				// temporarily add report key to server subproperties
				server.setProperty("RAS21_CPK", rptKey);
			}
			else
			{
				// ensure that it is not carried along
				server.setProperty("RAS21_CPK", null);				
			}
		}
		return availableServers;
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////
    /**
     * predict server by sorting the servers on SI_ID and indexing them with the report key.
     */
    private IPropertyBag selectServerHelper(Collection<IPropertyBag> serverArr, int rptKey)
    {
        int idx = 0;
     
     	// IMPORTANT: we must *sort* the list of servers, as when there are PSOs down, they probably won't
     	// show up in the list on the stand-by xps', but WILL show up on the "live" system, causing an inconsistent
     	// calculation of the idx, AND, more importantly, events changing the list from being "one-short" or "matching the odd one on the stand-by"
     	//
     	// This is also one of the reasons to sort on SI_ID, unlike SI_NAME which may allow for trailing/leading spaces.
    	List<CSHServerHolder> sortedServers = new ArrayList<CSHServerHolder>();
    	
    	for (IPropertyBag server : serverArr)
		{
			sortedServers.add(new CSHServerHolder(server));
		}
		
    	// Sorting makes the index independent of the order the servers arrive in; two callers
    	// seeing the same set get the same server.
    	Collections.sort(sortedServers);
    	
        // choose the predicted server
        int serverCount = sortedServers.size();
        // Java's % keeps the sign of the key, e.g. -7 % 3 is -1, which the next step turns into 2.
        idx = rptKey % serverCount;
        if(idx < 0)
        {
        	idx += serverCount;
        }

        IPropertyBag bestServer = sortedServers.get(idx).getServer();
        
        if(bestServer == null)
        {
        	if (LOG.isDebugEnabled())
	        	LOG.debug("No best server found");
            return null;
        }
        return bestServer;
    }
	
	///////////////////////////////////////////////////////////////////////////
	/**
	 * {@inheritDoc}
	 */	
	public IPropertyBag selectServer(Collection servers)
	{
		// An empty collection would make the modulo divide by zero, so it returns null first.
		if(servers.size() == 0)
		{
			return null;
		}
		
		IPropertyBag firstServer = (IPropertyBag)servers.iterator().next();
        if(servers.size() == 1)
        {
        	return firstServer;
        }
 
        // Only the first server is read, because queryServer wrote the same key value onto every
        // server it returned.
        IProperty cachePredictionProp = firstServer.getProperty("RAS21_CPK");        

		//PSO might not have a cache prediction key property, or it might not be an int
		Integer cacheKey = null;
	 	if(cachePredictionProp != null) 
	 	{	 		
			Object cachePredictionObj = cachePredictionProp.getValue();
			if(cachePredictionObj != null)
			{
				if (cachePredictionObj instanceof Integer) 
				{
					cacheKey =  ((Integer)cachePredictionObj);
				}
				else
				{
					if (LOG.isDebugEnabled())
						LOG.debug("Cache prediction object isn't an integer");
				}
			}
	 	}	 	
	 	
        // Without a usable key, or if the chosen entry has no bag, the default handler picks
        // instead.
        if(cacheKey != null)
        {
        	int rptKey = cacheKey.intValue();
        	IPropertyBag selectedServer = selectServerHelper(servers, rptKey);				
        	if(selectedServer != null)
        	{
        		return selectedServer;
        	}
	
        }     
        // fall back to using plain AbstractServerHandler behavior
		return super.selectServer(servers);
	}
	
}
