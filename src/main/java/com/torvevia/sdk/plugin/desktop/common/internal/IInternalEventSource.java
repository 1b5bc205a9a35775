package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IEventSource;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 *
 * Internal extension to the IEventSource interface.
 *
 */
public interface IInternalEventSource extends IEventSource
{
    /**
     * Return an optionally updatable set containing
     * the IDs of events contained in this event source.
     */
	Set<Integer> getEventsModifiable() throws SDKException;
}
