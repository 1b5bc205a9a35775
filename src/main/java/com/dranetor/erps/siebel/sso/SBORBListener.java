/*
 * Runs a CORBA server for an SBSignOnConnectorImpl servant that wraps the given SBSignOnObj, on a
 * thread of its own. That thread calls createORB to obtain the ORB and build a child POA. It then
 * calls runORB to activate the servant, publish its stringified reference in m_IOR and block in
 * ORB.run(). releaseORB destroys the ORB once run() returns or setup fails. stop() ends run()
 * through ORB.shutdown, and join() waits for the thread and rethrows any setup error. getIOR lets
 * other threads poll for the reference while setup is still in progress.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.erps.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.ORBPackage.InvalidName;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;
import com.dranetor.thirdparty.org.omg.PortableServer.IdAssignmentPolicyValue;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManager;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.InvalidPolicy;

import java.util.Properties;

class SBORBListener 
{
	protected Thread          m_Thread  = null;    
    protected SBSignOnException m_ThrdEx  = null;    
    /**
     * Stringified object reference; null until runORB has activated the servant.
     */
    protected String          m_IOR     = null;
    protected ORB             m_ORB     = null;
    protected POA             m_POA     = null;

    protected SBSignOnConnectorImpl m_Servant;
    protected String[] m_CmdArgs;
   
    protected static final String DEF_NAME = "SBORBListener";
    
	public SBORBListener(SBSignOnObj SSOObj, String[] cmdArgs) 
    {	
        this.m_CmdArgs = cmdArgs;
        m_Servant = new SBSignOnConnectorImpl(SSOObj);
	}
	
    /**
     * If an ORB already exists it only warns and returns. The ORB comes from ServiceMgrFactory
     * rather than being built here. The properties set below go into the JVM-wide system
     * properties and are passed to ParseArgs. Failures in each stage (getting the ORB, resolving
     * RootPOA, creating the child POA) are wrapped in a code 106 SBSignOnException.
     */
    protected void createORB(String[] cmdArgs) throws SBSignOnException 
    {	
        if (m_ORB != null)
        {
            ERPLogger.logWarn("Unable to create a new ORB instance as it already exists. This is likely a programmatic error.");
            return;
        }
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = null;
        POA rootPOA = null;
        POAManager manager = null;
        // set default Java ORB properties
        Properties props = System.getProperties();
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass",
                  "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass",
                  "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        props.put("com.dranetor.thirdparty.ooc.iiop.numeric", "true");
        props.put("com.dranetor.thirdparty.ooc.orb.default_wcs", "ISO/IEC 10646-1");
        props.put("com.dranetor.thirdparty.ooc.orb.conc_model", "threaded");
        props.put("com.dranetor.thirdparty.ooc.orb.oa.conc_model", "thread_per_request");
        try
        {
            cmdArgs = com.dranetor.thirdparty.com.ooc.CORBA.ORB.ParseArgs(cmdArgs, props, null);
            m_ORB = ServiceMgrFactory.getServiceMgr().getORB();
        }
        catch (Exception ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 106,
                "Error encountered while creating CORBA ORB that is "
                + "required to run the server",
                ex.getLocalizedMessage());
            throw newEx;
        }      
        try
        {
            ERPLogger.logInfo("Resolving the Root POA ...");
            obj = m_ORB.resolve_initial_references("RootPOA");
            rootPOA = POAHelper.narrow(obj);
            manager = rootPOA.the_POAManager();
            ERPLogger.logInfo("Resolved the Root POA successfully ...(1)");
        }
        catch (InvalidName ex)
        {
            String errMsg = "Invalid name error encountered while trying to resolve the root "
                + "POA that is required to initialize CORBA object adapter.";
            ERPLogger.logError(errMsg);
            SBSignOnException newEx = new SBSignOnException(
                (short) 106,
                errMsg,
                ex.getLocalizedMessage());
            throw newEx;
        }
        try
        {
            // SYSTEM_ID lets the POA assign object ids, which runORB relies on by using the id
            // returned from activate_object. create_POA raises AdapterAlreadyExists if a POA with
            // this name already exists under the root.
            Policy    policies[] = new Policy[1];
            policies[0] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
            m_POA = rootPOA.create_POA("SB7_SSO_POA", rootPOA.the_POAManager(), policies);
            // The new POA keeps its own copies of the policies, so the local policy objects can be
            // destroyed once it exists.
            for (int i = 0; i < policies.length; i++)
            {
                policies[i].destroy();
            }
        }
        catch (AdapterAlreadyExists ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 106,
                "Error encountered while setting up CORBA POA. The adapter already exists.",
                ex.getLocalizedMessage());
            throw newEx;
        }
        catch (InvalidPolicy ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 106,
                "Error encountered while setting up CORBA POA. "
                + "The specified policies are invalid.",
                ex.getLocalizedMessage());
            throw newEx;
        }
    }
    
    /**
     * Checks m_IOR up to 100 times with a one-second sleep between checks, so it waits about 100
     * seconds at most. It returns the IOR as soon as it is non-null. It returns an empty string if
     * none was published in time, for example because setup failed. Interrupts during the sleep
     * are ignored.
     */
    public String getIOR()
    {
        int triesLeft = 100;
        String ret = "";
        for(int i=0;i<triesLeft;i++)
        {        
          if(m_IOR == null)
          {
            ERPLogger.logInfo("Unable to retrieve IOR at trial "+i+" as the " +
              "server is still initializing. Retrying.");
            try{            
              Thread.sleep(1000);
            }
            catch(InterruptedException e){}
          }
          else
          {
            ret = m_IOR;
            break;
          }          
        }
        return ret;
    }
    
    /**
     * Joins only if the thread is still alive, then clears m_Thread so start() can run again. An
     * error saved by the thread is rethrown here, which is the only way a caller learns of a setup
     * failure.
     */
    public void join() throws SBSignOnException 
    {
        if (m_Thread != null)
        {
            try
            {
                // waits until the thread stops
                ERPLogger.logInfo("Waiting until the ORB request listener thread receives a shutdown request.");
                if(m_Thread.isAlive())
                {
	                m_Thread.join();
    	        }
                m_Thread = null;
                if(m_ThrdEx != null)
                {
	                ERPLogger.logInfo("The ORB request listener thread is shut down with errors.");
                    throw m_ThrdEx;
                }
                else
                {
		            ERPLogger.logInfo("The ORB request listener thread is shut down successfully.");
                }
            }
            catch (InterruptedException ex)
            {
                SBSignOnException newEx = new SBSignOnException(
                        (short) 104,
                        "Unable to wait for the ORB listener thread to shut down, as an interrupt was received.",
                        ex.getLocalizedMessage());
                throw newEx;
            }
        }
    }
    
    /**
     * Nulls both ORB and POA so a later createORB starts fresh; a failure while destroying is only
     * logged.
     */
    protected void releaseORB()
    {
        if (m_ORB != null)
        {
            try
            {
                ((com.dranetor.thirdparty.com.ooc.CORBA.ORB)m_ORB).destroy();
            }
            catch (Exception ex)
            {
                ERPLogger.logError("Error encountered while freeing ORB instance. The ORB may not be freed properly.");
            }
            m_POA = null;
            m_ORB = null;
        }
    }

	/**
	 * The servant is activated and m_IOR published before the POA manager is activated. Only then
	 * does ORB.run() block this thread until stop() shuts the ORB down.
	 */
	protected void runORB() throws SBSignOnException 
    {	
        try
        {
            byte[] id = m_POA.activate_object(m_Servant);
            com.dranetor.thirdparty.org.omg.CORBA.Object obj = m_POA.id_to_reference(id);
            m_IOR = m_ORB.object_to_string(obj);
            m_POA.the_POAManager().activate();
        }
        catch (UserException ex)
        {
            SBSignOnException newEx = new SBSignOnException(
                (short) 106,
                "Error encountered while activating the object adapter in POA manager.",
                ex.getLocalizedMessage());
            throw newEx;
        }
        
        ERPLogger.logInfo("The ORB listener thread is now waiting for request...");
        m_ORB.run();
        ERPLogger.logInfo("The ORB listener thread is stopping, and will no longer wait for request...");
    }
    
	/**
	 * The thread records any SBSignOnException in m_ThrdEx and then calls releaseORB whether or
	 * not setup succeeded. While m_Thread is set, a further start() does nothing.
	 */
	public void start()
	{
		if (m_Thread == null)
        {
            m_Thread = new Thread(new Runnable()
            {
                public void run()
				{
				    try
				    {
						ERPLogger.logInfo("Starting the ORB request listener thread...");
						createORB(m_CmdArgs);
						runORB();
                        m_ThrdEx = null;
				    }
				    catch (SBSignOnException ex)
				    {
                        m_ThrdEx = ex;
				    }
                    releaseORB();  
				}
		    });
            m_Thread.start();
        }
	}
	
    /**
     * shutdown(false) makes run() return without waiting for pending requests, after which the
     * thread releases the ORB. If the thread has not yet obtained its ORB, nothing is signalled.
     */
    public void stop()
    {
        if (m_Thread != null)
        {
            ERPLogger.logInfo("Shutting down the ORB request listener thread...");
            if (m_ORB != null)
            {
                m_ORB.shutdown(false);
            }
        }
	}
}
