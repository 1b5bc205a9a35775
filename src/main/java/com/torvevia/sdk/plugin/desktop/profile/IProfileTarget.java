/*
 * One profile target: a target ID, universe class, variable, multilingual universe CUID and
 * multilingual variable ID. The first three setters declare SDKException, and the two multilingual
 * setters declare none.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.exception.SDKException;

public interface IProfileTarget
{
    public int getTargetID();
    public void setTargetID(int id) throws SDKException;
    public String getUniverseClass();
    public void setUniverseClass(String univClass) throws SDKException;
    public String getVariable();
    public void setVariable(String variable) throws SDKException;
    public String getMultilingualUniverseCUID();
    public void setMultilingualUniverseCUID(String cuid);
    public String getMultilingualVariableID();
    public void setMultilingualVariableID(String variableid);
}
