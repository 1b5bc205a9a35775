package com.dranetor.erps.pseone.data.xml.connector;

/**
 * All server-side exception that the generator knows about will
 * be reported back to the ORB client as an object of this type.
 * 
 **/
public final class JDXmlConnectorException 
    extends com.dranetor.thirdparty.org.omg.CORBA.UserException
{			// user (IDL) exceptions must extend org.omg.CORBA.UserException

    
    /**
     * m_Status error code
     * 
     **/
    
    public short m_Status;
    
    /**
     * m_Details exception details
     * 
     **/
    
    public String m_Details;
    
    /**
     * m_Inherit inherited error
     * 
     **/
    
    public String m_Inherit;
    
    /**
     * Leaves m_Status at 0 and both strings null; the helper's read fills them in afterwards.
     */
    public JDXmlConnectorException () {
	super (JDXmlConnectorExceptionHelper.id ());	// must match helper id()
    }
    
    /**
     * The exception message is the repository id alone, so the fields carry all of the detail.
     */
    public JDXmlConnectorException (
	short a_Status, 
	java.lang.String a_Details, 
	java.lang.String a_Inherit
    ) {
	super (JDXmlConnectorExceptionHelper.id ());	// must match helper id()
	this.m_Status = a_Status;
	this.m_Details = a_Details;
	this.m_Inherit = a_Inherit;
    }

    public JDXmlConnectorException (
	String a_reason, 
	short a_Status, 
	java.lang.String a_Details, 
	java.lang.String a_Inherit
    ) {
	// The reason is appended after a space, so the message starts with the repository id rather
	// than equalling it.
	super (JDXmlConnectorExceptionHelper.id () + " " + a_reason);	// must match helper id()
	this.m_Status = a_Status;
	this.m_Details = a_Details;
	this.m_Inherit = a_Inherit;
    }

}
