/*
 * Implements a replication job whose settings all live in the property bag of the job's processing
 * info, so each getter and setter below reads or writes that one shared bag. Some reads supply a
 * default when a property is absent, while the cleanup option reads throw instead. The public
 * entry points initialize and writeResult open a trace scope only when no SDK call is already in
 * progress, then delegate to private bodies that raise a shared nesting counter while they run.
 * Results are read from the job's first file, which must be a remote file to be downloaded.
 */
package com.torvevia.sdk.plugin.desktop.replication.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.replication.IReplication;
import com.torvevia.sdk.plugin.desktop.replication.IReplicationBase;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFile;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.io.OutputStream;
import java.util.Collection;

/**
 * Represents a replication job -- the setup and results.
 * 
 */
public class Replication extends AbstractSchedulableObject implements IReplication {

	/**
	 * Used only to log assertion messages from the result-file methods below.
	 */
	private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.plugin.desktop.replication.internal.Replication" ); //$NON-NLS-1$

	/**
	 * Initializes a new replication job.
	 */
	Replication() {
		// This is used to indicate that this job is SDK internal
		setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
	}

	//
	// implement AbstractBaseObject
	//

	@Override
	public void initialize( ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type ) throws SDKException {
		// Only the outermost SDK call opens a trace scope
		if( LoggingContextAspect.ajc$cflowCounter$0.isValid() ) {
			// A nested SDK call is already inside a scope, so the body runs without opening a
			// second one.
			initializeBody( session, collection, id, type );
			return;
		}
		// The same holder is passed to both push and pop, so pop sees what push recorded for this
		// scope.
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push( "Replication", "initialize", setBySDK ); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			initializeBody( session, collection, id, type );
		}
		finally {
			// Popping in finally closes the scope even when initialization throws.
			TraceHelper.pop( scoper, setBySDK );
		}
	}

	private void initializeBody( ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type ) throws SDKException {
		// Raising the counter first means the SDK calls made below see a valid counter and skip
		// opening their own trace scopes; decrementing in finally keeps the count balanced if
		// anything throws.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			super.initialize( session, collection, id, type );
			
			// These defaults are written after the inherited initialization, so a job initialized
			// here starts with remote schedules, document templates, local instances and cleanup
			// all enabled.
			setReplicateRemoteSchedules( true );
			setReplicateDocumentTemplates( true );
			setReplicateLocalInstances( true );
			enableCleanup( true );
		}
		finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}

	//
	// public interface
	//

	private PropertyBag getProcessingBag() {
	    // Every job setting in this class goes through this bag; the cast assumes the processing
	    // info's properties are a PropertyBag.
	    return (PropertyBag) getProcessingInfo().properties();
	}
	
	/*
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setConflictResolutionMode(int)
	 */
	public void setConflictResolutionMode(int mode) throws SDKException {
		// The check relies on the modes being the contiguous values 0 to 2: for example 3 or -1
		// throws InvalidArg and nothing is written.
		if( mode < IReplicationBase.CeConflictResolutionMode.OFF || mode > IReplicationBase.CeConflictResolutionMode.SLAVE_WINS )
            throw new SDKException.InvalidArg( mode );
	    getProcessingBag().setProperty( PropertyIDs.SI_CONFLICT_RESOLUTION_MODE, mode );
	}

	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getConflictResolutionMode()
	 */
	public int getConflictResolutionMode() {
        Property prop = getProcessingBag().getItem( PropertyIDs.SI_CONFLICT_RESOLUTION_MODE );
	    // An absent property reads as 0, which is OFF.
	    return (prop == null) ? 0 : prop.getInt();
	}

	/*
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setPushEnabled(boolean)
	 */
	public void setPushEnabled( boolean enable ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_PUSH_ENABLED, enable );
	}

	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#isPushEnabled()
	 */
	public boolean isPushEnabled() {
        Property prop = getProcessingBag().getItem( PropertyIDs.SI_PUSH_ENABLED );
        // An absent property reads as false, which means pull.
        return (prop != null) ? prop.getBoolean() : false;
	}

	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setRemoteManifest(java.lang.String)
	 */
	public void setRemoteManifest( String cuid ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_REMOTE_MANIFEST, cuid );
	}

	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getRemoteManifest()
	 */
	public String getRemoteManifest() {
	    return getProcessingBag().getString( PropertyIDs.SI_REMOTE_MANIFEST );
	}
	
	/*
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#isCleanupEnabled()
	 */
	public boolean isCleanupEnabled() throws SDKException {
	    // The cleanup flag is stored under SI_ENABLED; if it is absent the result is false, though
	    // initialize sets it to true.
	    Property prop = getProcessingBag().getItem( PropertyIDs.SI_ENABLED );
	    return (prop == null) ? false : prop.getBoolean();
	}

	/*
	 *  @see com.torvevia.sdk.plugin.desktop.replication.IReplication#enableCleanup(boolean)
	 */
	public void enableCleanup( boolean enabled ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_ENABLED, enabled );
	}

	/*
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getMaxCUIDsReturned()
	 */
	public int getMaxCUIDsReturned() throws SDKException {
	    // Unlike the other getters, this has no default: a missing options bag or property throws
	    // PropertyNotFound.
	    return getOptionProperty( PropertyIDs.SI_MAX_CUIDS_RETURNED ).getInt();
	}

	/*
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getNextStartCUID()
	 */
	public String getNextStartCUID() throws SDKException {
	    return getOptionProperty( PropertyIDs.SI_NEXT_START_CUID ).getString();
	}

	/**
	 * Looks up a property in the cleanup options bag.
	 * @throws SDKException if the options bag or the property is missing
	 */
	private Property getOptionProperty( int propID ) throws SDKException {
	    // Two-level lookup: the options are a nested bag, and each missing level is reported with
	    // its own property ID.
	    PropertyBag options = getProcessingBag().getPropertyBag( PropertyIDs.SI_CLEANUP_OPTIONS );
	    if( options == null )
	        throw new SDKException.PropertyNotFound( PropertyIDs.SI_CLEANUP_OPTIONS ); 
	    Property prop = options.getItem( new Integer( propID ) );
	    if( prop == null )
	        throw new SDKException.PropertyNotFound( new Integer( propID ) ); 
	    return prop;
	}
	
	/*
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setApplicationRefreshMode(int)
	 */
	public void setApplicationRefreshMode( int mode ) throws SDKException {
		// Same contiguous-range check as the conflict mode: only 0, 1 or 2 are stored.
		if( mode < IReplicationBase.CeApplicationRefreshMode.OFF || mode > IReplicationBase.CeApplicationRefreshMode.REFRESH_TO_MASTER )
            throw new SDKException.InvalidArg( mode );
	    getProcessingBag().setProperty( PropertyIDs.SI_APP_REFRESH_MODE, mode );
	}

	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getApplicationRefreshMode()
	 */
	public int getApplicationRefreshMode() {
		Property prop = getProcessingBag().getItem( PropertyIDs.SI_APP_REFRESH_MODE );
	    return (prop == null) ? 0 : prop.getInt();
	}

	
	/**
	 * Cached collection view, built on the first call to getRefreshApplicationObjects and returned
	 * on every later call.
	 */
	private Collection m_refreshAppObjects;
	/*
	 * 
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getRefreshApplicationObjects()
	 */
	public Collection getRefreshApplicationObjects() {
		if( m_refreshAppObjects == null ) {
		    PropertyBag processBag = getProcessingBag();
		    PropertyBag refreshObjs = processBag.getPropertyBag( PropertyIDs.SI_REFRESH_APP_OBJECTS );
		    if( refreshObjs == null ) {
		        // When the array is absent an empty one is added, so even this first read modifies
		        // the processing bag and the view always has backing storage.
		        Property prop = processBag.addArray( PropertyIDs.SI_REFRESH_APP_OBJECTS );
		        refreshObjs = prop.getPropertyBag();
		    }
		    // The view writes straight into the bag, with SI_TOTAL as its count key. Its add
		    // accepts only Strings and skips duplicates: add("A") returns true, a second add("A")
		    // returns false, and add(5) throws UnsupportedOperationException.
		    m_refreshAppObjects = new PropertyArrayHelper( refreshObjs, PropertyIDs.SI_TOTAL ) {
			    @Override
			    public boolean add( Object o ) {
			    	if( !(o instanceof String) )
			    		throw new UnsupportedOperationException();
			    	if( contains( o ) )
			    		return false;
			        return super.add(o);
			    }
		    };
		}
		return m_refreshAppObjects;
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setReplicateRemoteSchedules(boolean)
	 */
	public void setReplicateRemoteSchedules( boolean include ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_REPLICATE_REMOTESCHEDULES, include );
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getReplicateRemoteSchedules()
	 */
	public boolean getReplicateRemoteSchedules() {
	    // These three flags are set to true by initialize, so after it they read true until
	    // changed.
	    return getProcessingBag().getBoolean( PropertyIDs.SI_REPLICATE_REMOTESCHEDULES );
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setReplicateDocumentTemplates(boolean)
	 */
	public void setReplicateDocumentTemplates( boolean include ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_REPLICATE_DOCUMENTTEMPLATES, include );
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getReplicateDocumentTemplates()
	 */
	public boolean getReplicateDocumentTemplates() {
	    return getProcessingBag().getBoolean( PropertyIDs.SI_REPLICATE_DOCUMENTTEMPLATES );
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#setReplicateLocalInstances(boolean)
	 */
	public void setReplicateLocalInstances( boolean include ) {
	    getProcessingBag().setProperty( PropertyIDs.SI_REPLICATE_LOCALINSTANCES, include );
	}
	
	/*
	 *
	 * @see com.torvevia.sdk.plugin.desktop.replication.IReplication#getReplicateLocalInstances()
	 */
	public boolean getReplicateLocalInstances() {
	    return getProcessingBag().getBoolean( PropertyIDs.SI_REPLICATE_LOCALINSTANCES );
	}
	
	/**
	 * Retrieves the MIME type of the app's output. Note that you should call this function first before retrieving the data through the file service.
	 */
	public String getResultMIMEType() {
		// Every failure path falls back to text/plain rather than throwing.
		try {
    		IFiles files = getFiles();
    		if( files.size() == 0 ) {
    			// With no files the assertion logs the message and the method falls back to plain
    			// text.
    			LOG.assertTrue(false, "getResultMIMEType(): No files associated with replication job" ); //$NON-NLS-1$
    			return "text/plain"; //$NON-NLS-1$
    		}
    		// Only the first file is considered.
    		IFile file = (IFile) files.get( FILE_INDEX );
    		String fname = file.getName();
    		// A bare suffix test on the file name: "result.html" gives text/html, "result.xml"
    		// gives text/xml, and "job.log" or any other name gives text/plain; no dot is
    		// required, so a name ending "xhtml" also maps to text/html.
    		if( fname.endsWith( "html" ) ) //$NON-NLS-1$
    			return "text/html"; //$NON-NLS-1$
    		else if( fname.endsWith( "xml" ) ) //$NON-NLS-1$
    			return "text/xml"; //$NON-NLS-1$
    		else if( fname.endsWith( "log" ) ) //$NON-NLS-1$
    			return "text/plain"; //$NON-NLS-1$
    		else
    			return "text/plain"; //$NON-NLS-1$
		}
		catch( SDKException e ) {
			// The exception is logged and swallowed; control falls through to the plain-text
			// default.
			LOG.assertTrue(false, "getResultMimeType(): exception from getFiles: " + e.getDetailMessage() ); //$NON-NLS-1$
		}
		return "text/plain"; //$NON-NLS-1$
	}
	
	/**
	 * Writes the result of the job to the OutputStream provided.
	 * @param out The stream to write the result to
	 * @throws SDKException
	 */
	public void writeResult( OutputStream out ) throws SDKException {
		// Only the outermost SDK call opens a trace scope
		if( LoggingContextAspect.ajc$cflowCounter$0.isValid() ) {
			// Nested call: the body runs inside the enclosing trace scope.
			writeResultBody( out );
			return;
		}
		// Same scope handling as initialize, with pop in finally.
		BooleanHolder setBySDK = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push( "Replication", "writeResult", setBySDK ); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			writeResultBody( out );
		}
		finally {
			TraceHelper.pop( scoper, setBySDK );
		}
	}

	private void writeResultBody( OutputStream out ) throws SDKException {
		// Counter raised so the SDK calls made while fetching and downloading the file do not open
		// their own scopes.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Get the remote result file
			IRemoteFile file = getResultFile();

			// Pump the file to the client and close it
			if( file.download( out ) ) {
				// Commit runs only when download reports success; on false the method returns
				// without committing.
				file.commit();		
			}
		}
		finally {
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
	
	/**
	 * Returns the result file as an IRemoteFile object.
	 * @throws SDKException
	 */
	private IRemoteFile getResultFile() throws SDKException {
		// Shared by writeResult; the file is chosen the same way as in getResultMIMEType so both
		// describe the same file.
		IFiles files = getFiles();
		
		// There must be files to send (at least one)
		LOG.assertTrue( files.size() > 0, "getResultByteStream(): File's size must be greated than 0" ); //$NON-NLS-1$

		// The result is the first file
		IFile file = (IFile) files.get( FILE_INDEX );
		
		// And it must be a remote file
		LOG.assertTrue( (file instanceof IRemoteFile), "getResultByteStream(): must be a remote file" ); //$NON-NLS-1$
		// The cast runs whatever the assertion above logs, so a non-remote file ends in
		// ClassCastException here unless the assertion itself throws.
		IRemoteFile remoteFile = (IRemoteFile) file;
		return remoteFile;
	}

	/**
	 * Position of the result in the job's file list, shared by getResultMIMEType and
	 * getResultFile.
	 */
	private static final int FILE_INDEX = 0;
}
