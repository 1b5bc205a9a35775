/*
 * Supplies report-add services through the IOCCAFactory interface. getFactory lazily creates one
 * shared factory, and makeOCCA builds a new ReportAddService bound to the given security session
 * on each call.
 */
package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.IOCCAFactory;

public class ReportAddFactory implements IOCCAFactory 
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.reportadd.internal.ReportAddFactory");
  private static ReportAddFactory s_singleton;
  
  public ReportAddFactory()
  {
    super();
  }
  
  /**
   * Synchronized so that concurrent first calls create only one shared instance; the public
   * constructor can still create others.
   */
  public static synchronized ReportAddFactory getFactory()
  {
    if (null == s_singleton)
    {
      s_singleton = new ReportAddFactory();
    }
    return s_singleton;
    
  }

	/*
	 * Creates a new ReportAddService object on every call.
	 */
	public Object makeOCCA(String svr, ISecuritySession session)
		throws SDKException
	{

		// The level check skips building the debug call when debug logging is off.
		if (LOG.isDebugEnabled())
		{
	  	LOG.debug("ReportAddFactory.makeOCCA: creating new ReportAddService");
		}
		Object retReportAddService = new ReportAddService(session);
	  	
		if (LOG.isDebugEnabled())
		{
	  	LOG.debug("ReportAddFactory.makeOCCA: done creating ReportAddService");
		}
		
	  	return retReportAddService;
	
	}

}
