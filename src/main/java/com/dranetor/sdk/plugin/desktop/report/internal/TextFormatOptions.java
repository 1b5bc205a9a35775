/*
 * Reads and writes text-export options held in one property bag, which the plain, paginated,
 * character-separated and tab-separated subclasses use without adding anything. Most getters go
 * through getProp, which returns a class default when the property is absent, so an empty bag
 * still yields a quote, separator, delimiter, line count and character density. The export mode
 * and section options instead call the bag's getInt, and this class supplies no default for them.
 * Every setter writes through addItem with a flag of 0, and the two count setters first pass the
 * value to SDKRuntimeException.checkPositive.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.plugin.desktop.common.ITextFormatSeparated;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation of the <tt>ITextFormatSeparated</tt> interface. This class
 * contains properties common to multiple different text forms and is not meant to be
 * instantiated directly.
 */

class TextFormatOptions implements ITextFormatSeparated
{
	private static final String DefaultQuote = "\"";
	private static final String DefaultSeparator = ",";
	private static final String DefaultDelimiter = "\"";
    /**
     * This default is a String because the line count is kept as text in the bag; getLinesPerPage
     * parses it, so an absent property gives 60.
     */
    private static final String DefaultLinesPerPage = "60";
    /**
     * This default is an Integer, unlike the line count, because setCharactersPerInch stores this
     * property as an Integer and getCharactersPerInch casts it back to one.
     */
    private static final Integer DefaultCharactersPerInch = new Integer(9);
    
    protected PropertyBag m_Bag;
 
    /**
	 * @sdk.internal
	 * @param bag
	 */
	TextFormatOptions(PropertyBag bag)
    {
    	m_Bag = bag;
    }

    /**
     * defaultValue is returned only when the property is absent; a present property is returned as
     * stored, even with a null value, and callers cast it to the type they expect.
     */
    private Object getProp (Integer propid, Object defaultValue)
    {
        Property prop;
        prop = m_Bag.getItem (propid);
        if (prop == null) return defaultValue;
        return prop.getValue ();
    }

    /**
	 * @sdk.internal
	 * @return <strong>String</strong> quote character
	 *  
	 */
    public String getQuote ()
   	throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_QUOTE, DefaultQuote);        
    }
    
    /**
	 * @sdk.internal
	 * @param Quote
	 */
    public void setQuote (String Quote)
    {
        // An empty string is stored as given and later returned by getQuote, because the default
        // quote applies only when the property is absent.
        m_Bag.addItem (PropertyIDs.SI_QUOTE, Quote, 0);        
    }
    
    /**
	 * @sdk.internal
	 * @return <strong>String</strong> separator
	 * 
	 */
    public String getSeparator ()
   	throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_SEPARATOR, DefaultSeparator);        
    }
    
    /**
	 * @sdk.internal
	 * @param separator
	 */
    public void setSeparator (String separator)
    {
        m_Bag.addItem (PropertyIDs.SI_SEPARATOR, separator, 0);        
    }

    /**
	 * @sdk.internal
	 * @return <strong>true/false</strong> if same number format
	 * 
	 */
    public boolean isSameNumberFormat()
    	throws SDKException
    {
        Integer sameNum = (Integer) getProp(PropertyIDs.SI_SAME_NUMBER, new Integer(0));        
        return IntegerConversion.comIntToBoolean(sameNum);
    }
    
    /**
	 * @sdk.internal
	 * @param SameNumber
	 */
    public void setSameNumberFormat(boolean SameNumber)
    {
        // The flag is stored as the Integer form of the COM boolean, so isSameNumberFormat can
        // convert it back with comIntToBoolean.
        m_Bag.addItem (PropertyIDs.SI_SAME_NUMBER, 
            	IntegerConversion.getDefaultInteger(IntegerConversion.booleanToCOMInt(SameNumber)),
            	0);
    }
    
    /**
	 * @sdk.internal
	 * @return <strong>true/false</strong> if same date format
	 */
    public boolean isSameDateFormat()
    	throws SDKException
    {
        Integer sameDate = (Integer) getProp(PropertyIDs.SI_SAME_DATE, new Integer(0));
        return IntegerConversion.comIntToBoolean(sameDate);
    }
    /**
	 * @sdk.internal
	 * @param SameDate
	 */
    public void setSameDateFormat(boolean SameDate)
    {
        m_Bag.addItem (PropertyIDs.SI_SAME_DATE, 
            	IntegerConversion.getDefaultInteger(IntegerConversion.booleanToCOMInt(SameDate)),
            	0);
    }
    
    /**
	 * @sdk.internal
	 * @return <strong>int</strong> number of lines per page
	 */
    public int getLinesPerPage()
    	throws SDKException
    {
        // Stored text that is not a decimal integer makes parseInt throw NumberFormatException;
        // with no property, the default "60" parses to 60.
        String lines = (String) getProp(PropertyIDs.SI_LINES_PER_PAGE, DefaultLinesPerPage);
        return Integer.parseInt(lines);
    }
    
    /**
	 * @sdk.internal
	 * @param NumOfLinesPerPage
	 */
    public void setLinesPerPage(int NumOfLinesPerPage)
    {
    	// The count is checked before writing and stored as decimal text, so 66 becomes "66", the
    	// String form that getLinesPerPage parses.
    	SDKRuntimeException.checkPositive(PropertyIDs.SI_LINES_PER_PAGE, NumOfLinesPerPage);
        m_Bag.addItem (PropertyIDs.SI_LINES_PER_PAGE, Integer.toString(NumOfLinesPerPage), 0);
    }
    
    /**
	 * @sdk.internal
	 * @return <strong>int</strong> number of characters per inch
	 */
    public int getCharactersPerInch()
    	throws SDKException
    {
    	// This reads characters per inch despite the variable name and defaults to 9 when absent;
    	// a stored value that is not an Integer fails the cast with ClassCastException.
    	Integer charPerPage = (Integer) getProp(PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH, DefaultCharactersPerInch);
        return charPerPage.intValue();  
    }
    
    /**
	 * @sdk.internal
	 * @param charactersPerPage
	 */
    public void setCharactersPerInch(int charactersPerPage)
    	throws SDKException
    {
    	SDKRuntimeException.checkPositive(PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH, charactersPerPage);
    	m_Bag.addItem(PropertyIDs.SI_FORMAT_CHARACTERS_PERINCH, new Integer(charactersPerPage), 0);
    }
    
    /**
	 * @sdk.internal
	 */
	public String getDelimiter()
	throws SDKException
	{
		return (String) getProp(PropertyIDs.SI_FORMAT_FIELD_DELIMITER, DefaultDelimiter);		
	}
    
    public void setDelimiter(String delimiter)
    {
    	m_Bag.addItem(PropertyIDs.SI_FORMAT_FIELD_DELIMITER, delimiter, 0);
    }
    
    /**
     * @return Returns the exportMode.
     */
    public int getExportMode() throws SDKException
    {
        // No default is applied here, so the result for an absent export mode is decided by
        // PropertyBag.getInt and not by this class.
        return m_Bag.getInt (PropertyIDs.SI_FORMAT_EXPORT_MODE);
    }
    /**
     * @param mode The exportMode to set.
     */
    public void setExportMode(int mode)
    {
        m_Bag.addItem(PropertyIDs.SI_FORMAT_EXPORT_MODE, new Integer(mode), 0);
    }

    /**
     * @return Returns the Separated Report Sections Option.
     */
    public int getReportSectionsOption() throws SDKException
    {
        // As with the export mode, an absent option is handled by getInt alone.
        return m_Bag.getInt(PropertyIDs.SI_FORMAT_REPORT_SECTIONS_OPTION);
    }
    
    /**
     * @param option
     */
    public void setReportSectionsOption(int option) 
    {
    	m_Bag.addItem(PropertyIDs.SI_FORMAT_REPORT_SECTIONS_OPTION, new Integer(option), 0);
    }

    /**
     * @return Returns the Separated Group Sections Option.
     */
    public int getGroupSectionsOption() throws SDKException
    {
        return m_Bag.getInt(PropertyIDs.SI_FORMAT_GROUP_SECTIONS_OPTION);
    }
    
    /**
     * @param option
     */
    public void setGroupSectionsOption(int option) 
    {
    	m_Bag.addItem(PropertyIDs.SI_FORMAT_GROUP_SECTIONS_OPTION, new Integer(option), 0);
    }
        
}
