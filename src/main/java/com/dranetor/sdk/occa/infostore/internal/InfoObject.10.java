package com.dranetor.sdk.occa.infostore.internal;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;
import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoObject implements Serializable, IInternalInfoObject
{
    protected com.dranetor.sdk.properties.internal.SDKPropertyBag m_props;
    private int m_lastPropertiesSet;
    private boolean m_isNew;
    private short m_objType;
    protected com.dranetor.sdk.occa.security.internal.ISecuritySession m_session;
    private static final AbstractInfoObjectEventListener s_prepareCopyEventListener;
    private static final AbstractInfoObjectEventListener s_prepareSendToEventListener;
    private static final AbstractInfoObjectEventListener s_prepareDeliveryToInboxEventListener;
    private static final AbstractInfoObjectEventListener s_prepareCommitEventListener;
    private static final AbstractInfoObjectEventListener s_prepareImportEventListener;
    private static final AbstractInfoObjectEventListener s_afterFileUpdateEventListener;
    private static final AbstractInfoObjectEventListener s_afterCopyEventListener;
    private static final AbstractInfoObjectEventListener s_afterCommitEventListener;

    // Loads the requested property set from the info store and merges it into this object.
    private static final void retrievePropertySet_aroundBody58(InfoObject self, int propertySet) throws SDKException
    {
        // The counter goes up on entry and down in finally, so it stays balanced even when an
        // SDKException is thrown.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (!self.m_isNew) {
                // A stored object accepts only property sets 1, 2, 4 and 7; any other value throws
                // InvalidArg. A new object skips this whole block, so even an invalid set is
                // ignored until the object has been loaded.
                if (propertySet != 1 && propertySet != 7 && propertySet != 4 && propertySet != 2) {
                    throw new SDKException.InvalidArg(propertySet);
                }
                // Query only when a larger set than the one already loaded is requested
                if (self.m_lastPropertiesSet < propertySet) {
                    StringBuffer where = new StringBuffer();
                    where.append("SI_ID = ");
                    where.append(self.getID());
                    // A fresh store handle is built from the session's APS name on every call. No
                    // store reference is kept on this object.
                    IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
                    // The filter matches on SI_ID only. The same three tables are searched as in
                    // getParent, so any kind of object can be found.
                    QuerySettings qs = new QuerySettings(store, "CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS", QuerySettings.ToFields(propertySet), where.toString());
                    IInfoObjects objs = qs.executeQuery();
                    // Both zero matches and more than one match are reported as ObjectNotFound.
                    // The error is keyed by CUID, although the query itself used SI_ID.
                    if (objs.size() != 1) {
                        throw new SDKException.ObjectNotFound(self.getCUID());
                    }
                    // The query result can be a proxy. It is unwrapped first so the instanceof
                    // check sees the real object.
                    Object obj = InfoObjects.unproxyElement(objs.get(0));
                    if (obj instanceof IInternalInfoObject) {
                        IInternalInfoObject internalObj = (IInternalInfoObject)obj;
                        // The fetched object's packed properties are merged into this object, so
                        // this instance stays the one callers hold.
                        self.merge(internalObj.pack(false));
                        // The loaded level is recorded only after a successful merge. If the
                        // element is not an IInternalInfoObject, nothing is recorded and the next
                        // call queries again. Levels are compared as plain numbers: after set 4
                        // has been loaded, a later request for 2 or 1 runs no query, but a request
                        // for 7 does.
                        self.m_lastPropertiesSet = propertySet;
                    }
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object retrievePropertySet_aroundBody59$advice(InfoObject self, int propertySet, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        // The package prefix is stripped from the class name, so "a.b.InfoObject" becomes
        // "InfoObject". A name with no dot is kept as it is.
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // The trace scope pushed here must always be popped, which the finally block below
        // guarantees. setBySDK carries state from push to pop.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            // The original body always runs directly; the around-closure is never used to proceed.
            retrievePropertySet_aroundBody58(self, propertySet);
            // The body is void, so the wrapper returns null.
            return null;
        } finally {
            // The scope is popped even when retrieval fails, so the trace nesting stays correct.
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IInfoObject getParent_aroundBody60(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The no-argument form always asks for field set 1.
            return self.getParent(1);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getParent_aroundBody61$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The same class-name trimming is used as in the other trace wrappers.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            return getParent_aroundBody60(self);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IInfoObject getParent_aroundBody62(InfoObject self, int fields) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        IInfoObject parentObj;
        try {
            long parentID = self.getParentID();
            // Objects without a parent fall back to object 4
            if (parentID == 0L) {
                // When getParentID returns 0, the query below asks for SI_ID=4 instead.
                parentID = 4L;
            }
            IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
            QuerySettings qs = new QuerySettings(store, "CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS", QuerySettings.ToFields(fields), "SI_ID=" + parentID);
            IInfoObjects parentObjs = qs.executeQuery();
            // No match and several matches both give null rather than an exception, so callers
            // must check the result.
            if (parentObjs.size() != 1) {
                parentObj = null;
            } else {
                parentObj = (IInfoObject)parentObjs.get(0);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return parentObj;
    }

    private static final Object getParent_aroundBody63$advice(InfoObject self, int fields, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The field set is passed straight through to the body, with no checks.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            return getParent_aroundBody62(self, fields);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Commits this object on its own.
    private static final void save_aroundBody64(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
            // The object is wrapped in its own new collection, so the commit covers only this
            // object.
            IInfoObjects objs = store.newInfoObjectCollection();
            objs.add(self);
            store.commit(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object save_aroundBody65$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // This trace wrapper only opens and closes a scope around the commit.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            save_aroundBody64(self);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Marks this object deleted and commits the deletion immediately.
    private static final void deleteNow_aroundBody66(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
            IInfoObjects objs = store.newInfoObjectCollection();
            ((InfoObjects)objs).add(self);
            // The delete is only marked here and takes effect only through the commit on the next
            // line.
            objs.delete(self);
            store.commit(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object deleteNow_aroundBody67$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The deletion runs inside a named trace scope. Errors still pass through after the pop.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            deleteNow_aroundBody66(self);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void unlockNow_aroundBody68(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
            IInfoObjects objs = store.newInfoObjectCollection();
            ((InfoObjects)objs).add(self);
            store.unlock(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object unlockNow_aroundBody69$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The unlock runs inside a named trace scope. Errors still pass through after the pop.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            unlockNow_aroundBody68(self);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Maps an event type to its shared listener, or null for unknown types.
    private static final IInfoObjectEventListener getInfoObjectEventListener_aroundBody70(InfoObject self, int eventHandlerID)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        IInfoObjectEventListener listener;
        try {
            // IDs 1, 2, 5, 7, 9, 10, 11 and 12 map to listeners. Every other ID, such as 3, 4, 6
            // or 8, returns null, so callers must handle a missing listener.
            if (eventHandlerID == 1) {
                // The listeners are static, so every InfoObject shares the same instances for a
                // given event type.
                listener = s_prepareCopyEventListener;
            } else if (eventHandlerID == 7) {
                listener = s_prepareSendToEventListener;
            } else if (eventHandlerID == 2) {
                listener = s_prepareCommitEventListener;
            } else if (eventHandlerID == 9) {
                listener = s_prepareImportEventListener;
            } else if (eventHandlerID == 10) {
                listener = s_prepareDeliveryToInboxEventListener;
            } else if (eventHandlerID == 11) {
                listener = s_afterFileUpdateEventListener;
            } else if (eventHandlerID == 12) {
                listener = s_afterCopyEventListener;
            } else if (eventHandlerID == 5) {
                listener = s_afterCommitEventListener;
            } else {
                listener = null;
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return listener;
    }

    private static final Object getInfoObjectEventListener_aroundBody71$advice(InfoObject self, int eventHandlerID, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        // No checked exception is declared here, since the listener lookup cannot throw
        // SDKException.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            return getInfoObjectEventListener_aroundBody70(self, eventHandlerID);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Uses SI_KIND when set, otherwise asks the plugin manager for the kind of the base object type.
    private static final String getKind_aroundBody72(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        String kind;
        try {
            String propKind = self.m_props.getString(PropertyIDs.SI_KIND);
            // An SI_KIND stored in the property bag always wins. The plugin manager is asked only
            // when that property is missing.
            if (propKind != null) {
                kind = propKind;
            } else {
                IPluginMgr pm = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
                // The short is widened to int and then bit 0x8000 is cleared before the plugin
                // lookup.
                IPluginInfo pi = pm.getPluginInfo(new Integer(self.m_objType & ~0x8000));
                int version = self.m_session.getAPSVersion();
                // Below APS version 1400 the plugin's own kind is used. From 1400 on, the plugin
                // info is cast to IInternalPluginInfo and its parent kind is returned instead.
                if (version < 1400) {
                    kind = pi.getKind();
                } else {
                    IInternalPluginInfo ipi = (IInternalPluginInfo)pi;
                    kind = ipi.getParentKind();
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return kind;
    }

    private static final Object getKind_aroundBody73$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // Getting the kind can call the plugin manager, and that call is traced inside this scope.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            return getKind_aroundBody72(self);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getDelta_aroundBody74(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // 65535 sets all 16 low bits, so the no-argument form passes the widest mask.
            return self.getDelta(65535);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getDelta_aroundBody75$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The delta call is traced here, and the delegated getDelta(int) is traced again on its
        // own.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = aroundClosure;
            return getDelta_aroundBody74(self);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
}
