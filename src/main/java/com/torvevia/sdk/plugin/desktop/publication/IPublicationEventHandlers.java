/*
 * Event handlers keyed by an Integer event name ID: list the names, add, get or remove a handler.
 * Only get declares no SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;

public interface IPublicationEventHandlers
{
    public String[] getPublicationEventHandlersName() throws SDKException;
    public IPublicationEventHandler addPublicationEventHandler(Integer eventNameID) throws SDKException;
    public IPublicationEventHandler getPublicationEventHandler(Integer eventNameID);
    public void removePublicationEventHandler(Integer eventNameID) throws SDKException;
}
