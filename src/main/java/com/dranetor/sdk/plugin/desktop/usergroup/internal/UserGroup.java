/*
 * Models a user group stored as an info object, and handles its migration between versions.
 * Membership sets (users, subgroups, parent groups), aliases and server group choices are each
 * built on first request over a property bag, and every later call reuses that same wrapper.
 * During migration, updateInfoObject rewrites older profile and membership data on each group. It
 * also queues third-party alias IDs in a static map that all instances share. Once the commit is
 * done, postCommit empties that map: it queries which queued groups still exist, finds the
 * matching auth plugin objects, and appends the new alias IDs to each plugin's SI_MAPPED_GROUPS.
 */
package com.dranetor.sdk.plugin.desktop.usergroup.internal;

import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPlugin;
import com.torvevia.sdk.plugin.desktop.common.IMigrationPostCommitResult;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.IServerGroupChoices;
import com.torvevia.sdk.plugin.desktop.common.internal.AbstractPrincipal;
import com.torvevia.sdk.plugin.desktop.common.internal.ServerGroupChoices;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.internal.UserGroupAssociates;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroupAlias;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroupAliases;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

class UserGroup extends AbstractPrincipal implements IUserGroup, IMigrationPlugin, IMigrationPlugin.IMigrationPostCommitHandler {

   /**
    * The wrapper fields below start as null and are set on the first call to their synchronized
    * getter; after that, callers get the same instance back.
    */
   private UserGroupAssociates m_users;
   private UserGroupAssociates m_parents;
   private UserGroupAssociates m_subGroups;
   private ServerGroupChoices m_serverGroupChoices;
   private IUserGroupAliases m_aliases;
   /**
    * Parent ID that initialize assigns to every new group.
    */
   public static final Integer SEC_ID_USERGROUP_FOLDER = Integer.valueOf(20);

   /**
    * Written to SI_SECPLUGIN_COMMIT_ACTION on an auth plugin object whose mapped groups grew and
    * whose SI_AVAIL is 1.
    */
   private static final Integer COMMIT_ACTION_UPDATE_GROUP_MEMBERSHIP_AND_USER_ALIASES = Integer.valueOf(2);

   /**
    * Base name of the resource bundle for the migration warning and the post-commit error texts.
    */
   static final String RESOURCES = "com/dranetor/sdk/plugin/desktop/usergroup/internal/UserGroupPluginResources";


   /**
    * Static, so across every group migrated while this class is loaded, at most one third-party
    * warning is logged.
    */
   private static final AtomicBoolean thirdPartyGroupRightBehaviorChangeNotified = new AtomicBoolean(false);
   /**
    * Maps a lowercased auth kind prefix to the group/alias entries queued for it. updateInfoObject
    * fills it under the lock below, and postCommit removes the keys it handles.
    */
   private static final Map<String, Set<PostCommitGroupAliasEntry>> thirdPartyGroupAliasesToMap = new HashMap();
   private static final Object thirdPartyGroupAliasesToMapSync = new Object();

   /**
    * Pairs a group CUID with one alias ID. equals and hashCode are not overridden, so a set keeps
    * two entries with equal fields as separate items.
    */
   private static class PostCommitGroupAliasEntry {

      private final String cuid;


      private final String aliasIdent;

      public PostCommitGroupAliasEntry(String cuid, String aliasIdent) {
         this.cuid = cuid;
         this.aliasIdent = aliasIdent;
      }

   }


   @Override
   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
      // Each group is flagged as a system object and placed under folder 20 right after the base
      // class initializes it.
      super.initialize(session, collection, id, type);
      setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
      setProperty(PropertyIDs.SI_PARENTID, SEC_ID_USERGROUP_FOLDER);
   }

   @Override
   public IInfoObjectEventListener getInfoObjectEventListener(int eType) {
      IInfoObjectEventListener l = super.getInfoObjectEventListener(eType);
      // For event type 2, the listener from the base class is passed into a UserGroupClosure,
      // which is returned in its place; any other type gets the base listener unchanged.
      if (eType == 2) {
         l = new UserGroupClosure(this, l);
      }

      return l;
   }

   /**
    * Makes sure SI_SUBGROUPS exists as a bag, so the wrapper always has one to bind to. If an
    * SDKException occurs, the field stays null, this call returns null, and the next call tries
    * again.
    */
   public synchronized Set<Integer> getSubGroups() {
      if (m_subGroups == null) {
         try {
            if (properties().getProperty(PropertyIDs.SI_SUBGROUPS) == null) {
               properties().add(PropertyIDs.SI_SUBGROUPS, null, Property.BAG);
            }

            m_subGroups = new UserGroupAssociates(PropertyIDs.SI_SUBGROUPS, PropertyIDs.SI_ADM_ADD_SUBUSERGROUPS_TO_USERGROUP, PropertyIDs.SI_ADM_DEL_SUBUSERGROUPS_FROM_USERGROUP, properties(), isNew());
         } catch (SDKException e) {
            ;
         }
      }

      return m_subGroups;
   }

   /**
    * Same lazy pattern as getSubGroups, bound to SI_GROUP_MEMBERS and its add/remove users
    * property IDs.
    */
   public synchronized Set<Integer> getUsers() {
      if (m_users == null) {
         try {
            if (properties().getProperty(PropertyIDs.SI_GROUP_MEMBERS) == null) {
               properties().add(PropertyIDs.SI_GROUP_MEMBERS, null, Property.BAG);
            }

            m_users = new UserGroupAssociates(PropertyIDs.SI_GROUP_MEMBERS, PropertyIDs.SI_ADM_ADD_USERS_TO_USERGROUP, PropertyIDs.SI_ADM_DEL_USERS_FROM_USERGROUP, properties(), isNew());
         } catch (SDKException e) {
            ;
         }
      }

      return m_users;
   }

   /**
    * Same lazy pattern, bound to SI_USERGROUPS with the add-usergroups and delete-usergroups
    * property IDs.
    */
   public synchronized Set<Integer> getParentGroups() {
      if (m_parents == null) {
         try {
            if (properties().getProperty(PropertyIDs.SI_USERGROUPS) == null) {
               properties().add(PropertyIDs.SI_USERGROUPS, null, Property.BAG);
            }

            m_parents = new UserGroupAssociates(PropertyIDs.SI_USERGROUPS, PropertyIDs.SI_ADM_ADD_USERGROUPS_TO_USERGROUP, PropertyIDs.SI_ADM_DEL_USERGROUPS, properties(), isNew());
         } catch (SDKException e) {
            ;
         }
      }

      return m_parents;
   }

   /**
    * Unlike the membership getters, this one lets exceptions propagate; a failed initialize leaves
    * the field set to an object whose initialize did not complete.
    */
   public synchronized IServerGroupChoices getServerGroupChoices() throws SDKException {
      if (m_serverGroupChoices == null) {
         m_serverGroupChoices = new ServerGroupChoices();
         m_serverGroupChoices.initialize(PropertyIDs.SI_MACHINES, "MACHINES", this);
      }

      return m_serverGroupChoices;
   }

   public synchronized IUserGroupAliases getAliases() {
      if (m_aliases == null) {
         PropertyBag propertyBag = (PropertyBag)properties();
         // When SI_ALIASES is missing, it is added as an array, and the bag of that new property
         // backs the alias list.
         PropertyBag bag = propertyBag.getPropertyBag(PropertyIDs.SI_ALIASES);
         if (bag == null) {
            Property prop = propertyBag.addArray(PropertyIDs.SI_ALIASES);
            bag = prop.getPropertyBag();
         }

         m_aliases = new UserGroupAliases(bag, this.getSession());
      }

      return m_aliases;
   }

   /**
    * Walks the aliases and returns true at the first one whose type is 1. With no aliases, or none
    * of type 1, it returns false.
    */
   protected boolean isThirdParty() {
      Iterator iterator = this.getAliases().iterator();

      IUserGroupAlias alias;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         alias = (IUserGroupAlias)iterator.next();
      } while (1 != alias.getType());

      return true;
   }

   /**
    * Runs once per migrated group, before postCommit. Data older than 1200 gets profile and
    * membership conversion, data older than 1400 can trigger a one-time warning, and every
    * third-party group has its aliases queued whatever the version.
    */
   public IMigrationUpdateResult updateInfoObject(int version, IMigrationSource source, IMigrationDestination dest, IMigrationStore logs, Locale locale) throws SDKException {
      IMigrationUpdateResult result = logs.newUpdateResultInstance();
      PropertyBag props = (PropertyBag)this.properties();

      // migrate profile values and legacy memberships (version<1200)
      if(version<1200) {
         PropertyBag profiles = props.getPropertyBag(PropertyIDs.SI_PROFILE_VALUES);
         if(profiles!=null) {
            Iterator iter = profiles.allIterator();
            while(iter.hasNext()) {
               Property p = (Property)iter.next();
               // Only container entries that still hold SI_VALUE are converted. The string moves
               // to SI_PROFILE_FCEXPRESSION and SI_TYPE is set to 1, so running the step again on
               // an entry already converted changes nothing.
               if(p.isContainer()) {
                  PropertyBag bag = p.getPropertyBag();
                  if(bag.getItem(PropertyIDs.SI_VALUE)!=null) {
                     String value = bag.getString(PropertyIDs.SI_VALUE);
                     bag.remove(PropertyIDs.SI_VALUE);
                     bag.setProperty(PropertyIDs.SI_PROFILE_FCEXPRESSION, value);
                     bag.setProperty(PropertyIDs.SI_TYPE, 1);
                  }
               }
            }
         }
         if(!this.isThirdParty()) {
            // Called for its side effect of filling m_users before forceAddLegacyMembers is
            // applied with the legacy property name; the two subgroup lines do the same.
            getUsers();
            m_users.forceAddLegacyMembers(CePropertyID.idToName(CePropertyID.SI_GROUP_MEMBERS));
            getSubGroups();
            m_subGroups.forceAddLegacyMembers(CePropertyID.idToName(CePropertyID.SI_SUBGROUPS));
         }
         // Legacy parent memberships are added for all groups, third-party ones included.
         getParentGroups();
         m_parents.forceAddLegacyMembers(CePropertyID.idToName(CePropertyID.SI_USERGROUPS));
      }

      if (version < 1400) {
         if (isThirdParty()) {
            // compareAndSet lets exactly one caller flip the flag, so concurrent migrations still
            // log the warning once.
            if (thirdPartyGroupRightBehaviorChangeNotified.compareAndSet(false, true)) {
                  result.getGeneralLog().addWarning(ResourceBundle.getBundle(RESOURCES, locale).getString("migration.thirdPartyGroupRightInheritance"));
            }
         }
      }

      //if this Usergroup is from a third party auth type, add its aliases to the items to be checked post-commit
      if (this.isThirdParty()) {
         //drop the local group members and queue the third party aliases for the post-commit mapping
         props.removeLocal(CePropertyID.SI_GROUP_MEMBERS);
         String groupCuid = this.getCUID();
         for (IUserGroupAlias curAlias : this.getAliases()) {
            if (1 != curAlias.getType()) {
               //not an alias of a third party auth. plugin
               continue;
            }
            final String rawName = curAlias.getName();
            // For an alias named "abc:Group1", the split gives ["abc","Group1"] and the key
            // becomes "abc". A name with no colon, or one like "abc:" (trailing empty strings are
            // dropped), yields one part and is skipped.
            final String[] parts = rawName.split(":");
            if (parts.length < 2) {
               //no auth kind prefix in the alias name
               continue;
            }
            final String authKindLowered = parts[0].toLowerCase(Locale.ENGLISH);
            // The alias ID is queued, not its name, and postCommit later appends that ID to
            // SI_MAPPED_GROUPS.
            final String aliasIdent = curAlias.getID();
            // The lock turns the lookup and the insert of a new set into one step, so two groups
            // with the same auth kind cannot each create a set and overwrite the other's.
            synchronized (thirdPartyGroupAliasesToMapSync) {
               Set<PostCommitGroupAliasEntry> existingAliases = thirdPartyGroupAliasesToMap.get(authKindLowered);
               if (null == existingAliases) {
                  existingAliases = new HashSet();
                  thirdPartyGroupAliasesToMap.put(authKindLowered, existingAliases);
               }
               existingAliases.add(new PostCommitGroupAliasEntry(groupCuid, aliasIdent));
            }
         }
      }
      return result;
   }

   public IMigrationUpdateResult postCommit(IMigrationStore migrationStore, Locale oLocale) {
      // With nothing queued, an empty update result is returned and no queries are run.
      if (thirdPartyGroupAliasesToMap.isEmpty()) {
         return migrationStore.newUpdateResultInstance();
      }

      final IMigrationPostCommitResult postCommitResult = migrationStore.newPostCommitResultInstance();

      //first check if any of the groups involved have been deleted; we don't
      //want to associate them to any third party authentication plugins
      final Set<String> groupsToCheck = new HashSet();
      for (Set<PostCommitGroupAliasEntry> curAliases : thirdPartyGroupAliasesToMap.values()) {
         for (PostCommitGroupAliasEntry curAliasEntry : curAliases) {
            groupsToCheck.add(curAliasEntry.cuid);
         }
      }
      assert !groupsToCheck.isEmpty();
      // TOP is set to the number of CUIDs so that all of them can come back. With two CUIDs a and
      // b, the query becomes: select TOP 2 SI_CUID from CI_SYSTEMOBJECTS where SI_CUID in
      // ('a','b').
      final StringBuilder existingGroupsQuery = new StringBuilder("select TOP ").append(groupsToCheck.size()).append(" SI_CUID from CI_SYSTEMOBJECTS where SI_CUID in (");
      for (String curCuid : groupsToCheck) {
         existingGroupsQuery.append(quoteComparisonValue(curCuid)).append(',');
      }
      // Replaces the final comma with the closing parenthesis. This relies on at least one value
      // being appended, which the non-empty map ensures.
      existingGroupsQuery.setCharAt(existingGroupsQuery.length() - 1, ')');
      final Set<String> nonExistentGroups;
      try {
         IInfoObjects existingGroups = this.getInfoStore().query(existingGroupsQuery.toString());
         // nonExistentGroups is the same set object as groupsToCheck, so removing each returned
         // CUID leaves only the groups the query did not find.
         nonExistentGroups = groupsToCheck;
         for (Object curGroupObj : existingGroups) {
            IInfoObject curGroup = (IInfoObject)curGroupObj;
            nonExistentGroups.remove(curGroup.getCUID());
         }
      } catch (SDKException e) {
         // If the query fails, the method returns at once with the error, and the queue is left
         // untouched.
         postCommitResult.addError(e);
         return postCommitResult;
      }

      //now that we've identified the groups that exist, fetch the third party auth plugins and update them
      //with any new group/alias associations
      final IInfoObjects authObjs;
      try {
         // The auth kind keys are matched against SI_NAME, each one quoted through
         // quoteComparisonValue.
         StringBuilder authPluginsQuery = new StringBuilder("select static from CI_SYSTEMOBJECTS where SI_NAME in (");
         for (String curAuthKindLowered : thirdPartyGroupAliasesToMap.keySet()) {
            authPluginsQuery.append(quoteComparisonValue(curAuthKindLowered)).append(',');
         }
         authPluginsQuery.setCharAt(authPluginsQuery.length() - 1, ')');
         authObjs = this.getInfoStore().query(authPluginsQuery.toString());
      } catch (SDKException e) {
         postCommitResult.addError(e);
         return postCommitResult;
      }

      for (Object curAuthObj : authObjs) {
         final IInfoObject curAuth = (IInfoObject) curAuthObj;
         // A missing SI_MAPPED_GROUPS is treated as empty, and an existing value is trimmed before
         // it is split.
         String orgMappedGroupsString = curAuth.properties().getString(PropertyIDs.SI_MAPPED_GROUPS);
         if (null == orgMappedGroupsString) {
            orgMappedGroupsString = "";
         } else {
            orgMappedGroupsString = orgMappedGroupsString.trim();
         }
         final Set<String> orgMappedGroups;
         if (0 == orgMappedGroupsString.length()) {
            orgMappedGroups = new HashSet();
         } else {
            // For "a; b;", the split gives ["a"," b",""]. Each part is trimmed, so the set holds
            // "a", "b" and "".
            final String[] orgMappedGroupsArray = orgMappedGroupsString.split(";", -1); //note: this will retain all the trailing separator characters which is the way we want it
            orgMappedGroups = new HashSet(orgMappedGroupsArray.length);
            for (String curGroup : orgMappedGroupsArray) {
               orgMappedGroups.add(curGroup.trim());
            }
         }
         final String authKind = curAuth.getTitle();
         final String authKindLowered = authKind.toLowerCase(Locale.ENGLISH);
         // The lowercased title selects the queued entries. Removing them here means the keys left
         // after this loop belong to auth kinds for which no plugin object was returned.
         final Set<PostCommitGroupAliasEntry> aliasesToMap = thirdPartyGroupAliasesToMap.remove(authKindLowered);
         if (null == aliasesToMap) {
            continue;
         }
         final Iterator<PostCommitGroupAliasEntry> curIter = aliasesToMap.iterator();
         while (curIter.hasNext()) {
            final PostCommitGroupAliasEntry curEntry = curIter.next();
            // An entry is dropped when its alias ID is already mapped or its group was not found.
            // Only the entries left over are appended.
            if (orgMappedGroups.contains(curEntry.aliasIdent)) {
               //the group/alias relationship is already present
               curIter.remove();
               continue;
            }
            if (nonExistentGroups.contains(curEntry.cuid)) {
               //the group has been deleted
               curIter.remove();
            }
         }
         if (!aliasesToMap.isEmpty()) {
            //there are new groups to be added to the third party authentication object
            final StringBuilder newMappedGroupsString = new StringBuilder(orgMappedGroupsString);
            // With an original of "a;b" and one new alias "c", the string becomes "a;b;", then
            // "a;b;c;", and the final separator is cut to give "a;b;c". An empty original gives
            // just "c".
            if ((orgMappedGroupsString.length()) > 0 && (!orgMappedGroupsString.endsWith(";"))) {
               newMappedGroupsString.append(";");
            }
            for (PostCommitGroupAliasEntry curAliasEntry : aliasesToMap) {
               newMappedGroupsString.append(curAliasEntry.aliasIdent).append(';');
            }
            curAuth.properties().setProperty(PropertyIDs.SI_MAPPED_GROUPS, newMappedGroupsString.substring(0, newMappedGroupsString.length() - 1));
            //add the plugin commit action property
            IProperties props = curAuth.properties();
            if (props != null && props.getInt(PropertyIDs.SI_AVAIL) == 1) {
               props.setProperty(CePropertyID.SI_SECPLUGIN_COMMIT_ACTION, COMMIT_ACTION_UPDATE_GROUP_MEMBERSHIP_AND_USER_ALIASES);
            }
            try {
               // If saving fails, a localized error naming the auth kind is recorded and the loop
               // goes on to the next plugin. That plugin's queue entry has already been removed.
               curAuth.save();
            } catch (SDKException e) {
               final String authCommitErrorTemplate = ResourceBundle.getBundle(RESOURCES, oLocale).getString("migration.postCommit.error.authPluginCommitError");
               postCommitResult.addError(MessageFormat.format(authCommitErrorTemplate, authKind, e.getMessage(oLocale)));
            }
         }
      }

      // Each auth kind still queued had no plugin object returned, so every group queued under it
      // gets its own object-specific error.
      if (!thirdPartyGroupAliasesToMap.isEmpty()) {
         final MessageFormat authPluginMissingErrorFormatter = new MessageFormat(ResourceBundle.getBundle(RESOURCES, oLocale).getString("migration.postCommit.error.authPluginNotFound"));
         for (Map.Entry<String, Set<PostCommitGroupAliasEntry>> curEntry : thirdPartyGroupAliasesToMap.entrySet()) {
            // The auth kind key fills argument {0} of the localized not-found message.
            final String curMissingAuthKindErrorMessage = authPluginMissingErrorFormatter.format(new Object[] {
               curEntry.getKey()
            }, new StringBuffer(), null).toString();
            for (PostCommitGroupAliasEntry curAliasEntry : curEntry.getValue()) {
               postCommitResult.getObjectSpecificInstance(curAliasEntry.cuid).addError(curMissingAuthKindErrorMessage);
            }
         }
      }

      return postCommitResult;
   }

   /**
    * Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
    * 'O''Neil'. A null argument fails at toString.
    */
   private static String quoteComparisonValue(Object obj) {
      final StringBuilder whereClause = new StringBuilder();
      final String value = obj.toString();
      whereClause.append('\'');
      for (int i = 0; i < value.length(); i++) {
         final char curChar = value.charAt(i);
         if ('\'' == curChar) {
            whereClause.append("''");
         } else {
            whereClause.append(curChar);
         }
      }
      whereClause.append('\'');
      return whereClause.toString();
   }

   /**
    * Gets the profile string associated with the passed in key.
    * @param key valid key to a profile string.
    * @return the profile string.
    * @exception SDKException.PropertyNotFound when key is not valid.
    */
   public String getProfileString(String key) throws SDKException
     {
         // Reads from the SI_DATA bag. PropertyNotFound is thrown when the bag is missing (naming
         // SI_DATA) or the key is absent (naming the key). The value is cast to String.
         IProperty data = getProperty(PropertyIDs.SI_DATA);
         if (data != null) {
             IProperty value = ((IProperties) data.getValue()).getProperty(key);
             if (value != null) {
                 return (String) value.getValue();
             } else {
                 throw new SDKException.PropertyNotFound(key);
             }
         } else {
             throw new SDKException.PropertyNotFound(PropertyIDs.SI_DATA);
         }
     }

      /**
       * Sets the profile string associated with the key.
       * @param key key of the profile string.
       * @param newProfileString new profile string.
       */
   public void setProfileString(String key, String newProfileString)
   {

      IProperty data = this.getProperty(PropertyIDs.SI_DATA);

      // The SI_DATA bag is created on the first set, so setting a value never requires calling
      // anything beforehand.
      if( null == data)
         data = this.properties().add(PropertyIDs.SI_DATA,null,Property.BAG);
      ((IProperties)data.getValue()).add(key,newProfileString,0);

     }


   /**
    * Removes the profile string associated with the key.
    * @param key key to remove
    */
        public void removeProfileString(String key) throws SDKException
        {
            IProperty data = getProperty(PropertyIDs.SI_DATA);

            // When there is no SI_DATA bag there is nothing to remove, and the call returns
            // quietly.
            if( null != data ) {
               PropertyBag profileValues = (PropertyBag) data.getValue();
               profileValues.remove(key);
            }
         }



   /**
    * Copies the object from source.
    * @param session the session on which the call is being made.
    * @param collection the infoobjects on which the call is being made.
    * @param id ObjectID_Ex of the object for copy operation
    * @param source object to be copied from
    * @param mode int flag defining what to copy
    */

   @Override
   public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException {
      super.copy(session, collection, id, source, mode);

      // With mode 0, only the base class copy runs. Otherwise each relationship kind found in the
      // source's SI_ENT_* property is read through ObjectRelatives and added to this group's
      // matching set.
      if (mode != 0) {
         if (source.properties().getProperty(PropertyIDs.SI_ENT_USERGROUPS) != null) {
            ObjectRelatives relatives = new ObjectRelatives();
            String sName = IDHelper.idToName(PropertyIDs.SI_ENT_USERGROUPS);
            String sParentAssGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_ADD_USERGROUPS_TO_USERGROUP);
            String sAddToThisGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_DEL_USERGROUPS);
            // Uses the same add/delete property IDs that getParentGroups passes to its wrapper, so
            // both sides describe the relationship the same way.
            relatives.initialize(source.properties(), sName, sParentAssGroupId, sAddToThisGroupId, (String)null, (String)null, false, true, false, this.isNew());
            this.copyRelationships(this.getParentGroups(), relatives);
         }

         if (source.properties().getProperty(PropertyIDs.SI_ENT_GROUP_MEMBERS) != null) {
            ObjectRelatives relatives = new ObjectRelatives();
            String sName = IDHelper.idToName(PropertyIDs.SI_ENT_GROUP_MEMBERS);
            String sParentAssGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_ADD_USERS_TO_USERGROUP);
            String sAddToThisGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_DEL_USERS_FROM_USERGROUP);
            relatives.initialize(source.properties(), sName, sParentAssGroupId, sAddToThisGroupId, (String)null, (String)null, false, true, false, this.isNew());
            this.copyRelationships(this.getUsers(), relatives);
         }

         if (source.properties().getProperty(PropertyIDs.SI_ENT_SUBGROUPS) != null) {
            ObjectRelatives relatives = new ObjectRelatives();
            String sName = IDHelper.idToName(PropertyIDs.SI_ENT_SUBGROUPS);
            String sParentAssGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_ADD_SUBUSERGROUPS_TO_USERGROUP);
            String sAddToThisGroupId = IDHelper.idToName(PropertyIDs.SI_ADM_DEL_SUBUSERGROUPS_FROM_USERGROUP);
            relatives.initialize(source.properties(), sName, sParentAssGroupId, sAddToThisGroupId, (String)null, (String)null, false, true, false, this.isNew());
            this.copyRelationships(this.getSubGroups(), relatives);
         }
      }

   }

   /**
    * Adds every ID from the source into the target set one by one, in the source's iteration
    * order. What happens with duplicates is up to the target set.
    */
   private void copyRelationships(Set<Integer> relatives, ObjectRelatives srcRelatives) {
      Iterator iterator = srcRelatives.iterator();

      while(iterator.hasNext()) {
         Integer id = (Integer)iterator.next();
         relatives.add(id);
      }

   }

}
