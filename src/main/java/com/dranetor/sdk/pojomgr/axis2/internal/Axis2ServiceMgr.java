/*
 * Builds client proxies for Axis2 services. makePOJO gets a copy of the service's description from
 * a per-cluster cache of configurations filled by POJOConfigurator. It then wires that copy into
 * fresh configurations and contexts that carry the session and invocation policy, and the factory
 * makes the proxy from them. A second configuration, which holds no services, supplies transports
 * to every configuration that makePOJO creates. The cache is read and written under this object's
 * lock, and a missing service triggers one reload.
 */
package com.dranetor.sdk.pojomgr.axis2.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.pojomgr.internal.IPOJOMgr;
import com.dranetor.sdk.pojomgr.internal.IPOJOServiceFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisOperationFactory;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.TransportInDescription;
import org.apache.axis2.description.TransportOutDescription;
import org.apache.axis2.engine.AxisConfiguration;
import org.apache.axis2.engine.AxisConfigurator;
import org.apache.axis2.transport.TransportSender;

public class Axis2ServiceMgr implements IPOJOMgr
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.pojomgr.axis2.internal.Axis2ServiceMgr");

    /**
     * Maps each cluster name to the AxisConfiguration whose services were loaded for it; entries
     * are added here and never removed.
     */
    private Map                  m_cache;

    /**
     * Holds only transports and no services; makePOJO copies its transports into each
     * configuration it creates.
     */
    private AxisConfiguration    m_noServiceConfiguration;

    public Axis2ServiceMgr()
    {
        m_noServiceConfiguration = new AxisConfiguration();
        setupAxisConfiguration(m_noServiceConfiguration);
        m_cache = new HashMap();
    }

    /**
     * Seeds the cache with a ready configuration for one cluster; the given empty configuration is
     * used as is, without calling setupAxisConfiguration on it.
     */
    public Axis2ServiceMgr(String cluserName,
                           AxisConfiguration axisConfiguration,
                           AxisConfiguration emptyAxisConfiguration)
    {
        m_cache = new HashMap();
        m_cache.put(cluserName, axisConfiguration);
        m_noServiceConfiguration = emptyAxisConfiguration;
    }

    /**
     * @param serviceName
     * @param policy
     * @param svr
     * @param session
     * @param pojoServiceFactory
     * @throws SDKException
     * @return Object
     */
    public Object makePOJO(final String serviceName,
                           final InvocationPolicy policy,
                           final String svr,
                           final ISecuritySession session,
                           final IPOJOServiceFactory pojoServiceFactory)
                                                                        throws SDKException
    {

        // The cast below needs an IAxis2ServiceFactory; when assertions are off, a wrong type
        // fails there with ClassCastException instead.
        assert (pojoServiceFactory instanceof IAxis2ServiceFactory);
        IAxis2ServiceFactory axis2ServiceFactory = (IAxis2ServiceFactory) pojoServiceFactory;

        String clusterName = session.getClusterName();
        String apsName = session.getAPSName();
        // Configurations are cached per cluster only, so every server and service in one cluster
        // shares one configuration.
        final String key = clusterName;
        AxisService axis2Service = findService(key, svr, serviceName, apsName, clusterName);

        // Two separate configurations keep the stub's context apart from the service client's;
        // each first gets the bip sender and then the shared transports.
        AxisConfiguration configurationForStub = new AxisConfiguration();
        AxisConfiguration configurationForServiceClient = new AxisConfiguration();
        setupAxisConfiguration(configurationForStub);
        setupAxisConfiguration(configurationForServiceClient);

        try
        {
            copyTransportInsOuts(m_noServiceConfiguration, configurationForServiceClient);
        }
        catch (AxisFault axisFault)
        {
            throw new SDKException.FailedToBuildAxisService(serviceName, axisFault);
        }

        try
        {
            copyTransportInsOuts(m_noServiceConfiguration, configurationForStub);
        }
        catch (AxisFault axisFault)
        {
            throw new SDKException.FailedToBuildAxisService(serviceName, axisFault);
        }

        ConfigurationContext confContextForServiceClient = null;
        ConfigurationContext confContextForStub = null;
        confContextForStub = new ConfigurationContext(configurationForStub);
        confContextForServiceClient = new ConfigurationContext(configurationForServiceClient);

        confContextForServiceClient.setProperty("SECURITY_CONTEXT", session);
        confContextForStub.setProperty("SECURITY_CONTEXT", session);

        try
        {
            // The service client is built on the per-call copy from findService rather than on the
            // cached service.
            ServiceClient svcClient = new ServiceClient(confContextForServiceClient, axis2Service);
            String address = axis2ServiceFactory.getServiceAddress(svr, policy, serviceName, session);
            Options options = svcClient.getOptions();
            options.setTo(new EndpointReference(address));
            confContextForServiceClient.setProperty("InvocationPolicy", policy);
            confContextForStub.setProperty("InvocationPolicy", policy);
            // Any AxisFault raised in this block is wrapped in FailedToBuildAxisService with the
            // service name.
            return axis2ServiceFactory.makePOJO(serviceName, address, confContextForStub, svr, session, svcClient);

        }
        catch (AxisFault axisFault)
        {
            throw new SDKException.FailedToBuildAxisService(serviceName, axisFault);
        }

    }

    /**
     * @param src
     * @param destioation
     */
    private static void copyTransportInsOuts(AxisConfiguration src, AxisConfiguration destioation)
                                                                                                  throws AxisFault
    {
        // Adds every incoming and then every outgoing transport description of src to the
        // destination under the names src holds; the description objects themselves are passed on,
        // not rebuilt.
        HashMap transportIns = src.getTransportsIn();
        Set transportInNames = transportIns.keySet();
        Iterator iter = transportInNames.iterator();
        while (iter.hasNext())
        {
            String name = (String) iter.next();
            TransportInDescription inDesc = (TransportInDescription) transportIns.get(name);
            destioation.addTransportIn(inDesc);
        }

        HashMap transportOuts = src.getTransportsOut();
        Set tranposrtOutNames = transportOuts.keySet();
        Iterator iter2 = tranposrtOutNames.iterator();
        while (iter2.hasNext())
        {
            String name = (String) iter2.next();
            TransportOutDescription outDesc = (TransportOutDescription) transportOuts.get(name);
            destioation.addTransportOut(outDesc);
        }
    }

    /**
     * @param key
     * @param svr
     * @param clusterName
     */
    private AxisService findService(final String key,
                                    final String svr,
                                    final String serviceName,
                                    String apsName,
                                    String clusterName) throws SDKException
    {

        AxisConfiguration configuration = null;
        // The lookup and the store are locked separately, so loading services, which can query the
        // server, runs outside this object's lock.
        synchronized (this)
        {
            configuration = (AxisConfiguration) m_cache.get(key);
        }
        // When two threads miss at once, both build a configuration; the store below keeps
        // whichever arrives first, and the other thread adopts it.
        if (configuration == null)
        {
            configuration = new AxisConfiguration();
            setupAxisConfiguration(configuration);
            AxisConfigurator configurator = new POJOConfigurator(configuration, svr, serviceName, apsName, clusterName);
            configurator.loadServices();
        }
        synchronized (this)
        {
            if (m_cache.get(key) == null)
            {
                m_cache.put(key, configuration);
            }
            else
            {
                configuration = (AxisConfiguration) m_cache.get(key);
            }
        }
        AxisService axis2Service = null;
        // Service lookups lock on the configuration, which is the same monitor the configurators
        // hold while adding services.
        synchronized (configuration)
        {
        	axis2Service = configuration.getServiceForActivation(serviceName);
        }
        if (axis2Service == null)
        {
            // make sure we refresh the cache.
            AxisConfigurator configurator = new POJOConfigurator(configuration, svr, serviceName, apsName, clusterName);
            // A miss triggers one reload into the cached configuration, which adds only services
            // not yet present; the service must be there after the reload, or ServiceNotFound is
            // thrown.
            configurator.loadServices();
            synchronized (configuration)
			{
            	axis2Service = configuration.getAxisConfiguration().getServiceForActivation(serviceName);
			}
            if (axis2Service == null)
            	throw new SDKException.ServiceNotFound(serviceName, null);
        }
        if (!axis2Service.isActive())
        {
            throw new SDKException.FailedToBuildAxisService(serviceName, null);
        }
        // copy the service
        AxisService copy = new AxisService();
        // Callers get a fresh AxisService that holds only the name and the operations, so the
        // cached service is never handed out.
        copyService(axis2Service, copy);
        return copy;
    }

    /**
     * @param src
     * @param dest
     */
    private static void copyService(AxisService src, AxisService dest)
    {
        // Only the name and each operation's name and message exchange pattern are carried over;
        // AxisOperationFactory rebuilds each operation from its pattern.
        String name = src.getName();
        dest.setName(name);
        AxisOperation axisOperation;
        Iterator axisOperations = src.getOperations();
        while (axisOperations.hasNext())
        {
            axisOperation = (AxisOperation) axisOperations.next();
            String mep = axisOperation.getMessageExchangePattern();
            try
            {
                AxisOperation op = AxisOperationFactory.getOperationDescription(mep);
                op.setName(axisOperation.getName());
                dest.addOperation(op);
            }
            catch (AxisFault axisFault)
            {
                // A failing operation is logged and skipped, so the copy can have fewer operations
                // than the source.
                LOG.warn("(copyService:221): ", axisFault);
            }
        }
    }

    /**
     * @param axisConfiguration
     */
    private static void setupAxisConfiguration(AxisConfiguration axisConfiguration)
    {
        TransportOutDescription outDesc;
        try
        {
            // Gives the configuration an outgoing transport named bip with a new sender from
            // TransportSenderFactory; on AxisFault the error is logged and the configuration stays
            // without that transport.
            outDesc = new TransportOutDescription("bip");
            TransportSender sender = TransportSenderFactory.getFactory().createSender();
            outDesc.setSender(sender);
            axisConfiguration.addTransportOut(outDesc);
        }
        catch (AxisFault axisFault)
        {
            LOG.error("(setupAxisConfiguration:83): ", axisFault);
        }

    }

}
