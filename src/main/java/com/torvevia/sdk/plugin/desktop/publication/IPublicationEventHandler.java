/*
 * List of event handler infos, grown through add and shrunk by index.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.properties.ISDKList;

public interface IPublicationEventHandler extends ISDKList
{
    public IPublicationEventHandlerInfo add();
    public Object remove(int index);
}
