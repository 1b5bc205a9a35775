package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 *  Structure to use as package to send the logon record to the server
 *  
 */
public class LogonReqRecord
{
	/**
	 * Default constructor
	 */
	public LogonReqRecord()
	{
	}

	/**
	 * Build the structure using the given encoded bag
	 * 
	 * @param i_sURL
	 */

	public void initObjectFromURL(String i_sURL)
	{
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(i_sURL);		        
		m_Bag.unpack(unpacker);
	}

	/**
	 * Encode the structure as a bag
	 * 
	 * @return encoded structure
	 */

	public String makeURL()
	{
		URLPacker packer = new URLPacker();
		String sRetURL = (String) packer.pack(m_Bag);
		return sRetURL;
	}
		
	// getter/setter for DBName
		
	public void setDBName(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_DBNAME, s);
	}

	
	/**
	 * 
	 * @return DB Name
	 */
	public String getDBName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_DBNAME);
	}

	// getter/setter for LogonIndex
	public void setLgnIndex(int i)
	{
		// Stored as an Integer object; the setProperty(Integer, Object) overload is used.
		m_Bag.setProperty(PropertyIDs.PS_PROC_LOGONINDEX, new Integer(i));		
	}

	
	/**
	 * 
	 * @return Current Logon Index
	 */
	public int getLgnIndex()
	{
		return m_Bag.getInt(PropertyIDs.PS_PROC_LOGONINDEX);
	}

	// getter/setter for Password
	public void setPassword(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_DBPASSWORD, s);
	}

	
	/**
	 * 
	 * @return Password
	 */
	public String getPassword()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_DBPASSWORD);

	}

	// getter/setter for ServerName
	public void setServerName(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_DBSERVERNAME, s);
	}

	
	/**
	 * 
	 * @return ServerName
	 */
	public String getServerName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_DBSERVERNAME);
	}

	// getter/setter for ServerType
	public void setServerType(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_DBSERVERTYPE, s);
	}


	/**
	 * 
	 * @return ServerType
	 */
	public String getServerType()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_DBSERVERTYPE);
	}

	// getter/setter for SubreportName
	public void setSubreportName(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_SUBRPTNAME, s);
		
	}

	/**
	 * 
	 * @return SubreportName
	 */
	public String getSubreportName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_SUBRPTNAME);
	}


	// getter/setter for UserName
	public void setUserName(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_DBUSER, s);
	}

	/**
	 * 
	 * @return User Name
	 */
	public String getUserName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_DBUSER);
	}


	// getter/setter for ReuseLogon
	public void setReuseLogon(boolean b)
	{
		// Stored as a Boolean; getReuseLogon reads it through getBoolean and returns its text.
		m_Bag.setProperty(PropertyIDs.PS_PROC_REUSELOGON, b);
	}

	/**
	 * 
	 * @return Reuse Logon
	 */
	public String getReuseLogon()
	{
		return String.valueOf(m_Bag.getBoolean(PropertyIDs.PS_PROC_REUSELOGON));
	}

	/**
	 * 
	 * @return Use Single Sign On 
	 */
	
	public boolean getUseSingleSignOn()
	{
		boolean useSSO = false;
		// Defaults to false when the key is absent. The containsKey check is redundant, since
		// getBoolean also yields false for a missing id.
		if(m_Bag.containsKey(PropertyIDs.PS_PROC_USESSO))
			useSSO = m_Bag.getBoolean(PropertyIDs.PS_PROC_USESSO);
		return useSSO;		 
	}
	
	/**
	 * 
	 * @param flag
	 */
	public void setUseSingleSignOn(boolean flag)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_USESSO, flag);
		 
	}
	

	//////////////// Class Private Members /////////////////////////////////////	
	/**
	 * Reference to all internal objects
	 */
	private PSPropertyBag m_Bag = new PSPropertyBag();


}
