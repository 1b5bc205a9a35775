package com.torvevia.foundation.logging;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the {@link ILogger} for a name. Logging goes through log4j 1.2, so the usual
 * log4j configuration (log4j.properties on the class path, or -Dlog4j.configuration) applies.
 */
public final class LoggerManager
{
    private static final ConcurrentHashMap<String, ILogger> s_loggers = new ConcurrentHashMap<String, ILogger>();

    private LoggerManager()
    {
    }

    public static ILogger getLogger(String name)
    {
        // A null name gets the same logger as "".
        if (name == null)
            name = "";
        ILogger logger = s_loggers.get(name);
        if (logger == null) {
            ILogger created = new Log4jLogger(org.apache.log4j.Logger.getLogger(name));
            // When two threads race, both get the wrapper stored first and the other one is
            // dropped.
            logger = s_loggers.putIfAbsent(name, created);
            if (logger == null)
                logger = created;
        }
        return logger;
    }

    public static ILogger getLogger(Class<?> cls)
    {
        return getLogger(cls.getName());
    }
}
