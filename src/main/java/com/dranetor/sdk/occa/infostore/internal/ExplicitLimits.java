package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitLimit;
import com.dranetor.sdk.occa.infostore.IExplicitLimits;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;
import com.sap.tracelog.Scope;

import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The explicit limits associated with a given object or principal.
 * 
 */
class ExplicitLimits extends AbstractSecuritySet implements IExplicitLimits
{

    private static final ILogger LOG;

    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;

    static
    {
        try
        {
            // Any failure while setting up the join points or the logger is rethrown unchanged.
            // The static initializer then fails and the class cannot be used.
            Factory factory = new Factory("ExplicitLimits.java",
                    Class.forName("com.dranetor.sdk.occa.infostore.internal.ExplicitLimits"));
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-get-com.dranetor.sdk.occa.infostore.internal.ExplicitLimits-com.dranetor.sdk.occa.infostore.RightDescriptor:-request:--com.dranetor.sdk.occa.infostore.IExplicitLimit-"),
                    57);
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-add-com.dranetor.sdk.occa.infostore.internal.ExplicitLimits-com.dranetor.sdk.occa.infostore.RightDescriptor:-limit:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IExplicitLimit-"),
                    71);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-remove-com.dranetor.sdk.occa.infostore.internal.ExplicitLimits-com.dranetor.sdk.occa.infostore.RightDescriptor:-limit:-com.dranetor.sdk.exception.SDKException:-void-"),
                    97);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-iterator-com.dranetor.sdk.occa.infostore.internal.ExplicitLimits----java.util.Iterator-"),
                    105);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1-size-com.dranetor.sdk.occa.infostore.internal.ExplicitLimits----int-"),
                    111);
            LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ExplicitLimits");
        }
        catch (Throwable undeclared)
        {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Default constructor for unserialization.
     */
    public ExplicitLimits()
    {
    }

    /**
     * Clean constructor
     * 
     * @param session a security session
     * @param limits the known limits
     * @param objId the object id
     * @param principal the principal id
     * @param listener the event listener
     */
    public ExplicitLimits(ISecuritySession session, IRightID[] limits, int objId, int principal,
            ISecEventListener listener)
    {
        super(session, limits, objId, principal, listener);
    }

    /**
     * Get an explicit limit from the set.
     * 
     * @param limit the property bag identifying the limit.
     * @return null if the limit is not present otherwise, the existing limit.
     */
    public IExplicitLimit get(RightDescriptor limit)
    {
        // Trace the call unless already inside a traced SDK call.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The returned advice value is cast back because the tracing wrapper returns Object.
            return (IExplicitLimit) get_aroundBody1$advice(this, limit, LoggingContextAspect.aspectOf(), null,
                    ajc$tjp_0);
        }
        return get_aroundBody0(this, limit);
    }

    /**
     * Add an explicit limit to the set.
     * 
     * @param limit the limit to add.
     * @return the new or existing limit.
     */
    public IExplicitLimit add(RightDescriptor limit) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (IExplicitLimit) add_aroundBody3$advice(this, limit, LoggingContextAspect.aspectOf(), null,
                    ajc$tjp_1);
        }
        return add_aroundBody2(this, limit);
    }

    /**
     * Remove an explicit limit from the set.
     * 
     * @param limit the limit to remove.
     */
    public void remove(RightDescriptor limit) throws SDKException
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            remove_aroundBody5$advice(this, limit, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
            return;
        }
        remove_aroundBody4(this, limit);
    }

    // ///////////////////// AbstractRightSet ///////////////////

    /**
     * Return an iterator on the explicit limits.
     */
    public java.util.Iterator iterator()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return (Iterator) iterator_aroundBody7$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
        }
        return iterator_aroundBody6(this);
    }

    /**
     * Get the size of the set.
     */
    public int size()
    {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            // The wrapper returns a boxed Integer, which is converted back to int here.
            return Conversions.intValue(size_aroundBody9$advice(this, LoggingContextAspect.aspectOf(), null,
                    ajc$tjp_4));
        }
        return size_aroundBody8(this);
    }

    // ////////////////////// AbstractSecuritySet ///////////////////

    /**
     * Create the removed entry for a limit.
     */
    protected Object createRemovedEntry(Object right)
    {
        ExplicitLimit limit = (ExplicitLimit) right;
        // The removed entry keeps the id, type and scope, so it matches the RightKey that getKey()
        // builds for the same limit.
        return new RemovedRight2(limit.getID(), limit.getObjectType(), limit.getScope(), true);
    }

    /**
     * Get the key that the right should be stored with.
     */
    protected Object getKey(Object object)
    {
        IExplicitLimit limit = (IExplicitLimit) object;
        // The key is made of id, scope and object type. Two limits that differ only in scope or
        // type are stored as separate entries.
        return new RightKey(limit.getID(), limit.getScope(), limit.getObjectType());
    }

    /**
     * Update an object.
     * 
     * @param delta the changed limit
     */
    protected void update(Object delta)
    {
        ExplicitLimit limit = (ExplicitLimit) delta;

        int id = limit.getID();

        // The lookup goes through the public get() and so through the same key resolution as
        // callers. A descriptor that cannot be resolved yields null and leads to a new limit being
        // created.
        ExplicitLimit current = (ExplicitLimit) get(limit.getLimitDescriptor());

        if (current == null)
        {
            // Right may be new, we have no info in this case
            // There may be already an information in the known
            // rights
            IRightID rightID = findRightByID(id);
            DescriptionID descId = DescriptionID.NULL;

            // These defaults apply when the id is not among the known rights.
            String category = "";
            int collId = 0;

            if (rightID != null)
            {
                IPersistRightID right = (IPersistRightID) rightID;
                descId = right.getDescriptionIDEx();
                category = right.getCategoryID();
                collId = right.getCollectionID();
            }

            // Create the new explicit limit
            // Use the delta values for the app id and type progId
            // since this may be a new or different right.
            current = new ExplicitLimit(id, descId, category, collId, "", "", m_pluginMgr,
                    m_loadListener);
            current.update(limit);
            // The new limit is added only after it has been filled, so it is stored under the key
            // derived from its final type and scope.
            this.addValue(current);
        }
        else
        {
            // Update
            current.update(limit);
        }
    }

    /**
     * Import an explicit limit that doesn't belong to the scope of this BO_SECURITY object. This
     * method doesn't use the known explicit limits to initialize ids and descriptions.
     * 
     * @param dataIn the explicitLimit data to import into this set.
     */
    public IExplicitLimit importHiddenLimit(IExplicitLimit dataIn)
    {
        // The description id, category and collection stay unset on purpose. Hidden limits do not
        // take them from the known rights.
        ExplicitLimit newLimit = new ExplicitLimit(dataIn, null, null, 0, m_pluginMgr,
                m_loadListener);
        // importValue() is used rather than addValue() so the import itself does not count as a
        // user change.
        this.importValue(newLimit);

        return newLimit;
    }

    /**
     * Import an explicit limit from a set into this set. This won't update the dirty flag for this
     * right. This assumes that the limit is in the scope of this BO_SECURITY object. However, if
     * the object id is not found in the user rights, it will be imported as an hidden limit.
     * 
     * @param dataIn the explicitLimit data to import into this set.
     */
    void importExplicitLimit(IExplicitLimit dataIn)
    {
        // Copy the data from the source object to this object.
        final Object rightKey = getKey(dataIn);

        // Check the rights collection and the removed collection
        // just to see if the ELIMIT has been changed locally.
        // Use removed danglings from previous updates if any.
        AbstractRight2 userRight = (AbstractRight2) getValue(rightKey);
        // A limit removed locally is found only in m_removed. The fallback lookup lets its dirty
        // state also block the import, so a local removal is not undone by incoming data.
        if (userRight == null)
        {
            userRight = (AbstractRight2) m_removed.get(rightKey);
        }

        // If the right exists and the user is making some
        // explicit modifications, don't change anything.

        if (userRight == null || !userRight.isDirty())
        {
            IPersistRightID right = (IPersistRightID) findRightByID(dataIn.getID());
            if (right != null)
            {
                userRight = new ExplicitLimit(dataIn, right.getDescriptionIDEx(),
                        right.getCategoryID(), right.getCollectionID(), m_pluginMgr, m_loadListener);
                importValue(userRight);
            }
            else
            {
                // Import this elimit as a hidden limit.
                importHiddenLimit(dataIn);
            }
        }
    }

    /**
     * Import an explicit limit from a set into this set. This won't update the dirty flag for this
     * right because assumes that the limit is in the scope of this BO_SECURITY object.
     * 
     * @param dataIn the explicitLimit data to import into this set.
     */
    void importLimit(IExplicitLimit dataIn)
    {
        // Copy the data from the source object to this object.
        final IPersistRightID right = (IPersistRightID) findRightByID(dataIn.getID());
        // Unlike importExplicitLimit(), a limit whose id is not among the known rights is dropped
        // here. It is not imported as hidden.
        if (right != null)
        {
            final Object rightKey = getKey(dataIn);
            // Only the live entries are checked here. A limit removed locally is not looked up in
            // m_removed, so this import can bring it back.
            final AbstractRight2 userRight = (AbstractRight2) getValue(rightKey);
            // If the right exists and the user is making some
            // explicit modifications, don't change anything.
            if (userRight == null || !userRight.isDirty())
            {
                AbstractRight2 newRight = new ExplicitLimit(dataIn, right.getDescriptionIDEx(),
                        right.getCategoryID(), right.getCollectionID(), m_pluginMgr, m_loadListener);
                importValue(newRight);
            }
        }

    }

    /**
     * @param event the BO_SECURITY security event.
     * @return the rights descriptions (id to description).
     */
    protected Map<Integer, IRightID> getKnownRights(ISecUpdateEvent event) throws SDKException
    {
        // Returns null when the event carries no per-plugin rights. Callers must handle that case.
        Map<Integer, IRightID> uniqueRights = null;
        IPluginBasedRightIDs pluginRights = event.getKnownRightsByPlugin();
        if (pluginRights != null)
        {
            // Merge all the limit rights from all plug-in instances
            uniqueRights = ((PluginBasedRightIDs) pluginRights).getUniqueLimits();
        }
        return uniqueRights;
    }

    /**
     * @param event the BO_SECURITY security event.
     * @return the rights descriptions ordered by plug-in instance on server side.
     */
    protected Map getKnownRightsByPlugin(ISecUpdateEvent event) throws SDKException
    {
        Map pluginRights = null;
        IPluginBasedRightIDs rightsData = event.getKnownRightsByPlugin();
        if (rightsData != null)
        {
            // Returns null when the event carries no per-plugin rights data.
            pluginRights = rightsData.getPluginLimits();
        }
        return pluginRights;
    }

    /**
     * Initialize this object after unserialization.
     * 
     * @param eventListener the parent event listener.
     * @param objID the object id.
     * @param principalID the principal id.
     * @param session the security session.
     */
    void initFromSerialization(ISecEventListener eventListener, int objID, int principalID,
            ISecuritySession session)
    {
        super.initFromSerialization(eventListener, objID, principalID, session);
        Iterator iter = this.m_removed.entrySet().iterator();
        while (iter.hasNext())
        {
            java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
            // Removed entries may come back from unserialization without a value. Each one is
            // rebuilt from its key so later code can rely on every m_removed value being non-null.
            if (entry.getValue() == null)
            {
                RightKey rightKey = (RightKey) entry.getKey();
                entry.setValue(new RemovedRight2(rightKey.getID(), rightKey.getApplicableKind(),
                        rightKey.getScope(), true));
            }
        }
    }

    /**
     * Any SDKException while resolving the descriptor is logged at debug level and swallowed, so
     * get() returns null both for an absent limit and for an unresolvable descriptor. add() and
     * remove() let the same exceptions propagate.
     */
    private static IExplicitLimit get_aroundBody0(ExplicitLimits self, RightDescriptor request)
    {
        // The counter must be decremented in the finally block. If it stayed raised after an
        // exception, every later call on this thread would skip tracing.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        IExplicitLimit theLimit = null;
        try
        {
            // get the native scope instead of the one in the properties bag
            final String scope = SecurityValidator.validateScope(request.scope);
            // The stored key uses the resolved numeric id, scope and prog id. The raw descriptor
            // values would not match keys built by getKey().
            final int id = self.getRealRightID(request.id, request.kind, false);
            final String realType = self.getRealProgID(request.applicableObjectType);
            // Pending limit data must be loaded before the lookup. Otherwise a limit that is not
            // yet loaded would be reported as absent.
            AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
            RightKey key = new RightKey(id, scope, realType);
            // search by key
            theLimit = (IExplicitLimit) self.getValue(key);
        }
        catch (SDKException ex)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("ExplicitLimits.get - error getting the limit(" + request.id + ","
                        + request.kind + ")", ex);
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        // returns null if not found
        return theLimit;
    }

    /**
     * Runs the method body inside a trace scope named after the class and method.
     */
    private static Object get_aroundBody1$advice(ExplicitLimits self, RightDescriptor request,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPointStaticPart)
    {
        // Keeps only the simple class name, so "a.b.ExplicitLimits" becomes "ExplicitLimits". A
        // name with no dot is used whole.
        String className = joinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // The holder records whether this push opened the trace context, so pop() can undo exactly
        // what push() did.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return get_aroundBody0(self, request);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static IExplicitLimit add_aroundBody2(ExplicitLimits self, RightDescriptor limit)
            throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            final String scope = SecurityValidator.validateScope(limit.scope);
            final int id = self.getRealRightID(limit.id, limit.kind, false);
            final String realType = self.getRealProgID(limit.applicableObjectType);
            // add() is idempotent. An existing limit with the same key is returned unchanged and
            // is not marked dirty.
            IExplicitLimit theLimit = (IExplicitLimit) self.getValue(new RightKey(id, scope, realType));
            if (theLimit == null)
            {
                // These defaults stand when the right id is not among the known rights. The limit
                // is still created, but without a description, category or collection.
                DescriptionID descId = DescriptionID.NULL;
                int collId = 0;
                String category = "";
                final IRightID rightID = self.findRightByID(id);
                if (rightID != null)
                {
                    IPersistRightID right = (IPersistRightID) rightID;
                    descId = right.getDescriptionIDEx();
                    category = right.getCategoryID();
                    collId = right.getCollectionID();
                }
                ExplicitLimit newLimit = new ExplicitLimit(id, descId, category, collId, realType, scope,
                        self.m_pluginMgr, self.m_loadListener);
                // Marking the new limit dirty makes it count as a local change. Import methods
                // then leave it alone instead of overwriting it with server data.
                newLimit.m_dirty = true;
                self.addValue(newLimit);
                theLimit = newLimit;
            }

            return theLimit;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static Object add_aroundBody3$advice(ExplicitLimits self, RightDescriptor limit,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPointStaticPart) throws SDKException
    {
        String className = joinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return add_aroundBody2(self, limit);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static void remove_aroundBody4(ExplicitLimits self, RightDescriptor limit) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            final String scope = SecurityValidator.validateScope(limit.scope);
            final int id = self.getRealRightID(limit.id, limit.kind, false);
            final String realType = self.getRealProgID(limit.applicableObjectType);
            // The key and the removed entry are built from the same resolved id, type and scope,
            // so a later lookup in m_removed by getKey() finds this entry.
            self.removeValue(new RightKey(id, scope, realType), new RemovedRight2(id, realType, scope,
                    true), false);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static Object remove_aroundBody5$advice(ExplicitLimits self, RightDescriptor limit,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPointStaticPart) throws SDKException
    {
        String className = joinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            remove_aroundBody4(self, limit);
            return null;
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static Iterator iterator_aroundBody6(ExplicitLimits self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Pending data is loaded before the set is iterated or counted. Otherwise the results
            // could be incomplete.
            AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
            // Static bodies cannot call super directly, so they go through this private bridge to
            // reach the base behaviour.
            return self.superIterator();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static Object iterator_aroundBody7$advice(ExplicitLimits self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPointStaticPart)
    {
        String className = joinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return iterator_aroundBody6(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static int size_aroundBody8(ExplicitLimits self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, self.m_loadListener);
            return self.superSize();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static Object size_aroundBody9$advice(ExplicitLimits self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart joinPointStaticPart)
    {
        String className = joinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = joinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return Conversions.intObject(size_aroundBody8(self));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is unchecked and is erased at run time, so a checked exception passes through
        // without being declared. The return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    private Iterator superIterator()
    {
        return super.iterator();
    }

    private int superSize()
    {
        return super.size();
    }
}
