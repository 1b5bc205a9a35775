/*
 * Defines four file operation constants, ADD, REPLACE, REMOVE and APPEND, as a closed enum-like
 * type whose text form round-trips through toString and fromString.
 */
package com.dranetor.sdk.occa.infostore.internal;

class FileOpType
{

    public final static FileOpType ADD = new FileOpType("ADD");
    public final static FileOpType REPLACE = new FileOpType("REPLACE");
    public final static FileOpType REMOVE = new FileOpType("REMOVE");
    public final static FileOpType APPEND = new FileOpType("APPEND");

    private final String opType;

    /**
     * Private, so these four are the only instances and == compares them reliably.
     */
    private FileOpType(String opType)
    {
        this.opType = opType;
    }

    public String toString()
    {
        return this.opType;
    }

    /**
     * Trims first and ignores case, so " append " gives APPEND; unrecognized text gives null.
     */
    public static FileOpType fromString(String type)
    {
        type = type.trim();
        if (ADD.opType.equalsIgnoreCase(type))
        {
            return ADD;
        }
        if (REPLACE.opType.equalsIgnoreCase(type))
        {
            return REPLACE;
        }
        if (REMOVE.opType.equalsIgnoreCase(type))
        {
            return REMOVE;
        }
        if (APPEND.opType.equalsIgnoreCase(type))
        {
            return APPEND;
        }
        return null;
    }
}
