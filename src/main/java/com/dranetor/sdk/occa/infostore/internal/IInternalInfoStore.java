package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPagingQuery;
import com.dranetor.sdk.occa.infostore.IStreamingQuery;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.properties.IProperties;

/**
 * @see com.dranetor.sdk.occa.infostore.IInfoStore
 * This interface is needed to provide commit with a ICommitStream.
 */
public interface IInternalInfoStore {

	/**
	 * Streaming commit overloads take objects from an ICommitStream; those returning ICommitResult
	 * report the outcome as a result object and not as SDKException.
	 */
	public ICommitResult commit(
			ICommitStream stream,
			boolean isRetain,
			CommitMode mode);

	public ICommitResult commit(
			ICommitStream stream,
			int options,
			boolean isRetain,
			CommitMode mode);

    /**
     * Collection commits that throw SDKException on failure and return nothing.
     */
    public void commit(IInfoObjects infoObjects) throws SDKException;

    public void commit(IInfoObjects infoObjects, boolean isRetain) throws SDKException;

	public ICommitResult commit(
			IInfoObjects infoObjects,
			boolean isRetain,
			CommitMode mode);	

	public ICommitResult commit(
			IInfoObjects infoObjects,
			boolean isRetain,
			CommitMode mode,
			String backgroundTaskName);
    	
	/**
	 * The fullest streaming form adds a background task name and a callback for progress, errors
	 * and halt polling.
	 */
	public ICommitResult commit(
			ICommitStream stream,
			int options,
			boolean isRetain,
			CommitMode mode,
			String backgroundTaskName,
			ICommitCallback callback);	
   
    /**
     * Takes the same arguments as the full streaming commit.
     */
    public ICommitResult testCommit(
    		ICommitStream stream,
            int options,
            boolean isRetain,
            CommitMode mode,
            String backgroundTaskName,
            ICommitCallback callback);     
    
    public void unlock(IInfoObjects infoObjects) throws SDKException;

    public IInfoObjects newInfoObjectCollection();
    public IProperties newPropertyCollection();

    public IPluginMgr getPluginMgr ();

    public IInfoObjects query (String query) throws SDKException;
    /**
     * Runs several queries; the array of results is parallel to the query strings.
     */
    public IInfoObjects[] query(String[] queries) throws SDKException;

    public void schedule (IInfoObjects infoObjects) throws SDKException;

	/**
	 * isMainCall tells an outer schedule call apart from a nested one.
	 */
	public void schedule(
			IInfoObjects infoObjects,
			boolean isRetain,
			boolean isMainCall) throws SDKException;

    public void sendTo (IInfoObjects infoObjects) throws SDKException;

    public void deliverToInbox(IInfoObjects infoObjects) throws SDKException;

    public int getSessionFolderID() throws SDKException;
    
    /**
     * Deprecated; kept for existing callers.
     */
    @Deprecated
    public IPagingQuery getPagingQuery() throws SDKException;
    
    public void importObjects(IInfoObjects infoObjects) throws SDKException;

    /**
     * A call into OCA Infostore to request a number of new CUIDs from the
     * server.  The returned CUIDs are ready for use in building new
     * InfoObjects for upload into the server.
     *
     * @param cuidCount The number of CUIDs that the caller wants
     *                     generated and received.
     * @return the new CUIDs
     * @throws SDKException if there is an error generating the CUIDs in the
     *                      server or communicating the results to the client.
     */
    public String[] getNewCUIDs(int cuidCount)throws SDKException;

    /**
     * A call into OCA Infostore to request a number of new ObjectID_Exs
     * from the server.  The returned ObjectID_Exs are ready for use in
     * building new InfoObjects for upload into the server.
     *
     * @param cuidCount The number of ObjectID_Exs that the caller wants
     *                     generated and received.
     * @return the new ObjectID_Exs
     * @throws SDKException if there is an error generating the IDs in the
     *                      server or communicating the results to the client.
     */
    public ObjectID_Ex[] getNewIDs(int cuidCount)throws SDKException;

    /**
     * Creates a new InfoObject.
     *
     * @param passedCUID The ObjectID_Ex passed by the client for the new object.
     * @return IInfoObject the new InfoObject
     * @throws SDKException if there is an error creating the InfoObject.
     */
    public IInfoObject newInfoObject(ObjectID_Ex passedCUID, boolean isPersistent)throws SDKException;

    /**
     * Creates an object from a parent document, with an ID supplied by the caller.
     */
    public IInfoObject newInfoObject(Object parentDocument, ObjectID_Ex passedID) throws SDKException;

    public IStreamingQuery getStreamingQuerySupport(String queryString) throws SDKException;
    
    /**
     * Getter and setter for the batch expiry time, in seconds.
     */
    public int getBatchExpiryTimeSeconds();

    public void setBatchExpiryTimeSeconds(int seconds);

}
