/*
 * Resolves localized report-add error messages. The constants are resource keys in the
 * ReportAddResources bundle, and getString loads that bundle for the product locale, falling back
 * to the JVM default when the locale is null. It then fills in up to three detail strings through
 * MessageFormat. The shorter overloads pass null for the details they lack.
 */
package com.dranetor.sdk.occa.managedreports.reportadd.internal;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

class ReportAddResourceBundle
{
    // In general, error 'IDs' match the same names as the constants,
    // for easy debugging and sorting.
    
    public static final String ERR_ADD_OR_REFRESH_REPORT_FAILED = "ErrAddOrRefreshReportFailed";
    public static final String ERR_ADD_NEW_REPORT_FAILED = "ErrAddNewReportFailed";
    public static final String ERR_REFRESH_REPORT_OBJECT_FAILED = "ErrRefreshReportObjectFailed";
    
    public static final String ERR_INTERNAL = "ErrInternal";
    public static final String ERR_COPY_INPUT_FILE_FAILED = "ErrCopyInputFileFailed";
	public static final String ERR_MISSING_INPUT_FILE = "ErrMissingInputFile";
    public static final String ERR_SERVER_COMMUNICATION_ERROR = "ErrServerCommunicationError"; 
    public static final String ERR_SERVER_ERROR = "ErrServerError"; 
    public static final String ERR_INVALID_RESULT = "ErrInvalidResult";
    public static final String ERR_COPY_OUTPUT_FILES_FAILED =	"ErrCopyOutputFilesFailed"; 

    static String getString(Locale i_productLocale, String i_resourceID)
    {
      return getString(i_productLocale, i_resourceID, null, null, null);
    }

    static String getString(Locale i_productLocale, String i_resourceID, String i_sDetail)
    {
      return getString(i_productLocale, i_resourceID, i_sDetail, null, null);
    }

    static String getString(Locale i_productLocale, String i_resourceID, String i_sDetail0, String i_sDetail1)
    {
      return getString(i_productLocale, i_resourceID, i_sDetail0, i_sDetail1, null);
    }

    static String getString(Locale i_productLocale, String i_resourceID,
        String i_sDetail0, String i_sDetail1, String i_sDetail2)
    {
        String sRet = "Unknown error.";
        Locale locale = null == i_productLocale ? Locale.getDefault() : i_productLocale;
        // getBundle is outside the try, so a missing bundle throws MissingResourceException to the
        // caller instead of producing the fallback text.
        ResourceBundle bundle =
            ResourceBundle.getBundle("com/dranetor/sdk/occa/managedreports/reportadd/internal/ReportAddResources", locale);
        try
        {
          final String sBaseString = bundle.getString(i_resourceID);
            
            ArrayList substStringList = new ArrayList();
            
            // With no first detail the text is returned raw, unformatted, so MessageFormat quoting
            // is not applied; a doubled quote '' stays doubled here but would become a single
            // quote when details are given.
            if (null == i_sDetail0)
            {
                sRet = sBaseString;
            }
            else
            {
                substStringList.add(i_sDetail0);
                
                // A null detail stops the ones after it: details "a", null, "c" fill only {0}, and
                // a {2} placeholder is printed literally as {2}.
                if (null != i_sDetail1)
                {
                    substStringList.add(i_sDetail1);
                    if (null != i_sDetail2)
                    {
                        substStringList.add(i_sDetail2);
                    }
                }
                Object [] substStrings = substStringList.toArray();
        
                sRet = MessageFormat.format(sBaseString, substStrings);
            }
        }
        catch (MissingResourceException except)
        {
          // A key missing from the bundle yields a message naming the key instead of throwing.
          sRet = "Unknown error.  String resource not found: " + i_resourceID;
        }
        return sRet;
    }
}
