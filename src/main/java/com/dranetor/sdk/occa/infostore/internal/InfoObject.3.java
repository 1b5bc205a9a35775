package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;

public class InfoObject implements Serializable, IInternalInfoObject
{

    /**
     * Throws InvalidOperation unless the object may be sent. An explicit SI_SENDABLE property
     * decides on its own; otherwise the plugin registered for the object's ProgID decides.
     */
    protected static void checkSendable (IInternalInfoObject obj,IInternalInfoStore infostore)
            throws com.dranetor.sdk.exception.SDKException
    {
        com.dranetor.sdk.properties.IProperty prop = obj.properties().getProperty(PropertyIDs.SI_SENDABLE);
        if(prop!=null)
        {
            // SI_SENDABLE must hold a Boolean; any other type raises ClassCastException here.
            if(!((Boolean)prop.getValue()).booleanValue())
                throw new com.dranetor.sdk.exception.SDKException.InvalidOperation();
        }
        else
        {
            // With no infostore given, one is built from the object's own session and APS name.
            if(infostore==null)
                infostore = (IInternalInfoStore)com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory.getFactory().makeOCCA(obj.getSession().getAPSName(), obj.getSession());
            com.dranetor.sdk.occa.pluginmgr.IPluginInfo pi = infostore.getPluginMgr().getPluginInfo(obj.getProgID());
            // An unknown ProgID, with no plugin info, is treated as not sendable.
            if(pi==null || !pi.isSendable())
                throw new com.dranetor.sdk.exception.SDKException.InvalidOperation();
        }
    }

    /**
     * String handler used to encrypt selected properties.
     */
    protected static final StringHandler s_encryptor;

    protected SDKPropertyBag m_props;
    protected SDKPropertyBag m_rootBag;
    protected PropertyBag m_serBag;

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

    private static final ILogger LOG;

    private static final JoinPoint$StaticPart ajc$tjp_0;
    private static final JoinPoint$StaticPart ajc$tjp_1;
    private static final JoinPoint$StaticPart ajc$tjp_2;
    private static final JoinPoint$StaticPart ajc$tjp_3;
    private static final JoinPoint$StaticPart ajc$tjp_4;
    private static final JoinPoint$StaticPart ajc$tjp_5;
    private static final JoinPoint$StaticPart ajc$tjp_6;
    private static final JoinPoint$StaticPart ajc$tjp_7;
    private static final JoinPoint$StaticPart ajc$tjp_8;
    private static final JoinPoint$StaticPart ajc$tjp_9;
    private static final JoinPoint$StaticPart ajc$tjp_10;
    private static final JoinPoint$StaticPart ajc$tjp_11;
    private static final JoinPoint$StaticPart ajc$tjp_12;
    private static final JoinPoint$StaticPart ajc$tjp_13;
    private static final JoinPoint$StaticPart ajc$tjp_14;
    private static final JoinPoint$StaticPart ajc$tjp_15;
    private static final JoinPoint$StaticPart ajc$tjp_16;
    private static final JoinPoint$StaticPart ajc$tjp_17;
    private static final JoinPoint$StaticPart ajc$tjp_18;

    InfoObject ()
    {
        m_rootBag = new SDKPropertyBag();
        m_serBag = new PropertyBag();

        final IPropertyChangeListener mainPropsListener = new IPropertyChangeListener() {
            public void propertyChange (Property p)
            {
                handlePropertyChange(p);
            }
        };
        Property mainPropsProperty = m_rootBag.addPropertyBag(
                                        PropertyIDs.SI_MAINBAG, mainPropsListener);
        // m_props is the nested main bag inside m_rootBag, not a separate bag, so edits to it
        // reach handlePropertyChange through the listener.
        m_props = (SDKPropertyBag)mainPropsProperty.getPropertyBag();
        // Selected string properties of the main bag are encrypted through s_encryptor.
        m_props.setStringHandler(s_encryptor);
        m_isNew = true;
        m_isUpdate = false;
    }

    protected void handlePropertyChange (Property p)
    {
        // Every change marks the object dirty before the bag is notified, so isDirty() is already
        // true by the time listeners on the root bag run.
        setFlag(0x80000);
        Property mainPropsProperty = m_rootBag.getItem(PropertyIDs.SI_MAINBAG);
        mainPropsProperty.propertyChange(p);
        if (p != null) {
            // Setting the parent by numeric ID overrides a CUID-based parent: the CUID flag is
            // cleared and the cached m_parentId follows the new value.
            if (PropertyIDs.SI_PARENTID.equals(p.getID())) {
                clearFlag(0x8000000);
                m_parentId = p.getInt();
            } else if (PropertyIDs.SI_PARENT_CUID.equals(p.getID())) {
                // Setting the parent by CUID resets SI_PARENTID to 0 and then marks the CUID as
                // the source of truth. The order matters: setting SI_PARENTID re-enters this
                // method and clears 0x8000000, so the flag must be set afterwards.
                setProperty(PropertyIDs.SI_PARENTID, new Integer(0));
                setFlag(0x8000000);
            } else if (PropertyIDs.SI_NAME.equals(p.getID())) {
                m_name = p.getString();
            }
        }
    }

    /**
     * Wraps an existing property set. The bag must be an SDKPropertyBag and must hold SI_ID,
     * SI_OBTYPE and SI_PARENTID as Integers, or the casts and unboxing fail.
     */
    public InfoObject (IProperties props)
    {
        this();
        // The main bag created by this() is replaced, so the listener on it no longer sees changes
        // made to the supplied bag.
        m_props = (SDKPropertyBag)props;
        m_props.setStringHandler(s_encryptor);
        m_uid = ((Integer)m_props.getInt(PropertyIDs.SI_ID)).intValue();
        setTitle(m_props.getString(PropertyIDs.SI_NAME));
        setObjType(((Integer)m_props.getInt(PropertyIDs.SI_OBTYPE)).intValue());
        setParentID(((Integer)m_props.getInt(PropertyIDs.SI_PARENTID)).intValue());
    }
    
    public void cleanupChanges() {
        // Outside an active logging flow the call goes through the logging advice; inside one, it
        // runs the body directly.
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            cleanupChanges_aroundBody1$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_0);
            return;
        }
        cleanupChanges_aroundBody0(this);
    }
    
    // Cleans up the property changes; security changes are dropped too unless they are to be kept
    public void cleanupChanges(boolean bKeepSecurity) {
        if(!bKeepSecurity) {
            cleanupSecurityChanges();
        }
        m_props.cleanupChanges();
        
        // Clears the change-tracking bits in m_options, including 0x80000 (set on every property
        // change) and 0x8000000 (set when the parent is given by CUID), so isDirty() reports false
        // afterwards.
        m_options &= 0xf787ffff;
}

    
    public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode)
            throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          copy_aroundBody3$advice(this, session, collection, id, source, mode, LoggingContextAspect.aspectOf(), null, ajc$tjp_1);
          return;
      }
      copy_aroundBody2(this, session, collection, id, source, mode);
    }

    public void update(ISecuritySession session, IInfoObject source)
            throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            update_aroundBody5$advice(this, session, source, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
            return;
        }
        update_aroundBody4(this, session, source);
    }   
    

    public void delete() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            delete_aroundBody7$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
            return;
        }
        delete_aroundBody6(this);
    }

    public boolean isDirty() {
        // The counter is incremented here and decremented in finally, so nested calls made while
        // this runs skip the logging advice.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
         
        try {
            // Dirty means any bit in 0x780000 is set; handlePropertyChange sets 0x80000, so any
            // change to the main bag makes the object dirty.
            return (m_options & 0x780000) != 0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public boolean isReadOnly() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
         
        try {
            // Bit 0x200 of m_options marks the object read-only.
            return (m_options & 0x200) != 0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short objType)
       throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          initialize_aroundBody9$advice(this, session, collection, id, objType, LoggingContextAspect.aspectOf(), null, ajc$tjp_4);
          return;
      }
      initialize_aroundBody8(this, session, collection, id, objType);
    }
      
    public info_wire_ob3 pack(boolean committing) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (info_wire_ob3) pack_aroundBody11$advice(this, committing, LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
        }
        return pack_aroundBody10(this, committing);
    }

    public info_wire_ob3 pack(boolean isUpdate, boolean forceBin) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (info_wire_ob3) pack_aroundBody13$advice(this, isUpdate, forceBin, LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
        }
        return pack_aroundBody12(this, isUpdate, forceBin);
    }

    public info_wire_ob3 pack(int includeMask, int excludeMask, int clearMask, int setMask) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          return (info_wire_ob3) pack_aroundBody15$advice(this, includeMask, excludeMask, clearMask, setMask, LoggingContextAspect.aspectOf(), null, ajc$tjp_7);
      }
      return pack_aroundBody14(this, includeMask, excludeMask, clearMask, setMask);
    }
       
    public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            unpack_aroundBody17$advice(this, session, collection, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
            return;
        }
        unpack_aroundBody16(this, session, collection, obj);
    }

    /**
     * Shares the delegate's session and property bag instead of copying them, so later edits
     * through either object are seen by both.
     */
    public void useAsDelegate(IInternalInfoObject delegate) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
         
        try {
           m_session = delegate.getSession();
           m_props = (SDKPropertyBag)delegate.properties();            
           m_isUpdate = false;
        }
        finally {
           LoggingContextAspect.ajc$cflowCounter$0.dec();
        }

    }

    public void merge(info_wire_ob3 source) {
       if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
           merge_aroundBody19$advice(this, source, LoggingContextAspect.aspectOf(), null, ajc$tjp_9);
           return;
       }
       merge_aroundBody18(this, source);
    }

    public boolean isDeepCopySupported() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(isDeepCopySupported_aroundBody21$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_10));
        }
        return isDeepCopySupported_aroundBody20(this);
    }

    public void setInstanceOperationFlag() {
       if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
           setInstanceOperationFlag_aroundBody23$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
           return;
       }
       setInstanceOperationFlag_aroundBody22(this);
    }

    public void saveRights(IRightsAdmin security) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            saveRights_aroundBody25$advice(this, security, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
            return;
        }
        saveRights_aroundBody24(this, security);
    }

    public void saveRights2(ISecRightsAdmin security) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            saveRights2_aroundBody27$advice(this, security, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
            return;
        }
        saveRights2_aroundBody26(this, security);
    }

    public void packSecurity(boolean dirtyOnly) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            packSecurity_aroundBody29$advice(this, dirtyOnly, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
            return;
        }
        packSecurity_aroundBody28(this, dirtyOnly);
    }


    /**
     * Drops cached security info only when it holds unsaved edits, so the next access rebuilds it
     * from the properties; unchanged caches are kept.
     */
    public void cleanupSecurityChanges(){
        if(m_securityInfo != null && ((SecurityInfo)m_securityInfo).isDirty()){
            m_securityInfo = null;
        }
        if(m_securityInfo2 != null && ((SecurityInfo2)m_securityInfo2).isDirty()){
            m_securityInfo2 = null;
        }
        // The packer is given m_props so that security changes recorded in the property bag are
        // discarded as well.
        new SecurityPacker(m_props,null).cleanupChanges();
    }
     

    public boolean isSecurityDirty() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(isSecurityDirty_aroundBody31$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_15));
        }
        return isSecurityDirty_aroundBody30(this);
    }


    public String getDescription() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            String description = m_props.getString(PropertyIDs.SI_DESCRIPTION);
            // A missing description is returned as an empty string, never null.
            if(description==null) {
                description = "";
            }
            return description;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }


    public String getDescription(Locale locale) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return getDescription(locale, true);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public String getDescription(Locale locale, boolean fallback) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property prop = (Property)getProperty(PropertyIDs.SI_ML_DESCRIPTION);
            if(prop!=null && prop.isContainer()) {
                PropertyBag descriptions = (PropertyBag)prop.getPropertyBag();      //Should be translated descriptions
                if(descriptions!=null)
                {
                    try {
                        // get list of locales that have translated descriptions
                        String translatedLOCs = getTranslatedLocales(PropertyIDs.SI_DESCRIPTION);

                        // Work on a copy so the original bag is left unchanged
                        if((translatedLOCs != null) && !(translatedLOCs.contains("ALL"))) {
                            PropertyBag descriptionsToUse = descriptions.copy();    //Copies translated descriptions

                            // Keep only the locales that actually have translations, so the fallback works
                            final Iterator iter = descriptionsToUse.keySet().iterator();

                            // Removes the locales not listed as translated, so getString falls
                            // back to the fallback locale instead of returning a stale entry.
                            while (iter.hasNext()){
                                Integer otherLocaleId = (Integer) iter.next();
                                final String otherLoc = (String) IDHelper.idToName(otherLocaleId);
                                // The locale name is upper-cased with Locale.ENGLISH so the match
                                // does not depend on the default locale, for example "de" becomes
                                // "DE".
                                if(!(translatedLOCs.contains(otherLoc.toUpperCase(Locale.ENGLISH)))) {
                                    iter.remove();
                                }
                            }

                            descriptions = descriptionsToUse;
                        }

                        if (fallback) {
                            // Looks up the requested locale, then the object's fallback locale,
                            // then the plain SI_DESCRIPTION.
                            return descriptions.getString(locale, getFallbackLocale(), getDescription());
                        } else {
                            return descriptions.getStringNoFallback(locale);
                        }   
                    } catch(Exception x) {
                        if(LOG.isErrorEnabled())
                            LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + x.getMessage(), x);                            
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
                    }
                }
            }
            // With no multilingual bag, the result is the plain description when falling back,
            // otherwise null.
            if (fallback) {
                return getDescription();
            } else {
                return null;
            }   
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public List<Locale> getDescriptionLocales() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return getPropertyLocales(PropertyIDs.SI_ML_DESCRIPTION, PropertyIDs.SI_DESCRIPTION);
        }   
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public void setDescription(String description) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            m_props.setProperty(PropertyIDs.SI_DESCRIPTION, description);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public int getID() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return m_uid;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public boolean isInstance() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            boolean isInst = false;
            // Saved objects are checked against bit 0x8000 of the object type; new objects read
            // the SI_INSTANCE property instead, which counts as false when absent or not a
            // Boolean.
            if (!isNew()) {
                isInst = (m_objType & 0x8000) != 0;
            } else {
                IProperty prop = getProperty(PropertyIDs.SI_INSTANCE);
                if (prop == null) {
                    return false;
                }
                Object value = prop.getValue();
                if (value != null && (value instanceof Boolean)) {
                    isInst = ((Boolean)value).booleanValue();
                }
            }
            return isInst;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public int getParentID () {
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          return getParentID_aroundBody32(this);
      }
      return Conversions.intValue(getParentID_aroundBody33$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_16));
    }

    public IProcessingInfo getProcessingInfo() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            // This base class has no processing info; the result is always null.
            IProcessingInfo info = null;
            return info;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public Integer[] propertyIDs() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            Set keys = m_props.keySet();
            // The array is sized to the key set so toArray fills it in place; the property IDs
            // must all be Integers.
            Integer[] idArray = new Integer[keys.size()];
            idArray = (Integer[])keys.toArray(idArray);
            return idArray;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public IProperty getProperty(Object propID) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return m_props.getProperty(propID);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public IProperty addProperty(Object propID, Object propValue, int propStringHandling) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return m_props.add(propID, propValue, propStringHandling);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public IProperties properties() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return m_props;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public ISchedulingInfo getSchedulingInfo() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            // This base class has no scheduling info; the result is always null.
            ISchedulingInfo info = null;
            return info;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public ISecurityInfo getSecurityInfo() {
        if(LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSecurityInfo_aroundBody34(this);
        } else {
            return (ISecurityInfo) getSecurityInfo_aroundBody35$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_17);
        }
    }
    
    public ISecurityInfo2 getSecurityInfo2() throws SDKException {  
        if(LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSecurityInfo2_aroundBody36(this);
        } else {
            return (ISecurityInfo2) getSecurityInfo2_aroundBody37$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_18);
        }
    }

    public String getTitle() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            // Returns the cached name, which follows SI_NAME changes through handlePropertyChange.
            return m_name;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    public String getTitle(Locale locale) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return getTitle(locale, true);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
}
