/*
 * Profile mapping of one source document: its ID, its dynamic recipient variable mappings, its
 * personalization fields, and the provider column index of a field given by name.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMappings;

public interface IDynamicRecipientPerDocProfileMapping
{
    public int getSourceDocumentID();
    public void setSourceDocumentID(int srcDocId) throws SDKException;
    public IDynamicRecipientVariableMappings getDynamicRecipientVariableMappings();
    public String[] getDocPersonalizationFields();
    public int getProviderColumnIndex(String fieldName);
}
