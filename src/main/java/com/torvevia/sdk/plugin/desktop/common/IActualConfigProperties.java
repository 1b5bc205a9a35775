package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

/**
 * The configuration properties a running server actually uses, keyed by name.
 */
public interface IActualConfigProperties extends ISDKSet
{
    public String[] getPropNames();
    public IActualConfigProperty addProp(String name);
    public IActualConfigProperty getProp(String name);
}
