/*
 * Common settings for separated text output: separator and delimiter strings plus three int
 * settings whose names match the three nested constant interfaces. Getters declare SDKException,
 * setters do not.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface ITextFormatSeparated
{
    public String getSeparator() throws SDKException;
    
    public void setSeparator(String separator);
    
    public String getDelimiter() throws SDKException;
    
    public void setDelimiter(String delimiter);
    
    public int getExportMode() throws SDKException;
    
    public void setExportMode(int exportMode);
    
    public int getReportSectionsOption() throws SDKException;
    
    public void setReportSectionsOption(int reportSectionsOption);
    
    public int getGroupSectionsOption() throws SDKException;
    
    public void setGroupSectionsOption(int groupSectionsOption);
    
    public interface CeGroupSectionsOption
    {
        /**
         * Group and report section options share the same three names with the same values 0 to 2,
         * so a code from either compares equal to the other's and the compiler cannot tell them
         * apart; qualify each name, as in CeGroupSectionsOption.SECTIONS_EXPORT, when both are in
         * scope.
         */
        public static final int SECTIONS_EXPORT = 0;
        public static final int SECTIONS_EXPORT_ISOLATED = 1;
        public static final int SECTIONS_NO_EXPORT = 2;
    }
    
    public interface CeReportSectionsOption
    {
        public static final int SECTIONS_EXPORT = 0;
        public static final int SECTIONS_EXPORT_ISOLATED = 1;
        public static final int SECTIONS_NO_EXPORT = 2;
    }
    
    public interface CeExportMode
    {
        public static final int LEGACY_MODE = 0;
        public static final int STANDARD_MODE = 1;
    }
}
