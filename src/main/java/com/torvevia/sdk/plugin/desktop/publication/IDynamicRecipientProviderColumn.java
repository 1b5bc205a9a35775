/*
 * Provider column element: an index and a column name, both read-only.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.properties.internal.ISDKElement;

public interface IDynamicRecipientProviderColumn extends ISDKElement
{
    public int getIndex();
    public String getProviderColumnName();
}
