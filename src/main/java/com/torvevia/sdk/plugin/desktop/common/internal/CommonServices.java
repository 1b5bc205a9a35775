/*
 * Finds the services hosted on every server in a given set and lets their configuration be edited
 * once and pushed to each server. The constructor queries the servers, takes the first server's
 * hosted service IDs as candidates, keeps only those every other server also hosts, and loads each
 * kept service's own config properties into m_csMap. Callers then change those properties through
 * getServiceConfigProperties and call applyServiceConfigProperties, which copies the changed
 * entries into each server's configured copy of the service and commits all servers together.
 * Query errors during construction are logged rather than thrown, which leaves whatever was
 * collected up to that point.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperty;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredServices;
import com.torvevia.sdk.plugin.desktop.service.IService;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Retrieves and makes accessible the common services between a set of servers.
 */
public class CommonServices
{   
    /**
     * Create a CommonServices
     * 
     * @param iStore    - the InfoStore used to query the servers and services.
     * @param serverIds - the IDs of the servers of which you want the common
     *                    services analyzed.
     */
    public CommonServices( IInfoStore iStore, int[] serverIds )
    {
        m_csMap = new HashMap<Integer, IConfigProperties>();
        
        m_infoStore = iStore;
        // With no IDs the map stays empty and m_servers stays null.
        if (serverIds == null || serverIds.length == 0)
        {
            return;
        }
        
        // Builds the IN list for the query; IDs {3, 7, 9} give "(3,7,9)", with no comma after the
        // last ID.
        StringBuffer ids = new StringBuffer("(");
        for (int i = 0; i < serverIds.length; i++)
        {   
        	ids.append(serverIds[i]);
        	if (i != serverIds.length-1)
        		ids.append(",");
        }
        ids.append(")");
        try
        {
            m_servers = m_infoStore.query(
            	"select SI_HOSTED_SERVICES from ci_systemobjects where si_id in " + ids.toString());
            // When no server matches, the map stays empty.
            if (m_servers.size() == 0)
            	return;
            
            // Only the first server's services are candidates, because a service missing from it
            // cannot be common to all.
            IInfoObject firstObj = (IInfoObject)m_servers.get(0);
            IServer firstServer = (IServer)firstObj;
            
            IConfiguredServices services = firstServer.getHostedServices();
            Set serviceIDs = services.getConfiguredServiceIDs();
            
            Iterator<Integer> iter = serviceIDs.iterator();
            while(iter.hasNext())
            {  
                Integer serviceID = iter.next();
                boolean commonService = true;
                // check if this service is hosted on all the servers 
                if (m_servers.size()>1)
                {
                    for( int i = 1; i < m_servers.size(); i++ )
                    {
                        IInfoObject other = (IInfoObject)m_servers.get(i) ;
                        IServer otherServer = (IServer)other;
                        IConfiguredServices otherServices = otherServer.getHostedServices();
                        if (!otherServices.getConfiguredServiceIDs().contains(serviceID))
                        {
                            commonService = false;
                            break;
                        }
                    }
                }
                if ( !commonService )
                    continue;
                    
                // The config comes from the service object itself rather than from a server's
                // configured copy, so it is the source that apply later spreads to each server.
                IInfoObjects serviceCol = m_infoStore.query(
                	"select SI_CONFIG from ci_systemobjects where si_id="+serviceID.toString());
               
               	// An ID that matches no service, or more than one, is logged and skipped rather
               	// than stored.
               	if ( serviceCol.size() != 1 )
               	{
	        		if (LOG.isWarnEnabled())
                    	LOG.warn( "Couldn't find service " + serviceID.toString() );
                    
                		continue;
	       		}

	       		IService serviceObj = (IService)serviceCol.get(0);
	       		IConfigProperties configProperties = serviceObj.getConfigProps(); 
                m_csMap.put(serviceID, configProperties);         
            }
        }
        catch( SDKException e)
        { 
            // Any SDKException ends the scan, and services already found stay in the map.
            if ( LOG.isWarnEnabled() )
                LOG.warn("Failed to get common services, " + e.getMessage(), e);
        }
    }
    
    public Set<Integer> getServiceIDs()
    {
        return m_csMap.keySet();
    }
    
    /**
     * Returns null for any ID that was not found to be common at construction.
     */
    public IConfigProperties getServiceConfigProperties( int serviceID )
    {   
        return m_csMap.get(new Integer(serviceID));
    }   
    
    public void applyServiceConfigProperties() throws SDKException
    {
        applyServiceConfigProperties(getServiceIDs());
    }
    /**
     * Accepts any subset of IDs and skips those without stored config. Every server in m_servers
     * receives each applied service's changes, and commit runs only once, after all merges, so an
     * exception partway through leaves nothing committed by this call.
     */
    public void applyServiceConfigProperties(Set<Integer> serviceIds) throws SDKException
    {
         Iterator<Integer> iter = serviceIds.iterator();
         while (iter.hasNext())
         {
             Integer serviceId = iter.next();
             IConfigProperties srcConfigProps = getServiceConfigProperties(serviceId);
             if ( srcConfigProps == null )
                 continue;

             String[] srcPropNames = srcConfigProps.getPropNames();
             for (int i = 0; i < m_servers.size(); i++)
             {
                IServer server = (IServer)m_servers.get(i);
                IConfiguredServices configuredServices = server.getHostedServices();
                IConfiguredService configuredService = configuredServices.get(serviceId);
                // Switches the server's copy of the service to custom config before its properties
                // are fetched and merged into.
                configuredService.useCustomConfigProps();
                IConfigProperties dstConfigProps = configuredService.getConfigProps();
                
                for (int j = 0; j < srcPropNames.length; j++)
                {
                    String srcPropName = srcPropNames[j];
                    IConfigProperty srcConfigProperty = (IConfigProperty)srcConfigProps.get(srcPropName);
                    IConfigProperty dstConfigProperty = (IConfigProperty)dstConfigProps.get(srcPropName);
                    // Apply the delta by Merging the changes of one ConfigProperty into another
                    PropertyBag srcPropBag = ((ConfigProperty)srcConfigProperty).getPropBag();
                    // Packs only the entries flagged DIRTY in the source bag, so just the edited
                    // values travel as the delta; an untouched property gives a null or empty
                    // string and its merge is skipped.
                    String delta = new WireOb3Packer().pack(srcPropBag, 
                        Property.DIRTY, 
                        0, 
                        false,
                        0,
                        0);
                    if (delta != null && delta.length()!=0)
                    {
                        PropertyBag dstPropBag = ((com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperty)dstConfigProperty).getPropBag();
                        
                        IBagUnpacker unpacker = new WireOb3Unpacker();
                        unpacker.initialize(delta);
                        dstPropBag.merge(unpacker, true);
                    }
                }
             }
         }
         m_infoStore.commit(m_servers);
                
    }

    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.common.internal.CommonServices");
    	
    /**
     * Maps each service ID to the config properties of the service object, holding only services
     * common to all the queried servers.
     */
    private Map<Integer, IConfigProperties> m_csMap;
    private IInfoObjects m_servers;
    private IInfoStore m_infoStore;
}
