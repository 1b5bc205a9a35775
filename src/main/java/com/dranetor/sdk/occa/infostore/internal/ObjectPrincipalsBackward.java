/*
 * Keeps ObjectPrincipalBackward entries for one object in a map keyed by Integer principal ID,
 * plus the principals removed since the set was built, and drives loading, saving and serializing
 * of their rights. Here remove() takes a principal out of the map, and iterator() returns a
 * SecuritySetIterator whose remove() does the same, so m_principals and m_removed never share an
 * ID. saveRights writes the removed principals first and then the live ones. The known rights,
 * limits and roles, the session and the rights helper are shared by reference with each created
 * principal. After readExternal these stay null until initFromSerialization restores them and
 * passes the roles down through setKnownSecurityInfo.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.holder.internal.ArrayHolder;
import com.dranetor.sdk.occa.infostore.IObjectPrincipal;
import com.dranetor.sdk.occa.infostore.IObjectPrincipals;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRole;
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

class ObjectPrincipalsBackward implements IObjectPrincipals, Externalizable {

	   /**
	    * Largest number of principals whose rights preloadRights queues in one cache batch before
	    * it commits.
	    */
	   private static final int PRINCIPAL_COMMIT_LIMIT = 100;
	   private Map m_principals; // <int princID, ObjectPrincipal obPrinc>
	   /**
	    * Holds principals taken out of m_principals; after readExternal only the keys survive and
	    * every value is null.
	    */
	   private Map m_removed; // <int princID, ObjectPrincipal obPrinc>  for tracking removals
	   private IRightID[] m_knownRights;
	   private IRightID[] m_knownLimits;
       /**
        * Given to every principal created here; not written by writeExternal, so
        * initFromSerialization restores it.
        */
       private HashMap    m_knownRoles;
	   private com.dranetor.sdk.occa.security.internal.ISecuritySession m_session;
	   private boolean m_isNew;
	   private int m_type;

       private ObjectPrincipalBackward.IRightsHelper m_rightsHelper;

	   int getType() {
	      return m_type;
	   }

	   void setType(int value) {
	      this.m_type = value;
	   }

	   /**
	    * Used by Externalizable deserialization; all fields stay null or zero until readExternal
	    * and initFromSerialization run.
	    */
	   public ObjectPrincipalsBackward() {};

	   public ObjectPrincipalsBackward(IRightID[] knownRights,
	                           IRightID[] knownLimits,
                               HashMap    knownRoles,
	                           ISecuritySession session,
	                           int        type,
                               ObjectPrincipalBackward.IRightsHelper  rightsHelper,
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
	    * An existing principal is returned unchanged; a new one gets an empty name and the
	    * advanced, non-inherited defaults below.
	    */
	   public IObjectPrincipal add(int id) {

	      Integer key= new Integer(id);
	      ObjectPrincipalBackward op=(ObjectPrincipalBackward)m_principals.get(key);
	      if (op==null) {
	         op= new ObjectPrincipalBackward(id, "", m_knownRights, m_knownLimits, m_knownRoles, m_session, m_rightsHelper, false);
	         m_principals.put(new Integer(id), op);

	         // New principals are in advanced mode with inherited
	         // groups and folders.
	         op.setAdvancedInheritGroups(true);
	         op.setAdvancedInheritFolders(true);
	         op.setRole(IRole.ADVANCED);
	         op.setInherited(false);
	      }

	      return op;
	   }

	   public IObjectPrincipal get(int id) {
	      // Returns null for an unknown ID and also for a removed one, because remove takes
	      // entries out of the map.
	      return (IObjectPrincipal) m_principals.get(new Integer(id));
	   }


	   public java.util.Iterator iterator() {
	      // Removing through this iterator moves the principal to m_removed and marks it, just as
	      // remove(int) does.
	      return new SecuritySetIterator();
	   }


	   /**
	    * The principal is marked removed and moved from m_principals to m_removed. An unknown ID
	    * causes a NullPointerException.
	    */
	   public void remove(int id) {
	      Integer key= new Integer(id);
	      // For an unknown ID the map is left unchanged, op is null, and the exception comes
	      // before m_removed is touched.
	      ObjectPrincipalBackward op = (ObjectPrincipalBackward)m_principals.remove(key);
	      op.setRemoved();
	      m_removed.put(key, op);
	   }


	   public int size() {
	      return m_principals.size();
	   }

	   public String toString() {
	      StringBuffer sb= new StringBuffer();
	      sb.append('(');
	      java.util.Iterator iter= m_principals.values().iterator();
	      while (iter.hasNext()) {
	         ObjectPrincipalBackward principal= (ObjectPrincipalBackward)iter.next();
	         sb.append(principal.toString());
	      }
	      sb.append(')');
	      return sb.toString();
	   }


	   /**
	    * Sets the name only when creating; an existing entry keeps its name and state, and no role
	    * defaults are applied.
	    */
	   ObjectPrincipalBackward add(int id, String name) {
	      ObjectPrincipalBackward op= (ObjectPrincipalBackward)get(id);
	      if (op==null) {
	         op = new ObjectPrincipalBackward(id, name, m_knownRights, m_knownLimits, m_knownRoles, m_session, m_rightsHelper, false);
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
	      // The object ID is sent with a "#" prefix, e.g. 42 becomes "#42"; principals are cached
	      // before being read back.
	      cache.cachePrincipals("#"+objectID, type);
	      rightsAdmin.getPrincipals("#"+objectID,type, out);

	      IPrincipal[] foundPrincipals = (IPrincipal[]) out.get();

	      // Found principals are merged; existing ones keep their state.
	      for (int i = 0; i < foundPrincipals.length; i ++) {
	         IPrincipal principal = foundPrincipals[i];
	         int principalID = principal.getID();
	         add(principalID, principal.getName());
	      }

	      // Now we know the list of principals that may need to be cached. Preload their rights.
	      int batches = m_principals.size()/ PRINCIPAL_COMMIT_LIMIT;
	      if (m_principals.size() % PRINCIPAL_COMMIT_LIMIT != 0) batches++;
	      int i = 0;
	      Iterator iter = m_principals.values().iterator();

	      for (int batch = 0; batch < batches; batch++) {
	         cache.batch();
	         try {
	            // One iterator and counter span all batches, so batch 1 resumes at principal 100
	            // and stops at 200.
	            while (iter.hasNext() && i < (batch+1)* PRINCIPAL_COMMIT_LIMIT ) {
	               ObjectPrincipalBackward op = (ObjectPrincipalBackward) iter.next();
	               op.preloadRights(cache, objectID, type);
	               i++;
	            }
	            cache.commit();
	         } catch (com.dranetor.sdk.exception.SDKException e) {
	            // The failing batch is rolled back and later batches never start; earlier commits
	            // stay.
	            cache.rollback();
	            throw e;
	         } catch (Throwable e) {
	            cache.rollback();
	            // Non-SDK failures are wrapped so callers only see SDKException.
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
	         cache.cacheExplicitPrincipalsAndRights("#"+objectID);
	         // The caching step commits before the explicit principals are read; rollback below
	         // still runs for later failures.
	         cache.commit();

	 		rightsAdmin.getExplicitPrincipals("#"+objectID,out); 

	         IPrincipal[] principals = (IPrincipal[]) out.get();
	         // Expects the holder to contain a non-null array.
	         for (int i = 0; i < principals.length; i++) {
	            IPrincipal principal = principals[i];
	            int principalID = principal.getID();
	            ObjectPrincipalBackward op
	                  = add(principalID, principal.getName());

	            op.loadExplicitRights(principal);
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

	      // Only principals still in the map load rights; removed ones were taken out.
	      Iterator iter = m_principals.values().iterator();
	      while (iter.hasNext()) {
	         ObjectPrincipalBackward op = (ObjectPrincipalBackward)iter.next();
	         op.loadRights(source, objectID, type);
	      }
	   }


	   /**
	    * Removed principals are saved through their own saveRights, which they handle after
	    * setRemoved. Removed IDs restored by deserialization have no loaded principal and are
	    * skipped here.
	    */
	   void saveRights(com.dranetor.sdk.occa.security.internal.IRightsAdmin dest, int objectID, String type)
	         throws SDKException {

	      Iterator iter=m_removed.values().iterator();
	      while (iter.hasNext()) {
	         Object next = iter.next();
	         ObjectPrincipalBackward principal = (ObjectPrincipalBackward)next;
	         if (principal != null) {
	            principal.saveRights(dest, objectID, type);
	         }
	      }
	      // Live principals are saved after all removed ones; each principal is saved once, since
	      // remove took it out of m_principals.
	      iter=m_principals.values().iterator();
	      while (iter.hasNext()) {
	         Object next=iter.next();
	         ObjectPrincipalBackward principal = (ObjectPrincipalBackward)next;
	         principal.saveRights(dest, objectID, type);
	      }
	   }

      
	   /**
	    * Re-initializes  transient variables after deserialization.
        */
       void initFromSerialization(IRightID[] knownRights  ,
               IRightID[] knownLimits ,
               HashMap    knownRoles,
               ObjectPrincipalBackward.IRightsHelper rightsHelper,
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
           ObjectPrincipalBackward objPrincipal = (ObjectPrincipalBackward) entry.getValue();

           // The roles are passed through setKnownSecurityInfo together with the rights and
           // limits, not through initFromSerialization.
           objPrincipal.initFromSerialization(   m_rightsHelper    ,
                                               m_session);

           objPrincipal.setKnownSecurityInfo(knownRights   ,
                                   knownLimits ,
                                    m_knownRoles ); 
        }
    }
       
       
     public void writeExternal(ObjectOutput out) throws IOException
     {
        // The field order here must match readExternal: type, principal map, removed-ID set, new
        // flag.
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
           // Removed IDs come back with null values, which saveRights skips.
           m_removed.put(removedPrinc, null);
        }
        // Read last to match writeExternal.
        m_isNew = in.readBoolean();
     }

	   public boolean isNewObjectPrincipals()
	   {
	      return m_isNew;
	   }

	   /**
	    * Iterator returned by iterator(); remove() keeps m_principals and m_removed in step, the
	    * same way remove(int) does.
	    */
	   class SecuritySetIterator implements Iterator {
	      Iterator m_internal;
	      ObjectPrincipalBackward m_last;

	      public SecuritySetIterator() {
	         m_internal=m_principals.values().iterator();
	      }

	      public boolean hasNext() {
	         return m_internal.hasNext();
	      }

	      public Object next() {
	         m_last=(ObjectPrincipalBackward)m_internal.next();
	         return m_last;
	      }

	      /**
	       * The underlying remove runs first, so calling this before next throws
	       * IllegalStateException without marking anything; otherwise the last returned principal
	       * is marked removed and filed under its own ID.
	       */
	      public void remove() {
	         m_internal.remove();
	         m_last.setRemoved();
	         int id= m_last.getID();
	         m_removed.put(new Integer(id), m_last);
	      }
	   }

	}
