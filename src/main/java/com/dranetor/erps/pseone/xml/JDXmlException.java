/*
 * Checked exception carrying a numeric status, a detail message and a parent message. Callers here
 * put their own text in the detail and the cause's localized message in the parent. getMessage
 * formats status and detail, getConnectorException converts all three fields to the
 * connector-layer exception with nulls turned into empty strings, and logException writes them
 * through ERPLogger, skipping empty or null messages.
 */
package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.elib.ERPLogger;
import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;

/**
 * Standard exception class to keep JD Edwards EnterpriseOne exceptions. 
 */
public class JDXmlException extends Exception {
    public short    m_Status;        
    public String   m_DetailMsg;     
    public String   m_ParentMsg;     

    //
    // Public methods
    //
    public JDXmlException(
    ) { 
        // 102 is the status used when none is given.
        m_Status        = 102;
        m_DetailMsg     = null;
        m_ParentMsg     = null;
    }

    public JDXmlException(
        short   status
    ) { 
        m_Status        = status;
        m_DetailMsg     = null;
        m_ParentMsg     = null;
    }

    public JDXmlException(
        JDXmlException  ex
    ) { 
        // Copies the status and both messages from ex.
        m_Status        = ex.m_Status;        
        m_DetailMsg     = ex.m_DetailMsg;     
        m_ParentMsg     = ex.m_ParentMsg;     
    }

    public JDXmlException(
        short   status,
        String  detailMsg,
        String  parentMsg
    ) { 
        m_Status        = status;        
        m_DetailMsg     = detailMsg;     
        m_ParentMsg     = parentMsg;     
    } 
    
    public JDXmlConnectorException getConnectorException() {
        JDXmlConnectorException connEx;

        connEx  = new JDXmlConnectorException(
            m_Status,
            m_DetailMsg == null ? "" : m_DetailMsg,
            m_ParentMsg == null ? "" : m_ParentMsg);

        return connEx;
    }

    public String getMessage() {
        // A null detail prints as the text null, so status 104 with no detail gives (104) null.
        String  out = "(" + m_Status + ") " + m_DetailMsg;
        
        return out;
    }
    
    public void logException() {
        ERPLogger.logError("    An exception was raised while accessing JD Edwards EnterpriseOne with messages:");
        ERPLogger.logError("    Status: "  + m_Status);
        if ((m_DetailMsg != null) && (m_DetailMsg.length() > 0)) {
            ERPLogger.logError("    Detail: "  + m_DetailMsg);
        }
        if ((m_ParentMsg != null) && (m_ParentMsg.length() > 0)) {
            ERPLogger.logError("    Parent: "  + m_ParentMsg);
        }
    }
}
