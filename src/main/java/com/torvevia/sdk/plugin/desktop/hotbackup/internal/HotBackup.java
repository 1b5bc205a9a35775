/*
 * Keeps hot backup settings as three properties of an info object: the maximum duration window,
 * the enable flag and the legacy support flag. Each getter reads its value from properties() and
 * each setter writes through setProperty, so the class holds no state of its own; only the
 * duration setter checks its input before writing.
 */
package com.torvevia.sdk.plugin.desktop.hotbackup.internal;

import com.torvevia.sdk.plugin.desktop.hotbackup.IHotBackup;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * HotBackup settings.
 */
public class HotBackup extends AbstractInfoObject implements IHotBackup {

	// Range for legal duration values
	private static final int MINIMUM_VALID_DURATION = 1;
	/**
	 * Both bounds are inclusive: 1 and 1008000 are accepted, and anything outside them is rejected
	 * by setMaxDuration.
	 */
	private static final int MAXIMUM_VALID_DURATION = 1008000;

	public HotBackup() {
		super();
	}

	/* (non-Javadoc)
	 * @see IHotBackup#getMaxDuration()
	 */
	public int getMaxDuration() throws SDKException {
		return properties().getInt(PropertyIDs.SI_HOT_BACKUP_WINDOW);
	}

	/* (non-Javadoc)
	 * @see IHotBackup#setMaxDuration(int)
	 */
	public void setMaxDuration(int max) throws SDKException {
		// The check runs before setProperty, so a rejected value leaves the stored window
		// unchanged; for example 0 or 1008001 throws, with the two bounds passed as strings for
		// the message.
		if (max > MAXIMUM_VALID_DURATION || max < MINIMUM_VALID_DURATION) {
			throw new SDKException.HotBackupInvalidValue(Integer.toString(MINIMUM_VALID_DURATION), Integer.toString(MAXIMUM_VALID_DURATION));
		}
		setProperty(PropertyIDs.SI_HOT_BACKUP_WINDOW, max);
	}

	/* (non-Javadoc)
	 * @see IHotBackupBase#isHotBackupEnabled()
	 */
	public boolean isHotBackupEnabled() throws SDKException {
		return properties().getBoolean(PropertyIDs.SI_ENABLE_HOT_BACKUP);
	}

	/* (non-Javadoc)
	 * @see IHotBackupBase#setHotBackupEnabled(boolean)
	 */
	public void setHotBackupEnabled(boolean enableHotBackup) throws SDKException {
		setProperty(PropertyIDs.SI_ENABLE_HOT_BACKUP, enableHotBackup);
	}

	/* (non-Javadoc)
	 * @see IHotBackupBase#setLegacySupportEnabled(boolean)
	 */
	public void setLegacySupportEnabled(boolean enableLegacySupport) throws SDKException {
		setProperty(PropertyIDs.SI_HOT_BACKUP_LEGACY_SUPPORT, enableLegacySupport);
	}

	/* (non-Javadoc)
	 * @see IHotBackupBase#isLegacySupportEnabled()
	 */
	public boolean isLegacySupportEnabled() throws SDKException {
		return properties().getBoolean(PropertyIDs.SI_HOT_BACKUP_LEGACY_SUPPORT);
	}

}
