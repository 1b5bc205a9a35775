package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActionConsumer;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Internal extension to the IActionConsumer interface.
 *
 */
public interface IInternalActionConsumer extends IActionConsumer
{
    /**
     * Return an optionally updatable set containing
     * the IDs of actions consumed by this extension.
     */
	Set<Integer> getConsumedActionsModifiable() throws SDKException;
}
