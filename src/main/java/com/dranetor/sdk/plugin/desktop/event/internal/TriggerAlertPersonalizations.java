/*
 * Collection of trigger alert personalizations stored in a property bag and configured with the
 * total-count and subscriber-ID property IDs. Each element is wrapped on demand from the sub-bag
 * at its index. Entries can be added from a subscriber and recipient set, or removed by subscriber
 * ID.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Set;

class TriggerAlertPersonalizations extends AbstractSDKSet<ITriggerAlertPersonalization> implements ITriggerAlertPersonalizations {

   TriggerAlertPersonalizations(PropertyBag bag) {
      super(bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_SUBSCRIBER_ID, false);
   }

   protected TriggerAlertPersonalization createCollectionObject(int index) {
      return new TriggerAlertPersonalization((PropertyBag)m_bag.get(index));
   }

   public ITriggerAlertPersonalization add(int pSubscriberID, Set<Integer> pRecipientIDs) {
      TriggerAlertPersonalization personalization = new TriggerAlertPersonalization(pSubscriberID);
      // The entry joins the collection before its recipients are set.
      addNewObjectToCollection(personalization);
      // Clearing first makes the recipients exactly pRecipientIDs, with no leftovers.
      personalization.getRecipientIDs().clear();
      personalization.getRecipientIDs().addAll(pRecipientIDs);
      return personalization;
   }

   public boolean remove(int pSubscriberID) {
      // The subscriber ID is boxed so that the base set's removal receives an Integer.
      return super.remove(new Integer(pSubscriberID));
   }

}
