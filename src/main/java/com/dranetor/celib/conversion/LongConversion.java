package com.dranetor.celib.conversion;

/**
 * Long parsing and cached Long objects.
 */
public class LongConversion
{
    /**
     * Values from -128 to 1024 inclusive are cached, 1153 entries; parsing a number in this range
     * returns the same shared instance each time.
     */
    private static final int CACHE_LOW = -128;
    private static final int CACHE_HIGH = 1024;
    private static final Long[] s_cache = new Long[CACHE_HIGH - CACHE_LOW + 1];

    static {
        for (int i = 0; i < s_cache.length; i++)
            s_cache[i] = new Long(i + CACHE_LOW);
    }

    private LongConversion()
    {
    }

    public static Long getDefaultLong(long value)
    {
        // The cache index is value - CACHE_LOW, so -128 maps to 0 and 1024 maps to 1152.
        if (value >= CACHE_LOW && value <= CACHE_HIGH)
            return s_cache[(int) value - CACHE_LOW];
        return new Long(value);
    }

    /**
     * @throws NumberFormatException when s is not a decimal number
     */
    public static long parseLong(String s)
    {
        if (s == null)
            throw new NumberFormatException("null");
        // An empty string gives an empty range, so it also ends in a NumberFormatException.
        Long l = parseLong(s.toCharArray(), 0, s.length(), 10);
        if (l == null)
            throw new NumberFormatException(s);
        return l.longValue();
    }

    /** @return the number (optional sign) between the absolute indexes offset and end in the radix, or null */
    public static Long parseLong(char[] c, int offset, int end, int radix)
    {
        // Indexes outside the array are not caught here, so they throw instead of returning null.
        if (c == null || offset >= end)
            return null;
        try {
            // A leading '+' or '-' is accepted. Bad digits, overflow of a long and a radix outside
            // 2 to 36 all give null.
            return getDefaultLong(Long.parseLong(new String(c, offset, end - offset), radix));
        }
        catch (NumberFormatException e) {
            return null;
        }
    }
}
