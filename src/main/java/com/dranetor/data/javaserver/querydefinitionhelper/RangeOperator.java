/*
 * Maps integer range operator codes 1 to 12 to shared RangeOperator instances, each one wrapping
 * an int that value() returns. The codes form positive and negated pairs, odd then even, which
 * isNegative tests and getComplement swaps. from_int returns the static constant for a listed code
 * and a new object for any other.
 */
package com.dranetor.data.javaserver.querydefinitionhelper;

public final class RangeOperator 
{
    //
    // constants
    //
    public static final int _equal = 1;
    public static final int _notEqual = 2;
    public static final int _lessThan = 3;
    public static final int _notLessThan = 4;
    public static final int _greaterThan = 5;
    public static final int _notGreaterThan = 6;
    public static final int _like = 7;
    public static final int _notLike = 8;
    public static final int _startingWith = 9;
    public static final int _notStartingWith = 10;
    public static final int _isNull = 11;
    public static final int _notIsNull = 12;

    //
    // enumerated values
    //
    public static final RangeOperator equal = new RangeOperator(_equal);
    public static final RangeOperator notEqual = new RangeOperator(_notEqual);
    public static final RangeOperator lessThan = new RangeOperator(_lessThan);
    public static final RangeOperator notLessThan = new RangeOperator(_notLessThan);
    public static final RangeOperator greaterThan = new RangeOperator(_greaterThan);
    public static final RangeOperator notGreaterThan = new RangeOperator(_notGreaterThan);
    public static final RangeOperator like = new RangeOperator(_like);
    public static final RangeOperator notLike = new RangeOperator(_notLike);
    public static final RangeOperator startingWith = new RangeOperator(_startingWith);
    public static final RangeOperator notStartingWith = new RangeOperator(_notStartingWith);
    public static final RangeOperator isNull = new RangeOperator(_isNull);
    public static final RangeOperator notIsNull = new RangeOperator(_notIsNull);

    //
    // an IDL enum type is really nothing more than an int.
    //
    private int intVal = 0;

    /**
     * Returns the shared constant for codes 1 to 12, e.g. from_int(7) gives like.
     */
    public static final RangeOperator from_int(int i)
    {
        switch (i)
        {
        case _equal:
            return equal;

        case _notEqual:
            return notEqual;

        case _lessThan:
            return lessThan;

        case _notLessThan:
            return notLessThan;

        case _greaterThan:
            return greaterThan;

        case _notGreaterThan:
            return notGreaterThan;

        case _like:
            return like;

        case _notLike:
            return notLike;

        case _startingWith:
            return startingWith;

        case _notStartingWith:
            return notStartingWith;

        case _isNull:
            return isNull;

        case _notIsNull:
            return notIsNull;

        default:
            // Codes outside 1 to 12 give a new instance on each call, which isNegative treats as
            // positive and getComplement maps to notEqual.
            return new RangeOperator(i);
        }
    }

    //
    // private tcor for enumerated constructor
    //
    private RangeOperator(int intVal)
    {
        this.intVal = intVal;
    }

    //
    // get the value for this item
    //
    public int value()
    {
        // Returns the raw code, e.g. 11 for isNull.
        return intVal;
    }

	/**
	 * True only for the six negated operators, and false for unlisted codes.
	 */
	public boolean isNegative()
	{
		switch (intVal)
		{
        case _equal:
        case _lessThan:
        case _greaterThan:
        case _like:
        case _startingWith:
        case _isNull:
			return false;

        case _notEqual:
        case _notLessThan:
        case _notGreaterThan:
        case _notLike:
        case _notStartingWith:
        case _notIsNull:
			return true;
			
		default:
			return false;
		}
	}
	
	/**
	 * Returns the other member of the pair, e.g. lessThan (3) gives notLessThan (4) and back, so
	 * applying it twice returns the same constant for codes 1 to 12.
	 */
	public RangeOperator  getComplement()
	{
        switch (intVal)
        {
        case _equal:
			return notEqual;

        case _notEqual:
			return equal;

        case _lessThan:
			return notLessThan;

        case _notLessThan:
			return lessThan;

        case _greaterThan:
			return notGreaterThan;

        case _notGreaterThan:
			return greaterThan;


        case _like:
			return notLike;

        case _notLike:
			return like;

        case _startingWith:
			return notStartingWith;

        case _notStartingWith:
			return startingWith;

        case _isNull:
			return notIsNull;
			
        case _notIsNull:
			return isNull;

		default:
			// An unlisted code falls back to notEqual, so the complement of its complement is
			// equal, not the original code.
			return notEqual;
        }
		
	}

}
