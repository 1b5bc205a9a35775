/*
 * Holds one set of database logon details in a PSPropertyBag and converts it to and from a
 * URL-style string. The string constructor fills the bag through URLUnpacker, and makeURL packs
 * the whole bag with URLPacker. Each getter or setter reads or writes one PropertyIDs key, so
 * everything set here comes out in makeURL and nothing is stored outside the bag.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

public class WireLogonInfo
{

    /**
     * The only state in the object; makeURL serializes exactly what the setters and the unpacking
     * constructor put here.
     */
    private PSPropertyBag m_Bag = new PSPropertyBag();

    public WireLogonInfo()
    {
    }

    public WireLogonInfo(String info)
    {
        URLUnpacker unpacker = new URLUnpacker();
        // The unpacker must be initialized with the string before the bag can read from it.
        unpacker.initialize(info);
        m_Bag.unpack(unpacker);
    }

    public String makeURL()
    {
        URLPacker packer = new URLPacker();
        // The cast assumes that packing with URLPacker yields a String; any other result throws
        // ClassCastException.
        return (String)packer.pack(m_Bag);
    }

    public String getServerType()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_DBSERVERTYPE);
    }

    public void setServerType(String serverType)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_DBSERVERTYPE, serverType);
    }

    public String getServerName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_DBSERVERNAME);
    }

    public void setServerName(String serverName)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_DBSERVERNAME, serverName);
    }

    public String getDatabaseName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_DBNAME);
    }

    public void setDatabaseName(String databaseName)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_DBNAME, databaseName);
    }

    public String getUserName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_DBUSER);
    }

    public void setUserName(String userName)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_DBUSER, userName);
    }

    public String getPassword()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_DBPASSWORD);
    }

    public void setPassword(String password)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_DBPASSWORD, password);
    }

    public String getSubReportName()
    {
        return m_Bag.getString(PropertyIDs.PS_PROC_SUBRPTNAME);
    }

    public void setSubReportName(String subReportName)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_SUBRPTNAME, subReportName);
    }

    public boolean isReUseLogon()
    {
        return m_Bag.getBoolean(PropertyIDs.PS_PROC_REUSELOGON);
    }

    /**
     * This setter shares the getter's name and is told apart only by its boolean parameter.
     */
    public void isReUseLogon(boolean isReUseLogon)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_REUSELOGON, isReUseLogon);
    }

    public int getLogonIndex()
    {
        return m_Bag.getInt(PropertyIDs.PS_PROC_LOGONINDEX);
    }

    public void setLogonIndex(int logonIndex)
    {
        m_Bag.setProperty(PropertyIDs.PS_PROC_LOGONINDEX, logonIndex);
    }

}
