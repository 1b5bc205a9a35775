/*
 * Profile target of a publication: a profile ID, a target ID and a variable; each setter declares
 * SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;

public interface IPublicationProfileTarget
{
    public int getProfileID();
    public void setProfileID(int id) throws SDKException;
    public int getTargetID();
    public void setTargetID(int id) throws SDKException;
    public String getVariable();
    public void setVariable(String variable) throws SDKException;
}
