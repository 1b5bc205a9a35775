package com.torvevia.foundation.logging;

/**
 * Logger interface used throughout the SDK. Instances are obtained from
 * {@link LoggerManager#getLogger(String)}.
 */
public interface ILogger
{
    /**
     * Check before building a costly message.
     */
    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isFatalEnabled();

    void debug(Object message);

    void debug(Object message, Throwable t);

    void info(Object message);

    void info(Object message, Throwable t);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);

    void fatal(Object message);

    void fatal(Object message, Throwable t);

    /** Logs an error when the condition does not hold. */
    void assertTrue(boolean condition);

    void assertTrue(boolean condition, String message);

    /** Logs an error when the object is null. */
    void assertNotNull(Object obj);

    void assertNotNull(Object obj, String message);

    /** Logs an error when the two values differ. */
    void assertEqual(Object expected, Object actual);

    /** Logs (at debug level) the entry into a method with its arguments. */
    void logEntry(String className, String methodName, Object[] args);

    /** Logs (at debug level) the return from a method with its result. */
    void logReturn(String className, String methodName, Object result);
}
