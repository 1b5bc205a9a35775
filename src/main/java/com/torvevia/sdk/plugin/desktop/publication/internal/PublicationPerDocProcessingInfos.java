/*
 * Keeps the per-document processing infos of a publication as a set in a bag counted by SI_TOTAL
 * and keyed by SI_SOURCE_DOC_ID. Elements are created by wrapping each child bag. add builds a
 * standalone info first, then either inserts it or returns the entry already stored for that
 * document ID.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfos;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class PublicationPerDocProcessingInfos extends AbstractSDKSet
           implements IPublicationPerDocProcessingInfos
{

	public PublicationPerDocProcessingInfos(PropertyBag bag)
	{
		super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_SOURCE_DOC_ID, false);
	}

	protected Object createCollectionObject( int index )
	{
		// Wraps the child bag at index, so edits through the element change this collection's bag.
		return new PublicationPerDocProcessingInfo( (PropertyBag)m_bag.get(index) );
	}

	public IPublicationPerDocProcessingInfo add (int srcDocId, String srcDocKind, IProperties docProcInfo) throws SDKException
	{
		PublicationPerDocProcessingInfo prin = new PublicationPerDocProcessingInfo();
		// With a null docProcInfo the entry gets only an ID and a kind.
		if( docProcInfo != null )
		{
			prin.setDocProcessingInfo(docProcInfo);
		}
		// The ID and kind are set after the copy, so values for those keys inside docProcInfo
		// cannot override the arguments.
		prin.setSourceDocumentID(srcDocId);
		prin.setSourceDocumentKind(srcDocKind);

		// When nothing is added, the new kind and processing settings are discarded. The caller
		// receives the stored entry for srcDocId instead.
		if (addNewObjectToCollection ( prin ))
		{
	   		return prin;	
		}
		
		// nothing is added
		// use the existing one.
		PublicationPerDocProcessingInfo existingProcInfo = (PublicationPerDocProcessingInfo)get(new Integer(srcDocId));

		return existingProcInfo;	
	}

}
