/*
 * Holds the codes and strings the web-service helpers share: binding types returned by
 * getBindType, WSDL use values compared against, and SOAP version codes passed to getSOAPFactory.
 */
package com.dranetor.data.xml.ws;

public class WSConstant {
	public static final int UNKNOW_BINDING_TYPE = 0;
	/**
	 * getBindType returns this for SOAP 1.1 and SOAP 1.2 addresses alike.
	 */
	public static final int SOAP_BINDING_TYPE = 1;
	public static final int HTTP_GET_BINDING_TYPE = 2;
	public static final int HTTP_POST_BINDING_TYPE = 3;
	public static final String RPC_STYLE = "rpc";
	public static final String DOC_STYLE = "document";
	public static final String ENCODED_USE = "encoded";
	public static final String LITERAL_USE = "literal";
	public static final String HREF_SIGN = "href";
	public static final String HREF_ID_SIGN = "id";
	public static final String AXIS2_MODULE_ADDR = "addressing";
	public static final String AXIS2_MODULE_RAMPART = "rampart";
	public static final String NIL = "nil";
	/**
	 * getSOAPFactory gives the 1.2 factory only for SOAP12; any other value yields the 1.1
	 * factory.
	 */
	public static final int SOAP11 = 0;
	public static final int SOAP12 = 1; 
}
