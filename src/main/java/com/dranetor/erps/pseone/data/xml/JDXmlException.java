package com.dranetor.erps.pseone.data.xml;

import com.dranetor.erps.pseone.data.xml.connector.JDXmlConnectorException;

import org.apache.log4j.Logger;

/**
 * Carries a status code, a detail message and the parent exception's message as public fields.
 * Status 104 is used for I/O and thread failures here, and 106 for ORB setup failures.
 */
public class JDXmlException extends Exception
{
    // Error messages objects.
    public short m_Status;
    public String m_DetailMsg;
    public String m_ParentMsg;

    private static Logger logger = Logger.getLogger(com.dranetor.erps.data.elib.ERPLogger.class);

    /**
     * Constructs an empty JDXmlException object.
     */
    public JDXmlException()
    {
        // Make m_DetailMsg and m_ParentMsg point to null.
        m_Status = 102;
        // The no-argument form defaults the status to 102.
        m_DetailMsg = null;
        m_ParentMsg = null;
    }

    /**
     * Constructs an JDXmlException object with only the status
     * code initialized.
     *
     * @param status The short integer status code.
     */
    public JDXmlException(short status)
    {
        // Make m_DetailMsg and m_ParentMsg point to null.
        m_Status = status;
        m_DetailMsg = null;
        m_ParentMsg = null;
    }

    /**
     * Copy-constructor for this JDXmlException object.

     * @param e A reference to a existent JDXmlException object whose
     *          status code, detail message and parent exception message will
     *          be copied.
     */
    public JDXmlException(JDXmlException e)
    {
        // Copy-initialize the status, detail message and parent
        // exception message.
        m_Status = e.m_Status;
        // Copies only these three fields. The cause and stack trace of e are not carried over.
        m_DetailMsg = e.m_DetailMsg;
        m_ParentMsg = e.m_ParentMsg;
    }

    /**
     * Constructs an JDXmlException object with all error messages
     * initialized.

     * @param status The short integer status code.
     * @param detail The detail message.
     * @param parent The parent exception message.
     */
    public JDXmlException(short status, String detail, String parent)
    {
        // Copy-initialize the status, detail message and parent
        // exception message.
        m_Status = status;
        m_DetailMsg = detail;
        m_ParentMsg = parent;
    }

    /**
     * Returns a JDXmlConnectorException object whose members status, detail and
     * parent contains the same message as this JDXmlException.
     */
    public JDXmlConnectorException getConnectorException()
    {
        // Null messages become "" because the connector exception is always given non-null
        // strings.
        return new JDXmlConnectorException(
            m_Status,
            m_DetailMsg == null ? "" : m_DetailMsg,
            m_ParentMsg == null ? "" : m_ParentMsg);
    }

    /**
     * Both getMessage() and logException() allows printing out the error messages
     * that describes the exception status and possible cause(s).
     */
    public String getMessage()
    {
        // A null detail prints as "null", for example "(104) null".
        return "(" + m_Status + ") " + m_DetailMsg;
    }

    /**
     * Writes the status, then the detail and parent messages. Null or empty messages are skipped.
     */
    public void logException()
    {
        logger.error("    An exception was raised while accessing JD Edwards EnterpriseOne with messages:");
        logger.error("    Status: " + m_Status);
        if ((null != m_DetailMsg) && (0 < m_DetailMsg.length()))
        {
            logger.error("    Detail: " + m_DetailMsg);
        }
        if ((null != m_ParentMsg) && (0 < m_ParentMsg.length()))
        {
            logger.error("    Parent: " + m_ParentMsg);
        }
    }
}
