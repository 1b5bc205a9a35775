/*
 * Holds the explicit rights that one principal has on one object, keyed by resolved right ID,
 * scope and applicable object type, on top of the shared set logic in AbstractSecuritySet. The
 * get, iterator and size methods first trigger the delayed load through the load listener. The add
 * and remove methods resolve a descriptor to its real ID, scope and kind before they touch the
 * set. Imported or delta rights take their description, category and collection from a matching
 * known right ID, and otherwise are copied without them. Rights whose plugin could not be found go
 * into a separate list that is serialized after the base state.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IExplicitRight;
import com.dranetor.sdk.occa.infostore.IExplicitRights;
import com.dranetor.sdk.occa.infostore.IInternalExplicitRights;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRightsView;
import com.dranetor.sdk.occa.infostore.RightDescriptor;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occa.security.internal.SecurityValidator;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ExplicitRights extends AbstractSecuritySet implements IExplicitRights, IInternalExplicitRights, IRightsView {
   /**
    * Created on the first addPluginNotFoundRight call, so it stays null until then.
    */
   private List<IPluginNotFoundRight> m_failed;

   public ExplicitRights() {
   }

   public ExplicitRights(ISecuritySession session, IRightID[] knownRights, int objID, int principalID, ISecEventListener eventListener) {
      super(session, knownRights, objID, principalID, eventListener);
   }

   /**
    * Forces the delayed load before the lookup so that stored rights are found; importRight and
    * update treat a null result as no such right.
    */
   public IExplicitRight get(RightDescriptor right) {
      AbstractSecEventListener.ensureDelayedLoad(1, this.m_loadListener);
      return (IExplicitRight)this.getRight(right);
   }

   /**
    * Returns the existing entry when the resolved key already exists, so adding the same
    * descriptor twice yields the same object. An unknown ID still gets a right, with
    * DescriptionID.NULL, an empty category and collection 0.
    */
   public IExplicitRight add(RightDescriptor right) throws SDKException {
      String realScope = SecurityValidator.validateScope(right.scope);
      int realRightID = this.getRealRightID(right.id, right.kind, right.isOwner);
      String realKind = this.getRealProgID(right.applicableObjectType);
      // The key fields must be in the same order as getKey builds them (ID, scope, kind), or
      // existing entries would not be matched.
      IExplicitRight existRight = (IExplicitRight)this.getValue(new RightKey(realRightID, realScope, realKind));
      if (existRight == null) {
         IRightID rightID = this.findRightByID(realRightID);
         DescriptionID descriptionID = DescriptionID.NULL;
         String category = "";
         int collection = 0;
         if (rightID != null) {
            IPersistRightID persistID = (IPersistRightID)rightID;
            descriptionID = persistID.getDescriptionIDEx();
            category = persistID.getCategoryID();
            collection = persistID.getCollectionID();
         }

         ExplicitRight newRight = new ExplicitRight(realRightID, descriptionID, category, collection, realKind, realScope, this.m_pluginMgr, this.m_loadListener);
         // A newly added right starts as denied.
         newRight.setGranted(false);
         this.addValue(newRight);
         return newRight;
      } else {
         return existRight;
      }
   }

   /**
    * The right is kept only in this list, never in the main set, so get, iterator and size do not
    * see it. Repeated calls add duplicates.
    */
   public IPluginNotFoundRight addPluginNotFoundRight(RightDescriptor rd) throws SDKException {
      PluginNotFoundRight right = new PluginNotFoundRight(rd.id, rd.kind, rd.isOwner, rd.scope, rd.applicableObjectType);
      if (this.m_failed == null) {
         this.m_failed = new ArrayList();
      }

      this.m_failed.add(right);
      return right;
   }

   public List<IPluginNotFoundRight> getPluginNotFoundRights() {
      // Returns the live list when it exists, so changes by a caller reach this set; the empty
      // case is an immutable list.
      return null == this.m_failed ? Collections.emptyList() : this.m_failed;
   }

   public void remove(RightDescriptor right) throws SDKException {
      String realScope = SecurityValidator.validateScope(right.scope);
      int realRightID = this.getRealRightID(right.id, right.kind, right.isOwner);
      String realKind = this.getRealProgID(right.applicableObjectType);
      // The removal record uses the same ID, kind, scope and false flag that createRemovedEntry
      // would build for this right.
      this.removeValue(new RightKey(realRightID, realScope, realKind), new AbstractSecuritySet.RemovedRight2(realRightID, realKind, realScope, false), false);
   }

   public Iterator iterator() {
      AbstractSecEventListener.ensureDelayedLoad(1, this.m_loadListener);
      return super.iterator();
   }

   public int size() {
      AbstractSecEventListener.ensureDelayedLoad(1, this.m_loadListener);
      return super.size();
   }

   /**
    * Copies the right with a null description, category and list and collection 0;
    * importExplicitRight uses this when the ID is not among the known rights.
    */
   public IExplicitRight importHiddenRight(IExplicitRight right) {
      ExplicitRight newRight = new ExplicitRight(right, (DescriptionID)null, (String)null, 0, (List)null, this.m_pluginMgr, this.m_loadListener);
      this.importValue(newRight);
      return newRight;
   }

   /**
    * Builds a placeholder for a known right that has no stored entry, and marks it as not
    * specified.
    */
   protected Object makeUnspecifiedRight(IPersistRightID persistID, String applicableKind, String scope) {
      ExplicitRight unspecifiedRight = new ExplicitRight(persistID.getID(), persistID.getDescriptionIDEx(), persistID.getCategoryID(), persistID.getCollectionID(), applicableKind, scope, this.m_pluginMgr, this.m_loadListener);
      unspecifiedRight.setSpeficied(false);
      return unspecifiedRight;
   }

   /**
    * Stores the given object as is, without the scope, ID and kind resolution or copying that add
    * performs.
    */
   public void addHidden(IExplicitRight right) {
      this.addValue(right);
   }

   /**
    * Looks for an entry with the same key first in the set and then among removed entries.
    */
   void importExplicitRight(IExplicitRight right) {
      Object rightKey = this.getKey(right);
      AbstractRight2 ar = (AbstractRight2)this.getValue(rightKey);
      if (ar == null) {
         ar = (AbstractRight2)this.m_removed.get(rightKey);
      }

      // A dirty entry, whether live or removed, is skipped so that local unsaved changes are not
      // overwritten by the imported value.
      if (ar == null || !ar.isDirty()) {
         IPersistRightID rightID = (IPersistRightID)this.findRightByID(right.getID());
         if (rightID != null) {
            ExplicitRight rightCP = new ExplicitRight(right, rightID.getDescriptionIDEx(), rightID.getCategoryID(), rightID.getCollectionID(), (List)null, this.m_pluginMgr, this.m_loadListener);
            this.importValue(rightCP);
         } else {
            this.importHiddenRight(right);
         }
      }

   }

   /**
    * Imports only when get finds no right for the rebuilt descriptor; unlike importExplicitRight
    * it ignores removed entries and the dirty flag, and it leaves an existing entry unchanged.
    */
   public void importRight(IExplicitRight right) {
      // Rebuilds the descriptor from the base ID, plugin type, owner flag, scope and object type
      // so that get resolves it the same way add does.
      IExplicitRight ar = this.get(new RightDescriptor(right.getBaseID(), new Integer(right.getRightPluginType()), right.isOwner(), right.getScope(), right.getObjectType()));
      if (ar == null) {
         int id = right.getID();
         IRightID rightID = this.findRightByID(id);
         DescriptionID descriptionID = DescriptionID.NULL;
         String category = "";
         int collection = 0;
         if (rightID != null) {
            IPersistRightID persistID = (IPersistRightID)rightID;
            descriptionID = persistID.getDescriptionIDEx();
            category = persistID.getCategoryID();
            collection = persistID.getCollectionID();
         }

         ExplicitRight newRight = new ExplicitRight(right, descriptionID, category, collection, (List)null, this.m_pluginMgr, this.m_loadListener);
         this.importValue(newRight);
      }

   }

   /**
    * m_failed, possibly null, is written after the base state; readExternal must read it in that
    * same order.
    */
   public void writeExternal(ObjectOutput out) throws IOException {
      super.writeExternal(out);
      out.writeObject(this.m_failed);
   }

   public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      super.readExternal(in);
      this.m_failed = (List)in.readObject();
   }

   protected Object createRemovedEntry(Object right) {
      ExplicitRight right2 = (ExplicitRight)right;
      return new AbstractSecuritySet.RemovedRight2(right2.getID(), right2.getObjectType(), right2.getScope(), false);
   }

   /**
    * Uses the right's resolved ID, scope and object type, the same fields that add and remove put
    * into RightKey.
    */
   protected Object getKey(Object right) {
      IExplicitRight right2 = (IExplicitRight)right;
      return new RightKey(right2.getID(), right2.getScope(), right2.getObjectType());
   }

   /**
    * Merges a delta into the matching right, or builds an enriched copy of the delta, applies the
    * delta to that copy as well and then imports it.
    */
   protected void update(Object delta) {
      IExplicitRight deltaRight = (IExplicitRight)delta;
      int id = deltaRight.getID();
      ExplicitRight right = (ExplicitRight)this.get(deltaRight.getRightDescriptor());
      if (right == null) {
         IRightID rightID = this.findRightByID(id);
         DescriptionID descriptionID = DescriptionID.NULL;
         String category = "";
         int collection = 0;
         if (rightID != null) {
            IPersistRightID persistID = (IPersistRightID)rightID;
            descriptionID = persistID.getDescriptionIDEx();
            category = persistID.getCategoryID();
            collection = persistID.getCollectionID();
         }

         ExplicitRight newRight = new ExplicitRight(deltaRight, descriptionID, category, collection, (List)null, this.m_pluginMgr, this.m_loadListener);
         newRight.update((AbstractRight2)deltaRight);
         this.importValue(newRight);
      } else {
         right.update((AbstractRight2)deltaRight);
      }

   }

   /**
    * Returns null when the event carries no plugin-based rights; otherwise it returns the unique
    * right IDs, which needs the concrete PluginBasedRightIDs type.
    */
   protected Map<Integer, IRightID> getKnownRights(ISecUpdateEvent event) throws SDKException {
      IPluginBasedRightIDs rights = event.getKnownRightsByPlugin();
      return rights != null ? ((PluginBasedRightIDs)rights).getUniqueRights() : null;
   }

   protected Map getKnownRightsByPlugin(ISecUpdateEvent event) throws SDKException {
      IPluginBasedRightIDs rights = event.getKnownRightsByPlugin();
      return rights != null ? rights.getPluginRights() : null;
   }

   /**
    * Once base initialisation is done, each removed key has a RemovedRight2 value built from its
    * ID, kind and scope, so lookups in m_removed such as the one in importExplicitRight find a
    * record.
    */
   void initFromSerialization(ISecEventListener parentListener, int objID, int principalID, ISecuritySession session) {
      super.initFromSerialization(parentListener, objID, principalID, session);
      Iterator iter = this.m_removed.entrySet().iterator();

      // Fill in placeholder entries for removed rights that came back without a value
      while(iter.hasNext()) {
         Map.Entry entry = (Map.Entry)iter.next();
         if (entry.getValue() == null) {
            RightKey key = (RightKey)entry.getKey();
            entry.setValue(new AbstractSecuritySet.RemovedRight2(key.getID(), key.getApplicableKind(), key.getScope(), false));
         }
      }

   }
}
