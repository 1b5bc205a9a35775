package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
* <code>JDXmlRequest</code> represents an XML Request command. Exposes a
* method to execute the Xml request and obtain the results as a string.
*/

public interface JDXmlRequest extends JDXmlRequestOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity 
{
} // interface JDXmlRequest
