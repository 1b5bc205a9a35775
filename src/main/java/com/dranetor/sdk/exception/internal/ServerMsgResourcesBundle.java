package com.dranetor.sdk.exception.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Provides static methods for retrieving resources from the ServerMsgResources.properties
 * file.
 * 
 */
public class ServerMsgResourcesBundle
{
    /**
     * Represents the name of the resources for retrieval
     */
    private static final String RESOURCE_ID = "com/dranetor/sdk/exception/internal/ServerMsgResources";

    /**
     * Represents the base-name of the resource bundle holding the missing resource pattern
     */
    private static final String RESOURCES = "com/dranetor/sdk/exception/SDKServerExceptionResources";

    /**
     * This method is used to retrieve an error pattern string given an
     * error code id.
     * 
     * @param id
     *            An id representing key-value lookup index.
     * @param locale
     *            Represents a specific Locale as a string resource.
     * @return The string lookup value
     */
    public static String getString(String id, Locale locale)
    {
        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        // A missing bundle throws MissingResourceException from getBundle; only a missing key
        // inside the try is turned into null.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCE_ID, locale);

        try
        {
            return bundle.getString(id);
        }
        catch (MissingResourceException e)
        {
            // Null tells the caller that no pattern exists for this id, so it can use
            // getMissingResourcePattern instead.
            return null;
        }
    }

    /**
     * This method is used to retrieve an error pattern string given an
     * error code id.
     * 
     * @param id
     *            An id representing key-value lookup index.
     * @param locale
     *            Represents a specific Locale as a string resource.
     * @return The string lookup value
     */
    public static String getString(int id, Locale locale)
    {
        // The id is looked up by its decimal string, so key 7688 in the file matches the int
        // 0x1E08.
        return getString(Integer.toString(id), locale);
    }

    /**
     * This method is used to retrieve the base-name for this classes resource file set.
     * 
     * @return The base name of this classes resource
     */
    public static String getBaseName()
    {
        return RESOURCE_ID;
    }

    /**
     * This method is used to retrieve the value to use for missing pattern resources.
     * 
     * @param locale
     *            Represents a specific Locale as a string resource.
     * @return The string lookup value
     */
    public static String getMissingResourcePattern(Locale locale)
    {
        // As in getString, a null locale is replaced by the default before calling
        // getBundle. A missing "Unknown" key throws rather than returning null.
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES, locale);
        return bundle.getString("Unknown");
    }
}
