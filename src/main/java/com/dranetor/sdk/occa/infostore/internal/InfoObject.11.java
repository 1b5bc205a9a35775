package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject implements Serializable, IInternalInfoObject {
    private static final ILogger LOG;
    private static final Integer SI_DELTA_METAINFO;
    private static final Integer SI_DELTA_FILEOPS;
    private static final Integer SI_BASE_LAST_PROPSET;
    private static final Integer SI_BASE_ISNEW;
    private static final Integer SI_BASE_ISUPDATE;
    private static final Integer SI_BASE_OPTIONS;
    private static final Integer SI_BASE_LAST_TS;
    private int m_lastPropertiesSet;
    protected SDKPropertyBag m_props;
    protected SDKPropertyBag m_rootBag;
    protected PropertyBag m_serBag;
    private int m_securitySurrogateID;
    private CaseInsensHashMap<String, Files> m_fileObjectsMap;
    private CaseInsensHashMap<String, Files> m_removedFileObjectsMap;
    private boolean m_isNew;
    private boolean m_isUpdate;
    protected ISecuritySession m_session;
    private int m_options;
    private int m_uid;
    private int m_parentId;
    private String m_name;
    private short m_objType;
    private int m_lastTimeStamp;

    // Bit 1 of the flags selects the property delta, bit 2 the file delta.
    private static final String getDelta_aroundBody76(InfoObject thisObj, int type) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            boolean getPropDelta = (type & 1) != 0;
            boolean getFileDelta = (type & 2) != 0;
            if (!getPropDelta && !getFileDelta)
                throw new SDKException.InvalidArg(type);

            SDKPropertyBag root = thisObj.m_props;
            if (!getPropDelta)
                root = new SDKPropertyBag();

            String result = null;

            boolean filePropWasDirty = false;
            boolean filePropWasRemoved = false;
            Property filesProp = thisObj.m_props.getItem(PropertyIDs.SI_FILES);
            if (filesProp != null && filesProp.isDirty()) {
                filePropWasDirty = true;
                filesProp.cleanFlag(536870912);
            }
            if (filePropWasDirty && getFileDelta) {
                SDKPropertyBag fileOpBag = (SDKPropertyBag) root.addPropertyBag(SI_DELTA_FILEOPS, null).getPropertyBag();
                if (thisObj.m_fileObjectsMap != null) {
                    Set keys = thisObj.m_fileObjectsMap.keySet();
                    Iterator iter = keys.iterator();
                    while (iter.hasNext()) {
                        String locale = (String) iter.next();
                        Files fileObjects = (Files) thisObj.m_fileObjectsMap.get(locale);
                        Property prop = fileOpBag.addItem(IDHelper.nameToID(locale), null, 134217728);
                        PropertyBag bag = prop.getPropertyBag();
                        fileObjects.saveOps(bag);
                    }
                }
            }

            SDKPropertyBag metaInfo = (SDKPropertyBag) root.addPropertyBag(SI_DELTA_METAINFO, null).getPropertyBag();
            String cuid = thisObj.getCUIDFromCMS();
            metaInfo.addItem(PropertyIDs.SI_CUID, cuid, 0);
            Integer objVersion = null;
            IProperty objVersionProp = thisObj.getProperty(PropertyIDs.SI_OBJ_VERSION);
            if (objVersionProp != null)
                objVersion = (Integer) objVersionProp.getValue();
            if (objVersion != null) {
                metaInfo.addItem(PropertyIDs.SI_OBJ_VERSION, objVersion, 0);
            }
            int includeMask = 0;
            if (!thisObj.m_isNew && !thisObj.m_isUpdate) {
                includeMask = 536870912;
            } else if (!getFileDelta && root.containsKey(PropertyIDs.SI_FILES)) {
                root.removeLocal(PropertyIDs.SI_FILES);
                filePropWasRemoved = true;
            }
            IBagPacker packer = thisObj.getPacker();
            char[] packedRoot = packer.packToChar(root, includeMask, 0, false, 0, 0);
            SDKPropertyBag allroot = new SDKPropertyBag();
            allroot.addItem(PropertyIDs.SI_DELTA, packedRoot, 0);

            IProcessingInfo procInfo = thisObj.getProcessingInfo();
            ISchedulingInfo scheInfo = thisObj.getSchedulingInfo();
            if (procInfo != null) {
                char[] packedProcInfo = packer.packToChar((PropertyBag) procInfo.properties(), includeMask, 0, false, 0, 0);

                allroot.addItem(PropertyIDs.SI_PROCESSINFO, packedProcInfo, 0);
            }
            if (scheInfo != null) {
                char[] packedSchedInfo = packer.packToChar((PropertyBag) scheInfo.properties(), includeMask, 0, false, 0, 0);

                allroot.addItem(PropertyIDs.SI_SCHEDULEINFO, packedSchedInfo, 0);
            }
            result = thisObj.getPacker().pack(allroot, 0, 0, false, 0, 0);

            root.removeLocal(SI_DELTA_METAINFO);
            if (filePropWasRemoved) {
                Object value = null;
                if (filesProp != null)
                    value = filesProp.getValue();
                root.addItem(PropertyIDs.SI_FILES, value, 0);
            }
            if (filePropWasDirty) {
                filesProp.setFlag(536870912);
                if (getFileDelta)
                    root.removeLocal(SI_DELTA_FILEOPS);
            }
            return result;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Runs the body inside a trace scope named after the declaring class and method.
    private static final Object getDelta_aroundBody77$advice(InfoObject thisObj, int type,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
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
            return getDelta_aroundBody76(thisObj, type);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final boolean applyDelta_aroundBody78(InfoObject thisObj, String delta) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return thisObj.applyDelta(delta, 65535);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Runs the body inside a trace scope named after the declaring class and method.
    private static final Object applyDelta_aroundBody79$advice(InfoObject thisObj, String delta,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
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
            return Conversions.booleanObject(applyDelta_aroundBody78(thisObj, delta));
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    // Bit 1 of the flags selects the property delta, bit 2 the file delta.
    private static final boolean applyDelta_aroundBody80(InfoObject thisObj, String delta, int type)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (delta == null || delta.length() == 0)
                return true;

            boolean applyPropDelta = (type & 1) != 0;
            boolean applyFileDelta = (type & 2) != 0;
            if (!applyPropDelta && !applyFileDelta)
                throw new SDKException.InvalidArg(type);

            String thisCUID = thisObj.getCUIDFromCMS();

            boolean hasOrigFilesBag = false;
            PropertyBag origFilesBag = thisObj.m_props.getPropertyBag(PropertyIDs.SI_FILES);
            if (origFilesBag != null)
                hasOrigFilesBag = true;

            IBagUnpacker unpacker = thisObj.getUnpacker();
            unpacker.initialize(delta);
            SDKPropertyBag allroot = new SDKPropertyBag();

            allroot.merge(unpacker);
            String packedDelta = allroot.getString(PropertyIDs.SI_DELTA);
            IBagUnpacker deltaUnpacker = thisObj.getUnpacker();
            deltaUnpacker.initialize(packedDelta);

            String processInfo = allroot.getString(PropertyIDs.SI_PROCESSINFO);
            String scheduleInfo = allroot.getString(PropertyIDs.SI_SCHEDULEINFO);

            SDKPropertyBag root = thisObj.m_props;
            if (!applyPropDelta) {
                root = new SDKPropertyBag();
            }

            if (processInfo != null) {
                IBagUnpacker unpackerProcessInfo = thisObj.getUnpacker();
                unpackerProcessInfo.initialize(processInfo);
                ProcessingInfo procInfo = (ProcessingInfo) thisObj.getProcessingInfo();
                procInfo.merge(unpackerProcessInfo, true, true);
            }
            if (scheduleInfo != null) {
                IBagUnpacker unpackerScheduleInfo = thisObj.getUnpacker();
                unpackerScheduleInfo.initialize(scheduleInfo);
                SchedulingInfo scheInfo = (SchedulingInfo) thisObj.getSchedulingInfo();
                scheInfo.merge(unpackerScheduleInfo, true, true);
            }
            root.merge(deltaUnpacker, true, true);

            boolean isIDChanged = false;
            Property idProp = root.getItem(PropertyIDs.SI_ID);
            if (idProp != null) {
                int id = idProp.getInt();
                if (id != thisObj.m_uid) {
                    isIDChanged = true;
                    root.setProperty(PropertyIDs.SI_ID, thisObj.m_uid);
                }
            }
            root.setProperty(PropertyIDs.SI_CUID, thisCUID);
            SDKPropertyBag fileOpBag = (SDKPropertyBag) root.getPropertyBag(SI_DELTA_FILEOPS);
            if (applyFileDelta && fileOpBag != null && !fileOpBag.isEmpty()) {
                if (isIDChanged) {
                    if (hasOrigFilesBag)
                        throw new SDKException.OriginalObjectHasChanged(new Integer(thisObj.getID()), thisObj.getTitle(),
                                thisObj.getKind());
                    if (thisObj.m_fileObjectsMap != null)
                        thisObj.m_fileObjectsMap.clear();
                    thisObj.properties().removeLocal(PropertyIDs.SI_FILES);
                }
                Set keys = fileOpBag.keySet();
                Iterator iter = keys.iterator();
                while (iter.hasNext()) {
                    Integer id = (Integer) iter.next();
                    String locale = IDHelper.idToName(id);
                    IFiles files = null;
                    if (locale.equalsIgnoreCase("SINGLE")) {
                        files = thisObj.getFiles();
                    } else if (locale.equalsIgnoreCase("SOURCE")) {
                        files = thisObj.getSourceFiles(IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST);
                    } else {
                        Locale javaLocale = LocaleConversion.toJavaLocale(locale);
                        files = thisObj.getFiles(javaLocale, IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST);
                    }
                    ((Files) files).doOps(fileOpBag.getPropertyBag(id));
                }
            }
            root.removeLocal(SI_DELTA_METAINFO);
            root.removeLocal(SI_DELTA_FILEOPS);
            Property prop = thisObj.m_props.getItem(PropertyIDs.SI_PARENTID);
            if (prop != null) {
                thisObj.m_parentId = prop.getInt();
            } else
                LOG.warn("applyDelta(): SI_PARENTID not found.");
            prop = thisObj.m_props.getItem(PropertyIDs.SI_NAME);
            if (prop != null)
                thisObj.m_name = prop.getString();
            else
                LOG.warn("applyDelta(): SI_NAME not found.");

            return true;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Runs the body inside a trace scope named after the declaring class and method.
    private static final Object applyDelta_aroundBody81$advice(InfoObject thisObj, String delta, int type,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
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
            return Conversions.booleanObject(applyDelta_aroundBody80(thisObj, delta, type));
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void initFromSerialization_aroundBody82(InfoObject thisObj, ISecuritySession session,
            String packedRootProps, String packedSerProps, IFiles fileObject, ISecurityInfo deltaSecurityInfo,
            ISecurityInfo2 deltaSecurityInfo2) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            thisObj.m_session = session;

            IBagUnpacker unpacker = thisObj.getUnpacker();
            unpacker.initialize(packedRootProps);
            thisObj.m_rootBag.merge(unpacker);

            IBagUnpacker innerUnpacker = thisObj.getUnpacker();
            innerUnpacker.initialize(packedSerProps);
            thisObj.m_serBag.merge(innerUnpacker);

            thisObj.m_uid = thisObj.m_serBag.getItem(PropertyIDs.SI_ID).getInt();
            thisObj.m_parentId = thisObj.m_serBag.getItem(PropertyIDs.SI_PARENTID).getInt();
            thisObj.m_name = thisObj.m_serBag.getItem(PropertyIDs.SI_NAME).getString();
            thisObj.m_objType = (short) thisObj.m_serBag.getItem(PropertyIDs.SI_OBTYPE).getInt();
            thisObj.m_lastPropertiesSet = thisObj.m_serBag.getItem(SI_BASE_LAST_PROPSET).getInt();
            thisObj.m_isNew = thisObj.m_serBag.getItem(SI_BASE_ISNEW).getBoolean();
            thisObj.m_isUpdate = thisObj.m_serBag.getItem(SI_BASE_ISUPDATE).getBoolean();
            thisObj.m_options = thisObj.m_serBag.getItem(SI_BASE_OPTIONS).getInt();
            thisObj.m_lastTimeStamp = thisObj.m_serBag.getItem(SI_BASE_LAST_TS).getInt();
            thisObj.m_securitySurrogateID = thisObj.m_serBag.getInt(PropertyIDs.SI_BASE_SEC_SURROGATE);

            int cmsVersion = thisObj.m_session.getAPSVersion();
            if (deltaSecurityInfo != null) {
                if (cmsVersion >= 1150 && cmsVersion < 1200) {
                    SecurityInfoBackward secInfo = (SecurityInfoBackward) thisObj.getSecurityInfo();
                    if (secInfo != null)
                        secInfo.initFromSerialization(deltaSecurityInfo);
                } else {
                    SecurityInfo secInfo = (SecurityInfo) thisObj.getSecurityInfo();
                    if (secInfo != null)
                        secInfo.initFromSerialization(deltaSecurityInfo);
                }
            }
            if (deltaSecurityInfo2 != null) {
                SecurityInfo2 secInfo2 = (SecurityInfo2) thisObj.getSecurityInfo2();
                if (secInfo2 != null)
                    secInfo2.initFromSerialization(deltaSecurityInfo2);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Runs the body inside a trace scope named after the declaring class and method.
    private static final Object initFromSerialization_aroundBody83$advice(InfoObject thisObj, ISecuritySession session,
            String packedRootProps, String packedSerProps, IFiles fileObject, ISecurityInfo deltaSecurityInfo,
            ISecurityInfo2 deltaSecurityInfo2, LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException {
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
            initFromSerialization_aroundBody82(thisObj, session, packedRootProps, packedSerProps, fileObject,
                    deltaSecurityInfo, deltaSecurityInfo2);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void initFromSerializedFilesMap_aroundBody84(InfoObject thisObj, Map filesMap,
            Map removedFileBags) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            thisObj.m_fileObjectsMap = (CaseInsensHashMap) filesMap;
            if (thisObj.m_fileObjectsMap != null) {
                Property filesProp = thisObj.m_props.getItem(PropertyIDs.SI_FILES);
                if (filesProp != null) {
                    if (thisObj.m_removedFileObjectsMap == null && removedFileBags != null && removedFileBags.size() > 0)
                        thisObj.m_removedFileObjectsMap = new CaseInsensHashMap();
                    PropertyBag rootFilesBag = (PropertyBag) filesProp.getValue();
                    Iterator entryIter = thisObj.m_fileObjectsMap.entrySet().iterator();
                    while (entryIter.hasNext()) {
                        Map.Entry currentFileEntry = (Map.Entry) entryIter.next();
                        String locale = (String) currentFileEntry.getKey();
                        Files files = (Files) currentFileEntry.getValue();
                        if (locale.equalsIgnoreCase("SINGLE") && files != null) {
                            thisObj.initFiles(files, rootFilesBag);
                        } else {
                            Property localeFilesProp = rootFilesBag.getItem(IDHelper.nameToID(locale));
                            if (localeFilesProp == null) {
                                if (LOG.isDebugEnabled()) {
                                    LOG.debug("InfoObject.initFromSerializedFilesMap, couldn't get files bag for locale "
                                            + locale
                                            + ", but an entry exists in FileObjectMap. Decoupling this Files from SI_FILES bag");
                                }
                                PropertyBag localeFilesBag = new SDKPropertyBag();
                                thisObj.initFiles(files, localeFilesBag);
                            } else if (localeFilesProp.isDeleted()) {
                                PropertyBag localeFilesBag = new SDKPropertyBag();
                                if (removedFileBags != null) {
                                    char[] removedBagChars = (char[]) removedFileBags.get(locale);
                                    if (removedBagChars != null) {
                                        IBagUnpacker unpacker = thisObj.getUnpacker();
                                        unpacker.initialize(removedBagChars);
                                        localeFilesBag.merge(unpacker);
                                        thisObj.initFiles(files, localeFilesBag);
                                        thisObj.m_removedFileObjectsMap.put(locale, files);
                                    }
                                }
                            } else {
                                PropertyBag localeFilesBag = localeFilesProp.getPropertyBag();
                                thisObj.initFiles(files, localeFilesBag);
                            }
                        }
                    }
                }
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

}
