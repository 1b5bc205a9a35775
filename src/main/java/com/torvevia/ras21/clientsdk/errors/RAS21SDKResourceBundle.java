package com.torvevia.ras21.clientsdk.errors;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The messages of the report application server client. A missing key reads as itself. */
public class RAS21SDKResourceBundle
{
    private static final String BUNDLE = "com/torvevia/ras21/clientsdk/errors/RAS21SDKResources";

    public static String getString(String key, Locale locale, Object... args)
    {
        String s;
        try
        {
            s = ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
        }
        catch (MissingResourceException e)
        {
            s = key;
        }
        return args == null || args.length == 0 ? s : MessageFormat.format(s, args);
    }
}
