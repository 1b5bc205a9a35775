/*
 * Maps Java locales to the numeric locale IDs listed below and back, through two lookup tables
 * filled once when the class loads. IDs are looked up by the locale's string form, matched without
 * regard to case. Names are turned back into locales by splitting on '_' or '-'. A separate ICU
 * step gives a country-less locale its likely country.
 */
package com.dranetor.celib.conversion;

import com.ibm.icu.util.ULocale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions between Java locales and the numeric locale IDs (Windows LCIDs) the servers
 * store.
 */
public class LocaleConversion
{
    /** the ID standing for "the user's default locale" */
    public static final Integer ceLocaleUserDefault = IntegerConversion.getDefaultInteger(0x0400);

    /**
     * Keeps each name as written, so convertToLocale rebuilds the exact case, such as "en_US".
     */
    private static final Map<Integer, String> s_nameByID = new HashMap<Integer, String>();
    /**
     * Keyed by lower-cased names, so lookups ignore case; both maps must be declared above the
     * static block that fills them.
     */
    private static final Map<String, Integer> s_idByName = new HashMap<String, Integer>();

    private static void add(int id, String name)
    {
        s_nameByID.put(Integer.valueOf(id), name);
        // Lower-casing with a fixed locale keeps keys stable whatever the default locale is; a
        // repeated id or name would overwrite the earlier entry.
        s_idByName.put(name.toLowerCase(Locale.ENGLISH), Integer.valueOf(id));
    }

    static {
        // Language-and-country pairs; the language-only entries below let a locale without a
        // country, such as "de", still find an ID.
        add(0x0401, "ar_SA"); add(0x0402, "bg_BG"); add(0x0403, "ca_ES"); add(0x0404, "zh_TW");
        add(0x0405, "cs_CZ"); add(0x0406, "da_DK"); add(0x0407, "de_DE"); add(0x0408, "el_GR");
        add(0x0409, "en_US"); add(0x040B, "fi_FI"); add(0x040C, "fr_FR"); add(0x040D, "iw_IL");
        add(0x040E, "hu_HU"); add(0x040F, "is_IS"); add(0x0410, "it_IT"); add(0x0411, "ja_JP");
        add(0x0412, "ko_KR"); add(0x0413, "nl_NL"); add(0x0414, "no_NO"); add(0x0415, "pl_PL");
        add(0x0416, "pt_BR"); add(0x0418, "ro_RO"); add(0x0419, "ru_RU"); add(0x041A, "hr_HR");
        add(0x041B, "sk_SK"); add(0x041D, "sv_SE"); add(0x041E, "th_TH"); add(0x041F, "tr_TR");
        add(0x0421, "in_ID"); add(0x0422, "uk_UA"); add(0x0424, "sl_SI"); add(0x0425, "et_EE");
        add(0x0426, "lv_LV"); add(0x0427, "lt_LT"); add(0x042A, "vi_VN"); add(0x0439, "hi_IN");
        add(0x043E, "ms_MY"); add(0x0804, "zh_CN"); add(0x0807, "de_CH"); add(0x0809, "en_GB");
        add(0x080A, "es_MX"); add(0x080C, "fr_BE"); add(0x0810, "it_CH"); add(0x0813, "nl_BE");
        add(0x0816, "pt_PT"); add(0x081A, "sr_RS"); add(0x0C07, "de_AT"); add(0x0C09, "en_AU");
        add(0x0C0A, "es_ES"); add(0x0C0C, "fr_CA"); add(0x1009, "en_CA"); add(0x100C, "fr_CH");
        add(0x1409, "en_NZ"); add(0x1809, "en_IE"); add(0x0C04, "zh_HK");
        // languages alone
        add(0x0007, "de"); add(0x0009, "en"); add(0x000A, "es"); add(0x000C, "fr"); add(0x0010, "it");
        add(0x0011, "ja"); add(0x0012, "ko"); add(0x0013, "nl"); add(0x0016, "pt"); add(0x0019, "ru");
        add(0x001D, "sv"); add(0x0004, "zh");
    }

    private LocaleConversion()
    {
    }

    /** @return the ID of the locale, -1 when it has none */
    public static int convertToID(Locale locale)
    {
        if (locale == null)
            return -1;
        // Locale.toString gives language_COUNTRY_variant, so new Locale("de","DE") looks up
        // "de_de" and gets 0x0407.
        Integer id = s_idByName.get(locale.toString().toLowerCase(Locale.ENGLISH));
        // A variant that is not listed falls back to language and country: de_DE_POSIX retries
        // "de_de" and gets 0x0407.
        if (id == null && locale.getVariant().length() > 0)
            id = s_idByName.get((locale.getLanguage() + "_" + locale.getCountry()).toLowerCase(Locale.ENGLISH));
        return id == null ? -1 : id.intValue();
    }

    /** @return the locale of the ID; the default locale for {@link #ceLocaleUserDefault}; null when unknown */
    public static Locale convertToLocale(int id)
    {
        // Checked before the table, so 0x0400 yields whichever default locale the JVM has when
        // called.
        if (id == ceLocaleUserDefault.intValue())
            return Locale.getDefault();
        String name = s_nameByID.get(Integer.valueOf(id));
        return name == null ? null : convertStringToLocale(name);
    }

    /** @return the locale written as language[_COUNTRY[_variant]] (or with '-'), null for null */
    public static Locale convertStringToLocale(String s)
    {
        if (s == null)
            return null;
        // The limit of 3 keeps any further separators in the variant, so "en_US_A_B" gives variant
        // "A_B"; "en-US" splits like "en_US".
        String[] parts = s.trim().split("[_-]", 3);
        if (parts.length == 1)
            return new Locale(parts[0]);
        if (parts.length == 2)
            return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /** @return the locale with a country: the locale itself, or its language in its most likely country */
    public static Locale convertToCountryLocale(Locale locale)
    {
        if (locale == null || locale.getCountry().length() > 0)
            return locale;
        // ICU fills in likely subtags; "ja" becomes ja_Jpan_JP, giving country "JP".
        ULocale likely = ULocale.addLikelySubtags(ULocale.forLocale(locale));
        String country = likely.getCountry();
        // The rebuilt locale takes only language and country, so any variant of the input is not
        // carried over.
        return country.length() == 0 ? locale : new Locale(locale.getLanguage(), country);
    }
}
