/*
 * Declares a profile value that can be read as a string or as an object, set from any object, and
 * has its own properties.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

/**
 * A profile value of a dynamic recipient.
 */
public interface IDynamicRecipientProfileValue
{
   IProperties getProperties() throws SDKException;
   String getValue();
   void setValue(Object value) throws SDKException;
   Object getObjectValue();
}
