package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * A scope of a publication scope batch: its principals, profile values and dynamic recipients.
 */
public interface IScopeBatchScope
{
   IScopePrincipals getPrincipals();
   /**
    * One overload takes the id of a source document whose profile values are wanted; the other
    * takes no id.
    */
   IScopeProfileValues getDocumentProfileValues(int documentID);
   IScopeProfileValues getDocumentProfileValues();
   IDynamicRecipientInfos getDynamicRecipientInfos();
   IDynamicRecipientProfileValuesSet getDynamicRecipientProfileValuesSet();
   boolean isGenerateArtifacts();
   void setGenerateArtifacts(boolean value) throws SDKException;
}
