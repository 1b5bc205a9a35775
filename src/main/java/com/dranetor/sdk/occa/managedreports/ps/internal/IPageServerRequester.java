package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Requestor of a page server service
 */
public interface IPageServerRequester
{
    /** the version of the server that the requester is talking to
     * or will be sending requests to.
     */
    int VERSION_9_5 = 950;
    /**
     * Versions are encoded as major*100 + minor*10, for example 9.5 becomes 950, so they can be
     * compared numerically.
     */
    int VERSION_9 = 900;
    int VERSION_8_5 = 850; 
    /**
    * Makes a request to this instance.
    * @param i_request to send
    * @return the response
    * @exception SDKException if an error occurs
    */
    CacheServerRes handleRequest(CacheServerReq i_request) throws SDKException;

    /**
     * Get the version of the PageServer that this instance will talk to.
     * @return the version of the PageServer
     */
    int getVersion();
    
    /**
     * Set requestTracingID for this instance
     * @param i_requestTracingID request tracing ID
     */
    public void setRequestTracingID(int i_requestTracingID);
    
    /**
     * Sets the PageServer cookie to the given cookie.
     * @param i_cookie
     */
    public void setPageServerCookie(String i_cookie);

    /**
     * Gets the PageServer cookie.
     * @return PS cookie if one exists, otherwise null
     */
    String getPageServerCookie();
    
    /**
     * Returns a String form of the connection.
     */
    public String serializeConnection();
}
