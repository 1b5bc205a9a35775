package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.ILockInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject implements Serializable, IInternalInfoObject
{

    //base properties, used for serialization and deserialization.
    private static final Integer SI_BASE_LAST_PROPSET;
    private static final Integer SI_BASE_ISNEW;
    private static final Integer SI_BASE_ISUPDATE;
    private static final Integer SI_BASE_OPTIONS;
    private static final Integer SI_BASE_LAST_TS;
    private int m_lastPropertiesSet;
    protected SDKPropertyBag m_props;
    protected SDKPropertyBag m_rootBag;
    protected PropertyBag m_serBag;

    private ISecurityInfo m_securityInfo;
    private ISecurityInfo2 m_securityInfo2;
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

    private boolean m_isClientAppSkipCommitSupported = false;
    private boolean m_isSkipCommit = false;

    private static final JoinPoint.StaticPart ajc$tjp_34;
    private static final JoinPoint.StaticPart ajc$tjp_35;
    private static final JoinPoint.StaticPart ajc$tjp_36;
    private static final JoinPoint.StaticPart ajc$tjp_37;
    private static final JoinPoint.StaticPart ajc$tjp_38;
    private static final JoinPoint.StaticPart ajc$tjp_39;
    private static final JoinPoint.StaticPart ajc$tjp_40;
    private static final JoinPoint.StaticPart ajc$tjp_41;
    private static final JoinPoint.StaticPart ajc$tjp_42;
    private static final JoinPoint.StaticPart ajc$tjp_43;
    private static final JoinPoint.StaticPart ajc$tjp_44;
    private static final JoinPoint.StaticPart ajc$tjp_45;
    private static final JoinPoint.StaticPart ajc$tjp_46;
    private static final JoinPoint.StaticPart ajc$tjp_47;
    private static final JoinPoint.StaticPart ajc$tjp_48;


    @Override
    public void unlockNow() throws SDKException {
        // Most methods here either run the plain body directly or run it through the logging
        // aspect's advice, depending on the aspect's control-flow counter. Both branches call the
        // same body, so a behaviour change belongs in the body, not in the branch.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            unlockNow_aroundBody68(this);
            return;
        }
        unlockNow_aroundBody69$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_34);
    }

    @Override
    public IInfoObjectEventListener getInfoObjectEventListener(int eventType) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IInfoObjectEventListener) getInfoObjectEventListener_aroundBody71$advice(this, eventType,
                    LoggingContextAspect.aspectOf(), null, ajc$tjp_35);
        }
        return getInfoObjectEventListener_aroundBody70(this, eventType);
    }

    /**
     * Simple accessors increment the logging control-flow counter and decrement it in finally, so
     * the count stays balanced even when the body throws.
     */
    @Override
    public String getKeyword() {
        // A missing keyword comes back as an empty string, never null.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            String s = m_props.getString(PropertyIDs.SI_KEYWORD);
            if (s == null)
                s = "";
            return s;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setKeyword(String value) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Null is rejected with InvalidArg; to clear the keyword, set an empty string instead.
            if (value == null) {
                throw new SDKException.InvalidArg();
            } else {
                m_props.setProperty(PropertyIDs.SI_KEYWORD, value);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getKind() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getKind_aroundBody72(this);
        }
        return (String) getKind_aroundBody73$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_36);
    }

    @Override
    public boolean isMarkedAsRead() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return m_props.getBoolean(PropertyIDs.SI_MARKED_AS_READ);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setMarkedAsRead(boolean mar) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            m_props.setProperty(PropertyIDs.SI_MARKED_AS_READ, mar);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Returns null when there is no session. Otherwise it asks the factory for an info store for
     * the session's APS name.
     */
    protected IInternalInfoStore getInfoStore() throws SDKException {
        ISecuritySession session = getSession();
        if (session == null) {
            return null;
        }
        return (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA(session.getAPSName(), session);
    }

    // produces a string delta of the object.
    @Override
    public String getDelta() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getDelta_aroundBody74(this);
        }
        return (String) getDelta_aroundBody75$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_37);
    }

    // produces a string delta of the object.
        @Override
        public String getDelta(int deltaFlags) throws SDKException {
            if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                return getDelta_aroundBody76(this, deltaFlags);
            }
            return (String) getDelta_aroundBody77$advice(this, deltaFlags, LoggingContextAspect.aspectOf(), null, ajc$tjp_38);
        }
        // applies a delta to the object.
        @Override
        public boolean applyDelta(String delta) throws SDKException {
                if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                        return applyDelta_aroundBody78(this, delta);
                }
                return Conversions.booleanValue(applyDelta_aroundBody79$advice(this, delta, LoggingContextAspect.aspectOf(), null,
                                ajc$tjp_39));
        }

        // applies a delta to the object.
        @Override
        public boolean applyDelta(String delta, int deltaFlags) throws SDKException {
                if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                        return applyDelta_aroundBody80(this, delta, deltaFlags);
                }
                return Conversions.booleanValue(applyDelta_aroundBody81$advice(this, delta, deltaFlags, LoggingContextAspect.aspectOf(),
                                null, ajc$tjp_40));
        }

        @Override
        public Date getUpdateTimeStamp()  throws SDKException {
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
                        IProperty p = getProperty(PropertyIDs.SI_UPDATE_TS);
                        if (p == null) {
                                throw new SDKException.PropertyNotFound(PropertyIDs.SI_UPDATE_TS);
                        }
                        return ((Date) p.getValue());
                } finally {
                        LoggingContextAspect.ajc$cflowCounter$0.dec();
                }
        }
    /**
     * The serialization stream carries a SerializableInfoObject in place of this object.
     * prepareForSerialization must run first, because the base fields are copied into m_serBag and
     * that bag is handed to the replacement.
     */
    protected final Object writeReplace()throws ObjectStreamException
    {
        prepareForSerialization();
        // send the files only if the files property is dirty
        Map bogusFiles=m_fileObjectsMap;
        Property fp=(Property)m_props.getItem(PropertyIDs.SI_FILES);
        if(fp==null || !fp.isDirty())
        {
            bogusFiles=null;
        }
        // Removed Files
        Map files2Remove = m_removedFileObjectsMap;
        // An empty removed-files map is sent as null, the same as a map that was never created, so
        // the receiver gets either null or a map with at least one entry.
        if (m_removedFileObjectsMap != null && m_removedFileObjectsMap.isEmpty()) {
            files2Remove = null;
        }

        // The 0x8000 bit is cleared from the object type before it is sent, so the receiving side
        // sees the type without that flag. m_objType itself keeps the bit.
        SerializableInfoObject s=new SerializableInfoObject(m_objType & ~0x8000,m_session,m_rootBag,m_serBag,bogusFiles,files2Remove,m_securityInfo,m_securityInfo2);
        return s;
    }
    /**
     * Copies the plain Java fields (id, parent id, name, type, last property set, new and update
     * flags, options, last timestamp, security surrogate) into m_serBag under fixed ids. Any field
     * added to this class that must survive serialization needs an entry here.
     */
    protected void prepareForSerialization()
    {
        m_serBag.addItem(PropertyIDs.SI_ID,new Integer(m_uid),0);
        m_serBag.addItem(PropertyIDs.SI_PARENTID,new Integer(m_parentId),0);
        m_serBag.addItem(PropertyIDs.SI_NAME,m_name,0);
        m_serBag.addItem(PropertyIDs.SI_OBTYPE,new Integer(m_objType),0);
        m_serBag.addItem(SI_BASE_LAST_PROPSET,new Integer(m_lastPropertiesSet),0);
        m_serBag.addItem(SI_BASE_ISNEW,m_isNew?Boolean.TRUE:Boolean.FALSE,0);
        m_serBag.addItem(SI_BASE_ISUPDATE,m_isUpdate?Boolean.TRUE:Boolean.FALSE,0);
        m_serBag.addItem(SI_BASE_OPTIONS,new Integer(m_options),0);
        m_serBag.addItem(SI_BASE_LAST_TS,new Integer(m_lastTimeStamp),0);
        m_serBag.addItem(PropertyIDs.SI_BASE_SEC_SURROGATE,new Integer(m_securitySurrogateID), 0);
    }

/**
 * Use this method initialize this Info object from the the passed arguements.
 */
        @Override
        public void initFromSerialization(
                ISecuritySession session,
                String properties,
                String serProperties,
                IFiles filesToSet,
                ISecurityInfo securityInfo,
                ISecurityInfo2 securityInfo2)
                throws SDKException {
            if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                initFromSerialization_aroundBody83$advice(this, session, properties, serProperties, filesToSet,
                        securityInfo, securityInfo2, LoggingContextAspect.aspectOf(), null, ajc$tjp_41);
                return;
            }
            initFromSerialization_aroundBody82(this, session, properties, serProperties, filesToSet, securityInfo,
                    securityInfo2);
        }

/**
 * Use this method initialize this Info object from the the passed arguements.
 */
@Override
public void initFromSerializedFilesMap(
        Map<String, ? extends IFiles> filesMap,
        Map<String, char[]> removedFileBagMap)
        throws SDKException {
    if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
        initFromSerializedFilesMap_aroundBody85$advice(this, filesMap, removedFileBagMap,
                LoggingContextAspect.aspectOf(), null, ajc$tjp_42);
        return;
    }
    initFromSerializedFilesMap_aroundBody84(this, filesMap, removedFileBagMap);
}

        private void initFiles(Files fileObject, PropertyBag filesBag) throws SDKException {
            // The APS version reported by the session picks which security object the files are
            // read with. Exactly one of the two is passed, and the other is passed as null.
            int sdkVer = m_session.getAPSVersion();
                    // CMS versions from 1150 up to 1200 take the ISecurityInfo object, all others the
                    // ISecurityInfo2 object.
                    if(sdkVer >= 1150 && sdkVer < 1200) {
                fileObject.readFrom(filesBag,m_session,getSecurityInfo(), null,false, this, null, false);
            }else {
            fileObject.readFrom(filesBag,m_session,null,getSecurityInfo2(), false, this, null, false);
        }

        }



        @Override
        public void setCommitLevel(int cl) throws SDKException {
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
                        // Level 0 clears only the top bit, so a 0x02000000 bit left from level 2
                        // stays set and getCommitLevel then reports 1, not 0. Level 1 sets the top
                        // bit without clearing 0x02000000, so it cannot step down from level 2.
                        // Any value other than 0, 1 or 2 throws InvalidArg and leaves m_options
                        // untouched.
                        if (cl == 0)
                                m_options &= 0x7fffffff;
                        else if (cl == 1) {
                                m_options |= 0x80000000;
                        } else if (cl == 2) {
                                m_options |= 0x82000000;
                        } else {
                                throw new SDKException.InvalidArg();
                        }
                } finally {
                        LoggingContextAspect.ajc$cflowCounter$0.dec();
                }
        }

        @Override
        public int getCommitLevel() {
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
                        int cl;

                        // Masking with 0x82000000 reads both commit bits together: neither set is
                        // level 0, both set is level 2, and any other mix, including the top bit
                        // alone, is level 1.
                        int commitBits = m_options & 0x82000000;

                        if (commitBits == 0)
                                cl = 0;
                        else if (commitBits == 0x82000000)
                                cl = 2;
                        else
                                cl = 1;
                        return cl;
                } finally {
                        LoggingContextAspect.ajc$cflowCounter$0.dec();
                }
        }

    // IObject methods:

        @Override
        public boolean isLockHeld() throws SDKException {
            LoggingContextAspect.ajc$cflowCounter$0.inc();
            try {
                ILockInfo ilock = getLockInfo();
                // A lock status of 1 is the only value counted as held. getLockInfo throws
                // PropertyNotFound when there is no lock info, so this method throws in that case
                // instead of returning false.
                int lockstatus = ilock.getLockStatus();
                if (lockstatus == 1)
                    return true;
                return false;
            } finally {
                LoggingContextAspect.ajc$cflowCounter$0.dec();
            }
        }

        /**
         * Sets the lock status to free, creating the lock info property when it is missing.
         */
        @Override
        public void releaseLock() {
                // If SI_LOCK_INFO is missing it is added first, so after this call the lock status
                // is always 0. The value 0x08000000 is the flag the property is added with.
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
                        PropertyBag propbag = null;
                        Object p = m_props.get(PropertyIDs.SI_LOCK_INFO);
                        if (p == null) {
                                IProperty newProp = m_props.add(PropertyIDs.SI_LOCK_INFO, null,
                                                0x08000000);

                                propbag = (PropertyBag) newProp.getValue();

                        } else {
                                Property ppp = (Property) p;
                                propbag = ppp.getPropertyBag();
                        }

                        propbag.setProperty(PropertyIDs.SI_LOCK_STATUS, 0);
                } finally {
                        LoggingContextAspect.ajc$cflowCounter$0.dec();
                }
        }

        /**
         * Calls processUpdateBag on every element of the set, one after another. A null set throws
         * NullPointerException.
         */
        public void processObjectRelatives(Set<? extends ObjectRelatives> objectRelativeSet) {
                Iterator<? extends ObjectRelatives> objRelIt = objectRelativeSet.iterator();
                while (objRelIt.hasNext()) {
                  ObjectRelatives or = objRelIt.next();
                  or.processUpdateBag();
        }
        }

        /**
         * The base class has no relatives and returns null, not an empty set, so callers must
         * check for null.
         */
        public Set getObjectRelatives() {
            return null;
        }

    /**
     *   Get Object LockInfo.
     *
     * @return ILockInfo
     */
        @Override
        public ILockInfo getLockInfo() throws SDKException {
            LoggingContextAspect.ajc$cflowCounter$0.inc();
            try {
                Object p = m_props.get(PropertyIDs.SI_LOCK_INFO);
                if (p == null) {
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOCK_INFO);
                }
                Property pp = (Property) p;
                SDKPropertyBag bag = (SDKPropertyBag) pp.getPropertyBag();

                return (ILockInfo) new LockInfo(bag);
            } finally {
                LoggingContextAspect.ajc$cflowCounter$0.dec();
            }

        }

        @Override
        public boolean setFileRepository(int iHostMask) throws SDKException {
            if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                return Conversions.booleanValue(setFileRepository_aroundBody87$advice(this, iHostMask,
                        LoggingContextAspect.aspectOf(), null, ajc$tjp_43));
            }
            return setFileRepository_aroundBody86(this, iHostMask);
        }

        void afterFileUpdate(int fileIndex)  throws SDKException {
                // The event fires when there is no files object, or when the files object has the
                // after-file-updated event enabled. With no listener registered for event type 11,
                // nothing happens.
                if(getFiles() == null || ((IInternalFiles) getFiles()).isAfterFileUpdatedEventEnabled()){
                        final IInternalInfoObject parentObj = this;
                        IInfoObjectEventListener listenerObject = null;
                        // 11 is the after-file-updated event type
                        listenerObject = (IInfoObjectEventListener) getInfoObjectEventListener(11);
                        if (listenerObject != null) {
                                // The event carries the file index boxed as an Integer and reports
                                // this object as its info object.
                                AbstractInfoObjectEvent event = new AbstractInfoObjectEvent(new Integer(fileIndex))
                                {
                                        @Override
                                        public IPersistInfoObject getInfoObject()
                                        {
                                                return parentObj;
                                        }
                                };

                                listenerObject.process(event);
                        }
                }
        }
        /**
         * This is same as getProperties().getFallbackLocale()
         */
        @Override
        public Locale getFallbackLocale() {
            LoggingContextAspect.ajc$cflowCounter$0.inc();
            try {
                // Returns null when no fallback locale is stored.
                String locale = m_props.getString(PropertyIDs.SI_FALLBACK_LOCALE);
                if (locale == null) {
                    return null;
                } else {
                    return com.dranetor.celib.conversion.LocaleConversion.convertStringToLocale(locale);
                }
            } finally {
                LoggingContextAspect.ajc$cflowCounter$0.dec();
            }
        }

    /**
     * This is same as getProperties().setFallbackLocale(...)
     */
    @Override
    public void setFallbackLocale(Locale fallbackLocale) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A null locale removes the property rather than storing null. Otherwise the locale's
            // toString form is stored, and the getter parses that string back into a Locale.
            if (fallbackLocale == null) {
                m_props.remove(PropertyIDs.SI_FALLBACK_LOCALE);
            } else {
                m_props.setProperty(PropertyIDs.SI_FALLBACK_LOCALE, fallbackLocale.toString());
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getOwner() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // A null owner string throws PropertyNotFound; an empty string is returned as it is.
            String owner = this.properties().getString(PropertyIDs.SI_OWNER);
            if (owner == null) {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_OWNER);
            } else {
                return owner;
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getOwnerID() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // An owner id of 0 is treated as missing, so an owner id of 0 can never be returned.
            // That value throws PropertyNotFound.
            int ownerID = this.properties().getInt(PropertyIDs.SI_OWNERID);
            if (ownerID == 0) {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_OWNERID);
            } else {
                return ownerID;
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getSpecificKind() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSpecificKind_aroundBody88(this);
        }
        return (String) getSpecificKind_aroundBody89$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_44);
    }

    @Override
    public String getSpecificProgID() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSpecificProgID_aroundBody90(this);
        }
        return (String) getSpecificProgID_aroundBody91$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_45);
    }


    /**
     * Clears (without releasing) all the files in m_removedFileObjectsMap.
     */
    void resetRemovedFiles() {
        // Only the removed-files map is cleared; the file objects in it are not released.
        if (m_removedFileObjectsMap != null) {
            m_removedFileObjectsMap.clear();
        }
    }

    @Override
    public String getIconFileName() throws SDKException {
        // No try/finally is needed here, because nothing between inc and dec can throw.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        String s = null;
        LoggingContextAspect.ajc$cflowCounter$0.dec();
        return s;
    }

    @Override
    public String getCustomizedPluginName(Locale locale) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        String s = null;
        LoggingContextAspect.ajc$cflowCounter$0.dec();
        return s;
    }


    @Override
    public boolean isClientAppSkipCommitSupported() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return m_isClientAppSkipCommitSupported;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setClientAppSkipCommitSupported(boolean isSupported) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            m_isClientAppSkipCommitSupported = isSupported;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isSkipCommit() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return m_isSkipCommit;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setSkipCommit(boolean isSkipCommit) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            m_isSkipCommit = isSkipCommit;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getTenantID() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getTenantID_aroundBody92(this);
        }
        return Conversions.intValue(getTenantID_aroundBody93$advice(this, LoggingContextAspect.aspectOf(), null,
                ajc$tjp_46));
    }

    @Override
    public void setTenantID(int i) throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            setTenantID_aroundBody94(this, i);
            return;
        }
        setTenantID_aroundBody95$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_47);
    }

    @Override
    public void clearTenantID() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            clearTenantID_aroundBody96(this);
            return;
        }
        clearTenantID_aroundBody97$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_48);
    }
}
