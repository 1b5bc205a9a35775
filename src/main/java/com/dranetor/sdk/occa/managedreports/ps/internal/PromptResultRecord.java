/*
 * Unpacks a result URL into a property bag, setting the unpacker to ignore delimiters first, and
 * reads back the prompting result string.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

public class PromptResultRecord
{
	private PSPropertyBag m_Bag = new PSPropertyBag();

	public PromptResultRecord()
	{
	}

	public void initObjectFromResultURL(String resURL)
	{
		URLUnpacker unpacker = new URLUnpacker();

		unpacker.setIgnoreDelimiter(true);
		unpacker.initialize(resURL);
		m_Bag.unpack(unpacker);
	}


	public String getResultData()
	{
		return m_Bag.getString(PropertyIDs.PS_PROMPTING_RESULT);
	}



}
