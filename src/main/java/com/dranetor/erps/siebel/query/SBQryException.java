package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;

import org.apache.log4j.Logger;

/**
 * A class used to represent an exception raised by the Siebel Query Server.
 */
public class SBQryException
    extends Exception
{


    // MemberVariables Declaration

    // the exception status code
    public short            m_Status;

    // the exception detailed message
    public String           m_DetailMsg;

    // the exception parent message
    public String           m_ParentMsg;



    // MemberFunctions Implementation

    /* ----------
     * Constructors section
     * ---------- */

    /**
     * Constructs a new empty <code>SBQryException</code>.
     */
    public SBQryException()
        {
        // With no arguments the status defaults to 102 and both messages stay null, so getMessage
        // ends in the text null.
        this.m_Status    = (short) 102;
        this.m_DetailMsg = null;
        this.m_ParentMsg = null;
        }


    /**
     * Constructs a <code>SBQryException</code> using the given status code.
     *
     * @param   Status  A query error status code.
     */
    public SBQryException(short Status)
        {
        this.m_Status    = Status;
        this.m_DetailMsg = null;
        this.m_ParentMsg = null;
        }


    /**
     * Constructs an <code>SBQryException</code> from another
     * <code>SBQryException</code>.
     *
     * @param   Source  The original exception.
     */
    public SBQryException(SBQryException Source)
        {
        // Only the three fields are copied. The stack trace is taken where this copy is built, not
        // from Source, and a null Source raises NullPointerException.
        this.m_Status    = Source.m_Status;
        this.m_DetailMsg = Source.m_DetailMsg;
        this.m_ParentMsg = Source.m_ParentMsg;
        }


    /**
     * Constructs a <code>SBQryException</code> using the given status code,
     * the exception detail, and the parent exception message.
     *
     * @param   Status          A query error status code.
     * @param   DetailMsg       A description of the error.
     * @param   ParentMsg       The parent exception message, if any.
     */
    public SBQryException(short Status,
                          String DetailMsg,
                          String ParentMsg)
        {
        this.m_Status    = Status;
        this.m_DetailMsg = DetailMsg;
        this.m_ParentMsg = ParentMsg;
        }


    /* ----------
     * Member functions section
     * ---------- */

    /**
     * Returns the corresponding query connector exception for
     * the query server exception.
     *
     */
    public SBQueryConnectorException getConnectorException()
        {
        SBQueryConnectorException    Ret;

        // Null messages are passed on as empty strings, so the connector exception never receives
        // a null detail or parent text.
        Ret = new SBQueryConnectorException(m_Status,
                 (m_DetailMsg == null) ? "" : m_DetailMsg,
                 (m_ParentMsg == null) ? "" : m_ParentMsg);

        return Ret;
        }


    /**
     * Returns the exception message, which includes the
     * status code and detailed message.
     *
     */
    public String getMessage()
        {
        // Overrides Throwable.getMessage. The parent message is left out, and a null detail prints
        // as null: status 104 with no detail gives "(104) null".
        return "(" + m_Status + ") " + m_DetailMsg;
        }


    /**
     * Logs the exception using the logger.
     */
    public void logException()
        {
        logger.error("    An exception was raised in the Query Server, with messages:");
        logger.error("    Status: " + m_Status);
        // The status is always logged. Detail and parent lines appear only when non-empty, so null
        // and "" are treated alike.
        if (m_DetailMsg != null && m_DetailMsg.length() > 0)
            logger.error("    Detail: " + m_DetailMsg);
        if (m_ParentMsg != null && m_ParentMsg.length() > 0)
            logger.error("    Parent: " + m_ParentMsg);
        }


     // static logger variable
    private static Logger logger = Logger.getLogger(SBQryException.erpLoggerClass == null ? (erpLoggerClass = SBQryException.classForName("com.dranetor.erps.data.elib.ERPLogger")) : SBQryException.erpLoggerClass);
     /**
      * Static fields initialize in textual order. The logger initializer above fills this field
      * first, and because this declaration has no initializer, that value is kept.
      */
     static  Class erpLoggerClass;


    static  Class classForName(String p0)
    {
        try {
            return Class.forName(p0);
        }
        catch(ClassNotFoundException x) {
            // Turns the checked ClassNotFoundException into an unchecked error that a static field
            // initializer may throw, keeping the original as its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }

} // class SBQryException
