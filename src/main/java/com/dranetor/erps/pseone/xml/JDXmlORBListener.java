/*
 * Runs a CORBA server on a daemon thread that exposes one JDXmlRequestFactoryImpl servant and
 * publishes its stringified reference as an IOR. The thread calls createORB, which sets ORB system
 * properties, parses the command-line arguments, obtains the ORB from the service manager,
 * resolves the root POA and creates a child POA and the servant. Then runORB activates the
 * servant, stores the IOR in m_IOR, activates the POA manager and blocks in ORB.run. Other threads
 * poll getIOR, call stop to deactivate the servant and shut the ORB down, and call join to wait
 * and rethrow a failure kept in m_ThrdEx.
 */
package com.dranetor.erps.pseone.xml;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.erps.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.ORBPackage.InvalidName;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.PortableServer.IdAssignmentPolicyValue;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.InvalidPolicy;

import java.util.Properties;

class JDXmlORBListener {
    /**
     * Daemon thread running createORB then runORB. It is null until start and again after join.
     */
    protected Thread                    m_Thread    = null;
    /**
     * Failure caught on the listener thread. join reads it and rethrows it wrapped.
     */
    protected JDXmlException            m_ThrdEx    = null;
    protected String                    m_JDEHost;
    protected int                       m_JDEPort;
    protected String                    m_oprId;
    protected String                    m_oprPwd;
    /**
     * Stays null until runORB has activated the servant. getIOR polls for this change from another
     * thread.
     */
    protected String                    m_IOR       = null;
    protected ORB                       m_ORB       = null;
    /**
     * Created in createORB and used by runORB to activate the servant.
     */
    protected POA                       m_childPOA  = null;
    /**
     * Factory servant. stop clears it after the servant deactivates itself.
     */
    protected JDXmlRequestFactoryImpl   m_Servant   = null;
    /**
     * Arguments handed to the ORB argument parser on the listener thread.
     */
    protected String[]                  m_CmdArgs;
    
    //
    // Constructors
    //
    public JDXmlORBListener(String[] cmdArgs, String JDEHost, int JDEPort) {
        m_CmdArgs   = cmdArgs;
        m_JDEHost   = JDEHost;
        m_JDEPort   = JDEPort;
    }

    //
    // Internal methods
    //
    protected void createORB(String[] args) throws JDXmlException {
        // Only one ORB per instance. A repeat call logs a warning and returns without error.
        if (m_ORB != null) {
            ERPLogger.logWarn("Unable to create a new ORB instance as it already exists. This is likely a programmatic error.");
        } else {
            // Set the ORB properties.
            ERPLogger.logInfo("Setting the ORB properties ...");
            // These entries are written into the JVM-wide system properties object, so they stay
            // set for the whole process.
            Properties props = System.getProperties();
            props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
            props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
            props.put("com.dranetor.thirdparty.ooc.iiop.numeric", "true");
            props.put("com.dranetor.thirdparty.ooc.orb.default_wcs", "ISO/IEC 10646-1");
            props.put("com.dranetor.thirdparty.ooc.orb.conc_model", "threaded");
            props.put("com.dranetor.thirdparty.ooc.orb.oa.conc_model", "thread_per_request");

            try 
            {
               //Parse the ORB common arguments
                args = com.dranetor.thirdparty.com.ooc.CORBA.ORB.ParseArgs( args, props, null);

                ERPLogger.logInfo("Initializing the ORB ...");
                // The ORB comes from the service manager, not from ORB.init here. releaseORB still
                // destroys it when the thread finishes.
                m_ORB = ServiceMgrFactory.getServiceMgr().getORB();
                ERPLogger.logInfo("Initialized the ORB successfully ...");
            }
            catch (Exception ex)
           {
                JDXmlException    newEx;
    
                //
                // Throw the exception.
                //
                ERPLogger.logError("Error encountered while creating CORBA ORB that is required to run the server.");
                // Setup failures in this class use status 106, with the cause's message as parent
                // text.
                newEx = new JDXmlException(
                    (short) 106,
                    "Error encountered while creating CORBA ORB that is required to run the server",
                    ex.getLocalizedMessage());
                    
                throw newEx;
            }
            //
            // Resolve the root POA.
            //
            com.dranetor.thirdparty.org.omg.CORBA.Object poaObj     = null;
            POA                  rootPOA    = null;
            try {
                ERPLogger.logInfo("Resolving the Root POA ...");
                // RootPOA is the standard initial reference name. An InvalidName here becomes
                // status 106.
                poaObj = m_ORB.resolve_initial_references("RootPOA");
                rootPOA = POAHelper.narrow(poaObj);
                ERPLogger.logInfo("Resolved the Root POA successfully ...");
            } catch (InvalidName ex) {
                JDXmlException    newEx;
    
                //
                // Throw the exception.
                //
                newEx = new JDXmlException(
                    (short) 106,
                    "Error encountered while trying to resolve the root POA that is required to initialize CORBA object adapter.",
                    ex.getLocalizedMessage());
                    
                throw newEx;
            }
            
            ERPLogger.logInfo("Obtained the Root POA successfully ...");
            ERPLogger.logInfo("Specifying ID assignment policies for the ORB ...");
            Policy[] policies = new Policy[1];
            // One SYSTEM_ID policy lets the POA generate object IDs, which runORB receives from
            // activate_object.
            policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
            ERPLogger.logInfo("Specified ID assignment policies for the ORB successfully ...");
            
            try {
                // create a child POA for this server
                m_childPOA  = rootPOA.create_POA("JDXMLPOA", rootPOA.the_POAManager(), policies);

                // Cleanup all policy objects immediately
                for (int i=0; i<policies.length; i++) {
                    // The POA copies policies at creation, so the policy objects can be destroyed
                    // right away.
                    policies[i].destroy();
                }

                // create JDXmlRequestFactoryImpl, the object
                // that will provide Clients with JDXmlRequest objects
                m_Servant   = new JDXmlRequestFactoryImpl(m_childPOA, m_JDEHost, m_JDEPort);
                
                
            } catch (AdapterAlreadyExists ex) {
                JDXmlException    newEx;
 
               ERPLogger.logError("Adapter already exists error encountered while creating the XML POA object.");
               //
               // Throw the exception.
               //
               newEx = new JDXmlException(
                   (short) 106,
                   "Adapter already exists error encountered while creating the XML POA object.",
                   ex.getLocalizedMessage());
                   
               throw newEx;
            } catch (InvalidPolicy ex) {
                JDXmlException    newEx;
 
               ERPLogger.logError("Invalid policy error encountered while creating the XML POA object.");
               //
               // Throw the exception.
               //
               newEx = new JDXmlException(
                   (short) 106,
                   "Invalid policy error encountered while creating the XML POA object.",
                   ex.getLocalizedMessage());
                   
               throw newEx;
            }
        }   
    }

    public String getIOR() {
        String      ior = "";
        
        // Polls up to 50 times at 500 ms, about 25 seconds, for runORB to set m_IOR. Returns an
        // empty string if it never appears, for example when the thread failed before activation.
        for (int i=0; i<50; i++) {
            if (m_IOR != null) {
                ior = m_IOR;
                break;
            } else {
                try {Thread.sleep(500);} catch (InterruptedException ex) {}
            }
        }
            
        return ior;
    }
    
    public void join() throws JDXmlException {
        if (m_Thread != null) {
            try {
                ERPLogger.logInfo("Waiting until the ORB request listener thread receives a shutdown request.");
                // A thread that already ended is not joined. Either way the reference is cleared.
                if (m_Thread.isAlive()) {
                    ERPLogger.logInfo("Waiting to join the ORB request listener thread.");
                    m_Thread.join();
                    ERPLogger.logInfo("Joined the ORB request listener thread.");
                }
                m_Thread    = null;
                
                if (m_ThrdEx != null) {
                    //
                    // Throw the exception.
                    //
                    ERPLogger.logInfo("The ORB request listener thread is shut down with errors.");
                    // Thrown here and caught just below, so the caller gets it wrapped as status
                    // 104. A failed ORB creation thus arrives with parent text beginning (106).
                    throw m_ThrdEx;
                } 
                
                //
                // If here, no exception, log it
                //
                ERPLogger.logInfo("The ORB request listener thread is shut down successfully.");
                    
             } catch (Exception ex) {
                 JDXmlException    newEx;
 
                 //
                 // Throw the exception.
                 //
                 newEx = new JDXmlException(
                     (short) 104,
                     "Unable to wait for the ORB listener thread to shut down, as an exception was caught.",
                     ex.getLocalizedMessage());
                    
                 throw newEx; 
            }
            
            // Reached only when no failure was stored.
            ERPLogger.logInfo("The ORB request listener thread exited successfully.");
        }
    }

    protected void releaseORB() {
        //
        // Release ORB
        //
        ERPLogger.logInfo("Releasing the ORB ...");
        if (m_ORB != null) {
            try {
                //
                // Destroy ORB
                //
                ERPLogger.logInfo("Destroying the ORB ...");
                ((com.dranetor.thirdparty.com.ooc.CORBA.ORB)m_ORB).destroy();
                ERPLogger.logInfo("Destroyed the ORB.");
            } catch (Exception ex) {
                //
                // Log the error
                //
                ERPLogger.logError("Error encountered while freeing ORB instance. The ORB may not be freed properly.");
            }
            m_ORB = null;
        }
        ERPLogger.logInfo("Released the ORB.");
    }

    protected void runORB() throws JDXmlException {
        try {
            // activate the XML POA object
            ERPLogger.logInfo("Activating object to get Servant ID ...");
            // Registers the servant under a POA-generated ID, per the SYSTEM_ID policy.
            byte[] ServantID = m_childPOA.activate_object(m_Servant);
            ERPLogger.logInfo("Activated object to get Servant ID successfully ...");
            
            // make an object reference out of the object id
            ERPLogger.logInfo("Transforming object ID to reference ...");
            com.dranetor.thirdparty.org.omg.CORBA.Object ServantRef = m_childPOA.id_to_reference(ServantID);
            ERPLogger.logInfo("Transformed object ID to reference successfully ...");
            
            // make IOR string out of the object reference
            ERPLogger.logInfo("Transforming object to string ...");
            // Setting m_IOR here ends getIOR's wait. It happens before the POA manager is
            // activated.
            m_IOR = m_ORB.object_to_string(ServantRef);
            ERPLogger.logInfo("Transformed object to string successfully ...");
            
            // activate the POAManager
            ERPLogger.logInfo("Activating the POA manager ...");
            // Until this activation, requests to the child POA are held rather than dispatched.
            m_childPOA.the_POAManager().activate();
            ERPLogger.logInfo("Activated the POA manager successfully ...");
            
        } catch (Exception ex) {
            JDXmlException    newEx;

            //
            // Throw the exception.
            //
            ERPLogger.logError("Error encountered while activating the object adapter in POA manager.");
            newEx = new JDXmlException(
                (short) 106,
                "Error encountered while activating the object adapter in POA manager",
                ex.getLocalizedMessage());
                
            throw newEx; 
        }
        // run the ORB
        ERPLogger.logInfo("The ORB listener thread is now waiting for request...");
        // Blocks this thread until stop calls shutdown. Returning lets the thread go on to
        // releaseORB.
        m_ORB.run();
        ERPLogger.logInfo("The ORB listener thread is stopping, and will no longer wait for request...");
    }


    //
    // Public methods
    //
    public void start() {
        // Does nothing if a thread exists. ORB setup runs on the new thread, so setup errors reach
        // callers only through join.
        if (m_Thread == null) {
            m_Thread    = new Thread(new Runnable() {
                public void run() {
                    try {
                        ERPLogger.logInfo("Starting the ORB request listener thread...");
                        createORB(m_CmdArgs);
                        runORB();
                        m_ThrdEx    = null;
                    } catch (JDXmlException ex) {
                        ERPLogger.logError("JD Edwards EnterpriseOne error encountered while starting the ORB request listener thread.");
                        m_ThrdEx    = ex;
                    } catch (Exception ex) {
                        JDXmlException    newEx;
 
                        ERPLogger.logError("Error encountered while starting the ORB request listener thread.");
                        newEx = new JDXmlException(
                            (short) 106,
                            "Error encountered while starting the ORB request listener thread",
                            ex.getLocalizedMessage());
                        m_ThrdEx    = newEx;
                    }
                    

                    // the ORB has stopped or failed, release it
                    ERPLogger.logInfo("Finishing the ORB request listener thread...");
                    // Runs after success or a caught failure, freeing the ORB the thread created.
                    releaseORB();
                    ERPLogger.logInfo("Finished the ORB request listener thread...");
                }
            });
           // As a daemon thread it does not keep the JVM running on its own.
           m_Thread.setDaemon(true);
           m_Thread.start();
        }
    }

    public void stop() {
        ERPLogger.logInfo("Stopping the ORB request listener thread ...");
        // Only logs when the ORB is not yet created or has already been released.
        if (m_ORB != null) {
            ERPLogger.logInfo("Shutting down the ORB request listener thread ...");
            if (null != m_Servant)
            {
             // The servant deactivates itself in its POA before the ORB shuts down.
             m_Servant.destroy();
            }
            m_Servant   = null;
            // With false, shutdown does not wait for requests in progress. ORB.run then returns on
            // the listener thread, which releases the ORB.
            m_ORB.shutdown(false);

            
            ERPLogger.logInfo("Shut down the ORB request listener thread.");

        }
        ERPLogger.logInfo("Stopped the ORB request listener thread.");
    }
}
