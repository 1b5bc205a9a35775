package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.celib.properties.CaseInsensComparator;

/**
 * FRSComparator is comparator useful for FRS file names.
 * Two names are considered equal if they have a matching base (before the 
 * first '.', case insensitively) and a matching extension (after the last '.', 
 * also case insensitively). Otherwise it falls back to the case insensitive 
 * compare of the CaseInsensComparator.
 * This is the best guess we can make to compare two file names.
 *
 */
class FRSComparator extends CaseInsensComparator
{
	/**
	 * Compare the two inputs and determine the relationship.
	 * 
	 * @param o1	first object, normally a String.
	 * @param o2	second object, normally a String.
	 * @return		comparison result.
	 */
	public int compare(Object o1,Object o2)
	{
		// Non-string inputs, and names lacking a '.', skip the base/extension rule and use the
		// plain case-insensitive compare.
		if (o1 instanceof String && o2 instanceof String)
		{
			String name1 = ((String) o1).trim();
			String name2 = ((String) o2).trim();
			
			// now see if they begin with the same thing and if they end with the same thing.
			int delim1 = name1.indexOf('.');
			int delim2 = name2.indexOf('.');
			// Only the text before the first '.' and after the last '.' is checked, so "a.x.RPT"
			// and "A.rpt" compare equal while the middle parts are ignored.
			if (delim1 != -1 && delim2 != -1)
			{
				String prefix1 = name1.substring(0,delim1);
				String prefix2 = name2.substring(0,delim2);
				if (prefix1.equalsIgnoreCase(prefix2))
				{
					// front names match now check the end of the string
					int lastDelim1 = name1.lastIndexOf('.');
					int lastDelim2 = name2.lastIndexOf('.');
					String suffix1 = name1.substring(lastDelim1+1);
					String suffix2 = name2.substring(lastDelim2+1);
					if (suffix1.equalsIgnoreCase(suffix2))
					{
						// we have a winner. 
						return 0;
					}//end
				}//end
			}//end
		}//end
		
		// this is the best guess we can make, since they were not equal before.
		return super.compare(o1,o2);
	}//end
}
