package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
* <code>JDXmlRequest</code> represents an XML Request command. Exposes a
* method to execute the Xml request and obtain the results as a string.
*/

public interface JDXmlRequestOperations 
{
  /**
   * Exposed remotely as "destroy". The dispatcher replies with no results.
   */
  void destroy ();

  /**
   *  Executes the xml request.
   *
   *  @param s - In, the xml request
   *  @param res - Out, the results.
   */
  void execXmlRequest (String s, int trOffset, int mode, String options,
                       StringHolder res) throws JDXmlConnectorException;
  
} // interface JDXmlRequestOperations
