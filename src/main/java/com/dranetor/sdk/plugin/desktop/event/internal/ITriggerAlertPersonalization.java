/*
 * Read access to one subscriber's ID and recipient IDs.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import java.util.Set;

public interface ITriggerAlertPersonalization {
   int getSubscriberID();
   Set<Integer> getRecipientIDs();
}
