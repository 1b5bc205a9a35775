package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InfoObject implements Serializable, IInternalInfoObject {
    private static final ILogger LOG;
    protected SDKPropertyBag m_props;
    private CaseInsensHashMap<String, Files> m_fileObjectsMap;
    private boolean m_isNew;
    private boolean m_isUpdate;
    protected ISecuritySession m_session;
    private int m_options;
    private int m_uid;
    private int m_parentId;
    private String m_name;
    private short m_objType;
    private int m_lastTimeStamp;
    private static final Integer ADM_ADD_CATEGORIES;
    private static final Integer ADM_DEL_CATEGORIES;
    private static final JoinPoint.StaticPart ajc$tjp_49;
    private static final JoinPoint.StaticPart ajc$tjp_50;
    private static final JoinPoint.StaticPart ajc$tjp_51;
    private static final JoinPoint.StaticPart ajc$tjp_52;

    @Override
    public void setMobileProperties(String mobileProps) {
        String s = mobileProps;
        // The tracing advice wraps the call only when no traced call is already running on this
        // flow; nested calls go straight to the body.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            setMobileProperties_aroundBody99$advice(this, s, LoggingContextAspect.aspectOf(), null, ajc$tjp_49);
            return;
        }
        setMobileProperties_aroundBody98(this, s);
    }

    @Override
    public String getMobileProperties() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (String) getMobileProperties_aroundBody101$advice(this, LoggingContextAspect.aspectOf(), null,
                    ajc$tjp_50);
        }
        return getMobileProperties_aroundBody100(this);
    }

    @Override
    public void setMobileReadyTypes(String types) {
        String s = types;
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            setMobileReadyTypes_aroundBody103$advice(this, s, LoggingContextAspect.aspectOf(), null, ajc$tjp_51);
            return;
        }
        setMobileReadyTypes_aroundBody102(this, s);
    }

    @Override
    public String getMobileReadyTypes() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (String) getMobileReadyTypes_aroundBody105$advice(this, LoggingContextAspect.aspectOf(), null,
                    ajc$tjp_52);
        }
        return getMobileReadyTypes_aroundBody104(this);
    }

    private static final void cleanupChanges_aroundBody0(InfoObject ajc$this) {
        // The flow counter is raised for the body and lowered in finally, so nested calls made
        // while it is raised skip the tracing advice.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ajc$this.cleanupChanges(false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object cleanupChanges_aroundBody1$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        // 46 is the character '.', so only the simple class name after the last dot goes to the
        // trace scope.
        int lastIndex = className.lastIndexOf(46);
        if (lastIndex != -1) {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // The trace scope is popped in finally so it closes even when the body throws.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try {
            AroundClosure closure = ajc$aroundClosure;
            cleanupChanges_aroundBody0(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Copies the source into this object under the given id; the mode decides which properties are
     * left out and how a new object is set up.
     */
    private static final void copy_aroundBody2(InfoObject ajc$this, ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInfoObject source1 = (IInfoObject) InfoObjects.unproxyElement(source);
            // Mode 0 packs the source whole; any other mode drops the properties flagged by
            // 34078720 before copying.
            int excludeMask = mode == 0 ? 0 : 34078720;
            boolean srcIsNew = ((InfoObject) source1).isNew();
            info_wire_ob3 packed = ((IPersistInfoObject) source1).pack(0, excludeMask, 0, 0);
            // The packed source still carries its own id, so it is retargeted to the new id before
            // this object unpacks it.
            packed.uid = id.id;
            ajc$this.unpack(session, collection, packed);
            if (InfoObjects.isCopyNewObject(mode)) {
                ajc$this.setFlag(1048576);
                ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(id.id));
                ajc$this.m_isNew = true;
                ajc$this.m_isUpdate = false;
                if (id.uid != null) {
                    ajc$this.setProperty(PropertyIDs.SI_GUID, id.uid);
                    boolean isSameDeployment = ajc$this.getSession().getClusterName()
                            .equalsIgnoreCase(((IInternalInfoObject) source1).getSession().getClusterName());
                    // Across deployments the source CUID is kept when there is one; the new id's
                    // uid fills it in only when the copy has no CUID.
                    if (isSameDeployment || ajc$this.getProperty(PropertyIDs.SI_CUID) == null) {
                        ajc$this.setProperty(PropertyIDs.SI_CUID, id.uid);
                    }
                    // Java binds && before ||, so this reads (same deployment and mode not 3) or
                    // no RUID yet. Mode 3 within one deployment keeps the RUID copied from the
                    // source.
                    if (isSameDeployment && mode != 3 || ajc$this.getProperty(PropertyIDs.SI_RUID) == null) {
                        ajc$this.setProperty(PropertyIDs.SI_RUID, id.uid);
                    }
                }
                // Mode 4 copies files with option 1 and mode 5 with option 2; every other mode
                // that makes a new object uses option 0.
                if (mode == 4) {
                    ajc$this.copyFiles(source1, srcIsNew, 1);
                } else if (mode == 5) {
                    ajc$this.copyFiles(source1, srcIsNew, 2);
                } else {
                    ajc$this.copyFiles(source1, srcIsNew, 0);
                }
                // The copy belongs to the user of this object's session, not to the owner of the
                // source.
                ajc$this.setProperty(CePropertyID.SI_OWNERID, new Integer(ajc$this.m_session.getUserInfo().getUserID()));
                // A new copy that holds categories starts with none, including any pending
                // category adds and deletes carried over from the source.
                if (ajc$this.isNew() && ajc$this instanceof ICategoryContent) {
                    ajc$this.m_props.removeLocal(PropertyIDs.SI_CORPORATE_CATEGORIES);
                    ajc$this.m_props.removeLocal(PropertyIDs.SI_PERSONAL_CATEGORIES);
                    ajc$this.m_props.removeLocal(ADM_ADD_CATEGORIES);
                    ajc$this.m_props.removeLocal(ADM_DEL_CATEGORIES);
                }
                ajc$this.m_props.removeLocal(PropertyIDs.SI_SHORTCUTS);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_SHORTCUTS);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_SHORTCUTS);
                // The copy takes the source's last time stamp rather than the zero set by
                // initialize.
                ajc$this.m_lastTimeStamp = ((IInternalInfoObject) source1).getLastTimeStamp();
                // Bit 0x200 of the source options is cleared on the copy; the other option bits
                // stay as unpacked.
                ajc$this.m_options &= ~0x200;
                ajc$this.m_props.setProperty(PropertyIDs.SI_REMOVE_TREE_UPDATES, true);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_TENANT_ID);
            } else if (mode == 0) {
                // Makes sure this object's own file map is loaded before filling it
                ajc$this.getFileObjectsMap();
                // Each locale entry gets its own clone of the source Files, bound to this object,
                // so the two objects never share one Files instance. A null entry stays null under
                // the same key.
                Map srcFileMap = ((InfoObject) source1).getFileObjectsMap();
                Iterator srcMapKeyIt = srcFileMap.keySet().iterator();
                while (srcMapKeyIt.hasNext()) {
                    String localeKey = (String) srcMapKeyIt.next();
                    Files srcFilesObject = (Files) srcFileMap.get(localeKey);
                    Files copiedFilesObject = null;
                    if (srcFilesObject != null) {
                        copiedFilesObject = srcFilesObject.clone(ajc$this);
                    }
                    ajc$this.m_fileObjectsMap.put(localeKey, copiedFilesObject);
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object copy_aroundBody3$advice(InfoObject ajc$this, ISecuritySession session,
            IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode,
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
            copy_aroundBody2(ajc$this, session, collection, id, source, mode);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Replaces this object's content with the source while keeping its own identity, parent, type,
     * owner and, when the source has files, its file list.
     */
    private static final void update_aroundBody4(InfoObject ajc$this, ISecuritySession session, IInfoObject source)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInfoObject source1 = (IInfoObject) InfoObjects.unproxyElement(source);
            // An update is only meant between objects with the same CUID; a mismatch goes to the
            // log assertion.
            LOG.assertEqual(source1.getCUID(), ajc$this.getCUID());
            info_wire_ob3 packed = ((IPersistInfoObject) source1).pack(false);
            // Keep this object's identity, location, type and owner across the update
            int thisId = ajc$this.getID();
            String thisGUID = ajc$this.getGUID();
            int thisParentId = ajc$this.getParentID();
            int thisObjType = ajc$this.getObjType();
            // This cast assumes the object already has an owner property; without one, getInt is
            // called on null.
            int thisOwnerId = ((Property) ajc$this.getProperty(CePropertyID.SI_OWNERID)).getInt();
            // Files are kept only when the source carries an SI_FILES property. When the source
            // has none, the unpack result stands.
            boolean preserveFiles = source1.properties().getProperty(PropertyIDs.SI_FILES) != null;
            PropertyBag thisFiles = null;
            if (preserveFiles) {
                IProperty prop = ajc$this.properties().getProperty(PropertyIDs.SI_FILES);
                if (prop != null) {
                    thisFiles = (PropertyBag) prop.getValue();
                }
            }
            packed.uid = thisId;
            // Bit 0x100000 is the flag initialize and copy set on new objects; clearing it and
            // setting 0x80000 marks the packed data as an update of an existing object.
            packed.options &= ~0x100000;
            packed.options |= 0x80000;
            ajc$this.unpack(session, null, packed);
            // The unpack overwrote identity, parent, type and owner with the source's values, so
            // the saved values go back in after it.
            ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(thisId));
            ajc$this.setProperty(PropertyIDs.SI_GUID, thisGUID);
            ajc$this.setParentID(thisParentId);
            ajc$this.setObjType(thisObjType);
            ajc$this.setProperty(CePropertyID.SI_OWNERID, new Integer(thisOwnerId));
            if (preserveFiles) {
                // thisFiles may be null when this object had no SI_FILES, in which case null is
                // set.
                ajc$this.setProperty(PropertyIDs.SI_FILES, thisFiles);
            }
            ajc$this.overwriteFiles(source1);
            // Marking this as an update makes the next dirty-only pack send the whole object.
            ajc$this.m_isNew = false;
            ajc$this.m_isUpdate = true;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object update_aroundBody5$advice(InfoObject ajc$this, ISecuritySession session,
            IInfoObject source, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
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
            update_aroundBody4(ajc$this, session, source);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void delete_aroundBody6(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Delete only sets option bit 0x200000; nothing is sent until the object is packed and
            // saved.
            ajc$this.m_options |= 0x200000;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object delete_aroundBody7$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance,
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
            delete_aroundBody6(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Resets this object to a new, unsaved one owned by the session user, with empty name and
     * description and parent 0.
     */
    private static final void initialize_aroundBody8(InfoObject ajc$this, ISecuritySession session,
            IInfoObjects objects, ObjectID_Ex id, short type) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ajc$this.m_session = session;
            ajc$this.m_uid = id.id;
            ajc$this.m_parentId = 0;
            ajc$this.m_name = "";
            ajc$this.m_objType = type;
            // 1048576 is 0x100000, the same bit copy sets through setFlag and update clears,
            // marking the object as new.
            ajc$this.m_options = 1048576;
            ajc$this.m_lastTimeStamp = 0;
            ajc$this.m_isNew = true;
            ajc$this.m_isUpdate = false;
            // These sets fill the property bag to match the fields above; any SDKException is
            // logged and the fields stay as set.
            try {
                ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(id.id));
                ajc$this.setProperty(PropertyIDs.SI_OBTYPE, new Integer(type));
                ajc$this.setProperty(PropertyIDs.SI_DESCRIPTION, "");
                ajc$this.setProperty(PropertyIDs.SI_NAME, "");
                ajc$this.setProperty(PropertyIDs.SI_PARENTID, new Integer(0));
                Integer userid = new Integer(ajc$this.m_session.getUserInfo().getUserID());
                ajc$this.setProperty(PropertyIDs.SI_OWNERID, userid);
                ajc$this.setProperty(PropertyIDs.SI_OWNER, ajc$this.m_session.getUserInfo().getUserName());
                // Without a uid from the id, the GUID, CUID and RUID are left unset.
                if (id.uid != null) {
                    ajc$this.setProperty(PropertyIDs.SI_GUID, id.uid);
                    ajc$this.setProperty(PropertyIDs.SI_CUID, id.uid);
                    ajc$this.setProperty(PropertyIDs.SI_RUID, id.uid);
                }
            } catch (SDKException e) {
                LOG.error("initialize(): should never happen", e);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object initialize_aroundBody9$advice(InfoObject ajc$this, ISecuritySession session,
            IInfoObjects collection, ObjectID_Ex id, short type, LoggingContextAspect ajc$aspectInstance,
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
            initialize_aroundBody8(ajc$this, session, collection, id, type);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final info_wire_ob3 pack_aroundBody10(InfoObject ajc$this, boolean dirtyOnly) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.pack(dirtyOnly, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object pack_aroundBody11$advice(InfoObject ajc$this, boolean dirtyOnly,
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
            return pack_aroundBody10(ajc$this, dirtyOnly);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final info_wire_ob3 pack_aroundBody12(InfoObject ajc$this, boolean dirtyOnly, boolean includeDynamic) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // New or updated objects are always packed whole; otherwise only dirty properties
            int includeMask = dirtyOnly && !ajc$this.m_isNew && !ajc$this.m_isUpdate ? 536870912 : 0;
            // With dirtyOnly the dirty flag is cleared as the bag is packed, so the next
            // dirty-only pack starts from none.
            int clearMask = dirtyOnly ? 536870912 : 0;
            // Unless includeDynamic is set, properties flagged by 33554432 are left out.
            int excludeMask = includeDynamic ? 0 : 33554432;
            int setMask = 0;
            return ajc$this.pack(includeMask, excludeMask, clearMask, setMask);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object pack_aroundBody13$advice(InfoObject ajc$this, boolean dirtyOnly, boolean includeDynamic,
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
            return pack_aroundBody12(ajc$this, dirtyOnly, includeDynamic);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Builds the wire object from the fields and the packed property, scheduling and processing
     * bags, all packed with the same masks.
     */
    private static final info_wire_ob3 pack_aroundBody14(InfoObject ajc$this, int includeMask, int excludeMask,
            int clearMask, int setMask) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IBagPacker packer = ajc$this.getPacker();
            IProcessingInfo procInfo = ajc$this.getProcessingInfo();
            ISchedulingInfo scheInfo = ajc$this.getSchedulingInfo();
            // Empty arrays stand in when there is no processing or scheduling info, so the wire
            // object never gets null for them.
            char[] packedProcInfo = new char[0];
            char[] packedSchedInfo = new char[0];
            if (procInfo != null) {
                packedProcInfo = packer.packToChar((PropertyBag) procInfo.properties(), includeMask, excludeMask, false,
                        clearMask, setMask);
            }
            if (scheInfo != null) {
                packedSchedInfo = packer.packToChar((PropertyBag) scheInfo.properties(), includeMask, excludeMask,
                        false, clearMask, setMask);
            }
            Property obVersion = (Property) ajc$this.properties().getProperty(PropertyIDs.SI_OBJ_VERSION);
            if (obVersion == null) {
                // A missing object version is added as 0 so the packed bag always carries one.
                obVersion = (Property) ajc$this.properties().add(PropertyIDs.SI_OBJ_VERSION, new Integer(0), 0);
            }
            // Flag the object version so it is always part of the packed object
            obVersion.setFlag(536870912);
            info_wire_ob3 wire = new info_wire_ob3(ajc$this.m_uid, ajc$this.getParentID(), ajc$this.m_name,
                    ajc$this.m_objType, ajc$this.m_options, ajc$this.m_lastTimeStamp,
                    packer.packToChar(ajc$this.m_props, includeMask, excludeMask, false, clearMask, setMask),
                    packedSchedInfo, packedProcInfo);
            // After a pack the object counts as neither new nor updated, so a later dirty-only
            // pack sends changes only. A second pack of a new object is therefore no longer a full
            // pack.
            ajc$this.m_isNew = false;
            ajc$this.m_isUpdate = false;
            return wire;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
