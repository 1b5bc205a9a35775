/*
 * Compares loosely typed values with an int after converting them through toInteger; null or
 * anything not convertible makes both checks return false.
 */
package com.dranetor.celib.misc;

public class NumberHelper
{
	public static boolean equalsTo( Object a, int b )
	{
		Integer intValue = toInteger(a);
		return intValue != null && intValue.intValue() == b;
	}

	public static boolean isGreaterThan( Object a, int b )
	{
		Integer intValue = toInteger(a);
		return intValue != null && intValue.intValue() > b;
	}

	/**
	 * Converts an Integer, a numeric String or another Number to an Integer; null if not possible.
	 */
	private static Integer toInteger( Object value )
	{
		if (value == null)
            return null;

        Integer intValue = null;
        // Integers pass through; any other Number is narrowed by intValue, so 3.9 gives 3.
        if (value instanceof Integer)
            intValue = (Integer) value;
        else if (value instanceof String)
        {
            try
            {
                // Blank strings stay null; text such as "12a" throws NumberFormatException, caught
                // to give null.
                if ( ! StringUtil.isBlank( ( String ) value ) )
                     intValue = Integer.valueOf((String) value);
            }
            catch (NumberFormatException ex)
            {
                // not a number
            }
        }
        else if (value instanceof Number)
			intValue = ((Number) value).intValue();
		return intValue;
	}
}
