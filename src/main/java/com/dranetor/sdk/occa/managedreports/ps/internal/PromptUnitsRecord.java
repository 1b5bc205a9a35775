/*
 * Holds prompt units data in a property bag, filled either by unpacking a result URL or by storing
 * raw request data directly, and packs it back into a URL string.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

public class PromptUnitsRecord 
{
	private PSPropertyBag m_Bag = new PSPropertyBag();

	public void initObjectFromResultURL(String resURL)
	{
		URLUnpacker unpacker = new URLUnpacker();
		// Must be set before initialize, as in the result record's parsing.
		unpacker.setIgnoreDelimiter(true);
		unpacker.initialize(resURL);
		m_Bag.unpack(unpacker);
	}
	public void initObjectFromRequestData(String reqData)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROMPTING_PROMPTUNITS, reqData);
	}

	public String getUnitsData()
	{
		return m_Bag.getString(PropertyIDs.PS_PROMPTING_PROMPTUNITS);
	}

	/**Makes URL Encoded String.
	 * @return Some string that can be pass in URL.*/
	public String makeURL()
	{
		URLPacker packer = new URLPacker();
		String sRetURL = (String)packer.pack(m_Bag);
		return sRetURL;
	}

}
