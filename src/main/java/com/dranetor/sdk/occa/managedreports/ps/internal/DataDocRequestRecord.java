package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Structure to use as package to send the subreport name and options of a
 * data document request.
 */
public class DataDocRequestRecord
{
    /**
     * All fields live in this bag, so whatever the URL carries survives a round trip through
     * makeURL.
     */
    private PSPropertyBag m_Bag;

    /**
     * Default constructor
     */
    public DataDocRequestRecord()
    {
        m_Bag = new PSPropertyBag();
    }
    
    /**
     * Build the structure using the given encoded bag
     * 
     * @param i_sURL
     */
    public void initObjectFromURL(String i_sURL)
    {
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(i_sURL);
        // unpack clears the bag first, so earlier settings are discarded, not merged.
        m_Bag.unpack(unpacker);
    }

    /**
     * Encode the structure as a bag
     * 
     * @return encoded structure
     */
    public String makeURL()
    {
        URLPacker packer = new URLPacker();
        String sRetURL = (String) packer.pack(m_Bag);
        return sRetURL;
    }

    /**
     * @return Options
     */
    public int getOptions()
    {
        // Reads as 0 when the option was never set.
        return m_Bag.getInt(PropertyIDs.PS_DATADOCREQUEST_OPT);
    }

    public void setOptions(int options)
    {
        m_Bag.setProperty(PropertyIDs.PS_DATADOCREQUEST_OPT, options);
    }
    
    public String getSubreportName()
    {
        return m_Bag.getString(PropertyIDs.PS_DATADOCREQUEST_REPORTNAME);
    }

    /**
     * @param reportName the subreport name; null is stored as an empty string
     */
    public void setSubreportName(String reportName)
    {
        // Null is stored as "" so that the property is never deleted; PSProperty.setValue flags a
        // null value with DELETE.
        if (reportName == null)
            reportName = "";
        m_Bag.setProperty(PropertyIDs.PS_DATADOCREQUEST_REPORTNAME, reportName);
    }
}
