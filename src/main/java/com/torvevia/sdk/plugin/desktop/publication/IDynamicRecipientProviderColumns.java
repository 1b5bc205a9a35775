/*
 * Set of provider columns, added and removed by ID and name; getIndex finds a column by name.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.properties.ISDKSet;

public interface IDynamicRecipientProviderColumns extends ISDKSet
{
    public IDynamicRecipientProviderColumn addProviderColumn(int id, String columnName);
    public boolean removeProviderColumn(int id, String columnName);
    public int getIndex(String columnName);
}
