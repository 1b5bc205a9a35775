package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Describes replacing an old table prefix with a new one, stored as a property bag.
 */
public class TablePrefixMapping
{
	private PSPropertyBag m_Bag;

	public TablePrefixMapping()
	{
		m_Bag = new PSPropertyBag();
	}

	/**
	 * Unpacking adds to the current bag; setters called before this may be overwritten by values
	 * from the URL.
	 */
	public void initObjectFromURL(String i_sURL)
	{
		URLUnpacker unpacker = new URLUnpacker();
		unpacker.initialize(i_sURL);
		m_Bag.unpack(unpacker);
	}

	public String makeURL()
	{
		URLPacker packer = new URLPacker();
		String sURL = (String) packer.pack(m_Bag);
		return sURL;
	}

	/**
	 * TablePrefix
	 * This is the old prefix of the table
	 * that is to be replaced by the new prefix.
	 */
	public void setTablePrefix(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_DATABASE_TABLE_PREFIX, s);
	}

	public String getTablePrefix()
	{
		return m_Bag.getString(PropertyIDs.PS_DATABASE_TABLE_PREFIX);
	}

	/**
	 * NewTablePrefix
	 * This is the new prefix of the table
	 * that is to replace the old prefix.
	 */
	public void setNewTablePrefix(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_DATABASE_NEW_TABLE_PREFIX, s);
	}

	public String getNewTablePrefix()
	{
		return m_Bag.getString(PropertyIDs.PS_DATABASE_NEW_TABLE_PREFIX);
	}

	/**
	 * UseNewTablePrefix
	 * Whether the old prefix of the table is replaced with the new one.
	 */
	public void setUseNewTablePrefix(boolean b)
	{
		// When packed, true becomes "1" and false becomes "0".
		m_Bag.setProperty(PropertyIDs.PS_DATABASE_USE_NEW_TABLE_PREFIX, b);
	}

	public boolean getUseNewTablePrefix()
	{
		return m_Bag.getBoolean(PropertyIDs.PS_DATABASE_USE_NEW_TABLE_PREFIX);
	}

}
