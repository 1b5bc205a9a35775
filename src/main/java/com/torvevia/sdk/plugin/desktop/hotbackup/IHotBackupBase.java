package com.torvevia.sdk.plugin.desktop.hotbackup;

import com.dranetor.sdk.exception.SDKException;

/**
 * The IHotBackupBase interface defines the static fields and methods that both the HotBackup read
 * only and updatable variations implement.
 */
public interface IHotBackupBase {

    /**
     * The PROGID of the complimentary SI_KIND value.
     */
    public static final java.lang.String PROGID = "CrystalEnterprise.HotBackup";

    /**
     * The KIND of this plugin.
     */
    public static final java.lang.String KIND = "HotBackup";

    /**
     * Gets the value of the SI_HOT_BACKUP_WINDOW held property indicating the maximum
     * amount of time a hot backup configuration can run before cancelling it.
     * <p>
     * This method reads the value of SI_HOT_BACKUP_WINDOW.
     * 
     * @return The maximum value of the max duration.
     * @throws SDKException
     *             If there is an error getting the value.
     * @see #setMaxDuration(int)
     */
    public int getMaxDuration() throws SDKException;

    /**
     * Sets the value of the SI_HOT_BACKUP_WINDOW held property indicating the maximum
     * amount of time a hot backup configuration can run before cancelling it. Values can range
     * from 1 to 1008000.
     * 
     * @param max
     *            The maximum value. Can range 1-1008000.
     * @throws SDKException
     *             If the value is out of range or there is an error setting the value.
     * @see #getMaxDuration()
     */
    public void setMaxDuration(int max) throws SDKException;

    /**
     * Sets whether this system is Hot Backup enabled. Values can be true or false.
     * <p>
     * This method sets the value of SI_ENABLE_HOT_BACKUP.
     * 
     * @param backupEnabled
     *            Whether or not Hot Backup is enabled.
     * @throws SDKException
     *             If there is an error setting the value.
     * @see #isHotBackupEnabled()
     */
    public void setHotBackupEnabled(boolean backupEnabled) throws SDKException;

    /**
     * Gets whether this system is Hot Backup enabled. Values can be true or false.
     * <p>
     * This method reads the value of SI_ENABLE_HOT_BACKUP.
     * 
     * @return Whether or not Hot Backup is enabled.
     * @throws SDKException
     *             If there is an error getting the value.
     * @see #setHotBackupEnabled(boolean)
     */
    public boolean isHotBackupEnabled() throws SDKException;

    /**
     * Sets whether this system supports legacy Hot Backup.
     * <p>
     * This method sets the value of SI_HOT_BACKUP_LEGACY_SUPPORT.
     * 
     * @param legacySupportEnabled
     *            Whether or not legacy support is enabled.
     * @throws SDKException
     *             If there is an error setting the value.
     * @see #isLegacySupportEnabled()
     */
    public void setLegacySupportEnabled(boolean legacySupportEnabled) throws SDKException;

    /**
     * Gets whether this system supports legacy Hot Backup.
     * <p>
     * This method reads the value of SI_HOT_BACKUP_LEGACY_SUPPORT.
     * 
     * @return Whether or not legacy support is enabled.
     * @throws SDKException
     *             If there is an error getting the value.
     * @see #setLegacySupportEnabled(boolean)
     */
    public boolean isLegacySupportEnabled() throws SDKException;

}
