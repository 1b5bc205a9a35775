package com.torvevia.sdk.plugin.desktop.common;

/**
 * A specialized version of IMigrationUpdateResult to collect post-migration statistics.
 */
public interface IMigrationPostCommitResult extends IMigrationUpdateResult
{
    /**
     * Get an IMigrationUpdateResult associated with the given object.
     *
     * @param cuid The cuid of the object.
     * @return The result corresponding to the object with this cuid.
     */
    IMigrationUpdateResult getObjectSpecificInstance(String cuid);
}
