package com.dranetor.celib.conversion;

/**
 * Integer parsing without exceptions, cached Integer objects, and COM-style booleans.
 */
public class IntegerConversion
{
    private static final int CACHE_LOW = -128;
    private static final int CACHE_HIGH = 1024;
    /**
     * Holds -128..1024, 1153 entries, indexed by value minus CACHE_LOW.
     */
    private static final Integer[] s_cache = new Integer[CACHE_HIGH - CACHE_LOW + 1];

    static {
        for (int i = 0; i < s_cache.length; i++)
            s_cache[i] = new Integer(i + CACHE_LOW);
    }

    /**
     * Must stay after the static block; placed above it, this would read an unfilled slot and be
     * null.
     */
    public static final Integer ZERO = getDefaultInteger(0);

    private IntegerConversion()
    {
    }

    /** @return a shared Integer for small values, a new one otherwise */
    public static Integer getDefaultInteger(int value)
    {
        if (value >= CACHE_LOW && value <= CACHE_HIGH)
            return s_cache[value - CACHE_LOW];
        return new Integer(value);
    }

    /** @return the decimal number (optional sign) in s, or null when s is not one */
    public static Integer parseInteger(String s)
    {
        if (s == null)
            return null;
        char[] c = s.toCharArray();
        return parseInteger(c, 0, c.length);
    }

    /** @return the decimal number between the absolute indexes offset and end, or null */
    public static Integer parseInteger(char[] c, int offset, int end)
    {
        // Empty input and an offset at or past end give null.
        if (c == null || offset >= end)
            return null;
        boolean negative = false;
        int i = offset;
        if (c[i] == '-' || c[i] == '+') {
            negative = c[i] == '-';
            i++;
            // A lone sign is not a number.
            if (i >= end)
                return null;
        }
        long value = 0;
        for (; i < end; i++) {
            char ch = c[i];
            if (ch < '0' || ch > '9')
                return null;
            value = value * 10 + (ch - '0');
            // Stops once past 2147483648 so the long cannot overflow on long digit runs; that
            // bound still admits -2147483648.
            if (value > (long) Integer.MAX_VALUE + 1)
                return null;
        }
        if (negative)
            value = -value;
        // Rejects +2147483648, which only a minus sign makes valid.
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE)
            return null;
        return getDefaultInteger((int) value);
    }

    /**
     * @return the decimal number in s
     * @throws NumberFormatException when s is not one
     */
    public static int parseInt(String s)
    {
        Integer i = parseInteger(s);
        if (i == null)
            throw new NumberFormatException(s);
        return i.intValue();
    }

    /**
     * @throws NumberFormatException when the chars are not a decimal number
     */
    public static int parseInt(char[] c, int offset, int end)
    {
        Integer i = parseInteger(c, offset, end);
        if (i == null)
            throw new NumberFormatException(new String(c, offset, Math.max(0, end - offset)));
        return i.intValue();
    }

    /** @return the COM boolean of b: -1 for true, 0 for false */
    public static int booleanToCOMInt(boolean b)
    {
        // -1 has all bits set, as a COM true does.
        return b ? -1 : 0;
    }

    /** @return whether the COM boolean i is true (any non-zero value) */
    public static boolean comIntToBoolean(int i)
    {
        return i != 0;
    }
}
