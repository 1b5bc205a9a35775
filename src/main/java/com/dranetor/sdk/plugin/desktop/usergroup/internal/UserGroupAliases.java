/*
 * Keeps user group aliases as a set over a property bag, giving every alias it builds the session
 * passed at construction. New aliases are initialized here and then added through the base set,
 * while bag entries are wrapped by index on request.
 */
package com.dranetor.sdk.plugin.desktop.usergroup.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroupAlias;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroupAliases;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class UserGroupAliases extends AbstractSDKSet<IUserGroupAlias> implements IUserGroupAliases {

   // ctors
   UserGroupAliases (PropertyBag bag, ISecuritySession session) {
      super(bag, PropertyIDs.SI_TOTAL, UserGroupAlias.KEY_ID, false);
      m_session = session;
   }

   // New authentication alias
   @Override
   public IUserGroupAlias addNew (String aliasName, boolean disabled) {
      UserGroupAlias alias = new UserGroupAlias(m_session);
      alias.initialize(aliasName, disabled);
      // A failed add yields null rather than an exception, so callers must check the result.
      boolean success = addNewObjectToCollection(alias);
      return (success) ? alias:null;
   }
   
   // Add existing authentication alias
   @Override
   public IUserGroupAlias addExisting (String aliasName, String aliasId, boolean disabled) {
      UserGroupAlias alias = new UserGroupAlias(m_session);
      // Unlike addNew, this passes the caller's aliasId to initialize.
      alias.initialize(aliasName, aliasId, disabled);
      boolean success = addNewObjectToCollection(alias);
      return (success) ? alias:null;
   }

   @Override
   public IUserGroupAlias add(String aliasName, boolean disabled) {
      return addNew( aliasName, disabled);
   }

   // Creation method
   @Override
   protected IUserGroupAlias createCollectionObject(int index) {
      // Throws ClassCastException if the bag entry at this index is not an IProperties.
      return new UserGroupAlias((IProperties)m_bag.get(index), m_session);
   }

   /**
    * Shared by every alias this set creates or wraps.
    */
   protected ISecuritySession m_session;
   
}
