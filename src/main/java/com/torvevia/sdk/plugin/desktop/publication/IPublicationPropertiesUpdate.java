package com.torvevia.sdk.plugin.desktop.publication;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.util.Locale;

/**
 * This interface retrieves a Publication info object and allows any changes on its properties before it's saved
 * The return bag is then saved into Enterprise
 */
public interface IPublicationPropertiesUpdate
{
	/**
	 * 
	 * @param docID of the Publication object that is being processed
	 * @param publicationTarget Publication object that will be saved to CMS once all changes are finalized
	 * @param source IMigrationSource makes the info of the source system available
	 * @param target IMigrationDestination makes the info of the target system available
	 * @param locale Locale to use
	 */
	public void updatePublicationProperties(int docID, IInfoObject publicationTarget, IMigrationSource source, 
											IMigrationDestination target, Locale locale, IMigrationUpdateResult updateResult) throws SDKException;
}
