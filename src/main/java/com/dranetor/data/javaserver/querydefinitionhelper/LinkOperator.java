/*
 * Maps integer link operator codes to shared LinkOperator instances, each one wrapping an int that
 * value() returns. The operators cover and, or, comparisons and arithmetic. from_int hands back
 * the static constant for a known code and builds a new object for any other code.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public final class LinkOperator 
{
    //
    // constants
    //
    public static final int _and = 1;
    /**
     * Codes are powers of two; unknown is 4096 here, not 0 as in JoinType.
     */
    public static final int _or = 2;
    public static final int _equal = 4;
    public static final int _notEqual = 8;
    public static final int _lessThan = 16;
    public static final int _lessThanOrEqual = 32;
    public static final int _greaterThan = 64;
    public static final int _greaterThanOrEqual = 128;
    public static final int _plus = 256;
    public static final int _minus = 512;
    public static final int _multiply = 1024;
    public static final int _divide = 2048;
    /**
     * unknown is a listed code, so from_int(4096) returns the shared constant, while an unlisted
     * code such as 3 gets a new instance.
     */
    public static final int _unknown = 4096;

    //
    // enumerated values
    //
    public static final LinkOperator and = new LinkOperator(_and);
    public static final LinkOperator or = new LinkOperator(_or);
    public static final LinkOperator equal = new LinkOperator(_equal);
    public static final LinkOperator notEqual = new LinkOperator(_notEqual);
    public static final LinkOperator lessThan = new LinkOperator(_lessThan);
    public static final LinkOperator lessThanOrEqual = new LinkOperator(_lessThanOrEqual);
    public static final LinkOperator greaterThan = new LinkOperator(_greaterThan);
    public static final LinkOperator greaterThanOrEqual = new LinkOperator(_greaterThanOrEqual);
    public static final LinkOperator plus = new LinkOperator(_plus);
    public static final LinkOperator minus = new LinkOperator(_minus);
    public static final LinkOperator multiply = new LinkOperator(_multiply);
    public static final LinkOperator divide = new LinkOperator(_divide);
    public static final LinkOperator unknown = new LinkOperator(_unknown);

    //
    // an IDL enum type is really nothing more than an int.
    //
    private int intVal = 0;

    /**
     * Returns the shared constant for a listed code, e.g. from_int(64) gives greaterThan.
     */
    public static final LinkOperator from_int(int i)
    {
        switch (i)
        {
        case _and:
            return and;

        case _or:
            return or;

        case _equal:
            return equal;

        case _notEqual:
            return notEqual;

        case _lessThan:
            return lessThan;

        case _lessThanOrEqual:
            return lessThanOrEqual;

        case _greaterThan:
            return greaterThan;

        case _greaterThanOrEqual:
            return greaterThanOrEqual;

        case _plus:
            return plus;

        case _minus:
            return minus;

        case _multiply:
            return multiply;

        case _divide:
            return divide;

        case _unknown:
            return unknown;


        default:
            // Each call creates a new object, so results for unlisted codes are not == to each
            // other or to any constant.
            return new LinkOperator(i);
        }
    }

    //
    // private tcor for enumerated constructor
    //
    private LinkOperator(int intVal)
    {
        this.intVal = intVal;
    }

    //
    // get the value for this item
    //
    public int value()
    {
        // Returns the raw code, e.g. 2048 for divide.
        return intVal;
    }


}
