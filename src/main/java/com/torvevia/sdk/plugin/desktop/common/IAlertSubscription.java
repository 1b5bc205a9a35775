package com.torvevia.sdk.plugin.desktop.common;

import java.util.Set;

/**
 * IAlertSubscription
 *
 */
public interface IAlertSubscription
{
    /**
     * The unique ID of this subscription within the set
     *
     * @return the unique ID of this subscription within the set
     */
    public int getID();

    /**
     * Gets the delivery methods enabled for this alert subscription.
     *
     * @return set of strings with delivery methods enabled for this alert.
     */
    public Set<String> getDeliveryMethods();

    /**
     * Alert Subscription Delivery Method string literals
     */
    public static interface CeAlertDeliveryMethod
    {
        /**
         * inbox Alert Subscription Delivery Method string literal
         */
        public static final String INBOX = "inbox";

        /**
         * email Alert Subscription Delivery Method string literal
         */
        public static final String EMAIL = "email";
    }
}
