package com.dranetor.erps.data.elib;

import java.io.PrintStream;
import java.util.Date;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * There are two separate paths. openLog and closeLog write through a log4j file appender, while
 * logError to logTrace print to m_Stream or standard output, filtered by m_LogMode.
 */
public class ERPLogger
{

  /**
   * Open the Log Used log4J for logging
   * 
   * @param filePath
   *            - the fully qualified path to the log file
   */
  public static void openLog(String filePath)
  {
    // This is logged before the file appender is attached, so the opening banner reaches only
    // appenders already configured.
    logger.info("---------------------------------------");
    logger.info("---------- Start of log file ----------");
    logger.info("---------------------------------------");

    ERPLogger.initLog4j(filePath);

  }

  public static void initLog4j(String logFileName)
  {
    PatternLayout layout = new PatternLayout();
    // Tab-separated fields: date, thread, caller location, level padded to 5, message.
    layout.setConversionPattern("%d" + "\t"
              + "[%t]" + "\t"
              + "%l" + "\t"
              + "%-5p" + "\t"
              + "-%m%n");
    FileAppender Appender = new FileAppender();
    Appender.setName(traceLogAppenderName);
    Appender.setFile(logFileName);
    Appender.setLayout(layout);
    Appender.activateOptions();
    logger.addAppender(Appender);
  }

  /**
   * Closes the log file appender
   */
  public static void closeLog()
  {
    logger.info("---------------------------------------");
    logger.info("----------- End of log file -----------");
    logger.info("---------------------------------------");
    // Looks the appender up by name, so initLog4j must have run first. The appender stays attached
    // to the logger after closing.
    logger.getAppender(traceLogAppenderName).close();
  }

  public static final int LOG_ERROR = 0x01;
  public static final int LOG_WARN = 0x02;
  public static final int LOG_INFO = 0x04;
  public static final int LOG_FLOW = 0x08;
  public static final int LOG_TRACE = 0x010;
  /**
   * These are bit flags. The default 0x07 leaves flow and trace off.
   */
  protected static int m_LogMode = LOG_ERROR | LOG_WARN | LOG_INFO;
  protected static PrintStream m_Stream = null;
  private static final String traceLogAppenderName = "ERPLogger";
  private static Logger logger = Logger.getLogger(ERPLogger.class);


  /**
   * Set the way the logging is to run
   * 
   * @param level
   */
  public static void setMode(int level)
  {
    // Replaces the whole mask, e.g. LOG_ERROR | LOG_TRACE (0x11) enables only those two.
    m_LogMode = level;
  }

  /**
   * Determines whether the current logging level allows logging at this level
   */
  public static boolean matchLogMode(int level)
  {
    return (level & m_LogMode) != 0;
  }

  protected static void log(int level, String szData)
  {
    if (matchLogMode(level)) { 
      // With no stream set, output goes to standard output.
      if (m_Stream == null) {
        System.out.println(new Date().toString() + "   " + szData);
      } else {
        m_Stream.println(new Date().toString() + "   " + szData);
        m_Stream.flush();
      }
    }
  }

  /**
   * Log error level code
   * 
   * @param szData
   */
  public static void logError(String szData)
  {
    log(LOG_ERROR, "E: " + szData);
  }

  /**
   * Log flow level code
   * 
   * @param szData
   */
  public static void logFlow(String szData)
  {
    log(LOG_FLOW, "F: " + szData);
  }

  /**
   * Log info level code
   * 
   * @param szData
   */
  public static void logInfo(String szData)
  {
    log(LOG_INFO, "I: " + szData);
  }

  /**
   * Log trace level code
   * 
   * @param szData
   */
  public static void logTrace(String szData)
  {
    log(LOG_TRACE, "T: " + szData);
  }

  /**
   * Log warning level code
   * 
   * @param szData
   */
  public static void logWarn(String szData)
  {
    log(LOG_WARN, "W: " + szData);
  }
}
