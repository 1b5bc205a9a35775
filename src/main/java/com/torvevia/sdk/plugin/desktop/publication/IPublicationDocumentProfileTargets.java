/*
 * Set of document profile targets, added and fetched by document ID; both calls declare
 * SDKException.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKSet;

public interface IPublicationDocumentProfileTargets extends ISDKSet
{
    public IPublicationDocumentProfileTarget add(int docId) throws SDKException;
    public IPublicationDocumentProfileTarget getDocumentProfileTarget(int docId) throws SDKException;
}
