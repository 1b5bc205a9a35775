package com.dranetor.reports.common.engine;

/**
 * The settings of the in-process report engine, read from system properties named
 * "com.dranetor.reports.engine." followed by the setting's name.
 */
public class ConfigurationManager
{
    static final String PREFIX = "com.dranetor.reports.engine.";

    public boolean getBoolean(String name, boolean defaultValue)
    {
        String v = System.getProperty(PREFIX + name);
        // Whitespace is trimmed. Any value other than "true", ignoring case, reads as false,
        // including an empty property.
        return v == null ? defaultValue : Boolean.parseBoolean(v.trim());
    }
}
