package com.dranetor.sdk.occa.infostore.internal;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject
implements Serializable, IInternalInfoObject
{
    /**
     * The main property bag holds the object's properties, and SI_FILES lives in it as a nested
     * bag keyed by locale id.
     */
    protected SDKPropertyBag m_props;
    /**
     * This caches files objects by locale string, ignoring case, with "SINGLE" and "SOURCE" as
     * special keys. It stays null until first needed.
     */
    private CaseInsensHashMap<String,Files> m_fileObjectsMap;
    /**
     * This holds files removed per locale so they can be revived. It is created on the first
     * removal.
     */
    private CaseInsensHashMap<String,Files> m_removedFileObjectsMap;
    private boolean m_isNew;
    protected ISecuritySession m_session;
    /**
     * This type value is used for the plugin lookup when no SI_PROGID is present.
     */
    private short m_objType;

    private static final Object getFiles_aroundBody39$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        // The package prefix is stripped from the declaring type for the trace scope name. For
        // example, "a.b.InfoObject" becomes "InfoObject". A name without a dot is used as is.
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        // The scope pushed here must be popped in the finally block even on exception, or the
        // trace stack would stay unbalanced.
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getFiles_aroundBody38(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IFiles getFiles_aroundBody40(InfoObject self, Locale locale,
            IInfoObject.LocaleOption option) throws SDKException
    {
        // The cflow counter is raised on entry and lowered in finally, so nested calls on the same
        // thread can tell they are inside this control flow. The inc/dec must stay paired.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // An object that has no SI_FILES is an error only once it is saved. A new object may
            // go on and create its files below.
            if (!self.hasFiles() && !self.isNew())
            {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            String localeStr = LocaleConversion.fromJavaLocale(locale);
            Files files = null;
            // This is read before any lookup, so a locale whose files were removed reports "no
            // files" instead of the cached object still held in the files map.
            boolean isFilesRemoved = self.m_removedFileObjectsMap != null
                    && self.m_removedFileObjectsMap.containsKey(localeStr);
            if (self.hasFiles())
            {
                // Single-language objects keep one files object under the key "SINGLE". It is
                // returned only under FALLBACK. DEFAULT yields null, and CREATE_IF_NOT_EXIST
                // creates a per-locale entry below.
                if (!self.isMultilingualFiles())
                {
                    if (option == IInfoObject.LocaleOption.FALLBACK)
                    {
                        files = self.getFileObjects("SINGLE");
                    }
                }
                else
                {
                    files = self.getFileObjects(localeStr);
                    // A removed locale may still answer from the files map, so it is masked here
                    // to keep removal visible to callers.
                    if (isFilesRemoved)
                    {
                        files = null;
                    }
                    if (files == null && option == IInfoObject.LocaleOption.FALLBACK)
                    {
                        // Under FALLBACK with no fallback locale available, the method returns
                        // null at once. It skips the CREATE_IF_NOT_EXIST branch, which cannot
                        // apply under FALLBACK anyway.
                        String matching_locale = self.getFilesFallbackLocale(localeStr);
                        if (matching_locale == null)
                        {
                            return null;
                        }
                        files = self.getFileObjects(matching_locale);
                    }
                }
            }
            // Creation happens only when no files were found, so an existing files object is never
            // replaced.
            if (files == null && option == IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST)
            {
                // This is checked again because the earlier value was only used to mask the
                // lookup. A removed entry is revived here, not created fresh.
                isFilesRemoved = self.m_removedFileObjectsMap != null
                        && self.m_removedFileObjectsMap.containsKey(localeStr);
                if (isFilesRemoved)
                {
                    // Restore the previously removed files and put their bag back under SI_FILES
                    files = (Files) self.m_removedFileObjectsMap.remove(localeStr);
                    PropertyBag filesBag = self.m_props.getPropertyBag(PropertyIDs.SI_FILES);
                    // The root SI_FILES bag may be missing on a new object, or may have been
                    // dropped. It is added before the locale entry can be attached.
                    if (filesBag == null)
                    {
                        filesBag = self.m_props.addItem(PropertyIDs.SI_FILES, null, 1207959552).getPropertyBag();
                    }
                    Integer localeId;
                    // The literal "SOURCE" is matched case-insensitively and maps to the reserved
                    // SOURCE id. Every other locale string is canonicalized before being turned
                    // into a property id, so the same locale always yields the same id.
                    if (localeStr.equalsIgnoreCase("SOURCE"))
                    {
                        localeId = PropertyIDs.SOURCE;
                    }
                    else
                    {
                        String cLocale = LocaleConversion.canonicalize(localeStr);
                        localeId = IDHelper.nameToID(cLocale);
                    }
                    // The revived files object's own property bag is re-attached, so its earlier
                    // contents come back with it.
                    filesBag.addItem(localeId, null, 134217728).setValue(files.properties());
                }
                else
                {
                    files = self.createFileObjects(localeStr);
                }
            }
            return files;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getFiles_aroundBody41$advice(InfoObject self, Locale locale,
            IInfoObject.LocaleOption option, LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getFiles_aroundBody40(self, locale, option);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * This returns the SOURCE-locale files. Single-language objects hand back their SINGLE files,
     * but only under FALLBACK.
     */
    private static final IFiles getSourceFiles_aroundBody42(InfoObject self, IInfoObject.LocaleOption option)
            throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (!self.hasFiles() && !self.isNew())
            {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            IFiles result = null;
            // This check runs before the source lookup, so single-language objects never get a
            // SOURCE entry under FALLBACK.
            if (self.hasFiles() && !self.isMultilingualFiles() && option == IInfoObject.LocaleOption.FALLBACK)
            {
                result = self.getFileObjects("SINGLE");
                return result;
            }
            // When no source files exist, only CREATE_IF_NOT_EXIST goes on to create them. Every
            // other option returns null here.
            if (!self.hasSourceFiles() && option != IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST)
            {
                return null;
            }
            result = self.getFileObjects("SOURCE");
            if (result == null && option == IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST)
            {
                result = self.createFileObjects("SOURCE");
            }
            return result;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSourceFiles_aroundBody43$advice(InfoObject self, IInfoObject.LocaleOption option,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getSourceFiles_aroundBody42(self, option);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * The map is built lazily on first call. Each getFileObjects call below is made to fill the
     * map, and its return value is discarded. After the first call the cached map is returned as
     * is, even if files are added later through other paths.
     */
    private static final Map getFileObjectsMap_aroundBody44(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (self.m_fileObjectsMap == null)
            {
                // Populate the map by loading every files object the info object holds
                self.m_fileObjectsMap = new CaseInsensHashMap();
                if (self.hasFiles())
                {
                    if (!self.isMultilingualFiles())
                    {
                        self.getFileObjects("SINGLE");
                    }
                    else
                    {
                        // Source files are loaded first because getFileLocales may not include the
                        // SOURCE entry.
                        self.getSourceFiles(IInfoObject.LocaleOption.DEFAULT);
                        List locales = self.getFileLocales();
                        Iterator iter = locales.iterator();
                        while (iter.hasNext())
                        {
                            Locale locale = (Locale) iter.next();
                            // Each Java locale is converted to the same string form used as the
                            // map key elsewhere, so lookups stay consistent. The map ignores case.
                            self.getFileObjects(LocaleConversion.fromJavaLocale(locale));
                        }
                    }
                }
            }
            return self.m_fileObjectsMap;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getFileObjectsMap_aroundBody45$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getFileObjectsMap_aroundBody44(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * This removes the files for one locale, keeping the removed object so a later
     * CREATE_IF_NOT_EXIST can bring it back. Single-language objects are left untouched and null
     * is returned.
     */
    private static final IFiles removeFiles_aroundBody46(InfoObject self, Locale locale) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (!self.hasFiles())
            {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            if (!self.isMultilingualFiles())
            {
                return null;
            }
            if (self.m_removedFileObjectsMap == null)
            {
                self.m_removedFileObjectsMap = new CaseInsensHashMap();
            }
            Files removedFiles = null;
            String localeStr = null;
            // A Locale built from "SOURCE" stands for the source files. Any other locale goes
            // through getFiles with DEFAULT, so no fallback or creation happens during removal.
            if (locale.equals(new Locale("SOURCE")))
            {
                removedFiles = (Files) self.getSourceFiles(IInfoObject.LocaleOption.DEFAULT);
                localeStr = "SOURCE";
            }
            else
            {
                removedFiles = (Files) self.getFiles(locale, IInfoObject.LocaleOption.DEFAULT);
                localeStr = LocaleConversion.fromJavaLocale(locale);
            }
            // Nothing is recorded when the locale had no files. The removed map gets an entry only
            // for files that really existed.
            if (removedFiles == null)
            {
                return null;
            }
            // The files object is stored before it is emptied. Removing the entries afterwards
            // empties that same object, so a later revival brings back the emptied object.
            self.m_removedFileObjectsMap.put(localeStr, removedFiles);
            // Entries are removed from the end backwards so that indexes still to be visited do
            // not shift.
            for (int i = removedFiles.size() - 1; i >= 0; i--)
            {
                removedFiles.remove(i);
            }
            Integer localeId;
            if (localeStr.equalsIgnoreCase("SOURCE"))
            {
                localeId = PropertyIDs.SOURCE;
            }
            else
            {
                String cLocale = LocaleConversion.canonicalize(localeStr);
                localeId = IDHelper.nameToID(cLocale);
            }
            Property rootFilesProp = self.m_props.getItem(PropertyIDs.SI_FILES);
            PropertyBag rootFiles = rootFilesProp.getPropertyBag();
            // Only the locale entry is removed from the root bag. The SI_FILES property itself
            // stays.
            rootFiles.remove(localeId);

            // The root bag counts as empty when every remaining entry is deleted
            boolean emptyBag = true;
            // Removed children can stay in the bag marked as deleted, so size alone cannot show
            // emptiness. Only an entry that is not deleted keeps the bag non-empty.
            if (rootFiles.size() != 0)
            {
                Iterator it = rootFiles.allIterator();
                while (it.hasNext())
                {
                    Property p = (Property) it.next();
                    if (!p.isDeleted())
                    {
                        emptyBag = false;
                        break;
                    }
                }
            }
            // Once no live locale remains, this flag is cleared on the root SI_FILES property.
            if (emptyBag)
            {
                rootFilesProp.cleanFlag(1073741824);
            }
            return removedFiles;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object removeFiles_aroundBody47$advice(InfoObject self, Locale locale,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return removeFiles_aroundBody46(self, locale);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IFiles removeSourceFiles_aroundBody48(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Removing source files is the same as removing the locale built from "SOURCE".
            // removeFiles treats that locale specially.
            return self.removeFiles(new Locale("SOURCE"));
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object removeSourceFiles_aroundBody49$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return removeSourceFiles_aroundBody48(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final int hashCode_aroundBody50(InfoObject self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The hash is the object ID alone. Objects that are equal by ID and GUID, or by ID and
            // cluster, therefore share a hash.
            return self.getID();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object hashCode_aroundBody51$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            // The int result is boxed because the around advice returns Object.
            return Conversions.intObject(hashCode_aroundBody50(self));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final boolean equals_aroundBody52(InfoObject self, Object obj)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The other object is unproxied before the type check, so a proxy wrapping this same
            // object can still compare equal.
            if (self == obj)
            {
                return true;
            }
            Object unproxied = InfoObjects.unproxyElement(obj);
            if (unproxied instanceof IInternalInfoObject)
            {
                IInternalInfoObject infoObject = (IInternalInfoObject) unproxied;
                // A matching ID alone is not enough. Equality also needs this object to carry
                // SI_GUID, and when it does not, the result is false.
                if (infoObject.getID() == self.getID())
                {
                    IProperty guidProp = self.getProperty(PropertyIDs.SI_GUID);
                    if (guidProp != null)
                    {
                        IProperty otherGuidProp = infoObject.getProperty(PropertyIDs.SI_GUID);
                        if (otherGuidProp != null)
                        {
                            // When both sides have a GUID, the GUIDs decide, whatever the
                            // sessions.
                            return guidProp.getValue().equals(otherGuidProp.getValue());
                        }
                        // Without a GUID on the other side, same ID on the same cluster means same object
                        String cluster = self.getSession().getClusterName();
                        String otherCluster = infoObject.getSession().getClusterName();
                        // Cluster names are compared ignoring case.
                        return cluster.equalsIgnoreCase(otherCluster);
                    }
                }
            }
            return false;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object equals_aroundBody53$advice(InfoObject self, Object obj,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return Conversions.booleanObject(equals_aroundBody52(self, obj));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String toString_aroundBody54(InfoObject self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // The files map is printed as it stands, so it shows "null" until getFileObjectsMap
            // has loaded it. Calling toString never triggers loading.
            return "(InfoObject:main property bag=" + self.m_props + ",isNew=" + self.m_isNew + ",file objects="
                    + self.m_fileObjectsMap + ",session=" + self.m_session + ")";
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object toString_aroundBody55$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return toString_aroundBody54(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getProgID_aroundBody56(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // An explicit SI_PROGID property wins, and the plugin manager is then not consulted.
            IProperty progIDProp = self.getProperty(PropertyIDs.SI_PROGID);
            if (progIDProp != null)
            {
                return (String) progIDProp.getValue();
            }
            // No SI_PROGID property: ask the plugin manager for the object's type
            IPluginMgr pluginMgr = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
            // The top bit of the stored type is cleared before the plugin lookup. For example, a
            // type of 0x8005 looks up plugin 5.
            IPluginInfo pluginInfo = pluginMgr.getPluginInfo(new Integer(self.m_objType & ~0x8000));
            int cmsVersion = self.m_session.getAPSVersion();
            // With a server version below 1400 the plugin's own ProgID is returned. From 1400 on,
            // the parent ProgID from the internal plugin info is used, which assumes the plugin
            // info implements IInternalPluginInfo.
            if (cmsVersion < 1400)
            {
                return pluginInfo.getProgID();
            }
            return ((IInternalPluginInfo) pluginInfo).getParentProgID();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getProgID_aroundBody57$advice(InfoObject self,
            LoggingContextAspect aspectInstance, AroundClosure aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
        String className = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int lastIndex = className.lastIndexOf('.');
        if (lastIndex != -1)
        {
            lastIndex++;
            className = className.substring(lastIndex);
        }
        String methodName = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(className, methodName, setBySDK);
        try
        {
            AroundClosure closure = aroundClosure;
            return getProgID_aroundBody56(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }
}
