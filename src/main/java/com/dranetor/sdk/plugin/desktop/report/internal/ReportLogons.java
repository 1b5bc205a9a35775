package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportLogon;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.ISDKList;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBagHelper;

import java.util.Iterator;

/**
 * An ISDKList wrapper over ReportLogon.
 * Expected to be used internally only.
 *
 */
class ReportLogons extends AbstractSDKList implements ISDKList, IUpdateable
{
	/**
	 * Constructs a new ISDKList for ReportLogon interfaces.
	 * Expected to be used internally only.
	 *
   	 * @param bagMaster  The PropertyBag to wrap with this ISDKList
	 */
	public ReportLogons(PropertyBag bagMaster)
	{
	    super(bagMaster, PropertyIDs.SI_NUM_LOGONS, PropertyIDs.SI_DB, true, PropertyIDs.SI_LOGON0, true);
	}
	
   /**
    *  Get a collection object.
    *
    * @param ind  The 0-based index of the object to create.
    * @return A ReportLogon object based on the passed PropertyBag.
    */
	protected Object createCollectionObject( int ind )
   {
		// Each call builds a new ReportLogon over the sub-bag, and each one reads its own
		// SI_ISCUSTOMIZABLE when created.
		return new ReportLogon((PropertyBag)m_bag.get(ind));
   }

   public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException
   {
      PropertyBag destBag = (PropertyBag) dest;
      PropertyArrayHelper destBagHelper = new PropertyArrayHelper(destBag, PropertyIDs.SI_NUM_LOGONS, PropertyIDs.SI_LOGON0);
      // Destination logons are matched to these by their SI_SERVER value.
      SDKPropertyBagHelper sdkDestBagHelper = new SDKPropertyBagHelper(destBagHelper, PropertyIDs.SI_SERVER);    	  

      boolean isRefreshLogonEnabled = options.isOptionEnabled(32);

      // The read-only flag is lifted for the loop so that iter.remove() is allowed, then restored
      // at the end.
      boolean ro = getReadOnly();
      setReadOnly(false);
      Iterator iter = iterator();
      
      while (iter.hasNext())
      {
    	  IReportLogon logon = (IReportLogon) iter.next();
    	  String serverName = logon.getServerName();
          String dbName = logon.getDatabaseName();
          //look up the destination logon with the same server name
          PropertyBag fileBag = (PropertyBag)sdkDestBagHelper.get(serverName);
          if(fileBag != null){
        	  //get the database name of the destination logon.
        	  String srcDBName = fileBag.getString(PropertyIDs.SI_DB);
              //if 'refresh logon' is turned on and the db's are not same, remove it.
              if(isRefreshLogonEnabled && (!isRefreshLogonEnabled || !dbName.equals(srcDBName))){
            	  iter.remove();
              }else{
            	  //merge this logon into the matching destination logon.
            	  IUpdateable updateable = (IUpdateable)logon;
            	  updateable.populate((IProperties)fileBag, options);
              } 
          }else{
        	  // A logon whose server name has no match in dest is dropped from this list.
        	  iter.remove();
          }         
      }
      setReadOnly(ro);
   }

}
