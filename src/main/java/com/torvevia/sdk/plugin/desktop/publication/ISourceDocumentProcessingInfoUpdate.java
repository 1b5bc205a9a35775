package com.torvevia.sdk.plugin.desktop.publication;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * This interface retrieves the IProperties object for a document that's part of a publication.
 * This object is used to specify formatting options for the Infostore artifact that will be
 * generated 
 */

public interface ISourceDocumentProcessingInfoUpdate
{
	/**
	 * Returns the processing info to use for the document; infoProcInfo is the current value and
	 * may be updated and returned.
	 */
	public IProperties updateProcessingInfo(int docID, IProperties infoProcInfo, IMigrationSource source, IMigrationDestination target, Locale locale, IMigrationUpdateResult updateResult) throws SDKException;
}
