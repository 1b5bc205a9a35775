/*
 * Carries the group number, sort field name and sort direction of a sort request in a property
 * bag, which is read from or written to '&'-separated URL text.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

public class SortReqRecord
{
	private String m_Info;
	private PSPropertyBag m_Bag;

	public SortReqRecord()
	{
		m_Info = "";
		m_Bag = new PSPropertyBag();
	}

	public void initObjectFromURL(String i_sURL)
	{
		URLUnpacker http_unpackager = new URLUnpacker();
		http_unpackager.initialize(i_sURL);
		m_Bag.unpack(http_unpackager);
		return;
	}

	public String makeURL()
	{
		URLPacker HTTP_Packager = new URLPacker();
		// Properties are written in the bag's iteration order, separated by '&'.
		String sRetURL = (String) HTTP_Packager.pack(m_Bag);
		return sRetURL;
	}

	// ---------------------------------------------------------

	public void setGroupNumber(int i)
	{
		// Group number and direction are stored as Integer objects, which URLPacker writes as
		// decimal text.
		m_Bag.setProperty(PropertyIDs.PS_PROC_GROUPNUMBER, new Integer(i));
	}

	public int getGroupNumber()
	{
		return m_Bag.getInt(PropertyIDs.PS_PROC_GROUPNUMBER);
	}

	public void setSortFieldName(String s)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_SORTFIELDNAME, s);
	}

	public String getSortFieldName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_SORTFIELDNAME);
	}

	public void setSortDirection(int i)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_SORTDIRECTION, new Integer(i));
	}

	public int getSortDirection()
	{
		return m_Bag.getInt(PropertyIDs.PS_PROC_SORTDIRECTION);
	}

}
