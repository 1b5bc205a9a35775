/*
 * Models a user principal whose state lives entirely in the inherited property bag: password and
 * connection flags, profile strings and locales in the SI_DATA sub-bag, aliases, groups, secondary
 * credentials, recent documents and folder or category IDs. Helper views over sub-bags are built
 * lazily on first request and cached in fields, so later calls share and edit the same underlying
 * bags. prepareCommit checks password flags before a save, and getDelta and applyDelta carry the
 * preference-changed flag between copies of the object. updateInfoObject upgrades a user read from
 * an older source, sharing a static free-license counter across every User in the JVM.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.category.ICategory;
import com.torvevia.sdk.plugin.desktop.common.IMetric;
import com.torvevia.sdk.plugin.desktop.common.IMetrics;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.IReceivedAlertNotifications;
import com.torvevia.sdk.plugin.desktop.common.internal.AbstractPrincipal;
import com.torvevia.sdk.plugin.desktop.common.internal.ReceivedAlertNotifications;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.DeterministicCuidUtility;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.IAdvancedMigrationDestination;
import com.dranetor.celib.conversion.LocaleConversion;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.UserInfo;
import com.dranetor.sdk.plugin.desktop.folder.IFolder;
import com.dranetor.sdk.plugin.desktop.internal.UserGroupAssociates;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.plugin.desktop.user.IMappedAttributes;
import com.dranetor.sdk.plugin.desktop.user.IRecentDocuments;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.user.IUserAliases;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropContainerHelper;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.sap.tracelog.DevTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

class User extends AbstractPrincipal implements IUser
{
  private static final ILogger LOG;
  /**
   * Lazily created by getGroups; stays null if creation failed, so the next call retries.
   */
  private Set<Integer> m_groups;
  private IUserAliases m_userAliases;
  private IMappedAttributes m_userAttributes;
  public static final Integer SEC_ID_USER_FOLDER = new Integer(19);
  /**
   * Prefix put in front of every secondary-credential name before it is used as a key in the add,
   * remove and lookup bags.
   */
  private static final String SECOND_CRED_PREFIX = "__CE2CRED_";
  /**
   * Pending credential additions (name to password), backed by the SI_ADM_ADD_2ND_CREDES bag;
   * created on the first addSecondaryCredential call.
   */
  private PropContainerHelper.Map m_addCreds;
  /**
   * Pending credential removals, backed by the SI_ADM_REMOVE_2ND_CREDS bag; created on the first
   * removeSecondaryCredential call.
   */
  private PropContainerHelper.Set m_removeCreds;
  /**
   * Set by profile-string edits, sent out by getDelta and restored by applyDelta.
   */
  boolean m_isPreferenceChanged;
  private static final Integer SI_UserPreferenceChanged;
  /**
   * Action type to recent-documents sub-bag, filled from SI_RECENT_DOCUMENTS by initRecentDocs
   * when empty.
   */
  private Map<Integer, PropertyBag> m_recentDocsMap;
  private ObjectRelatives m_excludedEvents;
  private ReceivedAlertNotifications m_receivedNotifications;
  private static final String MIGRATION_RESOURCES = "com/dranetor/sdk/plugin/desktop/user/internal/UserMigrationPluginResources";
  /**
   * Sentinel meaning the shared free-license count has not been read from the server yet.
   */
  private static final int FREE_NAMED_LICENSES_INIT_VALUE = -1;
  /**
   * Static, so one count is shared by every User migrated in this JVM; starts at -1 and is
   * decremented as named users are kept.
   */
  private static AtomicInteger m_sNumFreeNamedLicenses;
  /**
   * Maps a collateral kind name to the property ID of the bag that stores that collateral's object
   * ID; built in the static block.
   */
  private static final Map<String, Integer> collateralsKind2BagId;
  
  @Override
  public void initialize(final ISecuritySession session, final IInfoObjects collection, final ObjectID_Ex id, final short type) throws SDKException {
    // The base class sets up the property bag first; every default below writes into it, so this
    // order matters.
    super.initialize(session, collection, id, type);
    // Recreated per object so recent-document lookups never reuse bags from a previous
    // initialization.
    this.m_recentDocsMap = new HashMap<Integer, PropertyBag>();
    this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
    // New users are placed under parent ID SEC_ID_USER_FOLDER (19).
    this.setProperty(PropertyIDs.SI_PARENTID, SEC_ID_USER_FOLDER);
    this.setPasswordExpiryAllowed(true);
    // New users default to changing the password at next logon, which prepareCommit accepts only
    // if SI_CHANGEPASSWORD is not false.
    this.setPasswordToChangeAtNextLogon(true);
    this.m_isPreferenceChanged = false;
  }
  
  
  public User()
  {
    m_addCreds = null;
    m_removeCreds = null;
    m_isPreferenceChanged = false;
  }
  
  /**
   * Runs before a save. It rejects a force-change flag that contradicts a disallowed password
   * change, gives new users an empty password when none was set, and flushes pending relative
   * edits for existing users.
   */
  public void prepareCommit() throws SDKException {
    final IProperty propChangePwdAtNextLogon = this.getProperty(PropertyIDs.SI_FORCE_PASSWORD_CHANGE);
    final IProperty propAllowPwdChange = this.getProperty(PropertyIDs.SI_CHANGEPASSWORD);
    if (propChangePwdAtNextLogon != null && propAllowPwdChange != null) {
      // Both properties must hold Booleans here; a null value would fail on unboxing.
      final boolean changePwdAtNextLogon = (boolean)propChangePwdAtNextLogon.getValue();
      final boolean allowPwdChange = (boolean)propAllowPwdChange.getValue();
      if (changePwdAtNextLogon && !allowPwdChange) {
        throw new SDKRuntimeException.ContradictingValues(PropertyIDs.SI_FORCE_PASSWORD_CHANGE, "true", PropertyIDs.SI_CHANGEPASSWORD, "false");
      }
    }
    // A new user with neither SI_PASSWORD nor ADM_NEW_PASSWORD is given an empty new password, so
    // it is never saved without one.
    if (this.isNew()) {
      final IProperties props = this.properties();
      final IProperty currPass = props.getProperty(PropertyIDs.SI_PASSWORD);
      final IProperty newPass = props.getProperty(PropertyIDs.ADM_NEW_PASSWORD);
      if (currPass == null && newPass == null) {
        this.setNewPassword("");
      }
    }
    else {
      this.processObjectRelatives(this.getObjectRelatives());
    }
  }
  
  @Override
  public String getFullName() throws SDKException {
    // Throws PropertyNotFound when the property is absent instead of returning null.
    final IProperty prop = this.getProperty(PropertyIDs.SI_USERFULLNAME);
    if (prop != null) {
      return (String)prop.getValue();
    }
    throw new SDKException.PropertyNotFound(PropertyIDs.SI_USERFULLNAME);
  }
  
  @Override
  public void setFullName(final String newFullName) {
    this.setProperty(PropertyIDs.SI_USERFULLNAME, newFullName);
  }
  
  @Override
  public boolean isPasswordExpiryAllowed() {
    // Returns the raw SI_PASSWORDEXPIRE Boolean. It fails with NullPointerException if the
    // property or its value is missing.
    final Boolean passwordNoExpire = (Boolean)this.getProperty(PropertyIDs.SI_PASSWORDEXPIRE).getValue();
    return passwordNoExpire;
  }
  
  @Override
  public void setPasswordExpiryAllowed(final boolean newPasswordExpires) {
    final Boolean passwordExpires = newPasswordExpires ? true : false;
    this.setProperty(PropertyIDs.SI_PASSWORDEXPIRE, passwordExpires);
  }
  
  @Override
  public boolean isPasswordToChangeAtNextLogon() {
    // No null check: an absent SI_FORCE_PASSWORD_CHANGE throws NullPointerException.
    return (boolean)this.getProperty(PropertyIDs.SI_FORCE_PASSWORD_CHANGE).getValue();
  }
  
  @Override
  public void setPasswordToChangeAtNextLogon(final boolean newChangePasswordAtNextLogon) {
    this.setProperty(PropertyIDs.SI_FORCE_PASSWORD_CHANGE, newChangePasswordAtNextLogon ? true : false);
  }
  
  @Override
  public boolean isPasswordChangeAllowed() {
    final IProperty prop = this.getProperty(PropertyIDs.SI_CHANGEPASSWORD);
    // A missing property means allowed only for a new user; for a loaded user it is a runtime
    // PropertyNotFound.
    if (prop == null) {
      if (this.isNew()) {
        return true;
      }
      throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.SI_CHANGEPASSWORD);
    }
    else {
      return (boolean) prop.getValue();
    }
  }
  
  @Override
  public void setPasswordChangeAllowed(final boolean newAllowChangePassword) {
    this.setProperty(PropertyIDs.SI_CHANGEPASSWORD, newAllowChangePassword ? true : false);
  }
  
  @Override
  public int getConnection() {
    // Maps SI_NAMEDUSER to the connection code: true gives 0, while false or a null value gives 1.
    final Boolean b = (Boolean)this.getProperty(PropertyIDs.SI_NAMEDUSER).getValue();
    if (b != null && (boolean)b) {
      return 0;
    }
    return 1;
  }
  
  @Override
  public void setConnection(final int newConnection) {
    // Only 0 and 1 are accepted; any other value trips the logger assertion and leaves
    // SI_NAMEDUSER unchanged.
    if (newConnection == 0) {
      this.setProperty(PropertyIDs.SI_NAMEDUSER, true);
    }
    else if (newConnection == 1) {
      this.setProperty(PropertyIDs.SI_NAMEDUSER, false);
    }
    else {
      LOG.assertTrue(false);
    }
  }
  
  @Override
  public void changePassword(final String oldPassword, final String newPassword) {
    // Stores both passwords as pending admin properties, so nothing is validated until commit.
    this.setProperty(PropertyIDs.ADM_OLD_PASSWORD, oldPassword);
    this.setProperty(PropertyIDs.ADM_NEW_PASSWORD, newPassword);
  }
  
  @Override
  public void setNewPassword(final String newPassword) {
    // Clearing the old password distinguishes an administrative reset from changePassword.
    this.setProperty(PropertyIDs.ADM_OLD_PASSWORD, null);
    this.setProperty(PropertyIDs.ADM_NEW_PASSWORD, newPassword);
  }
  
  @Override
  public synchronized Set<Integer> getGroups() {
    // Built once under the object lock; the empty SI_USERGROUPS bag is created first because
    // UserGroupAssociates is handed that property ID.
    if (this.m_groups == null) {
      try {
        if (this.properties().getProperty(PropertyIDs.SI_USERGROUPS) == null) {
          this.properties().add(PropertyIDs.SI_USERGROUPS, null, Property.BAG);
        }
        // The add and delete property IDs let UserGroupAssociates record membership changes apart
        // from the loaded list.
        this.m_groups = new UserGroupAssociates(PropertyIDs.SI_USERGROUPS, PropertyIDs.SI_ADM_ADD_USERGROUPS_TO_USER, PropertyIDs.SI_ADM_DEL_USERGROUPS, this.properties(), this.isNew());
      }
      catch (SDKException ex) {}
    }
    // Can return null when an SDKException was swallowed above.
    return this.m_groups;
  }
  
  @Override
  public Locale getPreferredViewingLocale() {
    final IProperty dataprop = this.getProperty(PropertyIDs.SI_DATA);
    if (dataprop == null) {
      return null;
    }
    final PropertyBag props = (PropertyBag)dataprop.getValue();
    // The viewing locale is stored as the Locale.toString() text written by
    // setPreferredViewingLocale.
    final String pvl = props.getString(PropertyIDs.DOCUMENT_WIUserContentLocale);
    if (pvl == null) {
      return null;
    }
    return LocaleConversion.convertStringToLocale(pvl);
  }
  
  @Override
  public Locale getLocale() {
    final IProperty dataprop = this.getProperty(PropertyIDs.SI_DATA);
    if (dataprop == null) {
      return null;
    }
    final PropertyBag props = (PropertyBag)dataprop.getValue();
    final String locale = props.getString(PropertyIDs.SI_LOCALE);
    if (locale == null) {
      return null;
    }
    // SI_LOCALE holds a numeric locale ID as decimal text, so non-numeric text throws
    // NumberFormatException here.
    final int localeInt = Integer.parseInt(locale);
    return LocaleConversion.convertToLocale(localeInt);
  }
  
  @Override
  public void setPreferredViewingLocale(final Locale pvl) {
    IProperty data = this.getProperty(PropertyIDs.SI_DATA);
    if (data == null) {
      // Creates an empty SI_DATA bag on first use, so the setter works on users that have no
      // profile data yet.
      data = this.properties().add(PropertyIDs.SI_DATA, null, Property.BAG);
    }
    ((IProperties)data.getValue()).add(PropertyIDs.DOCUMENT_WIUserContentLocale, pvl.toString(), 0);
  }
  
  @Override
  public void setLocale(final Locale l) {
    IProperty data = this.getProperty(PropertyIDs.SI_DATA);
    if (data == null) {
      data = this.properties().add(PropertyIDs.SI_DATA, null, Property.BAG);
    }
    ((IProperties)data.getValue()).add(PropertyIDs.SI_LOCALE, Integer.toString(LocaleConversion.convertToID(l)), 0);
  }
  
  @Override
  public String getProfileString(final String name) throws SDKException {
    final IProperty data = this.getProperty(PropertyIDs.SI_DATA);
    if (data != null) {
      final IProperty value = ((IProperties)data.getValue()).getProperty(name);
      if (value != null) {
        return (String)value.getValue();
      }
      throw new SDKException.PropertyNotFound(name);
    }
    else {
      throw new SDKException.PropertyNotFound(PropertyIDs.SI_DATA);
    }
  }
  
  @Override
  public void setProfileString(final String name, final String newProfileString) {
    IProperty data = this.getProperty(PropertyIDs.SI_DATA);
    if (data == null) {
      data = this.properties().add(PropertyIDs.SI_DATA, null, Property.BAG);
    }
    ((IProperties)data.getValue()).add(name, newProfileString, 0);
    // Marks the profile as edited so the next getDelta carries SI_UserPreferenceChanged set to
    // true.
    this.m_isPreferenceChanged = true;
  }
  
  @Override
  public void removeProfileString(final String name) throws SDKException {
    final IProperty data = this.getProperty(PropertyIDs.SI_DATA);
    if (data != null) {
      final PropertyBag props = (PropertyBag)data.getValue();
      props.remove(name);
      this.m_isPreferenceChanged = true;
    }
  }
  
  @Override
  public synchronized IUserAliases getAliases() {
    // The SI_ALIASES array is created if missing, and the wrapper is cached so every caller edits
    // the same bag.
    if (this.m_userAliases == null) {
      final PropertyBag propertyBag = (PropertyBag)this.properties();
      PropertyBag aliasesBag = propertyBag.getPropertyBag(PropertyIDs.SI_ALIASES);
      if (aliasesBag == null) {
        final Property prop = propertyBag.addArray(PropertyIDs.SI_ALIASES);
        aliasesBag = prop.getPropertyBag();
      }
      this.m_userAliases = new UserAliases(aliasesBag, this.getSession());
    }
    return this.m_userAliases;
  }
  
  @Override
  public String getEmailAddress() throws SDKException {
    final IProperty prop = this.getProperty(PropertyIDs.SI_EMAIL_ADDRESS);
    if (prop != null) {
      return (String)prop.getValue();
    }
    throw new SDKException.PropertyNotFound(PropertyIDs.SI_EMAIL_ADDRESS);
  }
  
  @Override
  public void setEmailAddress(final String address) {
    this.setProperty(PropertyIDs.SI_EMAIL_ADDRESS, address);
  }
  
  /**
   * A null dataprop means no profile data changed, so the session's cached profile is left alone.
   */
  protected void updateSessionInfo(final ISecuritySession sess, final IProperty dataprop) throws SDKException {
    if (dataprop == null) {
      return;
    }
    final IUserInfo uinfo = sess.getUserInfo();
    ((UserInfo)uinfo).invalidateProfileCache();
  }
  
  @Override
  public IInfoObjectEventListener getInfoObjectEventListener(final int type) {
    // Listener types 2 and 5 wrap the base listener in user-specific closures; all other types use
    // the base listener unchanged.
    final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
    IInfoObjectEventListener listener;
    if (type == 2) {
      listener = new UserClosure(this, superListener);
    }
    else if (type == 5) {
      listener = new UserClosure2(this, superListener);
    }
    else {
      listener = superListener;
    }
    return listener;
  }
  
  @Override
  public boolean hasSecondaryCredential(final String secondCred) throws SDKException {
    final IProperty prop = this.getProperty(PropertyIDs.SI_2ND_CREDS);
    if (prop == null) {
      throw new SDKException.PropertyNotFound("SI_2ND_CREDS");
    }
    final PropertyBag propBag = (PropertyBag)prop.getValue();
    final Object obj = propBag.get("__CE2CRED_" + secondCred);
    if (obj == null) {
      return false;
    }
    return true;
  }
  
  @Override
  public void addSecondaryCredential(final String secondCred, final String password) throws SDKException {
    // The pending-add bag and its map wrapper are created on first use and then reused.
    if (this.m_addCreds == null) {
      Property prop = (Property)this.getProperty(PropertyIDs.SI_ADM_ADD_2ND_CREDES);
      if (prop == null) {
        prop = (Property)this.addProperty(PropertyIDs.SI_ADM_ADD_2ND_CREDES, null, Property.BAG);
      }
      this.m_addCreds = new PropContainerHelper.Map(prop.getPropertyBag(), PropertyIDs.SI_NAME, PropertyIDs.SI_VALUE);
    }
    this.m_addCreds.put("__CE2CRED_" + secondCred, password);
    // Adding cancels any pending removal of the same name, so for one name the last add or remove
    // call wins.
    if (this.m_removeCreds != null) {
      this.m_removeCreds.remove("__CE2CRED_" + secondCred);
    }
  }
  
  @Override
  public void removeSecondaryCredential(final String secondCred) throws SDKException {
    if (this.m_removeCreds == null) {
      Property prop = (Property)this.getProperty(PropertyIDs.SI_ADM_REMOVE_2ND_CREDS);
      if (prop == null) {
        prop = (Property)this.addProperty(PropertyIDs.SI_ADM_REMOVE_2ND_CREDS, null, Property.BAG);
      }
      this.m_removeCreds = new PropContainerHelper.Set(prop.getPropertyBag(), PropertyIDs.SI_NAME);
    }
    this.m_removeCreds.add("__CE2CRED_" + secondCred);
    // Removing likewise cancels a pending addition of the same name.
    if (this.m_addCreds != null) {
      this.m_addCreds.remove("__CE2CRED_" + secondCred);
    }
  }
  
  @Override
  public boolean isAttributeBindingEnabled() throws SDKException {
    final IProperty prop = this.getProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING);
    // Attribute binding counts as enabled when the property is absent.
    if (prop != null) {
      return (boolean) prop.getValue();
    }
    return true;
  }
  
  @Override
  public void setAttributeBindingEnabled(final boolean isEnabled) {
    this.setProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING, isEnabled ? true : false);
  }
  
  @Override
  public String getDelta(final int deltaFlags) throws SDKException {
    // Writes the transient preference flag into the bag just before serializing so it travels with
    // the delta; 33554432 is passed as the property flag word.
    this.properties().add(User.SI_UserPreferenceChanged, this.m_isPreferenceChanged, 33554432);
    return super.getDelta(deltaFlags);
  }
  
  @Override
  public boolean applyDelta(final String delta, final int deltaFlags) throws SDKException {
    // The preference flag travels inside the nested SI_DELTA bag
    final IBagUnpacker unpacker = new WireOb3Unpacker();
    // The wire string is unpacked twice: the outer bag holds SI_DELTA, itself another packed
    // string that holds the flag.
    unpacker.initialize(delta);
    final SDKPropertyBag allroot = new SDKPropertyBag();
    allroot.merge(unpacker);
    final String result = allroot.getString(PropertyIDs.SI_DELTA);
    final IBagUnpacker unpacker2 = new WireOb3Unpacker();
    unpacker2.initialize(result);
    final SDKPropertyBag deltaBag = new SDKPropertyBag();
    deltaBag.merge(unpacker2);
    // Restores the flag set by the other side's getDelta before the base class applies the rest of
    // the delta.
    this.m_isPreferenceChanged = deltaBag.getBoolean("SI_UserPreferenceChanged");
    return super.applyDelta(delta, deltaFlags);
  }
  
  @Override
  public int getFavoritesFolderID() throws SDKException {
    // The folder ID is stored as an array bag counted by SI_TOTAL; it must hold exactly one
    // element, otherwise PropertyNotFound is thrown.
    final Property prop = (Property)this.properties().get(PropertyIDs.SI_FAVORITES_FOLDER);
    if (prop != null) {
      final PropertyBag bag = prop.getPropertyBag();
      final PropertyArrayHelper<Integer> bagArr = (PropertyArrayHelper<Integer>)new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL, new Integer(0));
      if (bagArr.size() == 1) {
        return (int)bagArr.get(0);
      }
    }
    throw new SDKException.PropertyNotFound(PropertyIDs.SI_FAVORITES_FOLDER);
  }
  
  @Override
  public int getInboxID() throws SDKException {
    final Property prop = (Property)this.properties().get(PropertyIDs.SI_INBOX);
    if (prop != null) {
      final PropertyBag bag = prop.getPropertyBag();
      // Same one-element array rule as getFavoritesFolderID.
      final PropertyArrayHelper<Integer> bagArr = (PropertyArrayHelper<Integer>)new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL, new Integer(0));
      if (bagArr.size() == 1) {
        return (int)bagArr.get(0);
      }
    }
    throw new SDKException.PropertyNotFound(PropertyIDs.SI_INBOX);
  }
  
  @Override
  public int getPersonalCategoryID() throws SDKException {
    final Property prop = (Property)this.properties().get(PropertyIDs.SI_PERSONALCATEGORY);
    if (prop != null) {
      final PropertyBag bag = prop.getPropertyBag();
      // Same one-element array rule as getFavoritesFolderID.
      final PropertyArrayHelper<Integer> bagArr = (PropertyArrayHelper<Integer>)new PropertyArrayHelper(bag, PropertyIDs.SI_TOTAL, new Integer(0));
      if (bagArr.size() == 1) {
        return (int)bagArr.get(0);
      }
    }
    throw new SDKException.PropertyNotFound(PropertyIDs.SI_PERSONALCATEGORY);
  }
  
  /**
   * Returns a helper over the SI_RECENT_DOCUMENTS array, creating the array only when
   * createIfNotExists is true, and fills m_recentDocsMap from it when the map is empty. Entries
   * that are null are skipped; with duplicate action types, the later array entry wins.
   */
  private PropertyArrayHelper<PropertyBag> initRecentDocs(final boolean createIfNotExists) {
    final PropertyBag propertyBag = (PropertyBag)this.properties();
    PropertyBag recentDocsBag = propertyBag.getPropertyBag(PropertyIDs.SI_RECENT_DOCUMENTS);
    PropertyArrayHelper<PropertyBag> recentDocsBagArr;
    // The map is normally created by initialize; this branch covers objects that reached here
    // without it.
    if (this.m_recentDocsMap == null) {
      if (recentDocsBag == null && createIfNotExists) {
        final Property prop = propertyBag.addArray(PropertyIDs.SI_RECENT_DOCUMENTS);
        recentDocsBag = prop.getPropertyBag();
        recentDocsBagArr = (PropertyArrayHelper<PropertyBag>)new PropertyArrayHelper(recentDocsBag, PropertyIDs.SI_TOTAL, new Integer(0));
      }
      else {
        recentDocsBagArr = (PropertyArrayHelper<PropertyBag>)new PropertyArrayHelper(recentDocsBag, PropertyIDs.SI_TOTAL, new Integer(0));
      }
      this.m_recentDocsMap = new HashMap<Integer, PropertyBag>();
    }
    else if (recentDocsBag == null && createIfNotExists) {
      final Property prop = propertyBag.addArray(PropertyIDs.SI_RECENT_DOCUMENTS);
      recentDocsBag = prop.getPropertyBag();
      recentDocsBagArr = (PropertyArrayHelper<PropertyBag>)new PropertyArrayHelper(recentDocsBag, PropertyIDs.SI_TOTAL, new Integer(0));
    }
    else {
      recentDocsBagArr = (PropertyArrayHelper<PropertyBag>)new PropertyArrayHelper(recentDocsBag);
    }
    // The map is filled only while empty, so bags added later by getRecentDocuments stay cached
    // instead of being reread.
    if (this.m_recentDocsMap.size() == 0) {
      for (int i = 0; i < recentDocsBagArr.size(); ++i) {
        final PropertyBag docs = recentDocsBagArr.get(i);
        if (docs != null) {
          final int actionType = docs.getInt(PropertyIDs.SI_RECENT_DOCUMENT_ACTION_TYPE);
          this.m_recentDocsMap.put(new Integer(actionType), docs);
        }
      }
    }
    return recentDocsBagArr;
  }
  
  @Override
  public IRecentDocuments getRecentDocuments(final int actionType) throws SDKException {
    // Ensures the array exists, then reuses the bag cached for this action type or appends a new
    // empty bag to the array.
    final PropertyArrayHelper<PropertyBag> recentDocsBagArr = this.initRecentDocs(true);
    final PropertyBag obj_docs = this.m_recentDocsMap.get(new Integer(actionType));
    PropertyBag docsBag;
    if (obj_docs == null) {
      docsBag = recentDocsBagArr.add((PropertyBag)null, Property.BAG).getPropertyBag();
    }
    else {
      docsBag = obj_docs;
    }
    if (docsBag == null) {
      throw new SDKException.Unexpected();
    }
    final ISecuritySession sess = this.getSession();
    final RecentDocuments rdocs = new RecentDocuments(sess, docsBag, actionType);
    // Caches the new bag so a second call with the same action type returns the same bag instead
    // of appending another.
    this.m_recentDocsMap.put(new Integer(actionType), docsBag);
    return rdocs;
  }
  
  @Override
  public Set<Integer> getExcludedAlerts() throws SDKException {
    if (this.m_excludedEvents == null) {
      (this.m_excludedEvents = new ObjectRelatives()).initialize(PropertyIDs.SI_EXCLUDED_EVENTS, "EXCLUDED_EVENTS", this.properties(), false, this.isNew());
    }
    return this.m_excludedEvents;
  }
  
  @Override
  public IReceivedAlertNotifications getReceivedAlertNotifications() throws SDKException {
    if (this.m_receivedNotifications == null) {
      (this.m_receivedNotifications = new ReceivedAlertNotifications()).initialize(PropertyIDs.SI_RECEIVED_ALERTNOTIFICATIONS, "RECEIVED_ALERTNOTIFICATIONS", this);
    }
    return this.m_receivedNotifications;
  }
  
  @Override
  public String getLicenseRestrictionCUID() {
    final Property p = (Property)this.getProperty(PropertyIDs.SI_USER_LICENSE_CUID);
    // Returns null rather than throwing when no license restriction is set.
    return (p == null) ? null : p.getString();
  }
  
  @Override
  public void setLicenseRestrictionCUID(final String restrictionCuid) {
    this.setProperty(PropertyIDs.SI_USER_LICENSE_CUID, restrictionCuid);
  }
  
  @Override
  public IMigrationUpdateResult updateInfoObject(final int srcVersion, final IMigrationSource source, final IMigrationDestination destination, final IMigrationStore store, final Locale locale) throws SDKException {
    final IMigrationUpdateResult result = store.newUpdateResultInstance();
    // Only the first migrated user queries the server; compareAndSet(-1, ...) means a thread that
    // loses a race keeps the value already stored.
    if (-1 == User.m_sNumFreeNamedLicenses.get()) {
      // Picks one live, enabled server object of kind 'aps' under parent 16 and reads its metrics.
      final String qry = "select top 1 si_name, si_id, si_cuid, si_metrics from ci_systemobjects where si_parentid=16 and si_server_kind='aps' and si_server_is_alive>0 and si_current_disabled_state=0";
      final IInfoObjects servers = this.getInfoStore().query(qry);
      final IInfoObject cms = (IInfoObject)servers.get(0);
      final IServer cmsServer = (IServer)cms;
      final IMetrics cmsMetrics = cmsServer.getMetrics().getMetrics("APSAdmin");
      if (null == cmsMetrics) {
        // Without metrics the count becomes 0, so every named user migrated afterwards is
        // converted to concurrent.
        User.m_sNumFreeNamedLicenses.compareAndSet(-1, 0);
        DevTrace.Info("Unable to retrieve APSAdmin metrics");
      }
      else {
        final IMetric totalNamedUsersMetric = (IMetric)cmsMetrics.get("Monitor.Licenses.NamedUsers");
        final int totalNamedUsersBought = (Integer)totalNamedUsersMetric.getValue();
        DevTrace.Info("Num of ALL named user licenses on CMS = " + String.valueOf(totalNamedUsersBought));
        if (totalNamedUsersBought <= 0) {
          User.m_sNumFreeNamedLicenses.compareAndSet(-1, 0);
        }
        else {
          final IMetric totalNamedUsersCreatedMetric = (IMetric)cmsMetrics.get("Monitor.UserCount.ExistingNamedUsers");
          final int totalNamedUsersCreated = (Integer)totalNamedUsersCreatedMetric.getValue();
          DevTrace.Info("Num of named user licenses IN USE on CMS = " + String.valueOf(totalNamedUsersCreated));
          // Example: 100 licenses bought and 80 named users existing give 20 free. With 120
          // existing the result is -20, which the loop below treats like 0.
          final int availLicenses = totalNamedUsersBought - totalNamedUsersCreated;
          DevTrace.Info("Num of FREE named user licneses = " + String.valueOf(availLicenses));
          User.m_sNumFreeNamedLicenses.compareAndSet(-1, availLicenses);
        }
      }
    }
    // Only users currently marked named (connection 0) need a license.
    if (0 == this.getConnection()) {
      boolean attemptToUseNamed;
      if (this.isNew()) {
        attemptToUseNamed = true;
      }
      else {
        final Property namedProp = (Property)this.properties().getProperty(PropertyIDs.SI_NAMEDUSER);
        // An existing user consumes a license only if SI_NAMEDUSER was changed in this session, as
        // reported by isDirty.
        attemptToUseNamed = namedProp.isDirty();
      }
      if (attemptToUseNamed) {
        DevTrace.Path("Attempting to set user connection type to named");
        // retry until the shared free-license counter is claimed without interference
        while (true) {
          final int currentFreeLics = User.m_sNumFreeNamedLicenses.get();
          DevTrace.Info("Free named user licneses = " + String.valueOf(currentFreeLics));
          // Claims one license with compareAndSet and retries if another thread changed the count
          // first. Example: with 20 free, twenty users keep named status and the twenty-first is
          // downgraded.
          if (currentFreeLics > 0) {
            if (!User.m_sNumFreeNamedLicenses.compareAndSet(currentFreeLics, currentFreeLics - 1)) {
              continue;
            }
            DevTrace.Info("User remains as a named user.");
          }
          else {
            DevTrace.Info("No more free named user licenses. Adding as a concurrent user.");
            // No license left: the user is switched to concurrent (1) and a localized warning is
            // added to the result.
            final String userTypeChanged = ResourceBundle.getBundle("com/dranetor/sdk/plugin/desktop/user/internal/UserMigrationPluginResources", locale).getString("userConnectionTypeChanged");
            result.addWarning(userTypeChanged);
            this.setConnection(1);
          }
          DevTrace.Path("Finished setting user connection type");
          break;
        }
      }
    }
    // For sources older than 1200, each profile value's SI_VALUE is moved to
    // SI_PROFILE_FCEXPRESSION with SI_TYPE 1, and attribute binding is turned off.
    if (srcVersion < 1200) {
      final PropertyBag valuesBag = ((PropertyBag)this.properties()).getPropertyBag(PropertyIDs.SI_PROFILE_VALUES);
      if (valuesBag != null) {
        final Iterator<Property> iter = valuesBag.allIterator();
        while (iter.hasNext()) {
          final Property prop = iter.next();
          // Only container entries are profile value bags; plain properties in SI_PROFILE_VALUES
          // are skipped.
          if (prop.isContainer()) {
            final PropertyBag valueBag = prop.getPropertyBag();
            if (valueBag.getItem(PropertyIDs.SI_VALUE) != null) {
              final String profileValue = valueBag.getString(PropertyIDs.SI_VALUE);
              valueBag.remove(PropertyIDs.SI_VALUE);
              valueBag.setProperty(PropertyIDs.SI_PROFILE_FCEXPRESSION, profileValue);
              valueBag.setProperty(PropertyIDs.SI_TYPE, 1);
            }
          }
        }
      }
      this.setProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING, false);
    }
    // For sources older than 1400, a disallowed password change is rewritten as explicit denials
    // of right 39 on the user itself, after which SI_CHANGEPASSWORD is set back to true.
    if (srcVersion < 1400) {
      final IProperty propAllowPwdChange = this.getProperty(PropertyIDs.SI_CHANGEPASSWORD);
      if (propAllowPwdChange != null) {
        final boolean allowPwdChange = (boolean) propAllowPwdChange.getValue();
        if (!allowPwdChange) {
          final IExplicitPrincipal explicitPrincipal = this.getSecurityInfo2().getExplicitPrincipals().add(this.getID());
          // Two entries are added for right 39, one with the descriptor's boolean true and one
          // with it false, and both are denied.
          final IExplicitRight explicitOwnerRight = explicitPrincipal.getRights().add(new RightDescriptor(39, "", true));
          explicitOwnerRight.setGranted(false);
          final IExplicitRight explicitRight = explicitPrincipal.getRights().add(new RightDescriptor(39, "", false));
          explicitRight.setGranted(false);
          this.setProperty(PropertyIDs.SI_CHANGEPASSWORD, true);
        }
      }
      final IProperty data = this.getProperty(PropertyIDs.SI_DATA);
      // BIAR sources cannot resolve numeric view IDs, so the flag changes how the view preference
      // is mapped.
      this.migrateInfoviewPreferences(data, store.getSourceVersion().isBiar(), source, locale, result);
      String licenseRestrictionCUID = this.getLicenseRestrictionCUID();
      if (licenseRestrictionCUID == null) {
        // A user with no license restriction gets this fixed CUID.
        licenseRestrictionCUID = "AVR_mXWxFYdKn38wvfmTtOc";
        this.setLicenseRestrictionCUID(licenseRestrictionCUID);
      }
      // Maps deterministic CUIDs of the user's collaterals to their kind; only kinds whose ID bag
      // is absent are looked up in the destination.
      final Map<String, String> collateralsCuid2Kind = DeterministicCuidUtility.getUserCollateralCuids(this.getCUID());
      if (!collateralsCuid2Kind.isEmpty()) {
        final IProperties props = this.properties();
        final List<String> collateralCuidsToQuery = new ArrayList<String>(collateralsCuid2Kind.size());
        for (final Map.Entry<String, String> curCuid2Kind : collateralsCuid2Kind.entrySet()) {
          final Integer curBagId = User.collateralsKind2BagId.get(curCuid2Kind.getValue());
          if (null == props.getProperties(curBagId)) {
            collateralCuidsToQuery.add(curCuid2Kind.getKey());
          }
        }
        if (!collateralCuidsToQuery.isEmpty()) {
          // Assumes the destination supports ID mapping; any other implementation fails this cast.
          final IAdvancedMigrationDestination advMigDest = (IAdvancedMigrationDestination)destination;
          final Map<String, Integer> collateralCuid2Id = advMigDest.mapIds(collateralCuidsToQuery);
          for (final Map.Entry<String, Integer> curEntry : collateralCuid2Id.entrySet()) {
            final String curKind = collateralsCuid2Kind.get(curEntry.getKey());
            final Integer curBagId = User.collateralsKind2BagId.get(curKind);
            // Each found ID is stored as a one-element SI_TOTAL array, the shape that getInboxID
            // and its siblings require.
            final IProperties innerBag = props.addProperties(curBagId);
            final PropertyBag pbag = (PropertyBag)innerBag;
            final PropertyArrayHelper bagHelper = new PropertyArrayHelper(pbag, PropertyIDs.SI_TOTAL);
            bagHelper.add(curEntry.getValue(), 0);
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Converts the old '&'-separated name=value desktopsettings string into the SI_IV_PREFERENCES
   * text, then writes back only the pairs it did not consume. Does nothing when data, its bag or
   * the settings string is missing or empty.
   */
  private void migrateInfoviewPreferences(final IProperty data, final boolean isBiarSource, final IMigrationSource source, final Locale locale, final IMigrationUpdateResult result) {
    if (null == data) {
      return;
    }
    final PropertyBag props = (PropertyBag)data.getValue();
    if (null == props) {
      return;
    }
    final String SI_IV_PREFERENCES = "SI_IV_PREFERENCES";
    final String OLD_PREFS_SETTINGS = "desktopsettings";
    final String desktopsettings = props.getString("desktopsettings");
    if (desktopsettings == null || desktopsettings.length() <= 0) {
      return;
    }
    final String IV_PREFS_PAGE_SIZE_INTERNAL = "rpp";
    final String IV_PREFS_VIEW_MODE_INTERNAL = "vwm";
    final String IV_PREFS_VIEW_MODE_NEW_WINDOW = "0";
    final String IV_PREFS_START_PAGE = "startPage";
    final String IV_PREFS_START_PAGE_HOME_PAGE = "home";
    final String IV_PREFS_START_PAGE_DOC_EXPLORER = "docs";
    final String IV_PREFS_HOME_PAGE = "homePage";
    final String IV_PREFS_HOME_PAGE_CUSTOM = "homepageCUID";
    final String IV_PREFS_DEFAULT = "default";
    final String IV_PREFS_CUSTOM = "custom";
    final String IV_PREFS_DOC_EXPLORER = "docExplorer";
    final String IV_PREFS_MY_DOCUMENTS = "myDocuments";
    final String IV_PREFS_MY_FAVORITES = "myFave";
    final String IV_PREFS_PERSONAL_CATS = "perCats";
    final String IV_PREFS_INBOX = "inbox";
    final String IV_PREFS_FOLDERS = "foldersDrawer";
    final String IV_PREFS_FOLDERS_CUSTOM = "folderCUID";
    final String IV_PREFS_CATEGORIES = "catsDrawer";
    final String IV_PREFS_CATEGORIES_CUSTOM = "categoryCUID";
    final String IV_PREFS_DOC_EXPLORER_COLUMNS = "columns";
    final String IV_PREFS_LISTING_OBJECT_TYPE = "OBJECT_TYPE";
    final String IV_PREFS_LISTING_LAST_RUN = "LAST_RUN";
    final String IV_PREFS_LISTING_INSTANCE_COUNT = "INSTANCE_COUNT";
    final String IV_PREFS_LISTING_DESCRIPTION = "DESCRIPTION";
    final String IV_PREFS_LISTING_OWNER = "OWNER";
    final String IV_PREFS_LISTING_CREATED_ON = "CREATED_ON";
    final String IV_PREFS_LISTING_OBJECT_PATH = "OBJECT_PATH";
    final String IV_PREFS_LISTING_RECEIVED_ON = "RECEIVED_ON";
    final String IV_PREFS_LISTING_FROM = "FROM";
    final String OLD_IV_PREFS_VIEW_MODE = "vwm";
    final String OLD_IV_PREFS_VIEW_MODE_SINGLE = "0";
    final String OLD_IV_PREFS_VIEW_MODE_MULTIPLE = "1";
    final String OLD_IV_PREFS_VIEW_OBJ = "view";
    final String OLD_IV_PREFS_PAGE_SIZE = "rpp";
    final String OLD_IV_PREFS_LISTING_DESCRIPTION = "dv0";
    final String OLD_IV_PREFS_LISTING_OWNER = "dv1";
    final String OLD_IV_PREFS_LISTING_LAST_RUN = "dv2";
    final String OLD_IV_PREFS_LISTING_INSTANCE_COUNT = "dv4";
    final String OLD_IV_INITIAL_VIEW_FAVORITES = "-1";
    final String OLD_IV_INITIAL_VIEW_MYINFOVIEW = "-2";
    final String OLD_IV_INITIAL_VIEW_INBOX = "-3";
    final String OLD_IV_MY_DASHBOARD_DEFAULT_ID = "dmdbid";
    final String TRUE = "1";
    final HashMap<String, String> oldPrefsMap = new HashMap<String, String>();
    // Tokens without exactly two '='-separated parts are dropped; StringTokenizer skips empty
    // parts, so "a=" is dropped while "a==b" becomes a to b. A repeated name keeps its last value.
    final StringTokenizer pairsTokenizer = new StringTokenizer(desktopsettings, "&");
    while (pairsTokenizer.hasMoreTokens()) {
      final String token = pairsTokenizer.nextToken().trim();
      final StringTokenizer pairTokenizer = new StringTokenizer(token, "=");
      if (2 != pairTokenizer.countTokens()) {
        continue;
      }
      final String name = pairTokenizer.nextToken().trim();
      final String value = pairTokenizer.nextToken().trim();
      oldPrefsMap.put(name, value);
    }
    String value2 = null;
    final HashMap<String, String> newPrefsMap = new HashMap<String, String>();
    final HashMap<String, Boolean> newPrefsColumnsMap = new HashMap<String, Boolean>();
    // Each recognized key is removed from oldPrefsMap as it is consumed, so only unknown pairs are
    // written back into desktopsettings.
    if ((value2 = oldPrefsMap.remove("vwm")) != null) {
      if (value2.equals("0")) {
        value2 = "0";
      }
      else if (value2.equals("1")) {
        value2 = "0";
      }
      newPrefsMap.put("vwm", value2);
    }
    if ((value2 = oldPrefsMap.remove("rpp")) != null) {
      newPrefsMap.put("rpp", value2);
    }
    boolean hasColumnsDefined = false;
    // Old column flags dv0, dv1, dv2 and dv4 become named column booleans; "1" means shown and any
    // other value hidden.
    if ((value2 = oldPrefsMap.remove("dv0")) != null) {
      if (value2.equals("1")) {
        newPrefsColumnsMap.put("DESCRIPTION", true);
      }
      else {
        newPrefsColumnsMap.put("DESCRIPTION", false);
      }
      hasColumnsDefined = true;
    }
    if ((value2 = oldPrefsMap.remove("dv1")) != null) {
      if (value2.equals("1")) {
        newPrefsColumnsMap.put("OWNER", true);
      }
      else {
        newPrefsColumnsMap.put("OWNER", false);
      }
      hasColumnsDefined = true;
    }
    if ((value2 = oldPrefsMap.remove("dv2")) != null) {
      if (value2.equals("1")) {
        newPrefsColumnsMap.put("LAST_RUN", true);
      }
      else {
        newPrefsColumnsMap.put("LAST_RUN", false);
      }
      hasColumnsDefined = true;
    }
    if ((value2 = oldPrefsMap.remove("dv4")) != null) {
      if (value2.equals("1")) {
        newPrefsColumnsMap.put("INSTANCE_COUNT", true);
      }
      else {
        newPrefsColumnsMap.put("INSTANCE_COUNT", false);
      }
      hasColumnsDefined = true;
    }
    // Once any old column flag is present, the remaining columns get fixed defaults so the column
    // set is complete.
    if (hasColumnsDefined) {
      newPrefsColumnsMap.put("OBJECT_TYPE", true);
      newPrefsColumnsMap.put("CREATED_ON", false);
      newPrefsColumnsMap.put("OBJECT_PATH", false);
      newPrefsColumnsMap.put("RECEIVED_ON", true);
      newPrefsColumnsMap.put("FROM", true);
    }
    // The old view is a numeric ID, a negative marker or a CUID. Positive IDs and -2 are resolved
    // to a CUID through the source unless it is BIAR, which instead falls back to the default home
    // page.
    if ((value2 = oldPrefsMap.remove("view")) != null) {
      boolean mapToDefaultPage = false;
      try {
        int viewID = Integer.parseInt(value2);
        final boolean isMyInfoView = "-2".equals(value2);
        if (viewID > 0 || isMyInfoView) {
          if (!isBiarSource) {
            if (isMyInfoView) {
              // For -2 the object read is the one whose ID is in dmdbid; if dmdbid is missing or
              // not numeric, the catch below leaves value2 as "-2".
              final String dmdbid = oldPrefsMap.get("dmdbid");
              viewID = Integer.parseInt(dmdbid);
            }
            try {
              final IInfoObject viewObj = source.read(viewID);
              if (viewObj != null) {
                value2 = viewObj.getCUID();
              }
            }
            catch (SDKException sdkE) {
              DevTrace.Error(sdkE, "Exception thrown when fetching user's \"view\" object from OM");
            }
          }
          else {
            mapToDefaultPage = true;
          }
        }
      }
      catch (NumberFormatException ex) {}
      if (!mapToDefaultPage) {
        if ("-1".equals(value2)) {
          newPrefsMap.put("startPage", "docs");
          newPrefsMap.put("docExplorer", "myDocuments");
          newPrefsMap.put("myDocuments", "myFave");
        }
        else if ("-3".equals(value2)) {
          newPrefsMap.put("startPage", "docs");
          newPrefsMap.put("docExplorer", "myDocuments");
          newPrefsMap.put("myDocuments", "inbox");
        }
        else if (String.valueOf(23).equals(value2) || String.valueOf("ASHnC0S_Pw5LhKFbZ.iA_j4").equals(value2)) {
          newPrefsMap.put("startPage", "docs");
          newPrefsMap.put("docExplorer", "foldersDrawer");
          newPrefsMap.put("foldersDrawer", "default");
        }
        else if (String.valueOf(45).equals(value2) || String.valueOf("AaIf8uqN5AZAn7jke7q8ffw").equals(value2)) {
          newPrefsMap.put("startPage", "docs");
          newPrefsMap.put("docExplorer", "catsDrawer");
          newPrefsMap.put("catsDrawer", "default");
        }
        else {
          try {
            // Any other value is read as a CUID; the object's parent ID 47 or its type (folder,
            // category, other) picks the start page.
            final IInfoObject viewObj = source.read(value2);
            if (viewObj != null) {
              if (viewObj.getParentID() == 47) {
                newPrefsMap.put("startPage", "docs");
                newPrefsMap.put("docExplorer", "myDocuments");
                newPrefsMap.put("myDocuments", "perCats");
              }
              else if (viewObj instanceof IFolder) {
                newPrefsMap.put("startPage", "docs");
                newPrefsMap.put("docExplorer", "foldersDrawer");
                newPrefsMap.put("foldersDrawer", "custom");
                newPrefsMap.put("folderCUID", viewObj.getCUID());
              }
              else if (viewObj instanceof ICategory) {
                newPrefsMap.put("startPage", "docs");
                newPrefsMap.put("docExplorer", "catsDrawer");
                newPrefsMap.put("catsDrawer", "custom");
                newPrefsMap.put("categoryCUID", viewObj.getCUID());
              }
              else {
                newPrefsMap.put("startPage", "home");
                newPrefsMap.put("homePage", "custom");
                newPrefsMap.put("homepageCUID", viewObj.getCUID());
              }
            }
          }
          catch (SDKException sdkE) {
            DevTrace.Error(sdkE, "Exception thrown when fetching user's \"view\" object from OM");
          }
        }
      }
      // No start page chosen, whether from a BIAR source, a failed read or an unknown value, means
      // the default home page plus a localized warning.
      if (!newPrefsMap.containsKey("startPage")) {
        DevTrace.Info("can't find the object specified by 'view' from source destination");
        newPrefsMap.put("startPage", "home");
        newPrefsMap.put("homePage", "default");
        final String infoViewDefaultViewChanged = ResourceBundle.getBundle("com/dranetor/sdk/plugin/desktop/user/internal/UserMigrationPluginResources", locale).getString("infoViewDefaultViewChanged");
        result.addWarning(infoViewDefaultViewChanged);
      }
    }
    final StringBuilder ivPreferences = new StringBuilder(128);
    final StringBuilder oldPreferences = new StringBuilder(128);
    // Output is written only when something was mapped. Example: vwm=1&rpp=10&view=-1 gives
    // {"vwm":"0","rpp":"10","startPage":"docs",...}, with keys in HashMap order.
    if (newPrefsMap.size() > 0 || newPrefsColumnsMap.size() > 0) {
      ivPreferences.append("{");
      final Iterator<Map.Entry<String, String>> newPrefsIt = newPrefsMap.entrySet().iterator();
      while (newPrefsIt.hasNext()) {
        final Map.Entry<String, String> entry = newPrefsIt.next();
        final String entryKey = entry.getKey();
        final String entryValue = entry.getValue();
        ivPreferences.append("\"").append(entryKey).append("\"");
        ivPreferences.append(":");
        // Double quotes in values are escaped with a backslash; keys are written as they are.
        ivPreferences.append("\"").append(entryValue.replaceAll("\"", "\\\\\"")).append("\"");
        if (newPrefsIt.hasNext() || newPrefsColumnsMap.size() > 0) {
          ivPreferences.append(",");
        }
      }
      if (newPrefsColumnsMap.size() > 0) {
        // Columns go in as a quoted string holding an escaped object, e.g.
        // "columns":"{\"OWNER\":true,...}".
        ivPreferences.append("\"").append("columns").append("\"");
        ivPreferences.append(":\"");
        ivPreferences.append("{");
        final Iterator<Map.Entry<String, Boolean>> columnIt = newPrefsColumnsMap.entrySet().iterator();
        while (columnIt.hasNext()) {
          final Map.Entry<String, Boolean> entry2 = columnIt.next();
          final String entryKey2 = entry2.getKey();
          final Boolean entryValue2 = entry2.getValue();
          ivPreferences.append("\\\"").append(entryKey2).append("\\\"");
          ivPreferences.append(":");
          ivPreferences.append(entryValue2);
          if (columnIt.hasNext()) {
            ivPreferences.append(",");
          }
        }
        ivPreferences.append("}");
        ivPreferences.append("\"");
      }
      ivPreferences.append("}");
      final IProperties dataBag = (IProperties)data.getValue();
      dataBag.add("SI_IV_PREFERENCES", ivPreferences.toString(), 0);
      final Iterator<Map.Entry<String, String>> oldPrefsIt = oldPrefsMap.entrySet().iterator();
      while (oldPrefsIt.hasNext()) {
        final Map.Entry<String, String> entry = oldPrefsIt.next();
        final String entryKey = entry.getKey();
        final String entryValue = entry.getValue();
        oldPreferences.append(entryKey);
        oldPreferences.append("=");
        oldPreferences.append(entryValue);
        if (oldPrefsIt.hasNext()) {
          oldPreferences.append("&");
        }
      }
      // Unconsumed pairs are rejoined with '=' and '&'; if all were consumed, desktopsettings
      // becomes an empty string.
      dataBag.add("desktopsettings", oldPreferences.toString(), 0);
    }
  }
  
  @Override
  public void copy(final ISecuritySession session, final IInfoObjects collection, final ObjectID_Ex id, final IInfoObject source, final int mode) throws SDKException {
    super.copy(session, collection, id, source, mode);
    // In modes other than 0, group memberships from the source's SI_ENT_USERGROUPS are added to
    // this user's groups.
    if (mode != 0) {
      final IProperty prop = source.properties().getProperty(PropertyIDs.SI_ENT_USERGROUPS);
      if (prop != null) {
        final ObjectRelatives sourceGroups = new ObjectRelatives();
        final String queryName = IDHelper.idToName(PropertyIDs.SI_ENT_USERGROUPS);
        final String addName = IDHelper.idToName(PropertyIDs.SI_ADM_ADD_USERGROUPS_TO_USER);
        final String remName = IDHelper.idToName(PropertyIDs.SI_ADM_DEL_USERGROUPS);
        // The source relatives are read from the source's own properties, using the same add and
        // delete property names as getGroups.
        sourceGroups.initialize(source.properties(), queryName, addName, remName, null, null, false, true, false, this.isNew());
        this.copyRelationships(this.getGroups(), sourceGroups);
      }
    }
  }
  
  /**
   * Only adds IDs; groups this user already has are kept, and duplicates are absorbed by the set.
   */
  private void copyRelationships(final Set<Integer> relatives, final ObjectRelatives srcRelatives) {
    for (final Integer id : srcRelatives) {
      relatives.add(id);
    }
  }
  
  @Override
  public synchronized IMappedAttributes getCustomMappedAttributes() {
    // Creates the SI_CUSTOM_MAPPED_ATTRIBUTES bag if missing and caches the wrapper so callers
    // share one bag.
    if (this.m_userAttributes == null) {
      final PropertyBag propertyBag = (PropertyBag)this.properties();
      PropertyBag attributesBag = propertyBag.getPropertyBag(PropertyIDs.SI_CUSTOM_MAPPED_ATTRIBUTES);
      if (attributesBag == null) {
        final Property prop = propertyBag.addPropertyBag(PropertyIDs.SI_CUSTOM_MAPPED_ATTRIBUTES, (PropertyBag)null);
        attributesBag = prop.getPropertyBag();
      }
      this.m_userAttributes = new MappedAttributes(attributesBag);
    }
    return this.m_userAttributes;
  }
  
  @Override
  public synchronized boolean hasCustomMappedAttributes() {
    // Unlike getCustomMappedAttributes this never creates the bag; an absent or empty bag counts
    // as none.
    final PropertyBag propertyBag = (PropertyBag)this.properties();
    final PropertyBag attributesBag = propertyBag.getPropertyBag(PropertyIDs.SI_CUSTOM_MAPPED_ATTRIBUTES);
    if (attributesBag == null || attributesBag.isEmpty()) {
      return false;
    }
    return true;
  }
  
  static {
    LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.user.internal.User");
    SI_UserPreferenceChanged = PropertyIDs.define("SI_UserPreferenceChanged");
    // Starts at the -1 sentinel so the first migration fills in the real count.
    User.m_sNumFreeNamedLicenses = new AtomicInteger(-1);
    final HashMap kind2BagId = new HashMap(3);
    kind2BagId.put("PersonalCategory", PropertyIDs.SI_PERSONALCATEGORY);
    kind2BagId.put("Inbox", PropertyIDs.SI_INBOX);
    kind2BagId.put("FavoritesFolder", PropertyIDs.SI_FAVORITES_FOLDER);
    // Wrapped as unmodifiable since every User shares this map.
    collateralsKind2BagId = Collections.unmodifiableMap((Map<? extends String, ? extends Integer>)kind2BagId);
  }
}
