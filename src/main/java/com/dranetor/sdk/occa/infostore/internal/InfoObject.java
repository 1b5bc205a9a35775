/*
 * Holds one repository object as a bag of properties plus cached header fields (ID, parent, name,
 * type, option bits, timestamp), and moves it to and from the wire format through pack, unpack and
 * merge and through the string deltas of getDelta and applyDelta. A root bag owns the main
 * property bag, and the main bag's change listener keeps the cached name and parent ID in step and
 * sets the update flag. Files are held per locale in a case-insensitive map of Files objects keyed
 * by a locale name, SINGLE or SOURCE; they are built lazily from the SI_FILES bag, and new ones
 * are attached back to it only on their first change. Security views, categories and plugin data
 * are created on demand from the session. Most public methods run their body directly inside a
 * logging context and through trace advice otherwise, and static listeners check rights,
 * sendability and edge info before copy, send, delivery, commit and import.
 */
package com.dranetor.sdk.occa.infostore.internal;

import org.aspectj.runtime.reflect.Factory;
import com.torvevia.foundation.logging.ILogger;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import java.io.Serializable;
import java.util.Set;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import java.util.Locale;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.multilingual.fallback.LocaleFallback;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.sdk.occa.infostore.IFiles;
import java.util.HashSet;
import java.util.Map;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.io.FileCleaner;
import com.dranetor.sdk.occa.infostore.ILocalFile;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.dranetor.sdk.occa.infostore.ILockInfo;
import java.io.ObjectStreamException;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.sap.tracelog.Scope;
import org.aspectj.runtime.internal.AroundClosure;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.IInternalPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
/**
 * Java serialization goes through writeReplace, which hands a SerializableInfoObject to the stream
 * in place of this object; initFromSerialization and initFromSerializedFilesMap rebuild an
 * instance from the data that object carries.
 */
public class InfoObject implements Serializable, IInternalInfoObject {

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.InfoObject");

	/**
	 * Friendly FRS host names. The code below uses the same two literals when it picks a host for
	 * createFrsUrl, for copied files and in setFileRepository.
	 */
	private static final String INPUT_FRS_FRIENDLY_NAME = "Input";

	private static final String OUTPUT_FRS_FRIENDLY_NAME = "Output";
	/**
	 * Equal to the base that getDefaultDestFRSDirPath divides the object ID by when it builds the
	 * three directory levels.
	 */
	private static final int LEVEL = 256;

	public static final String DESTINATION = "CrystalEnterprise.Destination";
	/**
	 * The bit of the object type that isInstance tests for saved objects; getNonInstanceObjType,
	 * getKind, getProgID and writeReplace clear it.
	 */
	private static final int INSTANCE_MASK = 0x8000;
	/**
	 * Mask that getNonInstanceObjType applies after clearing the instance bit; it drops the sign
	 * extension of the short type field when that field is promoted to int.
	 */
	private static final int OBTYPE_MASK = 0xffff;

    /**
     * String handler installed on the main property bag by both constructors, so a bag adopted
     * through the IProperties constructor gets it too.
     */
    protected static final StringHandler s_encryptor = StringHandlerFactory.getDefaultStringHandler();

    /**
     * Key of the bag that getDelta adds to the main bag to carry the CUID and object version;
     * getDelta and applyDelta both remove it again before returning.
     */
    private static final Integer SI_DELTA_METAINFO = PropertyIDs.SI_DELTA_METAINFO;

    /**
     * Key of the bag of per-locale file operations that getDelta writes and applyDelta replays
     * through Files.doOps.
     */
    private static final Integer SI_DELTA_FILEOPS = PropertyIDs.SI_DELTA_FILEOPS;

    /**
     * This and the following keys name the header fields that prepareForSerialization writes into
     * m_serBag and initFromSerialization reads back; each key has to match on both sides.
     */
    private static final Integer SI_BASE_LAST_PROPSET = PropertyIDs.SI_BASE_LAST_PROPSET;

    private static final Integer SI_BASE_ISNEW = PropertyIDs.SI_BASE_ISNEW;

    private static final Integer SI_BASE_ISUPDATE = PropertyIDs.SI_BASE_ISUPDATE;

    private static final Integer SI_BASE_OPTIONS = PropertyIDs.SI_BASE_OPTIONS;

    private static final Integer SI_BASE_LAST_TS = PropertyIDs.SI_BASE_LAST_TS;

	/**
	 * Highest property set number merged by retrievePropertySet. It starts at 0, is carried
	 * through serialization, and a request for a set number not above it does no query.
	 */
	private int m_lastPropertiesSet;

	/**
	 * Main property bag; every property read and write of this class goes here. It starts as the
	 * child of m_rootBag under SI_MAINBAG, and the IProperties constructor and useAsDelegate
	 * replace it with another bag.
	 */
	protected SDKPropertyBag m_props;

	/**
	 * Root bag that owns the main bag under SI_MAINBAG. writeReplace sends this whole bag, and
	 * initFromSerialization merges it back.
	 */
	protected SDKPropertyBag m_rootBag;

	/**
	 * Side bag for serialization: prepareForSerialization fills it with the header fields that
	 * live only in plain Java fields, such as m_isNew and m_options.
	 */
	protected PropertyBag m_serBag;
    // access control list information
    private ISecurityInfo m_securityInfo = null;
    /**
     * Created lazily by getSecurityInfo2. Like m_securityInfo, it is dropped by
     * cleanupSecurityChanges when dirty and by removeAllLocalSecurity, and the next call to the
     * getter builds a fresh one.
     */
    private ISecurityInfo2 m_securityInfo2 = null;
	/**
	 * Object whose security stands in for this one. 0 means unset, and getSecuritySurrogate then
	 * returns the parent ID.
	 */
	private int m_securitySurrogateID;

	/**
	 * Map key for the files of an object whose SI_FILES bag holds the files directly rather than
	 * one bag per locale.
	 */
	public static final String SINGLE_VALUED_FILES = "SINGLE";

	/**
	 * Map key and locale name for the source-language files; in a multilingual SI_FILES bag they
	 * sit under PropertyIDs.SOURCE rather than under a locale ID.
	 */
	public static final String SOURCE_FILES = "SOURCE";

	/**
	 * Files objects keyed by locale name, SINGLE or SOURCE, compared without regard to case. Built
	 * lazily; it may hold null values for locales whose bag was not found, and the map itself
	 * stays null until first needed.
	 */
	private CaseInsensHashMap<String, Files> m_fileObjectsMap;

	/**
	 * Files detached by removeFiles. They are kept so that getFiles with CREATE_IF_NOT_EXIST can
	 * restore them, so that FilesBagLazyInitListener removes their bag rather than attaching it,
	 * and so that serialization can carry them.
	 */
	private CaseInsensHashMap<String, Files> m_removedFileObjectsMap;

	/**
	 * True for an object not yet saved. pack, merge and update clear it, and while it is true a
	 * dirty-only pack includes all properties rather than only dirty ones.
	 */
	private boolean m_isNew;

	/**
	 * Set only by update. Like m_isNew, it makes the next dirty-only pack and getDelta include
	 * every property, and pack clears it again.
	 */
	private boolean m_isUpdate;

	/**
	 * Session used for plugin lookups, info store access, CMS version checks and security views.
	 * It is set by initialize, unpack, useAsDelegate and initFromSerialization.
	 */
	protected ISecuritySession m_session;

	/**
	 * Option bits sent in the wire header. Bits 0x780000 are what isDirty tests, 0x200 is the
	 * read-only bit, and bits 0x80000000 and 0x02000000 hold the commit level; setFlag, clearFlag
	 * and isFlagSet change and test them.
	 */
	private int m_options;

	/**
	 * Object ID. It is also the hash code and the basis of the default FRS directory path.
	 */
	private int m_uid;

	/**
	 * Cached parent ID, kept in step with SI_PARENTID by handlePropertyChange, setParentID,
	 * unpack, applyDelta and getParentID.
	 */
	private int m_parentId;

	/**
	 * Cached SI_NAME; getTitle returns this field without reading the bag.
	 */
	private String m_name;

	/**
	 * Object type held as a short; the 0x8000 bit marks an instance.
	 */
	private short m_objType;

	/**
	 * Timestamp from the last wire object received; copy takes the source's value and pack sends
	 * it back.
	 */
	private int m_lastTimeStamp;

	/**
	 * FRS host chosen by copy or setFileRepository. While it is null, createFrsUrl asks
	 * getDefaultFRSFriendlyName instead.
	 */
	private String m_frsHostName = null;

	/**
	 * Category relatives created together by createCategories on first use of either getter; both
	 * stay null until then.
	 */
	protected Set<Integer> m_corporateCategoryIDs;
	protected Set<Integer> m_personalCategoryIDs;

	private boolean m_isClientAppSkipCommitSupported = false;

	private boolean m_isSkipCommit = false;

    /**
     * Check before a copy: copying an existing object into a new one needs right 61 on the source,
     * checked through getSecurityInfo2 and otherwise reported as NoRight with the object's kind.
     * New objects and the other copy modes pass without a check.
     */
    private static final AbstractInfoObjectEventListener s_prepareCopyEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            // if it is new don't do anything, else check that right 61 is granted
            if (false == obj.isNew() && InfoObjects.isCopyNewObject(event.getMode())) {
                ISecurityInfo2 securityInfo = obj.getSecurityInfo2();
                if (false == securityInfo.checkRight(61, null, true)) {
                    throw new SecurityInfoException.NoRight(61, obj, obj.getKind());
                }
            }
        }
    };

    /**
     * Check before send-to: an object that was never saved is rejected outright, and then the
     * sendable check of checkSendable applies.
     */
    private static final AbstractInfoObjectEventListener s_prepareSendToEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            if (obj.isNew()) {
                throw new SDKException.InvalidOperation();
            }
            checkSendable(obj, event.getInfoStore());
        }
    };

    /**
     * Check before delivery to an inbox: the sendable check runs first. For a new object holding
     * categories, the two category getters are then called and their results discarded, so only
     * what the calls do to the object counts.
     */
    private static final AbstractInfoObjectEventListener s_prepareDeliveryToInboxEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            checkSendable(obj, event.getInfoStore());
            if (obj.isNew()) {
                if (obj instanceof ICategoryContent) {
                    ((ICategoryContent) obj).getCorporateCategories();
                    ((ICategoryContent) obj).getPersonalCategories();
                }
            }
        }
    };

    /**
     * Before commit: the same category calls are made for new objects, and then
     * SI_ADM_ORIG_EDGE_INFO is pruned to the entries still worth sending.
     */
    private static final AbstractInfoObjectEventListener s_prepareCommitEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();

            if (obj.isNew()) {
                if (obj instanceof ICategoryContent) {
                    ((ICategoryContent) obj).getCorporateCategories();
                    ((ICategoryContent) obj).getPersonalCategories();
                }
            }

            // trim SI_ADM_ORIG_EDGE_INFO down to the entries whose main property is still dirty
            Property origEdgeInfo = (Property) obj.properties().getProperty(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
            PropertyBag origEdgeInfoBag = null;
            if (origEdgeInfo != null && origEdgeInfo.isContainer()) {
                origEdgeInfoBag = origEdgeInfo.getPropertyBag();

                // At commit level 0 the whole edge info property is dropped. Otherwise an entry is
                // kept only while the main bag holds a dirty property with the same ID: for
                // entries A and B, where A is dirty in the main bag and B is clean or absent, B is
                // removed and A is kept.
                if (obj.getCommitLevel() == 0) {
                    obj.properties().removeLocal(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
                } else {
                    Iterator<Property> i = origEdgeInfoBag.allIterator();
                    // IDs are collected first and removed afterwards, so the bag is not changed
                    // while allIterator walks it.
                    List<Integer> removeList = new ArrayList<Integer>(5);
                    while (i.hasNext()) {
                        Property origBagProp = i.next();
                        Property mainBagProp = (Property) obj.properties().getProperty(origBagProp.getID());
                        if (mainBagProp != null && mainBagProp.isDirty()) {
                            continue;
                        }

                        removeList.add(origBagProp.getID());
                    }
                    Iterator<Integer> i2 = removeList.iterator();
                    while (i2.hasNext()) {
                        Integer id = i2.next();
                        origEdgeInfoBag.removeLocal(id);
                    }
                    // An edge info bag left with no entries is removed from the main bag as well.
                    if (origEdgeInfoBag.isEmpty()) {
                        obj.properties().removeLocal(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
                    }
                }

            }

        }
    };

    private static final AbstractInfoObjectEventListener s_prepareImportEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            // SI_UPDATE_TS must always be set on import, so force it here
            IInternalInfoObject obj = (IInternalInfoObject) event.getInfoObject();
            Integer propid = PropertyIDs.SI_UPDATE_TS;
            Property prop = (Property) obj.properties().getProperty(propid);
            // A missing SI_UPDATE_TS is added with the current time; an existing one is flagged
            // dirty instead, so a dirty-only pack still takes it.
            if (prop == null) {
                obj.properties().add(propid, new Date(), 0);
            } else {
                // flag the existing property
                prop.setFlag(Property.DIRTY);
            }
        }
    };

    /**
     * Does nothing. afterFileUpdate still builds an event carrying the file index and passes it
     * here.
     */
    private static final AbstractInfoObjectEventListener s_afterFileUpdateEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
        }
    };

    /**
     * Does nothing for AFTER_COPY; returning a listener means callers get an object rather than
     * null for this event type.
     */
    private static final AbstractInfoObjectEventListener s_afterCopyEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
        }
    };

    /**
     * After commit, drops SI_REMOVE_TREE_UPDATES, which copy sets to true on new copies, so the
     * marker is not part of later packs.
     */
    private static final AbstractInfoObjectEventListener s_afterCommitEventListener = new AbstractInfoObjectEventListener() {
        protected void processEvent(final IInfoObjectEvent event) throws SDKException {
            IInfoObject obj = (IInfoObject) event.getInfoObject();
            obj.properties().removeLocal(PropertyIDs.SI_REMOVE_TREE_UPDATES);
        }
    };

    /**
     * IDs looked up by name at class load; copy removes both from new copies of category content
     * along with the category lists themselves.
     */
    private static final Integer ADM_ADD_CATEGORIES = PropertyIDs.nameToID("SI_ADM_ADD_SI_CATEGORIES");

    private static final Integer ADM_DEL_CATEGORIES = PropertyIDs.nameToID("SI_ADM_DEL_SI_CATEGORIES");

    /**
     * An explicit SI_SENDABLE value decides. When that property is absent, the plugin registered
     * for the object's ProgID decides, and an unknown plugin counts as not sendable. Both refusals
     * throw InvalidOperation.
     */
    protected static void checkSendable (IInternalInfoObject obj,IInternalInfoStore infostore)
            throws com.dranetor.sdk.exception.SDKException
    {
        com.dranetor.sdk.properties.IProperty prop = obj.properties().getProperty(PropertyIDs.SI_SENDABLE);
        if(prop!=null)
        {
            // The value is cast to Boolean, so SI_SENDABLE has to hold a Boolean.
            if(!((Boolean)prop.getValue()).booleanValue())
                throw new com.dranetor.sdk.exception.SDKException.InvalidOperation();
        }
        else
        {
            // A null info store is replaced by one made from the object's own session and APS
            // name, so callers without a store can still pass null.
            if(infostore==null)
                infostore = (IInternalInfoStore)com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory.getFactory().makeOCCA(obj.getSession().getAPSName(), obj.getSession());
            com.dranetor.sdk.occa.pluginmgr.IPluginInfo pi = infostore.getPluginMgr().getPluginInfo(obj.getProgID());
            if(pi==null || !pi.isSendable())
                throw new com.dranetor.sdk.exception.SDKException.InvalidOperation();
        }
    }

    /**
     * Static parts describing each advised method, filled in by the static initializer. The advice
     * methods read the declaring type and method name from them to name their trace scopes.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;

    /**
     * Builds the root bag with the main bag under SI_MAINBAG and a listener that sends every
     * change in the main bag through handlePropertyChange. A new object starts with m_isNew true
     * and m_isUpdate false.
     */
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
        m_props = (SDKPropertyBag)mainPropsProperty.getPropertyBag();
        m_props.setStringHandler(s_encryptor);
        m_isNew = true;
        m_isUpdate = false;
    }

    /**
     * Called for each change in the main bag. It marks the object for update, passes the change on
     * to the SI_MAINBAG property of the root bag, and refreshes the cached parent ID or name; a
     * null property still sets the flag and is forwarded.
     */
    protected void handlePropertyChange (Property p)
    {
        setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
        Property mainPropsProperty = m_rootBag.getItem(PropertyIDs.SI_MAINBAG);
        mainPropsProperty.propertyChange(p);
        if (p != null) {
            // Setting SI_PARENTID directly means the parent is given by ID, so the flag that says
            // the CUID is the source is cleared.
            if (PropertyIDs.SI_PARENTID.equals(p.getID())) {
                clearFlag(IPersistInfoObject.Flags.USE_PARENTCUID);
                m_parentId = p.getInt();
            } else if (PropertyIDs.SI_PARENT_CUID.equals(p.getID())) {
                // Setting the parent by CUID resets SI_PARENTID to 0 and then marks the CUID as
                // the source of truth. The order matters: setting SI_PARENTID re-enters this
                // method and clears USE_PARENTCUID, so the flag must be set afterwards.
                setProperty(PropertyIDs.SI_PARENTID, new Integer(0));
                setFlag(IPersistInfoObject.Flags.USE_PARENTCUID);
            } else if (PropertyIDs.SI_NAME.equals(p.getID())) {
                m_name = p.getString();
            }
        }
    }

    /**
     * Runs the default constructor first, then replaces m_props with the given bag, which has to
     * be an SDKPropertyBag. SI_NAME, SI_OBTYPE and SI_PARENTID are read from it and passed through
     * the setters, so the cached fields and the bag agree; SI_ID goes straight into m_uid.
     */
    public InfoObject (IProperties props)
    {
        this();
        m_props = (SDKPropertyBag)props;
        m_props.setStringHandler(s_encryptor);
        m_uid = ((Integer)m_props.getInt(PropertyIDs.SI_ID)).intValue();
        setTitle(m_props.getString(PropertyIDs.SI_NAME));
        setObjType(((Integer)m_props.getInt(PropertyIDs.SI_OBTYPE)).intValue());
        setParentID(((Integer)m_props.getInt(PropertyIDs.SI_PARENTID)).intValue());
    }
    
    /**
     * Drops all uncommitted changes, security included, by calling cleanupChanges(false).
     */
    public void cleanupChanges() {
        // Outside a logging context the call goes through the advice, which opens a trace scope
        // and then runs the body; inside one the body runs directly, so nested calls are traced
        // only once.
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
        // The main bag then drops its own property changes.
        m_props.cleanupChanges();
        
        // 0xf787ffff is the complement of 0x08780000, so this clears the 0x780000 bits that
        // isDirty tests and the 0x08000000 bit, and leaves every other option bit as it was.
        m_options &= 0xf787ffff;
}

    
    /**
     * Loads this object from source through a pack and an unpack. Depending on mode, it then turns
     * the result into a new object with fresh identity and copied files, or clones the source's
     * file objects.
     */
    public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode)
            throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          copy_aroundBody3$advice(this, session, collection, id, source, mode, LoggingContextAspect.aspectOf(), null, ajc$tjp_1);
          return;
      }
      copy_aroundBody2(this, session, collection, id, source, mode);
    }

    /**
     * Takes the content of source while keeping this object's identity.
     */
    public void update(ISecuritySession session, IInfoObject source)
            throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            update_aroundBody5$advice(this, session, source, LoggingContextAspect.aspectOf(), null, ajc$tjp_2);
            return;
        }
        update_aroundBody4(this, session, source);
    }   
    

    /**
     * Only marks the object for deletion; see delete_aroundBody6.
     */
    public void delete() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            delete_aroundBody7$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_3);
            return;
        }
        delete_aroundBody6(this);
    }

    /**
     * Dirty when any of the option bits 0x780000 is set. update sets 0x80000, which is one of
     * them, and cleanupChanges clears them all.
     */
    public boolean isDirty() {
        // Plain accessors raise the logging counter for their duration, so any advised method they
        // call runs directly without opening a second trace scope.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
         
        try {
            return (m_options & 0x780000) != 0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Read-only bit 0x200 of the options; copy clears it on new copies.
     */
    public boolean isReadOnly() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
         
        try {
            return (m_options & 0x200) != 0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Resets this object to a blank new one with the given ID and type.
     */
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short objType)
       throws SDKException {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          initialize_aroundBody9$advice(this, session, collection, id, objType, LoggingContextAspect.aspectOf(), null, ajc$tjp_4);
          return;
      }
      initialize_aroundBody8(this, session, collection, id, objType);
    }
      
    /**
     * pack(committing) is pack(committing, false), which leaves out properties flagged 0x2000000.
     */
    public info_wire_ob3 pack(boolean committing) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (info_wire_ob3) pack_aroundBody11$advice(this, committing, LoggingContextAspect.aspectOf(), null, ajc$tjp_5);
        }
        return pack_aroundBody10(this, committing);
    }

    /**
     * Chooses the include, exclude and clear masks from the two flags before packing.
     */
    public info_wire_ob3 pack(boolean isUpdate, boolean forceBin) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (info_wire_ob3) pack_aroundBody13$advice(this, isUpdate, forceBin, LoggingContextAspect.aspectOf(), null, ajc$tjp_6);
        }
        return pack_aroundBody12(this, isUpdate, forceBin);
    }

    /**
     * Low-level pack with explicit property flag masks. Besides returning the wire object, it
     * clears m_isNew and m_isUpdate and adds or flags SI_OBJ_VERSION.
     */
    public info_wire_ob3 pack(int includeMask, int excludeMask, int clearMask, int setMask) {
      if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          return (info_wire_ob3) pack_aroundBody15$advice(this, includeMask, excludeMask, clearMask, setMask, LoggingContextAspect.aspectOf(), null, ajc$tjp_7);
      }
      return pack_aroundBody14(this, includeMask, excludeMask, clearMask, setMask);
    }
       
    /**
     * Replaces the header fields and merges the wire property bag into the main bag.
     */
    public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            unpack_aroundBody17$advice(this, session, collection, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_8);
            return;
        }
        unpack_aroundBody16(this, session, collection, obj);
    }

    /**
     * Shares the delegate's session and main bag, so both objects then read and write the same
     * properties. Header fields such as ID, name and type keep their current values.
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

    /**
     * Merges more properties into the current bag and marks the object as saved.
     */
    public void merge(info_wire_ob3 source) {
       if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
           merge_aroundBody19$advice(this, source, LoggingContextAspect.aspectOf(), null, ajc$tjp_9);
           return;
       }
       merge_aroundBody18(this, source);
    }

    /**
     * Returns false in this class.
     */
    public boolean isDeepCopySupported() {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(isDeepCopySupported_aroundBody21$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_10));
        }
        return isDeepCopySupported_aroundBody20(this);
    }

    /**
     * Sets INSTANCE_OP among the options sent with the next pack.
     */
    public void setInstanceOperationFlag() {
       if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
           setInstanceOperationFlag_aroundBody23$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_11);
           return;
       }
       setInstanceOperationFlag_aroundBody22(this);
    }

    /**
     * Saves rights through the first security view only; when that view was never requested,
     * nothing is saved.
     */
    public void saveRights(IRightsAdmin security) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            saveRights_aroundBody25$advice(this, security, LoggingContextAspect.aspectOf(), null, ajc$tjp_12);
            return;
        }
        saveRights_aroundBody24(this, security);
    }

    /**
     * Saves rights through whichever of the two security views exist.
     */
    public void saveRights2(ISecRightsAdmin security) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            saveRights2_aroundBody27$advice(this, security, LoggingContextAspect.aspectOf(), null, ajc$tjp_13);
            return;
        }
        saveRights2_aroundBody26(this, security);
    }

    /**
     * Packs security changes from each security view that exists; views never requested add
     * nothing.
     */
    public void packSecurity(boolean dirtyOnly) throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            packSecurity_aroundBody29$advice(this, dirtyOnly, LoggingContextAspect.aspectOf(), null, ajc$tjp_14);
            return;
        }
        packSecurity_aroundBody28(this, dirtyOnly);
    }


    /**
     * Drops a security view only when it holds unsaved changes, so the next getter builds a fresh
     * one; clean views stay cached. A SecurityPacker over the main bag then cleans up security
     * changes kept there.
     */
    public void cleanupSecurityChanges(){
        if(m_securityInfo != null && ((SecurityInfo)m_securityInfo).isDirty()){
            m_securityInfo = null;
        }
        if(m_securityInfo2 != null && ((SecurityInfo2)m_securityInfo2).isDirty()){
            m_securityInfo2 = null;
        }
        new SecurityPacker(m_props,null).cleanupChanges();
    }
     

    /**
     * True when a created security view holds unsaved changes.
     */
    public boolean isSecurityDirty() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return Conversions.booleanValue(isSecurityDirty_aroundBody31$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_15));
        }
        return isSecurityDirty_aroundBody30(this);
    }


    /**
     * Returns an empty string rather than null when SI_DESCRIPTION is missing.
     */
    public String getDescription() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            String description = m_props.getString(PropertyIDs.SI_DESCRIPTION);
            if(description==null) {
                description = "";
            }
            return description;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }


    /**
     * Same as getDescription(locale, true).
     */
    public String getDescription(Locale locale) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            return getDescription(locale, true);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Reads the translated description for locale from the SI_ML_DESCRIPTION bag, which holds one
     * entry per locale ID. With fallback, the bag's own fallback chain is tried with the object's
     * fallback locale and then the plain description; without it, a missing translation gives
     * null. Without a usable bag, the result is the plain description or null.
     */
    public String getDescription(Locale locale, boolean fallback) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property prop = (Property)getProperty(PropertyIDs.SI_ML_DESCRIPTION);
            if(prop!=null && prop.isContainer()) {
                PropertyBag descriptions = prop.getPropertyBag();      //Should be translated descriptions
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

                            // Each entry whose locale name, upper-cased, does not occur in the
                            // list is dropped. With the list EN_US,FR an entry for DE is removed;
                            // the test is String.contains on the joined list. An empty list drops
                            // every entry, and a list containing ALL skips the filtering.
                            while (iter.hasNext()){
                                Integer otherLocaleId = (Integer) iter.next();
                                final String otherLoc = IDHelper.idToName(otherLocaleId);
                                if(!(translatedLOCs.contains(otherLoc.toUpperCase(Locale.ENGLISH)))) {
                                    iter.remove();
                                }
                            }

                            descriptions = descriptionsToUse;
                        }

                        if (fallback) {
                            return descriptions.getString(locale, getFallbackLocale(), getDescription());
                        } else {
                            return descriptions.getStringNoFallback(locale);
                        }   
                    } catch(Exception x) {
                        // Any failure is logged and reported as PropertyNotFound for
                        // SI_ML_DESCRIPTION, so callers do not see the original exception type.
                        if(LOG.isErrorEnabled())
                            LOG.error("getDescription() failed to get property SI_ML_DESCRIPTION, msg=" + x.getMessage(), x);                            
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_DESCRIPTION);
                    }
                }
            }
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

    /**
     * Locales of SI_ML_DESCRIPTION, filtered by the translation state of SI_DESCRIPTION; see
     * getPropertyLocales.
     */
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

    /**
     * For saved objects the answer comes from the 0x8000 bit of the type. For new objects it comes
     * from a Boolean SI_INSTANCE property, and is false when that property is missing or not a
     * Boolean.
     */
    public boolean isInstance() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            boolean isInst = false;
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
      // Inside a logging context the body runs directly, otherwise through the advice; the later
      // wrappers write the same dispatch with the test the other way round.
      if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
          return getParentID_aroundBody32(this);
      }
      return Conversions.intValue(getParentID_aroundBody33$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_16));
    }

    /**
     * Returns null in this class. pack, getDelta and updateProcessingInfoFilesBag test for null
     * and skip processing info.
     */
    public IProcessingInfo getProcessingInfo() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            IProcessingInfo info = null;
            return info;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Returns the IDs currently in the main bag as an array sized to the key set.
     */
    public Integer[] propertyIDs() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            Set keys = m_props.keySet();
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

    /**
     * Returns null in this class; pack and getDelta then send no scheduling info, and
     * getDefaultFRSFriendlyName falls back to Input.
     */
    public ISchedulingInfo getSchedulingInfo() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
            ISchedulingInfo info = null;
            return info;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Security view built on first use and then cached.
     */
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

    /**
     * Returns the cached name without reading SI_NAME; setTitle, unpack and the change listener
     * keep it current.
     */
    public String getTitle() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        
        try {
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
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    
    /**
     * Builds the list of locales whose translation of propId is usable: the TRANSLATED, FINAL and
     * SIGNED_OFF strings from the SI_TRANSLATION_STATE entry for propId, joined with commas in
     * that order, skipping empty ones, then upper-cased. For TRANSLATED en_US, FINAL empty and
     * SIGNED_OFF fr the result is EN_US,FR. It is null without a state container or an entry for
     * propId, and an empty string when all three strings are empty.
     */
    private String getTranslatedLocales(final Integer propId) {
        final Property states = (Property)this.getProperty(PropertyIDs.SI_TRANSLATION_STATE);
        String usableLangsStr;
        if (states != null && states.isContainer()) {
            final PropertyBag propbag = states.getPropertyBag();
            if (propbag == null) {
                return null;
            }
            final PropertyBag propBagTranslationStatePerProp = propbag.getPropertyBag(propId);
            if (propBagTranslationStatePerProp == null) {
                return null;
            }
            final String[] usableLangLists = { propBagTranslationStatePerProp.getString(PropertyIDs.TRANSLATED), propBagTranslationStatePerProp.getString(PropertyIDs.FINAL), propBagTranslationStatePerProp.getString(PropertyIDs.SIGNED_OFF) };
            final StringBuilder usableLangs = new StringBuilder();
            for (int i = 0; i < usableLangLists.length; ++i) {
                if (usableLangLists[i] != null && usableLangLists[i].length() > 0) {
                    if (usableLangs.length() > 0) {
                        usableLangs.append(',');
                    }
                    usableLangs.append(usableLangLists[i]);
                }
            }
            usableLangsStr = usableLangs.toString().toUpperCase(Locale.ENGLISH);
        }
        else {
            usableLangsStr = null;
        }
        return usableLangsStr;
    }
    
    /**
     * Mirrors getDescription(locale, fallback) for SI_ML_NAME, with the cached title as the last
     * fallback. Here only the final lookup sits inside the try, so only a failure of that lookup
     * is turned into PropertyNotFound.
     */
    @Override
    public String getTitle(final Locale locale, final boolean doFallback) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property prop = (Property)this.getProperty(PropertyIDs.SI_ML_NAME);
            if (prop != null && prop.isContainer()) {
                PropertyBag names = prop.getPropertyBag();
                if (names != null) {
                    final String translatedLocales = this.getTranslatedLocales(PropertyIDs.SI_NAME);
                    // Filtering works on a copy of the bag, so the stored translations are left as
                    // they were.
                    if (translatedLocales != null && !translatedLocales.contains("ALL")) {
                        final PropertyBag usableNames = names.copy();
                        final Iterator iter = usableNames.keySet().iterator();
                        while (iter.hasNext()) {
                            final Integer id = (Integer)iter.next();
                            final String name = IDHelper.idToName(id);
                            if (!translatedLocales.contains(name.toUpperCase(Locale.ENGLISH))) {
                                iter.remove();
                            }
                        }
                        names = usableNames;
                    }
                    try {
                        return (doFallback ? names.getString(locale, this.getFallbackLocale(), this.getTitle()) : names.getStringNoFallback(locale));
                    }
                    catch (Exception e) {
                        if (InfoObject.LOG.isErrorEnabled()) {
                            InfoObject.LOG.error("getTitle() failed to get property SI_ML_NAME, msg=" + e.getMessage(), e);
                        }
                        throw new SDKException.PropertyNotFound(PropertyIDs.SI_ML_NAME);
                    }
                }
            }
            return doFallback ? this.getTitle() : null;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Locales of SI_ML_NAME, filtered by the translation state of SI_NAME.
     */
    @Override
    public List<Locale> getTitleLocales() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.getPropertyLocales(PropertyIDs.SI_ML_NAME, PropertyIDs.SI_NAME);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Lists the Java locales that have an entry in the multilingual bag id, filtered by the
     * translation state of stateProp in the same way as getTitle. A missing property throws
     * PropertyNotFound, and a property that is not a container gives an empty list. Locale IDs
     * without a name or a Java locale are skipped, and any other failure is logged at warn level
     * and returns the locales gathered so far.
     */
    private List<Locale> getPropertyLocales(final Integer id, final Integer stateProp) throws SDKException {
        final Property prop = (Property)this.getProperty(id);
        if (prop == null) {
            throw new SDKException.PropertyNotFound(IDHelper.idToName(id));
        }
        final ArrayList<Locale> locales = new ArrayList<Locale>();
        if (prop.isContainer()) {
            PropertyBag names = prop.getPropertyBag();
            if (names != null) {
                try {
                    final String translatedLocales = this.getTranslatedLocales(stateProp);
                    if (translatedLocales != null && !translatedLocales.contains("ALL")) {
                        final PropertyBag usableNames = names.copy();
                        final Iterator<Integer> iterUsable = usableNames.keySet().iterator();
                        while (iterUsable.hasNext()) {
                            final Integer idUsable = iterUsable.next();
                            final String name = IDHelper.idToName(idUsable);
                            if (!translatedLocales.contains(name.toUpperCase(Locale.ENGLISH))) {
                                iterUsable.remove();
                            }
                        }
                        names = usableNames;
                    }
                    final Set<Integer> keys = names.keySet();
                    final Iterator<Integer> iter = keys.iterator();
                    while (iter.hasNext()) {
                        final Integer localeID = iter.next();
                        final String localeName = IDHelper.idToName(localeID);
                        if (localeName == null) {
                            continue;
                        }
                        final Locale locale = LocaleConversion.toJavaLocale(localeName);
                        if (locale == null) {
                            continue;
                        }
                        locales.add(locale);
                    }
                }
                catch (Exception e) {
                    if (InfoObject.LOG.isWarnEnabled()) {
                        InfoObject.LOG.warn("getPropertyLocales() msg=" + e.getMessage(), e);
                    }
                }
            }
        }
        return locales;
    }
    
    /**
     * Writes SI_NAME, which also reaches handlePropertyChange when the main bag reports it, and
     * assigns m_name directly as well.
     */
    @Override
    public void setTitle(final String title) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(PropertyIDs.SI_NAME, title);
            this.m_name = title;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Builds the FRS URL for this object's files from a host and the default directory path. With
     * no host chosen, a non-instance object with ID 70000 gets host Input and path
     * a_112/017/001/70000/.
     */
    @Override
    public String createFrsUrl() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final String frsHost = (this.m_frsHostName == null) ? this.getDefaultFRSFriendlyName() : this.m_frsHostName;
            final FrsURL url = new FrsURL(frsHost, this.getDefaultDestFRSDirPath());
            return url.toString();
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Returns the files of a single-valued files bag, or those of the locale that best matches the
     * user's preferred viewing locale; when none exist, new empty files are created.
     */
    @Override
    public IFiles getFiles() throws SDKException {
        // Inside a logging context the body runs directly, otherwise through the logging advice.
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getFiles_aroundBody38(this);
        }
        return (IFiles)getFiles_aroundBody39$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_19);
    }
    
    /**
     * Returns the files for one locale, with option deciding whether to fall back to another
     * locale or to create the files.
     */
    @Override
    public IFiles getFiles(final Locale locale, final IInfoObject.LocaleOption option) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getFiles_aroundBody40(this, locale, option);
        }
        return (IFiles)getFiles_aroundBody41$advice(this, locale, option, LoggingContextAspect.aspectOf(), null, ajc$tjp_20);
    }
    
    /**
     * Returns the source-language files, with the same options as getFiles(locale, option).
     */
    @Override
    public IFiles getSourceFiles(final IInfoObject.LocaleOption option) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSourceFiles_aroundBody42(this, option);
        }
        return (IFiles)getSourceFiles_aroundBody43$advice(this, option, LoggingContextAspect.aspectOf(), null, ajc$tjp_21);
    }
    
    /**
     * Lists the locales of a multilingual SI_FILES bag, leaving out SOURCE and any entry whose
     * flags include 0x4000000. It throws when a saved object has no files, and returns null for a
     * new object without files and for files that are not multilingual.
     */
    @Override
    public List<Locale> getFileLocales() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (!this.hasFiles() && !this.isNew()) {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            if (!this.hasFiles() && this.isNew()) {
                return null;
            }
            if (!this.isMultilingualFiles()) {
                return null;
            }
            final ArrayList fileLocales = new ArrayList();
            // SI_FILES exists here, since the hasFiles test above returned earlier otherwise.
            final PropertyBag rootFilesBag = this.m_props.getItem(PropertyIDs.SI_FILES).getPropertyBag();
            final Set locales = rootFilesBag.keySet();
            for (Iterator iter = locales.iterator(); iter.hasNext(); ) {
                final Integer localeid = (Integer)iter.next();
                final Property currentProp = rootFilesBag.getItem(localeid);
                if ((currentProp.getFlags() & 0x4000000) == 0x0) {
                    final String localeStr = IDHelper.idToName(localeid);
                    if (!localeStr.equalsIgnoreCase("SOURCE")) {
                        final Locale locale = LocaleConversion.toJavaLocale(localeStr);
                        fileLocales.add(locale);
                    }
                }
            }
            return fileLocales;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * True only when SI_FILES has a value that holds a SOURCE entry; the value is cast to
     * PropertyBag.
     */
    private boolean hasSourceFiles() throws SDKException {
        final Property filesProp = this.m_props.getItem(PropertyIDs.SI_FILES);
        if (filesProp == null) {
            return false;
        }
        if (filesProp.getValue() == null) {
            return false;
        }
        final PropertyBag bag = (PropertyBag)filesProp.getValue();
        final PropertyBag sourceBag = bag.getPropertyBag(PropertyIDs.SOURCE);
        return sourceBag != null;
    }
    
    /**
     * True when SI_FILES exists and has a value; it does not tell a bag per locale from a single
     * files bag.
     */
    private boolean hasFiles() {
        final Property filesProp = this.m_props.getItem(PropertyIDs.SI_FILES);
        if (filesProp == null) {
            return false;
        }
        if (filesProp.getValue() == null) {
            return false;
        }
        return true;
    }
    
    /**
     * Multilingual when SI_FILES carries flag 0x40000000. It expects SI_FILES to exist, and the
     * callers in this class test hasFiles() first.
     */
    @Override
    public boolean isMultilingualFiles() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            final Property filesProp = this.m_props.getItem(PropertyIDs.SI_FILES);
            return (filesProp.getFlags() & 0x40000000) != 0x0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Picks the locale whose files should stand in for locale. The candidates are SOURCE, when
     * source files exist, plus every locale from getFileLocales, and the object's fallback locale,
     * if any, is offered as the preferred fallback. LocaleFallback.getFallbackForEntity makes the
     * choice and may return null.
     */
    private String getFilesFallbackLocale(final String locale) throws SDKException {
        final HashSet<String> availableLocales = new HashSet<String>();
        if (this.hasSourceFiles()) {
            availableLocales.add("SOURCE");
        }
        final List<Locale> fileLocales = this.getFileLocales();
        for (final Locale availableLocale : fileLocales) {
            availableLocales.add(LocaleConversion.fromJavaLocale(availableLocale));
        }
        final ArrayList<String> fallbacks = new ArrayList<String>();
        final Locale fallbackLocale = this.getFallbackLocale();
        if (fallbackLocale != null) {
            fallbacks.add(LocaleConversion.fromJavaLocale(fallbackLocale));
        }
        final String matching_locale = LocaleFallback.getFallbackForEntity(locale, fallbacks, availableLocales, availableLocales);
        return matching_locale;
    }
    
    /**
     * Returns the cached Files for locale, or builds one from the matching part of SI_FILES and
     * caches it. SINGLE reads the whole SI_FILES bag and is refused for multilingual files, SOURCE
     * reads the SOURCE entry, and any other name is canonicalized and read from its locale entry.
     */
    private Files getFileObjects(final String locale) throws SDKException {
        if (this.m_fileObjectsMap == null) {
            this.m_fileObjectsMap = new CaseInsensHashMap<String, Files>();
        }
        final Files storedFileObjects = this.m_fileObjectsMap.get(locale);
        if (storedFileObjects != null) {
            // A cached Files that removeFiles detached is taken out of the removed map and given a
            // listener that reattaches its bag on the next change. It is then rebuilt from
            // SI_FILES below instead of being returned.
            if (this.m_removedFileObjectsMap != null && this.m_removedFileObjectsMap.containsKey(locale)) {
                final PropertyBag filesBag = (PropertyBag)storedFileObjects.properties();
                this.m_removedFileObjectsMap.remove(locale);
                filesBag.addPropertyChangeListener(new FilesBagLazyInitListener(storedFileObjects, locale));
            }
            else {
                return storedFileObjects;
            }
        }
        if (!this.hasFiles()) {
            return null;
        }
        // SINGLE is refused once the files are multilingual; getFiles then looks up a locale
        // instead.
        if (this.hasFiles() && this.isMultilingualFiles() && locale.equalsIgnoreCase("SINGLE")) {
            return null;
        }
        final IProperty filesProp = this.m_props.getProperty(PropertyIDs.SI_FILES);
        final PropertyBag tempBag = (PropertyBag)filesProp.getValue();
        PropertyBag filesBag2 = null;
        Files filesObjects = null;
        if (locale.equalsIgnoreCase("SINGLE")) {
            filesBag2 = tempBag;
            filesObjects = new Files(null);
        }
        else if (locale.equalsIgnoreCase("SOURCE")) {
            filesBag2 = tempBag.getPropertyBag(PropertyIDs.SOURCE);
            if (filesBag2 != null) {
                filesObjects = new Files(null);
            }
        }
        else {
            // Canonicalizing first means two spellings of the same locale map to one bag ID and
            // one Java locale.
            final String clocale = LocaleConversion.canonicalize(locale);
            filesBag2 = tempBag.getPropertyBag(IDHelper.nameToID(clocale));
            if (filesBag2 != null) {
                filesObjects = new Files(LocaleConversion.toJavaLocale(clocale));
            }
        }
        if (filesObjects != null) {
            // CMS versions from 1150 up to but not including 1200 read files with the older
            // ISecurityInfo view, and all other versions with ISecurityInfo2; version 1160, for
            // example, takes the else branch.
            final int cmsVersion = this.m_session.getAPSVersion();
            if (cmsVersion < 1150 || cmsVersion >= 1200) {
                filesObjects.readFrom(filesBag2, this.m_session, null, this.getSecurityInfo2(), true, this, null, false);
            }
            else {
                filesObjects.readFrom(filesBag2, this.m_session, this.getSecurityInfo(), null, true, this, null, false);
            }
        }
        // The result is cached even when null. A null entry does not stop a later call from
        // looking again, since only non-null entries are returned early.
        this.m_fileObjectsMap.put(locale, filesObjects);
        return filesObjects;
    }
    
    /**
     * Returns the cached Files for locale, or creates an empty one bound to this object's FRS URL,
     * whose bag is attached to SI_FILES only when it first changes. SINGLE is refused for
     * multilingual files. When the object still has single-valued files and another locale is
     * asked for, SI_FILES is first turned into a multilingual bag with the old files under SOURCE.
     */
    private Files createFileObjects(final String locale) throws SDKException {
        if (this.m_fileObjectsMap == null) {
            this.m_fileObjectsMap = new CaseInsensHashMap<String, Files>();
        }
        final Files storedFileObjects = this.m_fileObjectsMap.get(locale);
        if (storedFileObjects != null) {
            return storedFileObjects;
        }
        if (this.hasFiles() && this.isMultilingualFiles() && locale.equalsIgnoreCase("SINGLE")) {
            return null;
        }
        final String pathURL = this.createFrsUrl();
        // Conversion: a new SI_FILES bag with flags 0x48000000, which include the 0x40000000 bit
        // that isMultilingualFiles tests, receives the old single bag under SOURCE. The cached
        // SINGLE Files, or a new one over the old bag, moves to the SOURCE key, and a request for
        // SOURCE is then answered by that Files.
        if (this.hasFiles() && !this.isMultilingualFiles() && !locale.equalsIgnoreCase("SINGLE")) {
            final IProperty filesProp = this.m_props.getProperty(PropertyIDs.SI_FILES);
            final PropertyBag filesBag = (PropertyBag)filesProp.getValue();
            if (filesBag != null) {
                final PropertyBag newBag = this.m_props.addItem(PropertyIDs.SI_FILES, null, 1207959552).getPropertyBag();
                final Property sourceProp = newBag.addItem(PropertyIDs.SOURCE, null, Property.BAG);
                sourceProp.setValue(filesBag);
                Files files = this.m_fileObjectsMap.remove("SINGLE");
                if (files == null) {
                    files = new Files(null);
                    files.initialize(filesBag, pathURL, this.m_session, this);
                }
                this.m_fileObjectsMap.put("SOURCE", files);
                if (locale.equalsIgnoreCase("SOURCE")) {
                    return files;
                }
            }
        }
        // The new bag starts detached. FilesBagLazyInitListener attaches it under SI_FILES on its
        // first change, so asking for files without adding any leaves SI_FILES as it was.
        final PropertyBag filesBag2 = new SDKPropertyBag();
        Files fileObjects = null;
        if (!locale.equalsIgnoreCase("SINGLE") && !locale.equalsIgnoreCase("SOURCE")) {
            fileObjects = new Files(LocaleConversion.toJavaLocale(locale));
        }
        else {
            fileObjects = new Files(null);
        }
        final Files tempFileObjects = fileObjects;
        tempFileObjects.initialize(filesBag2, pathURL, this.m_session, this);
        fileObjects = tempFileObjects;
        filesBag2.addPropertyChangeListener(new FilesBagLazyInitListener(fileObjects, locale));
        this.m_fileObjectsMap.put(locale, fileObjects);
        return fileObjects;
    }
    
    /**
     * Returns the map after loading every Files that the SI_FILES bag holds.
     */
    @Override
    public Map<String, Files> getFileObjectsMap() throws SDKException {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (Map)getFileObjectsMap_aroundBody45$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_22);
        }
        return getFileObjectsMap_aroundBody44(this);
    }
    
    /**
     * Returns the map as it stands, possibly null, without loading anything.
     */
    @Override
    public Map<String, Files> getRawFileObjectsMap() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_fileObjectsMap;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Detaches the files of one locale from a multilingual object.
     */
    @Override
    public IFiles removeFiles(final Locale locale) throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return removeFiles_aroundBody46(this, locale);
        }
        return (IFiles)removeFiles_aroundBody47$advice(this, locale, LoggingContextAspect.aspectOf(), null, ajc$tjp_23);
    }
    
    /**
     * Same as removeFiles for the Locale built from the name SOURCE.
     */
    @Override
    public IFiles removeSourceFiles() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return removeSourceFiles_aroundBody48(this);
        }
        return (IFiles)removeSourceFiles_aroundBody49$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_24);
    }
    
    /**
     * The object ID, so objects that equals matches, which always share an ID, also share a hash.
     */
    @Override
    public int hashCode() {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return hashCode_aroundBody50(this);
        }
        return Conversions.intValue(hashCode_aroundBody51$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_25));
    }
    
    /**
     * Equality by ID and GUID, or by ID and cluster.
     */
    @Override
    public boolean equals(final Object obj) {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return equals_aroundBody52(this, obj);
        }
        return Conversions.booleanValue(equals_aroundBody53$advice(this, obj, LoggingContextAspect.aspectOf(), null, ajc$tjp_26));
    }
    
    @Override
    public void setProperty(final Object id, final Object newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_props.setProperty(id, newValue);
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Booleans are stored as the shared Boolean.TRUE and Boolean.FALSE instances.
     */
    @Override
    public void setProperty(final Object id, final boolean newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(id, (Object)(newValue ? Boolean.TRUE : Boolean.FALSE));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * Ints go through IntegerConversion.getDefaultInteger before they are stored.
     */
    @Override
    public void setProperty(final Object id, final int newValue) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.setProperty(id, IntegerConversion.getDefaultInteger(newValue));
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * setFlag, clearFlag and isFlagSet work on the option bits sent with the next pack; isFlagSet
     * is true when any bit of flag is set.
     */
    @Override
    public void setFlag(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_options |= flag;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public void clearFlag(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_options &= ~flag;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    @Override
    public boolean isFlagSet(final int flag) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return (this.m_options & flag) != 0x0;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * A new unpacker on each call; every caller initializes the one it gets with its own input.
     */
    IBagUnpacker getUnpacker() {
        return new WireOb3Unpacker();
    }
    
    /**
     * A new packer on each call, used for the wire object and for deltas.
     */
    IBagPacker getPacker() {
        return new WireOb3Packer();
    }
    
    @Override
    public void setSecuritySurrogate(final int surrogateID) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_securitySurrogateID = surrogateID;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }
    
    /**
     * 0 means no surrogate was set, so the parent ID is used instead.
     */
    @Override
    public int getSecuritySurrogate() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (this.m_securitySurrogateID == 0) {
                return this.getParentID();
            }
            return this.m_securitySurrogateID;
        }
        finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;
    private static final JoinPoint.StaticPart ajc$tjp_31;
    private static final JoinPoint.StaticPart ajc$tjp_32;
    private static final JoinPoint.StaticPart ajc$tjp_33;

    /**
     * Clears the local security information held by this object.
     * @see com.dranetor.sdk.occa.infostore.IInfoObject#removeAllLocalSecurity()
     */
    @Override
    public void removeAllLocalSecurity()
    {
        // Only the cached views are dropped; security data held in the main bag is not touched
        // here.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            m_securityInfo = null;
            m_securityInfo2 = null;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Splits the ID into three base-256 digits, lowest first, pads each to three places and then
     * appends the full ID. For ID 70000: 70000 % 256 = 112 leaving 273, 273 % 256 = 17 leaving 1,
     * 1 % 256 = 1, which gives a_112/017/001/70000/.
     */
    protected String getDefaultDestFRSDirPath()
    {
        StringBuffer ret = new StringBuffer("a_");
        int idModLevel = 0;
        int sRemainig = getID();
        for (int i = 0; i < 3; i++)
        {
            idModLevel = sRemainig % 256;
            sRemainig /= 256;
            ret.append( ( idModLevel < 10 ) ? "00" : ( ( idModLevel < 100 ) ? "0" : "" ));
            ret.append(idModLevel);
            ret.append("/");
        }
        ret.append(getID());
        ret.append("/");
        return ret.toString();
    }

    /**
     * Output only for an instance whose scheduling status is 1; everything else, including any
     * exception, gives Input. With this class's getSchedulingInfo, which returns null, an instance
     * also ends in the catch and gets Input.
     */
    protected String getDefaultFRSFriendlyName()
    {
        try
        {
            if ( !isInstance() || getSchedulingInfo().getStatus() != 1 )
            {
                return "Input";
            }
            return "Output";
        }
        catch (Exception e)
        {
            return "Input";
        }
    }

    // oldObjIsNew only refers to the surrounding object, not the files.
    private void copyFiles(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        // Deployments are told apart by the cluster names of the two sessions, compared without
        // case.
        if (( (IInternalInfoObject)source).getSession().getClusterName().equalsIgnoreCase(getSession().getClusterName()) )
        {
            copyFilesWithinDeployment(source, oldObjIsNew, mode);
        }
        else
        {
            copyFilesAcrossDeployments(source, oldObjIsNew, mode);
        }
    }

    /**
     * Copies the SI_FILES bag of this object into the processing info when the
     * processing info already has one and this object is not an instance.
     */
    private void updateProcessingInfoFilesBag()
    {
        IProcessingInfo pInfo = getProcessingInfo();
        IProperty mainFilesProp = this.properties().getProperty(PropertyIDs.SI_FILES);

        // Nothing happens while getProcessingInfo() returns null, as it does in this class.
        // Otherwise the processing info gets a copy of the main files bag with the same flags.
        if (( mainFilesProp != null ) && ( pInfo != null ) && ( pInfo.properties() != null ) && ( pInfo.properties().getProperty(PropertyIDs.SI_FILES) != null ) && ( !isInstance() ))
        {
            pInfo.properties().setProperty(PropertyIDs.SI_FILES, ((PropertyBag)mainFilesProp.getValue()).copy());

            // this will set the flags to match the main files property
            IProperty prop = pInfo.properties().getProperty(PropertyIDs.SI_FILES);
            ((Property)prop).setFlags(mainFilesProp.getFlags());
        }
    }

    /**
     * Within one deployment, each source Files whose FRS directory is the source's own is copied
     * into this object's FRS directory and registered under SI_FILES. A Files stored in another
     * object's directory is instead recorded as an SI_SHARED_DOC relation to that object's ID.
     * Nothing happens unless the source has a bag-valued SI_FILES and at least one loaded Files.
     */
    private void copyFilesWithinDeployment(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        // oldObjIsNew only refers to the surrounding object, not the files.
        // getFiles property from source

        IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);
        // Loading the destination map here means the entries put into it below are this object's
        // own cached files.
        Map<String,Files> fileObjectsMap = ( (IInternalInfoObject)source).getFileObjectsMap();
        Map<String,Files> destFileObjectsMap = getFileObjectsMap();

        // We have a "full" or multi-language local files instance so copy over.
        if (( srcFilesProp != null ) && ( fileObjectsMap.size() > 0 ) && ( srcFilesProp.getValue() instanceof PropertyBag ))
        {
            // for each local file in the source,
            // create a similar destination (local files) objects
            Set<String> keys = fileObjectsMap.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext())
            {
                String locale = iter.next();
                IFiles sourceFileObjects = fileObjectsMap.get(locale);

                // figure out which shared doc this thing represents
                String srcFrsPath = sourceFileObjects.getFRSPathURL();

                // A trailing slash is added when missing. split drops the trailing empty field, so
                // the last token is the directory name: for a path ending in a_112/017/001/70000/
                // it is 70000.
                if (srcFrsPath.charAt(srcFrsPath.length() - 1) != '/')
                {
                    srcFrsPath += '/';
                }

                // get number of file directory from the path, everything
                // else is useless
                String[] pathTokens = srcFrsPath.split("/");
                int fileDir = Integer.parseInt(pathTokens[pathTokens.length - 1]);

                // A directory other than the source's ID means the files are stored with another
                // object.
                if (fileDir != source.getID())
                // dependancy
                {
                    ObjectRelatives sharedDocs = new ObjectRelatives();
                    sharedDocs.initialize(PropertyIDs.SI_SHARED_DOC, m_props, false, true); // not new, for create
                    sharedDocs.add(new Integer(fileDir));
                }
                else
                {
                    // Mode 1 puts the copy on the Input host and mode 2 on Output; any other mode
                    // takes the host from the source folder's URL.
                    if (mode == 1)
                    {
                        m_frsHostName = "Input";
                    }
                    else if (mode == 2)
                    {
                        m_frsHostName = "Output";
                    }
                    else
                    { // take the host from the source folder URL
                        try
                        {
                            FrsURL srcFolderURL = new FrsURL(srcFrsPath);
                            m_frsHostName = srcFolderURL.getHost();
                        }
                        catch (SILibException e)
                        {
                            // A source path that FrsURL cannot parse is reported as URIFormat with
                            // that path.
                            throw new SDKException.URIFormat(srcFrsPath, e);
                        }
                    }
                    // Copy all files from one subdirectory to another subdirectory
                    Files newFileObjects = (Files)((Files)sourceFileObjects).copy(createFrsUrl(),
                                                                                   oldObjIsNew,
                                                                                   this,
                                                                                   false);

                    // add to the destination fileObjectsMap, regardless of the locale
                    destFileObjectsMap.put(locale, newFileObjects);

                    IProperties newFileBag = newFileObjects.properties();

                    // add to the destination PropertyBag, regardless of the locale
                    if (locale.equalsIgnoreCase("SINGLE"))
                    {
                        // SINGLE files become the whole SI_FILES value; other locales are stored
                        // under their locale ID in the existing SI_FILES bag.
                        m_props.setProperty(PropertyIDs.SI_FILES, newFileBag);
                    }
                    else
                    { // the locale ID is assumed to be valid and preexist
                        PropertyBag bag = m_props.getPropertyBag(PropertyIDs.SI_FILES);
                        bag.setProperty(IDHelper.nameToID(locale), newFileBag);
                    }

                    // this method propogates the changes to properties() to processing
                    // info
                    updateProcessingInfoFilesBag();
                }
            }

        }
    }

    /**
     * Across deployments, every source Files is copied into this object's FRS directory with the
     * last copy argument true, after SI_FILES and the loaded map have been cleared.
     * Shared-document relations are removed whether or not files were copied.
     */
    private void copyFilesAcrossDeployments(IInfoObject source, boolean oldObjIsNew, int mode) throws SDKException
    {
        IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);

        // We have a "full" local files instance so copy over.
        if (( srcFilesProp != null ) && ( srcFilesProp.getValue() instanceof PropertyBag ))
        {

            // Across deployments only options 1 and 2 set the host name. Any other option leaves
            // m_frsHostName as it was.
            if (mode == 1)
            {
                m_frsHostName = "Input";
            }
            else if (mode == 2)
            {
                m_frsHostName = "Output";
            }

            // The old files are dropped from both the bag and the map before the copies go in, so
            // no entry of this object's own files survives.
            m_props.removeLocal(PropertyIDs.SI_FILES);
            Map<String,Files> sourceFileObjectsMap = ( (IInternalInfoObject)source).getFileObjectsMap();
            Map<String,Files> destFileObjectsMap = getFileObjectsMap();
            destFileObjectsMap.clear();

            // iterate through all the Files objects
    
            Set<String> keys = sourceFileObjectsMap.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext())
            {
                String locale = iter.next();
                Files sourceFileObjects = sourceFileObjectsMap.get(locale);

                Files newFileObjects = (Files)sourceFileObjects.copy(createFrsUrl(), oldObjIsNew, this, true);

                // add to the destination fileObjectsMap, regardless of the locale
                destFileObjectsMap.put(locale, newFileObjects);

                IProperties newFileBag = newFileObjects.properties();
    
                // add to the destination PropertyBag, regardless of the locale
                if (locale.equalsIgnoreCase("SINGLE"))
                {
                     m_props.setProperty(PropertyIDs.SI_FILES, newFileBag);
                }
                else
                {
                    // the locale ID is assumed to be valid and preexist
                    PropertyBag bag = m_props.getPropertyBag(PropertyIDs.SI_FILES);
                    bag.setProperty(IDHelper.nameToID(locale), newFileBag);
                }
            }
        }
        // if there are no files, don't add the bag property

        // get rid of dependancy properties
        m_props.removeLocal(PropertyIDs.SI_SHARED_DOC);
        // The pending add and delete lists of shared documents go together with the list itself.
        m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_SHARED_DOC);
        m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_SHARED_DOC);

    }

    /**
     * Overwrites the files of this object, locale by locale, with the files
     * of the source object.
     * @param source the object whose files are copied
     */
    private void overwriteFiles(IInfoObject source) throws SDKException
    {
        IProperty destFilesProp = this.properties().getProperty(PropertyIDs.SI_FILES);

        // Without any SI_FILES on this object, the source's files are copied as for a new copy in
        // the default mode.
        if (( destFilesProp == null ))
        {
            // get everything from the source object, setting old obj to false
            copyFiles(source, false,0);
        }
        else
        {
            // dest has some files entries
            // Merge all files from source to the destination
            IProperty srcFilesProp = source.properties().getProperty(PropertyIDs.SI_FILES);
            if (( srcFilesProp != null ) && ( srcFilesProp.getValue() instanceof PropertyBag ) && ( destFilesProp.getValue() instanceof PropertyBag ))
            {
                Map<String,Files> sourceFileObjectsMap = ((IInternalInfoObject)source).getFileObjectsMap();
                Map<String,Files> destFileObjectsMap = getFileObjectsMap();

                // for each local file in the source,
                // create a similar destination (local files) objects
                // and inject the source's new "files" objects
                Set<String> keys = sourceFileObjectsMap.keySet();
                Iterator<String> keyIter = keys.iterator();
                while (keyIter.hasNext())
                {
                    Iterator iter;
                    String locale = keyIter.next();
                    IFiles sourceFileObjects = sourceFileObjectsMap.get(locale);
                    IFiles destFileObjects = destFileObjectsMap.get(locale);

                    // A missing destination Files is created, which may turn single files into
                    // multilingual ones. createFileObjects returns null for SINGLE on multilingual
                    // files, and such locales are skipped.
                    if (destFileObjects == null)
                    {
                        // make sure a Files container exists for the locale
                        destFileObjects = createFileObjects(locale);
                    }

                    if (destFileObjects == null)
                    {
                        continue;
                    }
                    else
                    {
                        // replace the existing destination entries index by index
                        int i = 0;
                        iter = sourceFileObjects.iterator();

                        // Entries are replaced by position while the destination has one at that
                        // index, and the rest are added. With 3 source files and 2 destination
                        // files, indices 0 and 1 are replaced and the third is added; destination
                        // entries beyond the source count stay in place.
                        while(iter.hasNext() && destFileObjects.get(i) != null)
                        {
                            // get path, if not present, read from server
                            String srcLocalFile = getFileLocalPath(iter.next());
                            destFileObjects.replaceUnique(i++, srcLocalFile, true);
                        }

                        // any idx beyond the destination's existing indices is
                        // just another thing to add
                        while(iter.hasNext())
                        {
                            // get path, if not present, read from server
                            String srcLocalFile = getFileLocalPath(iter.next());
                            destFileObjects.addUniqueFile(srcLocalFile, true);
                        }
                    }
                }
            }
        }
    }

    // helper method returning a local path for a local or a remote file
    private String getFileLocalPath(Object file) throws SDKException
    {
        String localFileName = null;

        // use the local file directly when it is available
        if (file instanceof ILocalFile)
        {
            InputStream stream = null;
            ILocalFile localFile = (ILocalFile)file;
            BufferedOutputStream bf = null;

            try
            {
                // A local file without a path on disk throws UnsupportedOperationException; its
                // stream is then copied byte by byte into a temporary file.
                localFileName = localFile.getLocalFile();
            }
            catch (UnsupportedOperationException use)
            {
                try
                {
                    // create a file get all the data from the IO object, write
                    // it to the file, return the file name
                    stream = localFile.getInputStream();

                    File tempFile = File.createTempFile("crystal", ".tmp");
                    // The temporary file is handed to FileCleaner for removal rather than deleted
                    // by this method, so the returned path stays readable.
                    FileCleaner.registerCleanupTarget(tempFile.getAbsolutePath());
                    String tempLocalFileName = tempFile.getCanonicalPath();

                    bf = new BufferedOutputStream(new FileOutputStream(tempLocalFileName));
                    int ch = stream.read();

                    while (ch != -1)
                    {
                        bf.write(ch);
                        ch = stream.read();
                    }

                    bf.flush();

                    localFileName = tempLocalFileName;
                }
                catch (IOException e)
                {
                    throw new SDKException.Unexpected(e);
                }
                finally
                {
                    // Both streams are closed in finally. Close failures are logged at debug level
                    // and do not replace the result or the exception from the copy.
                    if (bf != null)
                    {
                        try
                        {
                            bf.close();
                        }
                        catch (IOException e)
                        {
                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug("getFileLocalPath: failed to close output stream, " + e.getMessage(),e);
                            }
                        }
                    }
                    if (stream != null)
                    {
                        try
                        {
                            stream.close();
                        }
                        catch (IOException e)
                        {
                            if (LOG.isDebugEnabled())
                            {
                                LOG.debug("getFileLocalPath: failed to close input stream, " + e.getMessage(),e);
                            }
                        }
                    }
                }
            }
        }
        else
        {
            // remote file: download it into the temp directory
            try
            {
                // A remote file is downloaded into a temporary file, also registered with
                // FileCleaner, and then committed.
                File tempFile = File.createTempFile("crystal", ".tmp");
                FileCleaner.registerCleanupTarget(tempFile.getAbsolutePath());
                String tempLocalFileName = tempFile.getCanonicalPath();

                IRemoteFile remoteFileObject = (IRemoteFile)file;
                remoteFileObject.download(tempLocalFileName);
                remoteFileObject.commit();
                localFileName = tempLocalFileName;
            }
            catch (IOException e)
            {
                throw new SDKException.Unexpected(e);
            }
        }
        return localFileName;
    }

    /**
     * Shows the main bag, the new state, the file objects and the session.
     */
    @Override
    public String toString()
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return toString_aroundBody54(this);
        }
        return (String)toString_aroundBody55$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_27);
    }

    @Override
    public ISecuritySession getSession()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_session;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isNew()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_isNew;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getObjType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_objType;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public int getLastTimeStamp()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            return m_lastTimeStamp;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Clears the instance bit and masks to 16 bits: for (short)0x8002, stored as -32766, the
     * result is 2. Non-instances return the type unchanged.
     */
    @Override
    public int getNonInstanceObjType()
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        int i;
        try
        {
            if (isInstance())
            {
                // clear the instance bit
                i = m_objType & ~0x8000 & 0xffff;
            }
            else
            {
                i = m_objType;
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return i;
    }

    /**
     * Updates the cached type and, when the bag already holds SI_OBTYPE, the property too; the
     * property is not added when missing.
     */
    @Override
    public void setObjType(int obType)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (m_objType != obType)
            {
                m_objType = (short)obType;
                IProperty prop = getProperty(PropertyIDs.SI_OBTYPE);
                if (prop != null)
                {
                    prop.setValue(new Integer(obType));
                }
            }
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Package access for code that needs the whole root bag, such as serialization.
     */
    SDKPropertyBag getRootBag()
    {
        return m_rootBag;
    }

    /**
     * getGUID, getCUID, getRUID and getParentCUID throw PropertyNotFound when the property is not
     * loaded, rather than returning null.
     */
    @Override
    public String getGUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty guidProp = getProperty(PropertyIDs.SI_GUID);
            if (guidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_GUID);
            }
            return (String)guidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getCUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty cuidProp = getProperty(PropertyIDs.SI_CUID);
            if (cuidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_CUID);
            }
            return (String)cuidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // reads SI_CUID from the CMS when it is not loaded and keeps it on this object
    private String getCUIDFromCMS() throws SDKException
    {
        IProperty cuidProp = getProperty(PropertyIDs.SI_CUID);
        if (cuidProp == null)
        {
            IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory()
                    .makeOCCA(m_session.getAPSName(), m_session);
            IInfoObjects objs = infoStore.query("SELECT SI_CUID FROM CI_INFOOBJECTS,CI_APPOBJECTS,CI_SYSTEMOBJECTS WHERE SI_ID="
                    + getID());
            IInfoObject obj = (IInfoObject)objs.get(0);
            cuidProp = obj.properties().getProperty(PropertyIDs.SI_CUID);
            Property thisCuidProp = (Property)properties().add(PropertyIDs.SI_CUID, cuidProp.getValue(), 0);
            thisCuidProp.setFlags(cuidProp.getFlags());
        }
        return (String)cuidProp.getValue();
    }

    @Override
    public String getRUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty ruidProp = getProperty(PropertyIDs.SI_RUID);
            if (ruidProp == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_RUID);
            }
            return (String)ruidProp.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getParentCUID() throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty parentCUID = getProperty(PropertyIDs.SI_PARENT_CUID);
            if (parentCUID == null)
            {
                throw new SDKException.PropertyNotFound(PropertyIDs.SI_PARENT_CUID);
            }
            return (String)parentCUID.getValue();
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Writes SI_PARENTID, which through handlePropertyChange also clears USE_PARENTCUID when the
     * bag reports the change, then sets the cached ID.
     */
    @Override
    public void setParentID(int parentId)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            setProperty(PropertyIDs.SI_PARENTID, new Integer(parentId));
            m_parentId = parentId;
        }
        finally
        {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public String getProgID() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getProgID_aroundBody56(this);
        }
        return (String)getProgID_aroundBody57$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_28);
    }

    /**
     * Both category sets are created together on first use of either getter.
     */
    protected Set<Integer> getCorporateCategories() throws SDKException
    {
        if (m_corporateCategoryIDs == null)
        {
            createCategories();
        }
        return m_corporateCategoryIDs;
    }

    protected Set<Integer> getPersonalCategories() throws SDKException
    {
        if (m_personalCategoryIDs == null)
        {
            createCategories();
        }
        return m_personalCategoryIDs;
    }

    /**
     * Rechecks under the lock, so a second caller does not replace sets that a first caller made.
     * Both sets are relatives over SI_PERSONAL_CATEGORIES and SI_CORPORATE_CATEGORIES in the main
     * bag, initialized with the object's current new state.
     */
    private synchronized void createCategories() throws SDKException
    {
        if (m_personalCategoryIDs == null || m_corporateCategoryIDs == null)
        {
            m_personalCategoryIDs = new ObjectRelatives();
            ((ObjectRelatives)m_personalCategoryIDs)
                    .initialize(PropertyIDs.SI_PERSONAL_CATEGORIES, PropertyIDs.idToName(PropertyIDs.SI_CATEGORIES),
                    properties(), false, isNew());
            m_corporateCategoryIDs = new ObjectRelatives();
            ((ObjectRelatives)m_corporateCategoryIDs)
                    .initialize(PropertyIDs.SI_CORPORATE_CATEGORIES, PropertyIDs.idToName(PropertyIDs.SI_CATEGORIES),
                    properties(), false, isNew());
        }
    }

    /**
     * Adds a larger property set from the CMS to a saved object.
     */
    @Override
    public void retrievePropertySet(int propertySet) throws SDKException
    {
        int i = propertySet;
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            retrievePropertySet_aroundBody58(this, i);
            return;
        }
        retrievePropertySet_aroundBody59$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_29);
    }

    /**
     * getParent() is getParent(1).
     */
    @Override
    public IInfoObject getParent() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getParent_aroundBody60(this);
        }
        return (IInfoObject)getParent_aroundBody61$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_30);
    }

    /**
     * Queries the parent with the fields of the given property set.
     */
    @Override
    public IInfoObject getParent(int propertySet) throws SDKException
    {
        int i = propertySet;
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            return getParent_aroundBody62(this, i);
        }
        return (IInfoObject)getParent_aroundBody63$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_31);
    }

    /**
     * Commits this object on its own.
     */
    @Override
    public void save() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            save_aroundBody64(this);
            return;
        }
        save_aroundBody65$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_32);
    }

    /**
     * Deletes this object in the CMS right away.
     */
    @Override
    public void deleteNow() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid())
        {
            deleteNow_aroundBody66(this);
            return;
        }
        deleteNow_aroundBody67$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_33);
    }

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


    /**
     * Releases this object's lock in the CMS right away.
     */
    @Override
    public void unlockNow() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            unlockNow_aroundBody68(this);
            return;
        }
        unlockNow_aroundBody69$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_34);
    }

    /**
     * Returns the shared listener for an event type.
     */
    @Override
    public IInfoObjectEventListener getInfoObjectEventListener(int eventType) {
        if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return (IInfoObjectEventListener) getInfoObjectEventListener_aroundBody71$advice(this, eventType,
                    LoggingContextAspect.aspectOf(), null, ajc$tjp_35);
        }
        return getInfoObjectEventListener_aroundBody70(this, eventType);
    }

    /**
     * Returns an empty string rather than null when SI_KEYWORD is missing.
     */
    @Override
    public String getKeyword() {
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

    /**
     * null is rejected with InvalidArg; an empty string is stored as given.
     */
    @Override
    public void setKeyword(String value) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (value == null) {
                throw new SDKException.InvalidArg();
            } else {
                m_props.setProperty(PropertyIDs.SI_KEYWORD, value);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Kind from SI_KIND or from the plugin for the object type.
     */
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
     * null when there is no session; otherwise an info store made for the session's APS name.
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
        // getDelta() asks for both parts; see getDelta(int).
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
                // applyDelta(delta) applies both parts.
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

        /**
         * Throws when SI_UPDATE_TS is missing; the import listener makes sure the property exists
         * before an import.
         */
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
     * Java serialization writes the returned SerializableInfoObject instead of this object. The
     * header fields are first copied into m_serBag; the files map goes along only when SI_FILES is
     * dirty, and the removed map only when it has entries. The type is sent with the instance bit
     * cleared.
     */
    protected final Object writeReplace()throws ObjectStreamException
    {
        prepareForSerialization();
        // send the files only if the files property is dirty
        Map bogusFiles=m_fileObjectsMap;
        Property fp=m_props.getItem(PropertyIDs.SI_FILES);
        if(fp==null || !fp.isDirty())
        {
            bogusFiles=null;
        }
        // Removed Files
        Map files2Remove = m_removedFileObjectsMap;
        if (m_removedFileObjectsMap != null && m_removedFileObjectsMap.isEmpty()) {
            files2Remove = null;
        }

        SerializableInfoObject s=new SerializableInfoObject(m_objType & ~0x8000,m_session,m_rootBag,m_serBag,bogusFiles,files2Remove,m_securityInfo,m_securityInfo2);
        return s;
    }
    /**
     * Writes each cached header field into m_serBag under the key that initFromSerialization reads
     * it from, including the security surrogate.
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
            int sdkVer = m_session.getAPSVersion();
                    // CMS versions from 1150 up to 1200 take the ISecurityInfo object, all others the
                    // ISecurityInfo2 object.
                    if(sdkVer >= 1150 && sdkVer < 1200) {
                fileObject.readFrom(filesBag,m_session,getSecurityInfo(), null,false, this, null, false);
            }else {
            fileObject.readFrom(filesBag,m_session,null,getSecurityInfo2(), false, this, null, false);
        }

        }



        /**
         * Level 1 sets bit 0x80000000 of the options and level 2 sets 0x82000000; level 0 clears
         * bit 0x80000000 only. Any other value throws InvalidArg.
         */
        @Override
        public void setCommitLevel(int cl) throws SDKException {
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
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

        /**
         * Reads bits 0x82000000: no bit set gives 0, both set give 2, and any other combination,
         * such as 0x80000000 alone, gives 1. The prepare-commit listener drops the edge info at
         * level 0.
         */
        @Override
        public int getCommitLevel() {
                LoggingContextAspect.ajc$cflowCounter$0.inc();
                try {
                        int cl;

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
                // Held means lock status 1. getLockInfo throws PropertyNotFound when SI_LOCK_INFO
                // is not loaded, and that exception passes through here.
                ILockInfo ilock = getLockInfo();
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
                // Sets SI_LOCK_STATUS to 0 inside SI_LOCK_INFO, adding SI_LOCK_INFO with flag
                // 0x08000000 first when it is missing. The cast of the new property's value relies
                // on that add producing a bag.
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
         * Lets each relative set fold its pending changes into its update bag.
         */
        public void processObjectRelatives(Set<? extends ObjectRelatives> objectRelativeSet) {
                Iterator<? extends ObjectRelatives> objRelIt = objectRelativeSet.iterator();
                while (objRelIt.hasNext()) {
                  ObjectRelatives or = objRelIt.next();
                  or.processUpdateBag();
        }
        }

        /**
         * Returns null in this class.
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
            // Wraps the SI_LOCK_INFO bag in a new LockInfo on each call; the wrapper reads and
            // writes that bag.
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

        /**
         * Chooses the FRS host for files not yet stored.
         */
        @Override
        public boolean setFileRepository(int iHostMask) throws SDKException {
            if (!LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
                return Conversions.booleanValue(setFileRepository_aroundBody87$advice(this, iHostMask,
                        LoggingContextAspect.aspectOf(), null, ajc$tjp_43));
            }
            return setFileRepository_aroundBody86(this, iHostMask);
        }

        /**
         * Fires AFTER_FILE_UPDATE with the file index when there are no files or the files have
         * that event enabled. The event reports this object, captured as parentObj. getFiles is
         * called for the test and may create empty file objects.
         */
        void afterFileUpdate(int fileIndex)  throws SDKException {
                if(getFiles() == null || ((IInternalFiles) getFiles()).isAfterFileUpdatedEventEnabled()){
                        final IInternalInfoObject parentObj = this;
                        IInfoObjectEventListener listenerObject = null;
                        listenerObject = getInfoObjectEventListener(IInfoObjectEvent.CeEventType.AFTER_FILE_UPDATE);
                        if (listenerObject != null) {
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
            // null when SI_FALLBACK_LOCALE is missing. Otherwise the stored string, written by
            // setFallbackLocale as Locale.toString(), is converted back to a Locale.
            LoggingContextAspect.ajc$cflowCounter$0.inc();
            try {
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
        // null removes the property rather than storing an empty value.
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (fallbackLocale == null) {
                m_props.remove(PropertyIDs.SI_FALLBACK_LOCALE);
            } else {
                m_props.setProperty(PropertyIDs.SI_FALLBACK_LOCALE, fallbackLocale.toString());
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Throws PropertyNotFound rather than returning null when SI_OWNER is missing.
     */
    @Override
    public String getOwner() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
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

    /**
     * An owner ID of 0 is reported as PropertyNotFound.
     */
    @Override
    public int getOwnerID() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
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

    /**
     * Kind from SI_SPECIFIC_KIND or from the plugin for the object type.
     */
    @Override
    public String getSpecificKind() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getSpecificKind_aroundBody88(this);
        }
        return (String) getSpecificKind_aroundBody89$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_44);
    }

    /**
     * ProgID from SI_SPECIFIC_PROGID or from the plugin for the object type.
     */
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
        if (m_removedFileObjectsMap != null) {
            m_removedFileObjectsMap.clear();
        }
    }

    /**
     * Returns null in this class.
     */
    @Override
    public String getIconFileName() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        String s = null;
        LoggingContextAspect.ajc$cflowCounter$0.dec();
        return s;
    }

    /**
     * Returns null in this class.
     */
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

    /**
     * Tenant from SI_TENANT_ID for saved objects.
     */
    @Override
    public int getTenantID() throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            return getTenantID_aroundBody92(this);
        }
        return Conversions.intValue(getTenantID_aroundBody93$advice(this, LoggingContextAspect.aspectOf(), null,
                ajc$tjp_46));
    }

    /**
     * Stores a non-negative tenant ID.
     */
    @Override
    public void setTenantID(int i) throws SDKException
    {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            setTenantID_aroundBody94(this, i);
            return;
        }
        setTenantID_aroundBody95$advice(this, i, LoggingContextAspect.aspectOf(), null, ajc$tjp_47);
    }

    /**
     * Stores tenant 0.
     */
    @Override
    public void clearTenantID() throws SDKException {
        if (LoggingContextAspect.ajc$cflowCounter$0.isValid() && LoggingContextAspect.ajc$cflowCounter$0.isValid()) {
            clearTenantID_aroundBody96(this);
            return;
        }
        clearTenantID_aroundBody97$advice(this, LoggingContextAspect.aspectOf(), null, ajc$tjp_48);
    }
    private static final JoinPoint.StaticPart ajc$tjp_49;
    private static final JoinPoint.StaticPart ajc$tjp_50;
    private static final JoinPoint.StaticPart ajc$tjp_51;
    private static final JoinPoint.StaticPart ajc$tjp_52;


    static {
        // Builds one static part per advised method. Each signature string names the modifiers,
        // method, declaring type, parameter types and names, exceptions and return type, separated
        // by dashes, and the advice reads the type and method name back from it.
        final Factory factory = new Factory("InfoObject.java", InfoObject.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1-cleanupChanges-com.dranetor.sdk.occa.infostore.internal.InfoObject----void"), 422);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1-copy-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecuritySession:IInfoObjects:ObjectID_Ex:IInfoObject:int:-session:collection:id:source:mode:-SDKException:-void"), 446);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1-update-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecuritySession:IInfoObject:-session:source:-SDKException:-void"), 455);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1-delete-com.dranetor.sdk.occa.infostore.internal.InfoObject----void"), 465);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1-initialize-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecuritySession:IInfoObjects:ObjectID_Ex:short:-session:collection:id:objType:-SDKException:-void"), 500);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1-pack-com.dranetor.sdk.occa.infostore.internal.InfoObject-boolean:-committing:--info_wire_ob3"), 509);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1-pack-com.dranetor.sdk.occa.infostore.internal.InfoObject-boolean:boolean:-isUpdate:forceBin:--info_wire_ob3"), 516);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1-pack-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:int:int:int:-includeMask:excludeMask:clearMask:setMask:--info_wire_ob3"), 523);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1-unpack-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecuritySession:IInfoObjects:info_wire_ob3:-session:collection:obj:--void"), 530);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1-merge-com.dranetor.sdk.occa.infostore.internal.InfoObject-info_wire_ob3:-source:--void"), 556);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1-isDeepCopySupported-com.dranetor.sdk.occa.infostore.internal.InfoObject----boolean"), 564);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1-setInstanceOperationFlag-com.dranetor.sdk.occa.infostore.internal.InfoObject----void"), 571);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1-saveRights-com.dranetor.sdk.occa.infostore.internal.InfoObject-IRightsAdmin:-security:-SDKException:-void"), 579);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1-saveRights2-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecRightsAdmin:-security:-SDKException:-void"), 587);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1-packSecurity-com.dranetor.sdk.occa.infostore.internal.InfoObject-boolean:-dirtyOnly:-SDKException:-void"), 595);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1-isSecurityDirty-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-boolean"), 621);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getParentID-com.dranetor.sdk.occa.infostore.internal.InfoObject----int"), 779);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSecurityInfo-com.dranetor.sdk.occa.infostore.internal.InfoObject----ISecurityInfo"), 861);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSecurityInfo2-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-ISecurityInfo2"), 869);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getFiles-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-IFiles"), 1084);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getFiles-com.dranetor.sdk.occa.infostore.internal.InfoObject-Locale:IInfoObject.LocaleOption:-locale:option:-SDKException:-IFiles"), 1093);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSourceFiles-com.dranetor.sdk.occa.infostore.internal.InfoObject-IInfoObject.LocaleOption:-option:-SDKException:-IFiles"), 1101);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getFileObjectsMap-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-Map<String, Files>"), 1328);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1-removeFiles-com.dranetor.sdk.occa.infostore.internal.InfoObject-Locale:-locale:-SDKException:-IFiles"), 1347);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1-removeSourceFiles-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-IFiles"), 1355);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1-hashCode-com.dranetor.sdk.occa.infostore.internal.InfoObject----int"), 1363);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1-equals-com.dranetor.sdk.occa.infostore.internal.InfoObject-Object:-obj:--boolean"), 1371);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1-toString-com.dranetor.sdk.occa.infostore.internal.InfoObject----String"), 1956);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getProgID-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-String"), 2196);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1-retrievePropertySet-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-propertySet:-SDKException:-void"), 2244);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getParent-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-IInfoObject"), 2256);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getParent-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-propertySet:-SDKException:-IInfoObject"), 2266);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1-save-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-void"), 2277);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1-deleteNow-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-void"), 2288);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1-unlockNow-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-void"), 2316);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getInfoObjectEventListener-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-eventType:--IInfoObjectEventListener"), 2328);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getKind-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-String"), 2370);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getDelta-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-String"), 2411);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getDelta-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-deltaFlags:-SDKException:-String"), 2420);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1-applyDelta-com.dranetor.sdk.occa.infostore.internal.InfoObject-String:-delta:-SDKException:-boolean"), 2428);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1-applyDelta-com.dranetor.sdk.occa.infostore.internal.InfoObject-String:int:-delta:deltaFlags:-SDKException:-boolean"), 2438);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1-initFromSerialization-com.dranetor.sdk.occa.infostore.internal.InfoObject-ISecuritySession:String:String:IFiles:ISecurityInfo:ISecurityInfo2:-session:properties:serProperties:filesToSet:securityInfo:securityInfo2:-SDKException:-void"), 2510);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1-initFromSerializedFilesMap-com.dranetor.sdk.occa.infostore.internal.InfoObject-Map<String,?extendsIFiles>:Map<String,char[]>:-filesMap:removedFileBagMap:-SDKException:-void"), 2531);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1-setFileRepository-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-iHostMask:-SDKException:-boolean"), 2696);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSpecificKind-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-String"), 2801);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getSpecificProgID-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-String"), 2809);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getTenantID-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-int"), 2886);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1-setTenantID-com.dranetor.sdk.occa.infostore.internal.InfoObject-int:-i:-SDKException:-void"), 2896);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1-clearTenantID-com.dranetor.sdk.occa.infostore.internal.InfoObject---SDKException:-void"), 2906);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1-setMobileProperties-com.dranetor.sdk.occa.infostore.internal.InfoObject-String:-mobileProps:--void"), 2919);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getMobileProperties-com.dranetor.sdk.occa.infostore.internal.InfoObject----String"), 2931);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1-setMobileReadyTypes-com.dranetor.sdk.occa.infostore.internal.InfoObject-String:-types:--void"), 2940);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1-getMobileReadyTypes-com.dranetor.sdk.occa.infostore.internal.InfoObject----String"), 2950);
    }
    /**
     * SI_MOBILE_PROPERTIES and SI_MOBILE_READY are stored and read as plain strings; the two
     * getters return null when the property is missing.
     */
    @Override
    public void setMobileProperties(String mobileProps) {
        String s = mobileProps;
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

    /**
     * The no-argument cleanupChanges drops security changes too.
     */
    private static final void cleanupChanges_aroundBody0(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ajc$this.cleanupChanges(false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Trims the declaring type name to the part after its last dot, 46 being the character code of
     * '.', so com.dranetor.sdk.occa.infostore.internal.InfoObject becomes InfoObject. It then
     * pushes a trace scope for class and method, runs the body, and pops the scope in finally even
     * when the body throws.
     */
    private static final Object cleanupChanges_aroundBody1$advice(InfoObject ajc$this,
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
            cleanupChanges_aroundBody0(ajc$this);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Copies source into this object. The source is packed with the exclusions for mode and
     * unpacked here under the new ID. A copy into a new object then gets fresh identity, files and
     * owner, and loses categories, shortcuts, tenant and the read-only state. Mode 0, when it is
     * not a copy into a new object, only clones the file objects.
     */
    private static final void copy_aroundBody2(InfoObject ajc$this, ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Proxies are unwrapped so the casts to InfoObject and IPersistInfoObject below work
            // on the real object.
            IInfoObject source1 = (IInfoObject) InfoObjects.unproxyElement(source);
            // Mode 0 copies every property. Other modes leave out properties flagged with any bit
            // of 34078720, which is 0x2080000 and contains the 0x2000000 bit that pack(boolean,
            // boolean) excludes when its second flag is false.
            int excludeMask = mode == 0 ? 0 : 34078720;
            boolean srcIsNew = ((InfoObject) source1).isNew();
            // Packing the source also clears the source's new and updated state.
            info_wire_ob3 packed = ((IPersistInfoObject) source1).pack(0, excludeMask, 0, 0);
            // The packed header takes the new ID before unpacking, so m_uid ends up as id.id.
            packed.uid = id.id;
            ajc$this.unpack(session, collection, packed);
            if (InfoObjects.isCopyNewObject(mode)) {
                ajc$this.setFlag(IPersistInfoObject.Flags.CREATE);
                ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(id.id));
                ajc$this.m_isNew = true;
                ajc$this.m_isUpdate = false;
                if (id.uid != null) {
                    ajc$this.setProperty(PropertyIDs.SI_GUID, id.uid);
                    // The CUID is replaced within one deployment and, across deployments, kept
                    // from the source unless missing. The RUID is replaced within one deployment
                    // except in mode 3, and is otherwise kept unless missing: a mode 3 copy on the
                    // same cluster keeps the source's RUID.
                    boolean isSameDeployment = ajc$this.getSession().getClusterName()
                            .equalsIgnoreCase(((IInternalInfoObject) source1).getSession().getClusterName());
                    if (isSameDeployment || ajc$this.getProperty(PropertyIDs.SI_CUID) == null) {
                        ajc$this.setProperty(PropertyIDs.SI_CUID, id.uid);
                    }
                    if (isSameDeployment && mode != 3 || ajc$this.getProperty(PropertyIDs.SI_RUID) == null) {
                        ajc$this.setProperty(PropertyIDs.SI_RUID, id.uid);
                    }
                }
                // Mode 4 copies the files to the Input host and mode 5 to Output, matching
                // CopyFileModes 1 and 2; any other mode passes 0.
                if (mode == 4) {
                    ajc$this.copyFiles(source1, srcIsNew, 1);
                } else if (mode == 5) {
                    ajc$this.copyFiles(source1, srcIsNew, 2);
                } else {
                    ajc$this.copyFiles(source1, srcIsNew, 0);
                }
                // The copy belongs to the user of this session.
                ajc$this.setProperty(CePropertyID.SI_OWNERID, new Integer(ajc$this.m_session.getUserInfo().getUserID()));
                // isNew() is true here, having just been set, so only the ICategoryContent test
                // decides.
                if (ajc$this.isNew() && ajc$this instanceof ICategoryContent) {
                    ajc$this.m_props.removeLocal(PropertyIDs.SI_CORPORATE_CATEGORIES);
                    ajc$this.m_props.removeLocal(PropertyIDs.SI_PERSONAL_CATEGORIES);
                    ajc$this.m_props.removeLocal(ADM_ADD_CATEGORIES);
                    ajc$this.m_props.removeLocal(ADM_DEL_CATEGORIES);
                }
                ajc$this.m_props.removeLocal(PropertyIDs.SI_SHORTCUTS);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_SHORTCUTS);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_SHORTCUTS);
                // The copy keeps the source's timestamp.
                ajc$this.m_lastTimeStamp = ((IInternalInfoObject) source1).getLastTimeStamp();
                // Clears the read-only bit 0x200 that isReadOnly tests.
                ajc$this.m_options &= ~0x200;
                // Marker that the after-commit listener removes again.
                ajc$this.m_props.setProperty(PropertyIDs.SI_REMOVE_TREE_UPDATES, true);
                ajc$this.m_props.removeLocal(PropertyIDs.SI_TENANT_ID);
            } else if (mode == 0) {
                // Makes sure this object's own file map is loaded before filling it
                ajc$this.getFileObjectsMap();
                // This branch runs for mode 0 when it is not a copy into a new object. Each source
                // Files is cloned for this object into the map, replacing any entry for the same
                // locale, and null source entries stay null.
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

    /**
     * Trace wrapper for copy; an exception from the body passes through after the scope is popped.
     */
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
     * Makes this object carry the source's content while keeping its own ID, GUID, parent, type,
     * owner and, when the source has files, its own SI_FILES bag; the source's files are then
     * written over it through overwriteFiles. Afterwards the object counts as updated, so the next
     * dirty-only pack sends every property.
     */
    private static final void update_aroundBody4(InfoObject ajc$this, ISecuritySession session, IInfoObject source)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IInfoObject source1 = (IInfoObject) InfoObjects.unproxyElement(source);
            // The source has to share this object's CUID; the check goes through the logger's
            // assertEqual.
            LOG.assertEqual(source1.getCUID(), ajc$this.getCUID());
            // pack(false) takes every property except those flagged 0x2000000, without clearing
            // dirty flags.
            info_wire_ob3 packed = ((IPersistInfoObject) source1).pack(false);
            // Keep this object's identity, location, type and owner across the update
            int thisId = ajc$this.getID();
            String thisGUID = ajc$this.getGUID();
            int thisParentId = ajc$this.getParentID();
            int thisObjType = ajc$this.getObjType();
            int thisOwnerId = ((Property) ajc$this.getProperty(CePropertyID.SI_OWNERID)).getInt();
            // Files are preserved only when the source has SI_FILES; overwriteFiles then writes
            // the source's files into this object's own bag.
            boolean preserveFiles = source1.properties().getProperty(PropertyIDs.SI_FILES) != null;
            PropertyBag thisFiles = null;
            if (preserveFiles) {
                IProperty prop = ajc$this.properties().getProperty(PropertyIDs.SI_FILES);
                if (prop != null) {
                    thisFiles = (PropertyBag) prop.getValue();
                }
            }
            packed.uid = thisId;
            // Option bit 0x100000 is cleared and 0x80000, one of the bits isDirty tests, is set
            // before unpacking, so this object takes those options from the packed header.
            packed.options &= ~0x100000;
            packed.options |= 0x80000;
            ajc$this.unpack(session, null, packed);
            ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(thisId));
            ajc$this.setProperty(PropertyIDs.SI_GUID, thisGUID);
            ajc$this.setParentID(thisParentId);
            ajc$this.setObjType(thisObjType);
            ajc$this.setProperty(CePropertyID.SI_OWNERID, new Integer(thisOwnerId));
            if (preserveFiles) {
                // The bag saved above is put back, since the unpack replaced SI_FILES with the
                // source's.
                ajc$this.setProperty(PropertyIDs.SI_FILES, thisFiles);
            }
            ajc$this.overwriteFiles(source1);
            // Set after overwriteFiles, which may create file objects and asks isNew on the way.
            ajc$this.m_isNew = false;
            ajc$this.m_isUpdate = true;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Trace wrapper for update.
     */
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
            // Delete only sets the DELETE option bit; nothing is sent until the object is packed and
            // saved.
            ajc$this.m_options |= IPersistInfoObject.Flags.DELETE;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Trace wrapper for delete.
     */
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
     * Starts a blank new object. Header fields are set directly, the options are reset to CREATE
     * alone, and then the matching properties are written, with the owner taken from the session
     * user and GUID, CUID and RUID all set to id.uid when it is given.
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
            // CREATE is the same bit copy sets through setFlag and update clears,
            // marking the object as new.
            ajc$this.m_options = IPersistInfoObject.Flags.CREATE;
            ajc$this.m_lastTimeStamp = 0;
            ajc$this.m_isNew = true;
            ajc$this.m_isUpdate = false;
            // SDKException from the writes or the session calls is logged rather than thrown, and
            // whatever was set before the failure stays.
            try {
                // When the main bag reports these writes to its change listener,
                // handlePropertyChange also sets UPDATE_OBJECT among the options and refreshes
                // m_name and m_parentId.
                ajc$this.setProperty(PropertyIDs.SI_ID, new Integer(id.id));
                ajc$this.setProperty(PropertyIDs.SI_OBTYPE, new Integer(type));
                ajc$this.setProperty(PropertyIDs.SI_DESCRIPTION, "");
                ajc$this.setProperty(PropertyIDs.SI_NAME, "");
                ajc$this.setProperty(PropertyIDs.SI_PARENTID, new Integer(0));
                Integer userid = new Integer(ajc$this.m_session.getUserInfo().getUserID());
                ajc$this.setProperty(PropertyIDs.SI_OWNERID, userid);
                ajc$this.setProperty(PropertyIDs.SI_OWNER, ajc$this.m_session.getUserInfo().getUserName());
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

    /**
     * Trace wrapper for initialize.
     */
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

    /**
     * pack(committing) forwards with the second flag false.
     */
    private static final info_wire_ob3 pack_aroundBody10(InfoObject ajc$this, boolean dirtyOnly) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return ajc$this.pack(dirtyOnly, false);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Trace wrapper; the advice returns Object, and the public pack casts the result back to
     * info_wire_ob3.
     */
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

    /**
     * Turns the two flags into masks for the four-mask pack.
     */
    private static final info_wire_ob3 pack_aroundBody12(InfoObject ajc$this, boolean dirtyOnly, boolean includeDynamic) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // New or updated objects are always packed whole; otherwise only dirty properties
            int includeMask = dirtyOnly && !ajc$this.m_isNew && !ajc$this.m_isUpdate ? Property.DIRTY : 0;
            // A dirty-only pack clears DIRTY on what it packs; a full pack clears nothing.
            // pack(true, false) on a saved, unchanged object uses include DIRTY, clear DIRTY and
            // exclude 0x2000000.
            int clearMask = dirtyOnly ? Property.DIRTY : 0;
            // Properties flagged 0x2000000 are left out unless the second flag is true.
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
     * Packs the processing and scheduling info when present, sending empty arrays otherwise, then
     * packs the main bag with the same masks and builds the wire object from the cached header
     * fields. The parent ID comes from getParentID, which first refreshes it from SI_PARENTID.
     */
    private static final info_wire_ob3 pack_aroundBody14(InfoObject ajc$this, int includeMask, int excludeMask,
            int clearMask, int setMask) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IBagPacker packer = ajc$this.getPacker();
            IProcessingInfo procInfo = ajc$this.getProcessingInfo();
            ISchedulingInfo scheInfo = ajc$this.getSchedulingInfo();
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
            // SI_OBJ_VERSION is added as 0 when missing and flagged dirty on every pack, so a
            // dirty-only include mask still takes it.
            Property obVersion = (Property) ajc$this.properties().getProperty(PropertyIDs.SI_OBJ_VERSION);
            if (obVersion == null) {
                obVersion = (Property) ajc$this.properties().add(PropertyIDs.SI_OBJ_VERSION, new Integer(0), 0);
            }
            // Flag the object version so it is always part of the packed object
            obVersion.setFlag(Property.DIRTY);
            info_wire_ob3 wire = new info_wire_ob3(ajc$this.m_uid, ajc$this.getParentID(), ajc$this.m_name,
                    ajc$this.m_objType, ajc$this.m_options, ajc$this.m_lastTimeStamp,
                    packer.packToChar(ajc$this.m_props, includeMask, excludeMask, false, clearMask, setMask),
                    packedSchedInfo, packedProcInfo);
            // Once packed, the object is neither new nor updated, so a later pack(true) sends only
            // dirty properties.
            ajc$this.m_isNew = false;
            ajc$this.m_isUpdate = false;
            return wire;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    // Runs the call inside a trace scope named after the declaring class (without package) and method
    private static final Object pack_aroundBody15$advice(InfoObject ajc$this, int includeMask, int excludeMask,
            int clearMask, int setMask, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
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
            return pack_aroundBody14(ajc$this, includeMask, excludeMask, clearMask, setMask);
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Stores the session, unpacks the wire bag into the main bag and takes every header field from
     * the wire object. The object is new exactly when CREATE is among the received options.
     */
    private static final void unpack_aroundBody16(InfoObject ajc$this, ISecuritySession session, IInfoObjects objects,
            info_wire_ob3 obj) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ajc$this.m_session = session;
            IBagUnpacker unpacker = ajc$this.getUnpacker();
            unpacker.initialize(obj.propBag);
            ajc$this.m_props.unpack(unpacker);
            if (LOG.isDebugEnabled()) {
                LOG.debug("unpack(): ID=" + obj.uid + ",name=" + obj.name + ", bag size=" + ajc$this.m_props.size());
            }
            // Header fields are assigned after the bag, so they win over any values cached from
            // bag changes during the unpack.
            ajc$this.m_uid = obj.uid;
            ajc$this.m_name = obj.name;
            ajc$this.m_parentId = obj.parentId;
            ajc$this.m_lastTimeStamp = obj.lastTimeStamp;
            ajc$this.m_objType = obj.objType;
            ajc$this.m_options = obj.options;
            ajc$this.m_isNew = ajc$this.isFlagSet(IPersistInfoObject.Flags.CREATE);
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

    /**
     * Merges the wire bag into the current properties without touching the header fields, and
     * marks the object as saved. retrievePropertySet uses it to add a larger property set.
     */
    private static final void merge_aroundBody18(InfoObject ajc$this, info_wire_ob3 wireObj) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("merge(): ID=" + ajc$this.getID() + ",name=" + ajc$this.getTitle() + ",old bag size="
                        + ajc$this.m_props.size());
            }
            IBagUnpacker unpacker = ajc$this.getUnpacker();
            unpacker.initialize(wireObj.propBag);
            ajc$this.m_props.merge(unpacker);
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

    /**
     * Returns false in this class.
     */
    private static final boolean isDeepCopySupported_aroundBody20(InfoObject object) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        boolean supported = false;
        LoggingContextAspect.ajc$cflowCounter$0.dec();
        return supported;
    }

    /**
     * The advice returns Object, so the boolean is boxed with Conversions.booleanObject and
     * unboxed again by the public method.
     */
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

    /**
     * Sets INSTANCE_OP without touching other option bits.
     */
    private static final void setInstanceOperationFlag_aroundBody22(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            ajc$this.m_options |= IPersistInfoObject.Flags.INSTANCE_OP;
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

    /**
     * Only the first security view saves rights here; saveRights2 covers both views.
     */
    private static final void saveRights_aroundBody24(InfoObject ajc$this, IRightsAdmin rightsAdmin)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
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

    /**
     * Saves through each security view that exists, first the older view and then the newer one.
     */
    private static final void saveRights2_aroundBody26(InfoObject ajc$this, ISecRightsAdmin rightsAdmin)
            throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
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

    /**
     * Packs each security view that exists, the older one first.
     */
    private static final void packSecurity_aroundBody28(InfoObject ajc$this, boolean dirtyOnly) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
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

    /**
     * Only created views can be dirty, so an object whose security was never requested reports
     * false.
     */
    private static final boolean isSecurityDirty_aroundBody30(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        boolean dirty;
        try {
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

    /**
     * SI_PARENTID, when present, wins over the cached field and is copied into it; otherwise the
     * cached value stands. The property value is unboxed from Integer.
     */
    private static final int getParentID_aroundBody32(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // uptake parentid property
            IProperty propParentID = ajc$this.properties().getProperty(PropertyIDs.SI_PARENTID);
            if (propParentID != null) {
                ajc$this.m_parentId = (Integer) propParentID.getValue();
            }
            return ajc$this.m_parentId;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * The int result is boxed for the advice and unboxed again by getParentID.
     */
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

    /**
     * Created on first use with the class that matches the CMS version: SecurityInfoBackward for
     * 1150 up to but not including 1200, SecurityInfo otherwise. A failure to read the version is
     * logged and gives null without caching anything, so the next call tries again.
     */
    private static final ISecurityInfo getSecurityInfo_aroundBody34(InfoObject ajc$this) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            LOG.assertNotNull(ajc$this.m_session, "m_session is null.");
            if (ajc$this.m_securityInfo == null) {
                try {
                    int cmsVersion = ajc$this.m_session.getAPSVersion();
                    if (cmsVersion >= 1150 && cmsVersion < 1200) {
                        ajc$this.m_securityInfo = new SecurityInfoBackward(ajc$this, ajc$this.m_session);
                    } else {
                        ajc$this.m_securityInfo = new SecurityInfo(ajc$this, ajc$this.m_session);
                    }
                } catch (SDKException e) {
                    // don't throw any exception here
                    LOG.error("Couldn't get CMS version", e);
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

    /**
     * Created on first use whatever the CMS version, then cached until it is dropped.
     */
    private static final ISecurityInfo2 getSecurityInfo2_aroundBody36(InfoObject ajc$this)  throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            LOG.assertNotNull(ajc$this.m_session, "m_session is null.");

            if (ajc$this.m_securityInfo2 == null) {
                ajc$this.m_securityInfo2 = new SecurityInfo2(ajc$this, ajc$this.m_session);
            }

            return ajc$this.m_securityInfo2;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getSecurityInfo2_aroundBody37$advice(InfoObject ajc$this,
            LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure,
            JoinPoint.StaticPart thisJoinPointStaticPart)  throws SDKException {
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

    /**
     * A saved object without files throws. Otherwise SINGLE files are tried first, then the locale
     * that best matches the user's preferred viewing locale, and when neither yields files, new
     * empty ones are created.
     */
    private static final IFiles getFiles_aroundBody38(InfoObject ajc$this) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (!ajc$this.hasFiles() && !ajc$this.isNew()) {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }

            IFiles files = null;
            if (ajc$this.hasFiles()) {
                // SINGLE gives null for multilingual files, so the lookup then falls back by
                // locale.
                files = ajc$this.getFileObjects("SINGLE");
                if (files == null) { // SINGLE locale Files not found
                    Locale PVL = null;

                    try {
                        // A missing preferred viewing locale is not an error here; the lookup then
                        // starts from SOURCE.
                        PVL = ajc$this.m_session.getUserInfo().getPreferredViewingLocale();
                    } catch (SDKException.PropertyNotFound e) {
                        // not set yet
                    }

                    String matching_locale = ajc$this.getFilesFallbackLocale(
                            (PVL == null) ? "SOURCE" : LocaleConversion.fromJavaLocale(PVL));
                    if (matching_locale != null) {
                        files = ajc$this.getFileObjects(matching_locale);
                    }

                }
            }
            // With no match, new empty files are created: SOURCE for multilingual files and SINGLE
            // otherwise, which includes a new object without files.
            if (files == null) { // Files not found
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

    private static final Object getFiles_aroundBody39$advice(InfoObject self,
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
            return getFiles_aroundBody38(self);
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Finds the files for one locale. For single-valued files only FALLBACK returns the SINGLE
     * files, and other options leave the result empty. For multilingual files an exact match is
     * used unless that locale was removed, and FALLBACK then tries the best other locale,
     * returning null when there is none. With CREATE_IF_NOT_EXIST a locale still missing is
     * restored from the removed map or created.
     */
    private static final IFiles getFiles_aroundBody40(InfoObject self, Locale locale,
            IInfoObject.LocaleOption option) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (!self.hasFiles() && !self.isNew())
            {
                throw new SDKException.PropertyNotFound("SI_FILES");
            }
            // The removed map is keyed by this string form of the locale.
            String localeStr = LocaleConversion.fromJavaLocale(locale);
            Files files = null;
            boolean isFilesRemoved = self.m_removedFileObjectsMap != null
                    && self.m_removedFileObjectsMap.containsKey(localeStr);
            if (self.hasFiles())
            {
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
                    if (isFilesRemoved)
                    {
                        files = null;
                    }
                    if (files == null && option == IInfoObject.LocaleOption.FALLBACK)
                    {
                        String matching_locale = self.getFilesFallbackLocale(localeStr);
                        if (matching_locale == null)
                        {
                            return null;
                        }
                        files = self.getFileObjects(matching_locale);
                    }
                }
            }
            // Tested again because the getFileObjects call above can take a locale out of the
            // removed map.
            if (files == null && option == IInfoObject.LocaleOption.CREATE_IF_NOT_EXIST)
            {
                isFilesRemoved = self.m_removedFileObjectsMap != null
                        && self.m_removedFileObjectsMap.containsKey(localeStr);
                if (isFilesRemoved)
                {
                    // Restore the previously removed files and put their bag back under SI_FILES
                    files = self.m_removedFileObjectsMap.remove(localeStr);
                    PropertyBag filesBag = self.m_props.getPropertyBag(PropertyIDs.SI_FILES);
                    if (filesBag == null)
                    {
                        filesBag = self.m_props.addItem(PropertyIDs.SI_FILES, null, 1207959552).getPropertyBag();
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
                    // The restored bag is put back under its locale ID, after a multilingual
                    // SI_FILES bag with flags 0x48000000 is created if none exists.
                    filesBag.addItem(localeId, null, Property.BAG).setValue(files.properties());
                }
                else
                {
                    // For single-valued files this converts SI_FILES to the multilingual form; see
                    // createFileObjects.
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
     * Single-valued files count as the source under FALLBACK. Without a SOURCE entry only
     * CREATE_IF_NOT_EXIST goes on, and it creates the SOURCE files.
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
            if (self.hasFiles() && !self.isMultilingualFiles() && option == IInfoObject.LocaleOption.FALLBACK)
            {
                result = self.getFileObjects("SINGLE");
                return result;
            }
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

    private static final Map getFileObjectsMap_aroundBody44(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Loading happens only on the first call while the map is null. A map that another
            // method already created is returned as it is, even if not every locale has been
            // loaded into it.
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
                        // DEFAULT neither falls back nor creates, so SOURCE is loaded only when it
                        // exists.
                        self.getSourceFiles(IInfoObject.LocaleOption.DEFAULT);
                        List locales = self.getFileLocales();
                        Iterator iter = locales.iterator();
                        while (iter.hasNext())
                        {
                            Locale locale = (Locale) iter.next();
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
     * Detaches the files of one locale from a multilingual object. The Files object is kept in the
     * removed map, emptied entry by entry, and its locale entry is removed from SI_FILES. It
     * throws when there are no files, and returns null for single-valued files or when the locale
     * has no files.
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
            // SOURCE arrives as the Locale built from that name; the Locale constructor
            // lower-cases the language on both sides, so the comparison matches.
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
            if (removedFiles == null)
            {
                return null;
            }
            self.m_removedFileObjectsMap.put(localeStr, removedFiles);
            // Entries are removed from the last index down, so the indices still to visit stay
            // valid.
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
            rootFiles.remove(localeId);

            // The root bag counts as empty when every remaining entry is deleted
            boolean emptyBag = true;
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
            // When no live entry is left, the multilingual flag is cleared from SI_FILES.
            if (emptyBag)
            {
                rootFilesProp.cleanFlag(Property.MULTILINGUAL);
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

    /**
     * Routes through the public removeFiles with the SOURCE locale, so it runs directly in the
     * current logging context.
     */
    private static final IFiles removeSourceFiles_aroundBody48(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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

    /**
     * The hash is the ID alone, matching equals, which requires equal IDs.
     */
    private static final int hashCode_aroundBody50(InfoObject self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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
            return Conversions.intObject(hashCode_aroundBody50(self));
        }
        finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * The same reference is equal. Otherwise the other object, unwrapped from a proxy, has to be
     * an internal info object with the same ID; equal GUIDs then decide, or, when only this object
     * has a GUID, the cluster names of the two sessions. When this object has no GUID, a different
     * reference is never equal, even with the same ID.
     */
    private static final boolean equals_aroundBody52(InfoObject self, Object obj)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            if (self == obj)
            {
                return true;
            }
            Object unproxied = InfoObjects.unproxyElement(obj);
            if (unproxied instanceof IInternalInfoObject)
            {
                IInternalInfoObject infoObject = (IInternalInfoObject) unproxied;
                if (infoObject.getID() == self.getID())
                {
                    IProperty guidProp = self.getProperty(PropertyIDs.SI_GUID);
                    if (guidProp != null)
                    {
                        IProperty otherGuidProp = infoObject.getProperty(PropertyIDs.SI_GUID);
                        if (otherGuidProp != null)
                        {
                            return guidProp.getValue().equals(otherGuidProp.getValue());
                        }
                        // Without a GUID on the other side, same ID on the same cluster means same object
                        String cluster = self.getSession().getClusterName();
                        String otherCluster = infoObject.getSession().getClusterName();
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

    /**
     * Built from the main bag, the new state, the file objects map and the session, each through
     * its own toString.
     */
    private static final String toString_aroundBody54(InfoObject self)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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
            IProperty progIDProp = self.getProperty(PropertyIDs.SI_PROGID);
            if (progIDProp != null)
            {
                return (String) progIDProp.getValue();
            }
            // No SI_PROGID property: ask the plugin manager for the object's type
            IPluginMgr pluginMgr = (IPluginMgr) PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
            IPluginInfo pluginInfo = pluginMgr.getPluginInfo(new Integer(self.m_objType & ~0x8000));
            int cmsVersion = self.m_session.getAPSVersion();
            // Before CMS version 1400 the plugin's own ProgID is returned; from 1400 on, the
            // plugin's parent ProgID.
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

    // Loads the requested property set from the info store and merges it into this object.
    private static final void retrievePropertySet_aroundBody58(InfoObject self, int propertySet) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // New objects return without a query.
            if (!self.m_isNew) {
                // Only property sets 1, 2, 4 and 7 are accepted.
                if (propertySet != 1 && propertySet != 7 && propertySet != 4 && propertySet != 2) {
                    throw new SDKException.InvalidArg(propertySet);
                }
                // Query only when a larger set than the one already loaded is requested
                if (self.m_lastPropertiesSet < propertySet) {
                    StringBuffer where = new StringBuffer();
                    where.append("SI_ID = ");
                    where.append(self.getID());
                    IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
                    QuerySettings qs = new QuerySettings(store, "CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS", QuerySettings.ToFields(propertySet), where.toString());
                    IInfoObjects objs = qs.executeQuery();
                    // Anything but exactly one match, none or several, is reported as
                    // ObjectNotFound for this object's CUID.
                    if (objs.size() != 1) {
                        throw new SDKException.ObjectNotFound(self.getCUID());
                    }
                    Object obj = InfoObjects.unproxyElement(objs.get(0));
                    if (obj instanceof IInternalInfoObject) {
                        IInternalInfoObject internalObj = (IInternalInfoObject)obj;
                        // The loaded object is packed with all its properties and merged in, and
                        // only then is the set number remembered. A result that is not an internal
                        // info object is ignored and the number is left as it was.
                        self.merge(internalObj.pack(false));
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
            retrievePropertySet_aroundBody58(self, propertySet);
            return null;
        } finally {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    private static final IInfoObject getParent_aroundBody60(InfoObject self) throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return self.getParent(1);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getParent_aroundBody61$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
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
            // The parent ID is read through getParentID, so a changed SI_PARENTID is followed.
            long parentID = self.getParentID();
            // Objects without a parent fall back to object 4
            if (parentID == 0L) {
                parentID = 4L;
            }
            IInternalInfoStore store = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(self.m_session.getAPSName(), self.m_session);
            QuerySettings qs = new QuerySettings(store, "CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS", QuerySettings.ToFields(fields), "SI_ID=" + parentID);
            IInfoObjects parentObjs = qs.executeQuery();
            // Returns null rather than throwing when the query does not find exactly one object.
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
            // A fresh collection holding only this object is committed, so no other object is
            // sent.
            IInfoObjects objs = store.newInfoObjectCollection();
            objs.add(self);
            store.commit(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object save_aroundBody65$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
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
            // The object is added to the collection before delete marks it, so the commit sends it
            // as a deletion.
            objs.delete(self);
            store.commit(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object deleteNow_aroundBody67$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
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
            // The unlock goes through a collection holding only this object.
            store.unlock(objs);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object unlockNow_aroundBody69$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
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
            if (eventHandlerID == IInfoObjectEvent.CeEventType.PREPARE_COPY) {
                listener = s_prepareCopyEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.PREPARE_SEND_TO) {
                listener = s_prepareSendToEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.PREPARE_COMMIT) {
                listener = s_prepareCommitEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.PREPARE_IMPORT) {
                listener = s_prepareImportEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.PREPARE_DELIVERY_TO_INBOX) {
                listener = s_prepareDeliveryToInboxEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.AFTER_FILE_UPDATE) {
                listener = s_afterFileUpdateEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.AFTER_COPY) {
                listener = s_afterCopyEventListener;
            } else if (eventHandlerID == IInfoObjectEvent.CeEventType.AFTER_COMMIT) {
                listener = s_afterCommitEventListener;
            } else {
                // Unknown event types give null; afterFileUpdate checks for null before
                // processing.
                listener = null;
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
        return listener;
    }

    private static final Object getInfoObjectEventListener_aroundBody71$advice(InfoObject self, int eventHandlerID, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart)
    {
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
            if (propKind != null) {
                kind = propKind;
            } else {
                IPluginMgr pm = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", self.m_session);
                IPluginInfo pi = pm.getPluginInfo(new Integer(self.m_objType & ~0x8000));
                int version = self.m_session.getAPSVersion();
                // Before CMS version 1400 the plugin's kind is returned, and from 1400 on its
                // parent kind, as getProgID does for ProgIDs.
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
            // 65535 sets both delta bits, 1 for properties and 2 for files.
            return self.getDelta(65535);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    private static final Object getDelta_aroundBody75$advice(InfoObject self, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
    {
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

    // Bit 1 of the flags selects the property delta, bit 2 the file delta.
    private static final String getDelta_aroundBody76(InfoObject thisObj, int type) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            boolean getPropDelta = (type & 1) != 0;
            boolean getFileDelta = (type & 2) != 0;
            if (!getPropDelta && !getFileDelta)
                throw new SDKException.InvalidArg(type);

            SDKPropertyBag root = thisObj.m_props;
            // Without the property bit a scratch bag stands in for the main bag, so only meta info
            // and file operations are packed: getDelta(2) carries files only, and getDelta(0)
            // throws InvalidArg.
            if (!getPropDelta)
                root = new SDKPropertyBag();

            String result = null;

            boolean filePropWasDirty = false;
            boolean filePropWasRemoved = false;
            Property filesProp = thisObj.m_props.getItem(PropertyIDs.SI_FILES);
            // With a dirty-only include mask, clearing the flag keeps SI_FILES itself out of the
            // packed bag, and the files travel as operations instead. The flag is set again before
            // returning.
            if (filesProp != null && filesProp.isDirty()) {
                filePropWasDirty = true;
                filesProp.cleanFlag(Property.DIRTY);
            }
            // Each loaded Files writes its pending operations into a bag under its locale ID.
            if (filePropWasDirty && getFileDelta) {
                SDKPropertyBag fileOpBag = (SDKPropertyBag) root.addPropertyBag(SI_DELTA_FILEOPS, null).getPropertyBag();
                if (thisObj.m_fileObjectsMap != null) {
                    Set keys = thisObj.m_fileObjectsMap.keySet();
                    Iterator iter = keys.iterator();
                    while (iter.hasNext()) {
                        String locale = (String) iter.next();
                        Files fileObjects = thisObj.m_fileObjectsMap.get(locale);
                        Property prop = fileOpBag.addItem(IDHelper.nameToID(locale), null, Property.BAG);
                        PropertyBag bag = prop.getPropertyBag();
                        fileObjects.saveOps(bag);
                    }
                }
            }

            // applyDelta does not read this bag; it takes the CUID from its own object and removes
            // the bag again.
            SDKPropertyBag metaInfo = (SDKPropertyBag) root.addPropertyBag(SI_DELTA_METAINFO, null).getPropertyBag();
            // The CUID is fetched from the CMS when it is not loaded, and is then also added to
            // this object.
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
            // A saved, unchanged object sends dirty properties only. A new or updated one sends
            // all of them, and when files are not wanted its SI_FILES is taken out of the main bag
            // for the pack and put back afterwards.
            if (!thisObj.m_isNew && !thisObj.m_isUpdate) {
                includeMask = Property.DIRTY;
            } else if (!getFileDelta && root.containsKey(PropertyIDs.SI_FILES)) {
                root.removeLocal(PropertyIDs.SI_FILES);
                filePropWasRemoved = true;
            }
            IBagPacker packer = thisObj.getPacker();
            // The main bag is packed into SI_DELTA of an outer bag, next to packed processing and
            // scheduling info when present, and the outer bag is then packed to the string that is
            // returned.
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

            // Cleanup restores the main bag: the meta info bag is removed, an SI_FILES taken out
            // is re-added, its dirty flag is restored, and the file operations bag is removed.
            root.removeLocal(SI_DELTA_METAINFO);
            if (filePropWasRemoved) {
                Object value = null;
                int flags = 0;
                if (filesProp != null) {
                    value = filesProp.getValue();
                    // The bag flag would make addItem replace the value with an empty bag.
                    flags = filesProp.getFlags() & ~Property.BAG;
                }
                filesProp = root.addItem(PropertyIDs.SI_FILES, value, flags);
            }
            if (filePropWasDirty) {
                filesProp.setFlag(Property.DIRTY);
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
            // 65535 applies both parts.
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
            // A null or empty delta changes nothing and counts as success.
            if (delta == null || delta.length() == 0)
                return true;

            boolean applyPropDelta = (type & 1) != 0;
            boolean applyFileDelta = (type & 2) != 0;
            if (!applyPropDelta && !applyFileDelta)
                throw new SDKException.InvalidArg(type);

            // The object's own CUID is read first, from the CMS if needed, because the merged
            // delta may carry another one; this value is written back after the merge.
            String thisCUID = thisObj.getCUIDFromCMS();

            boolean hasOrigFilesBag = false;
            // Whether files existed before the merge decides below whether a changed ID is an
            // error.
            PropertyBag origFilesBag = thisObj.m_props.getPropertyBag(PropertyIDs.SI_FILES);
            if (origFilesBag != null)
                hasOrigFilesBag = true;

            IBagUnpacker unpacker = thisObj.getUnpacker();
            unpacker.initialize(delta);
            SDKPropertyBag allroot = new SDKPropertyBag();

            // The delta string is an outer bag holding the packed main bag under SI_DELTA and,
            // optionally, packed processing and scheduling info.
            allroot.merge(unpacker);
            String packedDelta = allroot.getString(PropertyIDs.SI_DELTA);
            IBagUnpacker deltaUnpacker = thisObj.getUnpacker();
            deltaUnpacker.initialize(packedDelta);

            String processInfo = allroot.getString(PropertyIDs.SI_PROCESSINFO);
            String scheduleInfo = allroot.getString(PropertyIDs.SI_SCHEDULEINFO);

            SDKPropertyBag root = thisObj.m_props;
            // Without the property bit the delta is merged into a scratch bag, so the main bag
            // stays as it was while the file operations can still be read from the scratch bag.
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
            // A delta taken from another object carries that object's SI_ID. The ID is set back to
            // this object's and the change is noted: for this object with ID 500 and a delta from
            // ID 700, SI_ID becomes 500 again and isIDChanged is true.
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
                // With a changed ID, file operations are not applied over files this object
                // already had: OriginalObjectHasChanged is thrown. Without such files, the file
                // state is cleared and rebuilt from the operations.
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
                    // Each locale ID names the target: SINGLE goes to getFiles(), SOURCE to the
                    // source files, and any other name to that locale's files, created when
                    // missing.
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
            // The delta's helper bags are removed from the merged bag.
            root.removeLocal(SI_DELTA_METAINFO);
            root.removeLocal(SI_DELTA_FILEOPS);
            // Cached parent and name are refreshed from the main bag, which a property delta may
            // have changed; a missing property is only logged.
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

    /**
     * Rebuilds a deserialized object. The packed root bag, which holds the main bag, and the
     * header bag are merged in, the header fields are read back from the keys
     * prepareForSerialization wrote, and any transferred security state is loaded into security
     * views. Every header key except the surrogate has to be present, since the getItem results
     * are used directly.
     */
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

            // SecurityInfoBackward is expected for CMS versions 1150 through 1199, matching
            // getSecurityInfo's choice of class, and the casts rely on that.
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

    /**
     * Adopts the deserialized files map, which has to be a CaseInsensHashMap, and binds each Files
     * to its bag. SINGLE goes to the whole SI_FILES bag, a locale missing from SI_FILES to a new
     * detached bag, a deleted locale to a bag rebuilt from the removed bag data and put back in
     * the removed map, and any other locale to its SI_FILES entry. Nothing is bound when the map
     * is null or SI_FILES is absent.
     */
    private static final void initFromSerializedFilesMap_aroundBody84(InfoObject thisObj, Map filesMap,
            Map removedFileBags) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            thisObj.m_fileObjectsMap = (CaseInsensHashMap) filesMap;
            if (thisObj.m_fileObjectsMap != null) {
                Property filesProp = thisObj.m_props.getItem(PropertyIDs.SI_FILES);
                if (filesProp != null) {
                    // The removed map is created only when removed bag data came along. A deleted
                    // locale is put there only when that data holds its bag, so the map exists
                    // whenever put is reached.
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
    /**
     * Attaches the files property bag to SI_FILES of the owning object the first
     * time one of its properties changes.
     */
    private class FilesBagLazyInitListener
        implements IPropertyChangeListener
    {

        /**
         * On the first change to the detached bag, the listener removes itself, attaches the bag
         * to the owning object, tells the Files it changed and passes the event on to the bag.
         */
        public void propertyChange(Property event)
        {
            PropertyBag pb = (PropertyBag)m_files.properties();
            pb.removePropertyChangeListener(this);
            boolean isSingleValuedFiles = m_locale.equalsIgnoreCase("SINGLE");
            // SINGLE files become SI_FILES itself when the object has no files or single-valued
            // ones; when SI_FILES is already multilingual, SINGLE is stored as SOURCE instead.
            if(isSingleValuedFiles && (!InfoObject.this.hasFiles() || !InfoObject.this.isMultilingualFiles()))
                InfoObject.this.m_props.setProperty(PropertyIDs.SI_FILES, pb);
            else
            {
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
                    String canonicalLocale = LocaleConversion.canonicalize(m_locale);
                    localeID = IDHelper.nameToID(canonicalLocale);
                }
                // A locale that is in the removed map has its entry removed rather than replaced.
                if(InfoObject.this.m_removedFileObjectsMap != null && InfoObject.this.m_removedFileObjectsMap.containsKey(m_locale))
                    filesPB.remove(localeID);
                else
                    filesPB.setProperty(localeID, pb);
            }
            m_files.propertyChanged();
            pb.propertyChange(event);
        }

        /**
         * Files whose bag is attached, and the locale key under which to attach it; the key can
         * change from SINGLE to SOURCE.
         */
        private Files m_files;
        private String m_locale;

        public FilesBagLazyInitListener(Files files, String locale)
        {
            m_files = files;
            m_locale = locale;
        }
    }

    /**
     * Values for the mode argument of copyFiles; copy maps its own modes 4 and 5 to 1 and 2.
     */
    interface CopyFileModes
    {

        public static final int COPY_FILES_DEFAULT = 0;
        public static final int COPY_FILES_TO_INPUT = 1;
        public static final int COPY_FILES_TO_OUTPUT = 2;
    }

    private static final Object initFromSerializedFilesMap_aroundBody85$advice(InfoObject ajc$this, Map filesMap, Map removedFileBags, LoggingContextAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint.StaticPart thisJoinPointStaticPart) throws SDKException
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
            initFromSerializedFilesMap_aroundBody84(ajc$this, filesMap, removedFileBags);
            return null;
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Chooses the FRS host for files not yet stored: 0 for the default, 1 for Input, 2 for Output,
     * and anything else throws InvalidArg. It returns false without any change when a loaded Files
     * has entries or pending operations; otherwise each Files gets the new path URL.
     */
    private static final boolean setFileRepository_aroundBody86(InfoObject ajc$this, int location)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            // Loads the map first, so files not yet loaded are checked as well.
            ajc$this.getFileObjectsMap();
            // files cannot be moved to another repository once they exist or are pending
            if(ajc$this.m_fileObjectsMap != null)
            {
                Set keys = ajc$this.m_fileObjectsMap.keySet();
                Iterator iter = keys.iterator();
                while(iter.hasNext())
                {
                    String key = (String)iter.next();
                    Files files = ajc$this.m_fileObjectsMap.get(key);
                    if(files.size() > 0 || files.isPendingFileOps())
                        return false;
                }
            }
            // Location 0 clears the choice, so createFrsUrl falls back to Input or Output by
            // instance state.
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
            // Every loaded Files is pointed at the URL for the newly chosen host.
            if(ajc$this.m_fileObjectsMap != null)
            {
                Set keys = ajc$this.m_fileObjectsMap.keySet();
                Iterator iter = keys.iterator();
                while(iter.hasNext())
                {
                    String key = (String)iter.next();
                    Files files = ajc$this.m_fileObjectsMap.get(key);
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
            return Conversions.booleanObject(setFileRepository_aroundBody86(ajc$this, location));
        } finally
        {
            TraceHelper.pop(scoper, setBySDK);
        }
    }

    /**
     * Uses SI_SPECIFIC_KIND when set, otherwise the plugin kind for the type without the instance
     * bit; unlike getKind there is no switch on CMS version.
     */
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

    /**
     * Uses SI_SPECIFIC_PROGID when set, otherwise the plugin's own ProgID, with no switch on CMS
     * version.
     */
    private static final String getSpecificProgID_aroundBody90(InfoObject ajc$this)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
            IProperty p = ajc$this.getProperty(PropertyIDs.SI_SPECIFIC_PROGID);
            String s;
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

    /**
     * 0 for new objects, otherwise SI_TENANT_ID from the main bag.
     */
    private static final int getTenantID_aroundBody92(InfoObject ajc$this)
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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

    /**
     * Negative IDs throw OutOfRange for the range 0 to Integer.MAX_VALUE; 0 is the value
     * clearTenantID stores.
     */
    private static final void setTenantID_aroundBody94(InfoObject ajc$this, int tenantID)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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

    /**
     * Goes through the public setTenantID, so the call runs directly inside the current logging
     * context.
     */
    private static final void clearTenantID_aroundBody96(InfoObject ajc$this)
        throws SDKException
    {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try
        {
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
            // null when SI_MOBILE_PROPERTIES is missing.
            Property prop = (Property)ajc$this.getProperty(PropertyIDs.SI_MOBILE_PROPERTIES);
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
            // null when SI_MOBILE_READY is missing.
            Property prop = (Property)ajc$this.getProperty(PropertyIDs.SI_MOBILE_READY);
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
     * The cast to the type parameter is unchecked, so the throwable is thrown unchanged and a
     * checked exception can leave a method that does not declare it. The RuntimeException return
     * type lets a caller write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }
}
