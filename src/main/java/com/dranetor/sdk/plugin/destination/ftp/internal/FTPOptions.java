/*
 * Reads and writes FTP connection settings, credentials and file lists in the property bag m_props
 * held by the inherited schedule-options base. Setters store values under fixed property IDs, and
 * getters read them back with the bag's typed accessors. The password is split across two entries:
 * the real value under SI_CRED_KEY and a masked marker under SI_PASSWORD, and both password checks
 * read only SI_CRED_KEY. The two make methods supply the destination-file collection types to the
 * base class.
 */
package com.dranetor.sdk.plugin.destination.ftp.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions;
import com.dranetor.sdk.plugin.destination.ftp.IFTPOptions;
import com.dranetor.sdk.plugin.destination.internal.DestinationFiles;
import com.dranetor.sdk.plugin.destination.internal.DestinationFilesByDocs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.List;

/**
 * @see com.dranetor.sdk.plugin.destination.ftp.IFTPOptions
 */
public class FTPOptions
    extends InternalDestinationScheduleOptions<String, DestinationFiles>
    implements IFTPOptions
{

    public String getServerName()
    {
        return m_props.getString(PropertyIDs.SI_SERVER_NAME);
    }

    public void setServerName(String serverName)
    {
        m_props.setProperty(PropertyIDs.SI_SERVER_NAME, serverName);
    }

    public int getPort()
    {
        return m_props.getInt(PropertyIDs.SI_PORT);
    }

    public void setPort(int port)
    {
        // Stored as decimal text, e.g. 2121 becomes "2121", which getPort parses back with getInt.
        m_props.setProperty(PropertyIDs.SI_PORT, new Integer(port).toString());
    }

    public String getUserName()
    {
        return m_props.getString(PropertyIDs.SI_USERNAME);
    }

    public void setUserName(String userName)
    {
        m_props.setProperty(PropertyIDs.SI_USERNAME, userName);
    }

    public void setPassword(String password)
    {
        // The real password goes under SI_CRED_KEY with flags argument 0x1800000; SI_PASSWORD only
        // ever holds "" for an empty password or the asterisk marker otherwise, so null also
        // yields the marker.
        m_props.addItem(PropertyIDs.SI_CRED_KEY, password, 0x1800000);
        m_props.addItem(PropertyIDs.SI_PASSWORD, "".equals(password) ? "" : FTP.DUMMY_PASSWORD, 0);
    }

    /**
     * Nulls the user, both password entries, port and server; account and file lists are left as
     * they are.
     */
    public void clearServerInfo()
    {
        m_props.setProperty(PropertyIDs.SI_USERNAME, null);
        m_props.setProperty(PropertyIDs.SI_CRED_KEY, null);
        m_props.setProperty(PropertyIDs.SI_PASSWORD, null);
        m_props.setProperty(PropertyIDs.SI_PORT, null);
        m_props.setProperty(PropertyIDs.SI_SERVER_NAME, null);
    }

    public String getAccount()
    {
        return m_props.getString(PropertyIDs.SI_ACCOUNT);
    }

    public void setAccount(String account)
    {
        m_props.setProperty(PropertyIDs.SI_ACCOUNT, account);
    }

    public List getDestinationFiles()
    {
        return (List) this.getDestinationOutput();
    }

    public IDestinationOutputByDocs<String, DestinationFiles> getDestinationFilesByDocs()
    {
        return this.getDestinationOutputByDocs();
    }

    /**
     * @see com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions#makeOutputFiles(PropertyBag)
     */
    @Override
    protected Collection<String> makeOutputFiles(PropertyBag filesBag)
    {
        return new DestinationFiles(filesBag);
    }

    /**
     * @see com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions#makeOutputFilesByDocs(PropertyBag)
     */
    @Override
    protected IDestinationOutputByDocs<String, DestinationFiles> makeOutputFilesByDocs(
            PropertyBag filesBag)
    {
        return new DestinationFilesByDocs(filesBag);
    }

    /**
     * Creates the input-files array property on first use, so later calls wrap the same bag in a
     * new FRSFileList.
     */
    public List getInputFiles()
    {
        // Child bag to store input file structure.
        PropertyBag pathsBag = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
        if (pathsBag == null)
        {
            Property prop = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
            pathsBag = prop.getPropertyBag();
        }
        return new FRSFileList(pathsBag);
    }

    /**
     * @see com.dranetor.sdk.plugin.destination.ftp.IFTPOptions#isPasswordNotEmpty()
     */
    public boolean isPasswordNotEmpty()
        throws SDKException
    {
        // Decodes the stored credential through the bag's string handler before comparing; a
        // missing entry gives false, and only a non-empty decoded value gives true.
        Property prop = m_props.getItem(PropertyIDs.SI_CRED_KEY);
        return prop != null
                && !"".equals(m_props.getStringHandler().unpack((String) prop.getValue()));
    }

    public boolean isPasswordSet()
        throws SDKException
    {
        // True once setPassword has run, even with "", since only the presence of the SI_CRED_KEY
        // entry is checked.
        return m_props.getItem(PropertyIDs.SI_CRED_KEY) != null;
    }
}
