package com.dranetor.client.helper;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The messages of the report client SDK, from the SDKResources bundle. A missing key reads as itself. */
public class SDKResourceManager
{
    private static final String BUNDLE = "com/dranetor/client/helper/SDKResources";

    public static String getString(String key, Locale locale)
    {
        try
        {
            // A null locale falls back to the default locale. A missing bundle or key returns the
            // key itself.
            return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    public static String getStringWithParams(String key, Locale locale, Object[] params)
    {
        String s = getString(key, locale);
        // Null params skip MessageFormat, so quotes and braces in the text stay as they are.
        return params == null ? s : MessageFormat.format(s, params);
    }
}
