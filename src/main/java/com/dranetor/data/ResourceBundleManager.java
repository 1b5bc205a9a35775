package com.dranetor.data;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the drivers their message bundle in the language of each session. A server handle is
 * bound to the language code it logged on with, and a rowset handle to the server handle that
 * opened it, so a call that only knows one of the handles still finds its language.
 */
public class ResourceBundleManager
{
    /**
     * Bundles are found with ResourceBundle.getBundle under this base name, in the default locale
     * or in the locale of a language code.
     */
    private String baseName;
    private ResourceBundle defaultBundle;
    // language code -> ResourceBundle
    private Hashtable bundles = new Hashtable();
    // Integer server handle -> language code
    private Hashtable serverLangCodes = new Hashtable();
    // Integer rowset handle -> Integer server handle
    private Hashtable rowsetServerHandles = new Hashtable();

    /**
     * Loads the bundle of the default locale; a missing bundle throws MissingResourceException.
     */
    public ResourceBundleManager(String baseName)
    {
        this.baseName = baseName;
        this.defaultBundle = ResourceBundle.getBundle(baseName, Locale.getDefault());
    }

    public ResourceBundle getResourceBundle()
    {
        return defaultBundle;
    }

    /**
     * The language code is a locale name such as "en" or "fr_CA"; an empty or unknown one gives
     * the default bundle.
     */
    public ResourceBundle getResBundleByLangCode(String languageCode)
    {
        // A null or blank code never reaches the cache and always gives the default bundle.
        if (languageCode == null || languageCode.trim().length() == 0)
            return defaultBundle;
        // The cache key is the code as given, so "fr-CA" and "fr_CA" get separate entries that
        // resolve to the same locale.
        ResourceBundle res = (ResourceBundle) bundles.get(languageCode);
        if (res == null) {
            // "fr-CA" splits into "fr" and "CA" and becomes new Locale("fr", "CA"); a third part
            // is ignored.
            String[] parts = languageCode.trim().replace('-', '_').split("_");
            Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
            try {
                res = ResourceBundle.getBundle(baseName, locale);
            } catch (RuntimeException e) {
                // The fallback is cached too, so a code with no bundle is looked up only once.
                res = defaultBundle;
            }
            bundles.put(languageCode, res);
        }
        return res;
    }

    public ResourceBundle getResBundleByServerHandle(int serverHandle)
    {
        // An unknown server handle gives null here, and so the default bundle.
        return getResBundleByLangCode((String) serverLangCodes.get(new Integer(serverHandle)));
    }

    public ResourceBundle getResBundleByRowsetHandle(int rowsetHandle)
    {
        Integer serverHandle = (Integer) rowsetServerHandles.get(new Integer(rowsetHandle));
        // A rowset that was never bound, or was already removed, gets the default bundle.
        if (serverHandle == null)
            return defaultBundle;
        return getResBundleByServerHandle(serverHandle.intValue());
    }

    public void putServerHandleLangCode(int serverHandle, String languageCode)
    {
        // Hashtable refuses null values, so a missing code is stored as "" and later gives the
        // default bundle.
        serverLangCodes.put(new Integer(serverHandle), languageCode == null ? "" : languageCode);
    }

    public void removeServerHandlelangCode(int serverHandle)
    {
        serverLangCodes.remove(new Integer(serverHandle));
    }

    public void putRowsetHandleServerHandle(int rowsetHandle, int serverHandle)
    {
        rowsetServerHandles.put(new Integer(rowsetHandle), new Integer(serverHandle));
    }

    public void removeRowsetHandleServerHandle(int rowsetHandle)
    {
        rowsetServerHandles.remove(new Integer(rowsetHandle));
    }
}
