package com.torvevia.sdk.plugin.desktop.replication;

import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;
import java.util.Collection;

/**
 * Replication job settings shared by the replication plugin; KIND and PROGID identify the object
 * type, and the nested constant sets give the legal values for the two int modes.
 */
public interface IReplicationBase {

	/**
	 * Plugin kind string for replication objects.
	 */
	public static final String KIND = "Replication"; //$NON-NLS-1$
	/**
	 * ReplicationFactory prefixes this to the requested type when reporting an unknown plugin, as
	 * in "CrystalEnterprise.Replication.xyz".
	 */
	public static final String PROGID = "CrystalEnterprise.Replication"; //$NON-NLS-1$

	/**
	 * Specifies how to resolve the confict if the same CH_OBJECT is modified in the local repository and remote manifest.
	 * @param mode Defines how to resolve the error.
	 */
	public abstract void setConflictResolutionMode(int mode) throws SDKException;

	/**
	 * Return the current setting of conflict resolution mode
	 */
	public abstract int getConflictResolutionMode();
	
	/**
	 * Sets which remote manifest to use. CUID points to a replication object which contains information about
	 * which CUID objects to replicate.
	 * @param cuid Identifies the Replication object which contains the remote manifest.
	 */
	public abstract void setRemoteManifest(String cuid);

	/**
	 * Returns the CUID last passed to setRemoteManifest, or whatever the processing bag holds if
	 * it was never set.
	 */
	public abstract String getRemoteManifest();
	
	/**
	 * When set to true, specifies that the current job should push out objects. When false, pull in objects.
	 * Note: The caller must chose the remote manifest appropriately (either the destination or the source repository,
	 * respectively).
	 */
	public abstract void setPushEnabled( boolean enable );

	/**
	 * False when push was never set, which means the job pulls.
	 */
	public abstract boolean isPushEnabled();

	/**
	 * If true, delete objects in the destination repository that don't match a CUID in the source
	 * repository.
	 */
	public abstract boolean isCleanupEnabled() throws SDKException;
	
	/**
	 * If true, delete objects in the destination repository that don't match a CUID in the source
	 * repository.
	 */
	public abstract void enableCleanup(boolean enabled);

	/**
	 * @return Returns the number of objects (CUIDs) that will be returned by the query.
	 */
	public abstract int getMaxCUIDsReturned() throws SDKException;

	/**
	 * Used to batch up the cleanup operation. When this property is set, the cleanup will only consider
	 * objects with CUIDs greater than the given String. When the cleanup finishes, this property marks
	 * the last CUID processed--i.e., use this value when continuing the cleanup in the next job.
	 * If this value is null, start the cleanup with the first CUID object in the repository.
	 */
	public abstract String getNextStartCUID() throws SDKException;

	/**
	 * Live collection of CUID strings; adding a non-String throws and adding a duplicate returns
	 * false.
	 */
	public abstract Collection getRefreshApplicationObjects();

	/**
	 * Sets whether or not Crystal Applications objects will be refreshed after the replication.
	 * If turned on, Applications objects can be refreshed from the master eclient, or
	 * refresh the master eclient. Refreshed objects are only those whose contents where changed
	 * during the replication.  
	 * @param mode Can be OFF, REFRESH_FROM_MASTER, or REFRESH_TO_MASTER
	 */
	public abstract void setApplicationRefreshMode(int mode) throws SDKException;

	/**
	 * Returns the Crystal Applications objects refresh settings.
	 * This value can be OFF, REFRESH_FROM_MASTER, or REFRESH_TO_MASTER.
	 */
	public abstract int getApplicationRefreshMode();
	
	/**
	 * Whether schedules from the remote side are replicated; new jobs start with this on.
	 */
	public abstract void setReplicateRemoteSchedules(boolean include);
	
	/**
	 * True by default for a job built through initialize.
	 */
	public abstract boolean getReplicateRemoteSchedules();
	
	/**
	 * Sets whether or not document templates will be replicated.
	 */
	public abstract void setReplicateDocumentTemplates(boolean include);

	/**
	 * @return Whether or not document templates will be replicated.
	 */
	public abstract boolean getReplicateDocumentTemplates();

	/**
	 * Sets whether or not LocalInstances are replicated or not.
	 */
	public abstract void setReplicateLocalInstances(boolean include);

	/**
	 * @return Whether or not LocalInstances will be replicated.
	 */
	public abstract boolean getReplicateLocalInstances();

	/**
	 * Retrieves the MIME type of the app's output. Note that you should call this function first before retrieving the data through the file service.
	 */
	public abstract String getResultMIMEType();

	/**
	 * Writes the result of the job to the OutputStream provided.
	 * @param out The stream to write the result to
	 * @throws SDKException
	 */
	public abstract void writeResult(OutputStream out) throws SDKException;
	
	/**
	 * Allowed values for setConflictResolutionMode; anything outside 0..2 is rejected.
	 */
	public interface CeConflictResolutionMode {

		/** No conflict resolution */
		public final static int OFF = 0;

		/** Local repository has precedence over remote repository when checking for conflicts. */
		public final static int MASTER_WINS = 1;

		/** Remote repository has precedence over local one when checking for conflicts. */
		public final static int SLAVE_WINS = 2;

	}

	/**
	 * Allowed values for setApplicationRefreshMode; anything outside 0..2 is rejected.
	 */
	public interface CeApplicationRefreshMode {

		/** No refreshing of objects */
		public final static int OFF = 0;

		/** Refresh modified objects from the master eclient */
		public final static int REFRESH_FROM_MASTER = 1;

		/** Refresh the master eclient with modified objects */
		public final static int REFRESH_TO_MASTER = 2;

	}
	
}
