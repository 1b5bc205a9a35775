/*
 * Holds the server, user, password, token and authentication of a request as plain mutable fields.
 * Each getter returns what its setter last stored, or null until set.
 */
package com.dranetor.client.helper;

import com.dranetor.xml.serialization.IXMLSerializable;

/**
 * No setter checks its argument or clears another field, so setting a token leaves any password in
 * place.
 */
public class SecurityContext implements ISecurityContext, IXMLSerializable
{
    private String m_serverName;
    private String m_userName;
    private String m_password;
    private String m_token;
    private String m_authentication;

    public String getServerName()
    {
        return m_serverName;
    }

    public void setServerName(String serverName)
    {
        m_serverName = serverName;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setUserName(String userName)
    {
        m_userName = userName;
    }

    public String getPassword()
    {
        return m_password;
    }

    public void setPassword(String password)
    {
        m_password = password;
    }

    public String getToken()
    {
        return m_token;
    }

    public void setToken(String token)
    {
        m_token = token;
    }

    public String getAuthentication()
    {
        return m_authentication;
    }

    public void setAuthentication(String authentication)
    {
        m_authentication = authentication;
    }
}
