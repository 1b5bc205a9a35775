/*
 * Named string parameters of an event handler: list the names, add, set, get or remove a value,
 * and reach the properties. Only add, set and remove declare SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

public interface IPublicationEventHandlerParams
{
    public String[] getParametersName();
    public void addParameter(String name, String value) throws SDKException;
    public void setParameterValue(String name, String value) throws SDKException;
    public String getParameterValue(String name);
    public void removeParameter(String name) throws SDKException;
    public IProperties getProperties();
}
