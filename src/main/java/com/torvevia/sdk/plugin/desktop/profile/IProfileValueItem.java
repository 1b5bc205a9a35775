/*
 * One value item: a string value whose setter may throw SDKException.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.exception.SDKException;

public interface IProfileValueItem
{
    public String getValueItemValue();
    public void setValueItemValue(String v) throws SDKException;
}
