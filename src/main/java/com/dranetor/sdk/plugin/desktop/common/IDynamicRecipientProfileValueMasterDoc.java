package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * A profile value of a dynamic recipient taken from a variable of the master document.
 */
public interface IDynamicRecipientProfileValueMasterDoc extends IDynamicRecipientProfileValue
{
   /**
    * The variable is given by its int id in the master document.
    */
   int getDocVariable() throws SDKException;
   void setDocVariable(int docVariable) throws SDKException;
}
