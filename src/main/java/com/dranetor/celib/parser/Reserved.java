/*
 * Argument-less node for a reserved word, reporting type code -1.
 */
package com.dranetor.celib.parser;

public class Reserved extends AbstractOperator
{
    public int getType()
    {
        return -1;
    }

    public Reserved(String value)
    {
        super(value);
    }
}
