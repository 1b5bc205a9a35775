/*
 * Connects a security session to a remote object store and runs queries, commits, scheduling and
 * ID allocation through it. init picks a stub and one of two wire strategies (IWireStrategy).
 * Every query and commit path packs and unpacks objects only through that strategy, so the rest of
 * the class never handles a wire format directly. A commit has two phases: commitHelper or the
 * stream commit sends packed chunks and gathers the server's errors, warnings and rename records
 * into a CommitResult, then commitFileAndRightsChanges commits file and rights changes for the
 * objects that did not fail. The void commit, schedule, unlock, send and import methods turn that
 * result into exceptions through processCommitResult.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.celib.utils.StopWatch;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.UnexpectedPropertyValueRuntimeException;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.IManagedServiceHelper;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorBatch_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIterator_XRL4;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIterator_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStore_XRL4Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStore_XRL4Operations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectIDExsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsBatch3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjectsBatch_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects_XRL4Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.UIDsHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuseHelper;
import com.dranetor.sdk.exception.SDKBatchException;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKExceptionsCollector;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.exception.ServerExceptionCode;
import com.dranetor.sdk.exception.internal.ServerExceptionMap;
import com.dranetor.sdk.occa.infostore.CommitMode;
import com.dranetor.sdk.occa.infostore.ICommitError;
import com.dranetor.sdk.occa.infostore.ICommitErrors;
import com.dranetor.sdk.occa.infostore.ICommitResult;
import com.dranetor.sdk.occa.infostore.ICommitWarning;
import com.dranetor.sdk.occa.infostore.ICommitWarnings;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IPagingQuery;
import com.dranetor.sdk.occa.infostore.IRenameRecord;
import com.dranetor.sdk.occa.infostore.IStreamingQuery;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginSecurityInfo;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ConfidentialChannelService;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.TokenReader;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.sap.tracelog.EventInfo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Implements four interfaces in one object. As an Externalizable it is rebuilt through the public
 * no-argument constructor followed by readExternal, which reruns init.
 */
class InternalInfoStore implements IInternalInfoStore, IInfoStoreSecurity, INewID, Externalizable {

    private static final String LOGGER_NAME;

    private static final ILogger LOG;

    //used to disable the feature of atomic security commit
    static final boolean s_isNonAtomicSecCommit;

    //used to configure how long the batch commit's processing loop (i.e. unpacking Server returned objects & updating stream) will take (in ms)
    //we default to final server job expiry time (default 10 seconds) but leave a 50% buffer to allow cleanup of objects, selection of new objects to commit, free Iterator, etc...
    private static final long s_batchCommitProcessingTimeoutInMS;
    //used to enable batch commit timing measurements
    private static final boolean s_isBatchCommitTimingMeasured;

    //boolean flag for checking Confidential channel status
    private static final boolean s_infoStoreConfidentialChannelEnabled;

    static {
        LOGGER_NAME = InternalInfoStore.class.getName();
        LOG= LoggerManager.getLogger(LOGGER_NAME);
        // Boolean.getBoolean reads a JVM system property, so the flag stays false unless that
        // property is set to true at startup. When set, file-and-rights commits also save rights
        // in a separate step and report objects with pending security updates.
        s_isNonAtomicSecCommit = Boolean.getBoolean("businessobjects.enterprise.infostore.nonAtomicSecCommit");
        // When the system property is absent or not a number, the value is half of 10 seconds:
        // 10000 / 2 = 5000 ms. The stream commit uses it as the time budget for pulling each group
        // of objects from the stream.
        s_batchCommitProcessingTimeoutInMS = Long.getLong("businessobjects.enterprise.infostore.batchCommitProcessingTimeoutInMS", TimeUnit.SECONDS.toMillis(10) / 2);
        s_isBatchCommitTimingMeasured = Boolean.getBoolean("businessobjects.enterprise.infostore.measureBatchCommitTiming");
        // Read once when the class loads, so a later change to the confidential channel setting
        // does not affect which wire strategy init picks.
        s_infoStoreConfidentialChannelEnabled = ConfidentialChannelService.isEnabled(ConfidentialChannelService.ServiceID.POST_LOGON);

        if(LOG.isDebugEnabled()){
            if (s_isNonAtomicSecCommit) {
                LOG.debug("Atomic security commit feature is off");
            }
        }
    }

    /**
     * Values 0 to 3, which fit the two lowest bits of the commit argument. The stream commit sends
     * INPROG while more objects remain, FINAL on its last chunk and CANCEL when halting.
     */
    private static final class CommitType {

        private CommitType() {
        }

        private static final int NO_BATCH = 0;
        private static final int BATCH_FINAL = 1;
        private static final int BATCH_CANCEL = 2;
        private static final int BATCH_INPROG = 3;
    }

    /**
     * Mutable out-parameter box. Wire strategy calls write their results into val, so one call can
     * hand back several values, such as the packed objects and an iterator.
     */
    public static class Holder<T> {

        public T val;
    }

    /**
     * Cluster names whose plugin roles init has already refreshed. All instances share it, and it
     * is guarded by s_lock, so the refresh runs once per cluster in the process.
     */
    private static final Map<String, Boolean> s_initialized = new HashMap<>();

    private static final Object s_lock = new Object();

    // Data Members

    private static final int MAX_NUM_COMMIT_RETRY = 5;

    /**
     * Managed connection set by init. It supplies server names for log messages and for
     * writeExternal.
     */
    private IManagedService m_handler;

    /**
     * Proxy over m_handler: an XRL4 proxy when init picked XRL4WireStrategy, otherwise an Ex4
     * proxy. XRL4WireStrategy casts it to InfoStore_XRL4Operations, so the two must stay paired.
     */
    private InfoStoreEx4Operations m_stub;

    /**
     * Session set by init. writeExternal serializes it, and it is passed in when new objects and
     * bound collections are initialized.
     */
    private ISecuritySession m_session;

    /**
     * Plugin manager for the same server and session. init uses it to refresh roles, and
     * newInfoObject uses it to resolve plugin classes.
     */
    private IPluginMgr m_pluginMgr;

    //time when the batch committed objects expire on the server
    private int m_batchExpiryTimeSeconds= 0;

    /**
     * Chosen once by init and used by every query and commit path. Its two type parameters tie the
     * packed object type to the matching iterator type.
     */
    private IWireStrategy<?, ? extends InfoObjectWireIteratorEx3> m_wireStrategy;
    /**
     * 2 * 1024 * 1024 = 2097152. It is handed to every pack call as the size limit of one chunk,
     * so a large collection reaches the server over several commit calls.
     */
    private static final int s_maxCommitSize = 2 * 1024 * 1024;

    //
    // Constructors 
    //

    InternalInfoStore(final String svr, final ISecuritySession session) throws SDKException {
        super();
        // A framework failure during init is logged and mapped to an SDKException, so callers of
        // this constructor never see OCAFrameworkException.
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("InternalInfoStore(): server=" + svr + ",session=" + session);
            }
            init(svr, session);
        } catch (final OCAFrameworkException e) {
            LOG.warn("server=" + svr + ",session=" + session, e);
            throw SDKException.map(e);
        }
        LOG.debug("InternalInfoStore(): exit");
    }

    /**
     * Required by Externalizable, which creates the object with this constructor and then calls
     * readExternal. Until then the connection fields are null and most methods would fail.
     */
    public InternalInfoStore() {
        super();
    }

    /**
     * Writes only the session and the server name, and readExternal must read them back in this
     * order. The batch expiry setting is not written, so a restored store starts with 0.
     */
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeObject(m_session);
        out.writeUTF(m_handler.getSvr().getName());
    }

    /**
     * Reconnects by running init with the restored values. Both checked failure types are wrapped
     * in SDKException.Serialization.
     */
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        final ISecuritySession session = (ISecuritySession) in.readObject();
        final String svr = in.readUTF();
        try {
            init(svr, session);
        } catch (final OCAFrameworkException e) {
            throw new SDKException.Serialization(e);
        } catch (final SDKException e) {
            throw new SDKException.Serialization(e);
        }
    }

    /**
     * One factory shared by all instances. init hands it to the service manager, so remote objects
     * are narrowed by StubHelper.
     */
    private static final IManagedService.IHelperFactory s_helperFactory = new InfoStoreHelperFactory();

    /**
     * Non-atomic, strict commit that throws if any error was collected.
     */
    public void commit(final IInfoObjects objs) throws SDKException {
        commit(objs, false);
    }

    public void commit(final IInfoObjects objs, final boolean atomic) throws SDKException {
        final ICommitResult result = commit(objs, atomic, CommitMode.STRICT);
        processCommitResult(result);
    }

    public ICommitResult commit(final IInfoObjects objs, final boolean atomic, final CommitMode mode) {
        final ICommitResult result = commit(objs, atomic, mode, null);
        return result;
    }

    /**
     * Commits the objects first, then their file and rights changes. Errors from either phase go
     * into the returned result instead of being thrown. createParamInfo may add a parameter
     * object, which commitHelper places at index 0 and removes again before returning.
     */
    public ICommitResult commit(final IInfoObjects objs, final boolean atomic, final CommitMode mode, final String renamePattern) {
        CommitResult result;
        try {
            result = commitHelper(objs, CommitType.NO_BATCH, atomic, mode, createParamInfo(false, renamePattern));
        } catch (final SDKException sdke) {
            result = new CommitResult();
            result.getExceptionsCollector().collect(sdke);
        }

        //if we have some fatal infostore errors, our file commit results are moot so abort if needed and return our results
        if (result.getFatalException() != null ) {
            // A fatal exception means the object commit itself broke. The file and rights phase is
            // skipped, and the caller gets only this result.
            return result;
        }

        try {
            // File and rights changes are skipped entirely when the session's user URI equals this
            // exact literal.
            if (!m_session.getUserURI().equals("osca:iiop://;S2SDSCVRY=true"))
                commitFileAndRightsChanges(objs, CommitType.NO_BATCH, result, atomic);
        } catch (final SDKException e) {
            // packageSDKExceptions turns the thrown exception into CommitError entries, so this
            // overload does not throw SDKException.
            packageSDKExceptions(e, result, null);
        }

        return result;
    }

    public ICommitResult commit(final ICommitStream stream, final boolean atomic, final CommitMode mode) {
        // Flags default to 0, and neither a parameter object nor a callback is used.
        return commit(stream, 0, atomic, mode);
    }

    public ICommitResult commit(final ICommitStream stream, final int flags, final boolean atomic, final CommitMode mode) {
        return commit(m_wireStrategy, stream, flags, atomic, mode, null, null);
    }

    /**
     * Same as the commit below, except that createParamInfo also sets the test-commit property. An
     * SDKException raised while building that object is returned inside a fresh result.
     */
    public ICommitResult testCommit(final ICommitStream stream, final int flags, final boolean atomic,
            final CommitMode mode, final String renamePattern, final ICommitCallback callback) {
        try {
            return commit(m_wireStrategy, stream, flags, atomic, mode, createParamInfo(true, renamePattern),
                    adaptCallback(callback));
        } catch (final SDKException e) {
            final CommitResult result = new CommitResult();
            result.getExceptionsCollector().collect(e);
            return result;
        }
    }

    /**
     * Builds the optional parameter object and adapts the callback before the stream commit.
     * createParamInfo is the only step here that can throw, and its exception is returned inside a
     * fresh result.
     */
    public ICommitResult commit(final ICommitStream stream, final int flags, final boolean atomic,
            final CommitMode mode, final String renamePattern, final ICommitCallback callback) {
        try {
            return commit(m_wireStrategy, stream, flags, atomic, mode, createParamInfo(false, renamePattern),
                    adaptCallback(callback));
        } catch (final SDKException e) {
            final CommitResult result = new CommitResult();
            result.getExceptionsCollector().collect(e);
            return result;
        }
    }

    //Note 1: When timing-out (before committing all objects in the input stream), we will NOT be 
    //proactively deleting successfully committed objects that don't reside in a top-level folder.
    //In that case, since these objects have not been part of an updated stream, the customer will
    //not know that the commit was interrupted and so the objects that did manage to commit may 
    //actually have to be looked at and deleted.
    //
    //Note 2: Timeout processing is dependent on Object processing costs (serialization, unserialization, etc...) and 
    //therefore can vary from environment to environment.  For this reason, some leeway will be taken on the timeout value.
    private <P, I extends InfoObjectWireIteratorEx3> ICommitResult commit(final IWireStrategy<P, I> wireStrategy,
            final ICommitStream stream, final int flags, final boolean atomic, final CommitMode mode,
            final IInfoObject paramInfo, final ICommitCallback2 callback) {

        // silly; convert back to int flag; let CMS converts it again; but this is
        // not going to be high frequency operation though
        final int _atomic = atomic ? 1 : 0;
        // Stream commit in two passes. The first pass pulls objects from the stream in
        // time-bounded groups and sends them in size-bounded chunks, chaining the chunks through
        // the batch ID the server returns, and records failed IDs. The second pass resets the
        // stream and commits file and rights changes for the objects that did not fail.
        // mode.toInteger() is placed in the commit argument from bit 3 upward.
        final int _leniency = mode.toInteger();
        int batchID = 0;
        final long totalSize = stream.getSize();
        long commitedSize = 0;
        boolean onHalt = false;
        boolean stopCommit = false;
        // One working collection reused for every group. It is filled from the stream, packed,
        // merged with server replies, then cleared.
        final InfoObjects objs = (InfoObjects) newInfoObjectCollection();
        final CommitResult result = new CommitResult();
        // Asked once before anything is pulled. A callback that already wants to halt therefore
        // commits only a single object.
        if (callback != null) {
            onHalt = callback.onHaltDecision();
        }
        try {
            final SeqAnyHolder errors = new SeqAnyHolder();
            final SeqAnyHolder warnings = new SeqAnyHolder();
            int iUpdateStart = 0;
            // The parameter object goes first, so the server sees it in the first chunk.
            // iUpdateStart skips it when updating the stream, and it is reset to 0 after the first
            // group because later groups do not contain it.
            if (paramInfo != null) {
                objs.add(0, paramInfo);
                iUpdateStart = 1;
            }
            long lostTimeFromLastBatchInMS = 0;
            IBatchCommitLogger timingLogger;
            if (s_isBatchCommitTimingMeasured) {
                timingLogger = new BatchCommitLoggerImpl();
            } else {
                timingLogger = DummyBatchCommitLogger.getInstance();
            }
            // IDs known to have failed, accumulated across all groups. Both the stream updates and
            // the second pass consult it.
            final Set<Integer> failedObjIds = new HashSet<>();
            while (stream.hasNext() && !stopCommit) {
                timingLogger.atTopOfLoop(lostTimeFromLastBatchInMS);

                if (!onHalt) {
                    //pull out stream ensuring that we have at least a minimum 1 ms for
                    //processing, even if we've overrun the max timeout.
                    final long timeAvailable = Math.max(1, s_batchCommitProcessingTimeoutInMS - lostTimeFromLastBatchInMS);
                    // Example: if the previous group's post-processing took 5200 ms against a 5000
                    // ms budget, the budget becomes max(1, -200) = 1 ms, so the call still gets a
                    // positive budget.
                    objs.addAll(stream.nextWithAvailable(timeAvailable, TimeUnit.MILLISECONDS));
                } else {
                    //If we're halting, we only want to pull out 1 item at a time to ensure a clean pause.
                    //If we asked for a batch with a specific time available, we might grab more items 
                    //than we have time to commit.
                    objs.add(stream.next());
                    // Ends the outer loop after this single object, even if the stream holds more.
                    stopCommit = true;
                }

                timingLogger.objectsRetrieved(objs.size());

                // First chunk of at most s_maxCommitSize from objs. It is null or empty when
                // nothing is left to pack, and the inner loop is then skipped.
                P[] packed = wireStrategy.startPack(objs, flags);

                timingLogger.objectsPacked(packed);

                while (packed != null && packed.length > 0) {
                    int batchState;
                    if (!onHalt) {
                        // INPROG tells the server that more chunks of the same batch follow,
                        // either from objs or from later stream groups. FINAL is sent only when
                        // both are exhausted.
                        batchState = (stream.hasNext() || objs.hasMoreToPack()) ? CommitType.BATCH_INPROG : CommitType.BATCH_FINAL;
                    } else {
                        //if halting, we cancel our batch since we cannot guarantee any future
                        //calls to commit() will occur but CMS must still delete the temporary
                        //object table
                        batchState = CommitType.BATCH_CANCEL;
                    }

                    int commitArg = batchState;

                    // TODO: handle STRICT_RESTART (if necessary)
                    commitArg |= _atomic << 2;
                    // Layout of the argument: bits 0-1 batch state, bit 2 atomic flag, bits 3-24
                    // leniency, bit 25 and up batch ID. Example: INPROG (3), atomic, leniency 1
                    // and batch ID 7 give 3 | 4 | 8 | (7 << 25) = 234881039.
                    commitArg |= _leniency << 3;
                    // batchID is 0 for the first chunk. After that it is the value the server
                    // returned for the previous chunk, which chains the chunks into one
                    // server-side batch.
                    commitArg |= batchID << 25;

                    final Holder<P[]> out = new Holder<>();
                    try {
                        // Cleared before each call so packageCommitOutParams never repackages an
                        // earlier chunk's errors or warnings if the server leaves them unset.
                        errors.value = null;
                        warnings.value = null;

                        // The returned batch ID replaces the old one and is shifted into the next
                        // chunk's argument.
                        batchID = wireStrategy.commit(commitArg, packed, out, errors, warnings);

                        // Adds errors and warnings to the result and reports them to the callback.
                        // It also adds failed IDs: every object in objs when atomic, otherwise
                        // only the IDs named in each error.
                        packageCommitOutParams(wireStrategy, objs, atomic, errors, warnings, failedObjIds, out, result, callback);
                    } catch (final oca_abuse e) {
                        // Ends both passes at once, so the file and rights pass never runs after a
                        // server exception here.
                        throw InfoStoreException.map(e);
                    }

                    timingLogger.returnedFromCMSCommit();

                    // Counts packed wire objects, so the parameter object in the first chunk is
                    // counted too. Example: with 200 objects in the stream and 100 packed so far,
                    // the callback gets 0.5 * 100 / 200 = 0.25. This pass covers only the first
                    // half of the progress range.
                    commitedSize += packed.length;
                    if (callback != null) {
                        callback.onProgressUpdate(0.5f * (commitedSize) / totalSize);
                    }

                    // Server replies are merged into objs before the next chunk of the same group
                    // is packed.
                    wireStrategy.mergeInto(out.val, objs);

                    if (!onHalt && callback != null) {
                        // Checked after each chunk, so a halt request stops the loop at a chunk
                        // boundary.
                        onHalt = callback.onHaltDecision();
                    }
                    if (onHalt) {
                        break;
                    }

                    // Next chunk of the same group. The loop ends when this comes back null or
                    // empty.
                    packed = wireStrategy.continuePack(objs, flags);

                    timingLogger.objectsPacked(packed);
                }

                // Times the work done after the server calls. The elapsed time is subtracted from
                // the next group's pull budget.
                final StopWatch postBatchCommitTimer = StopWatch.getInstance();

                if (onHalt) {

                    //We're paused. At this point, our currently committing objects are partially or fully dirty.
                    //When dirty, the InfoObject tree state does not match the true backend state
                    //(which is InfoStoreTreeState/WithNoChanges) and therefore any new/modified/deleted objects
                    //that were pending in the stream could be impacted when we pull out selected objects from the stream later.
                    //
                    //For example, a dirty InfoObject's  properties are guaranteed to not match its backend object's state 
                    //and out of scope unpacking to pull out selected objects can completely destroy some properties 
                    //that exist in the stream but not in this Object's.

                    //execute an abandonPack on the partially or fully dirty objects so that
                    //these objects are reverted back to their true backend state.
                    int paramObjId = -1;

                    if (null != paramInfo) {
                        paramObjId = paramInfo.getID();
                    }

                    // Every ID returned here, except the parameter object's, is treated as failed.
                    // Those objects get no stream update and no file and rights pass.
                    for (final int uncommittedId : objs.abandonPack()) {
                        //Do not report a failure for the paramInfo object.  That should hide as an implementation 
                        //detail to end-users of this API.
                        if (paramObjId == uncommittedId) {
                            continue;
                        }
                        failedObjIds.add(uncommittedId);
                    }
                }

                timingLogger.startsUpdatingStream();

                //update stream with successfully committed objects.
                IInfoObject committedObj;
                int objId;

                // Starts past the parameter object in the first group. Both onCommitted overloads
                // are called; an adapted old-style callback makes the object overload a no-op, so
                // it is not told twice.
                for (int i = iUpdateStart; i < objs.size(); i++) {
                    committedObj = (IInfoObject) objs.get(i);
                    objId = committedObj.getID();

                    //Only update the stream if we don't know that the object failed to commit
                    if (!failedObjIds.contains(objId)) {
                        stream.onUpdate(committedObj);

                        if (callback != null) {
                            callback.onCommitted(objId);
                            callback.onCommitted(committedObj);
                        }
                    }
                }

                //prepare for next loop
                objs.clear();
                iUpdateStart = 0;

                if (callback != null) {
                    // Asked again after every group. A halt request therefore applies to the next
                    // group, which pulls only one object and cancels its batch.
                    onHalt = callback.onHaltDecision();
                }

                lostTimeFromLastBatchInMS = postBatchCommitTimer.getElapsedTime(TimeUnit.MILLISECONDS);
            }

            //Every object left in the stream was not committed, so mark it as failed
            //before committing file and rights changes for the rest.
            while (stream.hasNext()) {
                // Objects that were never pulled because the loop stopped on a halt.
                failedObjIds.add(stream.next().getID());
            }
            // Rewinds the stream so the second pass can walk every object again, skipping failed
            // ones by ID.
            stream.reset();

            IInfoObject curInfoObj;

            commitedSize = 0;
            // Example: 200 objects with 15 failed IDs give 185. After 50 have been processed, the
            // callback gets 0.5 + 0.5 * 50 / 185, about 0.635.
            final long successCount = totalSize - failedObjIds.size();

            while (stream.hasNext()) {

                //Refresh our list with objects to commit
                for (final IInfoObject curUpdatableObj : stream.nextWithAvailable(s_batchCommitProcessingTimeoutInMS, TimeUnit.MILLISECONDS)) {
                    curInfoObj = curUpdatableObj;

                    if (failedObjIds.contains(curInfoObj.getID())) {
                        continue;
                    }

                    objs.add(curInfoObj);
                }

                //collect exceptions in the result instead of throwing them
                try {
                    // Errors are packaged into the result and reported to the callback, so one
                    // failing group does not stop the rest.
                    commitFileAndRightsChanges(objs, CommitType.NO_BATCH, result, atomic);
                } catch (final SDKException sdke) {
                    packageSDKExceptions(sdke, result, callback);
                }

                //update progress
                if (callback != null) {
                    commitedSize += objs.size();
                    callback.onProgressUpdate(0.5f + 0.5f * (commitedSize) / successCount);
                }

                //update stream
                for (int i = iUpdateStart; i < objs.size(); i++) {
                    // Every object in the group is passed back, including those whose file changes
                    // failed.
                    stream.onUpdate((IInfoObject) objs.get(i));
                }

                //prepare for next loop
                objs.clear();
                iUpdateStart = 0;
            }

        } catch (final SDKException e) {
            // Collected, not thrown. Work already done in earlier groups is not undone here.
            result.getExceptionsCollector().collect(e);
        }

        return result;
    }

    /**
     * Commits file changes, and on older servers or when the non-atomic flag is set also rights
     * changes, for the objects that survived the object commit. A file failure aborts the file
     * changes and throws InfoObjectFileCommitError listing each object's path and ID. A rights
     * failure becomes SecurityCommitError. Flag 4 skips both the separate rights step and the
     * security report. On success, cleanupChanges and afterCommit run on the filtered collection.
     */
    private void commitFileAndRightsChanges(final IInfoObjects objs, final int flag, final ICommitResult objsCommitResult,
            final boolean atomic) throws SDKException {

        //Filter out objects that failed to commit so that file and right changes are not
        //attempted on these objects.
        final InfoObjects infoObjs = (InfoObjects) getFileAndRightsCommitObjects(objsCommitResult, objs, atomic);

        // When filtering leaves nothing, for example when every object was new and an atomic
        // commit failed, there is no file or rights work and no cleanup.
        if (null == infoObjs || infoObjs.size() <= 0) {
            return;
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("commit(): Commiting file changes");
        }

        final SDKExceptionsCollector collector = infoObjs.commitFileChanges(null);
        if (collector.size() > 0) {
            // Called on the whole filtered collection, not only on the objects whose file commit
            // failed.
            infoObjs.abortFileChanges(null);
            // The same condition that enables the separate rights step below. Because the method
            // throws before reaching that step, objects whose security is still dirty are reported
            // through a SecurityCommitError added to the collector.
            if (m_session.getAPSVersion() <= 1200 ||
                s_isNonAtomicSecCommit) {

                //Only report security failure information if flag is not set to deliverToInbox.
                final Set<Integer> objIDs = getIDsOfObjectsPendingSecurityUpdates(infoObjs, flag);
                if (objIDs.size() > 0) {
                    final String ids = getIDsString(objIDs);
                    collector.collect(new SDKException.SecurityCommitError(ids, objIDs));
                    LOG.warn("commit(): skipping security commit");
                }
            }

            // Builds one line per object from getObjectPath, then one line of IDs. Example for
            // objects 5 and 6: "<Reports/A><5>\n<B><6>\n\nSI_IDs: (5,6)\n\n". getObjectPath runs a
            // query for each object whose parent is a folder.
            StringBuilder messages = new StringBuilder();
            StringBuilder si_id_list = new StringBuilder();
            for (final Object element : infoObjs) {
                final IInfoObject commitObject = (IInfoObject)element;
                final String objectPath = getObjectPath(commitObject);
                if (si_id_list.length() == 0) {
                    si_id_list.append("SI_IDs: (");
                    si_id_list.append(commitObject.getID());
                } else {
                    si_id_list.append(",");
                    si_id_list.append(commitObject.getID());
                }

                messages.append(objectPath);
                messages.append("\n");
            }

            if(si_id_list.length() > 0) {
                si_id_list.append(")");
                messages.append("\n");
                messages.append(si_id_list);
                messages.append("\n");
                messages.append("\n");
            }

            final SDKException.InfoObjectFileCommitError infoObjectFileCommitError = new SDKException.InfoObjectFileCommitError(messages.toString(), collector.getAssembleExceptions());

            LOG.warn("commit(): failed to commit file changes, " + m_handler.getSvr() + ", aborting", infoObjectFileCommitError);
            // Thrown after the abort, so cleanupChanges and afterCommit are skipped.
            throw infoObjectFileCommitError;
        } else if ((m_session.getAPSVersion() <= 1200 ||
                s_isNonAtomicSecCommit) && flag != 4) {

            if (LOG.isDebugEnabled()) {
                LOG.debug("commit(): commiting right changes");
            }

            try {
                try {
                    // Rights are saved twice: first through the ISecRightsAdmin, then through the
                    // IRightsAdmin. Each save runs inside its own batch, which is either committed
                    // or rolled back.
                    ISecRightsAdmin admin = m_session.getRightsAdminEx();
                    admin.batch();
                    try {
                        infoObjs.saveRights2(admin);
                        admin.commit();
                    } catch (SDKException e) {
                        LOG.error("commit(): failed to commit right changes, " + m_handler.getSvc(), e);
                        // Any failure rolls the batch back and rethrows. A RightsAdmin exception
                        // is then only logged just below, while anything else reaches the outer
                        // catch.
                        admin.rollback();
                        throw e;
                    } catch (Throwable e) {
                        LOG.error("commit(): failed to commit right changes, " + m_handler.getSvc(), e);
                        admin.rollback();
                        throw e;
                    }
                } catch(SDKException.RightsAdmin rae) {
                    // Because this error is only logged, the second admin still runs even when the
                    // first failed with a RightsAdmin error.
                    LOG.error("commitFileAndRightsChanges(): caught SDKException.RightsAdmin error", rae);
                }
                try {
                    IRightsAdmin admin;
                    admin = m_session.getRightsAdmin();
                    admin.batch();
                    try {
                        infoObjs.saveRights(admin);
                        admin.commit();
                    } catch (SDKException e) {
                        LOG.error("commit(): failed to commit right changes, " + m_handler.getSvc(), e);
                        admin.rollback();
                        throw e;
                    } catch (Throwable e) {
                        LOG.error("commit(): failed to commit right changes, " + m_handler.getSvc(), e);
                        admin.rollback();
                        throw e;
                    }
                } catch(SDKException.RightsAdmin rae) {
                    LOG.error("commitFileAndRightsChanges(): caught SDKException.RightsAdmin error", rae);
                }
            } catch (final Throwable e) {
                // Any other failure from either admin is reported with the IDs of objects whose
                // security is still dirty, and the original failure is kept as the cause.
                final Set<Integer> objIds = getIDsOfObjectsPendingSecurityUpdates(infoObjs, flag);

                final String idsStr = getIDsString(objIds);

                throw new SDKException.SecurityCommitError(idsStr, objIds, e);
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("commit(): cleaning changes");
        }

        // Reached only when the file changes succeeded and the rights step, where it applied, did
        // not throw.
        infoObjs.cleanupChanges();
        infoObjs.afterCommit();

        if (LOG.isDebugEnabled()) {
            LOG.debug("commit(): exit");
        }
    }

    /**
     * Builds "<path/title><id>". Each parent path element is inserted right after "<", so later
     * array entries end up further left. Example: parent "Reports" with SI_PATH ["Sales", "Root"]
     * and title "Q1" give "<Root/Sales/Reports/Q1><42>". A parent that is not a folder gives
     * "<Q1><42>".
     */
    private String getObjectPath(final IInfoObject infoObject) throws SDKException {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("<");
        IInfoObject parent = infoObject.getParent();
        if (parent instanceof IFolder) {
            String parentTitle = parent.getTitle() + '/';
            buffer.insert(1, parentTitle);
            final StringBuilder sQuery = new StringBuilder();
            sQuery.append("SELECT SI_PATH FROM CI_INFOOBJECTS WHERE SI_ID='");
            sQuery.append(parent.getID());
            sQuery.append("'");
            // One extra server query per object with a folder parent. When it returns nothing,
            // only the parent's own title is shown.
            final IInfoObjects infoObjs = query(sQuery.toString());
            if(infoObjs != null && infoObjs.size() > 0) {
                parent = (IInfoObject)infoObjs.get(0);
                String[] paths = ((IFolder)parent).getPath();
                if (paths != null && paths.length > 0) {
                    for (final String path : paths) {
                        parentTitle = path + '/';
                        buffer.insert(1, parentTitle);
                    }
                }
            }
        }
        buffer.append(infoObject.getTitle());
        buffer.append(">");
        buffer.append("<");
        buffer.append(infoObject.getID());
        buffer.append(">");

        return buffer.toString();
    }

    /**
     * Returns the objects whose file and rights changes should still be committed, leaving out
     * new objects that were rolled back.
     *
     * @param objsCommitResult Commit result.
     * @param objs The commit objects.
     * @param atomic Does the commit call occur in an atomic way.
     */
    private IInfoObjects getFileAndRightsCommitObjects(final ICommitResult objsCommitResult, final IInfoObjects objs,
        final boolean atomic)
    {
        // Gathers every ID named by any commit error in the result.
        final ICommitErrors commitErrors = objsCommitResult.getErrors();

        final Set<Integer> failedObjIds = new HashSet<>();
        for (final Object commitError : commitErrors) {
            final ICommitError error = (ICommitError) commitError;
            failedObjIds.addAll(error.getIDs());
        }

        IInfoObjects toBeCommitted;

        //Return list of committable objects
        if (failedObjIds.size() > 0) {
            toBeCommitted = newInfoObjectCollection();

            IInfoObject object;

            for (final Object obj : objs) {
                object = (IInfoObject) obj;
                // Only objects flagged for creation are dropped. Modified existing objects stay in
                // the list even when their ID failed.
                boolean isNewObj = object instanceof IInternalInfoObject && ((IInternalInfoObject) object).isFlagSet(IPersistInfoObject.Flags.CREATE);
                //all new objects which failed to commit will be rolled back when atomic is true.
                if (isNewObj && (atomic || failedObjIds.contains(object.getID())) ) {
                    continue;
                }

                toBeCommitted.add(object);
            }
        } else {
            //Return original list of objects passed in.
            toBeCommitted = objs;
        }
        // When no error was recorded, the caller's own collection is returned, not a copy.
        return toBeCommitted;
    }

    /**
     * Collects the IDs of objects whose security is still dirty. For flag 4 the set stays empty,
     * so nothing is reported.
     */
    private Set<Integer> getIDsOfObjectsPendingSecurityUpdates(final IInfoObjects objs, final int flag) {
        final Set<Integer> objIDs = new HashSet<>();
        if (flag != 4) {
            InfoObject infoobj;
            for (final Object obj : objs){
                if (!(obj instanceof InfoObject)) {
                    // Elements that are not InfoObject are unwrapped with unproxyElement before
                    // the cast.
                    infoobj = (InfoObject) InfoObjects.unproxyElement(obj);
                } else {
                    infoobj = (InfoObject) obj;
                }
                try {
                    if (infoobj.isSecurityDirty()) {
                        objIDs.add(infoobj.getID());
                    }
                }
                catch (SDKException e) {// Ignore objects whose security state cannot be read
                }
            }
        }
        return objIDs;
    }

    /**
     * Joins the IDs with ", " and then drops the trailing separator. Example: {3, 7} builds "3, 7,
     * " and returns "3, 7". HashSet order is not fixed, so the order of IDs can vary.
     */
    private static String getIDsString(final Set<Integer> ids) {
        if (ids.isEmpty())
            return "";

        final StringBuilder result = new StringBuilder();
        for (final Integer id : ids) {
            result.append(id.toString()).append(", ");
        }

        return result.toString().substring(0, result.length() - 2);
    }

    /**
     * Turns one commit reply into result entries. Each error and warning Any is extracted as
     * oca_abuse, added to the result and passed to the callback if there is one. Errors also feed
     * failedObjIds when it is not null; commitHelper passes null. The method then reads rename
     * results from the reply.
     */
    private <P> void packageCommitOutParams(final IWireStrategy<P, ?> wireStrategy,final IInfoObjects objs, final boolean atomic, final SeqAnyHolder errors,
            final SeqAnyHolder warnings, final Set<Integer> failedObjIds, final Holder<P[]> out, final CommitResult result,
            final ICommitCallback callback) throws SDKException {
        final Any[] errs = errors.value;
        final Any[] warns = warnings.value;

        if (errs != null) {
            final ICommitErrors ces = result.getErrors();
            for (final Any errAny : errs) {
                final oca_abuse abuse = oca_abuseHelper.extract(errAny);

                final CommitError ce = new CommitError(abuse);
                ces.add(ce);
                if (callback != null) {
                    callback.onError(ce);
                }

                if (null != failedObjIds) {
                    if (atomic) {
                        //Since atomic = true, then all objects are rolled back so add all object IDs to the failed list.
                        for (final Object obj : objs) {
                            final IInfoObject object = (IInfoObject) obj;
                            failedObjIds.add(object.getID());
                        }
                    } else {
                        //Since atomic = false, only the failed objects are rolled back so add only those IDs
                        //to the failed list.
                        /* NOTE:
                         * We are the point where we have obtained the list of objects that failed for the error for this iteration.
                         * Overtime, we have the list of all objects that have failed to commit from all of the stream objects.
                         */
                        failedObjIds.addAll(ce.getIDs());
                    }
                }
            }
        }

        if (warns != null) {
            final ICommitWarnings cws = result.getWarnings();
            for (final Any warnAny : warns) {
                final oca_abuse abuse = oca_abuseHelper.extract(warnAny);
                final CommitWarning cw = new CommitWarning(abuse);
                cws.add(cw);

                if (callback != null) {
                    callback.onWarning(cw);
                }
            }
        }

        // process renaming result
        if (out.val.length > 0 && wireStrategy.getID(out.val[out.val.length - 1]) == 0) {
            // A last reply entry with ID 0, the ID that createParamInfo gives its object, holds
            // the rename results. It is unpacked on its own only to read them.
            final IInfoObject obj = wireStrategy.unpack(out.val[out.val.length - 1]);

            final IProperties renameProps = obj.properties().getProperties(PropertyIDs.SI_INFOSTORE_RENAMING_RESULTS);

            if (renameProps != null) {
                final List<IRenameRecord> renameResults = result.getRenameResults();

                // Records are property bags keyed "1" to SI_TOTAL. Example: SI_TOTAL 2 reads "1"
                // and "2", each giving the ID, the CUID, the previous name from SI_PREVIOUS and
                // the new name.
                for (int i = 1; i <= renameProps.getInt(PropertyIDs.SI_TOTAL); i++) {
                    final IProperties recordProps = renameProps.getProperties(Integer.toString(i));
                    renameResults.add(new RenameRecord(recordProps.getInt(PropertyIDs.SI_ID), recordProps
                            .getString(PropertyIDs.SI_CUID), recordProps.getProperties(PropertyIDs.SI_PREVIOUS)
                            .getString(PropertyIDs.SI_NAME), recordProps.getString(PropertyIDs.SI_NAME)));
                }

            }
        }
    }

    /**
     * Add caught exceptions to the CommitResult
     */
    private void packageSDKExceptions(final SDKException sdke, final CommitResult result, final ICommitCallback2 callback) {
        // A file commit error is packaged itself and then its cause, recursively, unless the cause
        // is the same object. A batch exception is split into one CommitError per inner exception.
        if (sdke instanceof SDKException.InfoObjectFileCommitError) {
            packageCommitError(sdke, result, callback);

            final Throwable cause = sdke.getCause();

            if (sdke != cause && cause instanceof SDKException) {
                packageSDKExceptions( (SDKException) cause, result, callback);
            }
        } else if (sdke instanceof SDKBatchException) {

            // Each inner element is cast to SDKException, so a batch must hold only those.
            for (final Object o : ((SDKBatchException) sdke).getExceptions()){
                packageCommitError((SDKException)o, result, callback) ;
            }
        } else {
            packageCommitError(sdke, result, callback);
        }
    }

    /**
     * Wraps one exception as a CommitError, adds it to the result's errors and tells the callback.
     */
    private void packageCommitError(final SDKException sdke, final CommitResult result, final ICommitCallback2 callback) {
        final CommitError commitError = new CommitError(sdke);
        result.getErrors().add(commitError);
        if (null != callback) {
            callback.onError(commitError);
        }
    }

    /**
     * Every element must be an InfoObject. Local changes are cleaned up and each lock released
     * before the objects are sent, then any collected error is thrown.
     */
    public void unlock(final IInfoObjects objs) throws SDKException {
        for (final Object rawObj : objs) {
            final InfoObject obj = (InfoObject) rawObj;
            obj.cleanupChanges();
            obj.releaseLock();
        }
        final CommitResult result = commitHelper(objs, CommitType.NO_BATCH, false, CommitMode.STRICT);
        processCommitResult(result);
    }

    /**
     * Collections made here are bound to this store and session. newInfoObjects alone gives an
     * unbound collection, which is used for query results.
     */
    public IInfoObjects newInfoObjectCollection() {
        final IPersistInfoObjects objects = newInfoObjects();
        objects.initialize(m_session, this);
        return (IInfoObjects) objects;
    }

    public IProperties newPropertyCollection() {
        return new SDKPropertyBag();
    }

    public IPluginMgr getPluginMgr() {
        return m_pluginMgr;
    }

    /**
     * Single query through the current wire strategy into a new collection. A server failure is
     * thrown as a mapped SDKException.
     */
    public IInfoObjects query(final String query) throws SDKException {
        return queryHelper(query, newInfoObjects());
    }

    /**
     * Batch form through batchQueryHelper. The returned array has one slot per query.
     */
    public IInfoObjects[] query(final String[] queries) throws SDKException {
        return batchQueryHelper(m_wireStrategy, queries);
    }

    /**
     * Sends all queries in one server call, then unpacks each result and fetches its remaining
     * batches through its iterator. A result that fails to unpack leaves null in its slot and is
     * only logged, while a server failure during fetching aborts the whole call. The finally block
     * frees any iterator not yet freed.
     */
    private <P, I extends InfoObjectWireIteratorEx3> IInfoObjects[] batchQueryHelper(
            final IWireStrategy<P, I> wireStrategy, final String[] queries) throws SDKException {

        if (LOG.isInfoEnabled()) {
            LOG.info("batchQuery: aps=" + m_handler.getAPS());
        }
        final IInfoObjects[] infoObjsSeq = new InfoObjects[queries.length];

        final Holder<P[][]> batchWireObjs = new Holder<>();
        final Holder<I[]> batchItrHolder = new Holder<>();
        try {
            wireStrategy.batchQuery(queries, batchWireObjs, batchItrHolder);
        } catch (final oca_abuse oca_e) {
            LOG.warn("batchQuery(): failed, " + m_handler.getSvr(), oca_e);
            throw SDKException.map(oca_e);
        }
        try {
            P[] wireObj;
            I itr;
            for (int currQuery = 0; currQuery < queries.length; currQuery++) {
                wireObj = batchWireObjs.val[currQuery];
                itr = batchItrHolder.val[currQuery];
                try {
                    infoObjsSeq[currQuery] = unpackAll(wireStrategy, wireObj, itr, newInfoObjects());
                    if (itr != null) {
                        // Nulled before free, so the finally block does not free the same iterator
                        // twice.
                        batchItrHolder.val[currQuery] = null;
                        itr.free();
                    }
                } catch (final SDKException sdk_e) {
                    LOG.warn("batchQuery(): unmarshalling failed, query=" + queries[currQuery] + ","
                            + m_handler.getSvc(), sdk_e);
                    // don't throw the exception, as other query results can still be returned properly
                } catch (final oca_abuse oca_e) {
                    LOG.warn("batchQuery(): unmarshalling failed, query=" + queries[currQuery] + ","
                            + m_handler.getSvc(), oca_e);
                    throw SDKException.map(oca_e);
                }
            }
        } finally {
            for (int i = 0; i < batchItrHolder.val.length; i++) {
                if (batchItrHolder.val[i] != null) {
                    batchItrHolder.val[i].free();
                    batchItrHolder.val[i] = null;
                }
            }
        }
        LOG.debug("batchQuery(): done");
        return infoObjsSeq;
    }

    private <P, I extends InfoObjectWireIteratorEx3> InfoObjects unpackAll(final IWireStrategy<P, I> wireStrategy, final P[] packed, final I itr,
            final InfoObjects dest) throws SDKException, oca_abuse {
        // Unpacks the first batch. When the server returned an iterator, it then pulls batches
        // until moreData is false, and finishUnpack runs once after all of them.
        wireStrategy.startUnpackTo(packed, dest);
        if (itr != null) {
            LOG.info("batchQuery(): need more data");
            final BooleanHolder moreData = new BooleanHolder();
            final Holder<P[]> out = new Holder<>();
            // Fetches at least once whenever an iterator exists.
            do {
                wireStrategy.getNextBatch(itr, out, moreData);
                wireStrategy.continueUnpackTo(out.val, dest);
            } while (moreData.value);
        }
        dest.finishUnpack();

        return dest;
    }

    public IInfoObjects queryHelper(final String query, final InfoObjects objs) throws SDKException {
        return queryHelper(m_wireStrategy, query, objs);
    }

    /**
     * The first batch and the iterator come back together. unpackAll drains the iterator, and the
     * finally block frees it even when unpacking throws.
     */
    private <P, I extends InfoObjectWireIteratorEx3> IInfoObjects queryHelper(final IWireStrategy<P, I> wireStrategy, 
            final String query, final InfoObjects objs)
                    throws SDKException {

        if (LOG.isInfoEnabled()) {
            LOG.info("query: aps=" + m_handler.getAPS() + ",query=" + query);
        }
        try {
            final Holder<P[]> out = new Holder<>();
            final Holder<I> itrHolder = new Holder<>();
            wireStrategy.query(query, out, itrHolder);
            final I itr = itrHolder.val;

            try {
                unpackAll(wireStrategy, out.val, itrHolder.val, objs);

                LOG.debug("query(): exit");
                return objs;
            } finally {
                if (itr != null) {
                    itr.free();
                }
            }
        } catch (final oca_abuse e) {
            LOG.warn("query(): failed, query=" + query + "," + m_handler.getSvr(), e);
            throw SDKException.map(e);
        }
    }

    /**
     * Returns a query that has already sent its first request. Later batches are fetched on demand
     * through next().
     */
    public IStreamingQuery getStreamingQuerySupport(final String query) throws SDKException {
        if (LOG.isInfoEnabled()) {
            LOG.info("InternalInfoStore.getStreamingQuery(): aps=" + m_handler.getAPS() + ",query=" + query);
        }
        return new StreamingQuery<>(m_wireStrategy, query);
    }

    /**
     * Lazy reader over one query. The constructor issues the query and keeps the first batch, and
     * each next() returns one batch as a new collection. The server iterator is freed when the
     * server signals no more data, on close, or on finalization.
     */
    private static final class StreamingQuery<P, I extends InfoObjectWireIteratorEx3> implements IStreamingQuery {

        private I m_reader;
        private boolean m_firstBatchFetched = false;
        private final String m_query;
        private final P[] m_firstBatch;

        private final IWireStrategy<P, I> m_wireStrategy;

        public StreamingQuery(final IWireStrategy<P, I> wireStrategy, final String query) throws SDKException {
            m_query = query;
            m_wireStrategy = wireStrategy;
            try {
                final Holder<P[]> wireObjs = new Holder<>();
                final Holder<I> itrHolder = new Holder<>();
                m_wireStrategy.query(query, wireObjs, itrHolder);
                m_reader = itrHolder.val;
                m_firstBatch = wireObjs.val;
            } catch (final oca_abuse e) {
                LOG.warn("StreamingQuery.getInitialBatch(): failed, query=" + query, e);
                throw SDKException.map(e);
            }
        }

        public boolean hasNext() throws SDKException {
            // True while the first batch is unread and non-empty, or while an iterator is still
            // open.
            return (!m_firstBatchFetched && m_firstBatch != null && m_firstBatch.length > 0) || (m_reader != null);
        }

        public IInfoObjects next() throws SDKException {
            if (!hasNext()) {
                throw new SDKException.ObjectNotFound(null);
            }

            if (LOG.isInfoEnabled()) {
                LOG.info("StreamingQuery.next(): has more data");
            }

            P[] nextBatch;

            // After the first call, each next() fetches one server batch. When moreData is false
            // the iterator is freed, which makes hasNext false once the first batch has also been
            // consumed.
            if (m_firstBatchFetched) {
                final Holder<P[]> wireObjs = new Holder<>();
                final BooleanHolder moreData = new BooleanHolder();
                try {
                    m_wireStrategy.getNextBatch(m_reader, wireObjs, moreData);
                } catch (final oca_abuse e) {
                    LOG.warn("StreamingQuery.next(): query get next batch failed, query=" + m_query, e);
                    throw SDKException.map(e);
                }
                if (moreData.value == false) {
                    close();
                }
                nextBatch = wireObjs.val;
            } else {
                // The first call always returns the initial batch, even an empty one when an
                // iterator exists.
                nextBatch = m_firstBatch;
                m_firstBatchFetched = true;
            }

            // Each call returns a new unbound collection. A null batch gives an empty one.
            final InfoObjects objs = newInfoObjects();
            if (nextBatch != null) {
                m_wireStrategy.startUnpackTo(nextBatch, objs);
                objs.finishUnpack();
            }
            return objs;
        }

        public void close() throws SDKException {
            if (m_reader != null) {
                // Nulled after free, so repeated close calls do nothing.
                m_reader.free();
                m_reader = null;
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Last chance to release the server iterator. Errors are ignored so that finalization
            // still continues.
            try {
                close();
            } catch (Throwable t) {
            }
            super.finalize();
        }
    }

    private static InfoObjects newInfoObjects() {
        InfoObjects n_obj = new InfoObjects();
        return n_obj;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.IInfoStore#schedule(com.dranetor.sdk.occa.infostore.IInfoObjects)
     */
    public void schedule(final IInfoObjects objects) throws SDKException {
        // Flag 1 is passed to packing. cleanupChanges is reached only when processCommitResult did
        // not throw.
        final ICommitResult result = commitHelper(objects, 1, false, CommitMode.STRICT);
        processCommitResult(result);
        if (objects instanceof IPersistInfoObjects) {
            IPersistInfoObjects persistInfoObjects = (IPersistInfoObjects)objects;
            persistInfoObjects.cleanupChanges();
        }
    }

    public void schedule(IInfoObjects objects, boolean scheduleOnSelf, boolean atomic) throws SDKException {
        int flag = 1;
        if (scheduleOnSelf) {
            // scheduleOnSelf switches the pack flag from 1 to 5. Unlike the one-argument form, the
            // atomic choice is passed through.
            flag = 5;
        }
        final ICommitResult result = commitHelper(objects, flag, atomic, CommitMode.STRICT);
        processCommitResult(result);
        if (objects instanceof IPersistInfoObjects) {
            IPersistInfoObjects persistInfoObjects = (IPersistInfoObjects)objects;
            persistInfoObjects.cleanupChanges();
        }
    }

    private CommitResult commitHelper(final IInfoObjects objs, final int flag, final boolean atomic, final CommitMode mode) {
        return commitHelper(objs, flag, atomic, mode, null);
    }

    private CommitResult commitHelper(final IInfoObjects objs, final int flag, final boolean atomic, final CommitMode mode, final IInfoObject paramInfo) {
        return commitHelper(m_wireStrategy, objs, flag, atomic, mode, paramInfo);
    }

    /**
     * Main object commit. Packs objs into size-bounded chunks and sends them. In atomic mode the
     * chunks form one server batch, and every packed chunk is kept so the whole batch can be
     * resent from the start when the server asks for a retry. Replies are merged into objs only
     * after the loop ends without a server exception. Failures are returned in the result, except
     * UnexpectedPropertyValueRuntimeException, which is rethrown wrapped.
     */
    private <P> CommitResult commitHelper(final IWireStrategy<P, ?> wireStrategy, final IInfoObjects objs, final int flag,
            final boolean atomic, final CommitMode mode, final IInfoObject paramInfo) {
        final CommitResult result = new CommitResult();
        int numRetries = 0;
        // The parameter object is inserted into the caller's collection and removed again in
        // finally, which also runs on the early atomic return.
        if (paramInfo != null) {
            objs.add(0, paramInfo);
        }
        try {
            final InfoObjects infoObjs = (InfoObjects) objs;
            if (LOG.isDebugEnabled()) {
                LOG.debug("commitHelper(): cms=" + m_handler.getAPS() + ", size=" + objs.size() + ","
                        + " dirty=" + infoObjs.isDirty() + ", flag=" + flag);
            }

            // Holds every chunk packed in atomic mode, in order, so a retry can resend them all.
            // In non-atomic mode it only ever holds the first chunk.
            final List<P[]> recommitList = new ArrayList<>();
            // Server replies held back until the loop ends. The list is cleared on a restart, so
            // replies from the abandoned attempt are not merged.
            final List<P[]> updatesFromCMSList = new ArrayList<>();

            P[] packed = wireStrategy.startPack(infoObjs, flag);

            recommitList.add(packed);

            // True while chunks come from continuePack, false while a retry replays recommitList.
            boolean packingMode = true;
            // Makes the next atomic chunk omit the batch ID once, then resets itself.
            boolean restart = false;

            // silly; convert back to int flag; let CMS converts it again; but this is
            // not going to be high frequency operation though
            final int _atomic = atomic ? 1 : 0;
            final int _leniency = mode.toInteger();

            int batchID = 0;

            final SeqAnyHolder errors = new SeqAnyHolder();
            final SeqAnyHolder warnings = new SeqAnyHolder();

            Iterator<P[]> recommitIter = null;
            while (packed != null && packed.length > 0) {
                int commitArg;
                if (atomic) {
                    int batchState;
                    // While packing, FINAL is sent when objs has nothing more to pack. While
                    // replaying, INPROG also holds as long as recorded chunks remain.
                    if (packingMode) {
                        if (infoObjs.hasMoreToPack()) {
                           batchState = CommitType.BATCH_INPROG;
                        } else {
                           batchState = CommitType.BATCH_FINAL;
                        }
                    } else if ((recommitIter != null && recommitIter.hasNext()) ||
                                infoObjs.hasMoreToPack()) {
                        batchState = CommitType.BATCH_INPROG;
                    } else {
                        batchState = CommitType.BATCH_FINAL;
                    }

                    if (restart) {
                        // if restart is due to errors, we discard batchID
                        commitArg = batchState;
                        restart = false;
                    } else {
                        // Example: batch ID 7 from the previous reply with INPROG gives (7 << 25)
                        // | 3 = 234881027, before the atomic and leniency bits are added.
                        commitArg = (batchID << 25) | batchState;
                    }
                } else {
                    // Non-atomic chunks are sent with NO_BATCH and no batch ID.
                    commitArg = 0;
                }
                commitArg |= _atomic << 2;
                commitArg |= _leniency << 3;
                // TODO: handle STRICT_RESTART (if necessary)

                final Holder<P[]> out = new Holder<>();
                if (LOG.isDebugEnabled()) {
                    LOG.debug("commitHelper(): comitting ... , size=" + packed.length);
                }
                errors.value = null;
                warnings.value = null;
                try {
                    batchID = wireStrategy.commit(commitArg, packed, out, errors, warnings);
                    packageCommitOutParams(wireStrategy, objs, atomic, errors, warnings, null, out, result, null);
                    // An atomic commit stops at the first reply with errors, and the replies
                    // collected so far are not merged.
                    if (atomic && result.getErrors().size() > 0) {
                        return result;
                    }
                } catch (final oca_abuse oca_abuse) {
                    // Only the retry error code is retried, and only while numRetries, counted
                    // across the whole call, is below MAX_NUM_COMMIT_RETRY. That allows 5 retries;
                    // the sixth such failure is thrown.
                    if (ServerExceptionCode.ERROR_INFOSTORE_RETRY_OPERATION == ServerExceptionMap.mapServerExceptionCode(oca_abuse.errCode) &&
                        MAX_NUM_COMMIT_RETRY > numRetries++) {

                        // Atomic retries replay from the first recorded chunk through recommitIter
                        // before returning to continuePack. Non-atomic retries resend the same
                        // chunk unchanged through continue.
                        if (atomic) {
                            recommitIter = recommitList.iterator();
                            if (recommitIter != null && recommitIter.hasNext()) {
                                packed = recommitIter.next();
                                packingMode = false;
                                // even we "forget" previously bache comitted info, we
                                // can still commit the rest of the objects
                                updatesFromCMSList.clear();
                                restart = true;
                                continue;
                            } else {
                                // this should not happen
                                LOG.assertTrue(false, "Commit - Nothing to retry.  Should not happen");
                                throw oca_abuse;
                            }
                        } else {
                            // restart makes no sense here
                            continue;
                        }
                    }
                    // Any other server error, or a retry past the limit, leaves the loop, and the
                    // catch below collects it into the result.
                    throw oca_abuse;
                }
                if (LOG.isDebugEnabled()) {
                    LOG.debug("commitHelper(): out value size=" + out.val.length);
                }

                // Stored rather than merged, so an atomic restart can discard it.
                updatesFromCMSList.add(out.val);

                // Once replay has used every recorded chunk, packing resumes where it stopped. In
                // atomic mode, chunks packed after that are recorded too.
                if (packingMode || recommitIter == null || !recommitIter.hasNext()) {
                    packingMode = true;

                    packed = wireStrategy.continuePack(infoObjs, flag);

                    if (atomic) {
                        recommitList.add(packed);
                    }
                } else {
                    packed = recommitIter.next();
                }
            }
            // Replies are merged in the order they arrived, after all chunks went through.
            for (final P[] update : updatesFromCMSList) {
                wireStrategy.mergeInto(update, infoObjs);
            }
        } catch (final UnexpectedPropertyValueRuntimeException e) {
            // The one failure that escapes as an exception instead of being collected.
            throw new SDKRuntimeException.UnexpectedCause(e);
        } catch (final oca_abuse e) {
            LOG.error("commitHelper(): failed, " + m_handler.getSvr() + ", numRetries: " + numRetries, e);
            result.getExceptionsCollector().collect(InfoStoreException.map(e));
        } catch (final SDKException e) {
            LOG.error("commitHelper(): failed", e);
            result.getExceptionsCollector().collect(e);
        } finally {
            if (paramInfo != null) {
                objs.remove(0);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("commitHelper(): exit");
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.IInfoStoreFile#sendTo(com.dranetor.sdk.occa.infostore.IInfoObjects)
     */
    public void sendTo(final IInfoObjects objs) throws SDKException {
        // Passes the numeric value of CommitType.BATCH_CANCEL, 2, as the pack flag, with a
        // non-atomic strict commit.
        final CommitResult result = commitHelper(objs, CommitType.BATCH_CANCEL, false, CommitMode.STRICT);
        processCommitResult(result);
    }

    public void deliverToInbox(final IInfoObjects objs) throws SDKException {
        // Flag 4 is used for packing and for the file and rights step, which then skips the
        // separate rights commit and the security report. The file step runs only when
        // processCommitResult did not throw.
        final CommitResult result = commitHelper(objs, 4, false, CommitMode.STRICT);
        processCommitResult(result);
        commitFileAndRightsChanges(objs, 4, result, false);
    }

    /**
     * Commits the given objects as an import, then commits their file and rights changes.
     *
     * @throws SDKException
     */
    public void importObjects(final IInfoObjects objs) throws SDKException {
        // Packs with the value of CommitType.BATCH_INPROG, 3, and runs the file and rights step
        // with flag 3, so rights may be committed separately there.
        final CommitResult result = commitHelper(objs, CommitType.BATCH_INPROG, false, CommitMode.STRICT);
        processCommitResult(result);
        commitFileAndRightsChanges(objs, 3, result, false);
    }

    /**
     * 0 means no expiry is sent. createParamInfo adds the value to the parameter object only when
     * it is positive.
     */
    public int getBatchExpiryTimeSeconds(){
        return m_batchExpiryTimeSeconds;
    }

    public void setBatchExpiryTimeSeconds(final int batchExpiryTimeSeconds){
        m_batchExpiryTimeSeconds = batchExpiryTimeSeconds;
    }

    /**
     * Creates the session folder on first use and caches its ID in the session, so later calls
     * return without a server call.
     */
    public int getSessionFolderID() throws SDKException {
        if (m_session.getSessionFolderID() == 0) {
            IInfoObjects objs = newInfoObjectCollection();
            IPluginInfo pinfo = m_pluginMgr.getPluginInfo("CrystalEnterprise.Folder");
            IInfoObject folder = objs.add(pinfo);
            folder.setParentID(49);
            String token = m_session.getLogonToken();
            // The folder title comes from the logon token, so the name query below looks for the
            // folder built from the same token.
            String folderName = TokenReader.extractTokenWithoutLeadingCMS(token);
            folder.setTitle(folderName);
            try {
                commit(objs);
            } catch(InfoStoreException e) {
                int[] se = e.getBatchErrorIDs();
                // Only a commit failing with exactly one batch error of this code falls back to
                // looking up the existing folder. Any other error propagates.
                if (se.length != 1 || se[0] != 48167) {
                    throw e;
                }

                // SI_NAME is not unique: query for the existing session folder
                // and use it.
                StringBuilder buff = new StringBuilder();
                buff.append("SELECT TOP 1 SI_ID FROM CI_INFOOBJECTS WHERE SI_NAME='").
                append(folderName).
                append("' and SI_PARENTID=").
                append(49);
                // Takes the first match. If there is none, the original failure is rethrown
                // wrapped as Unexpected.
                objs = query(buff.toString());
                if (objs.size() > 0) {
                    folder = (IInfoObject) objs.iterator().next();
                } else {
                    throw new SDKException.Unexpected(e);
                }
            }
            m_session.setSessionFolderID(folder.getID());
        }
        return m_session.getSessionFolderID();
    }

    /**
     * @deprecated InfoStore will take care of the paging.
     */
    @Deprecated
	public IPagingQuery getPagingQuery() throws SDKException {
        // Bound to this store before it is returned.
        final PagingQuery pquery = new PagingQuery();
        pquery.initialize(this);
        return pquery;
    }

    public String[] getNewCUIDs(final int numToCreate) throws SDKException {
        try {
            if (LOG.isInfoEnabled()) {
                LOG.info("getNewCUIDs(): requesting " + numToCreate);
            }
            UIDsHolder holder = new UIDsHolder();
            // Asks the server for numToCreate CUIDs and returns the holder's array as received.
            m_stub.getUIDsEx3(1400, numToCreate, holder);
            return holder.value;
        } catch (final oca_abuse e) {
            LOG.warn("getNewCUIDs(): failed, " + m_handler.getSvr(), e);
            throw InfoStoreException.map(e);
        }
    }

    public IInfoObject newInfoObject(final ObjectID_Ex id, final boolean schedulable) throws SDKException {
        // Plain or schedulable object with type 0, created without a plugin lookup.
        final InfoObject obj = schedulable ? new SchedulableInfoObject() : new InfoObject();

        obj.initialize(m_session, null, id, (short) 0);

        return obj;
    }

    /**
     * plgKey may already be an IPluginInfo; otherwise the plugin manager resolves it.
     */
    public IInfoObject newInfoObject(final Object plgKey, final ObjectID_Ex id) throws SDKException {
        IPluginInfo info;
        if (plgKey instanceof IPluginInfo) {
            info = (IPluginInfo) plgKey;
        } else {
            info = getPluginMgr().getPluginInfo(plgKey);
        }
        IInfoObject obj;
        try {
            // When the desktop plugin class is missing, one of four built-in classes is chosen by
            // schedulable and category-content support. The object is still initialized with the
            // plugin's type.
            obj = (IInfoObject) getPluginMgr().getPluginInterface(info.getProgID(), "desktop");
        } catch (final SDKException.PluginNotFound pnf) {
            // use default implementation
            LOG.warn("Plugin not found: progid=" + info.getProgID() + '.', pnf);
            if (info.isSchedulable()) {
                if (info.isSupportCategoryContent()) {
                    obj = new SchedulableCategoryContentInfoObject();
                } else {
                    obj = new SchedulableInfoObject();
                }
            } else {
                if (info.isSupportCategoryContent()) {
                    obj = new CategoryContentInfoObject();
                } else {
                    obj = new InfoObject();
                }
            }
        }

        ((IPersistInfoObject) obj).initialize(m_session, null, id, info.getType());

        return obj;
    }

    public ObjectID_Ex[] getNewIDs(final int numIDs) throws SDKException {
        return newIDs(numIDs);
    }

    public ObjectID_Ex newID() throws SDKException {
        // Requests one ID and returns it.
        final ObjectID_Ex[] ids = newIDs(1);
        return ids[0];
    }

    private static final ObjectID_Ex[] EMPTY_ID = new ObjectID_Ex[0];

    public ObjectID_Ex[] newIDs(final int numIDs) throws SDKException {
        // A request for 0 IDs returns the shared empty array without a server call.
        if (numIDs == 0) {
            return EMPTY_ID;
        }
        try {
            final InfoWireObjectIDExsHolder out = new InfoWireObjectIDExsHolder();
            m_stub.prepare_commitEx3(1400, numIDs, out);
            return out.value;
        } catch (final oca_abuse e) {
            throw SDKException.map(e);
        }
    }

    public ISecuritySession getSecuritySession() {
        return m_session;
    }

    /**
     * Supplies the stub helper that the service manager uses to narrow remote objects to the info
     * store interfaces.
     */
    private static class InfoStoreHelperFactory implements IManagedService.IHelperFactory {

        public IManagedService.IStubHelper makeHelper() {
            return new StubHelper();
        }

        private static class StubHelper extends AbstractStubHelper {
            
            @Override
            public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
                // Tries the XRL4 interface first, then Ex4, then Ex3, each failed narrow raising
                // BAD_PARAM. A BAD_PARAM from the last attempt propagates. init's XRL4 check
                // relies on this order.
                try {
                    return InfoStore_XRL4Helper.narrow(object);
                } catch (final BAD_PARAM b) {
                    try {
                        return InfoStoreEx4Helper.narrow(object);
                    } catch (final BAD_PARAM e) {
                        return InfoStoreEx3Helper.narrow(object);
                    }
                }
            }

            /**
             * Release does nothing for these stubs.
             */
            @Override
            public void release(final Object object) {
            }
        }
    }

    /**
     * Connects to the server, picks the stub and wire strategy, gets the plugin manager and stores
     * the session. On the first init for a cluster, it also refreshes the security roles of all
     * desktop and meta plugins.
     */
    private void init(final String svr, final ISecuritySession session) throws OCAFrameworkException, SDKException {
        final String clusterName = session.getClusterName();
        m_handler = ServiceMgrFactory.getServiceMgr().getManagedService("NO_ID", "InfoStore", new ServerSpec(
                svr, "aps", session.getAPSName(), clusterName), session.getUserURI(), session.getLogonToken(), s_helperFactory);
        LOG.assertNotNull(m_handler, "m_handler is null.");
        
        // XRL4 is used only when the confidential channel is on, the narrowed stub supports XRL4
        // and the session has a key. XRL4WireStrategy.unpack needs that key for conversion.
        if ((s_infoStoreConfidentialChannelEnabled) && (((IManagedServiceHelper) m_handler).getStub() instanceof InfoStore_XRL4Operations) && (session.getSessionKey() != null)) {
            m_stub = new _InfoStore_XRL4Proxy(m_handler);
            m_wireStrategy = new XRL4WireStrategy();
        } else {
            m_stub = new _InfoStoreEx4Proxy(m_handler);
            m_wireStrategy = new XRL3WireStrategy();
        }
        m_pluginMgr = (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA(svr, session);
        LOG.assertNotNull(m_pluginMgr, "m_pluginMgr is null.");

        m_session = session;
        // The static lock makes concurrent inits for the same cluster run the refresh only once.
        // The cluster is marked only after both loops finish, so a failure there lets the next
        // init try again.
        synchronized (s_lock) {
            if (s_initialized.get(clusterName) == null) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("InternalInfoStore(): start initialization");
                }
                // preload DesktopPlugins
                final IPluginInfo[] plugins = m_pluginMgr.getPlugins("desktop");
                for (final IPluginInfo plugin : plugins) {
                    IInternalPluginSecurityInfo securityInfo = (IInternalPluginSecurityInfo) plugin.getSecurityInfo();
                    securityInfo.updateRoles();
                }
                final IPluginInfo[] metaPlugins = m_pluginMgr.getPlugins("meta");
                for (final IPluginInfo plugin : metaPlugins) {
                    IInternalPluginSecurityInfo securityInfo = (IInternalPluginSecurityInfo) plugin.getSecurityInfo();
                    securityInfo.updateRoles();
                }
                s_initialized.put(clusterName, Boolean.TRUE);
                if (LOG.isInfoEnabled()) {
                    LOG.info("InternalInfoStore(): initialization completed");
                }
            }
        }
    }

    /**
     * Gathers the fatal exception and every CommitError's exception. A result with neither returns
     * quietly, and warnings are never raised as exceptions.
     */
    private void processCommitResult(final ICommitResult result) throws SDKException {
        final SDKExceptionsCollector collector = new SDKExceptionsCollector();
        //check for fatal exceptions
        SDKException e = result.getFatalException();
        if (e != null) {
            collector.collect(e);
        }

        //check for commit errors and retrieve transactional errors
        for (final Object o : result.getErrors()){
            final CommitError err = (CommitError) o;
            collector.collect(err.getException());
        }

        //throw the appropriate exception if we had some errors
        if (collector.size() > 0) {
            collector.close();
        }
    }

    /**
     * Returns null unless there is something to tell the server: a test commit, a rename pattern
     * or a nonzero expiry. Example: expiry 30 with no pattern builds an object carrying only
     * SI_BATCH_EXPIRY_TIME_SECONDS 30. A negative expiry builds an object with no properties set.
     */
    private IInfoObject createParamInfo(final boolean testCommit, final String renamePattern) throws SDKException {
        if (!testCommit && renamePattern == null && m_batchExpiryTimeSeconds == 0) {
            return null;
        }

        final InfoObject paramObj = new InfoObject();
        // ID 0 is how packageCommitOutParams recognizes this object when the server sends it back.
        paramObj.initialize(m_session, null, new ObjectID_Ex(0, "AZEBpfhVGAdKiuhpCJ9Q974"), (short) 62);
        if (testCommit) {
            paramObj.properties().setProperty(PropertyIDs.SI_INFOSTORE_USE_TEST_COMMIT, true);
        }
        if (renamePattern != null) {
            paramObj.properties().setProperty(PropertyIDs.SI_INFOSTORE_RENAMING_PATTERN, renamePattern);
        }
        if (m_batchExpiryTimeSeconds > 0){
            paramObj.properties().setProperty(PropertyIDs.SI_BATCH_EXPIRY_TIME_SECONDS, m_batchExpiryTimeSeconds);
        }
        return paramObj;
    }

    /**
     * Null stays null, and an ICommitCallback2 is used as it is. Any other callback is wrapped, so
     * the commit code calls a single interface.
     */
    private static ICommitCallback2 adaptCallback(final ICommitCallback callback) {
        if (null == callback) {
            return null;
        }

        if (callback instanceof ICommitCallback2) {
            return (ICommitCallback2) callback;
        }

        return new ICommitCallback2() {

            public void onError(final ICommitError error) {
                callback.onError(error);
            }

            public void onProgressUpdate(final float fractionComplete) {
                callback.onProgressUpdate(fractionComplete);
            }

            public void onWarning(final ICommitWarning warning) {
                callback.onWarning(warning);
            }

            public boolean onHaltDecision() {
                return callback.onHaltDecision();
            }

            public void onCommitted(int objectID) {
                callback.onCommitted(objectID);
            }

            public void onCommitted(IInfoObject iInfoObject) {
                //do nothing: old ICommitCallback's onCommitted(int) is already called for an iInfoObject instance
            }
        };
    }

    /**
     * Timing hooks that the stream commit loop calls in order. They only log.
     */
    private interface IBatchCommitLogger {
        void atTopOfLoop(long lostTimeFromLastBatchInMS);
        void startsUpdatingStream();
        void returnedFromCMSCommit();
        void objectsRetrieved(int size);

        <T> void objectsPacked(T[] packed);
    }

    /**
     * Used when timing is off, so the loop can call the hooks without checking the flag.
     */
    private static class DummyBatchCommitLogger implements IBatchCommitLogger {
        private static final DummyBatchCommitLogger SINGLETON = new DummyBatchCommitLogger();

        public static IBatchCommitLogger getInstance() {
            return SINGLETON;
        }

        @Override
        public void atTopOfLoop(final long lostTimeFromLastBatchInMS) {
            // Do nothing.
        }

        @Override
        public void startsUpdatingStream() {
            // Do nothing.
        }

        @Override
        public void returnedFromCMSCommit() {
            // Do nothing.
        }

        @Override
        public void objectsRetrieved(final int size) {
            //do nothing.
        }

        @Override
        public <T> void objectsPacked(final T[] packed) {
            //do nothing.
        }
    }

    /**
     * Writes each timing event as one line through an assert-level trace event.
     */
    private static class BatchCommitLoggerImpl implements IBatchCommitLogger {
        private static final EventInfo TRACE_ASSERT = EventInfo.Make
                .eventInfo().unit(InternalInfoStore.class.getName()).XL()
                .Assert();

        private void log(final String text) {
            TRACE_ASSERT.println("INTERNALINFOSTORE BATCH COMMIT METRICS - "
                    + text);
        }

        @Override
        public void atTopOfLoop(final long lostTimeFromLastBatchInMS) {
            log("At the top of the loop.  Lost time from processing last batch (ms): "
                    + lostTimeFromLastBatchInMS);
        }

        @Override
        public void objectsRetrieved(final int size) {
            log("Retrieved objects from stream.  Count: " + size);
        }

        @Override
        public <T> void objectsPacked(final T[] packed) {
            // Null and empty both mean that packing is finished.
            if (null == packed || 0 == packed.length) {
                log("No more objects to pack.");
                return;
            }

            log("Packed objects.  Count: " + packed.length);
        }

        @Override
        public void returnedFromCMSCommit() {
            log("Returned from CMS commit call.");
        }

        @Override
        public void startsUpdatingStream() {
            log("Updating stream with object deltas from CMS.");
        }
    }

    private interface IWireStrategy<P, I extends InfoObjectWireIteratorEx3> {

    	/**
    	 * Reads the ID of a packed object. In commit replies, ID 0 marks the parameter object.
    	 */
    	int getID(P packed);

    	IInfoObject unpack(P packed) throws SDKException;

        P[] startPack(IPersistInfoObjects objs, int flags) throws SDKException;

        P[] continuePack(IPersistInfoObjects objs, int flags) throws SDKException;

        void startUnpackTo(P[] packed, IPersistInfoObjects dest) throws SDKException;

        void continueUnpackTo(P[] packed, IPersistInfoObjects dest) throws SDKException;

        void mergeInto(P[] packed, IPersistInfoObjects objs) throws SDKException;

        /**
         * Returns the batch ID the server assigned, which callers shift into the next chunk's
         * argument.
         */
        int commit(int batchArg, P[] packed, Holder<P[]> out, SeqAnyHolder errors, SeqAnyHolder warnings)
                throws oca_abuse;

        int query(String query, Holder<P[]> out, Holder<I> itr) throws oca_abuse;

        void batchQuery(String[] queries, Holder<P[][]> out, Holder<I[]> itrs) throws oca_abuse;

        /**
         * more.value tells whether further batches remain.
         */
        int getNextBatch(I itr, Holder<P[]> out, BooleanHolder more) throws oca_abuse;
    }

    /**
     * Ex3 wire format. Packed objects go to and from collections without conversion.
     */
    private class XRL3WireStrategy implements IWireStrategy<info_wire_ob3, InfoObjectWireIteratorEx3> {
    	
    	public int getID(info_wire_ob3 packed) {
            return packed.uid;
		}

		public IInfoObject unpack(info_wire_ob3 packed) throws SDKException {
            final InfoObject obj = new InfoObject();
            obj.unpack(getSecuritySession(), null, packed);
            return obj;
        }

        public info_wire_ob3[] startPack(final IPersistInfoObjects objs, final int flags) throws SDKException {
            return objs.startPack(s_maxCommitSize, true, flags);
        }

        public info_wire_ob3[] continuePack(final IPersistInfoObjects objs, final int flags) throws SDKException {
            return objs.continuePack(s_maxCommitSize, true, flags);
        }

        public void startUnpackTo(final info_wire_ob3[] packed, final IPersistInfoObjects dest) throws SDKException {
            dest.startUnpack(getSecuritySession(), InternalInfoStore.this, packed);
        }

        public void continueUnpackTo(final info_wire_ob3[] packed, final IPersistInfoObjects dest) throws SDKException {
            dest.continueUnpack(packed);
        }

        public void mergeInto(final info_wire_ob3[] packed, final IPersistInfoObjects objs) throws SDKException {
            objs.merge(packed);
        }

        public int commit(final int batchArg, final info_wire_ob3[] packed, final InternalInfoStore.Holder<info_wire_ob3[]> out, final SeqAnyHolder errors,
                final SeqAnyHolder warnings) throws oca_abuse {
            final InfoWireObjects3Holder wireOut = new InfoWireObjects3Holder();
            final int batchID = m_stub.commitEx4(1400, batchArg, packed, wireOut, errors,
                    warnings);
            out.val = wireOut.value;
            return batchID;
        }

        public int query(final String query, final Holder<info_wire_ob3[]> out,
                final Holder<InfoObjectWireIteratorEx3> itr) throws oca_abuse {
            final InfoWireObjects3Holder wireOut = new InfoWireObjects3Holder();
            final InfoObjectWireIteratorEx3Holder wireItr = new InfoObjectWireIteratorEx3Holder();
            // Copies the results and the iterator from the stub's holders into the generic
            // holders.
            final int ret = m_stub.queryEx3(1400, 0, query, wireOut, wireItr);
            out.val = wireOut.value;
            itr.val = wireItr.value;
            return ret;
        }

        public void batchQuery(final String[] queries, final Holder<info_wire_ob3[][]> out,
                final Holder<InfoObjectWireIteratorEx3[]> itrs) throws oca_abuse {
            final InfoWireObjectsBatch3Holder wireOuts = new InfoWireObjectsBatch3Holder();
            final InfoObjectWireIteratorBatch3Holder wireItrs = new InfoObjectWireIteratorBatch3Holder();
            m_stub.batchQuery(1400, queries, wireOuts, wireItrs);
            out.val = wireOuts.value;
            itrs.val = wireItrs.value;
        }

        public int getNextBatch(final InfoObjectWireIteratorEx3 itr, final Holder<info_wire_ob3[]> out,
                final BooleanHolder more) throws oca_abuse {
            final InfoWireObjects3Holder wireOut = new InfoWireObjects3Holder();
            final int ret = itr.getNextBatchEx3(1400, wireOut, more);
            out.val = wireOut.value;
            return ret;
        }

    }

    /**
     * XRL4 wire format. Its calls go through m_stub cast to InfoStore_XRL4Operations, which works
     * only because init pairs this strategy with the XRL4 proxy.
     */
    private class XRL4WireStrategy implements IWireStrategy<info_wire_ob_xrl4, InfoObjectWireIterator_XRL4> {

		public int getID(final info_wire_ob_xrl4 packed) {
			return packed.uid;
		}

		public IInfoObject unpack(final info_wire_ob_xrl4 packed) throws SDKException {
            final InfoObject obj = new InfoObject();
            // A single packed object is converted to the Ex3 form with the session key before
            // unpacking, while collection unpacking takes XRL4 objects directly.
            obj.unpack(getSecuritySession(), null, WireObConversion.toWireOb3(packed, getSecuritySession().getSessionKey()));
            return obj;
        }

		public info_wire_ob_xrl4[] startPack(final IPersistInfoObjects objs, final int flags) throws SDKException {
			return objs.startPack_XRL4(s_maxCommitSize, true, flags);
		}

		public info_wire_ob_xrl4[] continuePack(final IPersistInfoObjects objs, final int flags) throws SDKException {
			return objs.continuePack_XRL4(s_maxCommitSize, true, flags);
		}

		public void startUnpackTo(final info_wire_ob_xrl4[] packed, final IPersistInfoObjects dest)
				throws SDKException {
            dest.startUnpack(getSecuritySession(), InternalInfoStore.this, packed);
		}

		public void continueUnpackTo(final info_wire_ob_xrl4[] packed, final IPersistInfoObjects dest)
				throws SDKException {
            dest.continueUnpack(packed);
		}

		public void mergeInto(final info_wire_ob_xrl4[] packed, final IPersistInfoObjects objs) throws SDKException {
            objs.merge(packed);
		}

		public int commit(final int batchArg, final info_wire_ob_xrl4[] packed, final Holder<info_wire_ob_xrl4[]> out,
						final SeqAnyHolder errors, final SeqAnyHolder warnings) throws oca_abuse {
			final InfoWireObjects_XRL4Holder wireOut = new InfoWireObjects_XRL4Holder();
			// The cast and the conversion key both rely on the conditions init checked before
			// choosing this strategy.
			final int batchID = ((InfoStore_XRL4Operations) m_stub).commitEx_XRL4(1400, batchArg, packed, wireOut, errors, warnings);
			out.val = wireOut.value;
			return batchID;
		}

		public int query(final String query, final Holder<info_wire_ob_xrl4[]> out, final Holder<InfoObjectWireIterator_XRL4> itr)
				throws oca_abuse {
			final InfoWireObjects_XRL4Holder wireOut = new InfoWireObjects_XRL4Holder();
			final InfoObjectWireIterator_XRL4Holder wireItr = new InfoObjectWireIterator_XRL4Holder();
			final int ret = ((InfoStore_XRL4Operations) m_stub).query_XRL4(1400, 0, query, wireOut, wireItr);
			out.val = wireOut.value;
			itr.val = wireItr.value;
			return ret;
		}

		public void batchQuery(final String[] queries, final Holder<info_wire_ob_xrl4[][]> out,
				final Holder<InfoObjectWireIterator_XRL4[]> itrs) throws oca_abuse {
			final InfoWireObjectsBatch_XRL4Holder wireOuts = new InfoWireObjectsBatch_XRL4Holder();
			final InfoObjectWireIteratorBatch_XRL4Holder wireItrs = new InfoObjectWireIteratorBatch_XRL4Holder();
			((InfoStore_XRL4Operations) m_stub).batchQuery_XRL4(1400, queries, wireOuts, wireItrs);
			out.val = wireOuts.value;
			itrs.val = wireItrs.value;
		}

		public int getNextBatch(final InfoObjectWireIterator_XRL4 itr,
				final Holder<info_wire_ob_xrl4[]> out, final BooleanHolder more) throws oca_abuse {
			final InfoWireObjects_XRL4Holder wireOut = new InfoWireObjects_XRL4Holder();
			final int ret = itr.getNextBatch_XRL4(1400, wireOut, more);
			out.val = wireOut.value;
			return ret;
		}

    }

}
