package com.dranetor.enterprise.ocaframework;

import com.dranetor.sdk.exception.SDKException;

/**
 * Settings of the framework that a program sets before the ORB starts: the request port (or
 * port range) the ORB listens on, and whether the process is a client application.
 */
public interface IEnterpriseConfig
{
    /**
     * The port setters may refuse a value with SDKException; setClientMode cannot fail.
     */
    void setRequestPort(int port) throws SDKException;

    int getRequestPort();

    void setLowerRequestPort(int lport) throws SDKException;

    int getLowerRequestPort();

    void setUpperRequestPort(int uport) throws SDKException;

    int getUpperRequestPort();

    void setClientMode(boolean isClient);

    boolean isClientMode();
}
