/*
 * Holds one prompt value (start and end, display start and end, description, ancestors and a set
 * of option flags) and encodes it as '&'-separated "Tag=value" segments. makeURL URL-encodes the
 * string fields and writes them after their tags. initObjectFromURL splits the text on '&',
 * decodes each segment and passes it to setPropertyValue, which sets the field whose tag begins
 * the segment. The flags are bits in one int, each read and written by its own getter and setter.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WireValue 
{
	static public final String START_TAG = "Start=";
	static public final String END_TAG = "End=";
	static public final String ANCESTORS_TAG = "Ancestors=";
	static public final String OPTIONS_TAG = "Options=";
	static public final String DESCRIPTION_TAG = "Desc=";
	static public final String DISPLAY_START_TAG = "DisplayStart=";
	static public final String DISPLAY_END_TAG = "DisplayEnd=";
	
	// Range value constants 	
	static public final int RANGEVALUE = 1;
	/**
	 * With RANGEVALUE = 1, each constant is its own power of two, so flags combine: a range with
	 * an included lower bound and no upper bound is 1|16|4 = 21.
	 */
	static public final int RANGEVALUENOLOWERBOUND = 2;
	static public final int RANGEVALUENOUPPERBOUND = 4;
	static public final int RANGEVALUEINCUDEUPPERBOUND = 8;
	static public final int RANGEVALUEINCUDELOWERBOUND = 16;

	// Special values
	static public final int ISNULLVALUE = 32;
	static public final int ISNOVALUE = 64;
	
	
	/**
	 * The flag bits, all clear at first; they are written as a plain decimal number after
	 * "Options=".
	 */
	int m_ulOptions = 0;
	/**
	 * The string fields start as "" because makeURL passes them to URLEncoder.encode, which throws
	 * NullPointerException on null; a setter given null causes that throw.
	 */
	String m_sStart = "";
	String m_sEnd = "";
	String m_sDescription = "";
	/**
	 * null and an empty list both mean no ancestors, and makeURL then leaves out the Ancestors
	 * segment.
	 */
	List<String> ancestors = null;
	String m_sDisplayStart = "";
	String m_sDisplayEnd = "";
	public String getStartValue() { return m_sStart; }
	public String getEndValue() { return m_sEnd; }
	public String getDescription() { return m_sDescription; }
	public List<String> getAncestors() { return ancestors; }
	public void setStartValue(String s) { m_sStart = s; }
	public void setEndValue(String s) { m_sEnd = s; }
	public void setDescription(String s) { m_sDescription = s; }
	public void setAncestors(List<String> ancestors)
	{
	    // An unmodifiable view, not a copy: getAncestors cannot change the list, but later changes
	    // to the caller's list still show through.
	    this.ancestors = (ancestors==null)?null:Collections.unmodifiableList(ancestors);
	}
	public boolean getRangeValue()
        {
          return (m_ulOptions & RANGEVALUE) != 0;
        }
    
	public boolean getRangeValueNoLowerBound()
	{
	     return (m_ulOptions & RANGEVALUENOLOWERBOUND) != 0;
	}
	public boolean getRangeValueNoUpperBound()
	{
	     return (m_ulOptions & RANGEVALUENOUPPERBOUND) != 0;
	}


	public boolean getRangeValueIncludeUpperBound()
	{
	    return (m_ulOptions & RANGEVALUEINCUDEUPPERBOUND) != 0;
	}
	
	public boolean getRangeValueIncludeLowerBound()
	{
	     return (m_ulOptions & RANGEVALUEINCUDELOWERBOUND) != 0;
	}

	public boolean getIsNullValue()
	{
	     return (m_ulOptions & ISNULLVALUE) != 0;
	}
	
	public boolean getIsNoValue()
	{
	     return (m_ulOptions & ISNOVALUE) != 0;
	}

	// set functions
	public void setRangeValue(boolean set)
	{
	  // |= sets only this bit and &= ~ clears only this bit, so the other flags stay as they are;
	  // every setter below follows this pattern.
	  if (set) m_ulOptions |= RANGEVALUE;
	  else
	    m_ulOptions &= ~RANGEVALUE;
	}

	public void setRangeValueNoLowerBound(boolean set)
	{
	  if (set) m_ulOptions |= RANGEVALUENOLOWERBOUND;
	  else
	    m_ulOptions &= ~RANGEVALUENOLOWERBOUND;
	}

	public void setRangeValueNoUpperBound(boolean set)
	{
	  if (set) m_ulOptions |= RANGEVALUENOUPPERBOUND;
	  else
	    m_ulOptions &= ~RANGEVALUENOUPPERBOUND;
	}

	public void setRangeValueIncludeUpperBound(boolean set)
	{
	  if (set) m_ulOptions |= RANGEVALUEINCUDEUPPERBOUND;
	  else
	    m_ulOptions &= ~RANGEVALUEINCUDEUPPERBOUND;
	}

	public void setRangeValueIncludeLowerBound(boolean set)
	{
	  if (set) m_ulOptions |= RANGEVALUEINCUDELOWERBOUND;
	  else
	    m_ulOptions &= ~RANGEVALUEINCUDELOWERBOUND;
	}

	public void setIsNullValue(boolean set)
	{
	  if (set) m_ulOptions |= ISNULLVALUE;
	  else
	    m_ulOptions &= ~ISNULLVALUE;
	}

	public void setIsNoValue(boolean set)
	{
	  if (set) m_ulOptions |= ISNOVALUE;
	  else
	    m_ulOptions &= ~ISNOVALUE;
	}

	// Create an active object from a URL
	public boolean initObjectFromURL( String url )
	{
		// Returns false and changes nothing when url is null.
		if ( url == null )
			return false;

		int endIndex;
		int beginIndex = 0;
		String temp2 = null;
		// The text is split before decoding, so an encoded "%26" inside a value does not split it.
		// For "End=5&Start=1&Options=1" the loop handles the first two segments and the code after
		// the loop handles the last. The first unknown segment returns false, and fields set
		// before it stay set.
		while ( (endIndex = url.indexOf( '&', beginIndex )) >= 0 )
		{
			temp2 = url.substring( beginIndex, endIndex );
			beginIndex = endIndex+1;
			// decode the string
			temp2 = URLDecoder.decode(temp2);
			
			if ( ! setPropertyValue( temp2 ) )
				return false;
		}

		// The text after the last '&', or the whole string if there is none. An empty string or a
		// trailing '&' yields "", which matches no tag and makes the call return false.
		temp2 = url.substring( beginIndex );
		// decode the string
		temp2 = URLDecoder.decode(temp2);
		
		return setPropertyValue( temp2 );
	}

	public String makeURL()
	{
		// Segments are written in a fixed order, but the parser looks only at each segment's tag,
		// so order does not matter for reading them back.
		String url = END_TAG + URLEncoder.encode( m_sEnd )
			+ '&' + START_TAG + URLEncoder.encode( m_sStart )
			+ '&' + OPTIONS_TAG + m_ulOptions;
		// When the description is null its segment is left out, and parsing the result leaves the
		// reader's description as it was.
		if ( m_sDescription != null )
			url += '&' + DESCRIPTION_TAG + URLEncoder.encode( m_sDescription );
        if ( ancestors != null && ! ancestors.isEmpty() )
        {
            final String[] stringArray = new String[ancestors.size()];
            int i = 0;
            for (String ancestor : ancestors)
            {
                stringArray[i++] = ancestor;
            }
        	// The ':' separator and true flag must match the parseToStringArrayFast call in
        	// setPropertyValue, which splits the ancestors back out.
        	url += '&' + ANCESTORS_TAG + CacheServerMsgHelper.makeStringArrayMessageFast( stringArray, ':', true);
        }
        url += '&' + DISPLAY_END_TAG + URLEncoder.encode( m_sDisplayEnd )
		+ '&' + DISPLAY_START_TAG + URLEncoder.encode( m_sDisplayStart );
		return url;
	}
	
	// Set the value of a member variable based on a property map entry
	private boolean setPropertyValue( String val )
	{
		int index = 0;
		// A tag is matched only at the start of the segment, so tag text inside a value, or
		// "End=" inside "DisplayEnd=", is never taken as the tag.
		if ( (index = val.indexOf( DISPLAY_END_TAG )) == 0 )
		{
			// Everything after the tag becomes the value: "DisplayEnd=Dec" gives "Dec".
			m_sDisplayEnd = val.substring( index + DISPLAY_END_TAG.length() );
		}
		else if ( (index = val.indexOf( DISPLAY_START_TAG )) == 0 )
		{
			m_sDisplayStart = val.substring( index + DISPLAY_START_TAG.length() );
		}
		else if ( (index = val.indexOf( END_TAG )) == 0 )
		{
			m_sEnd = val.substring( index + END_TAG.length() );
		}
		else if ( (index = val.indexOf( START_TAG )) == 0 )
		{
			m_sStart = val.substring( index + START_TAG.length() );
		}
		else if ( (index = val.indexOf( OPTIONS_TAG )) == 0 )
		{
			// A non-numeric options value throws NumberFormatException instead of returning false.
			m_ulOptions = Integer.parseInt( val.substring( index + OPTIONS_TAG.length() ) );
		}
		else if ( (index = val.indexOf( DESCRIPTION_TAG )) == 0 )
		{
			m_sDescription = val.substring( index + DESCRIPTION_TAG.length() );
		}
        else if ( (index = val.indexOf( ANCESTORS_TAG )) == 0 )
        {
            final String[] ancestorArray = CacheServerMsgHelper.parseToStringArrayFast( val.substring( index + ANCESTORS_TAG.length() ), ':', true );
            // Arrays.asList gives a fixed-size list backed by the parsed array, and setAncestors
            // then wraps it read-only.
            setAncestors( Arrays.asList( ancestorArray ) );
        }
        else
		{
			// An unknown tag makes initObjectFromURL stop and return false.
			return false;
		}

		return true;
	}

	/**
		@return The display start value as a String
	*/
	public String getDisplayStartValue() { return m_sDisplayStart; }

	/**
		@return The display end value as a String
	*/
	public String getDisplayEndValue() { return m_sDisplayEnd; }

	/**
		@param s The display start value
	*/
	public void setDisplayStartValue(String s) { m_sDisplayStart = s; }

	/**
		@param s The display end value
	*/
	public void setDisplayEndValue(String s) { m_sDisplayEnd = s; }
		
}
