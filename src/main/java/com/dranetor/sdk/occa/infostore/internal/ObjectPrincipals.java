/*
 * Keeps the principals attached to one object in a map keyed by Integer principal ID, plus the
 * principals removed since the set was built, and drives loading, saving and serializing of their
 * rights. The load methods ask a cache controller and a rights admin for the object's principals,
 * create any missing ObjectPrincipal through add(int, String), and then have each entry load its
 * own rights. The save and pack paths handle removed IDs first and then every principal still in
 * the map. The known rights, limits and roles, the session and the rights helper are handed by
 * reference to every principal this set creates. After readExternal these fields are still null
 * until initFromSerialization supplies them and passes them down to each principal.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
import com.dranetor.sdk.occa.infostore.ISecurityRoleAdmin;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityResult;
import com.dranetor.sdk.occa.security.internal.IPrincipal;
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

class ObjectPrincipals implements IObjectPrincipals, Externalizable {

   /**
    * Largest number of principals whose rights preloadRights queues in one cache batch before it
    * commits.
    */
   private static final int PRINCIPAL_COMMIT_LIMIT = 100;
   private Map m_principals; // <int princID, ObjectPrincipal obPrinc>
   /**
    * remove() records a principal here but also leaves it in m_principals; after readExternal only
    * the keys come back and every value is null.
    */
   private Map m_removed; // <int princID, ObjectPrincipal obPrinc>  for tracking removals
   /**
    * These known rights, limits and roles are given to every ObjectPrincipal created here;
    * writeExternal does not write them, so initFromSerialization must restore them.
    */
   private IRightID[] m_knownRights;
   private IRightID[] m_knownLimits;
   private HashMap m_knownRoles;
   private com.dranetor.sdk.occa.security.internal.ISecuritySession m_session;
   /**
    * Written first by writeExternal and read first by readExternal.
    */
   private int m_type;
   /**
    * Set by the constructor and serialized; only isNewObjectPrincipals reads it.
    */
   private boolean m_isNew;

   private ObjectPrincipal.IRightsHelper m_rightsHelper;

   int getType() {
      return m_type;
   }

   void setType(int value) {
      this.m_type = value;
   }

   /**
    * Used by Externalizable deserialization: every field stays null or zero until readExternal and
    * then initFromSerialization fill them.
    */
   public ObjectPrincipals() {};

   public ObjectPrincipals(IRightID[] knownRights,
                           IRightID[] knownLimits,
                           HashMap    knownRoles,
                           ISecuritySession session,
                           int        type,
                           ObjectPrincipal.IRightsHelper  rightsHelper,
                           boolean isNew
                           )
   {
      m_principals= new HashMap();
      m_removed   = new HashMap();
      m_knownRights = knownRights;
      m_knownLimits = knownLimits;
      m_knownRoles = knownRoles;
      m_session =session;
      m_type =type;
      m_rightsHelper=rightsHelper;
      this.m_isNew = isNew;
   }


   /**
    * Returns the existing principal unchanged if the ID is present, so a second call neither
    * resets its role nor its inheritance; otherwise creates one with an empty name and the
    * defaults below.
    */
   public IObjectPrincipal add(int id) {

      Integer key= new Integer(id);
      ObjectPrincipal op=(ObjectPrincipal)m_principals.get(key);
      if (op==null) {
         op= new ObjectPrincipal(id, "", m_knownRights, m_knownLimits, m_knownRoles, m_session, m_rightsHelper, false);
         m_principals.put(new Integer(id), op);

         // New principals are in advanced mode with inherited
         // groups and folders.
         op.setAdvancedInheritGroups(true);
         op.setAdvancedInheritFolders(true);
         // The new entry gets the advanced role and is an explicit assignment rather than an
         // inherited one.
         op.setRole(IRole.ADVANCED);
         op.setInherited(false);
      }

      return op;
   }


   public IObjectPrincipal get(int id) {
      // Returns null for an unknown ID; a removed ID is still found, because remove() does not
      // take it out of m_principals.
      return (IObjectPrincipal) m_principals.get(new Integer(id));
   }


   public java.util.Iterator iterator() {
      // Walks the live map values, so principals marked removed are included.
      return m_principals.values().iterator();
   }


   /**
    * The principal is marked removed and recorded in m_removed but stays in m_principals. An ID
    * not in the set leaves op null, and setRemoved then throws NullPointerException before
    * m_removed changes.
    */
   public void remove(int id) {
      Integer key= new Integer(id);
      ObjectPrincipal op = (ObjectPrincipal)m_principals.get(key);
      op.setRemoved();
      m_removed.put(key, op);
   }


   public int size() {
      return m_principals.size();
   }

   public String toString() {
      // Concatenates each principal's text inside one pair of parentheses, with no separator, in
      // HashMap order.
      StringBuffer sb= new StringBuffer();
      sb.append('(');
      java.util.Iterator iter= m_principals.values().iterator();
      while (iter.hasNext()) {
         ObjectPrincipal principal= (ObjectPrincipal)iter.next();
         sb.append(principal.toString());
      }
      sb.append(')');
      return sb.toString();
   }


   /**
    * Unlike add(int), this sets the given name and applies no role or inheritance defaults; an
    * entry that already exists keeps its old name and state.
    */
   ObjectPrincipal add(int id, String name) {
      ObjectPrincipal op= (ObjectPrincipal)get(id);
      if (op==null) {
         op = new ObjectPrincipal(id, name, m_knownRights, m_knownLimits, m_knownRoles, m_session, m_rightsHelper, false);
         m_principals.put(new Integer(id), op);
      }

      return op;
   }


   /**
    *  Caches the principals of the object and preloads their rights
    *  in batches of PRINCIPAL_COMMIT_LIMIT.
    */
   void preloadRights(com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin cache,
                      com.dranetor.sdk.occa.security.internal.IRightsAdmin rightsAdmin,
                      int objectID, String type) throws SDKException {

      ArrayHolder out = new ArrayHolder();
      // The object ID is sent with a "#" prefix, e.g. object 42 becomes "#42"; principals are
      // cached before they are read back.
      cache.cachePrincipals("#"+objectID, type);
      rightsAdmin.getPrincipals("#"+objectID,type, out);

      // Expects the rights admin to have filled the holder with a non-null array.
      IPrincipal[] foundPrincipals = (IPrincipal[]) out.get();

      for (int i = 0; i < foundPrincipals.length; i ++) {
         IPrincipal principal = foundPrincipals[i];
         int principalID = principal.getID();
         // Found principals are merged into the map; any already present keep their state.
         add(principalID, principal.getName());
      }

      // Now we know the list of principals that may need to be cached. Preload their rights.
      int batches = m_principals.size()/ PRINCIPAL_COMMIT_LIMIT;
      if (m_principals.size() % PRINCIPAL_COMMIT_LIMIT != 0) batches++;
      int i = 0;
      Iterator iter = m_principals.values().iterator();

      // One iterator and one counter i span all batches, so each batch resumes where the previous
      // one stopped.
      for (int batch = 0; batch < batches; batch++) {
         cache.batch();
         try {
            // i stops each batch at (batch+1)*100 principals in total, e.g. 100, 200, then 250
            // when the iterator runs out.
            while (iter.hasNext() && i < (batch+1)* PRINCIPAL_COMMIT_LIMIT ) {
               ObjectPrincipal op = (ObjectPrincipal) iter.next();
               op.preloadRights(cache, objectID, type);
               i++;
            }
            cache.commit();
         } catch (com.dranetor.sdk.exception.SDKException e) {
            // A failing batch is rolled back and the exception ends the loop; batches committed
            // before it stay committed.
            cache.rollback();
            throw e;
         } catch (Throwable e) {
            cache.rollback();
            // Any other failure, including a runtime error, is wrapped so callers only ever see
            // SDKException.
            SDKException sdke = new SDKException.ExceptionWrapper(e);
            throw sdke;
         }
      }
   }

   /**
    * Load directly those explicitly assigned  principals and rights
    * on an object.
    */
   void loadExplicitRights(com.dranetor.sdk.occa.security.internal.ICacheControllerAdmin cache,
                           com.dranetor.sdk.occa.security.internal.IRightsAdmin rightsAdmin,
                           int objectID) throws SDKException {

      ArrayHolder out = new ArrayHolder();

      cache.batch();
      try
      {
         // The caching step is committed on its own before the explicit principals are read.
         cache.cacheExplicitPrincipalsAndRights("#"+objectID);
         cache.commit();

        rightsAdmin.getExplicitPrincipals("#"+objectID, out);

         IPrincipal[] principals = (IPrincipal[]) out.get();
         // A null array is treated as no explicit principals.
         for (int i = 0; principals!= null && i < principals.length; i++) {
            IPrincipal principal = principals[i];
            int principalID = principal.getID();
            ObjectPrincipal op
                  = add(principalID, principal.getName());

            // Each principal, whether newly created or already present, loads its explicit rights
            // from the returned IPrincipal.
            op.loadExplicitRights(principal);
         }
      }
      catch (com.dranetor.sdk.exception.SDKException e)
      {
         // Rollback also runs when the failure comes after the commit above, e.g. in
         // getExplicitPrincipals or a principal's load.
         cache.rollback();
               throw e;
         }
      catch (Throwable e)
      {
         cache.rollback();
         SDKException sdke = new SDKException.ExceptionWrapper(e);

         throw sdke;
      }
   }


   /**
    * Adds a principal for each role explicitly assigned on the object, using the role's principal
    * ID and name; the object ID is passed as a plain int here, and no rights are loaded.
    */
   void loadExplicitCALs(ISecCacheControllerAdmin cache,
                           ISecRightsAdmin rightsAdmin,
                           int objectID) throws SDKException {

      cache.batch();

      try
      {
         cache.cacheExplicitRoles( objectID);
         cache.commit();

         ISecurityResult result = rightsAdmin.
                 getExplicitRoles(objectID);

         // The explicitly assigned roles on the object
         ISecurityRoleAdmin[] roles =
            (ISecurityRoleAdmin[]) result.getResult();

         // Expects getResult to return a non-null array.
         for (int i = 0; i < roles.length; i++)
         {
            ISecurityRoleAdmin role = roles[i];
            int principalID = role.getPrincipalID();
            add(principalID, role.getPrincipalName());
         }
      }
      catch (com.dranetor.sdk.exception.SDKException e)
      {
         cache.rollback();
               throw e;
         }
      catch (Throwable e)
      {
         cache.rollback();
         SDKException sdke = new SDKException.ExceptionWrapper(e);

         throw sdke;
      }
   }


   void loadRights(com.dranetor.sdk.occa.security.internal.IRightsAdmin source,
                   int objectID, String type) throws SDKException {

      // Every principal in the map loads its rights, including any marked removed.
      Iterator iter = m_principals.values().iterator();
      while (iter.hasNext()) {
         ObjectPrincipal op = (ObjectPrincipal)iter.next();
         op.loadRights(source, objectID, type);
      }
   }


   void saveRights(com.dranetor.sdk.occa.security.internal.IRightsAdmin dest, int objectID, String type)
         throws SDKException {

      // Removed IDs get no separate step here; a removed principal is still in the map and so is
      // saved through its own saveRights.
      Iterator iter=m_principals.values().iterator();
      while (iter.hasNext()) {
         Object next=iter.next();
         ObjectPrincipal principal = (ObjectPrincipal)next;
         principal.saveRights(dest, objectID, type);
      }
   }


   void saveRights2(com.dranetor.sdk.occa.security.ISecRightsAdmin dest, int objectID, String type)
         throws SDKException {

      // Rights, limits and roles are deleted per removed ID using only the keys, so this also
      // works after deserialization, when the values are null.
      Iterator iter=m_removed.keySet().iterator();
      while (iter.hasNext()) {
         Integer next = (Integer)iter.next();
         dest.removeRights(next.intValue(), objectID);
         dest.removeLimits(next.intValue(), objectID);
         dest.removeRoles(next.intValue(), objectID);
      }


      // Then save the rights of the remaining principals
      iter=m_principals.values().iterator();
      // Principals marked removed are still in m_principals, so they also reach saveRights2 after
      // the deletes above.
      while (iter.hasNext()) {
         Object next=iter.next();

         ObjectPrincipal principal = (ObjectPrincipal)next;

         principal.saveRights2(dest,objectID, type);
      }

   }


   void packSecurity(SecurityPacker serializer, boolean dirtyOnly) throws SDKException
   {
      // delete any principals that are no longer needed.
      Iterator iter=m_removed.keySet().iterator();
      // Removals are packed before any principal's rights, using only the IDs.
      while (iter.hasNext()) {
          Integer next=(Integer)iter.next();
          serializer.removePrincipal(next);
      }

      // add remaining rights for the principals.
      iter=m_principals.values().iterator();

      while (iter.hasNext()) {
         Object next=iter.next();
         ObjectPrincipal principal = (ObjectPrincipal)next;
         // dirtyOnly is passed through; each principal decides what it packs.
         principal.packSecurity(serializer, dirtyOnly);
      }
   }


   /**
    * Re-initializes  transient variables after deserialization.
    */
   void initFromSerialization(IRightID[] knownRights  ,
                              IRightID[] knownLimits ,
                              HashMap    knownRoles,
                              ObjectPrincipal.IRightsHelper rightsHelper,
                              ISecuritySession session
                              )
   {
      // Stored as given and then pushed into every principal below.
      m_session        = session;
      m_knownRights    = knownRights;
      m_knownLimits    = knownLimits;
      m_knownRoles     = knownRoles;
      m_rightsHelper   = rightsHelper;

      // set the principals
      Iterator iter = m_principals.entrySet().iterator();

      while (iter.hasNext()) {
         Map.Entry entry = (Map.Entry)iter.next();
         ObjectPrincipal objPrincipal = (ObjectPrincipal) entry.getValue();

         // Must run after readExternal, because it walks the deserialized map, whose principals
         // never received these values.
         objPrincipal.initFromSerialization(   m_knownRoles      ,
                                               m_rightsHelper    ,
                                               m_session);

         objPrincipal.setKnownSecurityInfo(knownRights   ,
                               knownLimits  );
      }
   }


   /*
    *    Externalizable Interface
    */


   public void writeExternal(ObjectOutput out) throws IOException
   {
      // The field order here must match readExternal exactly: type, principal map, removed-ID set,
      // new flag.
      out.writeInt(this.m_type);
      out.writeObject(this.m_principals);
      // The whole point of serializing m_removed is to remove any removed principals from the
      // folder's list.  All we have to do is track the id's.  There's no need
      // to preserve the entire object.
      out.writeObject(new HashSet(this.m_removed.keySet()));
      out.writeBoolean(this.m_isNew);
   }


   public void readExternal(ObjectInput in) throws IOException,
                                           ClassNotFoundException
   {
      m_type = in.readInt();
      m_principals = (Map) in.readObject();
      Set removed = (Set) in.readObject();
      // Presized to the number of removed IDs read from the stream.
      m_removed = new HashMap((removed == null ? 0 : removed.size()));
      // only the id's of removed principals are restored;
      // a null value for the object indicates it is not loaded.
      for (Iterator iter = removed.iterator(); iter.hasNext();)
      {
         Integer removedPrinc = (Integer) iter.next();
         // After deserialization the removed entries have null values, so value-based loops
         // would pass null principals.
         m_removed.put(removedPrinc, null);
      }
      // Read last to match the order used by writeExternal.
      m_isNew = in.readBoolean();
   }

   public boolean isNewObjectPrincipals()
   {
      return m_isNew;
   }

   public boolean isDirty(){
	   // Any recorded removal makes the set dirty; otherwise the first dirty principal does, and
	   // an empty set with no removals is clean.
	   if(m_removed.size() != 0)
	   {
		   return true;
	   }
	   
	   Iterator iter = iterator();
	   while(iter.hasNext())
	   {
		   ObjectPrincipal op = (ObjectPrincipal) iter.next();
		   if(op.isDirty())
		   {
			   return true;
		   }
	   }
	   
	   return false;
   }
   
   
   /**
    * Inner iterator over the map values whose remove() drops the current principal from
    * m_principals and records it in m_removed; it does not call setRemoved, and iterator() returns
    * the plain values iterator instead of this one.
    */
   class SecuritySetIterator implements Iterator {
      Iterator m_internal;
      AbstractRight m_last;

      public SecuritySetIterator() {
         m_internal=m_principals.values().iterator();
      }

      public boolean hasNext() {
         return m_internal.hasNext();
      }

      public Object next() {
         m_last=(AbstractRight)m_internal.next();
         return m_last;
      }

      /**
       * Calling remove before next lets the underlying iterator throw IllegalStateException before
       * m_last is read.
       */
      public void remove() {
         m_internal.remove();
         int id= m_last.getID();
         m_removed.put(new Integer(id), m_last);
      }
   }

}
