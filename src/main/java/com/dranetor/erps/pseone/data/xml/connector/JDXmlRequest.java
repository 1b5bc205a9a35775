package com.dranetor.erps.pseone.data.xml.connector;

/**
 * The primary operation that the ORB client will be invoking is the
 * execXmlRequest(). This is the actual communication helper and the one
 * that is responsible for requesting and transmitting the 
 * XML request.
 * 
 **/
public interface JDXmlRequest
    extends JDXmlRequestOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
}
