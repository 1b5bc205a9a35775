package com.dranetor.celib.parser;

/**
 * Thrown by {@link Driver} on a syntax error.
 */
public class ParseException extends Exception
{
    /**
     * Exception is Serializable, and a declared ID keeps the serial form stable across recompiles.
     */
    private static final long serialVersionUID = 1L;

    public ParseException(String message)
    {
        super(message);
    }
}
