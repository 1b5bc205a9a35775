package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

/**
 * A set of configuration properties, keyed by name; a value may itself be a set of properties.
 */
public interface IConfigProperties extends ISDKSet
{
    public String[] getPropNames();
    /**
     * Adding by name returns the new IConfigProperty; getProp below looks one up by the same name.
     */
    public IConfigProperty addProp(String name);
    public IConfigProperty getProp(String name);
    /**
     * Takes another property set as its source and may fail with SDKException.
     */
    public void reset(IConfigProperties source) throws SDKException;
}
