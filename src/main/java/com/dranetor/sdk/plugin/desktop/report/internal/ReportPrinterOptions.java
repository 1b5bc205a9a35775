/*
 * Reads and writes printer settings held in one property bag. Every getter goes through getProp,
 * which throws PropertyNotFound for an absent key. Each getter catches that and returns its own
 * default, so an empty bag reads as not enabled, zero copies, page layout 1, page size 1, centered
 * and landscape. Setters write straight into the bag. setPageSize also stores a width and height
 * for the size codes it knows, and setPageLayout and setPageSize reject codes outside their
 * accepted sets.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportPrinterOptions;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class ReportPrinterOptions implements IReportPrinterOptions 
{
    /**
     * Kept by reference from the constructor, so every setter changes this same bag in place.
     */
    private PropertyBag m_printerOptionsBag;

    public ReportPrinterOptions(PropertyBag bag)
    {
        m_printerOptionsBag = bag;
    }

    /**
     * Returns the raw stored value and callers cast it, so a value of the wrong type raises
     * ClassCastException, which none of these getters catches.
     */
    private Object getProp(Integer propid) 
    throws SDKException
    {
        Property prop = m_printerOptionsBag.getItem(propid);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(new String(PropertyIDs.idToName(propid)));
        }
        return prop.getValue(); 
    }    
    
    public boolean isEnabled() throws SDKException 
    {
        // Any SDKException, not only a missing key, makes this report false.
        try {
            Boolean enabled = (Boolean) getProp(PropertyIDs.SI_ENABLED);
            return enabled.booleanValue();
        } catch (SDKException e) {
            return false;
        }
     
    }
    
    public void setEnabled(boolean DoPrint) throws SDKException 
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_ENABLED, DoPrint);
    }    
    
    /**
     * Returns null when no printer name is stored.
     */
    public String getPrinterName() throws SDKException 
    {
        try {
            return (String) getProp(PropertyIDs.SI_NAME);
        } catch (SDKException e) {}
        
        return null;
    }
    
    public void setPrinterName(String PrinterName) throws SDKException 
    {
        m_printerOptionsBag.addItem(PropertyIDs.SI_NAME, PrinterName, 0); 
    }    
    
    /**
     * An absent copy count reads as 0.
     */
    public int getCopies() throws SDKException 
    {
        try {
            Integer copies = (Integer) getProp(PropertyIDs.SI_COPIES);
            return copies.intValue();
        } catch (SDKException e) {
            return 0;
        }
        
    }
    
    public void setCopies(int numCopies) throws SDKException 
    {
        m_printerOptionsBag.addItem(PropertyIDs.SI_COPIES, new Integer(numCopies), 0); 
    }    
    
    /**
     * Both page bounds read as 0 when absent.
     */
    public int getFromPage() throws SDKException 
    {
        try {
            Integer from = (Integer) getProp(PropertyIDs.SI_FROMPAGE);
            return from.intValue();
        } catch (SDKException e) {}
        return 0;
    }
    
    public void setFromPage(int FromPage) throws SDKException 
    {
        m_printerOptionsBag.addItem(PropertyIDs.SI_FROMPAGE, new Integer(FromPage), 0);
    }    
    
    public int getToPage() throws SDKException 
    {
        try {
            Integer to = (Integer) getProp(PropertyIDs.SI_TOPAGE);
            return to.intValue();
        } catch (SDKException e) {}
        return 0;
    }
    
    public void setToPage(int ToPage) throws SDKException 
    {
        m_printerOptionsBag.addItem(PropertyIDs.SI_TOPAGE, new Integer(ToPage), 0); 
    }    
    
    public int getPageLayout() throws SDKException 
    {
        try {
            Integer layout = (Integer) getProp(PropertyIDs.SI_PAGELAYOUT);
            return layout.intValue();
        } catch (SDKException e) {}
        // An absent layout reads as 1.
        return 1;
    }
    
    public void setPageLayout(int PageLayout) throws SDKException 
    {
        // Only codes 0 to 4 inclusive are accepted; anything else throws InvalidArg before the bag
        // is touched.
        if ((PageLayout < 0) || 
            (PageLayout > 4)) {
        throw new SDKException.InvalidArg(PageLayout);
        }

        m_printerOptionsBag.setProperty(PropertyIDs.SI_PAGELAYOUT, PageLayout);
    }    
    
    public int getPageSize() throws SDKException 
    {
        try {
            Integer pageSize =  (Integer) getProp(PropertyIDs.SI_SIZE);
            return pageSize.intValue();
        }
        catch (SDKException e) {}
        // An absent size reads as 1, not 0.
        return 1;
    }
    
    public void setPageSize(int PageSize) throws SDKException 
    {
        // Code 0 stores only SI_SIZE and leaves any existing width and height as they are.
        if (PageSize != 0)
        {
            short width = 0;
            short height = 0;
            // Each accepted nonzero code maps to one fixed width and height pair; for example,
            // code 9 stores width 2100 and height 2970.
            switch (PageSize)
            {
                case 1:
                    width = 2160;
                    height = 2790;
                    break;

                case 5:
                    width = 2160;
                    height = 3560;
                        break;

                case 9:
                    width = 2100;
                    height = 2970;
                    break;
                    
                case 11:
                    width = 1480;
                    height = 2100;
                    break;
                    
                case 13:
                    width = 1820;
                    height = 2570;
                    break;

                // Unknown codes throw InvalidArg before anything is written, so none of SI_SIZE,
                // SI_WIDTH or SI_HEIGHT changes.
                default:
                    throw new SDKException.InvalidArg(PageSize);
            }
            // Size, width and height are written together, replacing any width or height set
            // earlier through setPageWidth or setPageHeight.
            m_printerOptionsBag.setProperty(PropertyIDs.SI_SIZE, PageSize);
            m_printerOptionsBag.setProperty(PropertyIDs.SI_WIDTH, width);
            m_printerOptionsBag.setProperty(PropertyIDs.SI_HEIGHT, height);
        }
        else
        {
            m_printerOptionsBag.setProperty(PropertyIDs.SI_SIZE, PageSize);
        }
    }

    public int getPrintCollationType() throws SDKException
    {
        int printCollateType = 0;
        try
        {
            // Only a missing property is caught here; an absent collation type reads as 0.
            Integer type = (Integer) getProp(PropertyIDs.SI_PRINTCOLLATION);
            printCollateType = type.intValue();
        }
        catch (SDKException.PropertyNotFound pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return printCollateType;
    }
    
    public void setPrintCollationType(int PrintCollateType)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_PRINTCOLLATION, PrintCollateType);
    }
    
    public int getPrintScaleOption() throws SDKException
    {
        // An absent scale option reads as 1.
        int printScaleOption = 1;
        try
        {
            Integer type = (Integer) getProp(PropertyIDs.SI_PRINT_SCALEOPTION);
            printScaleOption = type.intValue();
        }
        catch (SDKException.PropertyNotFound pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return printScaleOption;
    }
    
    public void setPrintScaleOption(int PrintScaleOption)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_PRINT_SCALEOPTION, PrintScaleOption);
    }
    
    public boolean isPrintCenter() throws SDKException
    {
        // An absent centering flag reads as true.
        boolean printLayoutCenter = true;
        try
        {
            Boolean center = (Boolean) getProp(PropertyIDs.SI_PRINT_CENTER);
            printLayoutCenter = center.booleanValue();
        }
        catch (SDKException.PropertyNotFound pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return printLayoutCenter;
    }
    
    public void setPrintCenter(boolean PrintLayoutCenter)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_PRINT_CENTER, PrintLayoutCenter);
    }
    
    public boolean isFitHorizontalPages() throws SDKException
    {
        // An absent fit flag reads as false.
        boolean fitHorizontalPage = false;
        try
        {
            Boolean fit = (Boolean) getProp(PropertyIDs.SI_PRINT_FITHORIZONTALPAGES);
            fitHorizontalPage = fit.booleanValue();
        }
        catch (SDKException.PropertyNotFound pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return fitHorizontalPage;
    }
    
    public void setFitHorizontalPages(boolean FitHorizontalPages)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_PRINT_FITHORIZONTALPAGES, FitHorizontalPages);
    }
    
	/**
	 * 	Returns the page width.
	 */
    public short getPageWidth() throws SDKException
    {
        try
        {
            // Any SDKException gives 0, and a stored Integer is narrowed to short with shortValue;
            // the same holds for getPageHeight.
            Integer pageWidth = (Integer) getProp(PropertyIDs.SI_WIDTH);
            return pageWidth.shortValue();
        }
        catch (SDKException pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return 0;
    }
    
	/**
	 * 	Sets the page width.
	 */
    public void setPageWidth(short PageWidth)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_WIDTH, PageWidth);
    }
    
	/**
	 * Returns the page height.
	 */
    public short getPageHeight() throws SDKException
    {
        try
        {
            Integer pageHeight = (Integer) getProp(PropertyIDs.SI_HEIGHT);
            return pageHeight.shortValue();
        }
        catch (SDKException pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }
        return 0;
    }
    
	/**
	 * 	Sets the page height.
	 */
	public void setPageHeight(short PageHeight)
    {
        m_printerOptionsBag.setProperty(PropertyIDs.SI_HEIGHT, PageHeight);
    }
	
	public boolean isLandscapeMode() throws SDKException
	{
        try
        {
            Boolean bLandscope = (Boolean) getProp(PropertyIDs.SI_LANDSCAPE);
            return bLandscope.booleanValue();
        }
        catch (SDKException pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }

        // An absent landscape flag reads as true, so a bag without SI_LANDSCAPE reports landscape
        // mode.
        return true;
	}
	
	public void setLandscapeMode(boolean bLandscape)
	{
        m_printerOptionsBag.setProperty(PropertyIDs.SI_LANDSCAPE, bLandscape);
	}
	
	public boolean isAlwaysPrintToPDF() throws SDKException
	{
        try
        {
            // Only PropertyNotFound is caught, and an absent flag reads as false.
            Boolean printToPDF = (Boolean) getProp(PropertyIDs.SI_ALWAYS_PRINT_TO_PDF);
            return printToPDF.booleanValue();
        }
        catch (SDKException.PropertyNotFound pnfe)
        {
            ; // Swallow exception if property is not there, return the default value
        }

        return false;
	}
	
	public void setAlwaysPrintToPDF(boolean printToPDF)
	{
        m_printerOptionsBag.setProperty(PropertyIDs.SI_ALWAYS_PRINT_TO_PDF, printToPDF);
	}
}
