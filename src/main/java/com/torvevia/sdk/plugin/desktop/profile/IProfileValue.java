/*
 * One profile value: a profile ID, a target type, item values and formulas. The one-argument
 * formula accessors handle a single formula, while the overloads that take documentKind keep a
 * formula and an internal formula for each document kind. Every setter and removeFormula declare
 * SDKException.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.exception.SDKException;

public interface IProfileValue
{
    public int getProfileID();
    public void setProfileID(int id) throws SDKException;
    public String getFormula();
    public void setFormula(String formula) throws SDKException;
    public void setTargetType(int targetType) throws SDKException;
    public String getFormula(String documentKind);
    public void setFormula(String documentKind, String formula) throws SDKException;
    public String getInternalFormula(String documentKind);
    public void setInternalFormula(String documentKind, String formula) throws SDKException;
    public int getTargetType();
    public IProfileValueItems getValues();
    public void removeFormula(String documentKind) throws SDKException;
}
