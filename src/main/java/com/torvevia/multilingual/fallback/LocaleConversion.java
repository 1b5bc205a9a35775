package com.torvevia.multilingual.fallback;

import java.util.Locale;

/**
 * Conversions between Java locales and the locale names multilingual values are stored under
 * (language[_COUNTRY[_variant]], e.g. "en_US").
 */
public class LocaleConversion
{
    private LocaleConversion()
    {
    }

    /** @return the name of the locale, null for null */
    public static String fromJavaLocale(Locale locale)
    {
        // For example Locale.US gives "en_US".
        return locale == null ? null : locale.toString();
    }

    /** @return the locale of the name, null for null or "" */
    public static Locale toJavaLocale(String name)
    {
        String c = canonicalize(name);
        // A blank name canonicalizes to "" and so also gives null.
        if (c == null || c.length() == 0)
            return null;
        // The limit of 3 keeps further underscores in the variant: "de_DE_a_b" gives variant
        // "a_b".
        String[] parts = c.split("_", 3);
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /**
     * @return the name in canonical form: '-' read as '_', language in lower case, country in
     *         upper case, variant as given ("en-us" gives "en_US")
     */
    public static String canonicalize(String name)
    {
        if (name == null)
            return null;
        // Splitting a blank name still gives one empty part, so parts[0] always exists; for
        // example "zh-tw-x" gives "zh_TW_x".
        String[] parts = name.trim().replace('-', '_').split("_", 3);
        StringBuilder sb = new StringBuilder(parts[0].toLowerCase(Locale.ENGLISH));
        if (parts.length > 1)
            sb.append('_').append(parts[1].toUpperCase(Locale.ENGLISH));
        if (parts.length > 2)
            sb.append('_').append(parts[2]);
        return sb.toString();
    }
}
