package com.torvevia.sdk.plugin.desktop.common;

import java.util.Iterator;
import java.util.Set;

/**
 * IAlertSubscriptions
 *
 */
public interface IAlertSubscriptions extends Iterable<IAlertSubscription>
{

    /**
     * Gets the set of all alert subscriptionIDs currently available in the alert subscription configuration.
     *
     * @return the set of all ids currently available in the alert subscription configuration. May be empty.
     */
    Set<Integer> getAlertSubscriptionIDs();

    /**
     * Adds an Alert Subscription with the specified id.
     *
     * @param subscriptionID the id of the new Alert Subscription.
     *
     * @return newly created subscription for the given id
     */
    IAlertSubscription add(int subscriptionID);

    /**
     * Gets an Alert Subscription with the specified id.
     *
     * @return associated subscription
     */
    IAlertSubscription get(int subscriptionID);

    /**
     * Removes an Alert Subscription with the specified id.
     *
     * @return true if a subscription with given id was actually removed from the collection, otherwise false
     *
     */
    boolean remove(int subscriptionID);

    /**
     * Gets an iterator for the collection of IAlertSubscriptions contained in this IAlertSubscriptions.
     *
     * @return an iterator for the collection.
     */
    @Override
    Iterator<IAlertSubscription> iterator();

    /**
     * Returns number of Alert Subscriptions in this subscription set.
     *
     * @return number of subscriptions in this subscription set
     */
    public int size();
}
