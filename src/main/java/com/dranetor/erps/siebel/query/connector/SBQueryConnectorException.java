/*
 * CORBA user exception carrying a status code and two text fields, marshaled by
 * SBQueryConnectorExceptionHelper.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class SBQueryConnectorException extends UserException {
    /**
     * Sent on the wire as a short followed by two wide strings, in this order.
     */
    public short m_Status;
    public String m_Details;
    public String m_Inherit;

    public SBQueryConnectorException() {

	super(SBQueryConnectorExceptionHelper.id());
	
    }

    public SBQueryConnectorException(short m_Status,
                        String m_Details,
							String m_Inherit) {

    super(SBQueryConnectorExceptionHelper.id());
    this.m_Status = m_Status;
    this.m_Details = m_Details;
    this.m_Inherit = m_Inherit;

    }


    public SBQueryConnectorException(String _reason, short m_Status,
                        String m_Details,
							String m_Inherit) {
      // The message is the repository id, a space, then the reason.
      super(SBQueryConnectorExceptionHelper.id() + " " + _reason);
    this.m_Status = m_Status;
    this.m_Details = m_Details;
    this.m_Inherit = m_Inherit;
    }
}
