package com.dranetor.erps.pseone.xml.connector;

/**
* <code>JDXmlRequestFactory</code> represents the object factory for
* instances, or proxies, of <code>JDXmlRequest</code> objects.
*/

public interface JDXmlRequestFactoryOperations 
{
  /**
   * Exposed remotely as "destroy". The servant dispatcher replies with no results.
   */
  void destroy ();

  /**
   * The created request is returned through the holder's value rather than as a return value.
   */
  void createXmlReq (JDXmlRequestHolder r) throws JDXmlConnectorException;  
} // interface JDXmlRequestFactoryOperations
