/*
 * Adds, removes and tests refresh options, each given as an int code.
 */
package com.dranetor.sdk.plugin.desktop.common;

public interface IReportRefreshOptions
{
    void addOption(int option);
    
    void removeOption(int option);
    
    boolean isOptionEnabled(int option);
    
    public interface CeRefreshOption
    {
        /**
         * Each named option is a distinct power of two from 1 to 256, so no two share a bit; ALL
         * is -1, whose two's-complement form has every bit set and so covers each of them.
         */
        public static final int ALL = -1;
        public static final int TITLE = 1;
        public static final int DESCRIPTION = 2;
        public static final int PROMPT_VALUES = 4;
        public static final int RECORD_SELECTION_FORMULA = 8;
        public static final int GROUP_SELECTION_FORMULA = 16;
        public static final int DEFAULT_LOGON_INFO_VALUES = 32;
        public static final int PRINTER_OPTIONS = 64;
        public static final int TRANSLATIONS = 128;
        public static final int KEYWORD = 256;
    }
}
