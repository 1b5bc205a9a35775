package com.dranetor.data.javaserver.querydefinitionhelper;

/**
 * Int-backed enumeration of range node kinds; values are sequential, not bit flags.
 */
public final class RangeNodeType 
{
    //
    // constants
    //
    public static final int _and = 1;
    public static final int _or = 2;
    public static final int _fieldRange = 3;

    //
    // enumerated values
    //
    public static final RangeNodeType and = new RangeNodeType(_and);
    public static final RangeNodeType or = new RangeNodeType(_or);
    public static final RangeNodeType fieldRange = new RangeNodeType(_fieldRange);

    //
    // an IDL enum type is really nothing more than an int.
    //
    private int intVal = 0;

    /**
     * Known values give shared constants; anything else gives a new instance, which only value()
     * can compare.
     */
    public static final RangeNodeType from_int(int i)
    {
        switch (i)
        {
        case _and:
            return and;

        case _or:
            return or;

        case _fieldRange:
            return fieldRange;

        default:
            return new RangeNodeType(i);
        }
    }

    //
    // private tcor for enumerated constructor
    //
    private RangeNodeType(int intVal)
    {
        this.intVal = intVal;
    }

    //
    // get the value for this item
    //
    public int value()
    {
        return intVal;
    }


}
