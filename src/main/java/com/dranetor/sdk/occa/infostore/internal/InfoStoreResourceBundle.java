package com.dranetor.sdk.occa.infostore.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized strings of the InfoStore (right categories, role names); a missing key gives null so
 * callers can fall back.
 */
class InfoStoreResourceBundle
{
    private static final String BUNDLE = "com/dranetor/sdk/occa/infostore/internal/InfoStoreResources";

    private InfoStoreResourceBundle()
    {
    }

    static String getString(String resID, Locale locale)
    {
        // A null locale falls back to the JVM default locale.
        Locale l = (locale == null) ? Locale.getDefault() : locale;
        try
        {
            return ResourceBundle.getBundle(BUNDLE, l).getString(resID);
        }
        catch (MissingResourceException e)
        {
            // This also covers a missing bundle, since getBundle throws the same exception. In
            // both cases the caller gets null.
            return null;
        }
    }
}
