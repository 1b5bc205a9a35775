package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.Scope;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject
    implements Serializable, IInternalInfoObject
{
    /**
     * Attaches the files property bag to SI_FILES of the owning object the first
     * time one of its properties changes.
     */
    private class FilesBagLazyInitListener
        implements IPropertyChangeListener
    {

        public void propertyChange(Property event)
        {
            PropertyBag pb = (PropertyBag)m_files.properties();
            // The listener removes itself before attaching the bag, so this setup runs at most
            // once per bag even if later changes fire again.
            pb.removePropertyChangeListener(this);
            // The literal "SINGLE" marks a files bag that goes straight into SI_FILES, unless
            // multilingual files already exist there.
            boolean isSingleValuedFiles = m_locale.equalsIgnoreCase("SINGLE");
            // A single-valued bag replaces SI_FILES outright only when the object has no files yet
            // or its files are not multilingual; otherwise it is filed under the source locale.
            if(isSingleValuedFiles && (!InfoObject.this.hasFiles() || !InfoObject.this.isMultilingualFiles()))
                InfoObject.this.m_props.setProperty(PropertyIDs.SI_FILES, pb);
            else
            {
                // Once a single-valued bag is stored per locale, it is rekeyed as "SOURCE" so the
                // lookup below picks PropertyIDs.SOURCE.
                if(isSingleValuedFiles)
                    m_locale = "SOURCE";
                PropertyBag filesPB = InfoObject.this.m_props.getPropertyBag(PropertyIDs.SI_FILES);
                if(filesPB == null)
                    filesPB = InfoObject.this.m_props.addItem(PropertyIDs.SI_FILES, null, 0x48000000).getPropertyBag();
                Integer localeID;
                if(m_locale.equalsIgnoreCase("SOURCE"))
                {
                    localeID = PropertyIDs.SOURCE;
                } else
                {
                    // Locale names are canonicalized before conversion to an ID, so differently
                    // spelled forms of one locale map to the same entry.
                    String canonicalLocale = LocaleConversion.canonicalize(m_locale);
                    localeID = IDHelper.nameToID(canonicalLocale);
                }
                // A locale whose Files entry was removed drops its bag from SI_FILES instead of
                // re-adding it, so a change after removal does not bring the entry back.
                if(InfoObject.this.m_removedFileObjectsMap != null && InfoObject.this.m_removedFileObjectsMap.containsKey(m_locale))
                    filesPB.remove(localeID);
                else
                    filesPB.setProperty(localeID, pb);
            }
            // The owner is marked changed and the event is then forwarded to the bag. This happens
            // only after the bag is attached, so listeners on the bag see it already in SI_FILES.
            m_files.propertyChanged();
            pb.propertyChange(event);
        }

        private Files m_files;
        private String m_locale;

        public FilesBagLazyInitListener(Files files, String locale)
        {
            m_files = files;
            m_locale = locale;
        }
    }

    /**
     * Modes accepted by setFileRepository as its location argument.
     */
    interface CopyFileModes
    {

        public static final int COPY_FILES_DEFAULT = 0;
        public static final int COPY_FILES_TO_INPUT = 1;
        public static final int COPY_FILES_TO_OUTPUT = 2;
    }


    protected SDKPropertyBag m_props;
    private CaseInsensHashMap<String, Files> m_fileObjectsMap;
    private CaseInsensHashMap<String, Files> m_removedFileObjectsMap;
    protected ISecuritySession m_session;
    private short m_objType;
    private String m_frsHostName = null;

    /**
     * Tracing wrapper: it pushes a scope named after the simple class name and the method, runs
     * the body, and pops the scope in finally so it is balanced even when the body throws.
     */
    private static final Object initFromSerializedFilesMap_aroundBody85$advice(InfoObject ajc$this, Map filesMap, Map removedFileBags, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        // The package prefix is dropped, so "a.b.InfoObject" becomes "InfoObject". A name with no
        // dot is used as is.
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            initFromSerializedFilesMap_aroundBody84(ajc$this, filesMap, removedFileBags);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final boolean setFileRepository_aroundBody86(InfoObject ajc$this, int location)
        throws SDKException
    {
        // The flow counter is raised on entry and lowered in finally, so it stays balanced when
        // the body returns early or throws.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            ajc$this.getFileObjectsMap();
            // files cannot be moved to another repository once they exist or are pending
            if(ajc$this.m_fileObjectsMap != null)
            {
                Set keys = ajc$this.m_fileObjectsMap.keySet();
                Iterator iter = keys.iterator();
                while(iter.hasNext())
                {
                    String key = (String)iter.next();
                    Files files = (Files)ajc$this.m_fileObjectsMap.get(key);
                    if(files.size() > 0 || files.isPendingFileOps())
                        return false;
                }
            }
            // Location takes the CopyFileModes values: 0 clears the host name, 1 selects "Input",
            // 2 selects "Output", and any other value throws InvalidArg before any Files path is
            // touched.
            if(location == 0)
                ajc$this.m_frsHostName = null;
            else
            if(location == 1)
                ajc$this.m_frsHostName = "Input";
            else
            if(location == 2)
                ajc$this.m_frsHostName = "Output";
            else
                throw new com.dranetor.sdk.exception.SDKException.InvalidArg();
            // Each Files entry is repointed at the new repository URL. This runs after
            // m_frsHostName is set, so createFrsUrl sees the new location.
            if(ajc$this.m_fileObjectsMap != null)
            {
                Set keys = ajc$this.m_fileObjectsMap.keySet();
                Iterator iter = keys.iterator();
                while(iter.hasNext())
                {
                    String key = (String)iter.next();
                    Files files = (Files)ajc$this.m_fileObjectsMap.get(key);
                    files.setPathURL(ajc$this.createFrsUrl());
                }
            }
            return true;
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setFileRepository_aroundBody87$advice(InfoObject ajc$this, int location, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
        throws SDKException
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            // The boolean result is boxed because the around advice must return an Object.
            return Conversions.booleanObject(setFileRepository_aroundBody86(ajc$this, location));
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getSpecificKind_aroundBody88(InfoObject ajc$this)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            String kind = ajc$this.m_props.getString(PropertyIDs.SI_SPECIFIC_KIND);
            if(kind == null)
            {
                // fall back to the plugin registered for the object type
                IPluginMgr pMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", ajc$this.m_session);
                // Masking with 0xffff7fff clears bit 0x8000 of the type, so both forms of a type
                // resolve to the same plugin. For example, 0x8001 looks up 0x0001.
                IPluginInfo pInfo = pMgr.getPluginInfo(new Integer(ajc$this.m_objType & 0xffff7fff));
                return pInfo.getKind();
            }
            return kind;
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSpecificKind_aroundBody89$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
        throws SDKException
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            return getSpecificKind_aroundBody88(ajc$this);
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getSpecificProgID_aroundBody90(InfoObject ajc$this)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty p = ajc$this.getProperty(PropertyIDs.SI_SPECIFIC_PROGID);
            String s;
            // With no SI_SPECIFIC_PROGID property, the prog ID comes from the plugin registered
            // for the masked object type, as in getSpecificKind.
            if(p == null)
            {
                IPluginMgr pMgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", ajc$this.m_session);
                IPluginInfo pInfo = pMgr.getPluginInfo(new Integer(ajc$this.m_objType & 0xffff7fff));
                s = pInfo.getProgID();
            } else
            {
                s = (String)p.getValue();
            }
            return s;
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSpecificProgID_aroundBody91$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
        throws SDKException
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            return getSpecificProgID_aroundBody90(ajc$this);
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final int getTenantID_aroundBody92(InfoObject ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // A new object always reports tenant 0 and does not read SI_TENANT_ID.
            if(ajc$this.isNew())
                return 0;
            else
                return ajc$this.m_props.getInt(PropertyIDs.SI_TENANT_ID);
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getTenantID_aroundBody93$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            return Conversions.intObject(getTenantID_aroundBody92(ajc$this));
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void setTenantID_aroundBody94(InfoObject ajc$this, int tenantID)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Tenant IDs must lie in 0..Integer.MAX_VALUE. A negative ID throws OutOfRange and
            // leaves SI_TENANT_ID unchanged.
            if(tenantID < 0)
                throw new com.dranetor.sdk.exception.SDKException.OutOfRange(tenantID, 0, Integer.MAX_VALUE);
            ajc$this.m_props.setProperty(PropertyIDs.SI_TENANT_ID, tenantID);
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setTenantID_aroundBody95$advice(InfoObject ajc$this, int tenantID, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
        throws SDKException
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            setTenantID_aroundBody94(ajc$this, tenantID);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void clearTenantID_aroundBody96(InfoObject ajc$this)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Clearing goes through setTenantID, so the cleared value is stored as 0 with the same
            // checks and tracing.
            ajc$this.setTenantID(0);
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object clearTenantID_aroundBody97$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
        throws SDKException
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            clearTenantID_aroundBody96(ajc$this);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void setMobileProperties_aroundBody98(InfoObject ajc$this, String mobileProperties)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            ajc$this.setProperty(PropertyIDs.SI_MOBILE_PROPERTIES, mobileProperties);
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setMobileProperties_aroundBody99$advice(InfoObject ajc$this, String mobileProperties, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            setMobileProperties_aroundBody98(ajc$this, mobileProperties);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getMobileProperties_aroundBody100(InfoObject ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            Property prop = (Property)ajc$this.getProperty(PropertyIDs.SI_MOBILE_PROPERTIES);
            // An absent property yields null rather than an empty string.
            String str = prop != null ? prop.getString() : null;
            return str;
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getMobileProperties_aroundBody101$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            return getMobileProperties_aroundBody100(ajc$this);
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final void setMobileReadyTypes_aroundBody102(InfoObject ajc$this, String types)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            ajc$this.setProperty(PropertyIDs.SI_MOBILE_READY, types);
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object setMobileReadyTypes_aroundBody103$advice(InfoObject ajc$this, String types, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            setMobileReadyTypes_aroundBody102(ajc$this, types);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final String getMobileReadyTypes_aroundBody104(InfoObject ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            Property prop = (Property)ajc$this.getProperty(PropertyIDs.SI_MOBILE_READY);
            // An absent SI_MOBILE_READY yields null rather than an empty string.
            String str = prop != null ? prop.getString() : null;
            return str;
        } finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getMobileReadyTypes_aroundBody105$advice(InfoObject ajc$this, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        String cls = thisJoinPointStaticPart.getSignature().getDeclaringTypeName();
        int index = cls.lastIndexOf('.');
        if(index != -1)
            cls = cls.substring(index + 1);
        String method = thisJoinPointStaticPart.getSignature().getName();
        BooleanHolder setBySDK = new BooleanHolder();
        Scope.Scoper scoper = TraceHelper.push(cls, method, setBySDK);
        try
        {
            return getMobileReadyTypes_aroundBody104(ajc$this);
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * This rethrows any Throwable without declaring it; the generic cast is unchecked, so checked
     * exceptions pass through as they are.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }

}
