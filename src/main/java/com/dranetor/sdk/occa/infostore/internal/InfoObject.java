package com.dranetor.sdk.occa.infostore.internal;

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

public class InfoObject implements Serializable, IInternalInfoObject {
	private static final ILogger LOG;

	private static final String INPUT_FRS_FRIENDLY_NAME = "Input";

	private static final String OUTPUT_FRS_FRIENDLY_NAME = "Output";
	private static final int LEVEL = 256;

	public static final String DESTINATION = "CrystalEnterprise.Destination";
	/**
	 * This bit lies inside the 16-bit range kept by OBTYPE_MASK, so when it is set and the value
	 * is stored in a short, the short reads as negative.
	 */
	private static final int INSTANCE_MASK = 0x8000;
	/**
	 * Keeps only the low 16 bits, the width of the short m_objType, so a widened negative short
	 * can be masked back to 0 to 65535.
	 */
	private static final int OBTYPE_MASK = 0xffff;
	protected static final StringHandler s_encryptor;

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

	private ISecurityInfo m_securityInfo;
	private ISecurityInfo2 m_securityInfo2;
	private int m_securitySurrogateID;

	public static final String SINGLE_VALUED_FILES = "SINGLE";

	public static final String SOURCE_FILES = "SOURCE";

	/**
	 * Keys are matched without regard to case, so names differing only in case share one entry.
	 */
	private CaseInsensHashMap<String, Files> m_fileObjectsMap;

	/**
	 * Uses the same case-insensitive keys as m_fileObjectsMap, so a removed entry can be matched
	 * against an active one whatever its case.
	 */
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

	/**
	 * Stays null until assigned.
	 */
	private String m_frsHostName = null;

	protected Set<Integer> m_corporateCategoryIDs;
	protected Set<Integer> m_personalCategoryIDs;

	private boolean m_isClientAppSkipCommitSupported = false;

	private boolean m_isSkipCommit = false;

	/**
	 * These listeners are static, so one instance of each is shared by every InfoObject.
	 */
	private static final AbstractInfoObjectEventListener s_prepareCopyEventListener;

	private static final AbstractInfoObjectEventListener s_prepareSendToEventListener;

	private static final AbstractInfoObjectEventListener s_prepareDeliveryToInboxEventListener;

	private static final AbstractInfoObjectEventListener s_prepareCommitEventListener;

	private static final AbstractInfoObjectEventListener s_prepareImportEventListener;

	private static final AbstractInfoObjectEventListener s_afterFileUpdateEventListener;

	private static final AbstractInfoObjectEventListener s_afterCopyEventListener;

	private static final AbstractInfoObjectEventListener s_afterCommitEventListener;

	private static final Integer ADM_ADD_CATEGORIES;

	private static final Integer ADM_DEL_CATEGORIES;
}
