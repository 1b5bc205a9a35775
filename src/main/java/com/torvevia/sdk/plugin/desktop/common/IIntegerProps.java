/*
 * A property set that adds any Object but removes by Integer.
 */
package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

public interface IIntegerProps extends ISDKSet
{
    @Override
    public boolean add(Object obj);

    public boolean remove(Integer obj);
}
