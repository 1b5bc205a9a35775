package com.torvevia.multilingual.fallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Chooses which of the locales an entity is available in serves a request.
 */
public class LocaleFallback
{
    /** the locale of the entity's original (source) values */
    public static final String SOURCE = "SOURCE";

    private LocaleFallback()
    {
    }

    /**
     * The candidates, in order: the requested locale, then its parents (en_US_x, en_US, en), then
     * each fallback locale with its parents, then {@link #SOURCE}. The first that is in both
     * available and selectable is returned.
     *
     * @return the chosen locale name, null when no candidate is available
     */
    public static String getFallbackForEntity(String locale, List<String> fallbacks, Collection<String> available,
                                              Collection<String> selectable)
    {
        List<String> candidates = new ArrayList<String>();
        addWithParents(candidates, locale);
        if (fallbacks != null) {
            for (String fallback : fallbacks)
                addWithParents(candidates, fallback);
        }
        candidates.add(SOURCE);
        for (String candidate : candidates) {
            if (contains(available, candidate) && contains(selectable, candidate))
                return find(available, candidate);
        }
        return null;
    }

    private static void addWithParents(List<String> candidates, String locale)
    {
        String c = LocaleConversion.canonicalize(locale);
        while (c != null && c.length() > 0) {
            if (!candidates.contains(c))
                candidates.add(c);
            int i = c.lastIndexOf('_');
            c = i < 0 ? null : c.substring(0, i);
        }
    }

    private static boolean contains(Collection<String> names, String name)
    {
        return find(names, name) != null;
    }

    private static String find(Collection<String> names, String name)
    {
        if (names == null)
            return null;
        for (String n : names) {
            if (n != null && n.equalsIgnoreCase(name))
                return n;
        }
        return null;
    }
}
