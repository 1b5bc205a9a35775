/*
 * Caches security-right lookups that are fetched from the server through batched calls on a
 * session-batch stub. Direct checks look in the cache and, on a miss, submit one request chunk to
 * the shared check helper and read the cache again; preloads and right changes are queued on a
 * per-thread load helper that batch, commit and rollback open, send and discard. Each BatchHelper
 * gets this object as its input processor and output listener: batchProcess sends the queued
 * chunks in one Process call, and batchOutput turns each reply into a CacheEntry stored under a
 * CacheKey built from the matching request. Entries are held through soft references, dropped once
 * the garbage collector clears them, and treated as stale sixty seconds after creation.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.collections.ArraysHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheBoolOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheDWordOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheExplicitBoolOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheExplicitBoolSeqElem;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheExplicitDWordOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheExplicitDWordSeqElem;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheExplicitInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmLoadCacheStringOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.AdmRightInfoOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.CallFailureOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.GrantRightBoolInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.GrantRightDWordInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.GrantRightStringInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.LoadCacheBoolOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.LoadCacheDWordOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.LoadCacheInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.LoadCacheStringOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.PrincipalsInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.PrincipalsOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.ProgIdsWithCustomRightsInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.ProgIdsWithCustomRightsOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.RemoveRightInStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.RightInfoOutStruct;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.holder.internal.BooleanHolder;
import com.dranetor.sdk.holder.internal.IntHolder;
import com.dranetor.sdk.occa.infostore.ISecurityLimit;
import com.dranetor.sdk.occa.infostore.ISecurityRight;
import com.dranetor.sdk.occa.security.CacheModes;
import com.dranetor.sdk.occa.security.IBatch;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Public methods synchronize on this to guard m_useCache, the cache lookups and the helpers;
 * batchOutput locks only to advance the epoch, and its map writes rely on the Hashtable's own
 * locking.
 */
class CacheController implements IBatch, 
		ICacheControllerAdmin,
		ICacheController,
		IRights,
		IRightsAdmin,
		BatchHelper.BatchInputProcessor,
		BatchHelper.BatchOutputListener {

	private static final ILogger LOG = LoggerManager.getLogger( "com.dranetor.sdk.occa.security.internal.CacheController" );

	/**
	 * Identity of one cached value. Plain right keys use right, object and type. Administrative
	 * keys add a group and the two aggregation flags. Object-level keys use m_id to tell
	 * principals (NO_ID), explicit rights and progIds apart for the same object ID. Every field
	 * takes part in equals.
	 */
	static class CacheKey {
		private static final int NO_ID = 0;
		private int m_rightID;
		private String m_groupID;
		private String m_objectID;
		private String m_objectType;
		private boolean m_aggregateParentObject;
		private boolean m_aggregateParentGroup;
		private int m_id = NO_ID;
		CacheKey(String objectID, String objectType) {
			m_rightID = 0;
			m_objectID = objectID;
			m_objectType = objectType;
			m_groupID = "";
			m_aggregateParentObject = false;
			m_aggregateParentGroup = false;
		}
		/**
		 * Leaves the object type as "", which is also what makeCacheKey builds for explicit-rights
		 * replies, so both sides match.
		 */
		CacheKey(String objectID, int id) {
			this(objectID,"");
			m_id = id;
		}
		CacheKey(int rightID, String objectID, String objectType) {
			m_rightID = rightID;
			m_objectID = objectID;
			m_objectType = objectType;
			m_groupID = "";
			m_aggregateParentObject = false;
			m_aggregateParentGroup = false;
		}
		CacheKey(
				int rightID,
				String groupID,
				String objectID,
				String objectType,
				boolean aggregateParentObject,
				boolean aggregateParentGroup) {
			m_rightID = rightID;
			m_objectID = objectID;
			m_objectType = objectType;
			m_groupID = groupID;
			m_aggregateParentObject = aggregateParentObject;
			m_aggregateParentGroup = aggregateParentGroup;
		}
		CacheKey(CacheKey src) {
			m_rightID = src.m_rightID;
			m_objectID = src.m_objectID;
			m_objectType = src.m_objectType;
			m_groupID = src.m_groupID;
			m_aggregateParentObject = src.m_aggregateParentObject;
			m_aggregateParentGroup = src.m_aggregateParentGroup;
			m_id = src.m_id;
		}
		public boolean equals(Object obj) {
			if (obj instanceof CacheKey == false)
				return false;
			CacheKey other = (CacheKey)obj;
			if (m_rightID != other.m_rightID)
				return false;
			if (m_groupID.equals(other.m_groupID) == false)
				return false;
			if (m_aggregateParentGroup != other.m_aggregateParentGroup)
				return false;
			if (m_aggregateParentObject != other.m_aggregateParentObject)
				return false;
			if (m_objectID.equals(other.m_objectID) == false)
				return false;
			if (m_objectType.equals(other.m_objectType) == false)
				return false;
			if ( m_id != other.m_id )
				return false;
			return true;
		}
		public int hashCode() {
			// The sum is done in long, so the three string hashes plus the right cannot overflow
			// before the modulo. Example: hashes 10, 20 and 30 with right 5 give 65, and with m_id
			// 2 the hash is 67. The aggregation flags are not hashed, so the four flag variants of
			// a key share a hash but are still unequal.
			return (int)( ((long)m_groupID.hashCode() + m_objectID.hashCode() + m_objectType.hashCode() + m_rightID) % 2147483647L + m_id );
		}
		/**
		 * Changes equality but not the hash; it is used only on lookup keys in getAggregatedEntry,
		 * and a key already stored in m_map must not be changed this way.
		 */
		public void setAggregationModes(
				boolean aggregateParentObject,
				boolean aggregateParentGroup) {
			m_aggregateParentObject = aggregateParentObject;
			m_aggregateParentGroup = aggregateParentGroup;
		}
	}

	/**
	 * Base for cached values. The creation time drives expiry in isDataStillValid, and
	 * touchTimeStamp records the last read in m_time. The epoch is set only through the protected
	 * constructor, so every subclass except ExplicitPrincipalsEntry keeps epoch 0.
	 */
	abstract static class CacheEntry implements Cloneable {
		private long m_createTime;
		private long m_time;
		private int m_epoch;
		CacheEntry() {
			setCreateTimeStamp();
			touchTimeStamp();
		}
		protected CacheEntry(int epoch) {
			this();
			m_epoch = epoch;
		}
		abstract void aggregate(CacheEntry entry);
		/**
		 * The copy is shallow. getAggregatedEntry clones the first entry before aggregating into
		 * it; each aggregate assigns new field values rather than writing into shared arrays, so
		 * the cached original stays unchanged.
		 */
		public Object clone() {
			try {
				return super.clone();
			}
			catch (CloneNotSupportedException ex) {
				LOG.assertTrue(
					false,
					"Assertion failed");
				return null;
			}
		}
		void touchTimeStamp() {
			m_time = System.currentTimeMillis();
		}
		private void setCreateTimeStamp() {
			m_createTime = System.currentTimeMillis();
		}
		/**
		 * batchOutput merges a new entry into an existing one only when this returns true and the
		 * epochs match; only ExplicitPrincipalsEntry overrides it.
		 */
		boolean isAggregable() {
			return false;
		}
		int getEpoch() {
			return m_epoch;
		}
	}

	/**
	 * Records that the server returned no value, together with its reason code; every check method
	 * maps it to result 4.
	 */
	static class NoEntry extends CacheEntry {
		int m_reason;
		NoEntry(int reason) {
			m_reason = reason;
		}
		/**
		 * Never combined: getAggregatedEntry skips NoEntry values before calling aggregate, and
		 * NoEntry is not aggregable in batchOutput.
		 */
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				false,
				"Assertion failed");
		}
		int getReason() {
			return m_reason;
		}
	}

	static class BooleanEntry extends CacheEntry {
		boolean m_value;
		BooleanEntry(boolean value) {
			m_value = value;
		}
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				entry instanceof BooleanEntry,
				"Assertion failed");
			BooleanEntry other = (BooleanEntry)entry;
			// Logical AND, so the combined right is granted only if every contributing mode grants
			// it; true and false give false.
			m_value = m_value && other.m_value;
		}
		boolean getValue() {
			return m_value;
		}
	}

	static class StringEntry extends CacheEntry {
		String[] m_value;
		StringEntry(String[] value) {
			m_value = value;
		}
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				entry instanceof StringEntry,
				"Assertion failed");
			StringEntry other = (StringEntry)entry;
			// Concatenates this value first and then the other, keeping duplicates; ["a"] with
			// ["b","a"] gives ["a","b","a"]. A new array is built, so the other entry's array and
			// the pre-clone array are not written to.
			String[] result = new String[m_value.length + other.m_value.length];
			System.arraycopy(
				m_value,
				0,
				result,
				0,
				m_value.length);
			System.arraycopy(
				other.m_value,
				0,
				result,
				m_value.length,
				other.m_value.length);
			m_value = result;
		}
		String[] getValue() {
			return m_value;
		}
	}

	static class DWordEntry extends CacheEntry {
		int m_minValue;
		int m_maxValue;
		DWordEntry(int min, int max) {
			m_minValue = min;
			m_maxValue = max;
		}
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				entry instanceof DWordEntry,
				"Assertion failed");
			DWordEntry other = (DWordEntry)entry;
			// Widens the range to cover both inputs: [2,5] combined with [1,3] gives [1,5].
			m_maxValue = Math.max(m_maxValue, other.m_maxValue);
			m_minValue = Math.min(m_minValue, other.m_minValue);
		}
		int getMinValue() {
			return m_minValue;
		}
		int getMaxValue() {
			return m_maxValue;
		}
	}

	static class PrincipalsEntry extends CacheEntry {
		IPrincipal[] m_value;
		PrincipalsEntry(IPrincipal[] value) {
			m_value = value;
		}
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				false,
				"Assertion failed");
		}
		IPrincipal[] getValue() {
			return m_value;
		}
	}

	/**
	 * Holds the explicit rights and the explicit limits of an object's principals. The Bool and
	 * DWord explicit replies arrive as separate chunks with the same epoch, and batchOutput merges
	 * the second into the first.
	 */
	static class ExplicitPrincipalsEntry extends CacheEntry {
		IPrincipal[] m_value;
		ExplicitPrincipalsEntry(IPrincipal[] value,
				int epoch) {
			super(epoch);
			m_value = value;
		}
		void aggregate(CacheEntry entry) {
			LOG.assertTrue(
				entry instanceof ExplicitPrincipalsEntry,
				"Assertion failed");
			ExplicitPrincipalsEntry other = (ExplicitPrincipalsEntry)entry;
			IPrincipal[] value = other.m_value;
			// Indexes this entry's principals by numeric ID. A principal found only in the other
			// entry is added as is. A principal found in both gets the other's rights and limits
			// merged into this entry's Principal object in place. Example: principal 7 with rights
			// here and limits there ends up as one principal 7 with both. The result follows
			// HashMap order, not input order.
			Map merged = new HashMap(m_value.length);
			for (int i=0; i<m_value.length; ++i) {
				IPrincipal principal = m_value[i];
				merged.put(
					new Integer(principal.getID()),
					principal);
			}
			for (int i=0; i<value.length; ++i) {
				// The cast requires Principal instances, which is what makeCacheEntry builds for
				// explicit replies.
				Principal principal = (Principal)value[i];
				Principal found = (Principal)merged.get(new Integer(principal.getID()));
				if (found == null) {
					merged.put(
						new Integer(principal.getID()),
						principal);
					continue;
				}
				ISecurityRight[] rights = (ISecurityRight[])ArraysHelper.mergeArrays(found.getExplicitRights(), principal.getExplicitRights());
				found.setRights(rights);
				ISecurityLimit[] limits = (ISecurityLimit[])ArraysHelper.mergeArrays(found.getExplicitLimits(), principal.getExplicitLimits());
				found.setLimits(limits);
			}
			m_value = (IPrincipal[])merged.values().toArray(new IPrincipal[merged.size()]);
			touchTimeStamp();
		}
		IPrincipal[] getValue() {
			return m_value;
		}
		boolean isAggregable() {
			return true;
		}
	}

	/**
	 * Sixty seconds in milliseconds, measured from the entry's creation time rather than from its
	 * last read.
	 */
	protected static final long MAX_CACHE_AGE = 60 * 1000;

	private IManagedService m_handler;
	/**
	 * Proxy over m_handler; every remote Process call in batchProcess goes through it.
	 */
	private SessionBatchExOperations m_batchStub;
	/**
	 * Shared by all threads and used only by the direct check and get methods when the cache
	 * misses.
	 */
	private BatchHelper m_checkHelper;
	/**
	 * One load helper per thread. The map has weak keys, so a finished thread's helper can be
	 * collected. It is locked on the map itself in getLoadHelper.
	 */
	private Map m_tl_loadBatchHelper;
	/**
	 * Maps CacheKey to CacheRef; the entry is reached only through the soft reference.
	 */
	private Map m_map;
	/**
	 * Receives each CacheRef whose entry the collector cleared; getCachedEntry drains it on every
	 * lookup.
	 */
	private ReferenceQueue m_refqueue;
	/**
	 * Set by batch(true) and cleared by commit and rollback. While set, the plain cache* methods
	 * skip queueing when a fresh entry exists. It is one field for all threads even though load
	 * helpers are per thread.
	 */
	private boolean m_useCache = false;
	/**
	 * Incremented once per batchOutput call, so all entries created from one reply share an epoch.
	 */
	private int m_epoch;

	/**
	 * m_id values that separate explicit-rights and progIds keys from the principals key (NO_ID)
	 * for the same object ID.
	 */
	private static final int EXPLICIT_RIGHTS_ID = 1;
	private static final int PROGIDS_ID = 2;

	private CacheController() {
	}

	CacheController(IManagedService h) throws SDKException {

		m_handler = h;
		m_batchStub = new _SessionBatchEx2Proxy(m_handler);
		// The check helper and every load helper share the same stub and use this object as both
		// processor and listener.
		m_checkHelper = new BatchHelper(m_batchStub, this, this);
		m_map = new Hashtable();
		m_refqueue = new ReferenceQueue();
		m_tl_loadBatchHelper = new WeakHashMap();
	}

	private BatchHelper getLoadHelper()
	throws SDKException {
		// Creates a helper on a thread's first use. Because helpers are per thread, an open batch
		// on one thread is not active for another.
		final Map helperMap = m_tl_loadBatchHelper;

		synchronized(helperMap) {
			BatchHelper loadHelper = (BatchHelper)helperMap.get(Thread.currentThread());
			if (loadHelper == null) {
				loadHelper = new BatchHelper(m_batchStub, this, this);
				helperMap.put(Thread.currentThread(), loadHelper);
			}
			return loadHelper;
		}
	}

	//
	// Implementation of IBatch
	//
	public synchronized int batch()
	throws SDKException {
		// Same as batch(false): queued plain preloads are sent even if a fresh entry is already
		// cached.
		return batch(false);
	}

	public synchronized int batch(boolean useCache)
	throws SDKException {
		// Nested batches on one thread are refused with BatchState; the result is always 0.
		BatchHelper loadHelper = getLoadHelper();

		if (loadHelper.isActive())
			throw new SecurityException.BatchState();

		loadHelper.setActive(true);
		m_useCache = useCache;
		return 0;
	}

	public int batch(CacheModes cacheMode)
	throws SDKException {
		// Always throws; callers must use the boolean overloads.
		throw new SDKException.NotImplemented("CacheController.batch(CacheModes)");
	}

	public synchronized int commit()
	throws SDKException {
		// Requires an open batch on this thread; process() hands the queued chunks to batchProcess
		// and the replies to batchOutput.
		BatchHelper loadHelper = getLoadHelper();

		if (loadHelper.isActive() == false)
			throw new SecurityException.BatchState();

		loadHelper.process();

		m_useCache = false;
		return 0;
	}

	public synchronized int rollback()
	throws SDKException {
		// Requires an open batch; clear() drops the queued chunks without a server call, so
		// nothing reaches the cache.
		BatchHelper loadHelper = getLoadHelper();

		if (loadHelper.isActive() == false)
			throw new SecurityException.BatchState();

		loadHelper.clear();

		m_useCache = false;
		return 0;
	}

	//
	// Implementation of ICacheControllerAdmin
	public synchronized void cacheBool(
			int dwRightID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		// The key has the same shape as makeCacheKey case 0, so a cached reply is found here and
		// by checkBool.
		if (m_useCache) {
			CacheKey key = new CacheKey(dwRightID, szObjectID, szObjectType);
			CacheEntry entry = getCachedEntry(key, true);
			if (entry != null)
				return;
		}

		BatchInChunk chunk = new BatchInChunk();
		chunk.LoadCacheBool(
			new LoadCacheInStruct(
				dwRightID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheLong(
			int dwRightID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		if (m_useCache) {
			CacheKey key = new CacheKey(dwRightID, szObjectID, szObjectType);
			CacheEntry entry = getCachedEntry(key, true);
			if (entry != null)
				return;
		}

		BatchInChunk chunk = new BatchInChunk();
		chunk.LoadCacheDWord(
			new LoadCacheInStruct(
				dwRightID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheString(
			int dwRightID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		if (m_useCache) {
			CacheKey key = new CacheKey(dwRightID, szObjectID, szObjectType);
			CacheEntry entry = getCachedEntry(key, true);
			if (entry != null)
				return;
		}

		BatchInChunk chunk = new BatchInChunk();
		chunk.LoadCacheString(
			new LoadCacheInStruct(
				dwRightID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheBool(
			int dwRightID,
			String szGroupID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		// Administrative preloads never consult the cache and always queue a request. Each reply
		// fills four entries, one per aggregation-flag pair, as counted by getOutputEntries.
		BatchInChunk chunk = new BatchInChunk();
		chunk.AdmLoadCacheBool(
			new AdmLoadCacheInStruct(
				dwRightID,
				szGroupID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheLong(
			int dwRightID,
			String szGroupID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.AdmLoadCacheDWord(
			new AdmLoadCacheInStruct(
				dwRightID,
				szGroupID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cachePrincipals(
			String ObjectID,
			String ObjectType)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.GetPrincipals(
			new PrincipalsInStruct(
				ObjectID,
				ObjectType));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheExplicitPrincipalsAndRights(String objectID)
	throws SDKException {

		// Both explicit requests must be committed in the same batch: they then share an epoch in
		// batchOutput, and the DWord limits merge into the Bool rights under one explicit-rights
		// key.
		BatchInChunk chunk = new BatchInChunk();
		chunk.AdmLoadCacheExplicitBool(
			new AdmLoadCacheExplicitInStruct(
				objectID));
		getLoadHelper().submit(chunk);

		chunk = new BatchInChunk();
		chunk.AdmLoadCacheExplicitDWord(
			new AdmLoadCacheExplicitInStruct(
				objectID));
		getLoadHelper().submit(chunk);
	}

	public synchronized void cacheString(
			int dwRightID,
			String szGroupID,
			String szObjectID,
			String szObjectType)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.AdmLoadCacheString(
			new AdmLoadCacheInStruct(
				dwRightID,
				szGroupID,
				szObjectID,
				szObjectType));
		getLoadHelper().submit(chunk);
	}

	//
	// Implementation of ICacheController
	//
	public synchronized int checkBool(
			int right,
			String objectID,
			String objectType)
	throws SDKException {

		// On a miss, one LoadCacheBool chunk goes to the shared check helper. The assertion
		// expects that submit to have stored the reply before the second lookup.
		CacheKey key = new CacheKey(right, objectID, objectType);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.LoadCacheBool(
				new LoadCacheInStruct(
					right,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);

			// Validation is skipped on the reread because the entry was just created, so the age
			// check cannot drop it.
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		entry.touchTimeStamp();

		// 4: no right available, 2: granted, 3: denied
		if (entry instanceof NoEntry)
			return 4;

		if (((BooleanEntry)entry).getValue() == true)
			return 2;
		else
			return 3;
	}

	public synchronized int checkLong(
			int right,
			String objectID,
			String objectType,
			IntHolder min,
			IntHolder max)
	throws SDKException {

		CacheKey key = new CacheKey(right, objectID, objectType);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.LoadCacheDWord(
				new LoadCacheInStruct(
					right,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);

			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		entry.touchTimeStamp();

		if (entry instanceof NoEntry)
			return 4;

		// The holders are written only when the result is 0; with result 4 they keep their
		// previous values.
		DWordEntry dwe = (DWordEntry)entry;
		min.set(dwe.getMinValue());
		max.set(dwe.getMaxValue());
		return 0;
	}

	public synchronized int checkString(
			int right,
			String objectID,
			String objectType,
			ArrayHolder out)
	throws SDKException {

		CacheKey key = new CacheKey(right, objectID, objectType);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.LoadCacheString(
				new LoadCacheInStruct(
					right,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);

			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		entry.touchTimeStamp();

		if (entry instanceof NoEntry)
			return 4;

		out.set(((StringEntry)entry).getValue());

		return 0;
	}

	//
	// Implementation of IRightsAdmin
	//
	public synchronized int checkBool(
			int right,
			String groupID,
			String objectID,
			String objectType,
			int aggregationMode)
	throws SDKException {

		// The key with both flags false is the presence probe. It matches one of the four entries
		// batchOutput stores per administrative reply when the server reports that flag pair.
		CacheKey key = new CacheKey(right, groupID, objectID, objectType, false, false);

		// If this entry is not in cache we need to look into backend for it.
		CacheEntry entry = getCachedEntry(key, true);;
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.AdmLoadCacheBool(
				new AdmLoadCacheInStruct(
					right,
					groupID,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}


		// Only this Bool variant adjusts the mode through rights 64 and 63; checkLong and
		// checkString pass the caller's mode through unchanged.
		int effectiveAggMode = AdjustEffectiveAggMode(key,aggregationMode);

		// Returns null when no selected mode holds a non-NoEntry value; this is reported as 4
		// rather than as denied.
		entry = getAggregatedEntry(key, effectiveAggMode);

		if (entry == null)
			return 4;

		if (((BooleanEntry)entry).getValue())
			return 2;
		else
			return 3;
	}
	public synchronized int checkLong(
			int right,
			String groupID,
			String objectID,
			String objectType,
			int aggregationMode,
			final IntHolder min,
			final IntHolder max)
	throws SDKException {
		CacheKey key = new CacheKey(right, groupID, objectID, objectType, false, false);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.AdmLoadCacheDWord(
				new AdmLoadCacheInStruct(
					right,
					groupID,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		// The mode's low four bits pick which flag variants are combined; for a DWord value this
		// gives the widest min/max range over those variants.
		entry = getAggregatedEntry(key, aggregationMode);

		if (entry == null)
			return 4;

		DWordEntry dwe = (DWordEntry)entry;
		min.set(dwe.getMinValue());
		max.set(dwe.getMaxValue());
		return 0;
	}
	public synchronized int checkString(
			int right,
			String groupID,
			String objectID,
			String objectType,
			int aggregationMode,
			final ArrayHolder out)
	throws SDKException {
		CacheKey key = new CacheKey(right, groupID, objectID, objectType, false, false);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.AdmLoadCacheString(
				new AdmLoadCacheInStruct(
					right,
					groupID,
					objectID,
					objectType));
			m_checkHelper.submit(chunk);
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		// The combined array is the concatenation of every selected variant's strings in bit
		// order, with duplicates kept.
		entry = getAggregatedEntry(key, aggregationMode);
		if (entry == null)
			return 4;
		out.set(((StringEntry)entry).getValue());
		return 0;
	}

	public synchronized int getPrincipals(
			String objectID,
			String objectType,
			ArrayHolder out)
	throws SDKException {

		// Uses the NO_ID key, which matches makeCacheKey case 10 and is kept apart from the
		// progIds and explicit keys of the same object.
		CacheKey key = new CacheKey(objectID, objectType);
		CacheEntry entry = getCachedEntry(key, true);;
		if (entry == null) {
			BatchInChunk chunk = new BatchInChunk();
			chunk.GetPrincipals(
				new PrincipalsInStruct(
					objectID,
					objectType) );
			m_checkHelper.submit(chunk);
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		entry.touchTimeStamp();

		if (entry instanceof NoEntry)
			return 4;

		out.set(((PrincipalsEntry)entry).getValue());
		return 0;
	}


	public synchronized int getExplicitPrincipals(
			String objectID,
			ArrayHolder out)
	throws SDKException {

		// The explicit-rights key has type "", so the same entry serves every object type with
		// this ID.
		CacheKey key = new CacheKey(objectID, EXPLICIT_RIGHTS_ID);
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {

			// On a miss, opens a batch on this thread's load helper so both explicit requests are
			// sent in one Process call and merge in batchOutput. If this thread already has an
			// open batch, batch() throws BatchState. batch() also clears the cache flag.
			batch();
			try {
				BatchHelper loadHelper = getLoadHelper();
				BatchInChunk chunk = new BatchInChunk();
				chunk.AdmLoadCacheExplicitBool(
					new AdmLoadCacheExplicitInStruct(objectID) );
				loadHelper.submit(chunk);
				chunk = new BatchInChunk();
				chunk.AdmLoadCacheExplicitDWord(
					new AdmLoadCacheExplicitInStruct(objectID) );
				loadHelper.submit(chunk);
				commit();
			}
			catch(SDKException ex) {
				rollback();
				throw ex;
			}
			catch (Throwable th) {
				rollback();
				SDKException sdke = new SDKException.ExceptionWrapper(th);
				throw sdke;
			}
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}

		entry.touchTimeStamp();

		if (entry instanceof NoEntry)
			return 4;

		out.set(((ExplicitPrincipalsEntry)entry).getValue());
		return 0;
	}


	public synchronized int remove(
			int right,
			String groupID,
			String objectID,
			String objectType)
	throws SDKException {

		// Right changes are queued on this thread's load helper like the preloads, and the result
		// is whatever submit returns. m_map is not touched here, so cached values for the same
		// right remain until they expire or are replaced.
		BatchInChunk chunk = new BatchInChunk();
		chunk.RemoveRight(
			new RemoveRightInStruct(
				right,
				groupID,
				objectID,
				objectType));
		return getLoadHelper().submit(chunk);
	}

	public synchronized int setRightBool(
			int right,
			String groupID,
			String objectID,
			String objectType,
			boolean value)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.GrantRightBool(
			new GrantRightBoolInStruct(
				right,
				groupID,
				objectID,
				objectType,
				value) );
		return getLoadHelper().submit(chunk);
	}

	public synchronized int setRightLong(
			int right,
			String groupID,
			String objectID,
			String objectType,
			int value)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.GrantRightDWord(
			new GrantRightDWordInStruct(
				right,
				groupID,
				objectID,
				objectType,
				value) );
		return getLoadHelper().submit(chunk);
	}

	public synchronized int setRightString(
			int right,
			String groupID,
			String objectID,
			String objectType,
			String value)
	throws SDKException {

		BatchInChunk chunk = new BatchInChunk();
		chunk.GrantRightString(
			new GrantRightStringInStruct(
				right,
				groupID,
				objectID,
				objectType,
				value));
		return getLoadHelper().submit(chunk);

	}

	public synchronized int getProgIdsWithCustomRights(
			String objectID,
			String objectType,
			ArrayHolder out)
	throws SDKException {

		CacheKey key = new CacheKey(objectID, objectType);
		// PROGIDS_ID keeps this key apart from the principals key for the same object and matches
		// makeCacheKey case 11.
		key.m_id = PROGIDS_ID;
		CacheEntry entry = getCachedEntry(key, true);
		if (entry == null) {

			BatchInChunk chunk = new BatchInChunk();
			chunk.GetProgIdsWithCustomRights(
				new ProgIdsWithCustomRightsInStruct(
					objectID,
					objectType));
			m_checkHelper.submit(chunk);
			entry = getCachedEntry(key, false);
			LOG.assertNotNull(
				entry,
				"entry is null.");
		}
		entry.touchTimeStamp();

		if (entry instanceof NoEntry)
			return 4;

		out.set(((StringEntry)entry).getValue());
		return 0;
	}

	//
	// Implementation of BatchInputProcessor
	//
	public java.util.List batchProcess(BatchHelper helper) throws SDKException {
		try {
			// Copies the helper's queued chunks into an array for one Process call. batchOutput
			// pairs the returned chunks with these inputs by position. The returned list is
			// fixed-size. Server abuse exceptions are mapped to SDKException.
			java.util.List input = helper.input();
			BatchInChunk[] inputArr = new BatchInChunk[input.size()];
			System.arraycopy(
				input.toArray(),
				0,
				inputArr,
				0,
				input.size());
			BatchOutStreamHolder outHolder = new BatchOutStreamHolder();
			m_batchStub.Process(
				inputArr,
				outHolder);
			BatchOutChunk[] output = outHolder.value;
			return Arrays.asList(output);
		}
		catch (oca_abuse ex) {
			throw SDKException.map(ex);
		}
	}

	//
	// Implementation of BatchOutputListener
	//
	public void batchOutput(BatchHelper helper) throws SDKException {
		// Takes the next epoch under the lock and wraps the counter to 0 at Integer.MAX_VALUE, so
		// concurrent calls never share an epoch.
		int epoch;

		synchronized(this) {
			epoch = m_epoch++;
			if (m_epoch == Integer.MAX_VALUE)
				m_epoch = 0;
		}

		Iterator out = helper.output().iterator();
		Iterator in = helper.input().iterator();

		// Walks requests and replies in step. An administrative reply spans four output chunks for
		// one input chunk. Example: inputs [AdmLoadCacheBool, LoadCacheBool] with output tags
		// [6,6,6,6,2] read four outputs for the first input and one for the second.
		while (out.hasNext()) {
			LOG.assertTrue(
				in.hasNext(),
				"Assertion failed");
			BatchInChunk inChunk = (BatchInChunk)in.next();
			BatchOutChunk outChunk = (BatchOutChunk)out.next();

			int outputCount = getOutputEntries(outChunk);

			for (int i=0; i<outputCount; ++i) {
				// New holders per output, because makeCacheEntry sets them only for administrative
				// tags; for other request kinds makeCacheKey ignores the flags.
				BooleanHolder aggregateParentObjectHolder = new BooleanHolder();
				BooleanHolder aggregateParentGroupHolder = new BooleanHolder();

				CacheEntry entry = makeCacheEntry(
					outChunk,
					aggregateParentObjectHolder,
					aggregateParentGroupHolder,
					epoch);
				// makeCacheEntry returns null only for an unknown tag, and such outputs are
				// skipped.
				if (entry != null) {
					boolean aggregateParentObject = aggregateParentObjectHolder.get();
					boolean aggregateParentGroup = aggregateParentGroupHolder.get();

					CacheKey key = makeCacheKey(
						inChunk,
						aggregateParentObject,
						aggregateParentGroup);
					// Validated lookup, so a stale old entry is removed and replaced. Merging
					// happens only for explicit-principals entries from this same call. Example:
					// the Bool reply stores the rights at epoch e, and the DWord reply in the same
					// call merges its limits into that entry. A later call has a different epoch
					// and replaces the entry instead.
					CacheEntry old = getCachedEntry(key, true);
					if (old != null
							&& old.isAggregable() == true
							&& old.getEpoch() == entry.getEpoch())
						old.aggregate(entry);
					else
						m_map.put(
							key,
							new CacheRef(entry, key, m_refqueue));
				}
				// The i < outputCount-1 test stops after the fourth chunk of a group, so the first
				// chunk of the next input's reply is not consumed here.
				if (out.hasNext() && i < outputCount-1)
					outChunk = (BatchOutChunk)out.next();
			}
		}
	}


	private CacheEntry getCachedEntry(CacheKey key,boolean bValidateEntry) {
		CacheRef ref;
		// First removes every key whose soft entry the collector has cleared. A referent that is
		// cleared but not yet enqueued still yields null below and leaves its mapping in place.
		for (ref = (CacheRef)m_refqueue.poll();
			 ref != null;
			 ref = (CacheRef)m_refqueue.poll() ) {
			m_map.remove(
				ref.getKey() );
		}

		ref = (CacheRef)m_map.get(key);
		if (ref != null) {
		  CacheEntry entry = (CacheEntry)ref.get();
		  if(entry != null){
		    // With validation, an entry older than MAX_CACHE_AGE is removed and treated as a miss.
		    // Without validation, age is ignored.
		    if(!bValidateEntry || isDataStillValid(entry))
		      return entry;
		    m_map.remove(key);
		  }
		}
		return null;
	}

	private CacheKey makeCacheKey(
			BatchInChunk chunk,
			boolean aggregateParentObject,
			boolean aggregateParentGroup)
	{
		// Switches on the request chunk's tag. Each key must match the one the check and get
		// methods build, or the reply is stored where no lookup finds it. Tags 0-2 give plain
		// keys, 3-5 give administrative keys with the reply's flags, 10 and 11 give principals and
		// progIds keys, and 13 and 14 both give the same explicit-rights key.
		switch (chunk.discriminator().value()) {
			case 0: {
				LoadCacheInStruct struct = chunk.LoadCacheBool();
				return new CacheKey(
					struct.RightID,
					struct.ObjectID,
					struct.ObjectType);
			}
			case 1: {
				LoadCacheInStruct struct = chunk.LoadCacheDWord();
				return new CacheKey(
					struct.RightID,
					struct.ObjectID,
					struct.ObjectType);
			}
			case 2: {
				LoadCacheInStruct struct = chunk.LoadCacheString();
				return new CacheKey(
					struct.RightID,
					struct.ObjectID,
					struct.ObjectType);
			}
			case 3: {
				AdmLoadCacheInStruct struct = chunk.AdmLoadCacheBool();
				return new CacheKey(
					struct.RightID,
					struct.GroupID,
					struct.ObjectID,
					struct.ObjectType,
					aggregateParentObject,
					aggregateParentGroup);
			}
			case 4: {
				AdmLoadCacheInStruct struct = chunk.AdmLoadCacheDWord();
				return new CacheKey(
					struct.RightID,
					struct.GroupID,
					struct.ObjectID,
					struct.ObjectType,
					aggregateParentObject,
					aggregateParentGroup);
			}
			case 5: {
				AdmLoadCacheInStruct struct = chunk.AdmLoadCacheString();
				return new CacheKey(
					struct.RightID,
					struct.GroupID,
					struct.ObjectID,
					struct.ObjectType,
					aggregateParentObject,
					aggregateParentGroup);
			}
			case 10: {
				PrincipalsInStruct struct = chunk.GetPrincipals();
				return new CacheKey(
					struct.ObjectID,
					struct.ObjectType);
			}
			case 11: {
				ProgIdsWithCustomRightsInStruct struct = chunk.GetProgIdsWithCustomRights();
				CacheKey key = new CacheKey(
					struct.ObjectID,
					struct.ObjectType);
				key.m_id = PROGIDS_ID;
				return key;
			}
			case 13: {
				AdmLoadCacheExplicitInStruct struct = chunk.AdmLoadCacheExplicitBool();
				return new CacheKey(
					struct.ObjectID,
					EXPLICIT_RIGHTS_ID);
			}
			case 14: {
				AdmLoadCacheExplicitInStruct struct = chunk.AdmLoadCacheExplicitDWord();
				return new CacheKey(
					struct.ObjectID,
					EXPLICIT_RIGHTS_ID);
			}
		}
		// Any other request tag reaches the assertion and returns null.
		LOG.assertTrue(
			false,
			"Assertion failed");
		return null;
	}

	private CacheEntry makeCacheEntry(
			BatchOutChunk chunk,
			BooleanHolder aggregateParentObject,
			BooleanHolder aggregateParentGroup,
			int epoch)
	throws SDKException
	{
		// Switches on the reply chunk's tag. Failures (0) are logged and, like right-info replies
		// (1, 5), become NoEntry. Tags 2-4 and 6-8 carry values. Tags 5-8 also report the
		// aggregation flags that key the entry.
		switch (chunk.discriminator().value()) {
			case 0: {
				CallFailureOutStruct error = chunk.CallFailure();
				LOG.error("(makeCacheEntry:973): reason of failure:" + error.Reason + "," +
					" index:" + error.Index + ", call type:" + error.CallType.value());
				return new NoEntry(0);
			}
			case 1: {
				RightInfoOutStruct outStruct = chunk.RightInfo();
				return new NoEntry(outStruct.Reason);
			}
			case 2: {
				LoadCacheBoolOutStruct outStruct = chunk.LoadCacheBool();
				return new BooleanEntry(outStruct.Right);
			}
			case 3: {
				LoadCacheDWordOutStruct outStruct = chunk.LoadCacheDWord();
				return new DWordEntry(
					outStruct.MinRight,
					outStruct.MaxRight);
			}
			case 4: {
				LoadCacheStringOutStruct outStruct = chunk.LoadCacheString();
				return new StringEntry(outStruct.Right);
			}
			case 5: {
				AdmRightInfoOutStruct outStruct = chunk.AdmRightInfo();

				aggregateParentGroup.set(outStruct.AggregateParentGroup);
				aggregateParentObject.set(outStruct.AggregateParentObject);

				return new NoEntry(outStruct.Reason);
			}
			case 6: {
				AdmLoadCacheBoolOutStruct outStruct = chunk.AdmLoadCacheBool();

				aggregateParentGroup.set(outStruct.AggregateParentGroup);
				aggregateParentObject.set(outStruct.AggregateParentObject);

				return new BooleanEntry(outStruct.Right);
			}
			case 7: {
				AdmLoadCacheDWordOutStruct outStruct = chunk.AdmLoadCacheDWord();

				aggregateParentGroup.set(outStruct.AggregateParentGroup);
				aggregateParentObject.set(outStruct.AggregateParentObject);

				return new DWordEntry(
					outStruct.MinRight,
					outStruct.MaxRight);
			}
			case 8: {
				AdmLoadCacheStringOutStruct outStruct = chunk.AdmLoadCacheString();

				aggregateParentGroup.set(outStruct.AggregateParentGroup);
				aggregateParentObject.set(outStruct.AggregateParentObject);

				return new StringEntry(outStruct.Right);
			}
			case 9: {
				PrincipalsOutStruct outStruct = chunk.Principals();
				IPrincipal[] principals = new IPrincipal[outStruct.Principals.length];
				for (int i=0; i<outStruct.Principals.length; ++i)
					principals[i] = new Principal(outStruct.Principals[i]);
				return new PrincipalsEntry(principals);
			}
			case 10: {
				ProgIdsWithCustomRightsOutStruct outStruct = chunk.Progids();
				return new StringEntry(outStruct.Progids);
			}
			case 12: {
				AdmLoadCacheExplicitBoolOutStruct outStruct = chunk.ExplicitBool();
				AdmLoadCacheExplicitBoolSeqElem[] elements = outStruct.Elements;
				Map principals = new HashMap();

				// Groups rows by principal ID. Example: rows (P1, right 3, allowed), (P2, right 3,
				// denied) and (P1, right 5, allowed) give P1 with two rights and P2 with one. The
				// order of principals follows the HashMap.
				for (int i = 0; i < elements.length; ++i) {
					AdmLoadCacheExplicitBoolSeqElem element = elements[i];

					List rights = (List)principals.get(element.PrincipalID);

					if (rights == null) {
						rights = new ArrayList();
						principals.put(element.PrincipalID, rights);
					}

					rights.add(new SecurityRight(element.Allowed, false, element.Right, element.ObjectType));

				}

				List ps = new ArrayList(principals.size());
				Set entries = principals.entrySet();
				Iterator iterator = entries.iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry)iterator.next();
					String principalID = (String)entry.getKey();
					Principal princ = new Principal(principalID);
					List rights = (List)entry.getValue();
					ISecurityRight[] rightsArray = (ISecurityRight[])rights.toArray(new ISecurityRight[rights.size()]);
					princ.setRights(rightsArray);

					ps.add(princ);
				}
				IPrincipal[] princs = (IPrincipal[])ps.toArray(new IPrincipal[ps.size()]);

				// Carries the batch epoch, so the DWord limits for the same object can merge into
				// this entry.
				return new ExplicitPrincipalsEntry(
					princs,
					epoch);
			}
			case 13: {
				AdmLoadCacheExplicitDWordOutStruct outStruct = chunk.ExplicitDWord();
				AdmLoadCacheExplicitDWordSeqElem[] elements = outStruct.Elements;
				Map principals = new HashMap();

				for (int i = 0; i < elements.length; ++i) {
					AdmLoadCacheExplicitDWordSeqElem element = elements[i];

					List rights = (List)principals.get(element.PrincipalID);

					if (rights == null) {
						rights = new ArrayList();
						principals.put(element.PrincipalID, rights);
					}

					// Same grouping as tag 12, building limits instead of rights; each principal
					// here has limits only until the merge in batchOutput.
					rights.add(new SecurityLimit(element.Right, element.Value, false));

				}

				List ps = new ArrayList(principals.size());
				Set entries = principals.entrySet();
				Iterator iterator = entries.iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry)iterator.next();
					String principalID = (String)entry.getKey();
					Principal princ = new Principal(principalID);
					List limits = (List)entry.getValue();
					ISecurityLimit[] limitsArray = (ISecurityLimit[])limits.toArray(new ISecurityLimit[limits.size()]);
					princ.setLimits(limitsArray);

					ps.add(princ);
				}
				IPrincipal[] princs = (IPrincipal[])ps.toArray(new IPrincipal[ps.size()]);
				return new ExplicitPrincipalsEntry(
					princs,
					epoch);
			}

		}
		LOG.assertTrue(
			false,
			"Assertion failed");
		return null;
	}




	private int AdjustEffectiveAggModeHelper(
			CacheKey inkey,
			final int right,
			int aggBits,
			int effectiveAggMode){

		// Reads only what is already cached, with no server call. It looks up the Bool value of
		// `right` for the same group, object and flags; a missing or NoEntry value counts as not
		// granted.
		boolean rightAggr = false;
		boolean princpal0RightAggre = false;
		CacheKey key = new CacheKey(inkey);
		key.m_rightID = right;
		CacheEntry entry = getCachedEntry(key,true);
		if (entry != null && !(entry instanceof NoEntry) && entry instanceof BooleanEntry) {
			rightAggr = ((BooleanEntry)entry).getValue();
		}

		// for right 64 the setting of principal "#0" is considered as well
		if (right == 64) {
			CacheKey principal0key = new CacheKey(inkey);
			principal0key.m_rightID = right;
			principal0key.m_groupID = "#0";
			CacheEntry principal0entry = getCachedEntry(principal0key,true);
			if (principal0entry != null &&
			  !(principal0entry instanceof NoEntry) &&  principal0entry instanceof BooleanEntry) {
				princpal0RightAggre = ((BooleanEntry)principal0entry).getValue();
			}
		}

		if ( !rightAggr && !princpal0RightAggre)  {

			// the right is not set, keep the bits as specified
			return effectiveAggMode;

		}

		// Keeps only aggBits. Example: mode 0x1F with right 64 granted becomes 0x1F & 5 = 0x05.
		effectiveAggMode &= aggBits;

		return effectiveAggMode;
	}

	private int AdjustEffectiveAggMode(
			CacheKey key,
			int aggregationMode) {

		// Bit 0x10 turns the adjustment on; without it the mode is returned unchanged.
		// getAggregatedEntry reads only bits 0-3, so bit 0x10 itself selects nothing.
		boolean isEffectiveBitSet = ((aggregationMode & 0x10)  != 0);

		if (!isEffectiveBitSet) {
			// nothing needs to be adjusted.
			return aggregationMode;
		}
		int adjustedAggMode = aggregationMode;


		// restrict the mode to the given bits when the corresponding right is granted
		adjustedAggMode = AdjustEffectiveAggModeHelper(key,
			64,
			5,
			adjustedAggMode);

		// Applied after the right-64 step. Example: 0x05 with right 63 also granted becomes 0x01.
		// With only 63 granted, 0x1F becomes 0x03.
		adjustedAggMode = AdjustEffectiveAggModeHelper(key,
			63,
			3,
			adjustedAggMode);

		return adjustedAggMode;
	}

	private CacheEntry getAggregatedEntry(CacheKey key, int aggregationMode) {
		CacheEntry aggrEntry = null;
		// Bits 0-3 select the flag pairs: bit 0 neither, bit 1 parent object, bit 2 parent group,
		// bit 3 both. Example: mode 5 reads bit 0 (false,false) and bit 2 (false,true). The first
		// usable entry is cloned and later ones aggregate into the clone, so cached entries stay
		// unchanged. The caller's key ends with the last pair tried.
		for (int bit= 0; bit < 4; ++bit) {
			if ((aggregationMode & (1 << bit)) != 0) {
				key.setAggregationModes((bit & 1) != 0, (bit & 2) != 0);
				CacheEntry entry = getCachedEntry(key, true);
				if (entry != null && !(entry instanceof NoEntry)) {
					if (aggrEntry == null) {
						aggrEntry = (CacheEntry)entry.clone();
					}
					else
						aggrEntry.aggregate(entry);
				}
				// NoEntry values are touched too, though they never contribute.
				if (entry != null) {
					entry.touchTimeStamp();
				}
			}
		}
		return aggrEntry;
	}




	// administrative replies come with one entry per aggregation mode
	private int getOutputEntries(BatchOutChunk chunk) {
		// Tags 5-8 are the administrative reply kinds handled by makeCacheEntry; the count of 4
		// matches the four flag pairs getAggregatedEntry reads.
		int tag = chunk.discriminator().value();
		return (tag == 6 || tag == 7 ||
			tag == 8 || tag  == 5) ? 4 : 1;
	}

	private boolean isDataStillValid(CacheEntry entry) {
      
		if(entry == null){
			return false;
		}

		// Measured from creation. An entry created at t is valid at t+60000 and stale at t+60001.
		// A negative difference, from the clock moving back, also counts as stale.
		long timeDiff = System.currentTimeMillis() - entry.m_createTime;
		return (timeDiff >= 0L) && (timeDiff <= MAX_CACHE_AGE);
	}








	/**
	 * Soft reference that remembers its key, so getCachedEntry can remove the mapping after the
	 * queue reports it cleared.
	 */
	private static class CacheRef extends SoftReference {
		private CacheKey m_key;
		public CacheRef(Object referent, CacheKey key, ReferenceQueue q) {
			super(referent, q);
			m_key = key;
		}
		public CacheKey getKey() {
			return m_key;
		}
	}
	
	/**
	 * Limit built from explicit DWord rows with inherited false; it never reports use of a maximum
	 * value and has no description.
	 */
	static class SecurityLimit implements ISecurityLimit {
		
		private int m_id;
		private int m_value;
		private boolean m_inherited;

		public SecurityLimit(
				int id,
				int value,
				boolean inherited) {
			m_id = id;
			m_value = value;
			m_inherited = inherited;
		}


		public int getID()
		{
			return m_id;
		}


		public void setValue(int x)
		{
			m_value = x;
		}


		public int getValue()
		{
			return m_value;
		}


		public boolean isMaximumValueUsed()
		{
			return false;
		}


		public boolean isInherited()
		{
			return m_inherited;
		}

		public void setInherited(boolean inherited) {
			m_inherited = inherited;
		}

		public String getDescription(Locale locale)
		{
			return null;
		}

	}


	/**
	 * Explicit Bool rows use the four-argument constructor; the three-argument one sets the type
	 * to "". An owner flag is never reported.
	 */
	static class SecurityRight implements ISecurityRight {

		public SecurityRight(
				boolean v,
				boolean i,
				int id) {
			m_value = v;
			m_inherited = i;
			m_id = id;
			m_objectType = "";
		}
		
		public SecurityRight(
				boolean v,
				boolean i,
				int id, String objectType) {
			m_value = v;
			m_inherited = i;
			m_id = id;
			m_objectType = objectType;
		}


		public boolean isGranted()
		{
			return m_value;
		}

		public boolean isOwner()
		{
			return false;
		}

		public boolean isInherited()
		{
			return m_inherited;
		}

		public int getID()
		{
			return m_id;
		}

		public String getDescription(Locale locale)
		{
			
			return null;
		}

		public String getObjectType()
			throws SDKException
		{
			return m_objectType;
		}



		public void setGranted(boolean granted) {
			m_value = granted;
		}

		private boolean m_value;
		private boolean m_inherited;
		private int m_id;
		private String m_objectType;

	}

  
}
