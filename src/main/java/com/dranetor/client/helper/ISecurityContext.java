package com.dranetor.client.helper;

/** Who a request is sent for: the server, the user and the logon token or password. */
public interface ISecurityContext
{
    String getServerName();

    void setServerName(String serverName);

    String getUserName();

    void setUserName(String userName);

    String getPassword();

    void setPassword(String password);

    String getToken();

    void setToken(String token);

    String getAuthentication();

    void setAuthentication(String authentication);
}
