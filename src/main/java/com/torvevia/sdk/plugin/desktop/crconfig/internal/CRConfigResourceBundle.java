/*
 * Resolves the display strings of the report configuration from a resource bundle and never throws
 * for a missing bundle or key.
 */
package com.torvevia.sdk.plugin.desktop.crconfig.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The display names of the report configuration (CRConfigResources.properties); a missing key reads
 * as itself.
 */
final class CRConfigResourceBundle
{
    private static final String BUNDLE = "com/torvevia/sdk/plugin/desktop/crconfig/internal/CRConfigResources";

    private CRConfigResourceBundle()
    {
    }

    static String getString(Locale locale, String key)
    {
        try
        {
            // A null locale falls back to Locale.getDefault().
            return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            // For example, if there is no "CRConfigDescription" entry, the lookup returns
            // "CRConfigDescription".
            return key;
        }
    }
}
