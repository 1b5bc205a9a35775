package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.common.IReportXMLExportItem;
import com.dranetor.sdk.plugin.desktop.common.IXMLFormat;
import com.dranetor.sdk.plugin.desktop.report.IReport;
import com.dranetor.sdk.properties.ISDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This is the class that implements the interface IXMLFormat for Infrastructure plugin
 * compatability.
 */
class XMLFormat implements IXMLFormat
{
    /**
     * The property bag for the XML options.
     */
    protected PropertyBag m_optionBag;

    /**
     * This is the parent report object.
     */
    protected IReport m_report;
    
	/**
	 * Capacity 7 with load factor 1.0 fits the seven fixed entries below without a rehash; adding
	 * an entry would make the map grow.
	 */
	private static final Map MIME_MAP = new HashMap(7, (float)1.0);
	
	/**
	 * Used for any extension not found in the map, so an unknown export type still gets a MIME
	 * type instead of null.
	 */
	private static final String DEFAULT_XML_MIME_TYPE = "text/plain";
	
	static {
        // Keys must be lowercase because lookups lowercase the extension first; a mixed-case key
        // would never match.
        MIME_MAP.put("html", "text/html");
        MIME_MAP.put("htm", "text/html");
        MIME_MAP.put("txt", "text/plain");
        MIME_MAP.put("text", "text/plain");
        MIME_MAP.put("xml", "text/xml");
        MIME_MAP.put("csv", "application/vnd.ms-excel");
        MIME_MAP.put("rtf", "application/msword");
	}

    /**
     * Constructor.
     * 
     * @param optBag the option bag.
     */
    XMLFormat(PropertyBag optBag)
    {
        m_optionBag = optBag;
    }

    /**
     * Constructor.
     * 
     * @param optBag the option bag.
     * @param report the parent report object.
     */
    XMLFormat(PropertyBag optBag, IReport report)
    {
        m_optionBag = optBag;
        m_report = report;
    }

    /**
     * Gets the selected XML exporter for the report. To obtain a list of XML exporters
     * that are available for the current object, see IReport#getReportXMLInfo.
     * 
     * @return the index of the selected exporter, or 0 if none is set.
     * @throws SDKException
     */
    public int getExportSelection() throws SDKException
    {
        // The bag may hold no export type until one is set, so a missing item is treated as
        // selection 0.
        Property prop = m_optionBag.getItem(PropertyIDs.SI_XMLEXPORTFORMATTYPE);

        if (prop == null)
        {
            return 0;
        }

        return prop.getInt();
    }

    /**
     * Sets the XML exporter for the report. To obtain a list of XML exporters that are
     * available for the current object, see IReport#getReportXMLInfo.
     * 
     * @param exportSelection the index of the exporter.
     * @throws SDKException
     */
    public void setExportSelection(int exportSelection) throws SDKException
    {
        // the format type is stored as an Integer and the extension as a String

        // NOTE: the set selection is passed directly-- there is no need to search arrays
        m_optionBag.addItem(PropertyIDs.SI_XMLEXPORTFORMATTYPE, new Integer(exportSelection),
                            0);
        // Without a parent report only the index is stored; extension, format name and MIME type
        // are left as they were.
        if ( m_report != null )
        {
			// The selection indexes this list directly, so a value outside 0..size-1 makes get
			// fail after the index has already been written to the bag.
			ISDKList xmlInfo = m_report.getReportXMLInfo();
			IReportXMLExportItem item =  ( IReportXMLExportItem )xmlInfo.get(exportSelection);
			String fileExtension	= item.getFileExtension();
			// The extension is stored in the option bag, while format name and MIME type go on the
			// report object's own properties.
			m_optionBag.addItem(PropertyIDs.SI_FILEEXTENSION, fileExtension, 0);		
			IInfoObject reportDoc = (IInfoObject)m_report;
			reportDoc.properties().setProperty( PropertyIDs.SI_FORMAT_NAME, item.getName());
			
			// The MIME type is derived from the extension, so it always matches the one just
			// stored, for example "CSV" gives "application/vnd.ms-excel".
			final String mimeType = getMimeTypeFromFileExtension( fileExtension );
			reportDoc.properties().setProperty( PropertyIDs.SI_MIMETYPE, mimeType);
        }
    }

    /**
     * Selects the saved exporter for the report, if available. Otherwise, the default
     * exporter is selected.
     * 
     * @throws SDKException
     */
    public void setSavedExportSelection() throws SDKException
    {
        if ( m_report != null )
        {
            // Falls back to index 0 when neither the saved nor the default selection fits the
            // list.
            int exportSelection = 0;
            final ISDKList	xmlInfo = m_report.getReportXMLInfo();
            // Only the upper end is checked, so a negative saved or default selection passes and
            // makes get fail.
            if ( m_report.getReportSavedXMLExportSelection() < xmlInfo.size())
            {
            	exportSelection = m_report.getReportSavedXMLExportSelection();
            }
            else if ( m_report.getReportDefaultXMLExportSelection() < xmlInfo.size() )
            {
            	exportSelection = m_report.getReportDefaultXMLExportSelection();
            }
            
			// An empty list fails here even on the fallback to 0.
			final IReportXMLExportItem item = (IReportXMLExportItem)xmlInfo.get( exportSelection);
			final String fileExtension = item.getFileExtension();
			m_optionBag.addItem(PropertyIDs.SI_FILEEXTENSION, fileExtension, 0);		
			final IInfoObject reportDoc = (IInfoObject)m_report;
			reportDoc.properties().setProperty( PropertyIDs.SI_FORMAT_NAME, item.getName());
			
			final String mimeType = getMimeTypeFromFileExtension( fileExtension );
			reportDoc.properties().setProperty( PropertyIDs.SI_MIMETYPE, mimeType);
        }
    }   
    
    /**
     * Maps a file extension to its MIME type, falling back to text/plain.
     */
    public static String getMimeTypeFromFileExtension( final String fileExtension )
    {
    	// Locale.ENGLISH keeps lowercasing stable in every default locale; under a Turkish locale
    	// "XML" would not lowercase to "xml". A null extension throws here.
    	final String lowwerFileExtension = fileExtension.toLowerCase( Locale.ENGLISH );
    	String mimeType = ( String ) MIME_MAP.get( lowwerFileExtension );
    	if ( mimeType == null )
    	{
    		mimeType = DEFAULT_XML_MIME_TYPE;
    	}
    	
    	return mimeType;
    }
}
