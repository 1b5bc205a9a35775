/*
 * Loads services into an AxisConfiguration from two sources in order. First it loads every POJO
 * service the server lists, through an InfoStoreAxisConfigurator. Then it loads a descriptor file
 * for the requested service if one is bundled on the context class path. That file is parsed into
 * properties and its deployment descriptor is added the same way, so a service already loaded from
 * the server keeps its server definition.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.pojomgr.axis2.deployment.internal.ClientDeploymentDescriptor;
import com.dranetor.sdk.pojomgr.axis2.deployment.internal.IClientDeploymentDescriptor;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.DFOBuilder;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.InputStream;
import java.net.URL;

import org.apache.axis2.AxisFault;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.engine.AxisConfigurator;

public class POJOConfigurator implements AxisConfigurator
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.pojomgr.internal.POJOConfiguration");
    /**
     * our infostore axis configurator
     */
    private InfoStoreAxisConfigurator m_infoStoreConfigurator;
    /**
     * Used only to build the resource name of the bundled descriptor.
     */
    private String m_serviceName;
    private static final String SERVICE_DFO_LOCATION = "META-INF/BusinessObjects.Services/";

    /**
     * Constructor.
     */
    public POJOConfigurator(AxisConfiguration axisConfiguration, String svr,String service, String aps, String clusterName)
    {
        m_infoStoreConfigurator = new InfoStoreAxisConfigurator(axisConfiguration,svr, service,aps, clusterName);
        m_serviceName = service;
    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#getAxisConfiguration()
     */
    public AxisConfiguration getAxisConfiguration() throws AxisFault
    {
        return m_infoStoreConfigurator.getAxisConfiguration();
    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#loadServices()
     */
    public void loadServices()
    {
        // The server load runs first, so addService skips the bundled descriptor when the server
        // has already supplied a service of that name.
        m_infoStoreConfigurator.loadServices();
         // now we load the service's descriptor if it is bundled on the class path
         ClassLoader loader = Thread.currentThread().getContextClassLoader();
         try
         {
             // For a service Foo, the resource name is the location prefix, followed by the fixed
             // name part, then Foo, then _dfo.xml.
             URL dfoURL = loader.getResource(SERVICE_DFO_LOCATION
                                             + "BusinessObjects_Service_"
                                             + m_serviceName
                                             + "_dfo.xml");
             if (dfoURL != null)
             {
                 InputStream stream = dfoURL.openStream();
                 DFOBuilder builder = new DFOBuilder();
                 IProperties props = builder.build(stream);
                 // The service is registered under the name inside the file, which need not match
                 // the name used to find the file.
                 String serviceName = props.getString(PropertyIDs.SI_NAME);
                 IProperties ddProps = props.getProperties(PropertyIDs.SI_DEPLOYMENT_DESCRIPTOR);
                 IClientDeploymentDescriptor dd = new ClientDeploymentDescriptor(ddProps);
                 m_infoStoreConfigurator.addService(serviceName,dd);            

             }
         }
         catch (Exception e)
         {
            // Any failure, including one while reading or parsing the file, is only logged, and
            // whatever the server load added stays in place.
            LOG.error("(loadServices:79): ",e);
         }
        
    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#engageGlobalModules()
     */
    public void engageGlobalModules() throws AxisFault
    {
        m_infoStoreConfigurator.engageGlobalModules();

    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#cleanup()
     */
    public void cleanup()
    {
        

    }

}
