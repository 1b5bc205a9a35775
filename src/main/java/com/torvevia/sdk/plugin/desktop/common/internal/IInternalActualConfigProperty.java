package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.IActualConfigProperty;
import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

public interface IInternalActualConfigProperty extends IActualConfigProperty
{
    public void setValue(Object val) throws SDKException;
    public void setDefaultValue(Object val) throws SDKException;
    public void setFinal(boolean isFinal);
    public void setName(String name);
    /**
     * Records a rejected value with an error ID; clearErrorInfo below drops it.
     */
    public void setErrorInfo(Object badValue, int errorResId);
    public void clearErrorInfo();
    public void setRequiresRestart(boolean requiresRestart);
    /**
     * Takes an Integer, so null can be passed.
     */
    public void setConstructorArgIndex(Integer index);
    /**
     * Display name and description are each set per locale.
     */
    public void setDisplayName(String name, Locale locale);
    public void setDescription(String description, Locale locale);
    public IActualConfigProperties setPropertiesValue();
}
