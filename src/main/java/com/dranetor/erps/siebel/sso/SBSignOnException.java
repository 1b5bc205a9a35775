/*
 * Carries a numeric status with a detail message and a parent message, which is usually the text
 * of the exception that caused it. getConnectorException converts it into the connector's
 * exception type, and logException writes its fields to ERPLogger.
 */
package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorException;

/**
 * Exception raised by the sign-on server.
 */
public class SBSignOnException extends Exception
{
    /**
     * Constructors.
     */
    public SBSignOnException()
    {
        // The no-argument form defaults to status 102 and leaves both messages null.
        m_Status = 102;
    }
    public SBSignOnException(SBSignOnException ex)
    {
        m_Status =  ex.m_Status;
        m_DetailMsg = ex.m_DetailMsg;
        m_ParentMsg = ex.m_ParentMsg;
    }
    public SBSignOnException(short status, String detailMsg, String parentMsg)
    {
        m_Status =  status;
        m_DetailMsg = detailMsg;
        m_ParentMsg = parentMsg;
    }

    /**
     * Method to obtain the exception in the SBSignOnConnector format.
     */
    public SBSignOnConnectorException getConnectorException()
    {
        // Null messages are replaced with "", so the connector exception never receives a null
        // string.
        return (new SBSignOnConnectorException(m_Status,
                                              (m_DetailMsg!=null
                                               ? m_DetailMsg 
                                               : ""),
                                              (m_ParentMsg!=null
                                               ? m_ParentMsg 
                                               : "")));
    }
    
    /**
     * Overridden method to get an error message containing everything we need.
     */
    @Override
    public String getMessage()
    {
        // Only the status and the detail are included, so (110) with a null detail reads "(110)
        // null", and the parent message is left out.
        String out = "(" + m_Status + ") " + m_DetailMsg;
        return(out);
    }

    /**
     * Method to log the exception.
     */
    public void logException()
    {
        ERPLogger.logError("    An exception was raised in the sign-on server, with messages:");
        ERPLogger.logError("    Status: " + m_Status);
        // Null or empty messages are not logged, so only the status line is always written.
        if(m_DetailMsg!=null&&m_DetailMsg.length()>0)
        {
            ERPLogger.logError("    Detail: " + m_DetailMsg);
        }
        if(m_ParentMsg!=null&&m_ParentMsg.length()>0)
        {
            ERPLogger.logError("    Parent: " + m_ParentMsg);
        }
    }
    
    /**
     * Exception items.
     */
    public short  m_Status;
    public String m_DetailMsg;
    public String m_ParentMsg;
}
