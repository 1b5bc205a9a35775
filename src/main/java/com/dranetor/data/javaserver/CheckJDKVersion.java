package com.dranetor.data.javaserver;

import java.util.ArrayList;

/**
 * Reads the running JDK version from the java.version property.
 */
class CheckJDKVersion
{
	private final static String Prop_Version		= "java.version";
	private final static char Version_Separator		= '.';
	private final static int Main_Version 			= 0;
	private final static int Sub_Version 			= 1;

	
	/*
	 * Check if the main and sub version numbers of current JDK 
	 * are later than the given main and sub version numbers.
	 */
	public static boolean isJDKLaterThan(int mainVersion, int subVersion)
	{
		String version = getJDKVersion();
		try 
		{
			String[] versionSplit = splitString(version, Version_Separator); 
			if (versionSplit == null)
				return false;

			// True if the major number is greater, or if it is equal and the minor number (0 when
			// absent) is at least the given one; for example "1.8.0" against (1, 6) gives true through the minor test.
			if ( (Integer.parseInt(versionSplit[Main_Version]) > mainVersion)
                    || (Integer.parseInt(versionSplit[Main_Version]) == mainVersion
                        && (versionSplit.length > Sub_Version ? Integer.parseInt(versionSplit[Sub_Version]) : 0) >= subVersion)    )
			{
				return true;
			}
			else 
				return false;
		}
		catch (NumberFormatException nfe)
		{
			// An unparsable version counts as not later.
			return false;
		}
		catch (Exception e)
		{
			return false;
		}

	}

	/*
	 * Get current JDK's version
	 */
	public static String getJDKVersion()
	{
		String version=System.getProperty(Prop_Version);
		return version;
	}

	/*
	 * Split string with the specified sign
	 */
	private static String[] splitString(String str, char delimiter)
	{
		int startIndex = 0, endIndex = 0;
		int lastDelimIndex = 0;
		boolean newStart = true;
		// Collects the digit runs that are separated by the delimiter; '_' and ' ' inside a run do
		// not end it.
		ArrayList strList = new ArrayList();
	
		for (int i=0; i<str.length(); i++)
		{
			char c = str.charAt(i);
			if (c == delimiter)
			{	
				if (newStart == false)
				{
					newStart = true;
					endIndex = i;	
					lastDelimIndex = i;
					strList.add(str.substring(startIndex, endIndex).trim());
				}
			}
			else 
			  if (Character.isDigit(c))
			  {
				if (newStart == true)
				{
					startIndex = i;
					newStart = false;
				}
			  }
			  else
			  if (!newStart)
			  {
				// Any other character ends the current run, but the run is stored only when a
				// delimiter or the end of the string follows.
				if ( (c != '_') && (c != ' ') )
				{
					newStart = true;
					endIndex = i;
				}
			  }
		}

		if (newStart == false)
		{
			strList.add(str.substring(startIndex));
		}
		else
		if (startIndex > lastDelimIndex)
		{
			strList.add(str.substring(startIndex, endIndex));
		}
	
		
		int versionNumber = strList.size();	
		// Returns null when no part is found; a single part gives only a major index, with no
		// minor index.
		if ( versionNumber >=1)
		{
			String []strArray = new String [versionNumber];
			for (int i=0; i<versionNumber; i++)
				strArray[i] = (String)strList.get(i);

			return strArray;	
		}
		else
			return null;
	}


}
