/*
 * Stand-in for the outside tracing library's severity levels (the library is not served by a
 * registry). Each level maps to a log4j level.
 */
package com.sap.tracelog;

import org.apache.log4j.Level;

public enum Sev
{
    DEBUG(Level.DEBUG), PATH(Level.DEBUG), INFO(Level.INFO), WARNING(Level.WARN), ERROR(Level.ERROR), FATAL(Level.FATAL);

    private final Level m_level;

    Sev(Level level)
    {
        m_level = level;
    }

    Level level()
    {
        return m_level;
    }
}
