package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of ScopeBatchScope.
 */
public interface IScopeBatchScope
{
   IScopePrincipals getPrincipals();
   IScopeProfileValues getDocumentProfileValues(int documentID);
   IScopeProfileValues getDocumentProfileValues();
   IDynamicRecipientInfos getDynamicRecipientInfos();
   IDynamicRecipientProfileValuesSet getDynamicRecipientProfileValuesSet();
   boolean isGenerateArtifacts();
   void setGenerateArtifacts(boolean value) throws SDKException;
}
