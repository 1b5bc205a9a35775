package com.dranetor.sdk.occa.managedreports.ras.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.client.helper.SDKResourceManager;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.sdk.occa.report.lib.ReportSDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKServerException;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManager;
import com.dranetor.thirdparty.org.omg.PortableServer.POAManagerPackage.State;

import java.util.Locale;

/**
 * Keeps one shared, reference-counted ORB. Each successful getORB must be paired with exactly one
 * releaseORB.
 */
abstract class ORBHelper
{

    /** Logger. */
    private static final ILogger LOG =
           LoggerManager.getLogger( "com.dranetor.sdk.occa.managedreports.ras.internal.ORBHelper" );

    // Use static data member to reduce overhead of getting the ORB.
    private static ORB s_orb = null;
    
    // Keeps count of the number of threads currently using the ORB.
    private static int s_orbUsageCount = 0;

    // -------------------- OPERATIONS --------------------------

    /**
     * If necessary, gets a reference to the ORB object from the current
     * service and initializes it.
     * <p>
     * Note that each thread that obtains a reference to the ORB object must
     * release its reference once it is finished. The last thread to release
     * its reference also drops the shared reference.
     * 
     * @param i_productLocale   Locale used to log error messages
     * 
     * @return reference to the ORB object
     * 
     * @exception ReportSDKException thrown if a failure occurs in the ORB.
     */
    public static synchronized ORB getORB(Locale i_productLocale) throws ReportSDKException
    {
        // Both public methods hold the class lock, so the count and the reference always change
        // together.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("ORBHelper.getORB() enter");
            LOG.debug("ORBHelper.getORB: s_orbUsageCount="+s_orbUsageCount);
        }
        
        // initialize the ORB
        if ((0 == s_orbUsageCount) && (null == s_orb))
        {
            // Initialization runs only when nobody holds the ORB. If it throws, the count is not
            // incremented, so the caller must not call releaseORB.
            initORB(i_productLocale);
        }

        // increment the count
        s_orbUsageCount++;

        if (LOG.isDebugEnabled())
        {
            LOG.debug("ORBHelper.getORB() exit");
        }
        
        // return reference to the ORB
        return s_orb;
    }

    /**
     * Releases a reference to the ORB object and drops the shared
     * reference once all threads have released it.
     * 
     * @param i_productLocale   Locale used to log error messages
     * 
     * @exception ReportSDKException thrown if a failure occurs in the ORB.
     */
    public static synchronized void releaseORB(Locale i_productLocale) throws ReportSDKException
    {
        // When the count reaches zero the shared reference is dropped, and the next getORB fetches
        // and activates the ORB again.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("ORBHelper.releaseORB() enter");
            LOG.debug("ORBHelper.releaseORB: s_orbUsageCount="+s_orbUsageCount);
        }
        
        // decrement the count
        s_orbUsageCount--;

        // we're last thread using the ORB
        if ((0 == s_orbUsageCount) && (null != s_orb))
        {
            // terminate the ORB
            termORB(i_productLocale);
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("ORBHelper.releaseORB() exit");
        }
        
        return;
    }

    // -------------------- UTILITIES ----------------------
    
    /**
     * Gets a reference to the ORB object from the current service and
     * initializes it.
     * 
     * @param i_productLocale
     * 
     * @exception ReportSDKException
     */
    private static void initORB(Locale i_productLocale) throws ReportSDKException
    {
        // This guard repeats getORB's check so the method is safe to call on its own.
        if (null == s_orb)
        {
            try
            {
                // get reference to ORB from the service manager
                s_orb = ServiceMgrFactory.getServiceMgr().getORB();
                
                // initialize the ORB
                POA rootPOA = POAHelper.narrow(s_orb.resolve_initial_references("RootPOA"));
                POAManager manager = rootPOA.the_POAManager();
                
                // If the POA is not active yet, activate it now.
                if (manager.get_state() != State.ACTIVE)
                {
                    // Requests to objects under the root POA are processed only while its manager
                    // is ACTIVE.
                    manager.activate();
                }
            }
            catch (Exception except)
            {
                s_orb = null;
                // convert to a ReportSDKServerException and throw it
                String sErrorMsg = SDKResourceManager.getString(
                        "Error_InitCORBAFailed",
                        i_productLocale);
                // Any failure, including resolve or narrow errors, becomes a
                // ReportSDKServerException that keeps the original as its cause.
                ReportSDKServerException.throwReportSDKServerException(
                        "CRSDK00000845", -2147217387,
                        sErrorMsg, except);
            }
        }
    }
    
    /**
     * This only drops the static reference. The ORB was obtained from the service manager and is
     * not shut down here.
     */
    private static void termORB(Locale i_productLocale) throws ReportSDKException
    {
        if (null != s_orb)
        {
            try
            {
                s_orb = null;
            }
            catch (Exception except)
            {
                // convert to a ReportSDKServerException and throw it
                String sErrorMsg = SDKResourceManager.getString(
                        "Error_TermORBFailed",
                        i_productLocale);
                ReportSDKServerException.throwReportSDKServerException(
                        "CRSDK00000848", -2147217387,
                        sErrorMsg, except);
            }
        }
    }
}
