/*
 * Keeps the configuration of an SAP authentication plugin as properties on an info object and
 * exposes it through typed getters and setters. Values are stored in several forms: some are
 * plain, some have spaces replaced by "%20", the integer settings and the content root are wrapped
 * as "{[][value]}", and the passwords are stored with the ENCRYPTED flag. The logical-systems
 * helper is created lazily and cached in the one instance field. Two event listeners hook into
 * saving: one pushes changes through that helper, and the other copies the SNC settings into a
 * shared public container object and commits it.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.IPersistInfoObject;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;
import com.dranetor.sdk.plugin.authentication.sap.ISAPR3LogicalSystemsHelper;
import com.dranetor.sdk.plugin.authentication.sap.IsecSAPR3;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystem;
import com.dranetor.sdk.plugin.authentication.sap.logsys.ISAPR3LogicalSystems;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;
import java.util.Map;

/**
 * Apart from the cached logicalSystems helper, all state lives in the inherited property bag, so
 * every accessor reads or writes properties() directly.
 */
public class SAPR3Desktop extends AbstractInfoObject implements IsecSAPR3, ISAPR3LogicalSystemsHelper
{
   /**
    * Assigned in the static initializer at the end of the class.
    */
   private static final ILogger LOG;
   /**
    * Fallbacks used when a property is absent or cannot be parsed; the getters pass the same
    * numbers as literals rather than these constants.
    */
   private static final int DEFAULT_SI_AUTH_MAX_FAILURES = -1;
   private static final int DEFAULT_SI_AUTH_MAX_CONNECTIONS = 10;
   private static final int DEFAULT_SI_AUTH_RETRY_INTERVAL = 0;
   private static final int DEFAULT_SI_AUTH_CONNECTION_USAGE = 5;
   private static final int DEFAULT_SI_ATTR_BINDING_PRIORITY = 3;
   /**
    * SI_AVAIL holds these integers rather than a Boolean; setMasterAvail and isMasterAvail use the
    * literals 1 and 0.
    */
   private static final int SI_AVAIL_FALSE = 0;
   private static final int SI_AVAIL_TRUE = 1;
   /**
    * The prefix "{[][" is 4 characters and the suffix "]}" is 2, so a wrapped value adds 6;
    * convertPropertyValue2String and convertString2Int use the literals 4, 2 and 6.
    */
   private static final int LENGTH_AFTER_PROPERTY_VALUE = 2;
   private static final int LENGTH_BEFORE_PROPERTY_VALUE = 4;
   private static final int LENGTH_OF_PROPERRY_VALUE_ENCLOSE = 6;
   private static final String END_OF_PROPERTY_VALUE_ENCLOSING = "]}";
   private static final String START_OF_PROPERTY_VALUE_ENCLOSING = "{[][";
   /**
    * Not final and not inline; the static initializer sets it to "/SAP/2.0/".
    */
   private static String DEFAULT_CONTENT_ROOT_PATH;
   private static final String SNC_PUBLIC_CONTAINER_BAG = "SNC";
   /**
    * Stays null until getLogicalSystems is called, and the type 2 event listener skips its work
    * while it is still null.
    */
   private SAPR3LogicalSystems logicalSystems;

   SAPR3Desktop()
   {
      this.logicalSystems = null;
   }

   /**
    * Unlike most string getters, this one unwraps the stored value, so "{[][/SAP/]}" returns
    * "/SAP/". Spaces that setContentRoot turned into %20 are not turned back into spaces.
    */
   public String getContentRoot()
   {
      IProperty contentRoot = this.properties().getProperty(SAPR3PropertyIDs.SI_AUTH_CONTENT_ROOT);
      // An absent property gives the default path, while a present value of 6 characters or fewer
      // gives "".
      return null != contentRoot ? this.convertPropertyValue2String((String)contentRoot.getValue()) : DEFAULT_CONTENT_ROOT_PATH;
   }

   public String getDefaultSystem()
   {
      // Returns the raw stored string, or "" when the property is absent, and does not reverse the
      // space encoding done by setDefaultSystem.
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.DEFAULTSYSTEM));
   }

   public String getDisabledSystems()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS));
   }

   public String getEntitlementSystems()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.ENTITLEMENTSYSTEMS));
   }

   public String getMappedGroups()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.MEMBERGROUPS));
   }

   public String[] getMappedGroupsArray()
   {
      // getMappedGroups returns "" rather than null when the property is absent, so that case
      // still goes to the parser; only a stored null value returns null.
      String mappedGroups = this.getMappedGroups();
      if (mappedGroups != null) {
         SAPR3Helpers.SecSAPR3ObjectIdSeq idseq = new SAPR3Helpers.SecSAPR3ObjectIdSeq(mappedGroups);
         // The array is sized from the parsed sequence and filled in iterator order, giving one
         // element per parsed entry.
         String[] mgArray = new String[idseq.size()];
         Iterator<SAPR3Helpers.SecSAPR3Object> it = idseq.iterator();
         int i = 0;
         while (it.hasNext()) {
            mgArray[i] = it.next().toString();
            ++i;
         }
         return mgArray;
      }
      return null;
   }

   public int getMaxConnections()
   {
      // getIntProperties unwraps and parses the stored string, so "{[][25]}" yields 25, and an
      // absent or non-numeric value yields 10.
      return this.getIntProperties(SAPR3PropertyIDs.SI_AUTH_MAX_CONNECTIONS, 10);
   }

   public int getMaxFail()
   {
      return this.getIntProperties(SAPR3PropertyIDs.SI_AUTH_MAX_FAILURES, -1);
   }

   public int getMaxUsage()
   {
      return this.getIntProperties(SAPR3PropertyIDs.SI_AUTH_CONNECTION_USAGE, 5);
   }

   public int getRetryInterval()
   {
      return this.getIntProperties(SAPR3PropertyIDs.SI_AUTH_RETRY_INTERVAL, 0);
   }

   public String getSNCIdentity()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SNC_IDENTITY));
   }

   public String getSNCLibPath()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SNC_LIBPATH));
   }

   /**
    * updateSAPSecPublicInfo reads this from the queried secSAPR3 system object to fill in empty
    * SNC library paths.
    */
   public String getSNCLibPathDefault()
   {
      return this.properties().getString(SAPR3PropertyIDs.SNC_LIBPATH_DEFAULT);
   }

   public String getSNCMode()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SNC_MODE));
   }

   public String getSNCQop()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SNC_QOP));
   }

   public String getSNCTrustedSystems()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS));
   }

   public boolean isCreateNamedUsers()
   {
      // An absent property gives false; a present value is cast to Boolean and unboxed, so it must
      // be a non-null Boolean.
      Boolean enabled = this.convertPropertyValue2Boolean(this.properties().getProperty(PropertyIDs.SI_CREATE_NAMEDUSERS));
      return enabled;
   }

   public boolean isAttributeBindingEnabled()
   {
      Boolean enabled = this.convertPropertyValue2Boolean(this.properties().getProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING));
      return enabled;
   }

   public int getAttributeBindingPriority()
   {
      // An absent property gives 3; otherwise the stored value must be an Integer, because it is
      // cast and unboxed.
      return null == this.properties().getProperty(PropertyIDs.SI_ATTR_BINDING_PRIORITY) ? 3 : (Integer)this.properties().getProperty(PropertyIDs.SI_ATTR_BINDING_PRIORITY).getValue();
   }

   public String getDefaultUserLicenseRestrictionCUID()
   {
      // Reads through the object's own getProperty rather than properties(), and returns null when
      // the property is unset.
      final IProperty p = this.getProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE);
      if (p == null) {
         return null;
      }
      return (String)p.getValue();
   }

   public void setDefaultUserLicenseRestrictionCUID(final String restrictionCuid)
   {
      this.setProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE, restrictionCuid);
   }

   public boolean isMasterAvail()
   {
      // Without this check, reading the value below would dereference a null property.
      if (null == this.properties().getProperty(PropertyIDs.SI_AVAIL)) {
         return false;
      }
      if (SAPR3Desktop.LOG.isDebugEnabled()) {
         SAPR3Desktop.LOG.debug("master avail data type:" + this.properties().getProperty(PropertyIDs.SI_AVAIL).getValue().getClass().getName());
      }
      Integer masterAvail = (Integer)this.properties().getProperty(PropertyIDs.SI_AVAIL).getValue();
      // Only the value 1 counts as available, and the value must be an Integer for the cast to
      // succeed.
      return 1 == masterAvail;
   }

   public boolean isSynchronizeUsers()
   {
      Boolean enabled = this.convertPropertyValue2Boolean(this.properties().getProperty(SAPR3PropertyIDs.SAP_SYNCH_USERS));
      return enabled;
   }

   public boolean isUpdateUsers()
   {
      Boolean enabled = this.convertPropertyValue2Boolean(this.properties().getProperty(SAPR3PropertyIDs.SAP_UPDATE_USERS));
      return enabled;
   }

   public void setContentRoot(String contentRoot)
   {
      // The value is wrapped first and then encoded, so "my root" is stored as "{[][my%20root]}".
      this.properties().setProperty(SAPR3PropertyIDs.SI_AUTH_CONTENT_ROOT, this.encodeSpace(this.encloseValue2PropertyValue(contentRoot)));
   }

   public void setCreateNamedUsers(boolean createNamedUsers)
   {
      this.properties().setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, createNamedUsers);
   }

   public void setDefaultSystem(String defaultSystem)
   {
      this.properties().setProperty(SAPR3PropertyIDs.DEFAULTSYSTEM, this.encodeSpace(defaultSystem));
   }

   public void setDisabledSystems(String disabledSystems)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS, this.encodeSpace(disabledSystems));
   }

   public void setEntitlementSystems(String entitleSystems)
   {
      // Stored exactly as given, with no space encoding, unlike the neighbouring string setters.
      this.properties().setProperty(SAPR3PropertyIDs.ENTITLEMENTSYSTEMS, entitleSystems);
   }

   public void setMappedGroups(String mappedGroups)
   {
      this.properties().setProperty(SAPR3PropertyIDs.MEMBERGROUPS, this.encodeSpace(mappedGroups));
   }

   /**
    * Keeps only entries whose parsed client and SID are both non-empty and that are not users, and
    * joins them with ";". An empty array, or one where every entry is rejected, stores "", and a
    * null array throws.
    */
   public void setMappedGroupsArray(String[] mappedGroups)
   {
      StringBuffer fromArray = new StringBuffer();
      String sep = "";
      for (int i = 0; i < mappedGroups.length; ++i) {
         SAPR3Helpers.SecSAPR3Object obj = new SAPR3Helpers.SecSAPR3Object(mappedGroups[i]);
         if (obj.getClient() != null && obj.getClient().length() > 0 && obj.getSID() != null && obj.getSID().length() > 0 && !obj.isUser()) {
            fromArray.append(sep);
            fromArray.append(mappedGroups[i]);
            // The separator becomes ";" only after the first kept entry, so the string never
            // starts with a separator.
            sep = ";";
         }
      }
      this.setMappedGroups(fromArray.toString());
   }

   public void setMasterAvail(boolean masterAvail)
   {
      // Writes 1 or 0, which matches the integer comparison in isMasterAvail.
      this.properties().setProperty(PropertyIDs.SI_AVAIL, masterAvail ? 1 : 0);
   }

   public void setMaxConnections(int maxConnections)
   {
      // An int is wrapped as text, for example 25 becomes "{[][25]}", which is the form
      // getIntProperties expects.
      this.properties().setProperty(SAPR3PropertyIDs.SI_AUTH_MAX_CONNECTIONS, this.encloseValue2PropertyValue(maxConnections + ""));
   }

   public void setMaxFail(int maxFail)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SI_AUTH_MAX_FAILURES, this.encloseValue2PropertyValue(maxFail + ""));
   }

   public void setMaxUsage(int maxUsage)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SI_AUTH_CONNECTION_USAGE, this.encloseValue2PropertyValue(maxUsage + ""));
   }

   public void setRetryInterval(int retryInterval)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SI_AUTH_RETRY_INTERVAL, this.encloseValue2PropertyValue(retryInterval + ""));
   }

   public void setSNCIdentity(String sncIdentity)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SNC_IDENTITY, this.encodeSpace(sncIdentity));
   }

   public void setSNCLibPath(String sncLibPath)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SNC_LIBPATH, this.encodeSpace(sncLibPath));
   }

   public void setSNCMode(String sncMode)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SNC_MODE, this.encodeSpace(sncMode));
   }

   public void setSNCQop(String sncQop)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SNC_QOP, this.encodeSpace(sncQop));
   }

   public void setSNCTrustedSystems(String sncTrustedSystems)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS, this.encodeSpace(sncTrustedSystems));
   }

   public void setSynchronizeUsers(boolean synchronizeUsers)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SAP_SYNCH_USERS, synchronizeUsers);
   }

   public void setUpdateUsers(boolean updateUsers)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SAP_UPDATE_USERS, updateUsers);
   }

   public void setSSO2DBKeystore(final String keystore)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYSTORE, keystore);
   }

   public String getSSO2DBKeystore()
   {
      return this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYSTORE);
   }

   public void setSSO2DBSystemID(final String systemID)
   {
      this.properties().setProperty(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_SYSTEM_ID, systemID);
   }

   public String getSSO2DBSystemID()
   {
      return this.convertPropertyValue2String(this.properties().getProperty(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_SYSTEM_ID));
   }

   public boolean isSSO2DBKeystorePasswordBlank()
   {
      // A stored password counts as blank when it is absent or equal to the packed form of "".
      return this.isPasswordPropertyBlank(this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_STOREPASS));
   }

   public String getSSO2DBKeystorePassword()
   {
      // The stored value is in packed form and is unpacked with a fresh SIStringHandler; an absent
      // property returns null.
      final String s = this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_STOREPASS);
      if (s != null) {
         final StringHandler sh = new SIStringHandler();
         return sh.unpack(s);
      }
      return null;
   }

   public void setSSO2DBKeystorePassword(final String storePassword)
   {
      // Passwords are stored with the ENCRYPTED flag, unlike the key alias, which uses flag 0. The
      // getters then run the stored value through SIStringHandler.unpack.
      this.properties().add(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_STOREPASS, storePassword, IProperty.ENCRYPTED);
   }

   public boolean isSSO2DBKeyPasswordBlank()
   {
      return this.isPasswordPropertyBlank(this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYPASS));
   }

   public String getSSO2DBKeyPassword()
   {
      final String s = this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYPASS);
      if (s != null) {
         final StringHandler sh = new SIStringHandler();
         return sh.unpack(s);
      }
      return null;
   }

   public void setSSO2DBKeyPassword(final String keyPassword)
   {
      this.properties().add(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYPASS, keyPassword, IProperty.ENCRYPTED);
   }

   public void setSSO2DBKeyAlias(final String keyAlias)
   {
      // Flag 0 stores the alias without the ENCRYPTED flag, so its getter returns the stored
      // string without unpacking.
      this.properties().add(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYALIAS, keyAlias, 0);
   }

   public String getSSO2DBKeyAlias()
   {
      return this.properties().getString(SAPR3PropertyIDs.SI_SECSAP_SSO2DB_KEYALIAS);
   }

   public IsecCommitAction.CommitActionType getPluginCommitActionConfig()
   {
      // Reads the stored int code and maps it back to the enum with CommitActionType.valueOf.
      final int commitActionType = this.properties().getInt(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG);
      return IsecCommitAction.CommitActionType.valueOf(commitActionType);
   }

   public void setPluginCommitAction(final IsecCommitAction.CommitActionType commitActionType)
   {
      // Writes the enum's int code to SI_SECPLUGIN_COMMIT_ACTION, a different property from the
      // one the config setter below writes.
      this.properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION, commitActionType.type);
   }

   public void setPluginCommitActionConfig(final IsecCommitAction.CommitActionType commitActionType)
   {
      this.properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG, commitActionType.type);
   }

   public void setAttributeBindingEnabled(final boolean isEnabled)
   {
      this.properties().setProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING, isEnabled);
   }

   public void setAttributeBindingPriority(final int priority)
   {
      this.properties().setProperty(PropertyIDs.SI_ATTR_BINDING_PRIORITY, priority);
   }

   /**
    * Lazily creates the helper on first call and sets UPDATE_OBJECT before doing so. This method is
    * synchronized so that concurrent callers share a single instance.
    */
   @Override
   public synchronized ISAPR3LogicalSystems getLogicalSystems() throws SDKException
   {
      if (this.logicalSystems == null) {
         // The object is flagged for update before the helper is built, so that creating the
         // helper marks this object as changed.
         this.setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
         this.logicalSystems = new SAPR3LogicalSystems(this);
      }
      return this.logicalSystems;
   }

   @Override
   public void updateMappedUserGroups(final ISAPR3LogicalSystem logicalSystem, final IInfoStore infoStore) throws SDKException {
      // The cast assumes every logical system passed in is the SAPR3LogSys implementation.
      final SAPR3LogSys logicalSystemImpl = (SAPR3LogSys)logicalSystem;
      // Groups are only synchronized for enabled systems that have both a client and an R3 name.
      if (!logicalSystem.isDisabled() && logicalSystemImpl.getClientInternal() != null && logicalSystemImpl.getR3nameInternal() != null) {
         // Orphaned groups are removed before missing ones are created.
         SAPR3MappedGroupUtil.removeOrphanGroups(logicalSystem, infoStore);
         SAPR3MappedGroupUtil.createGroups(logicalSystem, infoStore);
      }
   }

   @Override
   public IInfoObjectEventListener getInfoObjectEventListener(final int type) {
      // Each returned listener chains to this super listener through getSuperEventListener, and
      // event types other than 2 and 5 get the super listener unchanged.
      final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
      if (type == 2) {
         return new AbstractInfoObjectEventListener() {
            protected void processEvent(final IInfoObjectEvent event) throws SDKException {
               // Only a helper that has already been created has changes to push, so objects that
               // never touched their logical systems skip this step.
               if (SAPR3Desktop.this.logicalSystems != null) {
                  SAPR3Desktop.this.logicalSystems.updateSAPR3Plugin();
               }
            }

            protected IInfoObjectEventListener getSuperEventListener() {
               return superListener;
            }
         };
      }
      if (type == 5) {
         return new AbstractInfoObjectEventListener() {
            protected void processEvent(final IInfoObjectEvent event) throws SDKException {
               // The listener passes the event's info object, cast to IsecSAPR3, and the event's
               // store to updateSAPSecPublicInfo; the SNC values are read from that event object.
               SAPR3Desktop.this.updateSAPSecPublicInfo((IsecSAPR3) event.getInfoObject(), event.getInfoStore());
            }

            protected IInfoObjectEventListener getSuperEventListener() {
               return superListener;
            }
         };
      }
      return superListener;
   }

   /**
    * Writes one property bag per logical system into the SNC bag of the __SAPSEC_PUBLIC_INFO__
    * application object, but only when all five SNC settings are non-blank. If any is null or
    * whitespace, the method only logs at debug level and changes nothing.
    */
   private void updateSAPSecPublicInfo(final IsecSAPR3 authPlugin, final IInternalInfoStore infoStore) throws SDKException {
      final String sncIdentity = authPlugin.getSNCIdentity();
      final String sncLibPath = authPlugin.getSNCLibPath();
      final String sncMode = authPlugin.getSNCMode();
      final String sncQop = authPlugin.getSNCQop();
      final String sncTrustedSystems = authPlugin.getSNCTrustedSystems();
      if (isBlank(sncIdentity) || isBlank(sncLibPath) || isBlank(sncMode) || isBlank(sncQop) || isBlank(sncTrustedSystems)) {
         if (SAPR3Desktop.LOG.isDebugEnabled()) {
            SAPR3Desktop.LOG.debug("Skipped updating the SNC common folder because a SNC-related value was blank");
            SAPR3Desktop.LOG.debug("sncIdentity - " + sncIdentity);
            SAPR3Desktop.LOG.debug("sncLibPath - " + sncLibPath);
            SAPR3Desktop.LOG.debug("sncMode - " + sncMode);
            SAPR3Desktop.LOG.debug("sncQop - " + sncQop);
            SAPR3Desktop.LOG.debug("sncTrustedSystems - " + sncTrustedSystems);
         }
      }
      else {
         // SAPR3GlobalState turns the five SNC strings into a map from logical system name to
         // key/value pairs, which getSncValueMap returns below.
         final SAPR3GlobalState tempState = new SAPR3GlobalState();
         tempState.setSncLibraryPath(sncLibPath);
         tempState.setSncMode(sncMode);
         tempState.setSncIdentity(sncIdentity);
         tempState.setSncTrustedSystems(sncTrustedSystems);
         tempState.setSncQoP(sncQop);
         // The default library path is only looked up when the stored path contains "[]";
         // otherwise it stays unset and empty SNC_LIB values are written as that unset value.
         if (sncLibPath.contains("[]")) {
            final String query = "SELECT SNC_LIBPATH_DEFAULT FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secSAPR3'";
            final IInfoObjects infoObjects = infoStore.query("SELECT SNC_LIBPATH_DEFAULT FROM CI_SYSTEMOBJECTS WHERE SI_NAME='secSAPR3'");
            if (null == infoObjects || 0 == infoObjects.size()) {
               // Thrown with an error code when the query returns nothing, which aborts the update
               // before the container is touched.
               throw new SDKException.ObjectNotFound("AUlt35GHrYBPvNJ9ApIijW0");
            }
            final IsecSAPR3 infoObject = (IsecSAPR3)infoObjects.get(0);
            tempState.setSncLibraryPathDefault(infoObject.getSNCLibPathDefault());
         }
         final String query = "SELECT SNC FROM CI_APPOBJECTS WHERE SI_NAME='__SAPSEC_PUBLIC_INFO__'";
         final IInfoObjects sncPublicContainers = infoStore.query("SELECT SNC FROM CI_APPOBJECTS WHERE SI_NAME='__SAPSEC_PUBLIC_INFO__'");
         if (null == sncPublicContainers || 0 == sncPublicContainers.size()) {
            // Without the public container there is nowhere to write, so the method fails here
            // rather than committing anything.
            throw new SDKException.ObjectNotFound("AXIUgQSy2cxNvN9_IWvSOig");
         }
         final IInfoObject sapsecSNCContainer = (IInfoObject)sncPublicContainers.get(0);
         final IProperties properties = sapsecSNCContainer.properties();
         final IProperties sncProperties = properties.getProperties("SNC", true);
         // Clearing the bag first means it ends up holding exactly the current logical systems, so
         // entries for systems that no longer exist are dropped.
         sncProperties.clear();
         final Map<String, Map<String, String>> sncValueMap = tempState.getSncValueMap();
         for (final String logSystem : sncValueMap.keySet()) {
            final IProperties logSysProBag = sncProperties.addProperties(logSystem);
            final Map<String, String> logSystemValues = sncValueMap.get(logSystem);
            for (final String key : logSystemValues.keySet()) {
               String value = logSystemValues.get(key);
               // An empty SNC_LIB entry for a system falls back to the default library path
               // fetched above.
               if ("SNC_LIB".equals(key) && "".equals(value)) {
                  value = tempState.getSncLibraryPathDefault();
               }
               logSysProBag.setProperty(key, value);
            }
         }
         // Commits the whole queried collection, which persists the rewritten SNC bag.
         infoStore.commit(sncPublicContainers);
      }
   }

   // Strips the "{[][" prefix and "]}" suffix that enclose stored property values.
   private String convertPropertyValue2String(String value)
   {
      // A value needs more than 6 characters to contain anything between the wrapper, so "{[][]}"
      // and shorter strings give "". The wrapper itself is not checked; the first 4 and last 2
      // characters are simply dropped.
      if (null != value && value.length() > 6) {
         return value.substring(4, value.length() - 2);
      }
      return "";
   }

   /**
    * Uses the same length rule and then parses the inner text, so "{[][abc]}" or "{[][]}" returns
    * defaultValue.
    */
   private int convertString2Int(String value, int defaultValue)
   {
      if (null != value && value.length() > 6) {
         try {
            return Integer.valueOf(this.convertPropertyValue2String(value));
         }
         catch (NumberFormatException e) {
            return defaultValue;
         }
      }
      return defaultValue;
   }

   /**
    * Calls toString on the argument, so a null value throws instead of being wrapped.
    */
   private String encloseValue2PropertyValue(Object value)
   {
      return "{[][" + value.toString() + "]}";
   }

   private int getIntProperties(Integer id, int defaultValue)
   {
      // An absent property gives the default; a present value must be a String, because it is cast
      // before parsing.
      IProperty property = this.properties().getProperty(id);
      if (null == property) {
         return defaultValue;
      }
      return this.convertString2Int((String)property.getValue(), defaultValue);
   }

   /**
    * Used by most string setters before storing; none of the getters shown reverse it.
    */
   private String encodeSpace(String old)
   {
      return StringUtil.replace(old, " ", "%20");
   }

   /**
    * This overload does no unwrapping: it returns the stored String as is, or "" when the property
    * is absent.
    */
   private String convertPropertyValue2String(IProperty property)
   {
      if (null == property) {
         return "";
      }
      return (String)property.getValue();
   }

   private Boolean convertPropertyValue2Boolean(IProperty property)
   {
      if (null == property) {
         return Boolean.FALSE;
      }
      return (Boolean)property.getValue();
   }

   /**
    * Compares against the packed form of "" when the bag has a string handler, because stored
    * passwords are kept packed. Without a handler it falls back to a plain length check.
    */
   private boolean isPasswordPropertyBlank(final String s) {
      if (s == null) {
         return true;
      }
      final StringHandler sh = ((PropertyBag) this.properties()).getStringHandler();
      if (sh != null) {
         return sh.pack("").equals(s);
      }
      return s.length() == 0;
   }

   /**
    * Whitespace-only strings count as blank because the value is trimmed before the comparison.
    */
   private boolean isBlank(String str) {
      if (null == str) {
         return true;
      }
      return "".equals(str.trim());
   }

   static {
      // Sets the logger and the default content root once, when the class is loaded.
      LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3Desktop");
      DEFAULT_CONTENT_ROOT_PATH = "/SAP/2.0/";
   }
}
