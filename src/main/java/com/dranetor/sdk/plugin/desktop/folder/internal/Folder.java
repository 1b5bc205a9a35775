/*
 * Represents a stored folder. getPath rebuilds the folder's list of names from a nested property
 * bag. updateInfoObject applies a top-level rights update during migration through the supplied
 * store.
 */
package com.dranetor.sdk.plugin.desktop.folder.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractContainer;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

public class Folder extends AbstractContainer implements IFolder {

	@Override
	public String[] getPath()
	{
		// Each missing level yields null rather than an empty array: no path property, no bag, or
		// a count that is absent or not positive.
		IProperty prop = super.getProperty(PropertyIDs.SI_PATH);
		if (prop == null)
		{
			return null;
		}

		IProperties pathBag = (IProperties) prop.getValue();
		if (pathBag == null)
		{
			return null;
		}

		Integer nFolders = ((Integer) pathBag.getProperty(PropertyIDs.SI_NUM_FOLDERS).getValue());
		int numFolders;
		if (nFolders == null || (numFolders = nFolders.intValue()) <= 0)
		{
			return null;
		}

		String[] paths = new String[numFolders];
		// Names sit at consecutive property IDs starting one past SI_FOLDER_NAME0. With a count of
		// 3, IDs NAME0+1, NAME0+2 and NAME0+3 fill slots 0 to 2.
		int baseIndex = PropertyIDs.SI_FOLDER_NAME0.intValue() + 1;
		for (int i = 0; i < numFolders; ++i)
		{
			paths[i] = (String) (pathBag.getProperty(new Integer(
					baseIndex + i)).getValue());
		}

		return paths;
	}

	@Override
	public IMigrationUpdateResult updateInfoObject(
			int srcVersion, IMigrationSource source,
			IMigrationDestination destination, IMigrationStore store, Locale locale)
			throws SDKException {
		// A new result object is filled by updateTopLevelRights, using this folder and its own
		// info store, and then returned.
		IMigrationUpdateResult result = store.newUpdateResultInstance();
		IInternalInfoStore is = getInfoStore();
		store.updateTopLevelRights(result, srcVersion, is, locale, this);
		return result;
	}

}
