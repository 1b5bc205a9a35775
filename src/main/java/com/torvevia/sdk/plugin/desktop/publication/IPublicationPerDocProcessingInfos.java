/*
 * Set of per-document processing infos; add takes the source document ID, the kind and the info
 * properties, and may throw SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.ISDKSet;

public interface IPublicationPerDocProcessingInfos extends ISDKSet
{
    public IPublicationPerDocProcessingInfo add(int srcDocId, String srcDocKind, IProperties docProcInfo) throws SDKException;
}
