/*
 * Holds one alert personalization inside a property bag: a subscriber ID plus a nested bag of
 * recipient IDs. It exposes these values through ITriggerAlertPersonalization and acts as an SDK
 * element that can copy its bag out or adopt a new one. Equality and hashing use only the
 * subscriber ID, so two entries for the same subscriber are equal whatever their recipients.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.torvevia.sdk.plugin.desktop.common.internal.IntegerPropertySet;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

class TriggerAlertPersonalization implements ISDKElement, ITriggerAlertPersonalization {

   private PropertyBag m_bag;

   TriggerAlertPersonalization(PropertyBag bag) {
      m_bag = bag;
   }

   /**
    * Starts a fresh bag holding only the subscriber ID; recipients are created on first access.
    */
   TriggerAlertPersonalization(int pSubscriberID) {
      m_bag = new PropertyBag();
      m_bag.setProperty(PropertyIDs.SI_SUBSCRIBER_ID, pSubscriberID);
   }

   public int getSubscriberID() {
      return m_bag.getInt(PropertyIDs.SI_SUBSCRIBER_ID);
   }

   /**
    * Built on the first getRecipientIDs call and reused after that.
    */
   private Set<Integer> m_recipientSet;

   public Set<Integer> getRecipientIDs() {
      if (m_recipientSet == null) {
         PropertyBag recipientBag = m_bag.getPropertyBag(PropertyIDs.SI_RECIPIENTS);
         if (recipientBag == null) {
            // When no recipients bag exists, an empty nested one is added, so the returned set
            // always has a backing bag.
            recipientBag = m_bag.addPropertyBag(PropertyIDs.SI_RECIPIENTS, null).getPropertyBag();
         }
         m_recipientSet = new IntegerPropertySet(recipientBag);
      }
      return m_recipientSet;
   }


   public void copy(IProperties dest) {
      dest.putAll(m_bag);
   }

   /**
    * Copies the current values into the given bag first, then switches to it, so later reads use
    * that bag.
    */
   public void assumeProperties(IProperties bag) {
      bag.putAll(m_bag);
      m_bag = (PropertyBag) bag;
   }

   @Override
   public boolean equals(Object pRHS) {
      if (!(pRHS instanceof TriggerAlertPersonalization)) {
         // A non-personalization falls back to Object.equals; null also ends here and yields
         // false.
         return super.equals(pRHS);
      } else {
         TriggerAlertPersonalization lRHS = (TriggerAlertPersonalization)pRHS;
         return this.getSubscriberID() == lRHS.getSubscriberID();
      }
   }

   @Override
   public int hashCode() {
      // Matches equals: entries with the same subscriber ID hash alike, for example 42 hashes to
      // 42.
      return getSubscriberID();
   }

}
