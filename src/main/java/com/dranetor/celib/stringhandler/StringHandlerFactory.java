package com.dranetor.celib.stringhandler;

/**
 * Hands out the string handler used where none is configured.
 */
public class StringHandlerFactory
{
    /**
     * One instance is built with the class, and every call returns that same one.
     */
    private static final StringHandler s_default = new SIStringHandler();

    private StringHandlerFactory()
    {
    }

    public static StringHandler getDefaultStringHandler()
    {
        return s_default;
    }
}
