/*
 * Read-only view of a logged-on connection: user identity, server name, last-access and last-logon
 * dates, failed-logon count and authentication method, plus KIND and PROGID identifiers.
 */
package com.dranetor.sdk.plugin.desktop.connection;

import java.util.Date;

public interface IConnectionBase {


    public static final String KIND = "Connection";
    public static final String PROGID = "CrystalEnterprise.Connection";



    public String getUserAlias();


    public String getUserID();


    public String getCMSName();


    public String getApsName();


    public Date getLastAccess();


    public Date getLastLogon();


    public int getFailedLogonCount();


    public String getAuthenticationMethod();

}
