/*
 * Runs a CORBA request listener on its own thread. start launches a thread that first calls
 * createORB, which sets ORB properties, tries each port in the configured range until the root POA
 * resolves, and builds a child POA with system-assigned ids plus the query factory servant. The
 * thread then calls runORB, which activates the servant, publishes its IOR string and blocks in
 * the ORB's run loop. getIOR polls from another thread until that string appears, and stop makes
 * the run loop return, after which the thread releases the ORB. Any setup or run exception is
 * stored in m_ThrdEx and surfaced by join.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.PortableServer.IdAssignmentPolicyValue;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.InvalidPolicy;

import java.util.Properties;

import org.apache.log4j.Logger;

/*
 * Class that manages the creation and listening of remote requests
 */

class SBQueryORBListener 
{
  public SBQueryORBListener(String p_CmdArgs[], int p_POAPortFr, int p_POAPortTo,
                            String p_SvrHost, String p_UserNam, String p_UserPwd, String p_SvrLang)
  {
    m_SvrHost = p_SvrHost;
    m_UserNam = p_UserNam;
    m_UserPwd = p_UserPwd;
    m_SvrLang = p_SvrLang;
    
    // Starting with m_ORB null is what lets createORB proceed, and m_IOR null is what getIOR waits
    // on.
    m_IOR     = null;
    m_ORB     = null;
    m_childPOA= null;
    m_Servant = null;
    
    m_CmdArgs=p_CmdArgs;  
    m_POAPortFr=p_POAPortFr;
    m_POAPortTo=p_POAPortTo;    
  }
  
  /*
   * Method to initialize and create the ORB
   */  
  
  protected void createORB() throws SBQryException
  {
    // A second call while an ORB exists only logs a warning, so the port search and POA creation
    // run once per ORB; releaseORB resets m_ORB to allow another.
    if (m_ORB==null)
    {
      logger.info("Setting the ORB properties ...");
      Properties orbprops;
        
      // System.getProperties returns the live JVM property set, so these ORB settings are written
      // process-wide, not into a private copy.
      orbprops = System.getProperties();
            
      orbprops.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass",              "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
      orbprops.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass",     "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
      orbprops.put("com.dranetor.thirdparty.ooc.iiop.numeric",                    "true");
      orbprops.put("com.dranetor.thirdparty.ooc.orb.default_wcs",                 "ISO/IEC 10646-1");      
      orbprops.put("com.dranetor.thirdparty.ooc.orb.conc_model",                  "threaded");
      orbprops.put("com.dranetor.thirdparty.ooc.orb.oa.conc_model",               "thread_per_request");

      //Try each port of the configured range until the root POA can be resolved
      com.dranetor.thirdparty.org.omg.CORBA.Object rootPOA=null;
      // Both bounds are inclusive: a range of 2000 to 2002 tries 2000, 2001 and 2002, stopping at
      // the first port where the root POA resolves.
      for(int port=m_POAPortFr;port<=m_POAPortTo;port++)
      {
        // Two extra slots after the caller's arguments hold the port option, so each attempt gets
        // a fresh array and the caller's array is left as it was.
        String  targs[] = new String [m_CmdArgs.length+2];
        
        for(int i=0;i<m_CmdArgs.length;i++) targs[i]=m_CmdArgs[i];
        
        // A port of zero or less adds two empty strings instead of -OAport, leaving the port to
        // the ORB's own configuration.
        if (port > 0) 
        {
          targs[m_CmdArgs.length+0] = "-OAport";
          targs[m_CmdArgs.length+1] = "" + port;
        }
        else 
        { 
          targs[m_CmdArgs.length+0] = "";   
          targs[m_CmdArgs.length+1] = "";   
        }
        
        try
        {
          // The combined arguments and the property set are handed to ParseArgs before the ORB is
          // obtained, so each attempt parses that attempt's port.
          com.dranetor.thirdparty.com.ooc.CORBA.ORB.ParseArgs (targs, orbprops, null);

          logger.info("Initializing the ORB ...");
          m_ORB = ServiceMgrFactory.getServiceMgr().getORB();
          logger.info("Initialized the ORB successfully ...");
        }
        catch(Exception e)                    
        {
          // Unlike a root POA failure, a failure here is not retried on the next port; it ends
          // createORB with status 106.
          logger.error("Error encountered while creating CORBA ORB that is required to run the server.");
          throw new SBQryException((short) 106,
                                   "Error encountered while creating CORBA ORB that is required to run the server",
                                   e.getLocalizedMessage());        
        }
      
        try
        {
          logger.info("Resolving the Root POA ...");
          rootPOA = this.m_ORB.resolve_initial_references("RootPOA");  
          logger.info("Resolved the Root POA successfully ...");
        }
        catch (Exception e)
        {
          // The ORB from a failed attempt is destroyed and cleared before the next port is tried,
          // so a new one is obtained on each pass.
          if (m_ORB!=null)
          {
            m_ORB.destroy();
            m_ORB=null;
          }
          // Only the last port in the range turns the failure into status 104; earlier ports go on
          // to the next iteration.
          if (port < m_POAPortTo)
          {
            continue;
          }
          else
          {
            logger.error("Error encountered while trying to resolve the root POA that is required to initialize CORBA object adapter.");
            throw new SBQryException((short) 104, 
                                     "Error encountered while trying to resolve the root POA that is required to initialize CORBA object adapter." + e.getMessage(), 
                                     e.getLocalizedMessage());        
          }
        }
        if (port>0)
        {
            logger.info("Starting Query Server - using port ".concat(Integer.toString(port)).concat("."));
        }
        // Leaving the loop here keeps m_ORB and rootPOA from the successful port.
        break;
      }
     
      logger.info("Obtaining the Root POA ...");
      POA poa = POAHelper.narrow(rootPOA);
      logger.info("Obtained the Root POA successfully ...");
    
      //Create CORBA POA object
      Policy []policies = new Policy[1];
      logger.info("Specifying ID assignment policies for the ORB ...");
      // SYSTEM_ID makes the POA generate object ids itself, which runORB relies on by calling
      // activate_object without an id.
      policies[0] = poa.create_id_assignment_policy(IdAssignmentPolicyValue.SYSTEM_ID);
      logger.info("Specified ID assignment policies for the ORB successfully ...");
      
      try
      {
        // The child POA shares the root POA's manager, so activating that manager in runORB also
        // starts dispatching for this POA.
        m_childPOA = poa.create_POA("QRYPOA", poa.the_POAManager(), policies);
          
        //Discard policies after creating POA
        for (int i = 0; i < policies.length; i++) 
        {
          // Policy objects are only needed while create_POA runs, so they are destroyed once it
          // succeeds.
          policies[i].destroy();
        }
            
        //Create servant implementation
        m_Servant = new SBQueryFactoryImpl(m_childPOA, m_SvrHost, m_UserNam, m_UserPwd, m_SvrLang);
      }
      catch (AdapterAlreadyExists e)
      {
        logger.error("Adapter already exists error encountered while creating the SSO POA object.");
        throw new SBQryException((short) 106, 
                                 "Adapter already exists error encountered while creating the SSO POA object.", 
                                 e.getLocalizedMessage());                    
      }
      catch (InvalidPolicy e)
      {
        logger.error("Invalid policy error encountered while creating the SSO POA object.");
        throw new SBQryException((short) 106, 
                                 "Invalid policy error encountered while creating the SSO POA object.", 
                                 e.getLocalizedMessage());                    
      }                            
    }
    else
    {
      logger.warn("Unable to create a new ORB instance as it already exists. This is likely a programmatic error.");
    }    
  }
  
  /*
   * Method to return the IOR for this server instance
   */  
  
  public String getIOR()
  {
    // Polls every 500 milliseconds for up to 50 tries, about 25 seconds, for runORB to set m_IOR;
    // if it never does, the empty string is returned rather than null.
    String res = "";
    for (int index = 0; index < 50; index++)
    {
      if (this.m_IOR != null)
      {
        res = this.m_IOR;
        break;
      }
      try 
      {
        Thread.sleep(500);
      }
      catch (InterruptedException e)
      {
        // An interrupt is only logged; polling continues for the remaining tries.
        logger.error("InterruptedException occurs: " + e.getMessage());
      }
    }
    return res;
  }

  /*
   * Method to join the current ORB thread
   */
  
  public void join() throws SBQryException
  {
    if (m_Thread != null)
    {
        try 
        {
            logger.info("Waiting until the ORB request listener thread receives a shutdown request.");
            // A thread that has already ended is not joined, but its stored exception is still
            // checked below.
            if (m_Thread.isAlive())
            {
                logger.info("Waiting to join the ORB request listener thread.");
                logger.info(m_Thread.toString());
                m_Thread.join();
                logger.info("Joined the ORB request listener thread.");
            }
            // Clearing m_Thread lets start launch a new listener thread later.
            m_Thread = null;
            if (m_ThrdEx != null)
            {
                logger.info("The ORB request listener thread is shut down with errors.");
                // Thrown inside the try, the stored exception is caught below and rewrapped, so
                // callers see status 104 with its localized message rather than its original
                // status.
                throw m_ThrdEx;
            }
            else
            {
                logger.info("The ORB request listener thread is shut down successfully.");
            }
        }
        catch(Exception e)
        {
            throw new SBQryException((short) 104, 
                                     "Unable to wait for the ORB listener thread to shut down, as an exception was caught.", 
                                     e.getLocalizedMessage());
           
        }
        logger.info("The ORB request listener thread exited successfully.");
    }
  }
  
  /*
   * Method to destroy the ORB
   */
  
  protected void releaseORB()
  {
    //Let's destroy the orb
    logger.info("Releasing the ORB ...");
    // Also reached after a failed setup, where m_ORB may already be null.
    if (m_ORB != null) 
    {
      try 
      {
        logger.info("Destroying the ORB ...");
        ((com.dranetor.thirdparty.com.ooc.CORBA.ORB) m_ORB).destroy();
        logger.info("Destroyed the ORB.");
      }
      catch (Exception e) 
      {
        // A destroy failure is only logged; the fields are still cleared so a later createORB can
        // build a new ORB.
        logger.error("Error encountered while freeing ORB instance. The ORB may not be freed properly.");
      } 
      
      m_childPOA = null;
      m_ORB = null;
    }
    logger.info("Released the ORB.");
  }
  
  /*
   * Method to actually run the ORB
   */
  
  protected void runORB() throws SBQryException
  {
    try 
    {
      logger.info("Activating object to get Servant ID ...");
      // Requires createORB to have set m_childPOA and m_Servant.
      byte[] id = this.m_childPOA.activate_object(this.m_Servant);
      logger.info("Activated object to get Servant ID successfully ...");
        
      // Transform servant ID to reference
      logger.info("Transforming object ID to reference ...");
      com.dranetor.thirdparty.org.omg.CORBA.Object obj = this.m_childPOA.id_to_reference(id);
      logger.info("Transformed object ID to reference successfully ...");
        
      // Convert the object reference to its IOR string
      logger.info("Transforming object to string ...");
      // Setting m_IOR ends the polling in getIOR, so the starting thread can receive the IOR just
      // before the POA manager is activated below.
      this.m_IOR=this.m_ORB.object_to_string(obj);
      logger.info("Transformed object to string successfully ...");
        
      // Activate the POA manager
      logger.info("Activating the POA manager ...");          
      // Until the manager is active, requests for objects in this POA are held rather than
      // dispatched.
      this.m_childPOA.the_POAManager().activate();
      logger.info("Activated the POA manager successfully ...");          
    }  
    catch (Exception e) 
    {
      logger.error("Error encountered while activating the object adapter in POA manager.");
      throw new SBQryException((short) 106, 
                               "Error encountered while activating the object adapter in POA manager", 
                               e.getLocalizedMessage());        
    }

    logger.info("The ORB listener thread is now waiting for request...");
    // Blocks the listener thread until stop calls shutdown on the ORB.
    this.m_ORB.run();
    logger.info("The ORB listener thread is stopping, and will no longer wait for request...");
  }
  
  /*
   * Method to start the thread listening for remote requests. The thread function
   * contains the actual request loop.
   */
  
  public void start()
  {
    // Only one listener thread at a time: start does nothing while m_Thread is set, and join
    // clears it.
    if (m_Thread == null)
    {
      m_Thread = new Thread(new Runnable() {
       public void run()
       {
         try 
         {      
           logger.info("Starting the ORB request listener thread...");
           createORB();
           runORB();
           // A normal return from runORB means stop shut the ORB down, so no error is recorded.
           m_ThrdEx = null;
         }
         catch (SBQryException e)
         {
           logger.error("PeopleSoft Query error encountered while starting the ORB request listener thread.");
           // Failures are stored rather than thrown because the thread cannot throw to its
           // creator; join rethrows them.
           m_ThrdEx = e;
         }
         catch (Exception e2)
         {
           logger.error("Error encountered while starting the ORB request listener thread.");
           // Other exceptions are wrapped with status 106 so join always has an SBQryException to
           // rethrow.
           SBQryException e=new SBQryException((short) 106, 
                         "Error encountered while starting the ORB request listener thread. " + e2.getMessage(), 
                         e2.getLocalizedMessage());
           m_ThrdEx = e;
         }
         logger.info("Finishing the ORB request listener thread...");
         // Runs after success and failure alike, so the ORB is destroyed when the run loop ends or
         // setup fails.
         releaseORB();
         logger.info("Finished the ORB request listener thread...");
       }         
      });
      m_Thread.start();
    }
  }
  
  /*
   * Method to stop the remote listener thread
   */
  
  public void stop()
  {
    logger.info("Stopping the ORB request listener thread ...");
    if (m_ORB != null)
    {
      logger.info("Shutting down the ORB request listener thread ...");
      // shutdown(false) returns without waiting for the run loop to finish; callers wait with
      // join.
      this.m_ORB.shutdown(false);
      logger.info("Shut down the ORB request listener thread.");
    }  
    logger.info("Stopped the ORB request listener thread.");
  }

  protected String m_IOR;               //The Interoperable Object Reference to be used
                                        // by clients to access the servant ID.
  protected String m_SvrHost;           //The host server name
  protected String m_UserNam;           //The username to authenticate with
  protected String m_UserPwd;           //The password to authenticate with
  protected String m_SvrLang;           //The server language to use.
  
  /**
   * Set on the listener thread in createORB and cleared in releaseORB, but read by stop from the
   * caller's thread.
   */
  protected ORB m_ORB;                  //The ORB instance to use
  protected POA m_childPOA;             //The POA instance to use
  protected SBQueryFactoryImpl m_Servant;  //The POA servant implementation
  protected String m_CmdArgs[];         //The ORB command line arguments

  /**
   * Inclusive bounds of the port search in createORB; a value of zero or less omits the -OAport
   * option.
   */
  protected int    m_POAPortFr;         //The port number to start trying
  protected int    m_POAPortTo;         //The port number to finish trying 
  
  protected Thread m_Thread = null;     //The thread that listens for ORB commands
  /**
   * Written by the listener thread and read by join after the thread ends.
   */
  protected SBQryException m_ThrdEx = null;      //The exception caught by the thread

  private static Logger logger = Logger.getLogger(ERPLogger.class);
}
