/*
 * Carries a status code, a details text and an inherited text across the remote connector
 * interface as a user exception whose identity string comes from the helper.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class SBSignOnConnectorException extends UserException {
    public short m_Status;
    public String m_Details;
    public String m_Inherit;

    public SBSignOnConnectorException() {
        super(SBSignOnConnectorExceptionHelper.id());
    }

    public SBSignOnConnectorException(short m_Status, String m_Details, String m_Inherit) {
        super(SBSignOnConnectorExceptionHelper.id());
        this.m_Status = m_Status;
        this.m_Details = m_Details;
        this.m_Inherit = m_Inherit;
    }

    /**
     * The reason text is appended after the repository id, separated by one space, to form the
     * exception message.
     */
    public SBSignOnConnectorException(String _reason, short m_Status, String m_Details, String m_Inherit) {
        super(SBSignOnConnectorExceptionHelper.id() + " " + _reason);
        this.m_Status = m_Status;
        this.m_Details = m_Details;
        this.m_Inherit = m_Inherit;
    }
}
