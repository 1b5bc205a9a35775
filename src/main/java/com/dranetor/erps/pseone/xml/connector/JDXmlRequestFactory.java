package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
* <code>JDXmlRequestFactory</code> represents the object factory for
* instances, or proxies, of <code>JDXmlRequest</code> objects.
*/

public interface JDXmlRequestFactory extends JDXmlRequestFactoryOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity 
{
} // interface JDXmlRequestFactory
