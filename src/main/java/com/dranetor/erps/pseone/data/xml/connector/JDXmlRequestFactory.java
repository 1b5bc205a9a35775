package com.dranetor.erps.pseone.data.xml.connector;

/**
 * This object holds the communication request details. Essentially, it
 * serves as the ORB client's control mechanism to the actual execution of
 * the XML request.
 * 
 **/
public interface JDXmlRequestFactory
    extends JDXmlRequestFactoryOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
}
