/*
 * Exposes a report's print settings: enable flag, printer name, copies, page range, layout and
 * page size codes, custom page width and height, orientation, collation, scaling, centring,
 * horizontal fit and a print-to-PDF flag. Every getter declares SDKException; setters declare it
 * only up to setPageSize, so the ones from setPageWidth onward can be called without a try block.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IReportPrinterOptions
{
    public boolean isEnabled() throws SDKException;
    
    public void setEnabled(boolean enabled) throws SDKException;
    
    public String getPrinterName() throws SDKException;
    
    public void setPrinterName(String printerName) throws SDKException;
    
    public int getCopies() throws SDKException;
    
    public void setCopies(int copies) throws SDKException;
    
    public int getFromPage() throws SDKException;
    
    public void setFromPage(int fromPage) throws SDKException;
    
    public int getToPage() throws SDKException;
    
    public void setToPage(int toPage) throws SDKException;
    
    public int getPageLayout() throws SDKException;
    
    public void setPageLayout(int pageLayout) throws SDKException;
    
    public int getPageSize() throws SDKException;
    
    public void setPageSize(int pageSize) throws SDKException;
    
    /**
     * Width and height are shorts, so whatever unit they use, values are limited to -32768 through
     * 32767.
     */
    public short getPageWidth() throws SDKException;
    
    public void setPageWidth(short pageWidth);
    
    public short getPageHeight() throws SDKException;
    
    public void setPageHeight(short pageHeight);
    
    public boolean isLandscapeMode() throws SDKException;
    
    public void setLandscapeMode(boolean landscapeMode);
    
    public int getPrintCollationType() throws SDKException;
    
    public void setPrintCollationType(int printCollationType);
    
    public int getPrintScaleOption() throws SDKException;
    
    public void setPrintScaleOption(int printScaleOption);
    
    public boolean isPrintCenter() throws SDKException;
    
    public void setPrintCenter(boolean printCenter);
    
    public boolean isFitHorizontalPages() throws SDKException;
    
    public void setFitHorizontalPages(boolean fitHorizontalPages);
    
    public boolean isAlwaysPrintToPDF() throws SDKException;
    
    public void setAlwaysPrintToPDF(boolean alwaysPrintToPDF);
    
    public interface CeReportLayout
    {
        /**
         * Layout codes run 0 to 4 in steps of one, unlike the page size codes below.
         */
        public static final int REPORT_FILE_SETTING = 0;
        public static final int DEFAULT_PRINTER_SETTNG = 1;
        public static final int NO_PRINTER_SETTING = 2;
        public static final int USE_SPECIFIED_PRINTER_SETTING = 3;
        public static final int CUSTOM_SETTING = 4;
    }
    
    public interface CePageSize
    {
        /**
         * The size codes are not contiguous (0, 1, 5, 9, 11, 13), so they cannot serve as array
         * indexes or be checked with a simple min and max.
         */
        public static final int CUSTOM = 0;
        public static final int LETTER = 1;
        public static final int LEGAL = 5;
        public static final int A4 = 9;
        public static final int A5 = 11;
        public static final int B5 = 13;
    }
    
    public interface CePrintCollateType
    {
        /**
         * Collation codes run 0 to 2 and scaling codes 0 to 2; both sets start at 0.
         */
        public static final int cePrintCollateTypeUncollated = 0;
        public static final int cePrintCollateTypeCollated = 1;
        public static final int cePrintCollateTypeDefault = 2;
    }
    
    public interface CePrintScaleOption
    {
        public static final int ceAlwaysScale = 0;
        public static final int ceOnlyShrink = 1;
        public static final int ceNoScale = 2;
    }
}
