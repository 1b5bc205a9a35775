package com.dranetor.sdk.occa.managedreports.ps.internal;

/**
 * Structure holding the logon information of a report or subreport.
 */

public class LogonInfoRecord
{
    private static final String CLASS_NAME = "LogonInfoRecord";

    private PSPropertyBag m_Bag;

    /**
     * Default constructor
     */
    public LogonInfoRecord()
    {
        m_Bag = new PSPropertyBag();
        // Index 0 is set explicitly so a new record is complete; records built from a URL take
        // their index from the URL instead.
        m_Bag.setProperty(PropertyIDs.PS_INDEX, 0);
    }

    /**
     * Build the structure using the given encoded bag
     * 
     * @param i_sURL encoded bag
     */
    public LogonInfoRecord(String i_sURL)
    {
        URLUnpacker unpacker = new URLUnpacker();
        unpacker.initialize(i_sURL);
        m_Bag = new PSPropertyBag();
        // Whatever the URL holds is kept as is, and no index default is applied.
        m_Bag.unpack(unpacker);
    }

    /**
     * Encode the structure as a bag
     * 
     * @return encoded structure
     */
    public String makeURL()
    {
        // Adds the hidden class-name tag at every encode. addItem replaces by id, so repeated
        // calls do not duplicate it.
        m_Bag.addItem(URLPacker.CLASS_NAME, CLASS_NAME, PSProperty.HIDDEN);
        URLPacker packer = new URLPacker();
        String sRetURL = (String) packer.pack(m_Bag);
        return sRetURL;
    }

    /**
     * A boolean flag that indicates whether to skip checking the dbname,
     * servername properties and use the default logon values (subreport only).
     * 
     * @return True if checking should be skipped, otherwise false
     */
    public boolean getNeedInfo()
    {
        // Any positive value counts as true; 0, negative values and a missing property count as
        // false.
        return m_Bag.getInt(PropertyIDs.PS_NEEDINFO) > 0;
    }

    /**
     * The name of the subreport this logoninforecord was requested for.
     * 
     * @return The subreport name or an empty string if there isn't one.
     */
    public String getSubreportName()
    {
        return m_Bag.getString(PropertyIDs.PS_SUBREPORTNAME);
    }

    /**
     * Change the subreportname.
     * 
     * @param subreportName
     */
    public void setSubreportName(String subreportName)
    {
        m_Bag.setProperty(PropertyIDs.PS_SUBREPORTNAME, subreportName);
    }

    /**
     * The index within the collection of logons associated with
     * rptdoc/subreport this logon info record is for.
     * 
     * @return The index
     */
    public int getIndex()
    {
        // Reads as 0 when absent.
        return m_Bag.getInt(PropertyIDs.PS_INDEX);
    }

    /**
     * The database name property - may be null or empty if not set
     */
    public String getDBName()
    {
        return m_Bag.getString(PropertyIDs.PS_DATABASENAME);
    }

    /**
     * Used to set a default value to a logon info record.
     * 
     * @param dbName default dbname
     */
    public void setDBName(String dbName)
    {
        m_Bag.setProperty(PropertyIDs.PS_DATABASENAME, dbName);
    }

    /**
     * The server name property - will be null or empty string if not set
     */
    public String getServerName()
    {
        return m_Bag.getString(PropertyIDs.PS_SERVERNAME);
    }

    /**
     * Used to set a default value to a logon info record.
     * 
     * @param serverName default servername
     */
    public void setServerName(String serverName)
    {
        m_Bag.setProperty(PropertyIDs.PS_SERVERNAME, serverName);
    }

    /**
     * The cube name
     */
    public String getCubeName()
    {
        return m_Bag.getString(PropertyIDs.PS_CUBENAME);
    }

    /**
     * @return ODBC or OLEDB connect string.
     */
    public String getConnectionString()
    {
        return m_Bag.getString(PropertyIDs.PS_CONNECTIONSTRING);
    }
}
