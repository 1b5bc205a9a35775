package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Packs string and int arrays into message strings and back, either as property-bag URLs keyed
 * "0", "1", ... or as delimited text.
 */
class CacheServerMsgHelper
{
	/**
	 * Utility method for converting an array of strings to a message URL 
	 * @param i_sarr Array of strings to convert to message URL.
	 * @return the message URL or null if <code>i_sarr</code> is null
	 */
	public static String makeStringArrayURL(String[] i_sarr)
    {   	  		
		String sRetURL = null;
		
     	if(null == i_sarr)
    	{
    		// then we're not going to convert anything
    	}
    	else
    	{
    	
	    		// else: make the array
	            PSPropertyBag bag = new PSPropertyBag();
	
	            for (int i = 0; i < i_sarr.length; ++i)
	            {
	                // Element positions become property names "0", "1", ..., which
	                // parseToStringArray reads back until the first gap.
	                Integer ik = PropertyIDs.nameToID(i + "");
	                String sValue = i_sarr[i];
	
	                // pack the element
	                bag.addItem(ik, sValue, 0);
	            }
	
	            // create a new url packer
	            URLPacker packer = new URLPacker();
	
	            // pack the bag
	            sRetURL = (String)packer.pack(bag);
    	}	        
    
    	return sRetURL;    	
    }

	
	/**
	 * converts a message string array URL to a String array.
	 * @param i_sURL a message string array URL to convert to an array.
	 * @return a String array or null if <code>i_sURL</code> is null
	 */
	public static String[] parseToStringArray(String i_sURL)
	{
		String[] sarrRet = null;
		
     	if(null == i_sURL)
    	{
    		// then we're not going to convert anything    		 
    	}
    	else
    	{
   			
            PSPropertyBag bag = new PSPropertyBag();
            URLUnpacker unpacker = new URLUnpacker();

            unpacker.initialize(i_sURL);
            bag.unpack(unpacker);
	    		
            ArrayList listURLs = new ArrayList();
            int i;
            
            // grab all the # items contained within
            for(i = 0; ; ++i) 
            {
                Integer ik = PropertyIDs.nameToID(i + "");
                if(bag.containsKey(ik))
                {
                    String sValue = bag.getString(ik);
                    listURLs.add(sValue);
                }
                else
                {
                    // break once there are no more items
                    break;
                }
            }

            sarrRet = (String[])listURLs.toArray(new String[listURLs.size()]);
    	}	        
    
    	return sarrRet;    	
	}
	/**
	 * Convert an integer array to a message URL
	 * @param i_arr int array to convert to URL
	 * @return the converted URL or null if <code>i_arr</code> is null
	 */
	public static String makeStringArrayURL(int[] i_arr)
    {
        if(i_arr == null)
        {
            return null;
        }

        String[] sArr = new String[i_arr.length];
        for(int idx = 0; idx < i_arr.length; ++idx)
        {
            // Each int becomes a base-10 string, e.g. {7, -2} packs as "7" and "-2".
            sArr[idx] = Integer.toString(i_arr[idx], 10);
        }

        return makeStringArrayURL(sArr);
    }

	
	/**
	 * Converts a message URL to an integer array.
	 * @param i_sURL a message string URL to convert to an integer array.
	 * @return an integer array or null if <code>i_sURL</code> is null
	 */
	public static int[] parseToIntArray(String i_sURL)
    {
        String[] sarr = parseToStringArray(i_sURL);

        if(sarr == null)
        {
            return null;
        }

        int[] iarrRet = new int[sarr.length];

        try
        {
	        for(int idx = 0; idx < sarr.length; ++idx)
	        {
	        	iarrRet[idx] = Integer.parseInt(sarr[idx], 10); 
	        }
        }
        catch(NumberFormatException nfe)
        {
        	// One non-numeric element fails the whole array rather than being skipped.
        	throw new ReportSDKIllegalArgumentException("CRSDK00002522", "Input is not an array of integers", nfe);
        }
        return iarrRet;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////        
    /**
     * converts i_sarr to a message string.
     *  
     * @param i_sarr Array of strings to convert to a message
     * @param i_delimiter delimiter used to separate each array element in the message
     * @param i_bEncodeStrings true to BASE-64 encode the strings 
     * @return the converted message
     * @throws ReportSDKIllegalArgumentException if i_sarr is null.
     */
	public static String makeStringArrayMessageFast(String[] i_sarr, char i_delimiter, boolean i_bEncodeStrings)
	{
		String sRet      = null;
        

        if(null == i_sarr)
            throw new ReportSDKIllegalArgumentException("CRSDK00002523", "i_sarr is null");
        
    	// if need actual convert to base 64, do so now
        String[] sarrInternal = i_sarr;        
        if(i_bEncodeStrings)
        	sarrInternal = getBase64EncodedStringArray(i_sarr);
        
        // now make message
        StringBuilder strBuilder = new StringBuilder();
        
        // Every element, the last included, is followed by the delimiter, e.g. {"a", "", "b"} with
        // ',' gives "a,,b,".
        for(int idx = 0; idx < sarrInternal.length; ++idx)
        {
        	strBuilder.append(sarrInternal[idx]);
        	strBuilder.append(i_delimiter);
        }
        
       sRet = strBuilder.toString();
	        

	   return sRet;
	}
	
	
	///////////////////////////////////////////////////////////////////////////        
	/**
	 * Parses a message created by {@link #makeStringArrayMessageFast(String[], char, boolean) makeStringArrayMessageFast}.  This 
	 * method parses the message into a logical array of strings, see the {@link #makeStringArrayMessageFast(String[], char, boolean) makeStringArrayMessageFast} for specific details
	 * @param i_sMessage the message to parse
	 * @param i_delimiterChar delimiter used by {@link #makeStringArrayMessageFast(String[], char, boolean) makeStringArrayMessageFast} used to encode the
	 * strings
	 * @param i_bDecodeStrings true to BASE-64 decode the strings
	 * @return the parsed message
	 */
	public static String[] parseToStringArrayFast(String i_sMessage, char i_delimiterChar, boolean i_bDecodeStrings)
	{
		// if string is NULL or has zero length, return as-is 
		// this preserves the distinction between an empty array and an array with one 
		// empty string
		if(i_sMessage == null)
		{
			return null;
		}
		else if(i_sMessage.length() == 0)
		{
			return new String[0]; 
		}
		
		// tokenize the string
		String sDelimiter = i_delimiterChar + "";
		// Returning delimiters as tokens lets two adjacent delimiters produce an empty element.
		StringTokenizer tokenizer = new StringTokenizer(i_sMessage, sDelimiter, true);
		
		ArrayList listStrings = new ArrayList();
		String sValueToAdd = null;
		
		// Return each element to the output array.  Instead of using 
		// nextToken() which only returns values separated by the delimiter which may
		// omit empty tokens, read each token; if the delimiter is read, remove it
		while(tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
	
			sValueToAdd = "";
	
			// A value token swallows the delimiter after it, so "a,,b," parses to {"a", "", "b"}
			// with no trailing extra element.
			if(!token.equals(sDelimiter))
			{
				sValueToAdd = token;
				if(tokenizer.hasMoreTokens())
				{
					token = tokenizer.nextToken();
				}
			}
			listStrings.add(sValueToAdd);
		}

		String[] sarrInternal = 
			(String[])listStrings.toArray(new String[listStrings.size()]);
				
		String[] sarrRet = sarrInternal;        
		if(i_bDecodeStrings)
			sarrRet = getBase64DecodedStringArray(sarrInternal);
			
		return sarrRet;
	}
	
	private static String[] getBase64EncodedStringArray(String[] i_sarr)
	{		
		if(i_sarr == null) 
		{
			return null;
		}
			
		String[] sarrRet = new String[i_sarr.length];		

		for(int index = 0; index < i_sarr.length; ++index)
		{
			// Null elements stay null in the output rather than being encoded.
			if(i_sarr[index] != null)
			{
				// get byte representation of the UTF-8 encoding
				byte[] buf = null;
		        try { buf = i_sarr[index].getBytes("UTF-8"); } 
		        // exceptions shouldn't happen at this point
		        catch(UnsupportedEncodingException except) {}
		        
		        if(buf != null)
		        {
		            // BASE64 encode
		        	sarrRet[index] = EncodeUtils.base64EncodeCxlib(buf);
		        }		        
			}
		}
		
		return sarrRet;
	}
	
	private static String[] getBase64DecodedStringArray(String[] i_sarr)
	{
		
		if(i_sarr == null) 
		{
			return null;
		}
			
		String[] sarrRet = new String[i_sarr.length];		

		for(int index = 0; index < i_sarr.length; ++index)
		{
			if(i_sarr[index] != null)
			{						
		        byte[] buf = EncodeUtils.base64DecodeCxlib(i_sarr[index]);
		        try { sarrRet[index] = new String(buf, "UTF-8"); } 

		        // exceptions shouldn't happen at this point
		        catch(UnsupportedEncodingException except) {}
		        
			}
		}
		
		return sarrRet;
	}
			
}
