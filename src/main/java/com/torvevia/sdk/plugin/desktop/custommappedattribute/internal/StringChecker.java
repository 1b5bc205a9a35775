package com.torvevia.sdk.plugin.desktop.custommappedattribute.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Checks of the names given to custom mapped attributes and their sources.
 */
final class StringChecker
{
    private StringChecker()
    {
    }

    /**
     * Refuses a missing name and one of white space only.
     */
    static void checkEmptyString(String value) throws SDKException
    {
        // trim removes only characters up to U+0020, so other Unicode spaces count as content.
        if (value == null || value.trim().length() == 0)
            throw new SDKException.InvalidArg(value == null ? "" : value);
    }

    /**
     * Refuses a name that, without its leading and trailing white space, holds anything but
     * letters, digits and '_'.
     */
    static void checkSpecialCharacter(String value) throws SDKException
    {
        // value must not be null, so call checkEmptyString first.
        String name = value.trim();
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            // isLetterOrDigit accepts letters and digits of any script, not only ASCII.
            if (!Character.isLetterOrDigit(c) && c != '_')
                throw new SDKException.InvalidArg(value);
        }
    }
}
