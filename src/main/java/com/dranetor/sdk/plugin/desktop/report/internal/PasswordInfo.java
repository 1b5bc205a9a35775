package com.dranetor.sdk.plugin.desktop.report.internal;

/**
 *         This class is used for storing datasource logon information in rich
 *         client. These informations will be set to crystal report object.
 */

public final class PasswordInfo
{
    /**
     * Holds the values exactly as given; nothing is checked or copied, so null user names or
     * passwords pass through unchanged.
     */
    public PasswordInfo(String userName, String password,
                        boolean passwordIsEncrypted, int logonMode)
    {
        this.userName = userName;
        this.password = password;
        this.passwordIsEncrypted = passwordIsEncrypted;
        this.logonMode = logonMode;
    }

    /**
     * @return String
     */
    public final String getUserName()
    {
        return userName;
    }

    /**
     * @return String
     */
    public final String getPassword()
    {
        return password;
    }

    /**
     * @return boolean, true if the password is encrypted
     */
    public final boolean isPasswordEncrypted()
    {
        return passwordIsEncrypted;
    }

    /**
     * @return int
     */
    public final int getLogonMode()
    {
        return logonMode;
    }

    /**
     * Package-private and final, so classes in this package read the fields directly, and no code
     * can change them after construction.
     */
    final String userName;
    final String password;

    /**
     * True if the password is encrypted
     */
    final boolean passwordIsEncrypted;

    /**
     * The mode used to login to the database server
     */
    final int logonMode;
}
