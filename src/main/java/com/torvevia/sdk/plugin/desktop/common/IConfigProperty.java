package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.ISDKElement;

import java.util.Locale;

/**
 *
 * Describes the individual properties of any configurable object.
 */
public interface IConfigProperty extends ISDKElement {

    /**
     * Get the value of this configuration property.
     *
     * @return the value of this configuration property
     */
    public Object getValue();

    /*
     * Set the value of this configuration property.
     *
     * @param value the value of this configuration property
     */
    public void setValue(Object value) throws SDKException;

    /*
     * Set the value of this configuration property with a specified locale for string values.
     *
     * @param value the value of this configuration property
     * @param locale The locale the value is to be set in.
     */
    public void setValue(Object value, Locale locale) throws SDKException;

    /**
     * Get the set of Configuration Properties for this Configuration Property.
     *
     * @return Configuration Properties for this property.
     */
    public IConfigProperties setPropertiesValue();

    /**
     * The flags and attributes below are plain accessors; only the value setters declare
     * SDKException.
     */
    public boolean isOverridden();

    public boolean isFinal();

    public void setFinal(boolean bFinal);

    public boolean isVisible();

    public void setVisible(boolean visible);

    public String getName();

    public void setName(String value);

    /**
     * Records a rejected value together with its error ID. clearErrorInfo() resets both.
     */
    public void setErrorInfo(Object badValue, int errorId);

    public void clearErrorInfo();

    /**
     * Boxed, so it can be null, presumably when no error is recorded; unbox only after checking.
     */
    public Integer getErrorId();

    public Object getBadValue();

    /**
     * Check this before calling getValidRanges().
     */
    public boolean hasValidRanges();

    public IValidRanges getValidRanges();

    /**
     * Check this before calling getValidValues().
     */
    public boolean hasValidValues();

    public IValidValues getValidValues();

    public boolean getRequiresRestart();

    public void setRequiresRestart(boolean bVal);

    /**
     * Order, group and constructor index are boxed Integers and may be null. Guard before
     * unboxing.
     */
    public Integer getOrder();

    public Integer getGroup();

    public Integer getConstructorArgIndex();

    public void setConstructorArgIndex(Integer value);

    public boolean getPersists();

    public void setPersists(boolean bVal);

    /**
     * Unlike setDisplayName, the localized getters can throw SDKException.
     */
    public String getDisplayName(Locale locale) throws SDKException;

    public String getDescription(Locale locale) throws SDKException;

    public boolean getDefaultable();

    public void setDefaultable(boolean bVal);

    /*
     * Set the displayName of this configuration property for the given locale.
     *
     * @param value The localized string value of displayName
     * @param locale The locale the displayname is to be set in.
     */
    public void setDisplayName(String value, Locale locale);

    /*
     * Set the description of this configuration property for the given locale.
     *
     * @param value The localized string value of description
     * @param locale The locale the description is to be set in.
     */
    public void setDescription(String value, Locale locale);

    /**
     * Returns an array; callers should not assume it is non-empty.
     */
    public String[] getEnabler();

    public IEnabledValues getEnabledValues();

    public Object getDefaultValue();
}
