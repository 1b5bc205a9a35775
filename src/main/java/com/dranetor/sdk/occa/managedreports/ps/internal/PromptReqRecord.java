/*
 * Holds a prompt request as a property bag of prompt name, report name and an encoded list of wire
 * values, and converts it to and from a URL string through URLPacker and URLUnpacker. The value
 * list is flattened into one property on set and parsed back into new WireValue objects on get.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PromptReqRecord 
{
	private PSPropertyBag m_Bag = new PSPropertyBag();

	public void initObjectFromURL(String sURL)
	{
		URLUnpacker unpacker = new URLUnpacker();
		unpacker.initialize(sURL);
		m_Bag.unpack(unpacker);
	}
	
	/**Makes URL Encoded String.
	 * @return Some string that can be pass in URL.*/
	public String makeURL()
	{
		URLPacker packer = new URLPacker();
		String sRetURL = (String)packer.pack(m_Bag);
		return sRetURL;
	}
	
	public void setPromptName(String promptName)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTNAME, promptName);
	}
	
	public String getPromptName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_PROMPTNAME);
	}

	
	/**
	 * Stores the values as "0=v0&1=v1", where each v is the value's own URL string, URL-encoded so
	 * its '&' and '=' cannot split the list; two values giving "a" and "b" store "0=a&1=b", and an
	 * empty list stores an empty string.
	 */
	public void setPromptValues(List<WireValue> values)
	{
		StringBuffer sb = new StringBuffer();

		for(int i=0; i<values.size(); i++)
		{
			WireValue value = values.get(i);
			String sWireValueURL = value.makeURL();
			String sEncodedValue = URLEncoder.encode(sWireValueURL);

			if(i>0)
			{
				sb.append('&');
			}

			sb.append(i);
			sb.append('=');
			sb.append(sEncodedValue);
		}
		
		m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTVALUES, sb.toString());
	}

	
	public List<WireValue> getPromptValues()
	{
		String promptValues = m_Bag.getString(PropertyIDs.PS_PROC_PROMPTVALUES);
		// A missing property yields an immutable empty list, while an empty string falls through
		// to a new, empty ArrayList.
		if(promptValues==null)
		{
			return Collections.emptyList();
		}

		List<WireValue> wireValues = new ArrayList<WireValue>();
		int values = 0;
		int valuesNum = promptValues.length();

		// Entries have the form "index=encodedValue", separated by '&'
		while(values<valuesNum)
		{
			// The index before '=' is skipped, so entries come back in stored order; for "0=a&1=b"
			// this finds '=' at 1, reads "a" up to the '&' at 3, then resumes at 4.
			int valueStart = promptValues.indexOf('=', values);

			if(valueStart<0)
			{
				break;
			}

			values = valueStart+1;

			if(values>=valuesNum)
			{
				break;
			}

			int valueEnd = promptValues.indexOf('&', values);

			if(valueEnd<0)
			{
				valueEnd = valuesNum;
			}

			String valueString = promptValues.substring(values, valueEnd);
			values = valueEnd+1;
			String wireValueURL = URLDecoder.decode(valueString);
			WireValue wireValue = new WireValue();
			wireValue.initObjectFromURL(wireValueURL);
			wireValues.add(wireValue);
		}

		return wireValues;

	}

	public void setPromptReportName(String promptReportName)
	{
		m_Bag.setProperty(PropertyIDs.PS_PROC_PROMPTRPTNAME, promptReportName);
	}

	public String getPromptReportName()
	{
		return m_Bag.getString(PropertyIDs.PS_PROC_PROMPTRPTNAME);
	}




}
