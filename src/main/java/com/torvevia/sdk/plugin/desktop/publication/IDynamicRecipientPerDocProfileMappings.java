/*
 * List of per-document profile mappings, grown through add and searched by source document ID
 * through find.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.properties.ISDKList;

public interface IDynamicRecipientPerDocProfileMappings extends ISDKList
{
    public IDynamicRecipientPerDocProfileMapping add();
    public IDynamicRecipientPerDocProfileMapping find(int sourceDocID);
}
