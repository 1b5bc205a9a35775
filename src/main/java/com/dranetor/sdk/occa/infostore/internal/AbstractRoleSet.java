/*
 * Tracks a set of role entries keyed by getKey, with a removed map that records the keys taken out
 * so they can be saved as deletions. A known-roles map, keyed by role ID, is filled at
 * construction or by a type 0 update from the set's listener. Subclasses define the keys, the
 * removed entries and how a value is merged. Serialization writes only dirty roles and the removed
 * keys. initFromSerialization(AbstractRoleSet) applies such a delta to a full set, and
 * initFromSerialization(ISecEventListener) rebuilds the listener and hands it to each role.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class AbstractRoleSet implements Externalizable {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractRoleSet");
   /**
    * Counts keys that addValue added as new; importValue leaves it unchanged and copy takes the
    * source's count.
    */
   private int m_existing = 0;
   protected Map m_values;
   /**
    * Maps each removed key to its removed entry; after readExternal every entry maps to null.
    */
   protected Map m_removed;
   protected ISecuritySession m_session;
   private Map m_knownRoles;
   protected AbstractSecEventListener m_loadListener;

   protected AbstractRoleSet() {
   }

   public AbstractRoleSet(ISecuritySession session, IRoleID[] knownRoles, ISecEventListener parentEventListener) {
      this.m_removed = new HashMap();
      this.m_values = new HashMap();
      this.m_session = session;
      this.m_knownRoles = new HashMap();
      if (knownRoles != null) {
         for(int i = 0; i < knownRoles.length; ++i) {
            IRoleID role = knownRoles[i];
            this.m_knownRoles.put(new Integer(role.getID()), role);
         }
      }

      this.makeListener(parentEventListener);
      // A supplied array, even an empty one, means the roles are known, so load type 0 is marked
      // done.
      if (knownRoles != null) {
         this.m_loadListener.setLoaded(0);
      }

   }

   protected void makeListener(ISecEventListener parentEventListener) {
      // A type 0 update with a non-null role array replaces the whole known-roles map rather than
      // merging into it.
      this.m_loadListener = new AbstractSecEventListener() {
         public void update(ISecUpdateEvent newDetails) throws SDKException {
            if (newDetails != null) {
               int updateType = newDetails.getType();
               if (updateType == 0) {
                  IRoleID[] knownRoles = newDetails.getKnownRoles();
                  if (knownRoles != null) {
                     AbstractRoleSet.this.m_knownRoles = new HashMap(knownRoles.length);

                     for(int i = 0; i < knownRoles.length; ++i) {
                        IRoleID role = knownRoles[i];
                        AbstractRoleSet.this.m_knownRoles.put(new Integer(role.getID()), role);
                     }
                  }
               }
            }

         }
      };
      this.m_loadListener.setParent(parentEventListener);
   }

   /**
    * Returns null when the ID is unknown.
    */
   protected IRoleID findRoleByID(int roleID) {
      return (IRoleID)this.m_knownRoles.get(new Integer(roleID));
   }

   /**
    * For example, two roles give "(r1 r2 )" with a trailing space, and an empty set gives "()".
    * Each value must be a RoleID.
    */
   public String toString() {
      StringBuffer buffy = new StringBuffer();
      buffy.append('(');

      Iterator rolesIter = this.iterator();
      while(rolesIter.hasNext()) {
         RoleID role = (RoleID)rolesIter.next();
         buffy.append(role);
         buffy.append(' ');
      }

      buffy.append(')');
      return buffy.toString();
   }

   /**
    * A key seen for the first time increments m_existing. Removing the key from m_removed lets a
    * re-add cancel an earlier removal.
    */
   Object addValue(Object value) {
      Object key = this.getKey(value);
      if (this.m_values.put(key, value) == null) {
         ++this.m_existing;
      }

      this.m_removed.remove(key);
      return value;
   }

   /**
    * Returns the replaced value, or null if the key was new.
    */
   Object importValue(Object value) {
      Object key = this.getKey(value);
      Object result = this.m_values.put(key, value);
      this.m_removed.remove(key);
      return result;
   }

   /**
    * Entries flagged as removed are hidden as if they were absent.
    */
   RoleID getValue(Object key) {
      RoleID value = (RoleID)this.m_values.get(key);
      return value == null || value.isRemoved() ? null : value;
   }

   /**
    * Iterates over every stored value, including those whose isRemoved is true; a removal made
    * through the iterator is recorded in m_removed.
    */
   Iterator iterator() {
      return new SecuritySetIterator();
   }

   void removeAllValues() {
      Iterator iter = this.m_values.values().iterator();

      while(iter.hasNext()) {
         Object rv = iter.next();
         iter.remove();
         this.m_removed.put(this.getKey(rv), this.createRemovedEntry(rv));
      }

   }

   /**
    * With removeIfExist true, the removal is recorded only when the key was present; with false it
    * is always recorded, even for an unknown key.
    */
   void removeValue(Object key, Object rv, boolean removeIfExist) {
      Object obj = this.m_values.remove(key);
      if (!removeIfExist || obj != null) {
         this.m_removed.put(key, rv);
      }

   }

   abstract void saveRights(ISecRightsAdmin rightsAdmin, int arg1, int arg2) throws SDKException;

   abstract void packSecurity(SecurityPacker packer, int arg1, boolean arg2);

   int size() {
      return this.m_values.size();
   }

   /**
    * Replaces the contents rather than merging; the values themselves stay shared with the source.
    */
   void copy(AbstractRoleSet source) {
      this.m_existing = source.m_existing;
      this.m_values.clear();
      this.m_removed.clear();
      this.m_values.putAll(source.m_values);
      this.m_removed.putAll(source.m_removed);
   }

   protected abstract void update(Object value);

   protected abstract Object getKey(Object value);

   protected abstract Object createRemovedEntry(Object value);

   /**
    * Applies a deserialized delta: each modified value goes through update first, then each
    * removed key that exists here is recorded as removed with a fresh removed entry. Keys unknown
    * here are skipped.
    */
   void initFromSerialization(AbstractRoleSet baseSec) {
      Map modified = baseSec.m_values;
      Iterator iter = modified.values().iterator();

      while(iter.hasNext()) {
         Object next = iter.next();
         this.update(next);
      }

      Set deleteValues = baseSec.m_removed.keySet();
      Iterator iter2 = deleteValues.iterator();

      while(iter2.hasNext()) {
         Object key = iter2.next();
         Object existingValue = this.m_values.get(key);
         if (existingValue != null) {
            this.removeValue(key, this.createRemovedEntry(existingValue), false);
         }
      }

   }

   /**
    * Each stored value must be a SecurityRole, otherwise the cast fails.
    */
   void initFromSerialization(ISecEventListener parentEventListener) {
      if (this.m_loadListener == null) {
         this.makeListener(parentEventListener);
      }

      Iterator iter = this.m_values.values().iterator();

      while(iter.hasNext()) {
         SecurityRole role = (SecurityRole)iter.next();
         role.initFromSerialization(this.m_loadListener);
      }

   }

   /**
    * Reads the values map, then the removed-key set, in writeExternal's order. The known-roles map
    * starts empty, and the session and listener are not restored.
    */
   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      this.m_values = (HashMap)in.readObject();
      Set removed = (Set)in.readObject();
      this.m_removed = new HashMap(removed.size());
      Iterator i = removed.iterator();

      while(i.hasNext()) {
         this.m_removed.put(i.next(), null);
      }

      this.m_knownRoles = new HashMap();
   }

   /**
    * Only roles whose isDirty is true are written, so the stream holds changes rather than the
    * full set.
    */
   public void writeExternal(ObjectOutput out) throws IOException {
      HashMap modified = new HashMap();
      Iterator iter = this.m_values.entrySet().iterator();

      while(iter.hasNext()) {
         Map.Entry entry = (Map.Entry)iter.next();
         SecurityRole role = (SecurityRole)entry.getValue();
         if (role.isDirty()) {
            modified.put(entry.getKey(), role);
         }
      }

      out.writeObject(modified);
      out.writeObject(new HashSet(this.m_removed.keySet()));
   }

   class SecuritySetIterator implements Iterator {
      Iterator m_internal = AbstractRoleSet.this.m_values.values().iterator();
      Object m_last;

      public SecuritySetIterator() {
      }

      public boolean hasNext() {
         return this.m_internal.hasNext();
      }

      public Object next() {
         this.m_last = this.m_internal.next();
         return this.m_last;
      }

      /**
       * next must have been called first, because m_last names the entry that is recorded as
       * removed.
       */
      public void remove() {
         this.m_internal.remove();
         AbstractRoleSet.this.m_removed.put(AbstractRoleSet.this.getKey(this.m_last), AbstractRoleSet.this.createRemovedEntry(this.m_last));
      }
   }
}
