/*
 * Holds one group's sort settings in a property bag. The bag can be built from packed URL text or
 * from an ISortInfo, and makeURL packs it back into URL text.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.occa.report.reportsource.ISortInfo;

public class SortInfoRecord
{
	private PSPropertyBag m_Bag;

	// Constructors
	public SortInfoRecord(String info)
	{
		m_Bag = new PSPropertyBag();
		URLUnpacker urlUnpacker = new URLUnpacker();
		// The text is parsed as name=value pairs joined by '&', with an optional leading class
		// name before '?'.
		urlUnpacker.initialize(info);
		m_Bag.unpack(urlUnpacker);
	}

	public SortInfoRecord(ISortInfo sortInfo)
	{
		m_Bag = new PSPropertyBag();
		assert sortInfo != null : "sortInfo cannot be null!";

		m_Bag.setProperty(PropertyIDs.PS_PROC_GROUPNUMBER, sortInfo.getGroupNumber());
		m_Bag.setProperty(PropertyIDs.PS_PROC_SORTFIELDNAME, sortInfo.getSortFieldName());
		// The direction is stored as its numeric value, so getDirection returns an int rather than
		// the enum.
		m_Bag.setProperty(PropertyIDs.PS_PROC_SORTDIRECTION, sortInfo.getSortDirection().value());
	}

	// methods
	public String makeURL()
	{
		URLPacker PSPackager = new URLPacker();
		String sRetURL = (String) PSPackager.pack(m_Bag);

		return sRetURL;
	}

	public int getGroupNumber()
	{
		return m_Bag.getInt(PropertyIDs.PS_PROC_GROUPNUMBER);
	}

	public String getSortFieldName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_SORTFIELDNAME);
	}

	public int getDirection()
	{
		return m_Bag.getInt(PropertyIDs.PS_PROC_SORTDIRECTION);
	}

}
