/*
 * A CORBA user exception that carries a short status code and two wide strings, details and
 * inherit. JDXmlConnectorExceptionHelper marshals these three fields and supplies the repository
 * ID that each constructor passes to UserException.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

final public class JDXmlConnectorException extends UserException
{
  public JDXmlConnectorException ()
  {
    super(JDXmlConnectorExceptionHelper.id());
  } // ctor

  public JDXmlConnectorException (short _m_Status, String _m_Details, String _m_Inherit)
  {
    super(JDXmlConnectorExceptionHelper.id());
    m_Status = _m_Status;
    m_Details = _m_Details;
    m_Inherit = _m_Inherit;
  }

  public JDXmlConnectorException (String $reason, short _m_Status, String _m_Details, String _m_Inherit)
  {
    // The reason is appended after the repository ID with one space, so the exception message
    // starts with the ID.
    super(JDXmlConnectorExceptionHelper.id() + " " + $reason);
    m_Status = _m_Status;
    m_Details = _m_Details;
    m_Inherit = _m_Inherit;
  }

  public short m_Status;

  public String m_Details;

  public String m_Inherit;
}
