package com.torvevia.foundation.commandline;

/**
 * The parameters the running program was started with: the system properties (given as
 * -Dname=value on the command line).
 */
public final class Parameters
{
    /**
     * Holds no state; every value is read from the system properties.
     */
    private static final Parameters s_instance = new Parameters();

    private Parameters()
    {
    }

    public static Parameters getInstance()
    {
        return s_instance;
    }

    /** @return the value of the parameter, null when not given */
    public String getProperty(String name)
    {
        // Read on each call, so properties set while running are seen too.
        return System.getProperty(name);
    }
}
