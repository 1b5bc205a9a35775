/*
 * Extends the info-object base with a nested scheduling-info bag, send-to and deliver-to-inbox
 * preparation, and a follower set built on first use. The constructor hangs the scheduling bag off
 * the root bag. initialize, unpack, initFromSerialization and merge each fill or refresh that bag
 * after the superclass has done its own part, and cleanupChanges resets it together with the base.
 * getInfoObjectEventListener wraps the base listener for five event types in dedicated listener
 * objects built from this object and that base listener. Most other public methods only delegate
 * to the superclass.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IPropertyChangeListener;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IDeliverToInboxPrincipals;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinations;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IFollowable;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.ISchedulingInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo;
import com.dranetor.sdk.occa.infostore.ISecurityInfo2;
import com.dranetor.sdk.occa.infostore.ISendable;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.pluginmgr.internal.PluginMgrFactory;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Set;

public abstract class AbstractSendableObject extends InfoObject
  implements IInfoObject, IPersistInfoObject, ISendableInfoObject, IPersistRights, ISendable, IFollowable
{
   /**
    * Assigned once in the static block at the end of the class.
    */
   private static final ILogger LOG;
   /**
    * Created in the constructor over the root bag's SI_SCHEDULEINFO child. useAsDelegate can
    * replace it with the delegate's own instance, after which both objects share it.
    */
   private SchedulingInfo m_schedulingInfo;
   /**
    * Stays null until the first getFollowers call and is then reused. Later calls cannot change
    * the parent it was built with.
    */
   private DocFollowers m_followers;

   protected AbstractSendableObject()
   {
      // Any change inside the schedule-info bag sets the UPDATE_OBJECT flag on this object. The change is
      // then forwarded to the root bag's SI_SCHEDULEINFO item, so the root sees the nested edit.
      final IPropertyChangeListener jobListener = new IPropertyChangeListener() {

         public void propertyChange(Property p)
         {
            AbstractSendableObject.this.setFlag(IPersistInfoObject.Flags.UPDATE_OBJECT);
            AbstractSendableObject.this.getRootBag().getItem(PropertyIDs.SI_SCHEDULEINFO).propertyChange(p);
         }
      };
      // The bag added under SI_SCHEDULEINFO receives jobListener, and SchedulingInfo wraps that
      // same bag, so edits made through getSchedulingInfo reach the listener.
      this.m_schedulingInfo = new SchedulingInfo((SDKPropertyBag)this.getRootBag().addPropertyBag(PropertyIDs.SI_SCHEDULEINFO, jobListener).getPropertyBag());
   }

   /**
    * The superclass runs first, so session, collection and ID are in place before the scheduling
    * info is initialized. The flag passed is true here and false in initFromSerialization. The
    * string handler is set again after every (re)initialization.
    */
   public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
   {
      super.initialize(session, collection, id, type);
      this.m_schedulingInfo.initialize(this, session, true);
      this.m_schedulingInfo.setStringHandler(s_encryptor);
   }

   public void cleanupChanges()
   {
      super.cleanupChanges();
      this.m_schedulingInfo.cleanupChanges();
      this.clearFlag(IPersistInfoObject.Flags.UPDATE_JOB_INFO);
   }

   public void unpack(ISecuritySession session, IInfoObjects collection, info_wire_ob3 obj)
   {
      // The base unpack runs before the scheduling section is read. The unpacker obtained next
      // comes from the base class and is re-initialized for each section.
      super.unpack(session, collection, obj);
      IBagUnpacker unpacker = this.getUnpacker();
      unpacker.initialize(obj.scheduleInfo);
      // The unpacked values replace what the scheduling info held. The encryptor is then attached
      // again, as in initialize.
      this.m_schedulingInfo.unpack(unpacker, this, session);
      this.m_schedulingInfo.setStringHandler(s_encryptor);
   }

   /**
    * The scheduling info is adopted only when the delegate returns a non-null one; otherwise this
    * object keeps its own. The cast requires the delegate's instance to be a SchedulingInfo.
    */
   public void useAsDelegate(IInternalInfoObject obj)
   {
      super.useAsDelegate(obj);
      ISchedulingInfo scheInfo = obj.getSchedulingInfo();
      if (scheInfo != null) {
         this.m_schedulingInfo = (SchedulingInfo)scheInfo;
      }

   }

   /**
    * Unlike unpack, this merges the wire data into the existing scheduling info and does not reset
    * its string handler.
    */
   public void merge(info_wire_ob3 wireObj)
   {
      super.merge(wireObj);
      IBagUnpacker unpacker = this.getUnpacker();
      unpacker.initialize(wireObj.scheduleInfo);
      this.m_schedulingInfo.merge(unpacker);
   }

   public ISchedulingInfo getSchedulingInfo()
   {
      return this.m_schedulingInfo;
   }

   public String getGUID() throws SDKException
   {
      return super.getGUID();
   }

   public String getCUID() throws SDKException
   {
      return super.getCUID();
   }

   public String getRUID() throws SDKException
   {
      return super.getRUID();
   }

   private void prepareCommit() throws SDKException
   {
      // UPDATE_JOB_INFO is set only for objects that already exist and whose scheduling info changed.
      // cleanupChanges clears it again.
      if(!this.isNew() && this.m_schedulingInfo.isDirty()) {
         this.setFlag(IPersistInfoObject.Flags.UPDATE_JOB_INFO);
      }

      // This runs for new objects too, where only the flag step above is skipped.
      this.m_schedulingInfo.prepareCommit();
      LOG.debug("exit: prepareCommit()");
   }

   private void prepareSchedule() throws SDKException
   {
      this.m_schedulingInfo.prepareSchedule();
      LOG.debug("exit: prepareSchedule()");
   }

   final void prepareSendTo() throws SDKException
   {
      this.m_schedulingInfo.prepareSendTo();
      // The scheduling info is prepared before the check, so the check sees its current
      // destination. An unsupported destination aborts with InvalidOperation and leaves the prog
      // ID and parent unchanged.
      if(!isDestinationSupported(this, this.getSession())) {
         throw new SDKException.InvalidOperation();
      } else {
         // Reached only after the check passes; the machine prog ID and the parent ID are then
         // both overwritten.
         this.setProperty(CePropertyID.SI_PROGID_MACHINE, "CrystalEnterprise.Destination");
         this.setParentID(49);
      }
   }

   final void prepareDeliveryToInbox() throws SDKException
   {
      // No checks are made; the parent ID is set unconditionally.
      this.setParentID(60);
      LOG.debug("exit: prepareDeliveryToInbox()");
   }

   final void afterCopy() throws SDKException
   {
      // The follower and unfollower lists, along with their pending add and delete lists, are
      // dropped locally, so a copy starts with no followers taken from its source.
      this.m_props.removeLocal(PropertyIDs.SI_DOC_FOLLOWERS);
      this.m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_DOC_FOLLOWERS);
      this.m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_DOC_FOLLOWERS);
      this.m_props.removeLocal(PropertyIDs.SI_DOC_UNFOLLOWERS);
      this.m_props.removeLocal(PropertyIDs.SI_ADM_ADD_SI_DOC_UNFOLLOWERS);
      this.m_props.removeLocal(PropertyIDs.SI_ADM_DEL_SI_DOC_UNFOLLOWERS);
      LOG.debug("exit: afterCopy()");
   }

   /**
    * Yields true at once when the object accepts unmanaged destinations. Otherwise it reads the
    * single destination; if that accessor is deprecated, it takes the first entry of the list and
    * yields false when the list is empty. An SMTP destination yields true, and the SMTP check
    * edits its options as it runs. Any other destination defers to its plugin's
    * isManagedDestination. Example: an object returning false from
    * isUnmanagedDestinationSupported, with an empty destination list, gets false.
    */
   public static boolean isDestinationSupported(IInfoObject infoObject, ISecuritySession session) throws SDKException
   {
      boolean unmanagedSupported = ((ISendableInfoObject)infoObject).isUnmanagedDestinationSupported();
      if(!unmanagedSupported) {
         IDestination dest = null;
         ISchedulingInfo sinfo = infoObject.getSchedulingInfo();

         try {
            dest = sinfo.getDestination();
         } catch (SDKRuntimeException.DeprecatedMethodAccessed e) {
            IDestinations dests = infoObject.getSchedulingInfo().getDestinations();
            int size = dests.size();
            if(size <= 0) {
               return false;
            }

            dest = (IDestination)dests.get(0);
         }

         if(!isSMTPLinkDestination(dest)) {
            String progID = dest.getName();
            // A plugin manager is made on each call, from an empty string and the caller's
            // session.
            IPluginMgr mgr = (IPluginMgr)PluginMgrFactory.getFactory().makeOCCA("", session);
            IPluginInfo info = mgr.getPluginInfo(progID);
            return info.isManagedDestination();
         }
      }

      return true;
   }

   /**
    * Because this returns false, isDestinationSupported always inspects the destination for this
    * class unless a subclass overrides it.
    */
   public boolean isUnmanagedDestinationSupported()
   {
      return false;
   }

   // For an SMTP destination, attachments are switched off so that only a link is sent.
   private static boolean isSMTPLinkDestination(IDestination dest)
   {
      // The name is compared case-insensitively against the SMTP prog ID.
      String destProgID = dest.getName();
      if("CrystalEnterprise.Smtp".equalsIgnoreCase(destProgID)) {
         IProperties destProperties = dest.properties();
         if(destProperties != null) {
            // A missing schedule-options bag is created, so the attachment setting can be written
            // into it.
            IProperty scheduleOptionsProp = destProperties.getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            if(scheduleOptionsProp == null) {
               scheduleOptionsProp = destProperties.add(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, IProperty.BAG);
            }

            IProperties scheduleOptions = (IProperties)scheduleOptionsProp.getValue();
            IProperty isAttachmentEnabledProp = scheduleOptions.getProperty(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS);
            // An existing attachment flag that is true is switched to false; when no usable flag
            // is found, a false one is added. Example: attachments true becomes false, and the
            // method returns true.
            if(isAttachmentEnabledProp != null && isAttachmentEnabledProp.getValue() != null) {
               Boolean isAttachmentEnabled = (Boolean)isAttachmentEnabledProp.getValue();
               if(isAttachmentEnabled.booleanValue()) {
                  isAttachmentEnabledProp.setValue(Boolean.FALSE);
               }
            } else {
               scheduleOptions.add(PropertyIDs.SI_SMTP_ENABLEATTACHMENTS, Boolean.FALSE, 0);
            }
         }

         // True is returned for any SMTP destination, even one whose properties are null and so
         // could not be edited.
         return true;
      } else {
         return false;
      }
   }

   public void copy(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, IInfoObject source, int mode) throws SDKException
   {
      super.copy(session, collection, id, source, mode);
   }

   public void delete()
   {
      super.delete();
   }

   public void setInstanceOperationFlag()
   {
      super.setInstanceOperationFlag();
   }

   public void saveRights(IRightsAdmin rightsAdmin) throws SDKException
   {
      super.saveRights(rightsAdmin);
   }

   public void saveRights2(ISecRightsAdmin rightsAdmin) throws SDKException
   {
      super.saveRights2(rightsAdmin);
   }

   public String getDescription()
   {
      return super.getDescription();
   }

   public void setDescription(String desc)
   {
      super.setDescription(desc);
   }

   public int getID()
   {
      return super.getID();
   }

   public boolean isInstance()
   {
      return super.isInstance();
   }

   public int getParentID()
   {
      return super.getParentID();
   }

   public Integer[] propertyIDs()
   {
      return super.propertyIDs();
   }

   public IProperties properties()
   {
      return super.properties();
   }

   public ISecurityInfo getSecurityInfo()
   {
      return super.getSecurityInfo();
   }

   public String getTitle()
   {
      return super.getTitle();
   }

   public void setTitle(String title)
   {
      super.setTitle(title);
   }

   public IFiles getFiles() throws SDKException
   {
      return super.getFiles();
   }

   public String getProgID() throws SDKException
   {
      return super.getProgID();
   }

   public String getParentCUID() throws SDKException
   {
      return super.getParentCUID();
   }

   public boolean isDeepCopySupported()
   {
      return super.isDeepCopySupported();
   }

   public void setParentID(int parentId)
   {
      super.setParentID(parentId);
   }

   public void update(ISecuritySession session, IInfoObject source) throws SDKException
   {
      super.update(session, source);
   }

   protected Set getCorporateCategories() throws SDKException
   {
      return super.getCorporateCategories();
   }

   protected Set getPersonalCategories() throws SDKException
   {
      return super.getPersonalCategories();
   }

   public IInfoObjectEventListener getInfoObjectEventListener(int type)
   {
      // The base listener is always fetched and handed to each wrapper, so the base handling is
      // kept. Types other than the five checked get the base listener unchanged.
      IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
      IInfoObjectEventListener listener;
      if(type == IInfoObjectEvent.CeEventType.PREPARE_COMMIT) {
         listener = new AbstractSendableObjectClosure2(this, superListener);
      } else if(type == IInfoObjectEvent.CeEventType.PREPARE_SCHEDULE) {
         listener = new AbstractSendableObjectClosure3(this, superListener);
      } else if(type == IInfoObjectEvent.CeEventType.PREPARE_SEND_TO) {
         listener = new AbstractSendableObjectClosure4(this, superListener);
      } else if(type == IInfoObjectEvent.CeEventType.PREPARE_DELIVERY_TO_INBOX) {
         listener = new AbstractSendableObjectClosure5(this, superListener);
      } else if(type == IInfoObjectEvent.CeEventType.AFTER_COPY) {
         listener = new AbstractSendableObjectClosure6(this, superListener);
      } else {
         listener = superListener;
      }

      return listener;
   }

   public IDestination getSendToDestination() throws SDKException
   {
      // The call passes null as its second argument.
      checkSendable(this, null);
      ISchedulingInfo sinfo = this.getSchedulingInfo();
      IDestination dest = null;

      try {
         dest = sinfo.getDestination();
      } catch (SDKRuntimeException.DeprecatedMethodAccessed e) {
         // Unlike isDestinationSupported, an empty destination list does not end the call: a
         // destination with an empty name is added and returned.
         IDestinations dests = sinfo.getDestinations();
         int size = dests.size();
         if(size > 0) {
            dest = (IDestination)dests.get(0);
         } else {
            dest = dests.add("");
         }
      }

      return dest;
   }

   /**
    * Same sequence as initialize, but the scheduling info is initialized with false instead of
    * true.
    */
   public void initFromSerialization(ISecuritySession session, String packedRootProps, String packedSerProps, IFiles files, ISecurityInfo securityInfo, ISecurityInfo2 securityInfo2) throws SDKException
   {
      super.initFromSerialization(session, packedRootProps, packedSerProps, files, securityInfo, securityInfo2);
      this.m_schedulingInfo.initialize(this, session, false);
      this.m_schedulingInfo.setStringHandler(s_encryptor);
   }

   public IDeliverToInboxPrincipals getDeliverToInboxPrincipals() throws SDKException
   {
      // If the principals bag is absent, it is created as an empty bag. Each call returns a new
      // DeliverToInboxPrincipals wrapper over the same stored bag.
      PropertyBag deliveryToInboxPrinsBag = (PropertyBag)this.properties().getProperties(PropertyIDs.SI_DELIVER_TO_PRINCIPALS, true);
      if(deliveryToInboxPrinsBag == null) {
         deliveryToInboxPrinsBag = (PropertyBag)this.properties().add(PropertyIDs.SI_DELIVER_TO_PRINCIPALS, null, IProperty.BAG).getValue();
      }

      return new DeliverToInboxPrincipals(deliveryToInboxPrinsBag);
   }

   public Set<Integer> getFollowers() throws SDKException
   {
      // A null parent is passed, which fixes the parent only if this is the first followers
      // request.
      return this.getFollowers((IInfoObject)null);
   }

   public Set<Integer> getFollowers(IInfoObject parent) throws SDKException
   {
      if(this.m_followers == null) {
         this.m_followers = new DocFollowers(this, parent);
      }

      return this.m_followers;
   }

   public boolean follow(int userID) throws SDKException
   {
      // Returns the Set.add result, so following a user already present gives false.
      return this.getFollowers().add(new Integer(userID));
   }

   public boolean unfollow(int userID) throws SDKException
   {
      // Returns the Set.remove result, so removing a user who is not following gives false.
      return this.getFollowers().remove(new Integer(userID));
   }

   public boolean hasStreamWorkDiscussion()
   {
      // True when either of the two discussion flags is set.
      return this.properties().getBoolean(PropertyIDs.SI_DOC_HAS_STREAMWORK_DISCUSSION) || this.properties().getBoolean(PropertyIDs.SI_DOC_DISCUSSION);
   }

   // Accessors for the event listener classes.
   static void invokePrepareCommit(AbstractSendableObject owner) throws SDKException
   {
      owner.prepareCommit();
   }

   static void invokePrepareSchedule(AbstractSendableObject owner) throws SDKException
   {
      owner.prepareSchedule();
   }

   static {
      // The logger is named after this class's fully qualified name.
      LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.AbstractSendableObject");
   }
}
