package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

/**
 * The profile values of one dynamic recipient, by provider column or variable.
 */
public interface IDynamicRecipientProfileValues extends ISDKSet
{
   /**
    * Both add methods take the same key, a provider column or a variable id.
    */
   IDynamicRecipientProfileValue addExisting(int iProviderColumnOrVariableID, Object value) throws SDKException;
   IDynamicRecipientProfileValue addNew(int iProviderColumnOrVariableID, Object value) throws SDKException;
   /**
    * Returns the value as a String; findObject returns it as an Object for the same key.
    */
   String find(int iProviderColumnOrVariableID) throws SDKException;
   Object findObject(int iProviderColumnOrVariableID) throws SDKException;
}
