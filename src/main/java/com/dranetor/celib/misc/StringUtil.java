package com.dranetor.celib.misc;

/**
 * This class has some useful static methods
 */
public class StringUtil
{
    /**
     * Checks whether or not a String is null or "blank".
     * @param str string or null
     * @return true if null or blank, false otherwise
     */
    public static boolean isNullOrBlank(String str)
    {
        // Unlike isBlank, this also returns true for null.
        return str == null || str.length() <= 0 || str.trim().length() <= 0;
    }

    /**
     * Checks whether or not a non-null String is empty or contains only whitespace
     * @param str string or null
     * @return true if the string is not null and is empty or whitespace only, false otherwise
     */
    public static boolean isBlank(String str)
    {
        // Returns false for null, so callers must check for null separately if it matters.
        return str != null && (str.length() <= 0 || str.trim().length() <= 0);
    }

    /**
     * Returns an empty string if the argument is null
     * @param str the string to check
     * @return an empty string if str is null
     */
    public static String nullToEmpty(String str)
    {
        if ( null == str )
            return "";
        else
            return str;
    }

}
