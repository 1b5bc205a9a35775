/*
 * Decides once, when the class loads, which platform object to hand out: a WindowsPlatform when
 * os.name starts with "windows" in any case, and otherwise a plain Platform, which is also what an
 * unset os.name gives.
 */
package com.torvevia.foundation.platform;

import java.util.Locale;

/**
 * The operating system the program runs on.
 */
public class Platform
{
    private static final Platform s_current =
        System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH).startsWith("windows") ? new WindowsPlatform() : new Platform();

    protected Platform()
    {
    }

    public static Platform getCurrentPlatform()
    {
        return s_current;
    }

    /** The Windows platforms. */
    public static class WindowsPlatform extends Platform
    {
        protected WindowsPlatform()
        {
        }
    }
}
