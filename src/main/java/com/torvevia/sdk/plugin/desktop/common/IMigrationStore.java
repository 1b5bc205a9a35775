package com.torvevia.sdk.plugin.desktop.common;

import com.torvevia.sdk.plugin.desktop.customrole.ICustomRole;
import com.torvevia.sdk.plugin.desktop.customrole.IRoleRights;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * IMigrationStore
 *
 */
public interface IMigrationStore
{
    /**
     * Get the Options object containing global data dealing with update options.
     *
     * @return the update options.
     */
    public IOptions getOptions();

    /**
     * @return the version of the source
     */
    public IVersion getSourceVersion();

    /**
     * Allocate a new instance of an IMigrationUpdateResult.
     */
    public IMigrationUpdateResult newUpdateResultInstance();

    /**
     * Allocate a new instance of an IMigrationPostCommitResult.
     */
    public IMigrationPostCommitResult newPostCommitResultInstance();

    /**
     * @param importDestination the destination of the import
     * @param kind the kind to check
     * @return true if kind is valid, false otherwise.
     */
    public boolean isValidKind(IMigrationDestination importDestination, int kind) throws SDKException;

    /**
     * @param importDestination the destination of the import
     * @param kind the kind to check
     * @param virtualInfobject additional kind information
     * @return true if kind is valid, false otherwise.
     */
    public boolean isValidKind(IMigrationDestination importDestination, int kind, String[] virtualInfobject)
            throws SDKException;

    /**
     * Access the version of the importer
     */
    public static interface IVersion
    {
        /**
         * Major and minor are combined into one int, in the same style as
         * MigrationSourceEnterpriseVersion.
         */
        public int getMajorAndMinorVersion();

        /**
         * Tells whether the source is a BIAR archive rather than a live system.
         */
        public boolean isBiar();
    }

    /**
     * Defines the specialized options that the update supports.
     *
     */
    public static interface IOptions
    {
        /**
         * @return true if the user wants the importer to overwrite existing security
         */
        public boolean isOverwriteExistingSecurity();

        /**
         * @return true if the user wants the importer to overwrite existing content
         */
        public boolean isOverwriteExistingContent();
    }

    /**
     * Iterable only; there is no size or indexed access.
     */
    public static interface IUnifiedExplicitPrincipals extends Iterable<IUnifiedExplicitPrincipal>
    {
    }

    /**
     * Marker interface; each principal is handled purely through IUnifiedRights.
     */
    public static interface IUnifiedExplicitPrincipal extends IUnifiedRights
    {
    }

    /**
     * Wraps a right structure to allow access via common IUnifiedRight functions.
     */
    public static interface IUnifiedRights
    {
        /**
         * Get all plugin-not-found rights.
         *
         * @return a list of rights.
         */
        public List<IUnifiedPluginNotFoundRight> getPluginNotFoundRights();

        /**
         * principalID is a set of strings. The call declares SDKException, so adding a right can
         * fail.
         */
        public IUnifiedRight addRight(int rightID, String scope, boolean granted, Set<String> principalID) throws SDKException;

        /**
         * @return a specific right.
         */
        public IUnifiedRight getRight(int rightID, String scope, boolean owner) throws SDKException;

        /**
         * Keyed by the same (rightID, scope, owner) triple as getRight; addRight instead takes
         * granted and principals.
         */
        public void removeRight(int rightID, String scope, boolean owner) throws SDKException;
    }

    /**
     * Wraps a right structure to allow access via common functions.
     */
    public static interface IUnifiedRight
    {
        /**
         * The granted scopes should be a subset of getScopes().
         */
        public Set<String> getGrantedScopes();

        public Set<String> getScopes();

        /**
         * Sets the grant flag for every scope in the given set at once.
         */
        public void setGranted(Set<String> implicitScope, boolean bValue);
    }

    /**
     * Read-only view; a plugin-not-found right cannot be changed through it.
     */
    public static interface IUnifiedPluginNotFoundRight
    {
        public int getID();

        public boolean isOwner();

        /**
         * Returned as Object, so callers must know the concrete type before casting.
         */
        public Object getKind();

        public String getScope();

        public boolean isGranted();
    }

    /**
     * @return the explicit principals of the given object.
     */
    public IUnifiedExplicitPrincipals wrapExplicitPrincipals(int version, IInfoObject o) throws SDKException;

    /**
     * Wrap a RoleRights structure.
     */
    public IUnifiedRights wrapCustomRoleRights(IRoleRights rights);

    /**
     * Updates the top level rights of the imported object.
     *
     * @param result The result to write data to.
     * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion for sample values.
     * @param infostore The infostore that the import is working on.
     * @param locale The importer's current locale.
     * @param importedObject The object being imported.
     */
    public void updateTopLevelRights(IMigrationUpdateResult result, int migrationVersion, IInternalInfoStore infostore,
                                     Locale locale, IInfoObject importedObject);

    /**
     * Updates the inheritable rights of the imported object.
     *
     * @param result The result to write data to.
     * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion for sample values.
     * @param infostore The infostore that the import is working on.
     * @param locale The importer's current locale.
     * @param importedObject The object being imported.
     */
    public void updateInheritableRights(IMigrationUpdateResult result, int migrationVersion, IInternalInfoStore infostore, Locale locale, IInfoObject importedObject);

    /**
     * Updates the included rights of a role.
     *
     * @param result The result to write data to.
     * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion for sample values.
     * @param infostore The infostore that the import is working on.
     * @param locale The importer's current locale.
     * @param role The Custom/Enterprise role being migrated.
     */
    public void updateIncludedRightsOnCustomRole(IMigrationUpdateResult result, int migrationVersion, IInternalInfoStore infostore, Locale locale, ICustomRole role);

    /**
     * Updates the plugin-not-found rights of the object.
     *
     * @param result The result to write data to.
     * @param migrationVersion the import version. See MigrationSourceEnterpriseVersion for sample values.
     * @param infostore The infostore that the import is working on.
     * @param locale The importer's current locale.
     * @param destinationObject The object being updated.
     */
    public void updatePluginNotFoundRights(IMigrationUpdateResult result, int migrationVersion,
                                           IInternalInfoStore infostore, Locale locale, IInfoObject destinationObject);

}
