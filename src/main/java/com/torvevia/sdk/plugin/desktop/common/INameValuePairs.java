package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;
import java.util.Map;

public interface INameValuePairs extends ISDKSet
{
    /**
     * Raw Map, so its key and value types are not fixed here.
     */
    public Map getMap();
    public boolean add(String name, String value);
    public boolean update(String name, String value);
    public boolean remove(String name);
    public String getValue(String name);
}
