/*
 * Holds one principal's explicit rights, limits and roles on a single info object, plus its folder
 * and group inheritance flags, whose local changes are tracked apart from the loaded values. An
 * instance is built either from id arrays or by Externalizable reading; after reading,
 * initFromSerialization must be called to restore the listener, object id and session that are not
 * written to the stream. Incoming data is merged with importSecurityInfo, and isDirty detects
 * changes. Both saveRights and packSecurity send the inheritance flags only when changed, then
 * hand off to the three collections.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitLimit;
import com.dranetor.sdk.occa.infostore.IExplicitLimits;
import com.dranetor.sdk.occa.infostore.IExplicitPrincipal;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IExplicitRights;
import com.dranetor.sdk.occa.infostore.IExplicitRole;
import com.dranetor.sdk.occa.infostore.IExplicitRoles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;
import com.dranetor.sdk.occa.infostore.ISecurityPrincipal;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;

class ExplicitPrincipal extends AbstractPrincipalBase implements IExplicitPrincipal, Externalizable {
   private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ExplicitPrincipal");
   /**
    * Set once setInheritFolders really changes the value and never cleared here; it decides
    * whether the flag is sent on save or pack and keeps importSecurityInfo from overwriting the
    * local value.
    */
   boolean m_isNOFUpdated;
   /**
    * Same role as m_isNOFUpdated, for the group inheritance flag.
    */
   boolean m_isNOGUpdated;

   public ExplicitPrincipal() {
   }

   public ExplicitPrincipal(
      int i_id,
      String i_name,
      IRightID[] i_explicitRights,
      IRightID[] i_explicitLimits,
      IRoleID[] i_roles,
      ISecuritySession i_session,
      int i_ObjectID,
      ISecEventListener i_parentListener) {
      super(i_id, i_name, i_ObjectID, i_parentListener);
      m_rights = new ExplicitRights(i_session, i_explicitRights, i_ObjectID, m_id, m_loadListener);
      m_limits = new ExplicitLimits(i_session, i_explicitLimits, i_ObjectID, m_id, m_loadListener);
      m_roles = new ExplicitRoles(i_session, i_roles, m_loadListener);
      // The listener is marked loaded only when all three arrays are non-null; if any is null, it
      // is left unmarked.
      if (i_explicitRights != null && i_explicitLimits != null && i_roles != null) {
         m_loadListener.setLoaded(0);
      }
   }

   public IExplicitRights getRights() {
      return (IExplicitRights)m_rights;
   }

   public IExplicitLimits getLimits() {
      return (IExplicitLimits)m_limits;
   }

   public IExplicitRoles getRoles() {
      return (IExplicitRoles)m_roles;
   }

   public void setInheritGroups(boolean b) {
      // Only a real change raises the update flag. With the value true, setting true does nothing;
      // setting false raises the flag, and setting true again leaves it raised.
      if (m_isInheritGroups != b) {
         m_isInheritGroups = b;
         m_isNOGUpdated = true;
      }

   }

   public void setInheritFolders(boolean b) {
      if (m_isInheritFolders != b) {
         m_isInheritFolders = b;
         m_isNOFUpdated = true;
      }

   }

   /**
    * Null arrays from the source are skipped, and the casts require the collections to be the
    * concrete Explicit types built in this class.
    */
   public void importSecurityInfo(ISecurityPrincipal i_principal) throws SDKException {
      IExplicitRight[] rights = i_principal.getRights();
      if (rights != null) {
         for(int i = 0; i < rights.length; ++i) {
            IExplicitRight ier = rights[i];
            ((ExplicitRights)m_rights).importExplicitRight(ier);
         }
      }

      IExplicitLimit[] limits = i_principal.getLimits();
      if (limits != null) {
         for(int i = 0; i < limits.length; ++i) {
            IExplicitLimit iel = limits[i];
            ((ExplicitLimits)m_limits).importExplicitLimit(iel);
         }
      }

      IExplicitRole[] roles = i_principal.getRoles();
      if (roles != null) {
         for(int i = 0; i < roles.length; ++i) {
            IExplicitRole ier = roles[i];
            ((ExplicitRoles)m_roles).importRole(ier);
         }
      }

      // A locally changed inheritance flag wins over the imported value, so user edits survive an
      // import.
      if (!m_isNOFUpdated) {
         m_isInheritFolders = i_principal.isInheritFolders();
      }

      if (!m_isNOGUpdated) {
         m_isInheritGroups = i_principal.isInheritGroups();
      }

   }

   /**
    * The inheritance flags are written first and only if changed; each collection then saves its
    * own entries under the same object and principal ids.
    */
   public void saveRights(ISecRightsAdmin i_rightsAdmin, int i_objID) throws SDKException {
      if (m_isNOFUpdated) {
         i_rightsAdmin.setInheritFoldersForPrincipal(i_objID, m_id, m_isInheritFolders);
      }

      if (m_isNOGUpdated) {
         i_rightsAdmin.setInheritGroupsForPrincipal(i_objID, m_id, m_isInheritGroups);
      }

      m_rights.saveRights(i_rightsAdmin, i_objID, m_id);
      m_limits.saveRights(i_rightsAdmin, i_objID, m_id);
      m_roles.saveRights(i_rightsAdmin, i_objID, m_id);
   }

   void setRemoved() {
      super.setRemoved();
      // Resetting both flags to true goes through the setters, so a flag that was false becomes
      // dirty and the reset gets saved.
      this.setInheritFolders(true);
      this.setInheritGroups(true);
   }

   /**
    * Returns on the first sign of change, checking the flags and pending removals before walking
    * every right, limit and role.
    */
   public boolean isDirty() {
      if (m_isNOFUpdated) {
         return true;
      } else if (m_isNOGUpdated) {
         return true;
      } else if (m_rights.isPendingRemoval()) {
         return true;
      } else if (m_limits.isPendingRemoval()) {
         return true;
      } else if (!m_roles.m_removed.isEmpty()) {
         return true;
      } else {
         Iterator iter = m_rights.iterator();

         while(iter.hasNext()) {
            AbstractRight2 ar = (AbstractRight2)iter.next();
            if (ar.isDirty()) {
               return true;
            }
         }

         iter = m_limits.iterator();

         while(iter.hasNext()) {
            AbstractRight2 ar = (AbstractRight2)iter.next();
            if (ar.isDirty()) {
               return true;
            }
         }

         iter = m_roles.iterator();

         while(iter.hasNext()) {
            ExplicitRole er = (ExplicitRole)iter.next();
            if (er.isDirty()) {
               return true;
            }
         }

         return false;
      }
   }

   /**
    * The write order must match readExternal exactly. The listener, object id and session are not
    * written.
    */
   public void writeExternal(ObjectOutput i_out) throws IOException {
      i_out.writeInt(m_id);
      i_out.writeObject(m_name);
      i_out.writeObject(m_rights);
      i_out.writeObject(m_limits);
      i_out.writeObject(m_roles);
      i_out.writeBoolean(m_isInheritFolders);
      i_out.writeBoolean(m_isInheritGroups);
      i_out.writeBoolean(m_isNOFUpdated);
      i_out.writeBoolean(m_isNOGUpdated);
   }

   void initFromSerialization(ISecEventListener i_parentListener, IInfoObject i_object) {
      // A listener is created only if none exists, so calling this again keeps the existing one.
      if (m_loadListener == null) {
         this.makeListener(i_parentListener);
      }

      m_objID = i_object.getID();
      ISecuritySession session = ((IInternalInfoObject)i_object).getSession();
      // Each collection is checked for null because readObject returns whatever reference was
      // written.
      if (m_rights != null) {
         m_rights.initFromSerialization(m_loadListener, m_objID, m_id, session);
      }

      if (m_limits != null) {
         m_limits.initFromSerialization(m_loadListener, m_objID, m_id, session);
      }

      if (m_roles != null) {
         m_roles.initFromSerialization(m_loadListener);
      }

   }

   public void readExternal(ObjectInput i_in) throws IOException, ClassNotFoundException {
      m_id = i_in.readInt();
      m_name = (String)i_in.readObject();
      // The casts fail with ClassCastException if the stream holds other collection types.
      m_rights = (ExplicitRights)i_in.readObject();
      m_limits = (ExplicitLimits)i_in.readObject();
      m_roles = (ExplicitRoles)i_in.readObject();
      m_isInheritFolders = i_in.readBoolean();
      m_isInheritGroups = i_in.readBoolean();
      m_isNOFUpdated = i_in.readBoolean();
      m_isNOGUpdated = i_in.readBoolean();
   }

   /**
    * Inheritance entries are added only for changed flags; i_fOnlyDirtyInfo is passed on so the
    * collections decide whether to pack everything or only changed entries.
    */
   void packSecurity(SecurityPacker i_serializer, boolean i_fOnlyDirtyInfo) {
      // 64 marks folder inheritance, 63 group inheritance
      if (m_isNOFUpdated) {
         i_serializer.setInherit(m_id, 64, m_isInheritFolders);
      }

      if (m_isNOGUpdated) {
         i_serializer.setInherit(m_id, 63, m_isInheritGroups);
      }

      m_rights.packSecurity(i_serializer, m_id, i_fOnlyDirtyInfo, true);
      m_limits.packSecurity(i_serializer, m_id, i_fOnlyDirtyInfo, true);
      m_roles.packSecurity(i_serializer, m_id, i_fOnlyDirtyInfo);
   }

   public boolean isInheritGroups() {
      // Forces the delayed load first, so the result reflects loaded data rather than the field's
      // initial value.
      AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
      return super.isInheritGroups();
   }

   public boolean isInheritFolders() {
      AbstractSecEventListener.ensureDelayedLoad(1, m_loadListener);
      return super.isInheritFolders();
   }
}
