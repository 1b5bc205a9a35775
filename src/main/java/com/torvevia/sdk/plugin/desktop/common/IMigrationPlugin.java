package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRights;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;

import java.util.Locale;

/**
 * IMigrationPlugin
 *
 */
public interface IMigrationPlugin
{
    /**
     * Versions are encoded as major*100 + minor*10, so 11.5 becomes 1150, and they compare
     * numerically. CURRENT_VERSION is an alias for VERSION14_0 and changes meaning if it is
     * repointed.
     */
    public static interface MigrationSourceEnterpriseVersion
    {
        /**
         * Enterprise 11.5
         */
        public static final int VERSION11_5 = 1150;
        /**
         * Enterprise 12.0
         */
        public static final int VERSION12_0 = 1200;
        /**
         * Enterprise 14.0
         */
        public static final int VERSION14_0 = 1400;
        /**
         * Current Version
         */
        public static final int CURRENT_VERSION = VERSION14_0;
    }

    /**
     * Method for plugin writers to create and populate the returned UpdateResult.
     *
     * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion above for sample values.
     * @param sourceStore The source to read data from.
     * @param destinationStore The destination for write operations.
     * @param destinationUpdater The migration store.
     * @param locale The importer's current locale.
     * @throws SDKException
     */
    public IMigrationUpdateResult updateInfoObject(int migrationVersion, IMigrationSource sourceStore, IMigrationDestination destinationStore, IMigrationStore destinationUpdater, Locale locale)
            throws SDKException;

    /**
     * Unlike the outer updateInfoObject, this variant also receives the object currently being
     * imported. IMigrationPluginFactory returns this type.
     */
    public static interface IMigrationPluginExternal
    {
        /**
         * Method for plugin writers to create and populate the returned UpdateResult.
         *
         * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion.
         * @param importedObject The current object that the migration is working on.
         * @param sourceStore The source to read data from.
         * @param destinationStore The destination for write operations.
         * @param destinationUpdater The migration store.
         * @param locale The importer's current locale.
         * @throws SDKException
         */
        public IMigrationUpdateResult updateInfoObject(int migrationVersion, IInfoObject importedObject,
                                                       IMigrationSource sourceStore, IMigrationDestination destinationStore,
                                                       IMigrationStore destinationUpdater, Locale locale)
                throws SDKException;
    }

    /**
     * Handler to upgrade top level object rights.
     */
    public static interface IMigrationTopLevelRightHandler
    {
        /**
         * Updates the top level rights of the imported object.
         *
         * @param result The result to write data to.
         * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion above for sample values.
         * @param destinationUpdater The migration store.
         * @param locale The importer's current locale.
         * @param importedObject The object being imported.
         */
        public void updateTopLevelRights(IMigrationUpdateResult result, int migrationVersion, IMigrationStore destinationUpdater,
                                         Locale locale, IInfoObject importedObject);

        /**
         * Get cuids of top level folders.
         *
         * @param migrationVersion The version of the source store.
         * @param locale The importer's locale.
         *
         * @return the cuids of the top level folders.
         *
         * @throws SDKException
         */
        public Iterable<String> getTopLevelFolderCUIDs(int migrationVersion, Locale locale) throws SDKException;
    }

    /**
     * Handles inheritable rights on imported objects and, separately, the included rights of
     * custom roles.
     */
    public static interface IMigrationInheritableRightHandler
    {
        /**
         * Updates the inheritable rights of the imported object.
         *
         * @param result The result to write data to.
         * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion above for sample values.
         * @param destinationUpdater The migration store.
         * @param locale The importer's current locale.
         * @param importedObject The object being imported.
         */
        public void updateInheritableRights(IMigrationUpdateResult result, int migrationVersion, IMigrationStore destinationUpdater, Locale locale, IInfoObject importedObject);

        /**
         * Same parameters as updateInheritableRights, except that the target is an ICustomRole
         * instead of an IInfoObject. Declares no checked exception.
         */
        public void updateIncludedRightsOnCustomRole(IMigrationUpdateResult result, int migrationVersion, IMigrationStore destinationUpdater, Locale locale, ICustomRole role);
    }

    /**
     * Handler to update plugin-not-found rights.
     */
    public static interface IMigrationNotFoundRightHandler
    {
        /**
         * Updates a plugin-not-found right.
         *
         * @param result The result to write data to.
         * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion above for sample values.
         * @param destinationUpdater The migration store.
         * @param locale The importer's current locale.
         * @param principal gives access to the principal of the right.
         * @param sourceRoleRights the role rights of the source.
         * @param destinationRight the plugin-not-found right of the destination.
         */
        public void updatePluginNotFoundRights(IMigrationUpdateResult result, int migrationVersion, IMigrationStore destinationUpdater, Locale locale, IMigrationPrincipalGetter principal, IRoleRights sourceRoleRights, IPluginNotFoundRight destinationRight) throws SDKException;
    }

    /**
     * Gives access to both principal forms of a right's owner; a caller may need only one of them.
     */
    public static interface IMigrationPrincipalGetter
    {
        /**
         * Get the IObjectPrincipal for this object.
         *
         * @return The IObjectPrincipal for this object.
         */
        public IObjectPrincipal getObjectPrincipal();

        /**
         * Get the IExplicitPrincipal for this object.
         *
         * @return The IExplicitPrincipal for this object.
         */
        public IExplicitPrincipal getExplicitPrincipal();
    };

    /**
     * Handler called after committing the migration.
     */
    public static interface IMigrationPostCommitHandler
    {
        /**
         * After committing all data to the destination this method will be called to allow the plugin to write statistics.
         *
         * @param destinationUpdater The migration store.
         * @param locale The importer's current locale.
         * @return an object with custom strings which has been recorded.
         */
        public IMigrationUpdateResult postCommit(IMigrationStore destinationUpdater, Locale locale);
    }
}
