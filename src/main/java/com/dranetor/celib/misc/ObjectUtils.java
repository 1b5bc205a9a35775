package com.dranetor.celib.misc;

/**
 * Null-safe comparisons and conversions of objects.
 */
public class ObjectUtils
{
    private ObjectUtils()
    {
    }

    /** @return whether both are null or a equals b */
    public static boolean equals(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    /** @return whether both are null or the strings are equal ignoring case */
    public static boolean equalsIgnoreCase(String a, String b)
    {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Compares with null first. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static int compareTo(Comparable a, Comparable b)
    {
        // Null sorts before every other value, and two nulls compare as equal.
        if (a == null)
            return b == null ? 0 : -1;
        if (b == null)
            return 1;
        return a.compareTo(b);
    }

    /** Compares ignoring case, with null first. */
    public static int compareToIgnoreCase(String a, String b)
    {
        if (a == null)
            return b == null ? 0 : -1;
        if (b == null)
            return 1;
        return a.compareToIgnoreCase(b);
    }

    /**
     * @return the boolean the value stands for (a Boolean, or a string "true"/"false" in any
     *         case); the default for null or anything else
     */
    public static boolean getBooleanValue(Object value, boolean defaultValue)
    {
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue();
        if (value != null) {
            // The value is trimmed and case is ignored, so " TRUE " gives true, while "yes" or "1"
            // gives the default.
            String s = value.toString().trim();
            if (s.equalsIgnoreCase("true"))
                return true;
            if (s.equalsIgnoreCase("false"))
                return false;
        }
        return defaultValue;
    }
}
