/*
 * Declares the publication side of a document's processing: a delivery rule expression with its
 * delivery conditions, the delivery rule results for each scope, skip, keep-data and last-state
 * flags, and the formats and scope batch scopes. The scope batch can be marked as dynamic
 * recipients, and the settings point to a source document by its integer id.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * The publication settings of a document's processing: delivery rules, formats and scope batch scopes.
 */
public interface IProcessingPublicationInfo
{
   String getDeliveryRuleExpression();
   void setDeliveryRuleExpression(String deliveryRuleExpression) throws SDKException;
   boolean isDeliverIfAlertIsTrue();
   void setDeliverIfAlertIsTrue(boolean value) throws SDKException;
   boolean isDeliverEmptyDocument();
   void setDeliverEmptyDocument(boolean bDeliveryEmptyDocument);
   /**
    * Delivery rule results are read, set and removed one at a time by the scope's id within the
    * scope batch.
    */
   boolean getDeliveryRuleResults(int scopeIDWithinScopeBatch) throws SDKException;
   boolean getDeliverySkipped() throws SDKException;
   boolean getPublicationKeepSavedData() throws SDKException;
   long getPublicationLastState() throws SDKException;
   void setDeliveryRuleResults(int scopeIDWithinScopeBatch, boolean bDeliverySkipped);
   void removeDeliveryRuleResults(int scopeIDWithinScopeBatch);
   void setDeliverySkipped(boolean bDeliverySkipped);
   void setPublicationKeepSavedData(boolean bKeepSavedData);
   void setPublicationLastState(long lLastSavedState);
   IFormatInfos getFormatInfos();
   IScopeBatchScopes getScopeBatchScopes() throws SDKException;
   boolean getIsDynamicRecipientsScopeBatch();
   void setIsDynamicRecipientsScopeBatch(boolean dynamicRecipientScopes) throws SDKException;
   int getSourceDocumentID();
   void setSourceDocumentID(int value) throws SDKException;
}
