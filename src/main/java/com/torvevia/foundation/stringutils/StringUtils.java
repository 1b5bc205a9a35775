package com.torvevia.foundation.stringutils;

/**
 * String helpers.
 */
public final class StringUtils
{
    private StringUtils()
    {
    }

    /** @return the elements' strings joined by the delimiter; "" for null or an empty array */
    public static String ArrayToString(Object[] array, String delimiter)
    {
        if (array == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0)
                sb.append(delimiter);
            // Null elements print as "null"; for example {1, null} with ", " gives "1, null".
            sb.append(array[i]);
        }
        return sb.toString();
    }
}
