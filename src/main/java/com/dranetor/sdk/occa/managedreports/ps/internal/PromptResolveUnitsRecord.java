package com.dranetor.sdk.occa.managedreports.ps.internal;

public class PromptResolveUnitsRecord 
{
	private PSPropertyBag m_Bag = new PSPropertyBag();

	/**
	 * Stores the request data as is, without encoding or parsing it.
	 */
	public void initObjectFromRequestData(String reqData)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROMPTING_RESOLVEUNITS, reqData);
	}

	public String getUnitsData()
	{
		return m_Bag.getString(PropertyIDs.PS_PROMPTING_RESOLVEUNITS);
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
