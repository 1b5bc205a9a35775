/*
 * Named profile values of a dynamic recipient: list the names, add, set, get or remove a value,
 * and reach the properties; every method declares SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

public interface IPublicationDynamicRecipient
{
    public String[] getProfilesName() throws SDKException;
    public void addProfile(String name, Object value) throws SDKException;
    public void setProfileValue(String name, Object value) throws SDKException;
    public Object getProfileValue(String name) throws SDKException;
    public void removeProfile(String name) throws SDKException;
    public IProperties getProperties() throws SDKException;
}
