/*
 * Looks up localized text in the ReportPluginResources bundle and fills in up to three positional
 * details with MessageFormat. The shorter overloads pass null for the details they lack, and all
 * of them end in the five-argument form.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/****
 * This class is used to retrieve the text for localized error messages
 * and other internationalized text.
 */
class ReportPluginResourceBundle
{
    public static final String NEXT_GEN_CRYSTAL_REPORT_NAME = "NextGenerationCrystalReport";
    public static final String LEGACY_CRYSTAL_REPORT_NAME =   "LegacyCrystalReport";
    public static final String READ_ONLY_CRYSTAL_REPORT_NAME = "ReadOnlyCrystalReport";
    
    static String getString(final Locale i_productLocale, final String i_resourceID)
    {
        return getString(i_productLocale, i_resourceID, null, null, null);
    }

    static String getString(final Locale i_productLocale, final String i_resourceID, final String i_sDetail)
    {
        return getString(i_productLocale, i_resourceID, i_sDetail, null, null);
    }
    
    static String getString(final Locale i_productLocale, final String i_resourceID, final String i_sDetail0, final String i_sDetail1)
    {
        return getString(i_productLocale, i_resourceID, i_sDetail0, i_sDetail1, null);
    }

    static String getString(final Locale i_productLocale, final String i_resourceID, final String i_sDetail0, 
            final String i_sDetail1, final String i_sDetail2)
    {
        String sRet = "Unknown error.";
        // A null locale falls back to the JVM default locale.
        Locale locale = (null == i_productLocale) ? Locale.getDefault() : i_productLocale;
        // getBundle sits outside the try, so a missing bundle propagates as
        // MissingResourceException; only a missing key is caught below.
        final ResourceBundle bundle = 
            ResourceBundle.getBundle("com/dranetor/sdk/plugin/desktop/report/internal/ReportPluginResources", locale);
        // calling getString throws a MissingResourceException if the lookup fails so put in try block
        try {
            String sBaseString = bundle.getString(i_resourceID);
            ArrayList substStringList = new ArrayList();
            
            // Details are taken in order up to the first null, so a null i_sDetail0 drops the
            // others. With no details, the text is returned as stored, without MessageFormat, so
            // braces and quotes stay literal. With details, base "Cannot open {0}: {1}" plus
            // "a.rpt" and "denied" gives "Cannot open a.rpt: denied".
            if (null == i_sDetail0) {
                sRet = sBaseString;
            }
            else {
                substStringList.add(i_sDetail0);
                if (null != i_sDetail1) {
                    substStringList.add(i_sDetail1);
                    if (null != i_sDetail2) {
                        substStringList.add(i_sDetail2);
                    }
                }
                
                Object[] substStrings = substStringList.toArray();
                
                sRet = MessageFormat.format(sBaseString, substStrings);
            }
        } catch (MissingResourceException except) {
            // A missing key is named in the returned text instead of being thrown.
            sRet = "Unknown error.  String resource not found: " + i_resourceID;
        }

        return sRet;
    }

}
