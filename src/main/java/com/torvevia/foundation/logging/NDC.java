package com.torvevia.foundation.logging;

/**
 * Nested diagnostic context of the current thread (shown by log4j's %x pattern).
 */
public final class NDC
{
    private NDC()
    {
    }

    public static void push(String message)
    {
        // The context belongs to the current thread; pop each push on that thread, or later log
        // lines keep showing it.
        org.apache.log4j.NDC.push(message);
    }

    public static String pop()
    {
        return org.apache.log4j.NDC.pop();
    }
}
