package com.dranetor.erps.elib;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * The class <code>ERPLogger</code> contains basic methods to open or to log messages.
 * The messages can be written in an internal open file accessible from the <code>FileOutputStream</code> (or <code>PrintStream</code>)
 * abstraction.<p>
 * If not opened by a file (no file name), the messages are written to the standard output.<p>
 */
public class ERPLogger
{



    // ----------------------------------------------------------------------------------
    // Log modes
    // ----------------------------------------------------------------------------------


    public final static int LOG_ERROR=1;   // error
    /**
     * Each mode is a distinct bit so modes can be OR'ed; matchLogMode tests a type against the
     * mask.
     */
    public final static int LOG_WARN =2;   // warning
    public final static int LOG_INFO =4;   // info
    public final static int LOG_FLOW =8;   // flow
    public final static int LOG_TRACE =16; // trace

    /**
     * the default log mode (errors,warnings,information).
     */
    protected static int m_LogMode=LOG_ERROR|LOG_WARN|LOG_INFO;

    /**
     * the internal output stream
     */
    protected static PrintStream m_Stream=null;


    /**
     * Closes the currently associated log file.
     */
    public static void closeLog()
    {
        // Logged before the stream is closed so the banner lands in the file; as info it is
        // dropped when LOG_INFO is not in the mode.
        logInfo("---------------------------------------");
        logInfo("----------- End of log file -----------");
        logInfo("---------------------------------------");
        if(m_Stream!=null)
        {
            m_Stream.flush();
            m_Stream.close();
            m_Stream=null;
        }
    }


    /**
     * If <b>type</b> logging is active, writes the time stamped message to the log stream,
     * or to the standard output if no log file is open.
     */
    protected static void log(int type,String in)
    {
        if(matchLogMode(type))
        {

            // With no open file, messages go to standard output.
            if(m_Stream==null)
            {
               System.out.println((new Date()).toString()+"   "+in);
            } else
            {
               m_Stream.println((new Date()).toString()+"   "+in);
               // Flushed after each line so the file is current even if closeLog is never called.
               m_Stream.flush();
            }
        }
    }


    /**
     * Contructs error message to log.
     */
    public static void logError(String in)
    {
        log(LOG_ERROR,"E: "+in);
    }


    /**
     * Contructs flow message to log.
     */
    public static void logFlow(String in)
    {
        log(LOG_FLOW,"F: "+in);
    }


    /**
     * Contructs information message to log.
     */
    public static void logInfo(String in)
    {
        log(LOG_INFO,"I: "+in);
    }


    /**
     * Contructs trace message to log.
     */
    public static void logTrace(String in)
    {
        log(LOG_TRACE,"T: "+in);
    }


    /**
     * Contructs warning message to log.
     */
    public static void logWarn(String in)
    {
        log(LOG_WARN,"W: "+in);
    }


    /**
     * Returns true if <b>type</b> matches the current log mode.
     *
     */
    public static boolean matchLogMode(int type)
    {
        return ((type&m_LogMode)!=0);
    }

    /**
     * Associates a log file for logging.
     * @param name the filename. If the file cannot be opened in write mode, the standard output will be used for appending
     * logging messages.
     */
    public static void openLog(String name)
    {
        // A null or empty name leaves m_Stream unchanged; a file that cannot be opened falls back
        // to standard output.
        if(name!=null && name.length()>0 )
        {
            try
            {
                // FileOutputStream truncates an existing file of that name.
                m_Stream=new PrintStream(new FileOutputStream(name));
            } catch(FileNotFoundException ex)
            {
                System.out.println("Unable to create the log file: "+name);
                m_Stream=null;
            }
        }
        logInfo("---------------------------------------");
        logInfo("---------- Start of log file ----------");
        logInfo("---------------------------------------");
    }

    /**
     * Set the mode mode used to log information.
     * The log mode is an 'OR'ed value of LOG_ERROR,LOG_WARN,LOG_INFO,LOG_TRACE,LOG_FLOW
     */
    public static void setMode(int mode)
    {
        // Replaces the whole mask; e.g. LOG_ERROR|LOG_TRACE gives 17 and silences warnings and
        // info, including the start and end banners.
        m_LogMode=mode;
    }


} // end of ERPLogger class.
