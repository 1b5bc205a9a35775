package com.dranetor.sdk.exception.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides static methods for retrieving resources from the
 * SDKLogonExceptionResources.properties file.
 * 
 */
public class SDKLogonExceptionResources
{
    /**
     * Resource ID
     */
    private static final String RESOURCE_ID = "com/dranetor/sdk/exception/internal/SDKLogonExceptionResources";

    /**
     * Gets a string resource from the SDKLogonExceptionResources.properties file given an id
     * 
     * @param id
     *            Error code for which the string is asked for
     * @param locale
     *            Represents a specific Locale as a string resource.
     * @return Returns the string resource which matches the provided id
     */
    public static String getString(String id, Locale locale)
    {
        // A null locale falls back to the JVM default at call time, so the result can change if
        // the default locale is changed.
        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        // getBundle is outside the try, so a missing bundle throws MissingResourceException to the
        // caller; only a missing key returns null.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_ID, locale);

        try
        {
            return bundle.getString(id);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    /**
     * Gets a string resource from the SDKLogonExceptionResources.properties file given an id
     * 
     * @param id
     *            Error code for which the string is asked for
     * @param locale
     *            Represents a specific Locale as a string resource.
     * @return Returns the string resource which matches the provided error id
     */
    public static String getString(int id, Locale locale)
    {
        // The integer is turned into its decimal string, so keys in the properties file must be
        // written in decimal.
        return getString(Integer.toString(id), locale);
    }
}
