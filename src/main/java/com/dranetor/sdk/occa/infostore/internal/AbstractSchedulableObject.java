/*
 * Keeps a nested processing-info property bag for a schedulable info object and queries and
 * schedules its instances. The constructor creates the bag under SI_PROCESSINFO in the root bag.
 * initialize, unpack, merge and initFromSerialization then fill that bag or set its string
 * handler. Before a commit or schedule, the prepare methods copy SI_FILES into the bag, and a
 * schedule also stamps the preferred viewing locale. getInfoObjectEventListener hands the
 * PREPARE_COMMIT and PREPARE_SCHEDULE events to closure listeners built from this object and the
 * superclass listener. Instance lookups query by parent ID plus SI_INSTANCE = 1, and
 * formatJobServerError turns an error property bag into a localized message, recursing into nested
 * error bags.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.multilingual.fallback.LocaleConversion;
import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.ISchedulable;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.ISortDimension;
import com.dranetor.sdk.occa.infostore.ISupportJobServer;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class AbstractSchedulableObject extends AbstractSendableObject implements ISchedulable, IInfoObject, IPersistInfoObject, IPersistRights, ISupportJobServer
{
    /**
     * Assigned once in the static block at the end of the class and used only for the prepare and
     * checkFilesBag trace messages.
     */
    private static final ILogger LOG;
    /**
     * Wraps the nested SI_PROCESSINFO bag of this object's root bag; useAsDelegate can replace it
     * with the delegate's instance, after which every method here works on that one.
     */
    private ProcessingInfo m_processingInfo;

    protected AbstractSchedulableObject() {
      // Changes to the processing info bag flag this object and are forwarded to the root bag's item
      final IPropertyChangeListener jobListener = new IPropertyChangeListener() {
        public void propertyChange(final Property p) {
          // Any edit inside the processing info bag marks this object with UPDATE_OBJECT and
          // notifies the root bag's SI_PROCESSINFO item, so the outer object sees the nested
          // change.
          AbstractSchedulableObject.this.setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
          AbstractSchedulableObject.this.getRootBag().getItem(PropertyIDs.SI_PROCESSINFO).propertyChange(p);
        }
      };
      // The listener is attached when the nested bag is registered, so every later edit made
      // through m_processingInfo reaches jobListener; the cast assumes addPropertyBag returns an
      // SDKPropertyBag.
      this.m_processingInfo = new ProcessingInfo((SDKPropertyBag)this.getRootBag().addPropertyBag(PropertyIDs.SI_PROCESSINFO, jobListener).getPropertyBag());
    }
    
  @Override
  public void initialize(final ISecuritySession securitySession, final IInfoObjects collection, final ObjectID_Ex os, final short stype) throws SDKException {
      super.initialize(securitySession, collection, os, stype);
      final IBagUnpacker u = this.getUnpacker();
      u.initialize("");
      this.m_processingInfo.merge(u);
      this.m_processingInfo.setStringHandler(InfoObject.s_encryptor);
  }
  
  /**
   * If the delegate has no processing info (null), the bag created in the constructor is kept;
   * otherwise the cast requires the delegate to return a ProcessingInfo, or a ClassCastException
   * is thrown.
   */
  public void useAsDelegate(final IInternalInfoObject infoObj) {
      super.useAsDelegate(infoObj);
      final IProcessingInfo processingInfo = infoObj.getProcessingInfo();
      if (processingInfo != null) {
          this.m_processingInfo = (ProcessingInfo) processingInfo;
      }
  }
    
    /**
     * Clears the nested bag's changes along with UPDATE_JOB_INFO, so a later prepareCommit sets
     * that flag again only if the bag is edited afresh.
     */
    public void cleanupChanges() {
        super.cleanupChanges();
        this.m_processingInfo.cleanupChanges();
        this.clearFlag(IPersistInfoObject.Flags.UPDATE_JOB_INFO);
    }
    
  @Override
  public void unpack(final ISecuritySession securitySession, final IInfoObjects collection, final info_wire_ob3 entry) {
      super.unpack(securitySession, collection, entry);
      final IBagUnpacker u = this.getUnpacker();
      u.initialize(entry.processingInfo);
      this.m_processingInfo.unpack(u);
      this.m_processingInfo.setStringHandler(InfoObject.s_encryptor);
  }
  
  /**
   * Unlike unpack, this merges the entry's processingInfo into the existing bag and leaves the
   * string handler as it was set earlier.
   */
  public void merge(final info_wire_ob3 entry) {
      super.merge(entry);
      final IBagUnpacker u = this.getUnpacker();
      u.initialize(entry.processingInfo);
      this.m_processingInfo.merge(u);
  }
  
  public IProcessingInfo getProcessingInfo() {
      return this.m_processingInfo;
  }
  
  /**
   * Up to getPersonalCategories, each override here only calls the superclass method of the same
   * name and passes on its result or exception.
   */
  public String getGUID() throws SDKException {
      return super.getGUID();
  }
  
  public String getCUID() throws SDKException {
      return super.getCUID();
  }
  
  public String getRUID() throws SDKException {
      return super.getRUID();
  }
   
  final void prepareCommit() throws SDKException {
      // New objects are skipped here; UPDATE_JOB_INFO marks an existing object whose processing info
      // changed, and cleanupChanges clears it after the commit.
      if (!this.isNew() && this.m_processingInfo.isDirty()) {
          this.setFlag(IPersistInfoObject.Flags.UPDATE_JOB_INFO);
      }
      this.checkFilesBag();
      AbstractSchedulableObject.LOG.debug("exit: prepareCommit()");
  }

  /**
   * Copies SI_FILES first and then writes the session's effective preferred viewing locale,
   * converted to a locale string, into the processing info as SI_PREFERRED_VIEWING_LOCALE.
   */
  final void prepareSchedule() {
      this.checkFilesBag();
      try {
          final Locale pvl = this.m_session.getEffectivePreferredViewingLocale();
          final String spvl = LocaleConversion.fromJavaLocale(pvl);
          this.m_processingInfo.properties().setProperty(PropertyIDs.SI_PREFERRED_VIEWING_LOCALE, spvl);
      }
      catch (SDKException ex) {}
      AbstractSchedulableObject.LOG.debug("exit: prepareSchedule()");
  }
    
  // Copies SI_FILES into the processing info when the object is new or the files bag has changed
  private void checkFilesBag() {
      // With no SI_FILES property on the object, nothing is copied and the method only logs its
      // exit.
      final IProperty filesProp = this.properties().getProperty(PropertyIDs.SI_FILES);
      if (filesProp != null) {
          if (this.isNew()) {
              AbstractSchedulableObject.LOG.info("checkFilesBag(): new object, copying SI_FILES");
              // For a new object the copy is made only if the processing info has no SI_FILES yet,
              // so calling prepareCommit and then prepareSchedule copies it once, and the second
              // call leaves it alone.
              if (this.m_processingInfo.properties().getProperty(PropertyIDs.SI_FILES) == null) {
                  this.m_processingInfo.properties().setProperty(PropertyIDs.SI_FILES, ((PropertyBag)filesProp.getValue()).copy());
                  final IProperty prop = this.m_processingInfo.properties().getProperty(PropertyIDs.SI_FILES);
                  ((Property)prop).setFlags(filesProp.getFlags());
              }
          }
          else {
              final Object value = filesProp.getValue();
              // For an existing object a copy is made only when the value is a PropertyBag marked
              // dirty, and it overwrites any SI_FILES already in the processing info.
              if (value instanceof PropertyBag && ((PropertyBag)value).isDirty()) {
                  AbstractSchedulableObject.LOG.info("checkFilesBag(): SI_FILES is dirty, copying");
                  this.m_processingInfo.properties().setProperty(PropertyIDs.SI_FILES, ((PropertyBag)filesProp.getValue()).copy());
                  final IProperty prop = this.m_processingInfo.properties().getProperty(PropertyIDs.SI_FILES);
                  ((Property)prop).setFlags(filesProp.getFlags());
              }
          }
      }
      AbstractSchedulableObject.LOG.debug("exit: checkFilesBag()");
  }
  
  public void copy(final ISecuritySession newSession, final IInfoObjects newParent, final ObjectID_Ex newID, final IInfoObject parent, final int flags) throws SDKException {
      super.copy(newSession, newParent, newID, parent, flags);
  }
  
  public void delete() {
      super.delete();
  }
  
  public void setInstanceOperationFlag() {
      super.setInstanceOperationFlag();
  }
  
  public void saveRights2(final ISecRightsAdmin rights) throws SDKException {
      super.saveRights2(rights);
  }
  
  public String getDescription() {
      return super.getDescription();
  }
  
  public void setDescription(final String description) {
      super.setDescription(description);
  }
  
  public int getID() {
      return super.getID();
  }
  
  public boolean isInstance() {
      return super.isInstance();
  }
  
  public int getParentID() {
      return super.getParentID();
  }
  
  public Integer[] propertyIDs() {
      return super.propertyIDs();
  }
  
  public IProperties properties() {
      return super.properties();
  }
  
  public ISecurityInfo getSecurityInfo() {
      return super.getSecurityInfo();
  }
  
  public String getTitle() {
      return super.getTitle();
  }
  
  public void setTitle(final String title) {
      super.setTitle(title);
  }
  
  public IFiles getFiles() throws SDKException {
      return super.getFiles();
  }
  
  public String getProgID() throws SDKException {
      return super.getProgID();
  }
  
  public String getParentCUID() throws SDKException {
      return super.getParentCUID();
  }
  
  public boolean isDeepCopySupported() {
      return super.isDeepCopySupported();
  }
  
  public void setParentID(final int id) {
      super.setParentID(id);
  }
  
  public void update(final ISecuritySession newSession, final IInfoObject parent) throws SDKException {
      super.update(newSession, parent);
  }
  
  protected Set getCorporateCategories() throws SDKException {
      return super.getCorporateCategories();
  }
  
  protected Set getPersonalCategories() throws SDKException {
      return super.getPersonalCategories();
  }
  
  /**
   * Only the two prepare events are wrapped, each closure getting this object and the superclass
   * listener; for any other event type the superclass listener is returned as is, which may be
   * null.
   */
  public IInfoObjectEventListener getInfoObjectEventListener(final int sourceEventType) {
      IInfoObjectEventListener listener = null;
      final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(sourceEventType);
      if (sourceEventType == IInfoObjectEvent.CeEventType.PREPARE_COMMIT) {
          listener = new AbstractSchedulableObjectClosure3(this, superListener);
      }
      else if (sourceEventType == IInfoObjectEvent.CeEventType.PREPARE_SCHEDULE) {
          listener = new AbstractSchedulableObjectClosure2(this, superListener);
      }
      else {
          listener = superListener;
      }
      return listener;
  }
    
    public IInfoObjects getInstances() throws SDKException {
        return this.getInstances(1, null, null);
    }
    
    public IInfoObjects getInstances(final int properySet, final SearchPattern filter, final SortType sort) throws SDKException {
        // Only property-set values 7, 1, 4 and 2 are accepted; any other value, for example 3,
        // throws InvalidArg before a query is built.
        if (properySet != 7 && properySet != 1 && properySet != 4 && properySet != 2) {
          throw new SDKException.InvalidArg("propertySet");
        }
        // The parent ID is set on a new pattern built from filter, so the result is limited to
        // children of this object's ID.
        final SearchPattern mySearch = new SearchPattern(filter);
        mySearch.setParentID(this.getID());
        final SortType mySort = new SortType(sort);
        // A descending update-time sort is added only when the caller asked for neither direction:
        // a null sort gives UPDATE_TS_DESC alone, while a caller's UPDATE_TS_ASC is kept and
        // nothing is added.
        if (!mySort.contains(ISortDimension.UPDATE_TS_ASC) && !mySort.contains(ISortDimension.UPDATE_TS_DESC)) {
            mySort.addSortDimension(ISortDimension.UPDATE_TS_DESC);
        }
        
        String whereClause = QuerySettings.generateWhereClause(mySearch);
        // The appended clause limits the children to instances, whatever the caller's filter
        // matched.
        whereClause += " AND (SI_INSTANCE = 1)";
        // An info store is obtained from the factory on each call, using the session's APS name
        // and the session itself.
        final IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(this.getSession().getAPSName(), this.getSession());
        final QuerySettings query = new QuerySettings(infoStore, "CI_INFOOBJECTS,CI_APPOBJECTS,CI_SYSTEMOBJECTS", QuerySettings.ToFields(properySet), whereClause, QuerySettings.getOrderClause(mySort));
        return query.executeQuery();
        
    }
        
    public IInfoObject getLatestInstance() throws SDKException {
        return this.getLatestInstance(1, null);
    }
    
    public IInfoObject getLatestInstance(final int properySet, final SearchPattern filter) throws SDKException {
        if (properySet != 7 && properySet != 1 && properySet != 4 && properySet != 2) {
          throw new SDKException.InvalidArg("propertySet");
        }
        final SearchPattern mySearch = new SearchPattern(filter);
        mySearch.setParentID(this.getID());
        // Any caller sort is ignored here; the fixed descending update-time order together with
        // the row limit of one yields the newest instance.
        final SortType mySort = new SortType();
        mySort.addSortDimension(ISortDimension.UPDATE_TS_DESC);
        final String sort = QuerySettings.getOrderClause(mySort);
        final IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(this.getSession().getAPSName(), this.getSession());
        // Fetches at most one row, newest by update time; as in getInstances the where clause
        // adds SI_INSTANCE = 1, so only instances of this object can be returned.
        final QuerySettings query = new QuerySettings(infoStore, "CI_INFOOBJECTS, CI_APPOBJECTS, CI_SYSTEMOBJECTS", QuerySettings.ToFields(properySet), QuerySettings.generateWhereClause(mySearch) + " AND (SI_INSTANCE = 1)", sort, 1);
        final IInfoObjects objs = query.executeQuery();
        // An empty result gives null rather than an exception, so callers must check for an object
        // with no instances.
        if (objs.size() == 0) {
            return null;
        }
        return (IInfoObject) objs.get(0);
    }
    
  public void schedule() throws SDKException {
      // Wraps this object alone in a new collection from the store and passes that collection to
      // the store's schedule call; the cast expects the collection to be an InfoObjects.
      final IInternalInfoStore infoStore = (IInternalInfoStore)InternalInfoStoreFactory.getFactory().makeOCCA(this.getSession().getAPSName(), this.getSession());
      final IInfoObjects objs = infoStore.newInfoObjectCollection();
      ((InfoObjects)objs).add(this);
      infoStore.schedule(objs);
  }
  
  public String formatJobServerError(final Locale locale, final IProperties errorBag) {
      // SI_RESOURCE_ID is required; without it a PropertyNotFound runtime exception is thrown
      // instead of a message.
      final IProperty resourceID = errorBag.getProperty(PropertyIDs.SI_RESOURCE_ID);
      if (resourceID == null) {
          throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.SI_RESOURCE_ID);
      }
      final String id = resourceID.getValue().toString();
      String pattern = ServerMsgResourcesBundle.getString(id, locale);
      final boolean foundID = pattern != null;
      if (!foundID) {
          // When the ID has no localized pattern, the fallback pattern is formatted with two
          // arguments: the ID and the joined substitution text.
          pattern = ServerMsgResourcesBundle.getMissingResourcePattern(locale);
      }
      String errorMsg = null;
      final IProperty substStrings = errorBag.getProperty(PropertyIDs.SI_SUBST_STRINGS);
      if (substStrings == null) {
          if (foundID) {
              // With no substitutions and a found ID, the pattern is returned without passing
              // through MessageFormat, so any braces or quotes in it stay literal.
              errorMsg = pattern;
          }
          else {
              final String[] messageArgs = { id, "" };
              errorMsg = MessageFormat.format(pattern, messageArgs);
          }
      }
      else {
          final Object value = substStrings.getValue();
          if (value instanceof PropertyBag) {
              final PropertyBag substStringsPB = (PropertyBag)value;
              // Each element of the substitution bag becomes one format argument in iterator
              // order; an element that is itself a property bag is first formatted through this
              // same method with the same locale.
              final PropertyArrayHelper substArray = new PropertyArrayHelper(substStringsPB, PropertyIDs.SI_TOTAL);
              final Object[] argArray = new Object[substArray.size()];
              final Iterator e = substArray.iterator();
              int i = 0;
              while (e.hasNext()) {
                  final Object nextArg = e.next();
                  if (nextArg instanceof IProperties) {
                      argArray[i] = this.formatJobServerError(locale, (IProperties)nextArg);
                  }
                  else {
                      argArray[i] = nextArg;
                  }
                  ++i;
              }
              if (foundID) {
                  // For example, a found pattern "{0} failed on {1}" with substitutions "job" and
                  // "host" gives "job failed on host"; if the ID had no pattern, the fallback
                  // would get the ID and "jobhost".
                  errorMsg = MessageFormat.format(pattern, argArray);
              }
              else {
                  final String[] messageArgs2 = { id, concatenateStrings(argArray) };
                  errorMsg = MessageFormat.format(pattern, messageArgs2);
              }
          }
          else if (foundID) {
              // A substitution value that is not a bag is used as a single argument: {0} for a
              // found pattern, or the second argument after the ID for the fallback pattern.
              final String[] messageArgs3 = { value.toString() };
              errorMsg = MessageFormat.format(pattern, messageArgs3);
          }
          else {
              final String[] messageArgs4 = { id, value.toString() };
              errorMsg = MessageFormat.format(pattern, messageArgs4);
          }
      }
      return errorMsg;
  }
  
  public void setCommitLevel(final int level) throws SDKException {
      super.setCommitLevel(level);
  }
  
  public int getCommitLevel() {
      return super.getCommitLevel();
  }
  
  /**
   * Joins the toString of each element with no separator, so {"a", "b"} gives "ab"; an empty array
   * gives the empty string.
   */
  private static String concatenateStrings(final Object[] strings) {
      final StringBuffer buf = new StringBuffer();
      for (int i = 0; i < strings.length; ++i) {
          final Object string = strings[i];
          buf.append(string.toString());
      }
      return buf.toString();
  }
  
  public void initFromSerialization(final ISecuritySession newSession, final String rootPropBag, final String secInfoPropBag, final IFiles files, final ISecurityInfo securityInfo, final ISecurityInfo2 securityInfo2) throws SDKException {
      // Calls super first, then puts the shared string handler back on the processing info, as
      // initialize and unpack also do.
      super.initFromSerialization(newSession, rootPropBag, secInfoPropBag, files, securityInfo, securityInfo2);
      m_processingInfo.setStringHandler(s_encryptor);
  }
  
  /**
   * The start and end times come from the object's own root properties, not from the processing
   * info bag.
   */
  public Date getStartTime() {
      return this.properties().getDate(PropertyIDs.SI_STARTTIME);
  }
  
  public Date getEndTime() {
      return this.properties().getDate(PropertyIDs.SI_ENDTIME);
  }
  
  static {
    LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject");
  }
}
