/*
 * Status codes as short constants, matching the short type of JDXmlConnectorException.m_Status.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
* <code>JDXmlStatus</code> enumerates status values.
*/

public interface JDXmlStatus extends JDXmlStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity 
{
          /**
           * The values are not contiguous: the errors are 101, 102, 104, 106, 110 and 120 to 122,
           * so a range check would take in unassigned numbers.
           */
          public static final short JD_XML_OK = 100;
          public static final short JD_XML_GENERIC_ERR = 101;
          public static final short JD_XML_INTERNAL_ERR = 102;
          public static final short JD_XML_SYSTEM_ERR = 104;
          public static final short JD_XML_CORBA_ERR = 106;
          public static final short JD_XML_CONFIG_ERR = 110;
          public static final short JD_XML_REQ_TIMEOUT_ERR = 120;
          public static final short JD_XML_REQ_CONNECT_ERR = 121;
          public static final short JD_XML_REQ_IO_ERR = 122;
} // interface JDXmlStatus
