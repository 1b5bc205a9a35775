package com.dranetor.celib.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * Strings holding lists whose separators may also occur in the elements, escaped by an escape
 * character: {@link #format} escapes, {@link #split} splits at unescaped separators (keeping the
 * escapes), {@link #unformat} removes the escapes.
 */
public class StringPatternHelper
{
    private StringPatternHelper()
    {
    }

    /** @return the parts of s between unescaped occurrences of the separator, escapes kept */
    public static List split(String s, String separator, char escape)
    {
        List parts = new ArrayList();
        StringBuilder current = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            // An escape at the very end has nothing after it and stays as an ordinary character.
            // An escaped separator is kept with its escape and never splits.
            if (c == escape && i + 1 < s.length()) {
                current.append(c).append(s.charAt(i + 1));
                i += 2;
            }
            else if (s.startsWith(separator, i)) {
                parts.add(current.toString());
                current.setLength(0);
                i += separator.length();
            }
            else {
                current.append(c);
                i++;
            }
        }
        // The last part is always added, so "" gives one empty part and "a,b," gives "a", "b" and
        // "".
        parts.add(current.toString());
        return parts;
    }

    /** @return s with the escape character and each of the symbols preceded by the escape character */
    public static String format(String s, char escape, char[] symbols)
    {
        // Example: format("a,b", '\\', {','}) gives "a\\,b", which split keeps whole and unformat
        // turns back into "a,b".
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            boolean special = c == escape;
            for (int j = 0; !special && j < symbols.length; j++)
                special = c == symbols[j];
            if (special)
                sb.append(escape);
            sb.append(c);
        }
        return sb.toString();
    }

    /** @return s without its escapes: each escape character stands for the character after it */
    public static String unformat(String s, char escape)
    {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // A lone escape at the end is copied as it is.
            if (c == escape && i + 1 < s.length())
                c = s.charAt(++i);
            sb.append(c);
        }
        return sb.toString();
    }
}
