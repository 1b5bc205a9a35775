package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.ISDKElement;

import java.util.Locale;

/**
 * One configuration property as a running server actually uses it.
 */
public interface IActualConfigProperty extends ISDKElement
{
    public Object getValue();
    public Object getDefaultValue();
    public boolean isOverridden();
    public boolean isFinal();
    public String getName();
    public Integer getErrorId();
    public Object getBadValue();
    public boolean hasValidRanges();
    public IValidRanges getValidRanges();
    public boolean hasValidValues();
    public IValidValues getValidValues();
    public boolean getRequiresRestart();
    public Integer getOrder();
    public Integer getGroup();
    public Integer getConstructorArgIndex();
    public String getDisplayName(Locale locale) throws SDKException;
    public String getDescription(Locale locale) throws SDKException;
    public String getErrorString(Locale locale);
    public boolean isValueAccepted();
}
