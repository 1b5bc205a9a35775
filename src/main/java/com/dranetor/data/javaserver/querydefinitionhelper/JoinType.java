/*
 * Maps integer join codes to shared JoinType instances in the style of an IDL enum, each one
 * wrapping an int that value() returns. Known codes map to the static constants, so those can be
 * compared by reference, while any other code yields a fresh object.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public final class JoinType 
{
    //
    // constants
    //
    public static final int _unknown = 0;
    /**
     * Codes are distinct powers of two, so a combined code such as 2 | 4 = 6 matches no case in
     * from_int.
     */
    public static final int _innerJoin = 1;
    public static final int _leftOuterJoin = 2;
    public static final int _rightOuterJoin = 4;
    public static final int _fullOuterJoin = 8;
    public static final int _unionJoin = 16;
    public static final int _crossJoin = 32;
    public static final int _parallelJoin = 64;
    public static final int _seriesJoin = 128;
    public static final int _productJoin = 256;
    public static final int _tableRelationJoin = 512;

    //
    // enumerated values
    //
    public static final JoinType unknown = new JoinType(_unknown);
    public static final JoinType innerJoin = new JoinType(_innerJoin);
    public static final JoinType leftOuterJoin = new JoinType(_leftOuterJoin);
    public static final JoinType rightOuterJoin = new JoinType(_rightOuterJoin);
    public static final JoinType fullOuterJoin = new JoinType(_fullOuterJoin);
    public static final JoinType unionJoin = new JoinType(_unionJoin);
    public static final JoinType crossJoin = new JoinType(_crossJoin);
    public static final JoinType parallelJoin = new JoinType(_parallelJoin);
    public static final JoinType seriesJoin = new JoinType(_seriesJoin);
    public static final JoinType productJoin = new JoinType(_productJoin);
    public static final JoinType tableRelationJoin = new JoinType(_tableRelationJoin);

    //
    // an IDL enum type is really nothing more than an int.
    //
    private int intVal = 0;

    /**
     * Returns the shared constant for a known code, or else a new instance that holds the raw
     * code.
     */
    public static final JoinType from_int(int i)
    {
        switch (i)
        {
        case _unknown:
            return unknown;

        case _innerJoin:
            return innerJoin;

        case _leftOuterJoin:
            return leftOuterJoin;

        case _rightOuterJoin:
            return rightOuterJoin;

        case _fullOuterJoin:
            return fullOuterJoin;

        case _unionJoin:
            return unionJoin;

        case _crossJoin:
            return crossJoin;

        case _parallelJoin:
            return parallelJoin;

        case _seriesJoin:
            return seriesJoin;

        case _productJoin:
            return productJoin;

        case _tableRelationJoin:
            return tableRelationJoin;

        default:
            // Each unknown code gives a new object, so two calls with the same code are not ==;
            // compare value() instead.
            return new JoinType(i);
        }
    }

    //
    // private tcor for enumerated constructor
    //
    private JoinType(int intVal)
    {
        this.intVal = intVal;
    }

    //
    // get the value for this item
    //
    public int value()
    {
        // Returns the code given at construction, e.g. 512 for tableRelationJoin.
        return intVal;
    }


}
