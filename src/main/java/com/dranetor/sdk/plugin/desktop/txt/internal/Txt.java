/*
 * Implements the plain-text content object. Constructing it records the txt and text/plain pairing
 * in format tables shared through AbstractContentObject, getProxy hands the object to
 * ContentProcessingHandler, and migration calls updateInfoObject, which repairs SI_FORMAT_INFO and
 * returns a fresh update result. The repair reads five values from the bag, empties it and writes
 * them back, so all reads finish before the first removal. Note extends this class and overrides
 * updateInfoObject without calling it, so Note objects skip the repair.
 */
package com.dranetor.sdk.plugin.desktop.txt.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IProxySupport;
import com.dranetor.sdk.plugin.desktop.common.internal.AbstractContentObject;
import com.dranetor.sdk.plugin.desktop.common.internal.ContentProcessingHandler;
import com.dranetor.sdk.plugin.desktop.txt.ITxt;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The implementation.
 */
class Txt
    extends AbstractContentObject
    implements ITxt, IProxySupport
{
   // construction/destruction
    /**
     * Registers the txt extension and the text/plain MIME type.
     */
    Txt()
    {
        super(0,"text/plain");
        // These puts go into maps shared by every AbstractContentObject, so each new Txt rewrites
        // the same two entries; the second map makes text/plain resolve back to the txt extension.
        AbstractContentObject.s_FileExtensionToMimeType.put("txt", "text/plain");
        AbstractContentObject.s_MimeTypeToFileExtension.put("text/plain", "txt");
    }
    
    public Object getProxy() 
    {
        return ContentProcessingHandler.getProxy(this);        
    }   
    
    /**
     * Repairs the SI_FORMAT_INFO bag during migration.
     */
 	public IMigrationUpdateResult updateInfoObject(int version, IMigrationSource src, 
 			IMigrationDestination dst,  
 			IMigrationStore objStore,
 			Locale locale) throws SDKException
 	{
 		 // The result is created before the repair and returned unchanged; version, src, dst and
 		 // locale play no part.
 		 IMigrationUpdateResult result = objStore.newUpdateResultInstance();
 		UpdateCorruptCSVFormatInfo();
 		return result; 
 	}
     /**
      * Fixes corrupted SI_FORMAT_INFO property bags of CSV files. If the bag holds a value under
      * SI_INFOSTORE_RENAMING_PATTERN, the values stored under the wrong property IDs are read,
      * every property is removed from the bag, and the values are written back under
      * SI_FORMAT, SI_CHARACTER_SET, SI_IS_SEP_CSV_PERDP, SI_TEXT_QUALIFIER and SI_COLUMN_DELIMITER.
      */
     private void UpdateCorruptCSVFormatInfo() throws SDKException
     {
     	//Get the current SI_FORMAT_INFO
     	IProperties objFormatInfoProps = getProcessingInfo().properties().getProperties(PropertyIDs.SI_FORMAT_INFO);
     	
     	String format;
     	String charSet;
     	Boolean isSepCSVPerDP;
     	String textQualifier;
     	String columnDelimiter;
     	
    	// Only a bag holding a value under SI_INFOSTORE_RENAMING_PATTERN is treated as corrupt; a
    	// missing bag or key leaves everything untouched.
    	if( null != objFormatInfoProps 
    			&& null != objFormatInfoProps.getProperty(PropertyIDs.SI_INFOSTORE_RENAMING_PATTERN))
    	{
			format = (String)objFormatInfoProps.getProperty(PropertyIDs.SI_FORMAT).getValue();
			charSet = (String) objFormatInfoProps.getProperty(PropertyIDs.SI_INFOSTORE_RENAMING_PATTERN).getValue();
			isSepCSVPerDP = (Boolean) objFormatInfoProps.getProperty(PropertyIDs.SI_INFOSTORE_RENAMING_ALGORITHM).getValue();
			textQualifier = (String)objFormatInfoProps.getProperty(PropertyIDs.SI_PLUGIN_OBJECTS_CAN_BE_SCHEDULED_IN_PUBLICATIONS).getValue();
			columnDelimiter = (String)objFormatInfoProps.getProperty(PropertyIDs.SI_PUBLICATION_FEATURES).getValue();
    	}
    	else
    		return;
    	
     	// The same bag is fetched again and cast to PropertyBag for its iterator and local
     	// removal.
     	PropertyBag objFormatInfoBag = (PropertyBag) getProcessingInfo()
     	.properties().getProperties(PropertyIDs.SI_FORMAT_INFO);
     	
     	//Remove all properties from the SI_FORMAT_INFO
     	List<Integer> propIdsToRemove = new ArrayList<Integer>();
     	// IDs are gathered first and removed in a second loop, so the bag is not changed while its
     	// iterator is still running.
     	Iterator<Property> propIter = objFormatInfoBag.allIterator();
     	
     	while (propIter.hasNext())
     	{
     		Property curProp = propIter.next();
     		propIdsToRemove.add(curProp.getID());
     	}
		
     	for(Integer curPropId : propIdsToRemove)
		{
			objFormatInfoBag.removeLocal(curPropId);
		}
		
		// Values read above are written back under the CSV format IDs once the bag is empty.
		objFormatInfoBag.setProperty(
				PropertyIDs.SI_FORMAT, 
				format);
		
		objFormatInfoBag.setProperty(
				PropertyIDs.SI_CHARACTER_SET, 
				charSet);
		
		objFormatInfoBag.setProperty(
				PropertyIDs.SI_IS_SEP_CSV_PERDP, 
				isSepCSVPerDP);
		
		objFormatInfoBag.setProperty(
				PropertyIDs.SI_TEXT_QUALIFIER, 
				textQualifier);
		
		objFormatInfoBag.setProperty(
				PropertyIDs.SI_COLUMN_DELIMITER, 
				columnDelimiter);
     }
}
