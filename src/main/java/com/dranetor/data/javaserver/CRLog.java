package com.dranetor.data.javaserver;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Log file of one Java server process. initLog sends the com.dranetor.data loggers to a file in
 * the logging directory, named after the IOR file, at the given level; closeLog closes it.
 */
public class CRLog
{
    private static final String LOGGER_NAME = "com.dranetor.data";
    private static FileAppender appender;

    public static synchronized void initLog(String sIORFile, String loggingLevel, String loggingDir)
    {
        // Only the first call takes effect; later calls are ignored until closeLog, even with
        // another file or level.
        if (appender != null)
            return;
        String name = new File(sIORFile).getName();
        // "server.ior" gives "server.log"; dot > 0 keeps a name that only starts with a dot whole.
        int dot = name.lastIndexOf('.');
        if (dot > 0)
            name = name.substring(0, dot);
        File dir = new File(loggingDir);
        // The result is not checked; a directory that cannot be made shows up as the IOException
        // below.
        dir.mkdirs();
        try {
            // Opened in append mode, so a restarted server adds to its earlier log.
            appender = new FileAppender(new PatternLayout("%d{ISO8601} %-5p [%t] %c - %m%n"),
                                        new File(dir, name + ".log").getPath(), true);
        } catch (IOException e) {
            Logger.getLogger(LOGGER_NAME).log(Level.ERROR, "Cannot open log file in " + loggingDir + ": " + e.getMessage());
            // The appender stays null here, so a later initLog tries again.
            return;
        }
        Logger logger = Logger.getLogger(LOGGER_NAME);
        logger.addAppender(appender);
        // An unknown level name falls back to INFO.
        logger.setLevel(Level.toLevel(loggingLevel, Level.INFO));
    }

    public static synchronized void closeLog()
    {
        if (appender == null)
            return;
        Logger.getLogger(LOGGER_NAME).removeAppender(appender);
        appender.close();
        appender = null;
    }
}
