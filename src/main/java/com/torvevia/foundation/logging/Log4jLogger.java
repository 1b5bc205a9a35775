/*
 * Adapts ILogger onto a log4j 1.2 Logger: each level call goes through log(FQCN, level, message,
 * throwable), and the assert helpers log at ERROR instead of throwing. The entry and return
 * tracers check the debug level before building their text.
 */
package com.torvevia.foundation.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * {@link ILogger} on a log4j 1.2 logger.
 */
class Log4jLogger implements ILogger
{
    /**
     * Passed to each log call so that log4j skips this wrapper's frames and reports the caller's
     * class and line as the location.
     */
    private static final String FQCN = Log4jLogger.class.getName();

    private final Logger m_logger;

    Log4jLogger(Logger logger)
    {
        m_logger = logger;
    }

    public boolean isDebugEnabled()
    {
        return m_logger.isDebugEnabled();
    }

    public boolean isInfoEnabled()
    {
        return m_logger.isInfoEnabled();
    }

    public boolean isWarnEnabled()
    {
        // log4j 1.2's Logger has no shortcut check for these levels, so they ask isEnabledFor
        // directly.
        return m_logger.isEnabledFor(Level.WARN);
    }

    public boolean isErrorEnabled()
    {
        return m_logger.isEnabledFor(Level.ERROR);
    }

    public boolean isFatalEnabled()
    {
        return m_logger.isEnabledFor(Level.FATAL);
    }

    public void debug(Object message)
    {
        m_logger.log(FQCN, Level.DEBUG, message, null);
    }

    public void debug(Object message, Throwable t)
    {
        m_logger.log(FQCN, Level.DEBUG, message, t);
    }

    public void info(Object message)
    {
        m_logger.log(FQCN, Level.INFO, message, null);
    }

    public void info(Object message, Throwable t)
    {
        m_logger.log(FQCN, Level.INFO, message, t);
    }

    public void warn(Object message)
    {
        m_logger.log(FQCN, Level.WARN, message, null);
    }

    public void warn(Object message, Throwable t)
    {
        m_logger.log(FQCN, Level.WARN, message, t);
    }

    public void error(Object message)
    {
        m_logger.log(FQCN, Level.ERROR, message, null);
    }

    public void error(Object message, Throwable t)
    {
        m_logger.log(FQCN, Level.ERROR, message, t);
    }

    public void fatal(Object message)
    {
        m_logger.log(FQCN, Level.FATAL, message, null);
    }

    public void fatal(Object message, Throwable t)
    {
        m_logger.log(FQCN, Level.FATAL, message, t);
    }

    public void assertTrue(boolean condition)
    {
        assertTrue(condition, null);
    }

    public void assertTrue(boolean condition, String message)
    {
        // Only a false condition logs, as "Assertion failed" followed by ": message" when a
        // message is given; nothing is thrown.
        if (!condition)
            m_logger.log(FQCN, Level.ERROR, "Assertion failed" + (message == null ? "" : ": " + message), null);
    }

    public void assertNotNull(Object obj)
    {
        assertTrue(obj != null, null);
    }

    public void assertNotNull(Object obj, String message)
    {
        assertTrue(obj != null, message);
    }

    public void assertEqual(Object expected, Object actual)
    {
        // Null equals only null, and otherwise equals decides, so assertEqual(1, 2) logs
        // "Assertion failed: expected <1> but was <2>".
        boolean equal = expected == null ? actual == null : expected.equals(actual);
        assertTrue(equal, "expected <" + expected + "> but was <" + actual + ">");
    }

    public void logEntry(String className, String methodName, Object[] args)
    {
        // Returns before any string building when debug is off.
        if (!m_logger.isDebugEnabled())
            return;
        StringBuilder sb = new StringBuilder("ENTER ").append(className).append('.').append(methodName).append('(');
        // Null args print as empty parentheses; with args {1, "x"} the line reads "ENTER
        // Foo.bar(1, x)".
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (i > 0)
                    sb.append(", ");
                sb.append(args[i]);
            }
        }
        sb.append(')');
        m_logger.log(FQCN, Level.DEBUG, sb.toString(), null);
    }

    public void logReturn(String className, String methodName, Object result)
    {
        // Gives, for example, "RETURN Foo.bar = 3"; a null result prints as null.
        if (m_logger.isDebugEnabled())
            m_logger.log(FQCN, Level.DEBUG, "RETURN " + className + '.' + methodName + " = " + result, null);
    }
}
