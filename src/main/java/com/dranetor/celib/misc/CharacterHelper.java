package com.dranetor.celib.misc;

/**
 * Helpers on characters.
 */
public class CharacterHelper
{
    private CharacterHelper()
    {
    }

    /** @return the one-character string */
    public static String toString(char c)
    {
        // Any char, even a lone surrogate half, gives a one-char string.
        return String.valueOf(c);
    }
}
