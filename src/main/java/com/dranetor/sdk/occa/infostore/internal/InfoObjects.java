/*
 * Holds a list of info objects for one session and store, packs them into wire objects for commit
 * and unpacks query results back into objects, and drives copy, update, merge and file commit
 * across the set. Elements are stored unproxied in m_list; get and remove hand them out through
 * proxyElement, while add, set and addAll unwrap incoming proxies with unproxyElement. Packing is
 * stateful: startPack or startPack_XRL4 resets the shared cursor m_nextIter, each continuePack
 * call resumes from it until it returns null, and afterCommit reuses the same cursor. Unpacking
 * needs startUnpack first, which installs the session, store and a fresh list that continueUnpack
 * then appends to. Public operations either bump a control-flow counter or route through static
 * advice methods that open a trace scope before calling the matching Impl method.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKExceptionsCollector;
import com.dranetor.sdk.occa.infostore.IBatchSecurityItems;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Admin;
import com.sap.tracelog.Scope;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementation of {@link IInfoObjects}.
 *
 * The elements are kept unproxied in the list and handed out as proxies.
 */
public class InfoObjects extends AbstractList implements IInfoObjects, IInternalInfoObjects, IPersistInfoObjects, IPersistRights, Serializable
{

    private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.infostore.internal.InfoObjects" );

    // flag for m_resultSize that the value is uninitialized.
    private static final int UNINITIALIZED = -1;

    /**
     * Backing store of unproxied elements. It is null until initialize, startUnpack or
     * initFromSerialization assigns it, so any list operation before one of those throws
     * NullPointerException.
     */
    private List m_list = null;
    /**
     * Session used for the session key in XRL-4 conversion, the server version check while
     * packing, and cluster-name comparisons in copy, update and merge.
     */
    ISecuritySession m_session;
    /**
     * Store that supplies the plugin manager for choosing element classes and, cast to INewID,
     * fresh object IDs for add and copy.
     */
    protected IInternalInfoStore m_infoStore;
    /**
     * Total match count reported by the server during unpack; while it stays UNINITIALIZED,
     * getResultSize falls back to size().
     */
    private int m_resultSize = UNINITIALIZED;

    /**
     * Cursor shared by startPack, continuePack, abandonPack, hasMoreToPack and afterCommit; it
     * stays null until one of the start methods or afterCommit runs, so hasMoreToPack and
     * abandonPack throw before that.
     */
    private java.util.Iterator m_nextIter;

    /**
     * Created on first use by getSecurityInfo and then reused for this collection.
     */
    private BatchSecurityInfo m_securityInfo;

    /**
     * The commit level.
     *
     * 0: not transactional<br>
     * 1: all or nothing
     */
    private int m_commitLevel = 0;

    // join points for the tracing advice
    private static final JoinPoint.StaticPart addPluginInfoJoinPoint;
    private static final JoinPoint.StaticPart addAtIndexJoinPoint;
    private static final JoinPoint.StaticPart removeAtIndexJoinPoint;
    private static final JoinPoint.StaticPart clearJoinPoint;
    private static final JoinPoint.StaticPart copyJoinPoint;
    private static final JoinPoint.StaticPart updateJoinPoint;
    private static final JoinPoint.StaticPart mergeJoinPoint;
    private static final JoinPoint.StaticPart addKindJoinPoint;

    static {
        try {
            // Builds one static join point per traced public method; each carries a signature
            // string from which the advice methods read the declaring type name and method name
            // for the trace scope.
            Factory factory = new Factory("InfoObjects.java",
                    Class.forName("com.dranetor.sdk.occa.infostore.internal.InfoObjects"));
            addPluginInfoJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.occa.infostore.internal.InfoObjects-com.dranetor.sdk.occa.pluginmgr.IPluginInfo:-info:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    775);
            addAtIndexJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.occa.infostore.internal.InfoObjects-int:java.lang.Object:-index:element:--void-"),
                    804);
            removeAtIndexJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-remove-com.dranetor.sdk.occa.infostore.internal.InfoObjects-int:-index:--java.lang.Object-"),
                    822);
            clearJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-clear-com.dranetor.sdk.occa.infostore.internal.InfoObjects----void-"),
                    847);
            copyJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-copy-com.dranetor.sdk.occa.infostore.internal.InfoObjects-com.dranetor.sdk.occa.infostore.IInfoObject:int:-source:mode:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    887);
            updateJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-update-com.dranetor.sdk.occa.infostore.internal.InfoObjects-com.dranetor.sdk.occa.infostore.IInfoObject:-source:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    1064);
            mergeJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-merge-com.dranetor.sdk.occa.infostore.internal.InfoObjects-com.dranetor.sdk.occa.infostore.IInfoObjects:-sourceObjects:-com.dranetor.sdk.exception.SDKException:-void-"),
                    1125);
            addKindJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.occa.infostore.internal.InfoObjects-java.lang.String:-kind:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
                    1277);
        } catch (Throwable t) {
            // Any failure here, such as Class.forName not finding the class, is rethrown unchanged
            // through rethrow, so class initialization of InfoObjects fails.
            throw rethrow(t);
        }
    }

    /**
     * Leaves the list null; initialize, startUnpack or initFromSerialization must follow before
     * the collection is usable.
     */
    public InfoObjects ()
    {
        m_list = null;
    }

    /**
     * Returns the backing list itself, so callers see the raw unproxied elements and changes made
     * through it skip the type checks and unwrapping done by add, set and addAll.
     */
    List getList()
    {
        return m_list;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void cleanupChanges()
    {
        // Cleans only dirty elements and skips none, unlike cleanUpChanges(Set), which can exclude
        // IDs.
        java.util.Iterator iter = m_list.iterator();
        while (iter.hasNext()) {
            IPersistInfoObject obj = (IPersistInfoObject) iter.next();
            if (obj.isDirty()) {
                obj.cleanupChanges();
            }
        }
        LOG.debug( "cleanupChanges(): exit" );
    }

    /**
     * {@inheritDoc}
     *
     */
    public void initialize(ISecuritySession session, IInternalInfoStore infoStore)
    {
        // Replaces any existing list with an empty one, so earlier elements are dropped; the
        // session and store kept here serve all later packing, copying and plugin lookups.
        m_session = session;
        m_infoStore = infoStore;
        m_list = new java.util.ArrayList();
    }

    /**
     * Returns whether any infoobject in this collection has changed.
     *
     * {@inheritDoc}
     *
     */
    public boolean isDirty ()
    {
        // Stops at the first dirty element, so an empty collection reports false.
        java.util.Iterator iter = m_list.iterator ();
        while (iter.hasNext ())
        {
            IPersistInfoObject obj = (IPersistInfoObject) iter.next ();
            if (obj.isDirty ())
                return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     *
     */
    public info_wire_ob3[] startPack (int  maxPackSize,
                                      boolean dirtyOnly,
                                      int forSchedule)
    throws SDKException
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( "startPack(): dirtyOnly=" + dirtyOnly +",forSchedule="+forSchedule+",maxPackSize="+maxPackSize );

        // Restarts the shared cursor at the first element; a previous pass that wasn't finished is
        // abandoned without notice.
        m_nextIter = m_list.iterator();

        // Returns null for an empty collection, because the helper reports an exhausted cursor
        // that way.
        return continuePack( maxPackSize, dirtyOnly, forSchedule );
    }

    /**
     * Pack the objects into XRL-4 wire objects.
     *
     * {@inheritDoc}
     *
     */
    public info_wire_ob_xrl4[] startPack_XRL4( int maxPackSize,
                                               boolean dirtyOnly,
                                               int forSchedule )
    throws SDKException
    {
        if ( LOG.isDebugEnabled() )
            LOG.debug( "startPack(): dirtyOnly=" +dirtyOnly +",forSchedule="+forSchedule+",maxPackSize="+maxPackSize  );

        // Same cursor reset as startPack; the two start methods differ only in which wire type the
        // batches hold.
        m_nextIter = m_list.iterator();

        return continuePack_XRL4( maxPackSize, dirtyOnly, forSchedule );
    }

    public info_wire_ob3[] continuePack( int  maxPackSize,
                                         boolean dirtyOnly,
                                         int forSchedule )
    throws SDKException
    {
        // A null list from the helper means the cursor was already exhausted, so callers keep
        // calling continuePack until it returns null.
        java.util.List wire = continuePackHelper( maxPackSize, dirtyOnly, forSchedule, false );
        if ( wire != null )
            return (info_wire_ob3[])wire.toArray( new info_wire_ob3[(wire.size())]);
        else
            return null;
    }

    public info_wire_ob_xrl4[] continuePack_XRL4( int  maxPackSize,
                                                  boolean dirtyOnly,
                                                  int forSchedule )
    throws SDKException
    {
        // Runs the same pass as continuePack, but each packed object is converted to XRL-4 form
        // with the session key before it is collected.
        java.util.List wire = continuePackHelper( maxPackSize, dirtyOnly, forSchedule, true );
        if ( wire != null )
            return (com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob_xrl4[])wire.toArray( new info_wire_ob_xrl4[(wire.size())]);
        else
            return null;
    }

    /**
     * Packs objects from the current cursor position into one batch and advances the cursor.
     * forSchedule chooses the path: 1, 2 and 5 go through packForNonCommitOperation with a fixed
     * event type and option flag, 0, 3, 4 and 6 take the commit loop below, and any other value
     * throws OutOfRange. A batch ends when the cursor runs out or, with a positive maxPackSize,
     * once the running size exceeds it, so a batch can overshoot the limit by its last object.
     */
    private java.util.List continuePackHelper( int  maxPackSize,
                                               boolean dirtyOnly,
                                               int  forSchedule,
                                               boolean bXRL4 )
    throws SDKException
    {
        // Returning null instead of an empty list is how continuePack and its callers detect the
        // end of the pass.
        if ( !(m_nextIter.hasNext()) )
            return null;

        java.util.List wire = new java.util.ArrayList( m_list.size() );

        // The running byte count covers this batch only and restarts at zero on every call;
        // packForNonCommitOperation receives a copy of it and keeps its own total.
        int packedSize = 0;

        if ( forSchedule == 1 ||
             forSchedule == 5 )     {
            if ( forSchedule == 1 ) {
                // Mode 1 fires listeners for event type 3 and ORs 0x01000000 into each object's
                // options.
                packForNonCommitOperation( dirtyOnly, wire, maxPackSize, packedSize, 3, 0x01000000, bXRL4);
            }
            else {
                // Mode 5 uses the mode 1 flag plus one more bit: 0x01000000 | 0x00400000 is
                // 0x01400000.
                int scheduleOnSelfFlag = 0x01000000 | 0x00400000;
                packForNonCommitOperation( dirtyOnly, wire, maxPackSize, packedSize, 3, scheduleOnSelfFlag, bXRL4 );
            }
        }
        else if ( forSchedule == 2 ) {
            // Mode 2 uses event type 7 and its own option flag, with the same batching rules as
            // modes 1 and 5.
            packForNonCommitOperation( dirtyOnly, wire, maxPackSize, packedSize, 7, 0x04000000, bXRL4 );
        }
        else {
            if ( !(forSchedule == 0 ||
                    forSchedule == 3 ||
                    forSchedule == 6 ||
                    forSchedule == 4 ) ) {
                // Any mode outside 0, 3, 4 and 6, including negative values, stops here before the
                // cursor moves, so a later call with a valid mode still starts from the same
                // element.
                throw new SDKException.OutOfRange( forSchedule, 0, 2 );
            }

            while ( m_nextIter.hasNext() )
            {
                IInternalInfoObject obj = (IInternalInfoObject)m_nextIter.next();
                // A read-only object keeps only its security changes and drops all others before
                // the dirtyOnly test, so that test sees the reduced change set.
                if ( ((InfoObject)obj).isReadOnly() ) {
                    if ( LOG.isDebugEnabled() )
                        LOG.debug( "Read only object, only keep security changes discard all others" );
                    ((InfoObject)obj).cleanupChanges(true);
                }
                // Security is packed into the object's properties only when the session reports a
                // server version above 1200 and non-atomic security commit is switched off. This
                // runs before the dirtyOnly test, so the test sees whatever packSecurity changed.
                if (m_session.getAPSVersion() > 1200 && !InternalInfoStore.s_isNonAtomicSecCommit)  {
                    obj.packSecurity( dirtyOnly );
                    if ( LOG.isDebugEnabled() ) {
                        LOG.debug( "Security commit bag:" );
                        LOG.debug(new SecurityPacker(obj.properties(), m_infoStore.getPluginMgr()));
                    }
                }
                // With dirtyOnly, a clean object is skipped before any listener fires and adds
                // nothing to the batch or to packedSize.
                if ( dirtyOnly && !obj.isDirty() ) {
                    continue;
                }

                // An object flagged for deletion gets the PREPARE_DELETE listener, every other
                // object PREPARE_COMMIT; the event exposes the unproxied object together with this
                // collection's store and session.
                IInfoObjectEventListener listener;
                // file objects get their own before-pack event
                if (obj.isFlagSet(IPersistInfoObject.Flags.DELETE))
                    listener = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.PREPARE_DELETE);
                else
                    listener = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.PREPARE_COMMIT);
                if (listener != null) {
                    listener.process(
                            new AbstractInfoObjectEvent()
                            {
                                public IPersistInfoObject getInfoObject()
                                {
                                    return obj;
                                }

                                public IInternalInfoStore getInfoStore()
                                {
                                    return m_infoStore;
                                }

                                public ISecuritySession getSecuritySession()
                                {
                                    return m_session;
                                }
                            }
                    );
                }

                // Modes 3 and 6 also fire PREPARE_IMPORT, after the commit or delete listener has
                // run; this event exposes no session.
                if ( forSchedule == 3 ||
                     forSchedule == 6 ) {
                    IInfoObjectEventListener listenerImport = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.PREPARE_IMPORT);

                    if ( listenerImport != null) {
                        listenerImport.process(
                                new AbstractInfoObjectEvent()
                                {
                                    public IPersistInfoObject getInfoObject()
                                    {
                                        return obj;
                                    }

                                    public IInternalInfoStore getInfoStore()
                                    {
                                        return m_infoStore;
                                    }
                                }
                        );
                    }

                }

                // Mode 4 fires PREPARE_DELIVERY_TO_INBOX after the commit or delete listener.
                if ( forSchedule == 4 ) {
                    IInfoObjectEventListener listenerDeliverToInbox = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.PREPARE_DELIVERY_TO_INBOX);

                    if ( listenerDeliverToInbox != null){
                        listenerDeliverToInbox.process(
                                new AbstractInfoObjectEvent()
                                {
                                    public IPersistInfoObject getInfoObject()
                                    {
                                        return obj;
                                    }

                                    public IInternalInfoStore getInfoStore()
                                    {
                                        return m_infoStore;
                                    }
                                }
                        );
                    }

                }

                // The dirty test is repeated because listeners ran after the first one; an object
                // that is no longer dirty at this point is skipped here.
                if (dirtyOnly && !obj.isDirty())
                    continue;

                info_wire_ob3 tmpObj = obj.pack( dirtyOnly );

                // Each mode ORs its own high bits into the packed options, and mode 0 adds none.
                // For example, mode 6 adds 0x60000000, which contains the 0x20000000 bit that mode
                // 3 sets.
                if ( forSchedule == 3 )
                    tmpObj.options |= 0x20000000;
                else if (forSchedule == 6 )
                    tmpObj.options |= 0x60000000;
                else if ( forSchedule == 4 )
                    tmpObj.options |= 0x40000000;

                Object o = tmpObj;
                if ( bXRL4 ) {
                    // Conversion happens after the option bits are set, so the XRL-4 object
                    // carries them.
                    o = WireObConversion.toWireOb4( tmpObj, m_session.getSessionKey() );
                }

                wire.add( o );

                // Size is counted only while more objects remain and the limit is positive, so the
                // last object never triggers the test and a limit of 0 or less packs everything in
                // one batch. Example: limit 100 and objects of 60 bytes each give 60 after the
                // first and 120 after the second; 120 > 100 breaks, the batch holds two objects,
                // and the next call resumes at the third.
                if ( m_nextIter.hasNext() && maxPackSize > 0) {
                    if ( !bXRL4 ) {
                        packedSize +=OCASizeOf.sizeof((info_wire_ob3)o );
                    }
                    else {
                        packedSize += OCASizeOf.sizeof((info_wire_ob_xrl4)o );
                    }
                    if (packedSize > maxPackSize) {
                        break;
                    }
                }
            }
        }

        if ( LOG.isDebugEnabled() )
            LOG.debug( "pack(): packed size=" + wire.size() );

        return wire;
    }

    /**
     * Drains the rest of the current pack pass without packing and returns the IDs of the objects
     * that were never packed, in list order; it returns an empty list when nothing remains.
     */
    Collection<Integer> abandonPack() {
        if (!hasMoreToPack()) {
            return Collections.emptyList();
        }

        List<Integer> result = new ArrayList<Integer>();
        while ( m_nextIter.hasNext()) {
            IInternalInfoObject curObj = (IInternalInfoObject)m_nextIter.next();
            result.add(Integer.valueOf(curObj.getID()));
        }
        return result;
    }

    /**
     * Prints a property bag to standard output with one line per property, names taken from
     * IDHelper. Nested bags print their name alone and recurse with two more spaces of indent, and
     * a null value prints as "= null".
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    private void unpackPropertyBag( String space, PropertyBag bag )
    {
        java.util.Set<Integer> keys = bag.keySet();
        java.util.Iterator<Integer> iter = keys.iterator();
        while( iter.hasNext() ) {
            Integer id = iter.next();
            Property prop = bag.getItem( id );

            java.lang.Object object = prop.getValue(); // get object.
            if (object instanceof PropertyBag) {
                System.out.println( space + IDHelper.idToName( id ) );
                String myspace = space + "  ";
                unpackPropertyBag( myspace, (PropertyBag)object );
            }
            else if ( object == null )
                System.out.println( space + IDHelper.idToName( id ) + "= null" );
            else
                System.out.println( space + IDHelper.idToName( id ) + "="+object.toString() );
        }

    }

    /**
     * Packs every remaining object up to the size limit, with no read-only, security or dirty
     * filtering; dirtyOnly only reaches pack. The listener for eventType runs before each object
     * is packed, and persistFlag is ORed into its options before any XRL-4 conversion.
     */
    private void packForNonCommitOperation( boolean dirtyOnly,
                                        List wire,
                                        int  maxPackSize,
                                        int  packedSize,
                                        int eventType,
                                        int persistFlag,
                                        boolean bXRL4 )
    throws SDKException
    {

        while ( m_nextIter.hasNext() )
        {
            IInternalInfoObject obj = (IInternalInfoObject)m_nextIter.next();
            IInfoObjectEventListener listener = obj.getInfoObjectEventListener( eventType );
            if (listener != null) {
                listener.process(
                        new AbstractInfoObjectEvent()
                        {
                            public IPersistInfoObject getInfoObject()
                            {
                                return obj;
                            }

                            public IInternalInfoStore getInfoStore()
                            {
                                return m_infoStore;
                            }
                        }
                );
            }

            info_wire_ob3 tmp = obj.pack( dirtyOnly );
            tmp.options |= persistFlag;
            Object o = tmp;
            if ( bXRL4 ) {
                o = WireObConversion.toWireOb4( tmp, m_session.getSessionKey()  ) ;
            }
            wire.add( o );

            // packedSize is this method's own copy, so the total exists only within this call; the
            // stop rule matches the commit loop, including the overshoot by one object.
            if (m_nextIter.hasNext() && maxPackSize > 0) {
                if ( !bXRL4 ) {
                    packedSize += OCASizeOf.sizeof( (info_wire_ob3)o );
                }
                else {
                    packedSize += OCASizeOf.sizeof( (info_wire_ob_xrl4)o );
                }
                if (packedSize > maxPackSize ) {
                    break;
                }
            }
        }
    }

    /**
     * Replaces the pack cursor with a fresh iterator and walks every element. Objects flagged for
     * deletion get AFTER_DELETE, the rest AFTER_COMMIT, and only the AFTER_COMMIT event exposes
     * the session. When it returns, the cursor is exhausted and hasMoreToPack is false.
     */
    void afterCommit()
    throws SDKException
    {
        m_nextIter = m_list.iterator();
        if ( !m_nextIter.hasNext() ) {
            return ;
        }

        while ( m_nextIter.hasNext() ) {
            IInternalInfoObject obj = (IInternalInfoObject) m_nextIter.next();
            if (obj.isFlagSet(IPersistInfoObject.Flags.DELETE))        {
                IInfoObjectEventListener listener = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.AFTER_DELETE);

                if (listener != null) {
                    listener.process(
                            new AbstractInfoObjectEvent() {
                                public IPersistInfoObject getInfoObject() {
                                    return obj;
                                }

                                public IInternalInfoStore getInfoStore() {
                                    return m_infoStore;
                                }
                            }
                    );
                }
            }
            else {
                IInfoObjectEventListener listener = obj.getInfoObjectEventListener(IInfoObjectEvent.CeEventType.AFTER_COMMIT);

                if (listener != null) {
                    listener.process(
                            new AbstractInfoObjectEvent() {
                                public IPersistInfoObject getInfoObject() {
                                    return obj;
                                }

                                public IInternalInfoStore getInfoStore() {
                                    return m_infoStore;
                                }

                                public ISecuritySession getSecuritySession() {
                                    return m_session;
                                }
                            }
                    );
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    public void startUnpack (ISecuritySession session,
                             IInternalInfoStore infoStore,
                             info_wire_ob3[] wireObjs )
    throws SDKException
    {
        // Session and store are set before continueUnpack because the XRL-4 conversion and plugin
        // lookups there use them; the list is replaced, so earlier elements are dropped.
        m_session = session;
        m_infoStore = infoStore;

        if ( LOG.isDebugEnabled() )
            LOG.debug( "startUnpack(): wire objects size=" + wireObjs.length );

        m_list = new java.util.ArrayList( wireObjs.length );

        continueUnpack( wireObjs );

        LOG.debug( "startUnpack(): exit" );
    }

    /**
     * {@inheritDoc}
     *
     */
    public void startUnpack (ISecuritySession session,
                             IInternalInfoStore infoStore,
                             info_wire_ob_xrl4[] wireObjs )
    throws SDKException
    {
        m_session = session;
        m_infoStore = infoStore;

        if ( LOG.isDebugEnabled() )
            LOG.debug( "startUnpack(): wire objects size=" + wireObjs.length );

        // Sized to the first chunk; later continueUnpack calls append past this capacity.
        m_list = new java.util.ArrayList( wireObjs.length );

        continueUnpack( wireObjs );

        LOG.debug( "startUnpack(): exit" );
    }

    /**
     * {@inheritDoc}
     *
     */
    public void continueUnpack( info_wire_ob_xrl4[] wireObjs )
    throws SDKException
    {
        // Appends to the existing list without resetting it, so repeated calls accumulate the
        // chunks of one result.
        continueUnpackHelper( wireObjs );
    }

    /**
     * {@inheritDoc}
     *
     */
    public void continueUnpack( info_wire_ob3[] wireObjs )
    throws SDKException
    {
        continueUnpackHelper( wireObjs );
    }

    /**
     * Turns each wire record into an info object and appends it to m_list in input order. A uid of
     * 0 marks a record that isn't a regular object: it is unpacked to read the total result size
     * and kept only if it carries an aggregate count. Other records take their class from the
     * plugin for their masked object type, with fallbacks when no plugin is found.
     */
    private void continueUnpackHelper( Object[] wireObjs )
    throws SDKException
    {
        LOG.debug( "continueUnpack(): enter" );

        // m_list must already exist, so startUnpack or initialize has to run before
        // continueUnpack.
        LOG.assertNotNull(m_list, "m_list is null." );

        for (int i = 0; i < wireObjs.length; i++ ) {
            Object tmpObj = wireObjs[i];

            info_wire_ob3 wireObj = null;
            // The array may hold either wire type; XRL-4 records are converted with the session
            // key, and anything else is cast, so an element of another type throws
            // ClassCastException.
            if ( tmpObj instanceof info_wire_ob_xrl4 ) {
                wireObj = WireObConversion.toWireOb3( (info_wire_ob_xrl4)tmpObj, m_session.getSessionKey() );
            }
            else {
                wireObj = (info_wire_ob3)tmpObj;
            }

            if (wireObj.uid == 0) {
                if ( LOG.isDebugEnabled() )
                    LOG.debug( "continueUnpack(): handling ID=0 object" );

                IInfoObject obj = (IInfoObject)newInfoObject();
                IPersistInfoObject persistInfoObject = (IPersistInfoObject) obj;
                // Unpacking sets properties and marks the object dirty, so cleanupChanges runs
                // right after it to leave the fresh object clean.
                persistInfoObject.unpack( m_session, this, wireObj );
                // Clean up all marked dirty due to creation of the infoobject.
                persistInfoObject.cleanupChanges();

                // see if the infoobject indicates the total number
                // of results that matched.
                IProperty prop = obj.properties().getProperty(PropertyIDs.SI_RESULT_SIZE);
                if (prop != null) {
                    if ( LOG.isDebugEnabled() )
                            LOG.debug( "continueUnpack(): result size=" + prop.getValue() );

                    // The value must be an Integer or this cast throws. The property is then set
                    // to null on the object after being copied into m_resultSize; a later uid 0
                    // record without it leaves m_resultSize unchanged.
                    m_resultSize = ((Integer)prop.getValue()).intValue();
                    obj.properties().setProperty(PropertyIDs.SI_RESULT_SIZE, null);
                }


                // Aggregates
                IProperty countProp = obj.properties().getProperty(PropertyIDs.SI_AGGREGATE_COUNT);
                // Only a record whose SI_AGGREGATE_COUNT holds a nested IProperties is added to
                // the list; any other uid 0 record is discarded once its result size has been
                // read.
                if (countProp != null && countProp.getValue() instanceof IProperties)  {
                    LOG.debug( "SI_AGGREGATE_COUNT found" );
                    m_list.add(obj);
                }

            } else {
                // Keeps the low 15 bits of the wire type as the plugin key. Example: objType
                // 0x8005 gives type 5.
                int type = wireObj.objType & 0x7fff;
                IPersistInfoObject obj = null;
                try {
                    obj = (IPersistInfoObject)m_infoStore.getPluginMgr().getPluginInterface(new Integer(type), "desktop");
                } catch (SDKException.PluginNotFound e) {
                    if ( LOG.isWarnEnabled() )
                        LOG.warn( "continueUnpack(): plugin not found, type=" + type, e );

                    // When the plugin isn't found locally, the type can still select a schedulable
                    // or category-content class through newInfoObject(Object).
                    obj = (IPersistInfoObject)newInfoObject(new Integer(type));
                } catch (SDKException.PluginNotFoundAtCMS e) {
                    if ( LOG.isWarnEnabled() )
                        LOG.warn( "continueUnpack(): plugin not found at CMS, type=" + type, e );

                    // When the plugin isn't found at the server, the plain InfoObject class is
                    // used without consulting plugin info.
                    obj = (IPersistInfoObject)newInfoObject();
                }
                // Clean up all marked dirty due to setProperty.
                obj.unpack(m_session, this, wireObj);
                obj.cleanupChanges();
                m_list.add( obj );
            }
        }

        LOG.debug( "continueUnpack(): exit" );
    }


    /**
     * Default element class used whenever no plugin-specific or capability-specific class can be
     * chosen.
     */
    protected Object newInfoObject()
    {
        return new InfoObject();
    }


    /**
     * Chooses a generic class from the plugin info's capabilities: schedulable and category
     * content, schedulable only, or category content only. Otherwise, or when looking up the info
     * throws anything, it falls back to newInfoObject(). plgKey may be an IPluginInfo itself or a
     * key that the plugin manager resolves, such as a type number or prog ID.
     */
    protected Object newInfoObject(Object plgKey)
    {
        Object obj = null;
        try {
            IPluginInfo pi;
            if (plgKey instanceof IPluginInfo)
            {
              pi = (IPluginInfo)plgKey;
            }
            else {
              pi = m_infoStore.getPluginMgr().getPluginInfo(plgKey);
            }
            boolean hasJavaPlugin = pi.hasPlugin();
            if(hasJavaPlugin) {
                // The message goes to debug when the main device admin is named
                // upgrademanagementtool and to warn for every other name.
                boolean isUMT = "upgrademanagementtool".equals(Admin.mainDeviceAdmin().name());
                String logMsg = "newInfoObject(): Java plugin for " + pi.getKind() + " is not loaded.";

                if (isUMT) {
                    LOG.debug(logMsg);
                }
                else {
                    LOG.warn(logMsg);
                }
            }
            boolean isSupportCategoryContent = pi.isSupportCategoryContent();
            boolean isSchedulable = pi.isSchedulable();
            if (isSchedulable && isSupportCategoryContent)
            {
              obj = new SchedulableCategoryContentInfoObject();
            }
            else if (isSchedulable) {
              obj = new SchedulableInfoObject();
            }
            else if (isSupportCategoryContent) {
              obj = new CategoryContentInfoObject();
            }
        } catch(Throwable e) {
            if ( LOG.isWarnEnabled() )
                LOG.warn( "newInfoObject(): plugin info not found, type=" + plgKey, e );
        }

        if (obj == null)
          obj = newInfoObject();

        return obj;
    }

    /**
     * {@inheritDoc}
     *
     */
    public void finishUnpack ()
    throws SDKException
    {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     *
     */
    public void merge ( info_wire_ob3[] wireObjs )
    throws SDKException
    {
        // Applies wire records to objects already in the list, matched by uid against getID.
        // Records with no matching object are ignored and objects without a record are left
        // untouched. With duplicate uids the later record wins, because it overwrites the earlier
        // map entry.
        if ( wireObjs.length == 0 ) {
            return;  // not an error, nothing to merge
        }

        Map<Integer, info_wire_ob3> objs = new HashMap<Integer, info_wire_ob3>();
        for (int i=0; i<wireObjs.length; i++) {
            info_wire_ob3 wireObj = wireObjs[i];
            objs.put(new Integer(wireObj.uid), wireObj);
        }

        java.util.Iterator iter = m_list.iterator ();
        while(iter.hasNext()) {
            Object element = iter.next();
            // Elements that aren't IPersistInfoObject are skipped, not rejected.
            if (element instanceof IPersistInfoObject) {
                IPersistInfoObject obj = (IPersistInfoObject) element;
                info_wire_ob3 wire_ob = objs.get(new Integer(((IInfoObject)obj).getID()));
                if (wire_ob != null) {
                    obj.merge(wire_ob);
                }
            }
        }

        if ( LOG.isDebugEnabled() )
            LOG.debug( "merge(): exit" );
    }
    
    /**
     * {@inheritDoc}
     *
     */
    public void merge ( info_wire_ob_xrl4[] wireObjs )
    throws SDKException
    {
        if ( wireObjs.length == 0 ) {
            return;  // not an error, nothing to merge
        }

        // Every record is converted to the older wire form with the session key and then merged by
        // uid like the info_wire_ob3 variant.
        info_wire_ob3[] convertedWireObjs = new info_wire_ob3[wireObjs.length];
        for (int i = 0; i < wireObjs.length; i++) {
            convertedWireObjs[i] = WireObConversion.toWireOb3(wireObjs[i], m_session.getSessionKey());
        }
        merge(convertedWireObjs);
    }

    /**
     * {@inheritDoc}
     *
     */
    public void saveRights (IRightsAdmin rightsAdmin )
    throws SDKException
    {
        // Saves rights for every element not flagged for deletion, using the given rights admin.
        java.util.Iterator iter = m_list.iterator ();
        while(iter.hasNext()) {
            IInternalInfoObject obj = (IInternalInfoObject) iter.next();
            // Files don't have rights.
            if (!obj.isFlagSet(IPersistInfoObject.Flags.DELETE)) {
                obj.saveRights(rightsAdmin);
            }
        }
    }

    /**
     * This API calls saveRights2 on each InfoObject with the SecRightsAdmin.
     *
     * {@inheritDoc}
     */
    public void saveRights2 (ISecRightsAdmin rightsAdmin )
    throws SDKException
    {
        // Same walk as saveRights but with the ISecRightsAdmin interface, again skipping objects
        // flagged for deletion.
        java.util.Iterator iter = m_list.iterator ();
        while(iter.hasNext()) {
            IInternalInfoObject obj = (IInternalInfoObject) iter.next();
            // Files don't have rights.
            if (!obj.isFlagSet(IPersistInfoObject.Flags.DELETE)) {
                obj.saveRights2(rightsAdmin);
            }
        }
    }

    public void packSecurity( boolean dirtyOnly )
    throws SDKException
    {
        // Packs security for every element not flagged for deletion; unlike the commit loop,
        // there's no server-version or non-atomic check here.
        java.util.Iterator iter = m_list.iterator ();
        while(iter.hasNext()) {
            IInternalInfoObject obj = (IInternalInfoObject) iter.next();
            // Files don't have rights.
            if (!obj.isFlagSet(IPersistInfoObject.Flags.DELETE)) {
                obj.packSecurity(dirtyOnly);
            }
        }
    }

    // List operations that delegate directly to m_list.

    public Object get (int index)
    {
        // Raises the control-flow counter for the duration of the call so that traced methods
        // called inside skip their own trace scope; the stored element comes back as its proxy
        // when it supports one.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return proxyElement(m_list.get(index));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }


    public int size ()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The count of loaded elements, which can be smaller than getResultSize when the
            // server reported more matches.
            return m_list.size();
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }


    // IInfoObjects operations
    /**
     * {@inheritDoc}
     *
     */
    public IInfoObject add (IPluginInfo info)
    throws SDKException
    {
        IPluginInfo infoArg = info;
        // Inside an already counted flow, the implementation runs directly; otherwise it runs
        // through the advice, which wraps it in a trace scope named after the class and method.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return addPluginInfoImpl(this, infoArg);
        }
        Object returnValue = addPluginInfoAdvice(this, infoArg, LoggingContextAspect.aspectOf(), null, InfoObjects.addPluginInfoJoinPoint);
        return (IInfoObject) returnValue;
    }


    public void delete (IInfoObject object )
    throws SDKException
    {
        // Calls the object's own delete and leaves the object in the list; elements flagged for
        // deletion get the delete listeners when packed and after commit.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ((IPersistInfoObject)object).delete();
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }


    public void add (int index, java.lang.Object element)
    {
        int indexArg = index;
        Object elementArg = element;
        // Same direct-or-traced dispatch as add(IPluginInfo); addAtIndexImpl does the type check
        // and unwrapping.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            addAtIndexImpl(this, indexArg, elementArg);
            return;
        }
        addAtIndexAdvice(this, indexArg, elementArg, LoggingContextAspect.aspectOf(), null, InfoObjects.addAtIndexJoinPoint);
        return ;
    }


    public java.lang.Object remove (int index)
    {
        int indexArg = index;
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            // The removed element is returned as its proxy when it supports one, matching what get
            // returned for it.
            return removeAtIndexImpl(this, indexArg);
        }
        Object returnValue = removeAtIndexAdvice(this, indexArg, LoggingContextAspect.aspectOf(), null, InfoObjects.removeAtIndexJoinPoint);
        return returnValue;
    }

    /**
     * @precondition cast element to IInfoObject
     *
     */

    public java.lang.Object set (int index, java.lang.Object element)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Only IInfoObject elements are accepted: another type throws ClassCastException
            // naming its class, and null throws UnsupportedOperationException. A proxy is
            // unwrapped before storing, and the returned old element is the raw stored object, not
            // its proxy.
            if (!(element instanceof IInfoObject))
            {
                if (element != null) {
                    throw new ClassCastException(element.getClass().toString());
                }
                else {
                    throw new UnsupportedOperationException();
                }
            }
            return m_list.set(index, unproxyElement(element));
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    /**
     * @precondition cast the collection elements to IInfoObject
     *
     */
    public boolean addAll (int index, Collection c )
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // All elements are checked and unwrapped into a new list before any is inserted, so
            // one bad element leaves this list unchanged.
            Collection col = ensureIInfoObjectTypeAndUnproxy(c);
            return m_list.addAll(index, col);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    /**
     * {@inheritDoc}
     *
     */
    public void clear ()
    {
        // Same direct-or-traced dispatch; clearImpl empties only the backing list.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            clearImpl(this);
            return;
        }
        clearAdvice(this, LoggingContextAspect.aspectOf(), null, InfoObjects.clearJoinPoint);
        return ;
    }

    /**
     * @precondition cast the collection elements to IInfoObject
     *
     */
    public boolean addAll (Collection c)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Same validation as addAll(int, Collection); the elements are appended at the end.
            Collection col = ensureIInfoObjectTypeAndUnproxy(c);
            return m_list.addAll(col);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    // helper method for addAll and addAll(index,...).
    // it will also check if the element is an IInfoObject.
    private Collection ensureIInfoObjectTypeAndUnproxy(Collection c) {
        // Copies into a fresh list so that the caller's collection is never modified by the
        // unwrapping.
        java.util.List unProxyElements = new java.util.ArrayList(c.size());
        java.util.Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            java.lang.Object obj = iterator.next();
            if (!(obj instanceof IInfoObject))
            {
                if (obj != null) {
                    throw new ClassCastException(obj.getClass().toString());
                }
                else {
                    throw new UnsupportedOperationException();
                }
            }
            unProxyElements.add(unproxyElement(obj));
        }
        return unProxyElements;
    }

    public IInfoObject copy (IInfoObject source, int mode)
    throws SDKException
    {
        IInfoObject sourceArg = source;
        int modeArg = mode;
        // Same direct-or-traced dispatch; copyImpl runs the listeners, ID allocation and optional
        // deep copy.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return copyImpl(this, sourceArg, modeArg);
        }
        Object returnValue = copyAdvice(this, sourceArg, modeArg, LoggingContextAspect.aspectOf(), null, InfoObjects.copyJoinPoint);
        return (IInfoObject) returnValue;
    }

    /**
     * Modes 2, 3, 4 and 5 get a freshly allocated ID in copyImpl; every other mode reuses the
     * source's own ID.
     */
    static boolean isCopyNewObject(int copyMode) {
        return copyMode == 3 || copyMode == 2 || copyMode == 4 ||
               copyMode == 5;

    }

    /**
     * Creates the copy of an infoobject and adds it to this collection.
     *
     * @param source
     *            the infoobject to copy.
     * @param id
     *            id of the new or existing infoobject.
     * @param mode
     *            the copy mode.
     * @param inCluster
     *            true to copy within deployment.
     * @return the copy
     * @throws SDKException
     */
    private IPersistInfoObject doCopy( final IInfoObject source, ObjectID_Ex id, int mode, boolean inCluster ) throws SDKException {
        // within the deployment the object type selects the plugin,
        // across deployments the prog ID does.
        int obType = ((IInternalInfoObject) source).getObjType();


        // Within the same deployment the masked object type picks the plugin. Across deployments
        // the prog ID does, and the local plugin info supplies the type, so the copy carries this
        // deployment's type number.
        Object plgKey = null;
        if (inCluster) {
            plgKey = new Integer(((IInternalInfoObject) source).getObjType() & 0x7fff);
        }
        else {
            plgKey = ((InfoObject) source).getProgID();

            IPluginInfo plgInfo = m_infoStore.getPluginMgr().getPluginInfo(plgKey);
            obType = plgInfo.getType();

        }

        IPersistInfoObject obj;

        try {
            // Only PluginNotFound falls back to a generic class; any other lookup failure
            // propagates before anything is added.
            obj = (IPersistInfoObject)m_infoStore.getPluginMgr().getPluginInterface(plgKey, "desktop");
        } catch ( SDKException.PluginNotFound e ) {
            LOG.warn( "add(): plugin not found, progid=" + plgKey, e );
            obj = ( IPersistInfoObject )newInfoObject( plgKey );
        }

        // The object is added before copy runs, so if copy throws, the partly built object stays
        // in the list.
        m_list.add( obj );

        // The type is set after copy, so the value chosen above is the one the object keeps.
        obj.copy(m_session, this, id, source, mode);
        ((IInternalInfoObject) obj).setObjType(obType);
        return obj;
    }

    /**
     * Copies or updates the component objects of source, found through the CUIDs in its
     * si_package_components, and gives each new copy parentId as its parent. Only a source that
     * supports deep copy triggers anything. Components are queried from the source's own store in
     * si_id order, one batch at a time.
     */
    private void deepOperation( IInfoObject source, int parentId, boolean isUpdate, boolean inCluster ) throws SDKException {

        if (((IPersistInfoObject) source).isDeepCopySupported()) {
            IInfoObjects children = null;
            int nextBatchStartId = 0;

            IInternalInfoStore srcInfoStore = getInfoStore(source);
            do {
                // query the component objects from the source store, in batches

                String query = "select * from ci_infoobjects where selectUsingProperty(" + source.getID() +
                               ", si_package_components, si_cuid)  and si_id > " + nextBatchStartId + " order by si_id";

                IInfoObjects nextCol = srcInfoStore.query(query);

                // An empty or null batch ends the loop, including on the first query.
                if (nextCol == null || nextCol.size() == 0) break;

                // Later batches are merged into the first collection, which adds only IDs not yet
                // present and requires the same server version and cluster.
                if (children == null) children = nextCol;
                else children.merge(nextCol);

                IInfoObject lastChild = (IInfoObject) nextCol.get(nextCol.size() - 1);
                // only attempt to use the last id from the last retrieval if that last retrieval was incomplete
                nextBatchStartId = (children.getResultSize() > children.size() && lastChild != null) ? lastChild.getID() : 0;
            } while (nextBatchStartId > 0);

            if (children == null || children.size() == 0) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("source object " + source.getID() + " contains no component objects");
                }
                return;
            }
            // check the right on all child objects before copying any of them
            if (!((InfoObjects)children).getSecurityInfo().checkRight(61, null, false)) {
                throw new SDKException.NoRightChildren( 61, parentId );
            }

            // One ID is allocated for every child up front, even for children that end up being
            // updated; indx advances only when a copy is made.
            ObjectID_Ex ids[] = ((INewID)m_infoStore).newIDs(children.size());

            ((ArrayList) m_list).ensureCapacity(m_list.size() + children.size());

            int indx = 0;
            IInfoObject nextObj = null;

            java.util.Iterator iter = children.iterator();
            while (iter.hasNext()) {
                nextObj = (IInfoObject) unproxyElement(iter.next());
                IPersistInfoObject obj = null;
                // In update mode, a child whose CUID already matches an object in this list is
                // updated in place instead of copied.
                if ( isUpdate ) {
                    obj = getUpdateCopy(nextObj.getCUID());
                }
                if (obj == null) {
                    // New children are copied with mode 3, given parentId as parent and, when the
                    // source has one, its RUID.
                    obj = doCopy(nextObj, ids[indx++], 3, inCluster);
                    ((IInfoObject) obj).properties().setProperty(PropertyIDs.SI_PARENTID, parentId);
                    if (nextObj.getRUID() != null) {
                        ((IInfoObject) obj).properties().setProperty(PropertyIDs.SI_RUID, nextObj.getRUID());
                    }
                }
                else {
                    // Existing objects keep their own parent; only their content is updated from
                    // the source child.
                    obj.update( m_session, nextObj );
                }
            }
        }
    }

    /**
     * @see IInfoObjects#update(IInfoObject)
     *
     */
    public IInfoObject update ( IInfoObject source )
    throws SDKException
    {
        IInfoObject sourceArg = source;
        // Same direct-or-traced dispatch; updateImpl requires the source to come from another
        // deployment.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return updateImpl(this, sourceArg);
        }
        Object returnValue = updateAdvice(this, sourceArg, LoggingContextAspect.aspectOf(), null, InfoObjects.updateJoinPoint);
        return (IInfoObject) returnValue;
    }

    /**
     * {@inheritDoc}
     *
     */

    public IBatchSecurityItems getBatchSecurityItems()
    throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A new BatchSecurityItems is built on every call, bound to this collection's session.
            return new BatchSecurityItems(m_session);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private boolean isObjFromSameDeployment(IInfoObject source){
        // Compares the source session's cluster name with this session's, ignoring case.
        return ((IInternalInfoObject)source).getSession().getClusterName().equalsIgnoreCase(m_session.getClusterName());

    }

    private IPersistInfoObject getUpdateCopy(String srcCUID)
    throws SDKException
    {
       // Returns the first element whose CUID equals srcCUID, or null when none does; every
       // element must report a non-null CUID or equals throws.
       IPersistInfoObject existingObj = null;
       java.util.Iterator iter = m_list.iterator ();
       while(iter.hasNext())
       {
           IInfoObject nextObj = (IInfoObject) iter.next();
           if ( nextObj.getCUID().equals(srcCUID) ) {
               existingObj = (IPersistInfoObject) nextObj;
               break;
           }
       }

        return existingObj;
    }

    /** Copies the component objects of an infoobject.
     *
     *  @param source The source infoobject.
     *  @param parentId The parent id for the copied component objects.
     *  @param inCluster True to copy within deployment.
     *
     */

    private void deepCopy(IInfoObject source, int parentId, boolean inCluster)
    throws SDKException
    {
            // Deep copy never looks for existing objects; every component becomes a new copy.
            deepOperation( source, parentId, false, inCluster );
    }

    private void deepUpdate(IInfoObject source, int parentId)
    throws SDKException
    {
           // Deep update always runs as an out-of-cluster operation, so plugins are chosen by prog
           // ID.
           deepOperation( source, parentId, true, false );
    }

    /**
     * Get Infostore from the session for the passed-in infoobject.
     *
     * @param obj infoobject whose session we use to create infostore from.
     * @return IInfoStore created from the session.
     * @throws SDKException
     */
    private IInternalInfoStore getInfoStore( IInfoObject obj )
    throws SDKException
    {
        // Builds a store from the object's own session and APS name, so component queries run
        // against the deployment the object came from.
        ISecuritySession sec = ((IInternalInfoObject)obj).getSession();
        return (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA( sec.getAPSName(), sec );
    }

    /**
     * Merges in any objects of sourceObjects not already present in the
     * collection. Throws an exception if the objects come from a different
     * version or deployment.
     *
     */

    public void merge (IInfoObjects sourceObjects )
    throws SDKException
    {
        // Same direct-or-traced dispatch; mergeImpl checks version and cluster before adding
        // anything.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            mergeImpl(this, sourceObjects);
            return;
        }
        mergeAdvice(this, sourceObjects, LoggingContextAspect.aspectOf(), null, InfoObjects.mergeJoinPoint);
        return ;
    }

    /**
     * Commit all changes to FileObjects contained in these InfoObjects.
     * Returns an SDKException collector that contains any errors that occured.
     *
     * @param skippedIDs or <code>null</code>
     *
     * @return the exception collector
     */
    SDKExceptionsCollector commitFileChanges(Set<Integer> skippedIDs) throws SDKException {
        // Commits each locale's file set for every writable, non-skipped element that has a file
        // map. A failed commit is collected as FileCommitError and the loop continues, so one
        // object's error doesn't stop the rest. Removed-file tracking is reset for each such
        // object even when one of its commits failed.
        SDKExceptionsCollector collector = new SDKExceptionsCollector();
        for (final Iterator iter = m_list.iterator(); iter.hasNext();) {
            Object element = iter.next();

            if (!(element instanceof IInfoObject)) {
                continue;
            }
            IInfoObject obj = (IInfoObject)element;
            if (obj.isReadOnly() || (skippedIDs != null && skippedIDs.contains(Integer.valueOf(obj.getID()))) )
                continue;

            IInternalInfoObject infoObject = (IInternalInfoObject)obj;

            Map<String, Files> fileObjectsMap = infoObject.getRawFileObjectsMap();

            if (fileObjectsMap == null) {
                continue;
            }

            Set<String> keys = fileObjectsMap.keySet();

            for (Iterator<String> keyIter = keys.iterator(); keyIter.hasNext();) {
                String locale = keyIter.next();

                IFiles files = fileObjectsMap.get(locale);
                if (files != null) {
                    try {
                        files.commit();
                    }
                    catch (SDKException e) {
                        collector.collect(new SDKException.FileCommitError(obj.getID(), e));
                    }
                }
            }
            ((InfoObject)obj).resetRemovedFiles();
        }

        return collector;
    }


    /**
     * Abort all changes to FileObjects contained in these InfoObjects.
     *
     * @param skippedIDs or <code>null</code>
     */
    void abortFileChanges(Set<Integer> skippedIDs) throws SDKException
    {
        // Aborts the file sets of every non-skipped element, read-only ones included, unlike
        // commitFileChanges; an SDKException from abort propagates and leaves the remaining
        // elements unaborted.
        for (final Iterator iter = m_list.iterator(); iter.hasNext();) {
            Object element = iter.next();

            if (!(element instanceof IInfoObject)) {
                continue;
            }

            IInfoObject obj = (IInfoObject)element;
            if (skippedIDs != null && skippedIDs.contains(obj.getID()))
                continue;

            IInternalInfoObject infoObject = (IInternalInfoObject)obj;

            Map<String, Files> fileObjectsMap = infoObject.getRawFileObjectsMap();

            if (fileObjectsMap == null) {
                continue;
            }

            Set<String> keys = fileObjectsMap.keySet();

            for (Iterator<String> keyIter = keys.iterator(); keyIter.hasNext();) {
                String locale = keyIter.next();

                IFiles files = fileObjectsMap.get(locale);
                if (files != null) {
                    files.abort();
                }
            }
        }
    }

    /**
     * Get the total hits when multiple
     * InfoObjects are returned, which would not be just
     * the size of the collection if scrolling is enabled.
     *
     * @return the real number of records returned.
     *
     */
    public int getResultSize()
    {
        // Example: a query that loaded 100 objects while the server reported 1200 matches returns
        // 1200; without a reported count it returns 100, the list size.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        int returnValue;
        try {
            int tmpSize;
            if (m_resultSize != UNINITIALIZED)
                tmpSize = m_resultSize;
            else
                tmpSize = size();
            returnValue= tmpSize;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return returnValue;
    }

    /**
     * Clean up all changes for InfoObjects in this collection.
     *
     * @param skippedIDs or <code>null</code>
     */
    void cleanUpChanges(Set<Integer> skippedIDs)
    {
        // Like cleanupChanges but skips any element whose ID is in skippedIDs; a null set skips
        // none.
        java.util.Iterator iter = m_list.iterator ();
        while (iter.hasNext ())
        {
            IPersistInfoObject obj = (IPersistInfoObject) iter.next ();
            IInfoObject infoObject = (IInfoObject)obj;

            if (skippedIDs != null && skippedIDs.contains(Integer.valueOf(infoObject.getID())))
                continue;

            if (obj.isDirty())
                obj.cleanupChanges();
        }
    }


    // lazily creates the batch security info for this collection
    private ISecurityInfo2 getSecurityInfo () {
        // Built on first call and reused afterwards, so it reflects the session in place at that
        // first call.
        if (m_securityInfo == null) {
            m_securityInfo = new BatchSecurityInfo( this, m_session);
        }
        return m_securityInfo;
    }

    public IInfoObject add(java.lang.String kind) throws SDKException {
        java.lang.String kindArg = kind;
        // Same direct-or-traced dispatch; addKindImpl resolves the kind and then calls
        // add(IPluginInfo).
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return addKindImpl(this, kindArg);
        }
        Object returnValue = addKindAdvice(this, kindArg, LoggingContextAspect.aspectOf(), null, InfoObjects.addKindJoinPoint);
        return (IInfoObject) returnValue;
    }

    /**
     * Replace this {@link IInfoObjects} with a {@link SerializableInfoObjects} that has the same data store.
     * 
     * @return the serializable replacement object
     * @throws ObjectStreamException
     */
     protected final Object writeReplace() throws ObjectStreamException {
        // Serialization writes a SerializableInfoObjects holding the same list, store, result size
        // and prog ID in place of this object; the session, pack cursor, security info and commit
        // level aren't passed to it.
        return  new SerializableInfoObjects(m_list,
                                            m_infoStore,
                                            m_resultSize,
                                            getProgID());
    }

     /**
      * Get the ProgID for this infoObjects, or <code>null</code>.
      * 
      * @return  null for an {@link IInfoObjects} collection that contains mixed objects
      * 
      */
    protected String getProgID() {
        // Always null here, marking a collection that may mix object kinds.
        return null;
    }

    public void initFromSerialization(List list, IInternalInfoStore infoStore, int resultSize) {
        // The list is adopted as given, not copied. The session is taken from the store, which
        // must be an InternalInfoStore or the cast throws.
        m_list = list;
        m_infoStore = infoStore;
        m_resultSize = resultSize;
        // assumes the info store is an InternalInfoStore
        m_session = ((InternalInfoStore) m_infoStore).getSecuritySession();
    }

    public void setCommitLevel(int commitLevel) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Only 0 and 1 are accepted; the level is stored and pushed to every current element,
            // each of which must be an InfoObject. Any other value throws InvalidArg with nothing
            // changed, and add(IPluginInfo) applies level 1 to objects added later.
            switch (commitLevel) {
            case 0:
            case 1:
                m_commitLevel = commitLevel;
                for (Iterator objIter = m_list.iterator(); objIter.hasNext();) {
                    InfoObject infoObj = (InfoObject)objIter.next();

                    infoObj.setCommitLevel(commitLevel);
                }
                break;
            default:
                throw new SDKException.InvalidArg();
            }
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    static java.lang.Object unproxyElement(Object element) {
        // Returns the target behind a JDK dynamic proxy whose handler is an IProxyHandler; null,
        // plain objects and proxies with any other handler come back unchanged.
        if ((element != null) && Proxy.isProxyClass(element.getClass())) {
            InvocationHandler invocationHandler = Proxy.getInvocationHandler(element);
            if (invocationHandler instanceof IProxyHandler) {
                return ((IProxyHandler)invocationHandler).getObject();
            }
        }
        return element;
    }

    static java.lang.Object proxyElement(Object element) {
        // Elements that don't implement IProxySupport, including null, are returned as they are.
        if (element instanceof IProxySupport) {
            return ((IProxySupport)element).getProxy();
        }
        return element;
    }

    public boolean hasMoreToPack() {
        // Reads the shared cursor, so a pack pass or afterCommit must have run first or this
        // throws NullPointerException.
        return m_nextIter.hasNext();
    }

    /**
     * Adds a new infoobject for the plugin, always initializing the newly
     * added IPersistInfoObject with the initialize() method.
     */
    private static final IInfoObject addPluginInfoImpl(InfoObjects owner, IPluginInfo info) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IPersistInfoObject obj;
            try {
                // The plugin is looked up by prog ID; only PluginNotFound falls back to a class
                // chosen from the plugin info's capabilities.
                obj = (IPersistInfoObject) owner.m_infoStore.getPluginMgr().getPluginInterface(info.getProgID(), "desktop");
            } catch (SDKException.PluginNotFound e) {
                LOG.warn("add(): plugin not found, progid=" + info.getProgID(), e);
                obj = (IPersistInfoObject) owner.newInfoObject(info);
            }

            // Every new object gets a fresh ID from the store and the plugin's type, together with
            // this collection's session and itself as owner.
            obj.initialize(owner.m_session, owner, ((INewID) owner.m_infoStore).newID(), info.getType());

            if (owner.m_commitLevel == 1) {
                ((IInfoObject)obj).setCommitLevel(1);
            }
            // Appended at the end and returned as stored, without going through proxyElement.
            owner.m_list.add(obj);
            return ((IInfoObject) obj);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    // tracing advice around addPluginInfoImpl
    private static final Object addPluginInfoAdvice(InfoObjects owner, IPluginInfo info, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) throws SDKException {
        String currentPackage;
        {
            // The trace scope is named after the simple class name: the declaring type up to the
            // last dot is dropped, and a name with no dot is kept whole.
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        // The scope is popped in finally, so it closes even when the implementation throws.
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            return  addPluginInfoImpl( owner, info );
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    /**
     * Adds an IInfoObject at a given index in this list.
     *
     * @precondition cast element to IInfoObject
     *
     */
    private static final void addAtIndexImpl(InfoObjects owner, int index, java.lang.Object element) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Same type rules as set: non-IInfoObject elements throw ClassCastException and null
            // throws UnsupportedOperationException, before the list changes.
            if (!(element instanceof IInfoObject))
            {
                if (element != null) {
                    throw new ClassCastException(element.getClass().toString());
                }
                else {
                    throw new UnsupportedOperationException();
                }
            }
            owner.m_list.add(index, unproxyElement(element));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object addAtIndexAdvice(InfoObjects owner, int index, java.lang.Object element, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            // Void operations return null from the advice; add(int, Object) ignores that value.
            addAtIndexImpl(owner, index, element);
            return null;
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    private static final Object removeAtIndexImpl(InfoObjects owner, int index) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The index rules are those of ArrayList, so an out-of-range index throws
            // IndexOutOfBoundsException.
            return proxyElement(owner.m_list.remove(index));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object removeAtIndexAdvice(InfoObjects owner, int index, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            return  removeAtIndexImpl(owner, index);
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    private static final void clearImpl(InfoObjects owner) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Only the backing list is emptied; the pack cursor, result size and security info
            // keep their values.
            owner.m_list.clear();
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object clearAdvice(InfoObjects owner, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            clearImpl(owner);
            return null;
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    private static final IInfoObject copyImpl(InfoObjects owner, IInfoObject source, int mode) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The listeners and copy work on the unwrapped source, so they see the stored object
            // and not its proxy.
            final IInfoObject source1 = (IInfoObject) unproxyElement( source );

            // notify the listener that we are about to copy.
            IInfoObjectEventListener listener = ((IPersistInfoObject)source1).getInfoObjectEventListener(IInfoObjectEvent.CeEventType.PREPARE_COPY);
            if (listener != null) {
                final int iMode = mode;
                final IInternalInfoObject obj = (IInternalInfoObject)source1;
                listener.process(
                        new InfoObjectsClosure7(owner, obj, iMode)
                );
            }

            ObjectID_Ex id;
            // Example: mode 3 allocates a new ID from the store, while mode 1 builds the ID from
            // the source's own ID with no second part.
            if (isCopyNewObject(mode)) {
                id = ((INewID)owner.m_infoStore).newID();
            }
            else {
                id = new ObjectID_Ex(source1.getID(), null);
            }

            // This one cluster test decides both how doCopy picks the plugin and how deepCopy
            // handles every component.
            boolean copyWithinCluster = owner.isObjFromSameDeployment(source1);

            IPersistInfoObject obj = owner.doCopy( source1, id, mode, copyWithinCluster );

            // Modes 2, 4 and 5 also copy the component objects, giving them the new object's ID as
            // parent; mode 3 gets a new ID but no components.
            if ( mode == 2 ||
                 mode == 4 ||
                    mode == 5 ) {
                owner.deepCopy( source1, id.id, copyWithinCluster );
            }

            // The AFTER_COPY listener is taken from the proxied copy, and the proxy is what the
            // caller receives.
            IInfoObject dest = (IInfoObject)proxyElement(obj);
            IInfoObjectEventListener afterCopyListener;
            afterCopyListener = ((IPersistInfoObject)dest).getInfoObjectEventListener(IInfoObjectEvent.CeEventType.AFTER_COPY);

            if (afterCopyListener != null) {
                final int iMode = mode;
                final IInternalInfoObject dObj = (IInternalInfoObject)dest;
                afterCopyListener.process(
                        new InfoObjectsClosure8(owner, dObj, iMode)
                );
            }

            return dest;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object copyAdvice(InfoObjects owner, IInfoObject source, int mode, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) throws SDKException {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            return  copyImpl(owner, source, mode);
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    /**
     * @see IInfoObjects#update(IInfoObject)
     *
     */
    private static final IInfoObject updateImpl(InfoObjects owner, IInfoObject source) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInfoObject source1 = (IInfoObject) unproxyElement( source );

            // Update only accepts a source from another deployment; one from the same cluster
            // throws SameDeployment before any other check.
            if (owner.isObjFromSameDeployment(source1)) {
                throw new SDKException.SameDeployment();
            }

            ISecurityInfo2 securityInfo = source1.getSecurityInfo2();
            // The source must grant right 61, or NoRight is thrown before anything is changed.
            if ( !securityInfo.checkRight( 61, null, true )) {
                throw new SecurityInfoException.NoRight(61, source1, source1.getKind());
            }
            IPersistInfoObject obj = null;
            // The target is found by the source's CUID in this list; without a match,
            // ObjectNotFound is thrown.
            obj = owner.getUpdateCopy( source1.getCUID() );
            if (obj == null) {
                throw new SDKException.ObjectNotFound( source1.getCUID() );
            }

            obj.update(owner.m_session, source1);

            // Components are updated or copied under the target's ID after the target itself has
            // been updated.
            owner.deepUpdate( source1, ((IInfoObject)obj).getID() );
            return ((IInfoObject)proxyElement(obj));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object updateAdvice(InfoObjects owner, IInfoObject source, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) throws SDKException {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            return  updateImpl(owner, source);
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    private static final void mergeImpl(InfoObjects owner, IInfoObjects sourceObjects) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // validate sameness of version
            int destAPSVersion = owner.m_session.getAPSVersion(true);
            // Both collections must be InfoObjects, or the cast throws ClassCastException; the
            // versions are compared before any element is touched.
            int srcAPSVersion = ((InfoObjects) sourceObjects).m_session.getAPSVersion(true);
            if (destAPSVersion != srcAPSVersion) {
                throw new SDKException.DifferentEnterpriseVersion(destAPSVersion, srcAPSVersion);
            }

            // Validate same Enterprise cluster. Throws an exception if the two
            // InfoObjects come from different CMS clusters.
            String destClusterName = owner.m_session.getClusterName();
            String srcClusterName = ((InfoObjects) sourceObjects).m_session.getClusterName();

            // Cluster names are compared case-sensitively here, unlike in isObjFromSameDeployment.
            if ( !destClusterName.equals(srcClusterName) ){
                throw new SDKException.DifferentDeployment(destClusterName, srcClusterName);
            }

            // get a Set of dest infoobject IDs for quick comparisons down the line
            Set destIDs = new HashSet(owner.size(), 0.9f);
            for (int destIndex=0; destIndex < owner.m_list.size(); destIndex++) {
                IInfoObject destObj = (IInfoObject)owner.m_list.get(destIndex);
                int destObjID = destObj.getID();
                destIDs.add(new Integer(destObjID));
            }

            // go through source objects and add any new ones into the dest
            List sourceList = ((InfoObjects) sourceObjects).m_list;
            for (int srcIndex=0; srcIndex < sourceList.size(); srcIndex++) {
                IInfoObject srcObj = (IInfoObject)sourceList.get(srcIndex);
                int srcObjID = srcObj.getID();
                if (!destIDs.contains(new Integer (srcObjID))) {   // values in destIDs Set are java.lang.Integer
                    // The source element instance itself is added, so both collections now hold
                    // the same object; duplicates within the source are added as often as they
                    // occur.
                    owner.m_list.add(srcObj);
                }
            }
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object mergeAdvice(InfoObjects owner, IInfoObjects sourceObjects, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) throws SDKException {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            mergeImpl(owner, sourceObjects);
            return null;
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    private static final IInfoObject addKindImpl(InfoObjects owner, java.lang.String kind) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The kind is resolved to plugin info first, so an unknown kind fails before anything
            // is added.
            IPluginInfo info = owner.m_infoStore.getPluginMgr().getPluginInfo(kind);

            // Goes through the public add with the counter already raised, so add runs
            // addPluginInfoImpl directly instead of opening a second trace scope.
            IInfoObject obj = owner.add(info);

            return obj;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    private static final Object addKindAdvice(InfoObjects owner, java.lang.String kind, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart joinPoint) throws SDKException {
        String currentPackage;
        {
            currentPackage = joinPoint.getSignature().getDeclaringTypeName();
            int dotIndex = currentPackage.lastIndexOf( '.' );
            if( dotIndex != -1 ) {
                currentPackage = currentPackage.substring( dotIndex  + 1 );
            }
        }
        String currentMethod = joinPoint.getSignature().getName( );
        BooleanHolder setBySDK = new BooleanHolder( );
        Scope.Scoper scoper =  TraceHelper.push( currentPackage, currentMethod, setBySDK );
        try {
            AroundClosure closure = aroundClosure;
            return  addKindImpl(owner, kind);
        }
        finally {
            TraceHelper.pop( scoper, setBySDK );
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, is thrown as is
        // without being wrapped; the RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
