package com.dranetor.celib.conversion;

/**
 * Double parsing.
 */
public class DoubleConversion
{
    private DoubleConversion()
    {
    }

    /**
     * @throws NumberFormatException when s is not a number
     */
    public static double parseDouble(String s)
    {
        // Null throws NullPointerException; "NaN" and "Infinity" parse.
        return Double.parseDouble(s.trim());
    }
}
