package com.dranetor.sdk.plugin.destination.ftp;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationScheduleOptions;

import java.util.List;

/**
 * An object that contains information about FTP destination options.
 */
public interface IFTPOptions
    extends IDestinationScheduleOptions
{

    /**
     * @return the name of the server for the FTP destination.
     */
    String getServerName();

    /**
     * @param serverName
     *            the name of the server for the FTP destination.
     */
    void setServerName(String serverName);

    /**
     * @return the TCP/IP port number of the server for the FTP destination.
     */
    int getPort();

    /**
     * @param port
     *            the TCP/IP port number of the server for the FTP destination.
     */
    void setPort(int port);

    /**
     * @return the user name for the FTP destination.
     */
    String getUserName();

    /**
     * @param username
     *            the user name for the FTP destination.
     */
    void setUserName(String username);

    /**
     * @param password
     *            the password for the FTP destination.
     */
    void setPassword(String password);

    /**
     * @return whether the password is set for this destination option.
     * @throws SDKException
     *             if the password cannot be read.
     */
    boolean isPasswordSet()
        throws SDKException;

    /**
     * @return whether the password is set and not an empty string.
     * @throws SDKException
     *             if the password cannot be read.
     */
    boolean isPasswordNotEmpty()
        throws SDKException;

    /**
     * Clears all destination server information.
     */
    void clearServerInfo();

    /**
     * @return the account information for the FTP destination.
     */
    String getAccount();

    /**
     * @param account
     *            the account information for the FTP destination.
     */
    void setAccount(String account);

    /**
     * Gets the "flat" list of files to send to this destination.
     * <p/>
     * This is a shortcut for casting {@link #getDestinationOutput()} to List.
     * <p/>
     * The returned list contains {@link String}s of the destination files.
     * 
     * @return a list of files to send to the FTP destination.
     */
    List getDestinationFiles();

    /**
     * Gets the hierarchical list of the files to send to this destination.
     * <p/>
     * This is the per-document variant of the "flat" list returned by
     * {@link #getDestinationFiles()}.
     * <p/>
     * The returned list contains {@link String}s of the destination files.
     * 
     * @return the destination outputs by document.
     */
    IDestinationOutputByDocs getDestinationFilesByDocs();

}
