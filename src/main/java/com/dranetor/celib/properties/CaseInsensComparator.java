package com.dranetor.celib.properties;

import java.util.Comparator;

/**
 * Compares values by their strings, ignoring case; null comes first.
 */
public class CaseInsensComparator implements Comparator
{
    public int compare(Object o1, Object o2)
    {
        if (o1 == null)
            return o2 == null ? 0 : -1;
        if (o2 == null)
            return 1;
        // Values compare as text, so 10 sorts before 9.
        return o1.toString().compareToIgnoreCase(o2.toString());
    }
}
