package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * Each method returns an empty set, never null, when there are no fields.
 */
public interface IPublicationPersonalization
{
    /**
     * retrieve all the personalization fields for all the documents in the publication
     * 
     * @return returns an empty set if there is no personalization fields defined
     */
    public Set<String> getAllPersonalizationFields() throws SDKException;

    /**
     * retrieve the common personalization fields that are shared by all the documents in the publication
     * 
     * @return returns an empty set if there is no common personalization fields for that publication
     */
    public Set<String> getCommonPersonalizationFields() throws SDKException;

    /**
     * retrieve the personalization fields for a specific document in the publication
     * 
     * @param docId the document ID for that particular document
     * @return returns an empty set if there is no personalization fields for that document
     */
    public Set<String> getPersonalizationFieldsPerDoc(int docId) throws SDKException;
}
