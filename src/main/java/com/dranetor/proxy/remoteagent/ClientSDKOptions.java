package com.dranetor.proxy.remoteagent;

/** Client-wide options; the request timeout in milliseconds is read from -Dcom.dranetor.corba.requestTimeout. */
public class ClientSDKOptions
{
    /**
     * Public and mutable. The default of 600000 ms is ten minutes.
     */
    public static int m_CORBARequestTimeout = Integer.getInteger("com.dranetor.corba.requestTimeout", 600000).intValue();
}
