package com.dranetor.erps.pseone.data.xml.connector;

/**
 * This object holds the communication request details. Essentially, it
 * serves as the ORB client's control mechanism to the actual execution of
 * the XML request.
 * 
 **/
public interface JDXmlRequestFactoryOperations
{
    
    /**
     * Creates an instance of JDXmlRequest
     * @param request[out] XML request object
     * 
     **/
    public void createXmlReq (
	final JDXmlRequestHolder request
    ) throws JDXmlConnectorException;
    
    /**
     * Destroys a JDXmlRequestFactory object instance
     * 
     **/
    public void destroy () ;
    
}
