package com.dranetor.erps.pseone.data.xml.connector;

/**
 * This interface is utilized to inform the ORB client as to the status of
 * a procedure call. Essentially it reports errors and other error conditions.
 * All exceptions are reported based on these well-defined values.
 * 
 **/
public interface JDXmlStatus
    extends JDXmlStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity
{
    
    /**
     * Success
     * 
     **/
    public final short JD_XML_OK = 100;
    
    /**
     * An unknown generic error
     * 
     **/
    public final short JD_XML_GENERIC_ERR = 101;
    
    /**
     * An internal connector error
     * 
     **/
    public final short JD_XML_INTERNAL_ERR = 102;
    
    /**
     * A system error
     * 
     **/
    public final short JD_XML_SYSTEM_ERR = 104;
    
    /**
     * A CORBA internal error
     * 
     **/
    public final short JD_XML_CORBA_ERR = 106;
    
    /**
     * A configuration error
     * 
     **/
    public final short JD_XML_CONFIG_ERR = 110;
    
    /**
     * Request timeout error
     * 
     **/
    public final short JD_XML_REQ_TIMEOUT_ERR = 120;
    
    /**
     * Request connection error
     * 
     **/
    public final short JD_XML_REQ_CONNECT_ERR = 121;
    
    /**
     * Request I/O error
     * 
     **/
    public final short JD_XML_REQ_IO_ERR = 122;
    
}
