package com.dranetor.erps.pseone.data.xml;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.erps.data.elib.ERPSSLConfiguration;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.ORBPackage.InvalidName;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.PortableServer.IdAssignmentPolicyValue;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManager;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.InvalidPolicy;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 *  JDXmlORBListener runs a CORBA ORB in a daemon thread that serves the
 *  JDXmlRequestFactory server-side CORBA object, and exposes the stringified
 *  IOR of that object.
 */
class JDXmlORBListener
{
    /**
     * The running thread.
     */
    protected Thread m_Thread = null;

    /**
     * The exception object in the event of thread throwing an exception.
     */
    protected JDXmlException m_ThrdEx = null;

    /**
     * The target address of the JDE toolset server.
     */
    protected String m_JDEHost;

    /**
     * The target port of the JDE toolset server.
     */
    protected int m_JDEPort;

    /**
     * The operator ID.
     */
    protected String m_oprId;

    /**
     * The operator password.
     */
    protected String m_oprPwd;

    /**
     * The IOR for the JDXmlRequestFactory CORBA object.
     */
    protected String m_IOR = null;

    /**
     * The ORB for the CORBA object.
     */
    protected ORB m_ORB = null;

    /**
     * The POAManager for the CORBA ORB object.
     */
    protected POAManager m_POAMgr = null;

    /**
     * The child POA for the ORB.
     */
    protected POA m_childPOA = null;

    /**
     * The implementation servant object for the client.
     */
    protected JDXmlRequestFactoryImpl m_Servant = null;

    /**
     * The command line arguments to ORB initialization.
     */
    protected String[] m_CmdArgs;

    /**
     * Logs under the shared ERPLogger category.
     */
    private static Logger logger = Logger.getLogger(com.dranetor.erps.data.elib.ERPLogger.class);

    /**
     * The constructor takes all necessary information required for running the thread.
     *
     * @param CmdArgs The command line arguments for ORB.
     * @param JDEHost The host address of JDE server.
     * @param JDEPort The port number of JDE server.
     */
    public JDXmlORBListener(String[] CmdArgs,
                             String   JDEHost,
                             int      JDEPort)
    {
        // Save the arguments passed.
        m_CmdArgs = CmdArgs;
        m_JDEHost = JDEHost;
        m_JDEPort = JDEPort;
    }

    /**
     * Creates the ORB, the child POA and the request factory servant.
     *
     * @param initArgs The command line arguments for ORB.
     * @throws JDXmlException Thrown if any problem occurs.
     */
    protected void createORB(String[] initArgs)
             throws JDXmlException
    {
        // A second call only logs a warning and keeps the existing ORB.
        if (null != m_ORB)
        {
            logger.warn("Unable to create a new ORB instance as it already exists. This is likely a programmatic error.");
        }
        else
        {
            // Prepare the property list before calling ORB.init.
            logger.info("Setting the ORB properties ...");
            // The ORB settings are written into the JVM-wide system properties, so they are
            // visible to all code in the process.
            Properties p = System.getProperties();

            p.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
            p.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
            p.put("com.dranetor.thirdparty.ooc.iiop.numeric", "true");
            p.put("com.dranetor.thirdparty.ooc.orb.default_wcs", "ISO/IEC 10646-1");
            p.put("com.dranetor.thirdparty.ooc.orb.conc_model", "threaded");
            p.put("com.dranetor.thirdparty.ooc.orb.oa.conc_model", "thread_per_request");

            try
            {
                // Applies the command-line ORB options to p. The ORB itself comes from the shared
                // service manager, not from ORB.init.
                com.dranetor.thirdparty.com.ooc.CORBA.ORB.ParseArgs(initArgs, p, null);
                logger.info("Initializing the ORB ...");
                m_ORB = ServiceMgrFactory.getServiceMgr().getORB();
                logger.info("Initialized the ORB successfully ...");
            }
            catch(Exception ex)
            {
                logger.error("Error encountered while creating CORBA ORB that " +
                                         "is required to run the server.");

                throw new JDXmlException(
                    (short) 106,
                    "Error encountered while creating CORBA ORB that is " +
                    "required to run the server", ex.getLocalizedMessage());
            }

            // Initialize other object variables so that they can be used to work with
            // the CORBA ORB object.
            Policy[] policy = null;
            // These declarations start as null and are set in the blocks that follow.
            POA defPOA = null;
            POAManager poaMgr = null;

            // Prepare the SSL configuration from the system properties.
            new ERPSSLConfiguration(System.getProperties());

            try
            {
                // Get the default POA by resolving its initial reference.
                logger.info("Resolving the Root POA ...(2)");
                // If this fails, m_ORB is already set, so releaseORB still has something to
                // destroy.
                com.dranetor.thirdparty.org.omg.CORBA.Object objRef =
                    m_ORB.resolve_initial_references("RootPOA");

                // Narrow the CORBA object to POA format template.
                defPOA = POAHelper.narrow(objRef);
                logger.info("Resolved the Root POA successfully ...(2)");
            }
            catch(InvalidName ex)
            {
                throw new JDXmlException(
                    (short) 106,
                    "Error encountered while trying to resolve the root " +
                    "POA that is required to initialize CORBA object adapter.",
                    ex.getLocalizedMessage());
            }

            // Obtaining the POA manager for the default POA.
            poaMgr = defPOA.the_POAManager();

            // Obtaining the POA manager for the default POA.
            poaMgr = defPOA.the_POAManager();

            // The first POA manager value is overwritten before use. The child POA is given the
            // root POA's manager directly.
            logger.info("Obtained the Root POA successfully ...");

            logger.info("Specifying ID assignment policies for the ORB ...");
            // Creating policies for system ID.
            policy = new Policy[1];
            policy[0] = defPOA.create_id_assignment_policy(
                        IdAssignmentPolicyValue.SYSTEM_ID);

            logger.info("Specified ID assignment policies for the ORB successfully ...");

            // This name must be unique within the root POA. A second creation on the same ORB
            // throws AdapterAlreadyExists.
            try
            {
                // Create the child POA using the SYSTEM_ID policy. Using this policy
                // for child POA allows server to create object references on it.
                m_childPOA = defPOA.create_POA("JDXMLPOA", defPOA.the_POAManager(), policy);

                // Once the child POA has been created, the policies should be destroyed
                // because the child POA is already using them in internal registry.
                for (int i = 0; i < policy.length; i++)
                {
                    // Destroying the policies only after create_POA has used them is required.
                    // Destroying them earlier would pass invalid policies.
                    policy[i].destroy();
                }

                // Create a servant to serve client's object.
                m_Servant = new JDXmlRequestFactoryImpl(
                    m_childPOA, m_JDEHost, m_JDEPort);
            }
            catch(AdapterAlreadyExists ex)
            {
                logger.error("Adapter already exists error encountered while " +
                                         "creating the XML POA object.");

                throw new JDXmlException(
                    (short) 106,
                    "Adapter already exists error encountered while creating the XML POA object.",
                    ex.getLocalizedMessage());
            }
            catch(InvalidPolicy ex)
            {
                logger.error("Invalid policy error encountered while creating the "+
                                         "XML POA object.");

                throw new JDXmlException(
                    (short) 106,
                    "Invalid policy error encountered while creating the XML POA object.",
                    ex.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns the IOR of the CORBA object that executes operation on behalf
     * of the client.
     *
     * @return The IOR of the CORBA object that executes operation on behalf
     *         of the client.
     */
    public String getIOR()
    {
        // Because the ORB is usually created by the thread after the start()
        // method is called, so if IOR is not immediately available, we'll
        //try for 50 times here.
        String retv = "";
        // Polls up to 50 times at 500 ms each, so callers wait about 25 seconds at most.
        long nWaitLen = 500L;
        for (int i = 0; i < 50; i++)
        {
            if (null != m_IOR)
            {
                retv = m_IOR;
                break;
            }

            // Sleep to yield to the thread creating the IOR.
            try
            {
                Thread.sleep(nWaitLen);
            }
            catch(InterruptedException ex)
            {
                logger.error("InterruptedException occurs: " + ex.getMessage());
            }
        }

        // Returns "" if runORB has not set m_IOR within that time, for example after a setup
        // failure.
        return retv;
    }

    /**
     * Waits until the thread exits to while it throws out an exception if
     * there is any.
     *
     * @throws JDXmlException Throws any exception thrown by the request
     *                        handler thread.
     */
    public void join()
           throws JDXmlException
    {
        // If a thread is running (or can be joined), then do so.
        if (m_Thread != null)
        {
            try
            {
                // Join the thread and set it to null so tha we know there is no
                // thread running.
                logger.info("Waiting until the ORB request listener thread receives a shutdown request.");
                // A thread that has already finished is not joined, but its m_ThrdEx is still
                // checked.
                if (m_Thread.isAlive())
                {
                    logger.info("Waiting to join the ORB request listener thread.");
                    m_Thread.join();
                    logger.info("Joined the ORB request listener thread.");
                }

                // Set the thread object to null, if the thread is running.
                m_Thread = null;

                // If there is an exception raised by the request handling thread, then
                // throw out that exception here to notify upper-layer.
                if (null != m_ThrdEx)
                {
                    logger.info("The ORB request listener thread is shut down with errors.");
                    // The catch below re-wraps this exception as status 104, keeping only its
                    // message text as the parent message.
                    throw m_ThrdEx;
                }

                logger.info("The ORB request listener thread is shut down successfully.");
            }
            catch (Exception ex)
            {
                // Unable to handle the exception, just throw it out.
                throw new JDXmlException(
                    (short) 104,
                    "Unable to wait for the ORB listener thread to shut down, " +
                    "as an exception was caught.", ex.getLocalizedMessage());
            }

            logger.info("The ORB request listener thread exited successfully.");
        }
    }

    /**
     * Frees the resources owned and held by CORBA ORB and POA objects.
     */
    protected void releaseORB()
    {
        // Runs on the worker thread after runORB returns or fails, so this is the only place the
        // ORB is destroyed.
        logger.info("Releasing the ORB ...");
        if (null != m_ORB)
        {
            try
            {
                logger.info("Destroying the ORB ...");
                ((com.dranetor.thirdparty.com.ooc.CORBA.ORB)m_ORB).destroy();
                logger.info("Destroyed the ORB.");
            }
            catch(Exception ex)
            {
                logger.error("Error encountered while freeing ORB instance. " +
                                         "The ORB may not be freed properly.");
            }

            // m_childPOA and m_Servant are not cleared here.
            m_POAMgr = null;

            // Once this is null, a later stop() does nothing.
            m_ORB = null;
        }
        logger.info("Released the ORB.");
    }

    /**
     * Starts the ORB listening and processing loop.
     *
     * @throws JDXmlException Thrown if anything goes wrong.
     */
    protected void runORB()
           throws JDXmlException
    {
        // Activate object to get a servant ID for the JDXmlRequestFactoryImpl servant,
        // then convert the servant ID (usually OID) into CORBA IOR and then convert
        // the IOR into stringized IOR.
        try
        {
            logger.info("Activating object to get Servant ID ...");
            // SYSTEM_ID assignment lets the POA generate the object ID.
            byte[] objID = m_childPOA.activate_object(m_Servant);
            logger.info("Activated object to get Servant ID successfully ...");

            logger.info("Transforming object ID to reference ...");
            com.dranetor.thirdparty.org.omg.CORBA.Object obj = m_childPOA.id_to_reference(objID);
            logger.info("Transformed object ID to reference successfully ...");

            // Convert the initial ObjRef to a stringized representation, activate the
            // POA manager, and wait for incoming requests.
            logger.info("Transforming object to string ...");
            // getIOR() spins until this is set. Callers can see the IOR before the POA manager is
            // activated.
            m_IOR = m_ORB.object_to_string(obj);
            logger.info("Transformed object to string successfully ...");

            logger.info("Activating the POA manager ...");
            // Requests are queued until this activation, and dispatched only after it.
            m_childPOA.the_POAManager().activate();
            logger.info("Activated the POA manager successfully ...");
        }
        catch(Exception ex)
        {
            logger.error("Error encountered while activating the object " +
                                     "adapter in POA manager.");

            throw new JDXmlException(
                (short) 106,
                "Error encountered while activating the object adapter in POA manager",
                ex.getLocalizedMessage());
        }

        logger.info("The ORB listener thread is now waiting for request...");
        // Blocks until stop() calls m_ORB.shutdown.
        m_ORB.run();
        logger.info("The ORB listener thread is stopping, and will no longer wait for request...");
    }

    /**
     * Starts the ORB request listening thread. The main thread can later
     * call join() to wait for thread completion, and call stop() to request
     * shutting down the thread.
     */
    public void start()
    {
        // If a thread already running, then no need to start another one.
        if (m_Thread == null)
        {
            // Initialize a new thread that encapsulates the request listen and
            // handling operation.
            m_Thread = new Thread(new Runnable()
            {
                // Any failure is stored in m_ThrdEx for join() to rethrow. The ORB is released in
                // every case.
                public void run()
                {
                    try
                    {
                        logger.info("Starting the ORB request listener thread...");

                        // Create the ORB and activate it by the end of which it starts to
                        // wait for requests from the IOR location of the
                        // JDXmlRequestFactory object instance.
                        createORB(m_CmdArgs);
                        // runORB is only reached after createORB succeeds.
                        runORB();

                        // No exception should be thrown prior to reaching here.
                        m_ThrdEx = null;
                    }
                    catch(JDXmlException ex1)
                    {
                        logger.error("JD Edwards EnterpriseOne error encountered " +
                                                 "while starting the ORB request listener thread.");

                        m_ThrdEx = ex1;
                    }
                    catch(Exception ex2)
                    {
                        logger.error("Error encountered while starting the ORB request " +
                                                 "listener thread.");

                        JDXmlException ex =
                            new JDXmlException(
                            (short) 106,
                            "Error encountered while starting the ORB request listener thread",
                            ex2.getLocalizedMessage());

                        m_ThrdEx = ex;
                    }

                    logger.info("Finishing the ORB request listener thread...");

                    // Release the resources held by the ORB here.
                    releaseORB();

                    logger.info("Finished the ORB request listener thread...");
                }  // run()
            });

            // As a daemon thread, it does not keep the JVM alive on its own.
            m_Thread.setDaemon(true);

            // Start the thread.
            m_Thread.start();
        }
    }

    /**
     * Requests shutting down the thread.
     */
    public void stop()
    {
        // stop() acts only once m_ORB exists. A call made before createORB sets it does nothing.
        logger.info("Stopping the ORB request listener thread ...");

        // If a thread is running and can be shut down, then do so.
        if (m_ORB != null)
        {
            // Shuts down the ORB, thus stops the thread.
            logger.info("Shutting down the ORB request listener thread ...");

            // Explicitly destroy the servant to the client.
            if (null != m_Servant)
            {
                // The servant is destroyed before the ORB shuts down.
                m_Servant.destroy();
            }

            m_Servant = null;

            // Passing false means this call does not wait for pending requests. run() then
            // returns, and the worker thread releases the ORB.
            m_ORB.shutdown(false);

            logger.info("Shut down the ORB request listener thread.");
        }

        logger.info("Stopped the ORB request listener thread.");
    }
}
