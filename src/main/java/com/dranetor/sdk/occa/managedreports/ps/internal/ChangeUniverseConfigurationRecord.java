package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * A helper class used to construct a message representing a change universe 
 * configuration entry.  This class also contains methods to initialize itself from
 * a String representing the entry.
 */
public class ChangeUniverseConfigurationRecord
{
	/**
	 * Every accessor reads or writes this bag; makeURL and initObjectFromURL carry exactly its
	 * contents.
	 */
	private PSPropertyBag m_Bag = new PSPropertyBag();
	
	/**
	 * Initializes this object from a message URL representing a ChangeUniverseConfigurationRecord
	 * @param i_sURL the URL used to initialize this object  	 
	 */
	public void initObjectFromURL(String i_sURL)
	{
		URLUnpacker unpacker = new URLUnpacker();
	
		unpacker.initialize(i_sURL);
		m_Bag.unpack(unpacker);
	}
	
	/**
	 * Creates a message URL that represents this ChangeUniverseConfigurationRecord
	 * object.
	 * @return the message URL
	 */	
	public String makeURL()
	{
        URLPacker packer = new URLPacker();
        String url = (String)packer.pack(m_Bag);
        return url;
	}
	
	public void setNewUniverseCuid(String newUniverseCuid)
	{
		// Same property ID as the new relational connection CUID in
		// ChangeRelationalConnectionConfigurationRecord.
		this.m_Bag.setProperty(PropertyIDs.PS_NEW_UNIVERSE_CUID, newUniverseCuid);
	}
	
	public String getNewUniverseCuid()
	{
		return this.m_Bag.getString(PropertyIDs.PS_NEW_UNIVERSE_CUID);
	}
	
	
	public void setOldUniverseCuid(String oldUniverseCuid)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_OLD_UNIVERSE_CUID, oldUniverseCuid);
	}
	
	public String getOldUniverseCuid()
	{
		return this.m_Bag.getString(PropertyIDs.PS_OLD_UNIVERSE_CUID);
	}
	
	
	public void setNewUniverseAlias(String newUniverseAlias)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_NEW_UNIVERSE_ALIAS, newUniverseAlias);
	}

	public String getNewUniverseAlias()
	{
		return this.m_Bag.getString(PropertyIDs.PS_NEW_UNIVERSE_ALIAS);
	}
	
	public void setNewConnectionName(String newConnectionName)
	{
		this.m_Bag.setProperty(PropertyIDs.PS_NEW_CONNECTION_NAME, newConnectionName);
	}
	public String getNewConnectionName()
	{
		return this.m_Bag.getString(PropertyIDs.PS_NEW_CONNECTION_NAME);
	}
	 
}
