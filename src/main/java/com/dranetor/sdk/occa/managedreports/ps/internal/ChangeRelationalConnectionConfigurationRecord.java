package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A helper class used to construct a message representing a change relational connection 
 * configuration entry.  This class also contains methods to initialize itself from
 * a String representing the entry.
 */
public class ChangeRelationalConnectionConfigurationRecord
{
	/**
	 * Every accessor reads or writes this bag, so it is the whole state carried through makeURL
	 * and initObjectFromURL.
	 */
	private PSPropertyBag m_Bag = new PSPropertyBag();
	
	/**
	 * Initializes this object from a message URL representing a ChangeRelationalConnectionConfigurationRecord
	 * @param i_sURL the URL used to initialize this object  	 
	 */
	public void initObjectFromURL(String i_sURL)
	{
		URLUnpacker unpacker = new URLUnpacker();
	
		unpacker.initialize(i_sURL);
		m_Bag.unpack(unpacker);
	}
	
	/**
	 * Creates a message URL that represents this ChangeRelationalConnectionConfigurationRecord
	 * object.
	 * @return the message URL
	 */	
	public String makeURL()
	{
		URLPacker packer = new URLPacker();
		String url = (String)packer.pack(m_Bag);
		return url;
	}
	
	public void setNewRelationalConnectionObjectCuid(String newRelationalConnectionObjectCuid)
	{
		// Shares its property ID with ChangeUniverseConfigurationRecord's new universe CUID.
		this.m_Bag.setProperty(PropertyIDs.PS_NEW_UNIVERSE_CUID, newRelationalConnectionObjectCuid);
	}
	
	public String getNewRelationalConnectionObjectCuid()
	{
		return this.m_Bag.getString(PropertyIDs.PS_NEW_UNIVERSE_CUID);
	}
	
	
	public void setOldRelationalConnectionObjectCuid(String oldRelationalConnectionObjectCuid)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_OLD_UNIVERSE_CUID, oldRelationalConnectionObjectCuid);
	}
	
	public String getOldRelationalConnectionObjectCuid()
	{
		return this.m_Bag.getString(PropertyIDs.PS_OLD_UNIVERSE_CUID);
	}
		
	
	public void setSubreportName(String subreportName)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_PROC_SUBRPTNAME, subreportName);
	}
	
	public String getSubreportName()
	{
		return this.m_Bag.getString(PropertyIDs.PS_PROC_SUBRPTNAME);
	}
	
	
	/**
	 * Each mapping becomes its own URL, nested in iteration order inside a string-array URL.
	 */
	public void setTablePrefixMappings(Collection<TablePrefixMapping> tablePrefixMappings)
	{			
		String values[] = new String[tablePrefixMappings.size()];
	
		int i = 0;
		
		for (TablePrefixMapping value : tablePrefixMappings)
		{
			values[i] = value.makeURL();
			++i;
		}
		
		this.m_Bag.setProperty(PropertyIDs.PS_DATABASE_TABLE_PREFIX_MAPPINGS, CacheServerMsgHelper.makeStringArrayURL(values));
	}
	
	public Collection<TablePrefixMapping> getTablePrefixMappings()
	{
		String values = this.m_Bag.getString(PropertyIDs.PS_DATABASE_TABLE_PREFIX_MAPPINGS); 
			
		// An unset property gives null here, not an empty collection.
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
