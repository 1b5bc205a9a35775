/*
 * Exposes an audit configuration object stored in its property bag, wrapping each sub-bag in a
 * collection object that is built on first request and cached in a field. Enabled events, disabled
 * details and enabled details share state: enabled details start as every audit detail not in the
 * disabled set, and the type 2 event listener writes the disabled set back as the complement of
 * the enabled set. Getters fill their dependencies first: audit events need the enabled events and
 * disabled details, and levels and categories need the audit events. Two flags, one set through
 * the enabled-event set's add and remove, make the listener reject the update.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditCategories;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditConnectionInfo;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditDetails;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEventInfo;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditEvents;
import com.torvevia.sdk.plugin.desktop.auditeventinfo2.IAuditLevels;
import com.torvevia.sdk.plugin.desktop.common.internal.IntegerProps;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Implementation of IAuditEventInfo
 * 
 */
public class AuditEventInfo extends AbstractInfoObject implements IAuditEventInfo
{
   /**
    * Bounds checked by setDeleteAfterNDays; the default is what getDeleteAfterNDays reports when
    * the stored value is 0.
    */
   private static final int MIN_DELETE_AFTER_N_DAYS_VALUE = 1;
   private static final int MAX_DELETE_AFTER_N_DAYS_VALUE = 109200;
   private static final int DEFAULT_DELETE_AFTER_N_DAYS_VALUE = 36500;

   /**
    * The collection fields stay null until their getter first runs, and are then reused on every
    * later call.
    */
   private AuditEvents m_auditEvents = null;
   AuditDetails m_auditDetails = null;
   private AuditConnectionInfo m_connectionInfo = null;
   /**
    * Its add and remove set m_enabledEventsUpdated on this object.
    */
   AuditEventIntegerProps m_enabledEvents = null;
   /**
    * The same instance is handed to AuditEvents and AuditDetails, so the listener's rebuild of it
    * is seen through those collections.
    */
   IntegerProps m_disabledDetails = null;
   private AuditCategories m_auditCategories = null;
   private AuditLevels m_auditLevels = null;

   // Plug-in specific properties
   AuditDetailIntegerProps m_enabledDetails = null;
   /**
    * Read only by the type 2 listener, which throws AuditLevelError when this is set and the audit
    * level is not 0.
    */
   boolean m_enabledEventsUpdated = false;

   // When set, the next update is rejected with an AuditDetailUnsettableError.
   boolean m_enableDisableUnsettableAuditDetails = false;

   private PropertyArrayHelper m_previousEnabledAuditEvents = null;

   /**
    * Default constructor for the AuditEventInfo
    */
   public AuditEventInfo()
   {
   }

   /*
    * Returns the audit connection information.
    * 
    */
   public IAuditConnectionInfo getAuditConnectionInfo()
   {
      // If the connection bag is missing, an empty bag property is added so later reads find the
      // same bag.
      if (m_connectionInfo == null)
      {
         PropertyBag connProps;
         connProps = (PropertyBag) properties().getProperties(PropertyIDs.SI_AUDIT_DB_CONNECTION);

         // If the PropBag cannot be found. Create a new property
         if (connProps == null)
         {
            Property prop = (Property) properties().add(PropertyIDs.SI_AUDIT_DB_CONNECTION, new Integer(0),
               Property.BAG);
            connProps = (PropertyBag) prop.getValue();
         }

         m_connectionInfo = new AuditConnectionInfo(connProps);
      }

      return m_connectionInfo;
   }

   @SuppressWarnings("deprecation")
   private void getEnabledEvents()
   {
      // Unlike getAuditEvents, a missing bag is created empty here instead of raising
      // PropertyNotFound.
      if (m_enabledEvents == null)
      {
         PropertyBag events = (PropertyBag) properties().getProperties(PropertyIDs.SI_ENABLED_AUDIT_EVENTS);
         if (events == null)
            events = (PropertyBag) properties()
               .add(PropertyIDs.SI_ENABLED_AUDIT_EVENTS, null, Property.BAG).getValue();

         m_enabledEvents = new AuditEventIntegerProps(events, this);
      }
   }

   /**
    * GetDisabledDetails
    * 
    */
   @SuppressWarnings("deprecation")
   private void getDisabledDetails() throws SDKException
   {
      if (m_disabledDetails == null)
      {
         PropertyBag details = (PropertyBag) properties().getProperties(PropertyIDs.SI_DISABLED_AUDIT_EVENT_DETAILS);
         if (details == null)
            details = (PropertyBag) properties()
               .add(PropertyIDs.SI_DISABLED_AUDIT_EVENT_DETAILS, null, Property.BAG).getValue();

         m_disabledDetails = new IntegerProps(details);
      }
   }

   /**
    * Returns IAuditEvents collection
    */
   public IAuditEvents getAuditEvents() throws SDKException
   {
      // The enabled events and disabled details are loaded first so AuditEvents never receives
      // null sets; a missing SI_AUDIT_EVENTS throws and leaves the cache null.
      if (m_auditEvents == null)
      {
         PropertyBag events = (PropertyBag) properties().getProperties(PropertyIDs.SI_AUDIT_EVENTS);
         if (events == null)
            throw new SDKException.PropertyNotFound("SI_AUDIT_EVENTS");

         getEnabledEvents();
         getDisabledDetails();

         m_auditEvents = new AuditEvents(events, m_enabledEvents, m_disabledDetails);
      }

      return m_auditEvents;
   }

   /**
    * Returns IAuditDetails collection
    */
   public IAuditDetails getAuditDetails() throws SDKException
   {
      // Shares m_disabledDetails with AuditEvents, so both read the same disabled set.
      if (m_auditDetails == null)
      {
         PropertyBag details = (PropertyBag) properties().getProperties(PropertyIDs.SI_AUDIT_EVENT_DETAILS);
         if (details == null)
            throw new SDKException.PropertyNotFound("SI_AUDIT_EVENT_DETAILS");

         getDisabledDetails();

         m_auditDetails = new AuditDetails(details, m_disabledDetails);
      }

      return m_auditDetails;
   }

   /**
    * Return the event type IDs that are enabled.
    */
   public Set<Integer> getEnabledEventTypeIDs()
   {
      // Returns the live set, so a caller's add or remove marks the enabled events as updated.
      getEnabledEvents();
      return m_enabledEvents;
   }

   /**
    * Return the detail type IDs that are enabled for all events.
    */
   public Set<Integer> getEnabledDetailTypeIDs() throws SDKException
   {
      // Example: details {1,2,3} with disabled {2} give enabled {1,3}. The result is cached until
      // the type 2 listener clears it.
      if (m_enabledDetails == null)
      {
         PropertyBag details = (PropertyBag) properties().getProperties(PropertyIDs.SI_ENABLED_DETAILS);
         if (details == null)
            details = (PropertyBag) properties()
               .add(PropertyIDs.SI_ENABLED_DETAILS, null, Property.BAG).getValue();

         // getAuditDetails() runs here, which guarantees m_auditDetails is non-null for the loop
         // below.
         m_enabledDetails = new AuditDetailIntegerProps(details, this, getAuditDetails());

         // Enable every detail that isn't disabled
         getDisabledDetails();
         Iterator iter = m_auditDetails.getIDs().iterator();
         while (iter.hasNext())
         {
            Integer detailID = (Integer) iter.next();
            if (!m_disabledDetails.contains(detailID))
               m_enabledDetails.add(detailID);
         }

         // Turn on unsettable checking only once the defaults are filled in.
         m_enabledDetails.setCheckUnsettable(true);
      }

      return m_enabledDetails;
   }

   /**
    * Returns IAuditLevels collection.
    */
   public IAuditLevels getAuditLevels() throws SDKException
   {
      if (m_auditLevels == null)
      {
         PropertyBag levProps = (PropertyBag) properties().getProperties(PropertyIDs.SI_AUDIT_LEVELS);
         if (levProps == null)
            throw new SDKException.PropertyNotFound("SI_AUDIT_LEVELS");

         // Ensures m_auditEvents is set before it is passed to AuditLevels.
         getAuditEvents();
         m_auditLevels = new AuditLevels(levProps, m_auditEvents);
      }

      return m_auditLevels;
   }

   /**
    * Returns categories collection
    */
   public IAuditCategories getAuditCategories() throws SDKException
   {
      if (m_auditCategories == null)
      {
         PropertyBag catProps = (PropertyBag) properties().getProperties(PropertyIDs.SI_AUDIT_CATEGORIES);
         if (catProps == null)
            throw new SDKException.PropertyNotFound("SI_AUDIT_CATEGORIES");

         // Ensures m_auditEvents is set before it is passed to AuditCategories.
         getAuditEvents();
         m_auditCategories = new AuditCategories(catProps, m_auditEvents);
      }

      return m_auditCategories;
   }

   /**
    * Set the current auditing level.
    */
   public void setCurrentAuditLevel(int auditLevel) throws SDKException
   {
      // Check for valid range
      if (!(auditLevel >= 0 && auditLevel <= 4))
         throw new SDKException.InvalidArg("auditLevel");

      // Only 0 through 4 reach this line; -1 or 5 throw InvalidArg.
      properties().setProperty(PropertyIDs.SI_AUDIT_LEVEL, auditLevel);
   }

   /**
    * Get the current auditing level.
    */
   public int getCurrentAuditLevel()
   {
      return properties().getInt(PropertyIDs.SI_AUDIT_LEVEL);
   }

   /**
    * Set the delete after n days value.
    * 
    * This property belongs to the AuditEventInfo object.
    */
   public void setDeleteAfterNDays(int deleteAfterNDays) throws SDKException
   {
      // Check for valid range
      if (!(deleteAfterNDays >= MIN_DELETE_AFTER_N_DAYS_VALUE && deleteAfterNDays <= MAX_DELETE_AFTER_N_DAYS_VALUE))
         throw new SDKException.InvalidArg("deleteAfterNDays");

      // Only 1 through 109200 are stored, so a stored 0 can only mean the value was never set.
      properties().setProperty(PropertyIDs.SI_AUDIT_DELETE_AFTER_N_DAYS, deleteAfterNDays);
   }

   /**
    * Get the delete after n days value.
    */
   public int getDeleteAfterNDays()
   {
      int ndays = properties().getInt(PropertyIDs.SI_AUDIT_DELETE_AFTER_N_DAYS);
      // A stored 0 is reported as the default, 36500.
      if (ndays == 0)
         ndays = DEFAULT_DELETE_AFTER_N_DAYS_VALUE;
      return ndays;
   }

   /**
    * Returns List with custom audit event ids
    */
   public List getPreviousEnabledCustomAuditEvents() throws SDKException
   {
      // Unlike the other getters, a missing property is not created; it throws PropertyNotFound.
      if (m_previousEnabledAuditEvents == null)
      {
         IProperty prop = properties().getProperty(PropertyIDs.SI_PREVIOUS_ENABLED_AUDIT_EVENTS);
         if (prop == null)
            throw new SDKException.PropertyNotFound("SI_PREVIOUS_ENABLED_AUDIT_EVENTS");

         PropertyBag propBag = (PropertyBag) prop.getValue();
         // The helper reads the bag as an array whose length is held under SI_TOTAL.
         m_previousEnabledAuditEvents = new PropertyArrayHelper(propBag, PropertyIDs.SI_TOTAL);
      }

      return m_previousEnabledAuditEvents;
   }

   /**
    * Marks the enabled events as changed. If set, the update is rejected
    * with an AuditLevelError unless the current audit level is 0.
    * 
    * @param enabledEventsUpdated
    */
   public void setEnabledEventsUpdated(boolean enabledEventsUpdated)
   {
      m_enabledEventsUpdated = enabledEventsUpdated;
   }

   /**
    * Marks that unsettable audit details were enabled or disabled. If set,
    * the update is rejected with an AuditDetailUnsettableError.
    * 
    * @param enableDisableUnsettableAuditDetails
    */
   public void setEnableDisableUnsettableAuditDetails(boolean enableDisableUnsettableAuditDetails)
   {
      m_enableDisableUnsettableAuditDetails = enableDisableUnsettableAuditDetails;
   }

   /**
    * Returns the InfoObjectEvent listener
    * Overrides the base class version.
    */
   public IInfoObjectEventListener getInfoObjectEventListener(int type)
   {
      // The base listener is fetched for every type; only type 2 gets wrapped, every other type
      // returns it unchanged.
      IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);

      if (type == 2)
         return new AbstractInfoObjectEventListener() {

            protected void processEvent(IInfoObjectEvent event) throws SDKException
            {
               // A new object is rejected before any other check runs.
               if (isNew())
                  throw new SDKException.PluginInitialization("CrystalEnterprise.AuditEventInfo2");

               // The audit level check comes before the unsettable audit detail check.
               if (m_enabledEventsUpdated && getCurrentAuditLevel() != 0)
                  throw new SDKException.AuditLevelError();
               if (m_enableDisableUnsettableAuditDetails)
                  throw new SDKException.AuditDetailUnsettableError();

               // Reject unknown event and detail IDs.
               if (m_enabledEvents != null && m_enabledEvents.size() > 0)
               {
                  Iterator eventIter = m_enabledEvents.iterator();
                  while (eventIter.hasNext())
                  {
                     Integer id = (Integer) eventIter.next();
                     // Each enabled ID must be a known event. Example: enabled {5,99} with events
                     // {5} throws InvalidEventType(99). This call can itself throw
                     // PropertyNotFound.
                     if (!getAuditEvents().getIDs().contains(id))
                        throw new SDKException.InvalidEventType(id);
                  }
               }
               if (m_enabledDetails != null && m_enabledDetails.size() > 0)
               {
                  Iterator detailIter = m_enabledDetails.iterator();
                  while (detailIter.hasNext())
                  {
                     Integer id = (Integer) detailIter.next();
                     // Details are checked only after every event ID has passed.
                     if (!getAuditDetails().getIDs().contains(id))
                        throw new SDKException.InvalidEventDetail(id);
                  }
               }

               // Rebuild the disabled details as every audit detail that is not
               // enabled, then drop the cached enabled details.
               if (m_disabledDetails != null && m_auditDetails != null && m_enabledDetails != null)
               {
                  // The set is cleared first so details that were re-enabled do not stay disabled.
                  // Example: details {1,2,3} with enabled {1} leave disabled {2,3}.
                  m_disabledDetails.clear();

                  Set<Integer> auditDetails = m_auditDetails.getIDs();
                  Iterator iter = auditDetails.iterator();
                  while (iter.hasNext())
                  {
                     Integer detailID = (Integer) iter.next();
                     if (!m_enabledDetails.contains(detailID))
                        m_disabledDetails.add(detailID);
                  }

                  // Release m_enabledDetails and remove the EnabledDetails property
                  // from the properties manager to refresh it.
                  properties().removeLocal(PropertyIDs.SI_ENABLED_DETAILS);
                  // Clearing the cache makes the next getEnabledDetailTypeIDs rebuild from the new
                  // disabled set.
                  m_enabledDetails = null;
               }
            }

            protected IInfoObjectEventListener getSuperEventListener()
            {
               // Lets the wrapper hand on to the base listener.
               return superListener;
            }
         };

      return superListener;
   }
}
