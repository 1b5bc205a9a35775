package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * IActionConsumer
 *
 * Interface to provide access to Subscription Action Consumer.
 *
 */
public interface IActionConsumer
{
    /**
     * Returns the Set of Action Types that this "Consumer" of a Subscription Action can consume. 
     * 
     * @return java.util.Set<Integer>
     * @throws SDKException 
     */
    public Set<Integer> getConsumedActions() throws SDKException;
}
