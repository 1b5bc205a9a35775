package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;
import java.io.Serializable;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds one info object: its property bag, identity fields copied from the wire object, and
 * security views created lazily on first request against the bound session.
 */
public class InfoObject implements Serializable, IInternalInfoObject {
    private static final ILogger LOG;

    protected SDKPropertyBag m_props;
    private ISecurityInfo m_securityInfo;
    private ISecurityInfo2 m_securityInfo2;
    private boolean m_isNew;

    private boolean m_isUpdate;
    protected ISecuritySession m_session;
    private int m_options;
    private int m_uid;
    private int m_parentId;
    private String m_name;
    private short m_objType;

    private int m_lastTimeStamp;

    // Runs the call inside a trace scope named after the declaring class (without package) and method
    private static final Object pack_aroundBody15$advice(InfoObject ajc$this, int includeMask, int excludeMask,
            int clearMask, int setMask, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        // 46 is the character code for '.', so only the simple class name is kept; for example
        // "a.b.InfoObject" becomes "InfoObject", and a name with no dot stays unchanged.
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return pack_aroundBody14(ajc$this, includeMask, excludeMask, clearMask, setMask);
        } finally {
            // The trace scope is popped in finally so an exception from the body cannot leave a
            // pushed scope behind.
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void unpack_aroundBody16(InfoObject ajc$this, ISecuritySession session, IInfoObjects objects,
            info_wire_ob3 obj) {
        // This counter must be decremented on every exit path, so the body stays inside
        // try/finally.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The session is stored before unpacking because the unpacker and the lazily created
            // security views depend on it.
            ajc$this.m_session = session;
            IBagUnpacker unpacker = ajc$this.getUnpacker();
            unpacker.initialize(obj.propBag);
            ajc$this.m_props.unpack(unpacker);
            if (LOG.isDebugEnabled()) {
                LOG.debug("unpack(): ID=" + obj.uid + ",name=" + obj.name + ", bag size=" + ajc$this.m_props.size());
            }
            // Identity fields are taken from the wire object itself, not from the bag, so they
            // reflect the server copy even if the bag lacks those properties.
            ajc$this.m_uid = obj.uid;
            ajc$this.m_name = obj.name;
            ajc$this.m_parentId = obj.parentId;
            ajc$this.m_lastTimeStamp = obj.lastTimeStamp;
            ajc$this.m_objType = obj.objType;
            ajc$this.m_options = obj.options;
            // The new-state flag comes from the option bits just copied, so this must run after
            // m_options is assigned; moving it earlier would test the previous object's options.
            ajc$this.m_isNew = ajc$this.isFlagSet(1048576);
            // A freshly unpacked object starts with no pending update, whatever state this
            // instance was in before.
            ajc$this.m_isUpdate = false;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object unpack_aroundBody17$advice(InfoObject ajc$this, ISecuritySession session,
            IInfoObjects collection, info_wire_ob3 obj, LoggingContextAspect ajc$aspectInstance,
            AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            unpack_aroundBody16(ajc$this, session, collection, obj);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void merge_aroundBody18(InfoObject ajc$this, info_wire_ob3 wireObj) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("merge(): ID=" + ajc$this.getID() + ",name=" + ajc$this.getTitle() + ",old bag size="
                        + ajc$this.m_props.size());
            }
            IBagUnpacker unpacker = ajc$this.getUnpacker();
            unpacker.initialize(wireObj.propBag);
            // Merge folds the incoming bag into the existing one rather than replacing it; the old
            // and new sizes are logged so a debug trace shows how many entries were added.
            ajc$this.m_props.merge(unpacker);
            // After a merge the object counts as persisted, so later saves treat it as existing.
            ajc$this.m_isNew = false;
            if (LOG.isDebugEnabled()) {
                LOG.debug("merge(): new bag size=" + ajc$this.m_props.size());
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object merge_aroundBody19$advice(InfoObject ajc$this, info_wire_ob3 wireObj,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            merge_aroundBody18(ajc$this, wireObj);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final boolean isDeepCopySupported_aroundBody20(InfoObject object) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        // Deep copy is never supported by this class; the answer is always false.
        boolean supported = false;
        LoggingContextAspect.ajc$cflowCounter$0.dec();
        return supported;
    }

    private static final Object isDeepCopySupported_aroundBody21$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return Conversions.booleanObject(isDeepCopySupported_aroundBody20(ajc$this));
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void setInstanceOperationFlag_aroundBody22(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Sets the instance-operation bit while keeping every other option bit; calling this
            // again has no further effect.
            ajc$this.m_options |= 0x400000;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setInstanceOperationFlag_aroundBody23$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            setInstanceOperationFlag_aroundBody22(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void saveRights_aroundBody24(InfoObject ajc$this, IRightsAdmin rightsAdmin)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Nothing is saved when security info was never requested, because the view is only
            // created lazily by getSecurityInfo.
            if (ajc$this.m_securityInfo != null) {
                ((IPersistRights) ajc$this.m_securityInfo).saveRights(rightsAdmin);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object saveRights_aroundBody25$advice(InfoObject ajc$this, IRightsAdmin rightsAdmin,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            saveRights_aroundBody24(ajc$this, rightsAdmin);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void saveRights2_aroundBody26(InfoObject ajc$this, ISecRightsAdmin rightsAdmin)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Both security views are saved with the same admin when present; either one may be
            // absent on its own.
            if (ajc$this.m_securityInfo != null) {
                ((IPersistRights) ajc$this.m_securityInfo).saveRights2(rightsAdmin);
            }
            if (ajc$this.m_securityInfo2 != null) {
                ((IPersistRights) ajc$this.m_securityInfo2).saveRights2(rightsAdmin);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object saveRights2_aroundBody27$advice(InfoObject ajc$this, ISecRightsAdmin rightsAdmin,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            saveRights2_aroundBody26(ajc$this, rightsAdmin);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void packSecurity_aroundBody28(InfoObject ajc$this, boolean dirtyOnly) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The dirtyOnly argument is passed unchanged to each view that exists; a view that was
            // never created is skipped.
            if (ajc$this.m_securityInfo != null) {
                ((IPersistRights) ajc$this.m_securityInfo).packSecurity(dirtyOnly);
            }
            if (ajc$this.m_securityInfo2 != null) {
                ((IPersistRights) ajc$this.m_securityInfo2).packSecurity(dirtyOnly);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object packSecurity_aroundBody29$advice(InfoObject ajc$this, boolean dirtyOnly,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            packSecurity_aroundBody28(ajc$this, dirtyOnly);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final boolean isSecurityDirty_aroundBody30(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        boolean dirty;
        try {
            // Either view being dirty makes the whole object's security dirty; a view that was
            // never created counts as clean.
            if (ajc$this.m_securityInfo != null && ((SecurityInfo) ajc$this.m_securityInfo).isDirty()) {
                dirty = true;
            } else if (ajc$this.m_securityInfo2 != null && ((SecurityInfo2) ajc$this.m_securityInfo2).isDirty()) {
                dirty = true;
            } else {
                dirty = false;
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return dirty;
    }

    private static final Object isSecurityDirty_aroundBody31$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return Conversions.booleanObject(isSecurityDirty_aroundBody30(ajc$this));
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final int getParentID_aroundBody32(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // uptake parentid property
            IProperty propParentID = ajc$this.properties().getProperty(PropertyIDs.SI_PARENTID);
            if (propParentID != null) {
                // When the bag holds a parent ID property it overrides the cached field and
                // refreshes it, so a value set through properties wins over the one unpacked from
                // the wire.
                ajc$this.m_parentId = (Integer) propParentID.getValue();
            }
            // Without the property, the value from the last unpack is returned.
            return ajc$this.m_parentId;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getParentID_aroundBody33$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return Conversions.intObject(getParentID_aroundBody32(ajc$this));
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final ISecurityInfo getSecurityInfo_aroundBody34(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A session is required here; the security views are built against it.
            LOG.assertNotNull(ajc$this.m_session, "m_session is null.");
            if (ajc$this.m_securityInfo == null) {
                try {
                    int cmsVersion = ajc$this.m_session.getAPSVersion();
                    // A CMS version from 1150 up to but not including 1200 gets the
                    // backward-compatible implementation; every other version, including ones
                    // below 1150, gets the standard one.
                    if (cmsVersion >= 1150 && cmsVersion < 1200) {
                        ajc$this.m_securityInfo = new SecurityInfoBackward(ajc$this, ajc$this.m_session);
                    } else {
                        ajc$this.m_securityInfo = new SecurityInfo(ajc$this, ajc$this.m_session);
                    }
                } catch (SDKException e) {
                    // don't throw any exception here
                    LOG.error("Couldn't get CMS version", e);
                    // On a version lookup failure null is returned and nothing is cached, so the
                    // next call retries the lookup.
                    return null;
                }
            }
            return ajc$this.m_securityInfo;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSecurityInfo_aroundBody35$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return getSecurityInfo_aroundBody34(ajc$this);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final ISecurityInfo2 getSecurityInfo2_aroundBody36(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            LOG.assertNotNull(ajc$this.m_session, "m_session is null.");

            if (ajc$this.m_securityInfo2 == null) {
                // Unlike the first view, this one does not depend on the CMS version and is
                // created on first request, then reused.
                ajc$this.m_securityInfo2 = new SecurityInfo2(ajc$this, ajc$this.m_session);
            }

            return ajc$this.m_securityInfo2;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSecurityInfo2_aroundBody37$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            return getSecurityInfo2_aroundBody36(ajc$this);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IFiles getFiles_aroundBody38(InfoObject ajc$this) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // An existing object without files is an error; only a new object may go on to create
            // file objects.
            if (!ajc$this.hasFiles() && !ajc$this.isNew()) {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }

            IFiles files = null;
            if (ajc$this.hasFiles()) {
                // The single-locale file set is tried first; a locale fallback is attempted only
                // when it is absent.
                files = ajc$this.getFileObjects("SINGLE");
                if (files == null) { // SINGLE locale Files not found
                    Locale PVL = null;

                    try {
                        // When no preferred viewing locale has been set, PVL stays null and the
                        // source locale is requested as the fallback.
                        PVL = ajc$this.m_session.getUserInfo().getPreferredViewingLocale();
                    } catch (SDKException.PropertyNotFound e) {
                        // not set yet
                    }

                    String matching_locale = ajc$this.getFilesFallbackLocale(
                            (PVL == null) ? "SOURCE" : LocaleConversion.fromJavaLocale(PVL));
                    // A null fallback locale means no match, and the lookup by locale is skipped.
                    if (matching_locale != null) {
                        files = ajc$this.getFileObjects(matching_locale);
                    }

                }
            }
            if (files == null) { // Files not found
                // When nothing was found, multilingual objects get a new source-locale file set;
                // all other objects, including new ones without files, get a single-locale set.
                if (ajc$this.hasFiles() && ajc$this.isMultilingualFiles()) {
                    files = ajc$this.createFileObjects("SOURCE");
                } else {
                    files = ajc$this.createFileObjects("SINGLE");
                }
            }

            return files;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
