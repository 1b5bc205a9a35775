package com.torvevia.celib.utils;

import java.util.Arrays;
import java.util.Locale;

/**
 * Miscellaneous java.util.Locale utility methods.
 *
 */
public class LocaleUtils {
   
    /**
     * Returns true if the input Locale supports right-to-left alphabets.
     * @param locale - Desired Locale to check for.
     * @return boolean - true if Locale supports right-to-left alphabets, false otherwise.
     */
    public static boolean isRightToLeft(Locale locale) {
        // Only the language code is compared, so country and variant are ignored; a null locale
        // throws NullPointerException.
        final String lang = locale.getLanguage();
        // Hebrew is listed under both the legacy code "iw" and the modern code "he", since
        // Locale.getLanguage() returns either depending on the Java runtime.
        String[] supportedRTLLocales = {"ar","fa","ur","iw","he"};
        if(Arrays.asList(supportedRTLLocales).contains(lang)){
            return true;
        }
        return false;
    }
    
}
