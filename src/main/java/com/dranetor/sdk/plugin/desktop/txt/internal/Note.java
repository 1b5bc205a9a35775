package com.dranetor.sdk.plugin.desktop.txt.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.IAdvancedMigrationDestination;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

import java.util.Locale;

/**
 * Note plugin, a text object that may also act as a notes container.
 */
public class Note extends Txt implements IMigrationPlugin
{
	/**
	 * New notes that are not containers get their commit postponed.
	 */
	@Override
	public IMigrationUpdateResult updateInfoObject(int srcVersion,
													IMigrationSource src, 
													IMigrationDestination dst, 
													IMigrationStore objStore,
													Locale locale) throws SDKException
	{
		// A type other than NotesContainer, including null when the property is absent, marks the
		// note as a plain note rather than a container.
		IProperties props = properties();
		String type = props.getString(CE_APP_COMPONENT_TYPE_PROPERTY);
		//App component type will only be set to CE_NOTE_CONTAINER_TYPE if thie note is a container
		if (!CE_NOTE_CONTAINER_TYPE.equals(type) && isNew())
		{
			// A new non-container note gets its commit postponed under its own ID. This needs a
			// destination that implements IAdvancedMigrationDestination, or the cast throws
			// ClassCastException.
			IMigrationUpdateResult result = objStore.newUpdateResultInstance();
			((IAdvancedMigrationDestination)dst).postponeCommit(result, getID());
			return result;
		}

		// Containers and existing notes return an empty result. This override does not call
		// Txt.updateInfoObject, so the SI_FORMAT_INFO repair never runs for notes.
		return objStore.newUpdateResultInstance();
	}
	
	private static final String CE_APP_COMPONENT_TYPE_PROPERTY = "SI_APPLICATION_COMPONENT_TYPE";
	private static final String CE_NOTE_CONTAINER_TYPE = "NotesContainer";
}
