/*
 * Holds the explicitly assigned security principals of one stored object and tracks local edits
 * (added, removed and dirty principals, plus a global folder-inheritance flag) until they are
 * saved. The edits are written out through saveRights or packSecurity, and both apply removals
 * before per-principal updates. Read paths load server data lazily: queryPrincipals fills the
 * cache once, and importPrincipal skips entries the caller has already changed locally. Public
 * readers open a trace scope only when no SDK call is already running; otherwise they run their
 * body directly. After Java deserialization, initFromSerialization must be called to restore the
 * session, object ID and listeners, which are not written out.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipals;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.sap.tracelog.Scope;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExplicitPrincipals extends AbstractPrincipalsBase implements IExplicitPrincipals, Externalizable
{

    /**
     * Public no-argument constructor needed by Externalizable; readExternal then fills the
     * principal map, the removed set and the flags, and initFromSerialization fills the session.
     */
    public ExplicitPrincipals()
    {
        m_removed = null;
        m_isLoaded = false;
        m_bPrincipal0Updated = false;
        m_isNew = false;
    }

    /**
     * isNew marks an object not yet stored on the server, so queryPrincipals has nothing to fetch
     * for it.
     */
    public ExplicitPrincipals(IRightID knownRights[], IRightID knownLimits[], IRoleID knownRoles[], ISecuritySession session, int objID, boolean isNew, ISecEventListener eventListener)
    {
        super(knownRights, knownLimits, knownRoles, session, objID, eventListener);
        m_removed = new HashMap();
        m_isLoaded = false;
        m_bPrincipal0Updated = false;
        m_isNew = isNew;
    }

    /**
     * Returns the existing principal for id, or creates an unnamed one that inherits from groups
     * and folders; calling it twice with the same id yields the same instance.
     */
    public IExplicitPrincipal add(int id)
    {
        // Raising the counter marks the code as inside an SDK call, so traced methods reached from
        // here do not open a nested trace scope; the finally block keeps increments and decrements
        // balanced.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            Integer key = new Integer(id);
            Object principal = (ExplicitPrincipal)m_principals.get(key);
            if(principal == null)
            {
                principal = new ExplicitPrincipal(id, "", m_knownRights, m_knownLimits, m_knownRoles, m_session, m_objID, m_loadListener);
                m_principals.put(new Integer(id), principal);
                ((ExplicitPrincipal) (principal)).setInheritGroups(true);
                ((ExplicitPrincipal) (principal)).setInheritFolders(true);
            }
            return ((IExplicitPrincipal) (principal));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public IExplicitPrincipal get(int id)
    {
        // Only the outermost SDK call opens a trace scope
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return getTraced(id, LoggingContextAspect.aspectOf(), getPrincipalJoinPoint);
        return getBody(id);
    }

    /**
     * Drops the principal locally and records its id so saveRights and packSecurity issue removals
     * for it; a later add with the same id creates a fresh principal, whose rights are saved after
     * the removal.
     */
    public void remove(int id)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            Integer key = new Integer(id);
            m_principals.remove(key);
            // m_removed is used as a set: keys are removed IDs and the values are always null.
            m_removed.put(key, null);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Flags principal 0 as updated so saving writes the new value and importPrincipal keeps server
     * data from overwriting it.
     */
    public void setGlobalInheritFolders(boolean inheritFolders)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            m_bGlobalFolderInheritance = inheritFolders;
            m_bPrincipal0Updated = true;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    AbstractPrincipalBase newPrincipal(int id, String name)
    {
        return new ExplicitPrincipal(id, name, m_knownRights, m_knownLimits, m_knownRoles, m_session, m_objID, m_loadListener);
    }

    /**
     * Returns null for new objects; otherwise it caches the explicit principals in one batch and
     * then reads them through rightsAdmin.
     */
    ISecurityResult queryPrincipals(ISecCacheControllerAdmin cacheAdmin, ISecRightsAdmin rightsAdmin, int objectID, boolean isUseCache)
        throws SDKException
    {
        if(m_isNew)
            return null;
        try
        {
            if(!m_isLoaded)
            {
                cacheAdmin.batch(isUseCache);
                cacheAdmin.cacheExplicitPrincipals(objectID);
                cacheAdmin.commit();
                // Set only after a successful commit, so a failed load is retried on the next
                // query.
                m_isLoaded = true;
            }
        }
        catch(SDKException sdkException)
        {
            cacheAdmin.rollback();
            throw sdkException;
        }
        catch(Throwable throwable)
        {
            cacheAdmin.rollback();
            SDKException wrapped = new SDKException.ExceptionWrapper(throwable);
            throw wrapped;
        }
        return rightsAdmin.getExplicitPrincipals(objectID);
    }

    public boolean isGlobalInheritFolders()
    {
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return isGlobalInheritFoldersTraced(LoggingContextAspect.aspectOf(), isGlobalInheritFoldersJoinPoint);
        return isGlobalInheritFoldersBody();
    }

    public Iterator iterator()
    {
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return iteratorTraced(LoggingContextAspect.aspectOf(), iteratorJoinPoint);
        return iteratorBody();
    }

    public int size()
    {
        if(!LoggingContextAspect.ajc$cflowCounter$0.isValid())
            return sizeTraced(LoggingContextAspect.aspectOf(), sizeJoinPoint);
        return sizeBody();
    }

    /**
     * Removals run first, so an ID that was removed and then added again ends with only its new
     * rights.
     */
    void saveRights(ISecRightsAdmin dest, int objectID)
        throws SDKException
    {
        Iterator removedIter = m_removed.keySet().iterator();
        do
        {
            if(!removedIter.hasNext())
                break;
            Integer removedID = (Integer)removedIter.next();
            dest.removeRights(removedID, objectID);
            dest.removeLimits(removedID, objectID);
            dest.removeRoles(removedID, objectID);
        } while(true);
        for(Iterator principalIter = m_principals.values().iterator(); principalIter.hasNext();)
        {
            Object next = principalIter.next();
            ExplicitPrincipal principal = (ExplicitPrincipal)next;
            principal.saveRights(dest, objectID);
        }

        // The global flag is sent only when it changed locally, leaving the server value untouched
        // otherwise.
        if(m_bPrincipal0Updated)
            dest.setGlobalFolderInheritance(objectID, m_bGlobalFolderInheritance);
    }

    protected void importPrincipal(ISecurityPrincipal principal)
        throws SDKException
    {
        // A server entry is ignored when it is principal 0 and the global flag changed locally, or
        // when its ID was removed locally; in both cases the local state wins.
        boolean isUpdated = principal.getID() == 0 && m_bPrincipal0Updated || m_removed.containsKey(new Integer(principal.getID()));
        if(!isUpdated)
            super.importPrincipal(principal);
    }

    protected boolean isLoaded()
    {
        return m_isLoaded;
    }

    /**
     * Checks the cheap flags first and scans the principals only when nothing was removed and the
     * global flag is unchanged.
     */
    public boolean isDirty()
    {
        if(m_removed.size() > 0)
            return true;
        if(m_bPrincipal0Updated)
            return true;
        Iterator iter = m_principals.values().iterator();
        while(iter.hasNext()) 
        {
            ExplicitPrincipal principal = (ExplicitPrincipal)iter.next();
            if(principal.isDirty())
                return true;
        }
        return false;
    }

    /**
     * Call after readExternal: it restores the transient session and object ID and passes the
     * listener down to each principal. A listener is created only if none exists yet.
     */
    void initFromSerialization(ISecEventListener parentListener, IInfoObject object)
    {
        if(m_loadListener == null)
            makeListener(parentListener);
        m_session = ((IInternalInfoObject)object).getSession();
        m_objID = object.getID();
        if(m_principals != null)
        {
            for(Iterator iter = m_principals.entrySet().iterator(); iter.hasNext();)
            {
                java.util.Map.Entry entry = (java.util.Map.Entry)iter.next();
                ExplicitPrincipal principal = (ExplicitPrincipal)entry.getValue();
                principal.initFromSerialization(m_loadListener, object);
            }

        }
    }

    public void writeExternal(ObjectOutput out)
        throws IOException
    {
        // The removed IDs are written as a HashSet of keys, and readExternal rebuilds the
        // null-valued map from it; the read order must match this write order.
        out.writeObject(m_principals);
        out.writeObject(new HashSet(m_removed.keySet()));
        out.writeBoolean(m_bPrincipal0Updated);
        out.writeBoolean(m_bGlobalFolderInheritance);
        out.writeBoolean(m_isNew);
    }

    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException
    {
        m_principals = (Map)in.readObject();
        Set removed = (Set)in.readObject();
        m_removed = new HashMap(removed != null ? removed.size() : 0);
        for(Iterator iter = removed.iterator(); iter.hasNext(); m_removed.put((Integer)iter.next(), null));
        m_bPrincipal0Updated = in.readBoolean();
        m_bGlobalFolderInheritance = in.readBoolean();
        // The load state is not serialized, so a deserialized instance queries the server again.
        m_isLoaded = false;
        m_isNew = in.readBoolean();
    }

    /**
     * Same order as saveRights: removals first, then each principal (only dirty ones when
     * dirtyOnly is set), then the global flag if it changed.
     */
    void packSecurity(SecurityPacker serializer, boolean dirtyOnly)
    {
        Iterator removedIter = m_removed.keySet().iterator();
        do
        {
            if(!removedIter.hasNext())
                break;
            Integer removedID = (Integer)removedIter.next();
            serializer.removePrincipal(removedID);
        } while(true);
        for(Iterator principalIter = m_principals.values().iterator(); principalIter.hasNext();)
        {
            Object next = principalIter.next();
            ExplicitPrincipal principal = (ExplicitPrincipal)next;
            principal.packSecurity(serializer, dirtyOnly);
        }

        if(m_bPrincipal0Updated)
            serializer.setInherit(0, 64, m_bGlobalFolderInheritance);
    }

    /**
     * Triggers any pending delayed load before reading from the base class, so a caller never sees
     * principals that have not been fetched yet.
     */
    private IExplicitPrincipal getBody(int id)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
            return (IExplicitPrincipal)super.getPrincipal(id);
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Opens a trace scope named after the declaring class and method, and pops it in finally even
     * when the body throws.
     */
    private IExplicitPrincipal getTraced(int id, LoggingContextAspect aspect, JoinPoint.StaticPart joinPoint)
    {
        String className = traceClassName(joinPoint);
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return getBody(id);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private boolean isGlobalInheritFoldersBody()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
            return super.isGlobalInheritFolders();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private boolean isGlobalInheritFoldersTraced(LoggingContextAspect aspect, JoinPoint.StaticPart joinPoint)
    {
        String className = traceClassName(joinPoint);
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return isGlobalInheritFoldersBody();
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private Iterator iteratorBody()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
            return super.iterator();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private Iterator iteratorTraced(LoggingContextAspect aspect, JoinPoint.StaticPart joinPoint)
    {
        String className = traceClassName(joinPoint);
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return iteratorBody();
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private int sizeBody()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
            return super.size();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private int sizeTraced(LoggingContextAspect aspect, JoinPoint.StaticPart joinPoint)
    {
        String className = traceClassName(joinPoint);
        String methodName = joinPoint.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            return sizeBody();
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Declaring type name without its package
    private static String traceClassName(JoinPoint.StaticPart joinPoint)
    {
        String className = joinPoint.getSignature().getDeclaringTypeName();
        // For example, "com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals" becomes
        // "ExplicitPrincipals"; a name without a dot is returned as is.
        int lastIndex = className.lastIndexOf('.');
        if(lastIndex != -1)
            className = className.substring(lastIndex + 1);
        return className;
    }

    // Rethrows any throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T) thrown;
    }

	private static final ILogger LOG;
    /**
     * Null after the no-argument constructor until readExternal fills it.
     */
    private Map m_removed;
    private boolean m_isLoaded;
    /**
     * True once setGlobalInheritFolders has been called; it counts as a dirty change.
     */
    private boolean m_bPrincipal0Updated;
    private boolean m_isNew;
    private static final JoinPoint.StaticPart getPrincipalJoinPoint;
    private static final JoinPoint.StaticPart isGlobalInheritFoldersJoinPoint;
    private static final JoinPoint.StaticPart iteratorJoinPoint;
    private static final JoinPoint.StaticPart sizeJoinPoint;

    /**
     * Builds the static join-point descriptors used as trace names by the four public readers,
     * plus the logger. Any failure is rethrown so that class initialization fails.
     */
    static 
    {
        try
        {
            Factory factory = new Factory("ExplicitPrincipals.java", Class.forName("com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals"));
            getPrincipalJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-get-com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals-int:-id:--com.dranetor.sdk.occa.infostore.IExplicitPrincipal-"), 96);
            isGlobalInheritFoldersJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-isGlobalInheritFolders-com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals----boolean-"), 148);
            iteratorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-iterator-com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals----java.util.Iterator-"), 153);
            sizeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1-size-com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals----int-"), 158);

			LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipals");
        }
        catch(Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
}
