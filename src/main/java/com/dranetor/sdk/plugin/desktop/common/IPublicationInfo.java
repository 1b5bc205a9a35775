/*
 * Declares read and write access to a document's publication settings: flags for publication jobs,
 * global delivery rule jobs and plug-in artifacts, the scope and scope batch ids, the bursting
 * mode, the artifact parent, the format, source documents, destinations and variable mappings.
 * Most getters declare SDKException while most setters do not, so callers must handle failure on
 * reads but not on most writes.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import java.util.Collection;

/**
 * The publication settings of a document: the scope batch it belongs to, its source documents, destinations and variable mappings.
 */
public interface IPublicationInfo
{
   boolean isPublicationJob() throws SDKException;
   void setPublicationJob(boolean value);
   boolean isPublicationGlobalDeliveryRuleJob() throws SDKException;
   void setPublicationGlobalDeliveryRuleJob(boolean value);
   boolean isShowAllDataForNullProfileValues() throws SDKException;
   void setShowAllDataForNullProfileValues(boolean value) throws SDKException;
   int getScopeID() throws SDKException;
   void setScopeID(int scopeID);
   /**
    * The bursting setting is a long, unlike the int ids around it.
    */
   long getMultiPassBursting() throws SDKException;
   void setMultiPassBursting(long multiPassBursting);
   boolean isPluginArtifact() throws SDKException;
   void setPluginArtifact(boolean bIsPluginArtifact);
   /**
    * Both collections are raw, untyped Collection values, so callers cast their elements.
    */
   Collection getScopeBatchDocArtifacts() throws SDKException;
   /**
    * One of the two getters that declares no SDKException; getFormat is the other.
    */
   IDestinationProgIDs getDestinationProgIDs();
   Collection getSourceDocuments() throws SDKException;
   int getScopeBatch() throws SDKException;
   /**
    * Unlike setScopeID, setting the scope batch declares SDKException.
    */
   void setScopeBatch(int scopeBatchID) throws SDKException;
   IDynamicRecipientVariableMappings getDynamicRecipientVariableMappings() throws SDKException;
   IPublicationDocumentVariableMappings getPublicationDocumentVariableMappings() throws SDKException;
   void setPublicationDocumentVariableMappings( IPublicationDocumentVariableMappings variableMappings) throws SDKException;
   int getArtifactParentID() throws SDKException;
   void setArtifactParentID(int artifactParentID);
   String getFormat();
   void setFormat(String value);
}
