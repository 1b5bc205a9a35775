/*
 * Info object type for an inbox, joining IInfoObject with IInboxBase.
 */
package com.torvevia.sdk.plugin.desktop.inbox;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IInbox extends IInfoObject, IInboxBase
{
}
