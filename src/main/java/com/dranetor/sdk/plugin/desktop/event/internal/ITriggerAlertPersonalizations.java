/*
 * SDK set of alert personalizations; add builds an entry from a subscriber ID and recipients.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.properties.ISDKSet;

import java.util.Set;

public interface ITriggerAlertPersonalizations extends ISDKSet<ITriggerAlertPersonalization> {
   ITriggerAlertPersonalization add(int pSubscriberID, Set<Integer> pRecipientIDs);
}
