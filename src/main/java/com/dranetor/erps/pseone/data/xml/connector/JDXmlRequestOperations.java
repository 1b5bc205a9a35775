package com.dranetor.erps.pseone.data.xml.connector;

/**
 * The primary operation that the ORB client will be invoking is the
 * execXmlRequest(). This is the actual communication helper and the one
 * that is responsible for requesting and transmitting the 
 * XML request.
 * 
 **/
public interface JDXmlRequestOperations
{
    
    /**
     * Executes the XML request
     * @param request[in] XML request string
     * @param port[in] Server TCP port
     * @param maxConn[in] Max server connections
     * @param realm[in] CMS realm
     * @param response[out] XML request response
     * 
     **/
    public void execXmlRequest (
	final String request, 
	final int port, 
	final int maxConn, 
	final String realm, 
	final com.dranetor.thirdparty.org.omg.CORBA.StringHolder response
    ) throws JDXmlConnectorException;
    
    /**
     * Destroys a JDXmlRequest instance
     * 
     **/
    public void destroy () ;
    
}
