package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMapping;
import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMappings;
import com.torvevia.sdk.plugin.desktop.publication.IPublication;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTargets;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationPersonalization;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMapping;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Works out which personalization placeholders each schedulable document of a publication uses. It
 * builds them lazily on the first getter call and keeps them until reset. The build collects
 * variable names per source document from the dynamic-recipient per-document mappings and from the
 * document profile targets; each name X becomes "%X-NAME%" and "%X-VALUE%". It then drops
 * documents that are no longer schedulable and derives the union and intersection of the remaining
 * sets. The getters return read-only views of these internal sets, and reset empties them so the
 * next getter rebuilds.
 */
class PublicationPersonalization implements IPublicationPersonalization {

   private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.publication.internal.PublicationPersonalization");  
   
   /**
    * Placeholder pieces; a variable Region yields "%Region-NAME%" and "%Region-VALUE%".
    */
   private static final String PERSONALIZATION_ENCLOSER = "%";
   private static final String PERSONALIZATION_NAME_SUFFIX = "-NAME";
   private static final String PERSONALIZATION_VALUE_SUFFIX = "-VALUE";
   
   
   private IPublication m_publication;
   /**
    * Source document ID to its placeholder set; a document gets an entry only when it has at least
    * one variable.
    */
   private Map<Integer, Set<String>> m_docToFields;
   
   /**
    * Union of the placeholders of all remaining documents.
    */
   private Set<String> m_allFields;
   
   /**
    * Placeholders shared by every remaining document. It stays empty when any schedulable document
    * has no entry.
    */
   private Set<String> m_commonFields;
   
   /**
    * True until the sets are built, and again after reset.
    */
   private boolean m_unloaded;
   
   public PublicationPersonalization(IPublication publication) throws SDKException {
      
      LOG.assertNotNull(publication);
      m_publication = publication;
      m_unloaded = true;
      m_docToFields = new HashMap<Integer, Set<String>>();
      m_allFields = new HashSet<String>();
      m_commonFields = new HashSet<String>();
   }

   private void ensurePersonalizationInfoMap() throws SDKException {
      // Only the first call after construction or reset does any work; later calls return
      // immediately.
      if(m_unloaded)
      {
         //set all fields
         IPublicationDynaRecipientProfileValueMappings profileMappings = 
            m_publication.getDynamicRecipientsProfileValueMappings();
         if(profileMappings != null)
         {
            IDynamicRecipientPerDocProfileMappings perDocProfileMappings = profileMappings.getPerDocProfileValueMappings();
            if(perDocProfileMappings != null)
            {
               Iterator perDocProfileMappingIterator = perDocProfileMappings.iterator();
               while(perDocProfileMappingIterator.hasNext())
               {                  
                  IDynamicRecipientPerDocProfileMapping perDocProfileMapping = 
                     (IDynamicRecipientPerDocProfileMapping) perDocProfileMappingIterator.next();
                  if(perDocProfileMapping != null)
                  {
                     String[] reportFields = perDocProfileMapping.getDocPersonalizationFields();
                     // Null or empty field arrays add no entry, which later counts as a document
                     // without personalization.
                     if(reportFields != null && reportFields.length > 0)
                     {
                        // getPerDocFields reuses an existing set, so variables for the same
                        // document from both sources merge into one set.
                        Set fields = getPerDocFields(perDocProfileMapping.getSourceDocumentID());
                        for(String variableName : reportFields)
                        {
                           addVariable(fields, variableName);
                        }
                     }
                  }
               }
            }
         }
         
         //add static values set for document
         IPublicationDocumentProfileTargets profiles = 
            m_publication.getPublicationDocumentProfileTargets();
         if (profiles != null)
         {
            Iterator iterator = profiles.iterator();
            while(iterator.hasNext())
            {
               IPublicationDocumentProfileTarget target = (IPublicationDocumentProfileTarget) iterator.next();
               if (target!=null)
               {
                  IPublicationDocumentVariableMappings variableMappings = target.getVariableMappings();
                  if(variableMappings != null && variableMappings.size() > 0)
                  {
                     // The set is created before the loop, so a target whose mappings all have
                     // null or empty names still gets an empty entry.
                     Set fields = getPerDocFields(target.getSourceDocumentID());
                     
                     for(int j = 0; j < variableMappings.size(); j++)
                     {
                        IPublicationDocumentVariableMapping varMapping = 
                           ((IPublicationDocumentVariableMapping)variableMappings.get(j));
                        if(varMapping != null)
                        {
                           String variableName = varMapping.getVariableName();
                           addVariable(fields, variableName);
                        }
                     }
                  }
               }
            }
         }
         
         //if there is any schedulable documents that doesnt have any personalization fields, common set would be empty
         boolean hasSchedulableSrcDocWithNoPersonalization = false;
         
         Collection<IInfoObject> docs = m_publication.getSchedulableDocuments();
         for(IInfoObject doc : docs)
         {
            // doc.getID() is boxed to match the Integer keys. With schedulable docs 1, 2, 3 and
            // entries only for 1 and 2, the flag becomes true.
            if(!m_docToFields.containsKey(doc.getID()))
            {
               hasSchedulableSrcDocWithNoPersonalization = true;
               break;
            }
         }
         
         //clean up any left overs of doc that are no longer in schedulable doc list
         Iterator<Integer> iterator = m_docToFields.keySet().iterator();
         while(iterator.hasNext())
         {
            int docID = iterator.next();
            boolean found = false;
            for(IInfoObject doc : docs)
            {
               if(doc.getID() == docID)
               {
                  found = true;
                  break;
               }
            }
            // An entry whose document is not in the schedulable list is removed. It then
            // contributes to neither the union nor the intersection.
            if(!found)
            {
               iterator.remove();
            }
         }
         
         
         //calculate all fields and common fields in the remaining value set
         Collection<Set<String>> fieldsColl = m_docToFields.values();
         if(fieldsColl != null)
         {
            // The first set seeds the intersection and later sets narrow it. For doc 1 with A and
            // B and doc 2 with A, the common set holds A's two placeholders, while the union holds
            // all four.
            boolean isFirstIter = true;
            for(Set fields : fieldsColl)
            {
               // The union is gathered whether or not the common set is being computed.
               m_allFields.addAll(fields);
               
               if(!hasSchedulableSrcDocWithNoPersonalization)
               {
                  if(isFirstIter)
                  {
                     m_commonFields.addAll(fields);
                     isFirstIter = false;
                  }
                  else
                  {
                     m_commonFields.retainAll(fields);
                  }
               }
            }
         }
         
         // The flag is cleared only after all three structures are filled.
         m_unloaded = false;
      }
   }
   
   /**
    * Returns the set stored for srcID, creating and registering an empty one on first use.
    */
   private Set getPerDocFields(int srcID)
   {
      Set fields = m_docToFields.get(srcID);      
      if(fields == null)
      {
         fields = new HashSet<String>();
         m_docToFields.put(srcID, fields);
      }
      return fields;
   }
   
   private void addVariable(Set fields, String variable)
   {
      // Null or empty names are ignored; any other name adds both its NAME and VALUE placeholders.
      if(variable != null && variable.length() > 0)
      {
         fields.add(PERSONALIZATION_ENCLOSER +
                    variable +
                    PERSONALIZATION_NAME_SUFFIX +
                    PERSONALIZATION_ENCLOSER);
         fields.add(PERSONALIZATION_ENCLOSER +
                    variable +
                    PERSONALIZATION_VALUE_SUFFIX +
                    PERSONALIZATION_ENCLOSER);
      }
   }
   
   /**
    * The view is live, so it reflects a later reset and rebuild of the same set.
    */
   public Set<String> getAllPersonalizationFields() throws SDKException {
      ensurePersonalizationInfoMap();
      return Collections.unmodifiableSet(m_allFields);
   }

   public Set<String> getCommonPersonalizationFields() throws SDKException {
      ensurePersonalizationInfoMap();
      return Collections.unmodifiableSet(m_commonFields);
   }

   /**
    * An unknown document, a document without variables, or one dropped as non-schedulable yields
    * an empty set.
    */
   public Set<String> getPersonalizationFieldsPerDoc(int docID) throws SDKException {
      ensurePersonalizationInfoMap();
      Set fields = m_docToFields.get(docID);
      if (fields == null)
      {
         return Collections.emptySet();
      }
      return Collections.unmodifiableSet(fields);
   }
   
   /**
    * Does nothing when nothing is loaded. Otherwise it clears the sets in place rather than
    * replacing them, so previously returned union and common views empty until the next getter
    * rebuilds them.
    */
   void reset()
   {
      if(!m_unloaded)
      {
         if(m_docToFields != null)
         {
            m_docToFields.clear();
         }
         if(m_allFields != null)
         {
            m_allFields.clear();
         }
         if(m_commonFields != null)
         {
            m_commonFields.clear();
         }
         m_unloaded = true;
      }      
   }
}
