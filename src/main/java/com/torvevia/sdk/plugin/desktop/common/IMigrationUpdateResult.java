/*
 * Collects a migration step's errors, warnings and info messages; add methods return the result
 * type so calls chain.
 */
package com.torvevia.sdk.plugin.desktop.common;

/**
 * IMigrationUpdateResult
 *
 */
public interface IMigrationUpdateResult
{
    public static interface IGeneralLog
    {
        public IGeneralLog addWarning(String text);

        public IGeneralLog addInfo(String text);
    }

    /**
     * Separate log accepting warnings and info but no errors.
     */
    public IGeneralLog getGeneralLog();

    public IMigrationUpdateResult addError(Throwable e);

    public IMigrationUpdateResult addError(String text);

    public IMigrationUpdateResult addWarning(String text);

    public IMigrationUpdateResult addInfo(String text);
}
