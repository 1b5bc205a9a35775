/*
 * Fills an AxisConfiguration with client-side descriptions of the server's POJO services.
 * loadServices opens a server session for the given APS and cluster, queries the system objects of
 * POJO service kind, and registers each one not yet present through addService. addService turns a
 * deployment descriptor into an AxisService whose operations use mirrored message exchange
 * patterns, then adds and starts it. Both methods lock on the configuration, so concurrent loads
 * into the same cached configuration do not add a service twice.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.service.internal.IInternalService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityFactory;
import com.dranetor.sdk.plugin.desktop.server.IServiceDeploymentConfig;
import com.dranetor.sdk.pojomgr.axis2.deployment.internal.ClientDeploymentDescriptor;
import com.dranetor.sdk.pojomgr.axis2.deployment.internal.IClientDeploymentDescriptor;
import com.dranetor.sdk.pojomgr.axis2.deployment.internal.IOperation;
import com.dranetor.sdk.properties.IProperties;

import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisOperationFactory;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.engine.AxisConfigurator;

public class InfoStoreAxisConfigurator implements AxisConfigurator
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.pojomgr.axis2.internal.InfoStoreAxisConfigurator");
    /**
     * Shared with the caller and with Axis2ServiceMgr's cache, and it is also the monitor for
     * every change made here.
     */
    private final AxisConfiguration m_configuration;
    private String m_aps;
    private String m_cluster;
    private String m_svr;

    /**
     * Constructor.
     * @param configuration
     * @param svr
     * @param serviceName
     * @param aps
     * @param cluster
     */
    public InfoStoreAxisConfigurator(AxisConfiguration configuration, String svr, String serviceName, String aps, String cluster)
    {
        m_configuration = configuration;
        m_aps = aps;
        m_cluster = cluster;
        m_svr = svr;

    }
    /**
     * @see org.apache.axis2.engine.AxisConfigurator#getAxisConfiguration()
     */
    public AxisConfiguration getAxisConfiguration() throws AxisFault
    {
        return m_configuration;
    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#loadServices()
     */
    public void loadServices()
    {
        try
        {
        // Any SDKException outside addService, including one raised while reading a descriptor,
        // ends the whole load and is only logged.
        ISecuritySession session = SecurityFactory.getFactory().makeServerSession(m_aps, m_cluster);
        IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA("",session);
        // Only the name and deployment descriptor are fetched, for every object of kind service
        // with service type pojo.
        final String queryString = "select SI_NAME, SI_DEPLOYMENT_DESCRIPTOR from ci_systemobjects where si_kind='service' and si_service_type='pojo'";
        IInfoObjects serviceObjects = store.query(queryString);
        IInternalService service;
            synchronized (m_configuration)
            {
                for ( int i = 0; i < serviceObjects.size(); i++)
                {
                    // The object's title serves as the service name and as the key for the
                    // duplicate check.
                    service = (IInternalService)serviceObjects.get(i);
                    String serviceName = service.getTitle();
                    if ( m_configuration.getServiceForActivation(serviceName) != null)
                        continue;
                    IServiceDeploymentConfig svcDeploymentConfig = service.getDeploymentConfig();
                    IProperties deploymentDescriptor = svcDeploymentConfig.getDeploymentDescriptor();
                    IClientDeploymentDescriptor dd = new ClientDeploymentDescriptor(deploymentDescriptor);
                    try
                    {
                        addService(serviceName, dd);
                    }
                    catch (SDKException e)
                    {
                        // A failing service is logged, and the loop goes on with the next one.
                        LOG.error("(loadServices:100): failed to load services",e);
                    }
                }
            }           
        }
        catch (SDKException e)
        {            
            LOG.error("(loadServices:100): failed to load services",e);
        }
        
    }

    /**
     * Registers and starts a service with mirrored operations, unless already present.
     */
    void addService(String serviceName, IClientDeploymentDescriptor dd) throws SDKException
    {
        // Package-private so POJOConfigurator can add services from class-path descriptors; the
        // lock is reentrant, so a call from loadServices, which already holds it, does not block.
        // A name that is already registered makes the call do nothing.
        synchronized (m_configuration)
        {
            if ( m_configuration.getServiceForActivation(serviceName) == null)
            {
                List operations = dd.getOperations();
                AxisService axisService = new AxisService(serviceName);
                IOperation operation;
                for (int j= 0; j < operations.size(); j++)
                {
                    operation = (IOperation)operations.get(j);
                    int mep = operation.getMep();
                    // Each operation is registered with the MEP that AxisOperationHelper.mirror
                    // returns for the descriptor's MEP, not with the descriptor's own MEP.
                    int mirroredMEP = AxisOperationHelper.mirror(mep);
                    String operationName = operation.getName();
                    // The operation name becomes a QName with no namespace.
                    QName opName = new QName(operationName);
                    try
                    {
                        AxisOperation mirrorOp = AxisOperationFactory.getAxisOperation(mirroredMEP);
                        mirrorOp.setName(opName);
                        axisService.addOperation(mirrorOp);
                    }                    
                    catch (AxisFault axisFault)
                    {
                        // One failing operation aborts the whole service, which is then not added.
                        throw new SDKException.FailedToBuildAxisService(serviceName,axisFault);
                    }
                }
                try
    			{
    				// Adding and starting happen under the same lock as the presence check, so no
    				// other thread can register the name in between; starting makes the service
    				// active, which Axis2ServiceMgr.findService requires.
    				m_configuration.addService(axisService);
    				m_configuration.startService(serviceName);
    			}
    			catch (AxisFault axisFault)
    			{
    				throw new SDKException.FailedToBuildAxisService(serviceName,axisFault);
    			}
            }
        }        
    }
    /**
     * @see org.apache.axis2.engine.AxisConfigurator#engageGlobalModules()
     */
    public void engageGlobalModules() throws AxisFault
    {
        
    }

    /**
     * @see org.apache.axis2.engine.AxisConfigurator#cleanup()
     */
    public void cleanup()
    {
        

    }

}
