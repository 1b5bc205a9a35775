/*
 * Implements a category info object whose children and contents are fetched by building where
 * clauses and running them as queries on CI_INFOOBJECTS through QuerySettings. Subcategories are
 * matched by parent ID, and documents by a children(...) clause naming the Category-Document
 * relation and this category's ID. getChildren joins both clauses with OR, and getContents uses
 * only the document clause. add creates an object of a plugin kind and links it to this category,
 * either by parent ID or through the new object's category sets. Every public method except
 * getDocuments and getPath runs its body either directly or inside a trace scope, chosen by a
 * shared cflow counter that the bodies increment and decrement.
 */
package com.torvevia.sdk.plugin.desktop.category.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.personalcategory.internal.PersonalCategory;
import com.torvevia.sdk.utils.internal.TraceHelper;
import com.dranetor.celib.holder.BooleanHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.ICategoryContent;
import com.dranetor.sdk.occa.infostore.IContainer;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.ISortDimension;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InfoStoreFactory;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.infostore.internal.QuerySettings;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.sap.tracelog.Scope;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Category info object that also acts as a container; the query methods build their where clauses
 * from getID(), so they depend on the ID loaded by initialize.
 */
public class Category extends AbstractInfoObject implements ICategory, IContainer
{

	/**
	 * Built lazily by getDocuments and stays null until the first call.
	 */
	private Set m_documentIDSet;

	// Wraps the inherited listener of slot 2 (prepare commit).
	static class IOELHack implements IInfoObjectEventListener
	{
		/**
		 * The listener returned by the inherited getInfoObjectEventListener for slot 2; every
		 * event is forwarded to it.
		 */
		private IInfoObjectEventListener m_superListener;

		/**
		 * No null check is done here, so a null listener fails only when process is first called.
		 */
		IOELHack (IInfoObjectEventListener superListener)
		{
			m_superListener = superListener;
		}

		public void process (IInfoObjectEvent event) throws SDKException
		{
			// The listener interface delivers no reinitialize event (see
			// IInfoObjectEvent.CeEventType), so the wrapped listener runs unchanged.
			m_superListener.process(event);
		}
	}

	/**
	 * @return list of object ID's representing the documents related to this category
	 */
	public Set getDocuments() throws SDKException
	{
		// Built once; later calls return the same instance instead of building a new one.
		if (m_documentIDSet == null)
		{
			// initialize is reached through a cast because the field is typed as a plain Set; it
			// gets the SI_DOCUMENTS property ID, this object's properties and isNew().
			m_documentIDSet = new ObjectRelatives();
			((ObjectRelatives) m_documentIDSet).initialize(PropertyIDs.SI_DOCUMENTS, properties(), false, isNew());
		}
		return m_documentIDSet;
	}

	/**
	 * Reads the SI_PATH property bag: a missing property throws PropertyNotFound, a null value
	 * returns null, and a null or non-positive folder count returns an empty array.
	 */
	public String[] getPath () throws SDKException
	{
		IProperty prop = getProperty(PropertyIDs.SI_PATH);
		if (prop == null)
		{
			throw new SDKException.PropertyNotFound(PropertyIDs.SI_PATH);
		}
		IProperties p = (IProperties) prop.getValue();
		if (p == null)
		{
			return null;
		}

		Integer nFolders = (Integer) p.getProperty(PropertyIDs.SI_NUM_FOLDERS).getValue();
		if (nFolders != null)
		{
			int numFolders = nFolders.intValue();
			if (numFolders > 0)
			{
				String[] paths = new String[numFolders];
				// Folder names sit under consecutive property IDs starting one past
				// SI_FOLDER_NAME0; with 3 folders and SI_FOLDER_NAME0 = N, IDs N+1, N+2 and N+3
				// fill paths[0], paths[1] and paths[2].
				int baseIndex = PropertyIDs.SI_FOLDER_NAME0.intValue() + 1;
				for (int i = 0; i < numFolders; ++i)
				{
					// Each value is cast to String, so a property of another type throws
					// ClassCastException.
					paths[i] = (String) p.getProperty(new Integer(baseIndex + i)).getValue();
				}
				return paths;
			}
		}
		return new String[0];
	}

	/**
	 * Returns a where clause used to obtain all documents that belong to
	 * this category
	 * 
	 * @param searchPattern search pattern to use (may be null)
	 * @return where clause
	 * @throws SDKException thrown on error
	 */
	private String getDocumentsWhereClause (SearchPattern searchPattern) throws SDKException
	{
		// setParentID is then called on this new instance, not on the caller's pattern, which may
		// still be used for the subcategory clause.
		searchPattern = new SearchPattern(searchPattern);
		// Replaces any parent ID set by the caller, such as the one getChildrenFilteredBody sets,
		// so the parent filter applies only to the subcategory half of a query.
		searchPattern.setParentID(-1);
		String searchPatternStr = QuerySettings.generateWhereClause(searchPattern);
		// For a category with ID 123 the finished relation clause reads
		// children("SI_NAME='Category-Document'", "SI_ID=123").
		String relationSearchStr = "children(\"SI_NAME='Category-Document'\", \"SI_ID=";
		relationSearchStr += getID();
		relationSearchStr += "\")";
		// If the pattern yields an empty clause the relation clause is returned alone; otherwise a
		// pattern clause P gives ((P) AND children(...)).
		if (searchPatternStr.length() == 0)
			return relationSearchStr;
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("((");
		whereClause.append(searchPatternStr);
		whereClause.append(") AND ");
		whereClause.append(relationSearchStr);
		whereClause.append(")");
		return whereClause.toString();
	}

	/**
	 * Static join point descriptors, one per traced public method; the traced wrappers read the
	 * declaring type name and method name from their signatures to label the trace scope.
	 */
	private static final JoinPoint.StaticPart	infoObjectEventListenerPoint;

	private static final JoinPoint.StaticPart	initializePoint;
	
	private static final JoinPoint.StaticPart childrenPoint;
	
	private static final JoinPoint.StaticPart childrenFilteredPoint;

	private static final JoinPoint.StaticPart addPoint;

	private static final JoinPoint.StaticPart contentsPoint;

	private static final JoinPoint.StaticPart contentsFilteredPoint;

	static 
	{
		try
		{
			// Class.forName throws a checked ClassNotFoundException, which is why the block is
			// wrapped in try and rethrows through rethrow.
			Factory factory = new Factory("Category.java",
					Class.forName("com.torvevia.sdk.plugin.desktop.category.internal.Category"));
			// The signature string is dash-separated: modifiers (1 is public), method name,
			// declaring type, parameter types, parameter names, exceptions and return type.
			infoObjectEventListenerPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-getInfoObjectEventListener-com.torvevia.sdk.plugin.desktop.category.internal.Category-int:-type:--com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener-"),
					46);
			initializePoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-initialize-com.torvevia.sdk.plugin.desktop.category.internal.Category-com.dranetor.sdk.occa.security.internal.ISecuritySession:com.dranetor.sdk.occa.infostore.IInfoObjects:com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex:short:-session:collection:id:type:-com.dranetor.sdk.exception.SDKException:-void-"),
					64);
			childrenPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-getChildren-com.torvevia.sdk.plugin.desktop.category.internal.Category---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObjects-"),
					98);
			childrenFilteredPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-getChildren-com.torvevia.sdk.plugin.desktop.category.internal.Category-int:com.dranetor.sdk.occa.infostore.SearchPattern:com.dranetor.sdk.occa.infostore.SortType:-propertySet:searchPattern:sortType:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObjects-"),
					105);
			addPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-add-com.torvevia.sdk.plugin.desktop.category.internal.Category-java.lang.String:-kind:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObject-"),
					144);
			contentsPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-getContents-com.torvevia.sdk.plugin.desktop.category.internal.Category---com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObjects-"),
					183);
			contentsFilteredPoint = factory.makeSJP("method-execution",
					factory.makeMethodSig("1-getContents-com.torvevia.sdk.plugin.desktop.category.internal.Category-int:com.dranetor.sdk.occa.infostore.SearchPattern:com.dranetor.sdk.occa.infostore.SortType:-propertySet:searchPattern:sortType:-com.dranetor.sdk.exception.SDKException:-com.dranetor.sdk.occa.infostore.IInfoObjects-"),
					190);
		}
		catch (Throwable thrown)
		{
			// Written as throw so the compiler sees the block end abruptly, which definite
			// assignment of the static final fields requires.
			throw rethrow(thrown);
		}
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject#getInfoObjectEventListener(int)
	 */
	public IInfoObjectEventListener getInfoObjectEventListener(int which)
	{
		// The counter becomes valid while a body method of this class is running, since each body
		// increments it on entry and decrements it in finally. An outer call therefore opens a
		// trace scope, while a nested call runs the body directly without a second scope.
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObjectEventListener) getInfoObjectEventListenerTraced(this, which, LoggingContextAspect.aspectOf(), null, infoObjectEventListenerPoint);
		return getInfoObjectEventListenerBody(which);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject#initialize(com.dranetor.sdk.occa.security.internal.ISecuritySession, com.dranetor.sdk.occa.infostore.IInfoObjects, com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex, short)
	 */
	public void initialize(ISecuritySession session, IInfoObjects root, ObjectID_Ex id, short ver) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
		{
			// The traced wrapper returns null for this void method, so the explicit return stops
			// the body from running a second time.
			initializeTraced(this, session, root, id, ver, LoggingContextAspect.aspectOf(), null, initializePoint);
			return;
		}
		initializeBody(session, root, id, ver);
	}
	
	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.category.ICategory#getChildren()
	 */
	public IInfoObjects getChildren () throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObjects)getChildrenTraced(this, LoggingContextAspect.aspectOf(), null, childrenPoint);
		return getChildrenBody();
	}
	
	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.category.ICategory#getChildren(int, com.dranetor.sdk.occa.infostore.SearchPattern, com.dranetor.sdk.occa.infostore.SortType)
	 */
	public IInfoObjects getChildren (int propertySet, SearchPattern searchPattern, SortType sortType) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObjects)getChildrenFilteredTraced(this, propertySet, searchPattern, sortType, LoggingContextAspect.aspectOf(), null, childrenFilteredPoint);
		return getChildrenFilteredBody(propertySet, searchPattern, sortType);
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.category.ICategory#add(java.lang.String)
	 */
	public IInfoObject add (String kind) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObject) addTraced(this, kind, LoggingContextAspect.aspectOf(), null, addPoint);
		return addBody(kind);
	}
	

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.category.ICategory#getContents()
	 */
	public IInfoObjects getContents () throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObjects)getContentsTraced(this, LoggingContextAspect.aspectOf(), null, contentsPoint);
		return getContentsBody();
	}

	/* (non-Javadoc)
	 * @see com.torvevia.sdk.plugin.desktop.category.ICategory#getContents(int, com.dranetor.sdk.occa.infostore.SearchPattern, com.dranetor.sdk.occa.infostore.SortType)
	 */
	public IInfoObjects getContents (int propertySet, SearchPattern searchPattern, SortType sortType) throws SDKException
	{
		if (!LoggingContextAspect.ajc$cflowCounter$0.isValid())
			return (IInfoObjects)getContentsFilteredTraced(this, propertySet, searchPattern, sortType, LoggingContextAspect.aspectOf(), null, contentsFilteredPoint);
		return getContentsFilteredBody(propertySet, searchPattern, sortType);
	}
	
	private static Object getInfoObjectEventListenerTraced(Category ajc$this, int which, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		// 46 is the character '.', so only the simple class name is kept; "a.b.Category" becomes
		// "Category", and a name with no dot is used whole.
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		// The scope pushed here is always popped in finally below, so trace nesting stays balanced
		// even when the body throws.
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			// Calls the private body, which increments the cflow counter, so calls made from
			// inside it skip tracing.
			return ajc$this.getInfoObjectEventListenerBody(which);
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObjectEventListener getInfoObjectEventListenerBody(int which) {
		/*
		* @aspect Logging
		*/
		IInfoObjectEventListener ioel;
		// Incremented before the inherited call and decremented in finally, so the counter returns
		// to its prior value even if super throws.
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			ioel = super.getInfoObjectEventListener(which);
			// Only listener slot 2 is wrapped. Any other value returns the inherited listener as is.
			if (which == 2) {
				ioel = new IOELHack(ioel);
			}
		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return ioel;
	}
	
	private static Object initializeTraced(Category ajc$this, ISecuritySession session, IInfoObjects root, ObjectID_Ex id, short ver, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			ajc$this.initializeBody(session, root, id, ver);
			return null;
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private void initializeBody(ISecuritySession session, IInfoObjects root, ObjectID_Ex id, short ver) throws SDKException {
		/*
		 * @aspect Logging
		 */
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Runs the inherited initialization first, so the parent ID it loads is the one
			// replaced just after.
			super.initialize(session, root, id, ver);
			// The parent ID is forced to 45 after the inherited initialization, so any parent ID
			// loaded by super.initialize is overwritten.
			setParentID(45);
		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
	
	private static Object getChildrenTraced(Category ajc$this, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			return ajc$this.getChildrenBody();
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObjects getChildrenBody() throws SDKException {
		/*
		* @aspect Logging
		*/
		IInfoObjects returnObj = null;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Delegates to the public filtered overload with property set 1 and no pattern or
			// sort; since the counter is already raised, that call goes straight to its body
			// without a second trace scope.
			returnObj = this.getChildren(1, null, null);
		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return returnObj;
	}
	
	private static Object getChildrenFilteredTraced(Category ajc$this, int propertySet, SearchPattern searchPattern, SortType sortType, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			return ajc$this.getChildrenFilteredBody(propertySet, searchPattern, sortType);
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObjects getChildrenFilteredBody(int propertySet, SearchPattern searchPattern, SortType sortType) throws SDKException {
		/*
		* @aspect Logging
		*/
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Only property sets 7, 1, 4 and 2 are accepted; any other value throws InvalidArg
			// before any query is built or run.
			if (propertySet != 7 && propertySet != 1 && propertySet != 4 && propertySet != 2) {
	            throw new SDKException.InvalidArg("propertySet");
	        } else {
	            // New SearchPattern and SortType instances are built, so setParentID and
	            // addSortDimension below change only these, not the caller's objects.
	            searchPattern = new SearchPattern(searchPattern);
	            sortType = new SortType(sortType);
	            // Adds NAME_ASC only when neither name order is present; an empty sort becomes
	            // NAME_ASC, and a sort already holding NAME_DESC is left unchanged.
	            if (!sortType.contains(ISortDimension.NAME_ASC) && !sortType.contains(ISortDimension.NAME_DESC)) {
	                sortType.addSortDimension(ISortDimension.NAME_ASC);
	            }

	            // Set before the subcategory clause is generated; getDocumentsWhereClause builds
	            // its own pattern with parent ID -1, so this filter applies to the subcategory
	            // half only.
	            searchPattern.setParentID(this.getID());
	            String subCategoriesWhereClause = QuerySettings.generateWhereClause(searchPattern);
	            String contentsWhereClause = this.getDocumentsWhereClause(searchPattern);
	            StringBuffer whereClause = new StringBuffer();
	            // With subcategory clause S and document clause D, the result is ((S) OR (D)), so
	            // one query returns subcategories and related documents together.
	            whereClause.append("((");
	            whereClause.append(subCategoriesWhereClause);
	            whereClause.append(") OR (");
	            whereClause.append(contentsWhereClause);
	            whereClause.append("))");
	            // A store is obtained from this object's session on every call; nothing is cached
	            // between queries.
	            IInternalInfoStore is = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA("", this.getSession());
	            // The selected fields come from propertySet and the ORDER clause from the adjusted
	            // sort.
	            QuerySettings query = new QuerySettings(is, "CI_INFOOBJECTS", QuerySettings.ToFields(propertySet), whereClause.toString(), QuerySettings.getOrderClause(sortType));
	            IInfoObjects col = query.executeQuery();

	            return col;
	        }

		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
	}
	
	private static Object addTraced(Category ajc$this, String kind, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			return ajc$this.addBody(kind);
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObject addBody(String kind) throws SDKException {
		/*
		* @aspect Logging
		*/
		IInfoObject returnObj = null;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// The new object is created in a fresh collection from the plugin info for kind before
			// the kind rules below are checked.
			IInfoStore is = (IInfoStore) InfoStoreFactory.getFactory().makeOCCA("", getSession());
			IInfoObjects objs = is.newInfoObjectCollection();
			IInfoObject obj = objs.add(is.getPluginMgr().getPluginInfo(kind));
			// Categories and personal categories cannot nest in each other: a Category adding
			// "PersonalCategory", or a PersonalCategory adding "Category", throws InvalidArg.
			if (getKind().equals("Category") && kind.equals("PersonalCategory"))
				throw new SDKException.InvalidArg(kind);
			if (getKind().equals("PersonalCategory") && kind.equals("Category"))
				throw new SDKException.InvalidArg(kind);

			// Category kinds are linked by parent ID; any other kind is linked through its
			// category sets.
			if (kind.equals("Category") || kind.equals("PersonalCategory")) {
				obj.setParentID(getID());
			} else {
				// documents are linked through their category sets instead of a parent ID
				if (!(obj instanceof ICategoryContent))
					throw new SDKException.InvalidArg(kind);
				ICategoryContent content = (ICategoryContent) obj;
				Set categories;
				// Uses the runtime class of this object, so a PersonalCategory records the new
				// object in its personal set and any other Category uses the corporate set.
				if (this instanceof PersonalCategory) {
					categories = content.getPersonalCategories();
				} else {
					categories = content.getCorporateCategories();
				}
				// The ID is boxed as an Integer before being added to the set.
				categories.add(new Integer(getID()));
			}
			// Returned only after every check has passed; when a check fails, the exception leaves
			// the method and no object is returned.
			returnObj = obj;
		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return returnObj;
	}
	
	private static Object getContentsTraced(Category ajc$this, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			return ajc$this.getContentsBody();
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObjects getContentsBody() throws SDKException {
		/*
		* @aspect Logging
		*/
		IInfoObjects returnObj = null;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Same pattern as getChildrenBody: property set 1, no pattern and no sort, reaching
			// the filtered body directly because the counter is raised.
			returnObj = this.getContents(1, null, null);
		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return returnObj;
	}
	
	private static Object getContentsFilteredTraced(Category ajc$this, int propertySet, SearchPattern searchPattern, SortType sortType, LoggingContextAspect aspectInstance, AroundClosure aroundClosure, JoinPoint.StaticPart ajc$tjp) throws SDKException {
		String _sig = ajc$tjp.getSignature().getDeclaringTypeName();
		int _index = _sig.lastIndexOf(46);
		if (_index != -1) {
			_sig = _sig.substring(_index + 1);
		}
		String _method = ajc$tjp.getSignature().getName();
		BooleanHolder setBySDKHolder = new BooleanHolder();
		Scope.Scoper scoper = TraceHelper.push(_sig, _method, setBySDKHolder);
		try {
			AroundClosure ac = aroundClosure;
			return ajc$this.getContentsFilteredBody(propertySet, searchPattern, sortType);
		} finally {
			TraceHelper.pop(scoper, setBySDKHolder);
		}
	}

	private IInfoObjects getContentsFilteredBody(int propertySet, SearchPattern searchPattern, SortType sortType) throws SDKException {
		/*
		* @aspect Logging
		*/
		IInfoObjects returnObj = null;
		LoggingContextAspect.ajc$cflowCounter$0.inc();
		try {
			// Same accepted property sets as getChildrenFilteredBody; any other value throws
			// InvalidArg.
			if (propertySet != 7 && propertySet != 1 && propertySet != 4 && propertySet != 2) {
	            throw new SDKException.InvalidArg("propertySet");
	        } else {
	            // Only the sort is rebuilt here; the search pattern is handed to
	            // getDocumentsWhereClause, which builds its own instance before changing it.
	            sortType = new SortType(sortType);
	            if (!sortType.contains(ISortDimension.NAME_ASC) && !sortType.contains(ISortDimension.NAME_DESC)) {
	                sortType.addSortDimension(ISortDimension.NAME_ASC);
	            }

	            // Unlike getChildren, only the document relation clause is used, so subcategories
	            // are not returned.
	            String whereClause = this.getDocumentsWhereClause(searchPattern);
	            IInternalInfoStore is = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA("", this.getSession());
	            Object col;
	            if (whereClause.length() == 0) {
	                col = is.newInfoObjectCollection();
	            } else {
	            	// Runs the document query on CI_INFOOBJECTS with the fields for propertySet
	            	// and the adjusted name order.
	            	col = new QuerySettings(is, "CI_INFOOBJECTS", QuerySettings.ToFields(propertySet), whereClause, QuerySettings.getOrderClause(sortType)).executeQuery();
	            }

	            returnObj = (IInfoObjects)col;
	        }

		} finally {
			// decrement cflow
			LoggingContextAspect.ajc$cflowCounter$0.dec();
		}
		return returnObj;
	}

	// Rethrows any throwable without wrapping it, used by the static initializer.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at the call site and the cast is unchecked, so a
		// checked Throwable such as ClassNotFoundException propagates unchanged, without a
		// wrapper. The RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
