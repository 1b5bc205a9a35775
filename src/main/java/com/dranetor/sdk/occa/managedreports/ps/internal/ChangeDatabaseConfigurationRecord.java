package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A helper class used to construct a message representing a change database 
 * configuration entry.  This class also contains methods to initialize itself from
 * a String representing the entry.
 * 
 * @deprecated most of the settings of this class are empty methods.
 */
@Deprecated public class ChangeDatabaseConfigurationRecord
{
	/**
	 * All state lives in this bag; only the fields that write to it survive a
	 * makeURL/initObjectFromURL round trip.
	 */
	private PSPropertyBag m_Bag = new PSPropertyBag();
	
	/**
	 * @deprecated
	 */
	@Deprecated public ChangeDatabaseConfigurationRecord()
	{
	}
	
	/**
	 * Initializes this object from a message URL representing a ChangeDatabaseConfigurationRecord
	 * @param i_sURL the URL used to initialize this object  	 
	 */
	public void initObjectFromURL(String i_sURL)
	{
		// Reads the unpacked properties into the existing bag rather than a fresh one.
		URLUnpacker unpacker = new URLUnpacker();
	
		unpacker.initialize(i_sURL);
		m_Bag.unpack(unpacker);
	}
	
	/**
	 * Creates a message URL that represents this ChangeDatabaseConfigurationRecord object.
	 * @return the message URL
	 */	
	public String makeURL()
	{
	    URLPacker packer = new URLPacker();
	    String url = (String)packer.pack(m_Bag);
	    return url;
	}
	
	
	/**
	 * Nop
	 * @deprecated
	 */
	@Deprecated public void setDatabaseName(String databaseName)
	{	
		// nop
	}
	
	/*
	 * Returns an empty string
	 */
	@Deprecated public String getDatabaseName()
	{
		return "";
	}

	
	
	
	/*
	 * Nop
	 */	
	@Deprecated public void setPassword(String password, boolean passwordIsEncrypted)
	{
		// nop
	}
	
	/*
	 * Returns an empty string
	 */
	@Deprecated public String getPassword()
	{
		return "";
	}
	
	/**
	 * Returns false
	 * @deprecated
	 */	
	@Deprecated public boolean isPasswordEncrypted()
	{
		return false;
	}
	
	
	
	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setServerName(String serverName)
	{
		// nop
	}
	
	/**
	 * Returns an empty string
	 * @deprecated
	 */
	@Deprecated public String getServerName()
	{
		return "";
	}
	
	
	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setOldServerName(String oldServerName)
	{
		// nop
	}

	/**
	 * Returns an empty string
	 * @deprecated
	 */
	@Deprecated public String getOldServerName()
	{
		return "";
	}

	
	
	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setServerType(String serverType)
	{
		// nop
	}
	
	/**
	 * Returns an empty string
	 * @deprecated
	 */
	@Deprecated public String getServerType()
	{
		return "";
	}
	
	

	/**
	 * @deprecated
	 */	
	@Deprecated public void setDatabaseDll(String databaseDll)
	{
		m_Bag.setProperty(PropertyIDs.PS_DATABASE_DLL, databaseDll);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated public String getDatabaseDll()
	{
		return m_Bag.getString(PropertyIDs.PS_DATABASE_DLL);
	}
	
	

	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setNetworkLayer(String networkLayer)
	{
		// nop
	}
	
	/**
	 * Returns an empty string
	 * @deprecated
	 */
	@Deprecated public String getNetworkLayer()
	{
		return "";
	}
	
	
	
	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setUserName(String userName)
	{
		// nop
	}
	
	/**
	 * Returns an empty string
	 * @deprecated
	 */
	@Deprecated public String getUserName()
	{
		return "";
	}


	
	/**
	 * Nop
	 * @deprecated
	 */	
	@Deprecated public void setLogonMode(int logonMode)
	{
		// nop
	}
	
	/**
	 * Returns 0
	 */
	@Deprecated public int getLogonMode()
	{
		return 0;
	}

	
	
	/**
	 * @deprecated
	 */	
	@Deprecated public void setSubreportName(String subreportName)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_PROC_SUBRPTNAME, subreportName);
	}
	
	/**
	 * @deprecated
	 */
	@Deprecated public String getSubreportName()
	{
		return this.m_Bag.getString(PropertyIDs.PS_PROC_SUBRPTNAME);
	}
	
	/**
	 * @deprecated
	 */	
	@Deprecated public void setTablePrefixMappings(Collection<TablePrefixMapping> tablePrefixMappings)
	{			
		// Mappings are serialised in iteration order, each as its own URL nested inside a
		// string-array URL.
		String values[] = new String[tablePrefixMappings.size()];
	
		int i = 0;
		
		for (TablePrefixMapping value : tablePrefixMappings)
		{
			values[i] = value.makeURL();
			++i;
		}
		
		this.m_Bag.setProperty(PropertyIDs.PS_DATABASE_TABLE_PREFIX_MAPPINGS, CacheServerMsgHelper.makeStringArrayURL(values));
	}
	
	
	/**
	 * Returns the table prefix mappings, or null if none are set
	 * @deprecated
	 */
	@Deprecated public Collection<TablePrefixMapping> getTablePrefixMappings()
	{
		String values = this.m_Bag.getString(PropertyIDs.PS_DATABASE_TABLE_PREFIX_MAPPINGS); 
			
		// If no mappings were ever set the property string is absent, which yields null rather
		// than an empty collection.
		String[] valueArray = CacheServerMsgHelper.parseToStringArray(values);
		if(valueArray == null)
		{
			return null;
		}
		
		Collection<TablePrefixMapping> list = new ArrayList<TablePrefixMapping>();
		
		for(int i = 0; i < valueArray.length; ++i)
		{
			TablePrefixMapping value = new TablePrefixMapping();
			String sValue = valueArray[i];
			
			value.initObjectFromURL(sValue);
			list.add(value);
		}
		
		return list;
	} 
}
