/*
 * Exposes one database logon stored in a property bag, reading and writing each field straight
 * through to that bag. The only value derived ahead of time is a read-only flag fixed at
 * construction. Getters go through getPropValue, which raises PropertyNotFound for a missing
 * entry, while the setters for the custom data source, network layer and database server type
 * refuse to write when the logon is not customizable. Passwords are kept twice: the real value
 * under a credential key and a placeholder under the password property. The integer logon mode
 * decides prompting (0) and SSO (2), with older boolean properties consulted only when it is
 * absent, and getConnectionInfo and populate turn these fields into a connection or copy them into
 * a destination bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.data.ConnectionInfo;
import com.dranetor.sdk.occa.report.data.ConnectionInfoKind;
import com.dranetor.sdk.plugin.desktop.common.IReportLogon;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.ISDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 *  A logon that uses SDK credentials.
 *
 */
public class ReportLogon implements IReportLogon, IUpdateable
{

   /**
    * Every getter and setter works directly on this bag; only m_readOnly is computed from it in
    * advance.
    */
   private PropertyBag m_bag;
   /**
    * Used only by getConnectionInfo, which unpacks the stored credential keys with it before
    * handing the password to the ConnectionInfo.
    */
   private final static StringHandler s_encryption = StringHandlerFactory.getDefaultStringHandler();
   /**
    * Unpacks scrambled values found in the password properties, both when checking whether a
    * password is empty and when fixupEncryptedProperty moves a password into its credential key.
    */
   private final static StringHandler s_scambler = new SIStringHandler();
   /**
    *  Mapping of dlls to server types.
    */
   private final static String[] s_DefaultServerTypes =
      {
         "",
         "crdb_odbc",
         "crdb_oracle",
         "crdb_p2sdb2",
         "crdb_p2ssyb10",
         "crdb_p2sifmx",
         "crdb_xml" };

   /**
    * Fixed at construction from SI_ISCUSTOMIZABLE, so a later change to that property in the bag
    * does not affect it. If the property is missing, the error is logged and the flag stays false,
    * so the guarded setters still write.
    */
   private final boolean m_readOnly;
   /**
    * Stored in password properties in place of the real value. isStringPropertyValueNotEmpty
    * counts it as a non-empty password without unpacking it, and fixupEncryptedProperty treats it
    * as already converted.
    */
   private static final String DUMMY_PASSWORD = "********";
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.report.internal.ReportLogon");

   /**
    *  Constructor.
    *  Expected interal use only.
    *
    *  @param bag  The object to wrap with this ReportLogon.
    */
   public ReportLogon(PropertyBag bag)
   {
      // Must be assigned before isCustomizable runs, since that call reads from the bag.
      m_bag = bag;
      boolean readOnly = false;
      try
      {
         // The logon becomes read-only only when SI_ISCUSTOMIZABLE exists and holds false.
         readOnly = !isCustomizable();
      }
      catch (SDKException e)
      {
         LOG.error("[JLin] " + e.getMessage(), e);
      }
      // Copied from a local so the final field is assigned exactly once, even when isCustomizable
      // throws.
      m_readOnly = readOnly;
   }

   /**
    * Get a property value.
    * @param propid The ID of the property to get.
    * @return The property's value.
    * @throws SDKException If the given property isn't
    *  found.
    */
   private Object getPropValue(Integer propid) throws SDKException
   {
      // Only a missing entry raises; callers cast the returned value, so the stored type must
      // match the cast each getter makes.
      Property prop = m_bag.getItem(propid);
      if(prop == null)
         throw new SDKException.PropertyNotFound(propid);
      return prop.getValue();
   }

   /**
    * Map a dll name to a server type.
    * @param dllName  The dll name to map.
    * @return The server type that maps to <b>dllName</b>.
    */
   private int DLLName2Type(String dllName)
   {
      // Case-insensitive linear search in which the array index is the server type, e.g.
      // "CRDB_ORACLE" gives 2 and the first entry gives 0.
      for(int i = 0; i < s_DefaultServerTypes.length; ++i)
      {
         if(dllName.compareToIgnoreCase(s_DefaultServerTypes[i]) == 0)
            return i;
      }
      // Any name not in the table maps to 1000, which lies outside the 0 to 6 range that
      // setCustomServerType accepts.
      return 1000;
   }
   //
   // IReportLogon interface
   //


	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getDatabaseName()
	 */
	public String getDatabaseName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_DB);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setDatabaseName(java.lang.String)
	 */
	public void setDatabaseName(String DatabaseName)
	{
    	    // Unlike the custom setters, this setter and the other original-data-source setters do
    	    // not check m_readOnly.
    	    m_bag.setProperty(PropertyIDs.SI_DB,DatabaseName);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setPassword(java.lang.String)
	 */
	public void setPassword(String Password)
	{
        //the real password goes to the credential key; SI_PASSWORD only gets a placeholder
    	    m_bag.addItem(PropertyIDs.SI_CRED_KEY,Password,25165824);
    	    // Example: setPassword("abc") stores "abc" under SI_CRED_KEY and the placeholder under
    	    // SI_PASSWORD. An empty password stays empty in both, so isPasswordNotEmpty then
    	    // reports false.
    	    m_bag.setProperty(PropertyIDs.SI_PASSWORD, "".equals(Password)?"":DUMMY_PASSWORD);
	}

   /* (non-Javadoc)
    * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getEncryptedPassword()
    */
   public String getEncryptedPassword() throws SDKException
   {
      // Returned exactly as stored under SI_CRED_KEY; getConnectionInfo is where it gets unpacked.
      return (String) getPropValue(PropertyIDs.SI_CRED_KEY);
   }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#isPromptOnDemandViewing()
	 */
	public boolean isPromptOnDemandViewing() throws SDKException
	{
        // check ReportLogonMode first
        Property prop = m_bag.getItem(ReportPropertyIDs.SI_LOGON_MODE);
        if(prop != null)
        {
            // SI_LOGON_MODE wins when present, so SI_PROMPT_USER_VIEWING is ignored even if it
            // disagrees. Only mode 0 counts as prompting.
            return prop.getInt() == 0;
        }
        
        if(LOG.isDebugEnabled())
        {
            LOG.debug("Unable to get SI_LOGON_MODE property, get SI_PROMPT_USER_VIEWING property instead");
        }
        
        // check PromptUserViewing
        prop = m_bag.getItem(PropertyIDs.SI_PROMPT_USER_VIEWING);
        if(prop != null)
        {
            return prop.getBoolean();
        }
        
        if(LOG.isDebugEnabled())
        {
            LOG.debug("Unable to get SI_PROMPT_USER_VIEWING property");
        }

        //Default value is true when neither property exists
        return true;
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setPromptOnDemandViewing(boolean)
	 */
	public void setPromptOnDemandViewing(boolean PromptOnDemand)
	{
        if(PromptOnDemand)
        {
           // Forces mode 0 whatever the previous mode was, so a logon in SSO mode 2 stops
           // reporting SSO after this call.
           m_bag.setProperty(ReportPropertyIDs.SI_LOGON_MODE, 
              new Integer(0));
        }
        else
        {
            // getReportLogonMode returns 0 when SI_LOGON_MODE is absent, so a bag without that
            // property gets mode 1 written here.
            int currentLogonMode = getReportLogonMode();
            // only a prompting mode is switched to mode 1; other modes are left as they are
            if(currentLogonMode == 0)
            {
               m_bag.setProperty(ReportPropertyIDs.SI_LOGON_MODE,
                  new Integer(1));
            }
        }
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getServerName()
	 */
	public String getServerName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_SERVER);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setServerName(java.lang.String)
	 */
	public void setServerName(String ServerName)
	{
    	    m_bag.setProperty(PropertyIDs.SI_SERVER,ServerName);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getSubReportName()
	 */
	public String getSubReportName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_SUBREPORTNAME);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setSubReportName(java.lang.String)
	 */
	public void setSubReportName(String SubRptName)
	{
    	    // The sub-report name can be read but never changed through this class; every call
    	    // throws.
    	    throw new UnsupportedOperationException();
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getUserName()
	 */
	public String getUserName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_USER);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setUserName(java.lang.String)
	 */
	public void setUserName(String UserName)
	{
    	    m_bag.addItem(PropertyIDs.SI_USER,UserName,0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getServerType()
	 */
	public int getServerType() throws SDKException
	{
		// The stored DLL name is turned into its table index, e.g. "crdb_odbc" gives 1 and an
		// unlisted name gives 1000.
		return DLLName2Type((String) getPropValue(PropertyIDs.SI_SERVER_TYPE));
	}
    
    public String getNetworkLayer() throws SDKException
    {
        return (String) getPropValue(ReportPropertyIDs.SI_DATABASE_NETWORK_LAYER);
    }
    
    public void setNetworkLayer(String networkLayer) throws SDKException
    {
        // Checked before writing, so a rejected call leaves the bag unchanged.
        if(m_readOnly)
            throw new SDKException.PropertyReadOnly(ReportPropertyIDs.SI_DATABASE_NETWORK_LAYER);
        m_bag.addItem(ReportPropertyIDs.SI_DATABASE_NETWORK_LAYER, networkLayer, 0);
    }

	public String getDatabaseServerType() throws SDKException
   {
   	return (String)getPropValue(ReportPropertyIDs.SI_DATABASE_SERVER_TYPE);
   }

    public void setDatabaseServerType(String databaseServerType) throws SDKException
    {
        if(m_readOnly)
            throw new SDKException.PropertyReadOnly(ReportPropertyIDs.SI_DATABASE_SERVER_TYPE);
        m_bag.addItem(ReportPropertyIDs.SI_DATABASE_SERVER_TYPE, databaseServerType, 0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getDatabaseDLLName()
	 */
	public String getDatabaseDLLName() throws SDKException
	{
    	    // Returns the raw name that getServerType maps to a number.
    	    return (String) getPropValue(PropertyIDs.SI_SERVER_TYPE);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getCustomServerName()
	 */
	public String getCustomServerName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_CUSTOM_SERVER);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomServerName(java.lang.String)
	 */
	public void setCustomServerName(String bstrServerName)
	  throws SDKException
	{
    	    if(m_readOnly)
        		throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_SERVER);
    	m_bag.addItem(PropertyIDs.SI_CUSTOM_SERVER,bstrServerName,0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getCustomDatabaseName()
	 */
	public String getCustomDatabaseName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_CUSTOM_DB);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomDatabaseName(java.lang.String)
	 */
	public void setCustomDatabaseName(String bstrDatabaseName)
	  throws SDKException
	{
    	    if(m_readOnly)
        		throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_DB);
    	    m_bag.addItem(PropertyIDs.SI_CUSTOM_DB,bstrDatabaseName,0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getCustomUserName()
	 */
	public String getCustomUserName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_CUSTOM_USER);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomUserName(java.lang.String)
	 */
	public void setCustomUserName(String bstrUserName)
	  throws SDKException
	{
    	    if(m_readOnly)
        	   throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_USER);
    	    m_bag.addItem(PropertyIDs.SI_CUSTOM_USER,bstrUserName,0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomPassword(java.lang.String)
	 */
	public void setCustomPassword(String bstrPassword)
	  throws SDKException
	{
    	    if(m_readOnly)
        		throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_PASSWORD);
    	    // The read-only check cites SI_CUSTOM_PASSWORD and runs before both writes, so a
    	    // refused call changes neither entry. As in setPassword, the real value goes to the
    	    // credential key, and SI_CUSTOM_PASSWORD only gets the placeholder or an empty string.
    	    m_bag.addItem(PropertyIDs.SI_CUSTOM_CRED_KEY, bstrPassword,25165824);
    	    m_bag.addItem(PropertyIDs.SI_CUSTOM_PASSWORD, "".equals(bstrPassword)?"":DUMMY_PASSWORD, 0);
	}
    
    public String getEncryptedCustomPassword() throws SDKException
   {
      return (String) getPropValue(PropertyIDs.SI_CUSTOM_CRED_KEY);
   }

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getCustomServerType()
	 */
	public int getCustomServerType() throws SDKException
	{
    	    return DLLName2Type((String) getPropValue(PropertyIDs.SI_CUSTOM_SERVER_TYPE));
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomServerType(int)
	 */
	public void setCustomServerType(int serverType) throws SDKException
	{
        // The range check comes before the read-only check, so an out-of-range value raises
        // InvalidArg even on a read-only logon. Valid values are 0 to 6.
        if (serverType < 0 || serverType >= s_DefaultServerTypes.length )
            throw new SDKException.InvalidArg(serverType);

		if (m_readOnly)
			throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_SERVER_TYPE);
        
		// The DLL name is stored rather than the number, and getCustomServerType maps it back. For
		// example, setCustomServerType(3) stores the fourth table entry, and getCustomServerType
		// then returns 3.
		m_bag.addItem(PropertyIDs.SI_CUSTOM_SERVER_TYPE, s_DefaultServerTypes[serverType],0);
        
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getCustomDatabaseDLLName()
	 */
	public String getCustomDatabaseDLLName() throws SDKException
	{
    	    return (String) getPropValue(PropertyIDs.SI_CUSTOM_SERVER_TYPE);
	}

   /* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getConnectionInfo()
	 */
	public ConnectionInfo getConnectionInfo() throws SDKException
	{
    	    ConnectionInfo cInfo = new ConnectionInfo();
    	    com.dranetor.sdk.occa.report.lib.PropertyBag bag = new com.dranetor.sdk.occa.report.lib.PropertyBag();
		// SI_USE_ORIGINALDS chooses which field set feeds the connection. If it is missing,
		// isOriginalDataSource raises and no ConnectionInfo is returned.
		if (isOriginalDataSource())
		{
			bag.put("Server Name", getServerName());
			bag.put("Database Name", getDatabaseName());
			cInfo.setUserName(getUserName());
            //memo: we must use encryption to get SI_CRED_KEY. Not SI_PASSWORD.
			cInfo.setPassword(s_encryption.unpack((String) getPropValue(PropertyIDs.SI_CRED_KEY)));
			bag.put("Database DLL", getDatabaseDLLName());
		}
		else
		{
			bag.put("Server Name", getCustomServerName());
			bag.put("Database Name", getCustomDatabaseName());
			cInfo.setUserName(getCustomUserName());
            //memo: we must use encryption to get SI_CUSTOM_CRED_KEY. Not SI_CUSTOM_PASSWORD.
			cInfo.setPassword(s_encryption.unpack((String) getPropValue(PropertyIDs.SI_CUSTOM_CRED_KEY)));
			bag.put("Database DLL", getCustomDatabaseDLLName());
		}
		// Derived through isSSOEnabled, so a logon mode of 2 or, when there is no mode,
		// SI_SSO_ENABLED decides this flag.
		bag.putBooleanValue("SSO Enabled", isSSOEnabled());
		cInfo.setAttributes(bag);

        Integer connectionKind = 0;
        try
        {
    		  // The stored value must be an Integer for this cast to succeed.
    		  connectionKind = (Integer)getPropValue(ReportPropertyIDs.SI_DB_CONNECTION_TYPE);
        }
        catch(SDKException ex)
        {//falls back to kind 5 if the property does not exist
        	connectionKind = 5;
        }
    	 cInfo.setKind(ConnectionInfoKind.from_int(connectionKind.intValue()));

    	return cInfo;
	}


	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setCustomDatabaseDLLName(java.lang.String)
	 */
	public void setCustomDatabaseDLLName(String bstrDllName)
	  throws SDKException
	{
    	    if(m_readOnly)
    		    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_CUSTOM_SERVER_TYPE);
            
    	    // Accepts any name; one not in the server table later makes getCustomServerType return
    	    // 1000.
    	    m_bag.addItem(PropertyIDs.SI_CUSTOM_SERVER_TYPE,bstrDllName,0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#isOriginalDataSource()
	 */
	public boolean isOriginalDataSource()
	  throws SDKException
	{
        // A missing entry raises PropertyNotFound instead of falling back to a default.
        Boolean original = (Boolean) getPropValue(PropertyIDs.SI_USE_ORIGINALDS);
        return original.booleanValue();
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#setOriginalDataSource(boolean)
	 */
	public void setOriginalDataSource(boolean bUseOriginalDS)
	  throws SDKException
	{
    	    if(m_readOnly)
    		    throw new SDKException.PropertyReadOnly(PropertyIDs.SI_USE_ORIGINALDS);
    	    m_bag.addItem(PropertyIDs.SI_USE_ORIGINALDS,new Boolean(bUseOriginalDS),0);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#isOLAPDataSource()
	 */
	public boolean isOLAPDataSource()
	  throws SDKException
	{
    	    Boolean olap = (Boolean) getPropValue(PropertyIDs.SI_OLAP_DS);
    	    return olap.booleanValue();
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.plugin.desktop.common.IReportLogon#getReportTablePrefixes()
	 */
	public ISDKSet getReportTablePrefixes()
	  throws SDKException
	{
    	    // The SI_TABLEPREFIXES entry must hold an embedded PropertyBag, which is handed to
    	    // ReportTablePrefixes; a missing entry raises PropertyNotFound.
    	    PropertyBag prefixBag = (PropertyBag) getPropValue(PropertyIDs.SI_TABLEPREFIXES);
    	    return new ReportTablePrefixes(prefixBag);
	}

    /**
     * Unless refresh option 32 is enabled, SI_USER in dest is overwritten with this logon's user
     * name, dest's SI_CRED_KEY and SI_PASSWORD are removed, and fixupEncryptedProperty converts
     * the password held in this logon's own bag. The custom data source fields in dest are then
     * cleared regardless of the option, and dest is switched back to the original data source.
     * Finally, if the prefix set is updateable, it populates dest's embedded SI_TABLEPREFIXES bag.
     * dest must be a PropertyBag, since it is cast for these removals.
     */
    public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException
    {

        //if server logon, then overwrite UserName
        if(!options.isOptionEnabled(32))
        {
            // Overwrite UserName and password with values from server based logon.
            dest.setProperty(PropertyIDs.SI_USER,this.getUserName());

          //remove the old password and its encrypted version
         ((PropertyBag)dest).removeLocal(PropertyIDs.SI_CRED_KEY);
         ((PropertyBag)dest).removeLocal(PropertyIDs.SI_PASSWORD);
          // Make sure we encrypt the password
          fixupEncryptedProperty(PropertyIDs.SI_PASSWORD, PropertyIDs.SI_CRED_KEY);
        }

        //Now, we unconditionally override the custom data source
        PropertyBag destBag = (PropertyBag) dest;
        // These removals run whatever the options say, so after populate, dest keeps no local
        // custom data source values from before the call.
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_DB);
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_USER);
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_CRED_KEY);
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_PASSWORD);
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_SERVER);
        destBag.removeLocal(PropertyIDs.SI_CUSTOM_SERVER_TYPE);
        // Paired with the removals so that dest does not point at a custom source whose fields
        // were just cleared.
        destBag.setProperty(PropertyIDs.SI_USE_ORIGINALDS,true);

        //Also, we populate the tableprefixes
        ISDKSet prefixes = this.getReportTablePrefixes();
        // Other set types are skipped, leaving dest's prefixes as they were.
        if (prefixes instanceof IUpdateable)
        {
            IUpdateable updateable = (IUpdateable) prefixes;
            PropertyBag embedded = ((PropertyBag)dest).getPropertyBag(PropertyIDs.SI_TABLEPREFIXES);
            updateable.populate((IProperties)embedded, options);
        }
    }

    public boolean isCustomizable() throws SDKException
    {
        // Raises when SI_ISCUSTOMIZABLE is missing; the constructor catches that and leaves the
        // logon writable.
        return ((Boolean)getPropValue(PropertyIDs.SI_ISCUSTOMIZABLE)).booleanValue();
    }

    public boolean isCustomPasswordNotEmpty() throws SDKException
    {
        // Checks the stored value, unlike isCustomPasswordSet, which only checks that the entry
        // exists.
        return isStringPropertyValueNotEmpty(PropertyIDs.SI_CUSTOM_PASSWORD);
    }

    public boolean isCustomPasswordSet() throws SDKException
    {
        // True even when the stored value is an empty string.
        return isPropertySet(PropertyIDs.SI_CUSTOM_PASSWORD);
    }

    public boolean isPasswordNotEmpty() throws SDKException
    {
        return isStringPropertyValueNotEmpty(PropertyIDs.SI_PASSWORD);
    }

    public boolean isPasswordSet() throws SDKException
    {
        return isPropertySet(PropertyIDs.SI_PASSWORD);
    }

    public boolean isSSOEnabled() throws SDKException
    {
        // if property SI_LOGON_MODE exists, SSO is mode 2
        Property prop = m_bag.getItem(ReportPropertyIDs.SI_LOGON_MODE);
        if(prop != null)
        {
            // As in isPromptOnDemandViewing, the mode takes precedence, and only mode 2 means SSO.
            return prop.getInt() == 2;
        }
        
        if(LOG.isDebugEnabled())
        {
            LOG.debug("Unable to get SI_LOGON_MODE property, get SI_SSO_ENABLED property instead");
        }
        
        // if SI_LOGON_MODE does not exist, attempt to get SSO enabled propery
        prop = m_bag.getItem(PropertyIDs.SI_SSO_ENABLED);
        if(prop != null)
        {
            return prop.getBoolean();
        }
        
        if(LOG.isDebugEnabled())
        {
            LOG.debug("Unable to get SI_SSO_ENABLED property");
        }
        
        // Unlike prompting, which defaults to true, SSO defaults to false, so a bag with neither
        // property reports prompting without SSO.
        return false;

    }

    /** Switches the logon mode to SSO, or away from it
     * @param value whether SSO is to be enabled
     */
    public void setSSOEnabled(boolean value)
    {
        if(value)
        {
            // Replaces any prompt mode 0, so isPromptOnDemandViewing then returns false.
            m_bag.setProperty(ReportPropertyIDs.SI_LOGON_MODE,new Integer(2));
        }
        else
        {
            // With SI_LOGON_MODE absent this yields 0, so disabling SSO on such a bag writes
            // nothing.
            int currentLogonMode = getReportLogonMode();
            // only an SSO mode is switched to mode 1; other modes are left as they are
            if(currentLogonMode == 2)
            {
               m_bag.setProperty(ReportPropertyIDs.SI_LOGON_MODE,
                  new Integer(1));
            }
        }
    }
    
    private boolean isPropertySet(Integer id)
    {
        // Checks presence only; the value is not inspected.
        return m_bag.getItem(id)!=null;
    }

    private boolean isStringPropertyValueNotEmpty(Integer id)
    {
        Property prop = m_bag.getItem(id);
        if (prop != null)
        {
            String password = (String) prop.getValue();
            // Three cases apply. An empty value gives false, the placeholder gives true without
            // unpacking, and anything else is unpacked with s_scambler and counts only if the
            // result is not empty.
            if (password.length() == 0)
                return false;
            if (ReportLogon.DUMMY_PASSWORD.equals(password))
                return true;
            return !"".equals(s_scambler.unpack(password));
        }
        return false;
    }

    /**
     * Moves a scrambled password from oldID into newID as its unpacked value, using the same flag
     * as the password setters, and leaves the placeholder or an empty string under oldID.
     */
    private void fixupEncryptedProperty(Integer oldID, Integer newID)
    {
        Property prop = m_bag.getItem(oldID);
        if (prop != null)
        {
            String valueFromOldID = (String) prop.getValue();
            // A placeholder means the move already happened, so calling this again changes
            // nothing.
            if (DUMMY_PASSWORD.equals(valueFromOldID))
                return;
            // the old value is scrambled with SIStringHandler, so it must be unpacked with it
            m_bag.setProperty(oldID, "".equals(valueFromOldID)?"":DUMMY_PASSWORD);
            // Unpacks the local copy taken before oldID was overwritten, so this order of steps
            // still sees the original value.
            String descrpted = s_scambler.unpack(valueFromOldID);
            m_bag.addItem(newID, descrpted,
                25165824);
        }
    }

   /**
    * Unlike isPromptOnDemandViewing and isSSOEnabled, this does not fall back to the older boolean
    * properties. A bag with only SI_SSO_ENABLED set to true therefore reports mode 0 here, while
    * isSSOEnabled returns true.
    */
   public int getReportLogonMode()
   {
        Property prop = m_bag.getItem(ReportPropertyIDs.SI_LOGON_MODE);
        if(prop != null)
        {
            return prop.getInt();
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("Unable to get SI_LOGON_MODE property, ASSUMING it is CeReportLogonMode.PROMPT_USER");
        }
        return 0;
   }

   public void setReportLogonMode(int value)
        throws SDKException
   {
        // Writes any integer without range or read-only checks; values other than 0 and 2 read as
        // neither prompting nor SSO.
        m_bag.setProperty(ReportPropertyIDs.SI_LOGON_MODE,new Integer(value));
   }

    public boolean shouldDisplayOriginalConfiguration()
    {
        try
        {
            // Only a stored Boolean false hides the original configuration; a missing entry or a
            // value of another type leads to true.
            Boolean bDisplayOriginalConfiguration = (Boolean) getPropValue(ReportPropertyIDs.SI_DB_DISPLAY_ORIGINAL_CONFIG);
            return bDisplayOriginalConfiguration.booleanValue();
        }
        catch (Exception e) // any failure falls back to showing the original configuration
        {
            return true;
        }
    }
}
