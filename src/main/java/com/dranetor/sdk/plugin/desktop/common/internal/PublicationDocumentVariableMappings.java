/*
 * Exposes the variable-mapping entries stored in a property bag as a java.util list. An inner
 * AbstractSDKList indexes the bag, keeping its count under SI_TOTAL, and builds a
 * PublicationDocumentVariableMapping over each nested bag that shares the outer change listener.
 * Adding an existing mapping creates a new empty entry, copies the source's properties into it and
 * notifies the listener. Removing an entry also notifies, but the no-argument add does not.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.publication.internal.Publication;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMapping;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractList;

/**
 * Stores a collection of PublicationDocumentVariableMapping objects
 * backed by a property bag.
 */
public class PublicationDocumentVariableMappings extends AbstractList implements
        IPublicationDocumentVariableMappings
{
    private class InnerList extends AbstractSDKList
    {
        public
        InnerList( PropertyBag bag )
        {
            super( bag, PropertyIDs.SI_TOTAL, null,
                    false, false );
        }

        protected Object
        createCollectionObject( int index )
        {
            // Wraps the nested bag at the given index, using the listener of the enclosing
            // instance.
            return new PublicationDocumentVariableMapping( (PropertyBag) m_bag.get( index ), m_changeListener );
        }

        public IPublicationDocumentVariableMapping add()
        {
          // Appends a new nested bag to the backing bag and initializes a wrapper over it.
          PropertyBag propBag = m_bag.add(null, Property.BAG).getPropertyBag();
          PublicationDocumentVariableMapping target =
            new PublicationDocumentVariableMapping(propBag, m_changeListener);
          target.initialize();

          // The mapping returned to the caller is the one produced by addNewObjectToCollection.
          Object obj = addNewObjectToCollection();
          return (IPublicationDocumentVariableMapping)obj;
        }
    }
    private final InnerList m_innerList;

    /**
     * May be null; each use is guarded by a null check.
     */
    private final Publication.IProfileChangeListener m_changeListener;

    public PublicationDocumentVariableMappings(PropertyBag bag, Publication.IProfileChangeListener changeListener)
    {
      m_innerList = new InnerList(bag);

      m_changeListener = changeListener;
    }

    public boolean add(Object obj)
    {
        // Only the concrete mapping class is accepted; any other object makes this return false
        // instead of throwing.
        if ( !(obj instanceof PublicationDocumentVariableMapping) )
        {
            return false;
        }

        PublicationDocumentVariableMapping otherObj = (PublicationDocumentVariableMapping) obj;

        // The new entry is created first so that the copy has a target bag; copy then transfers
        // every property of the source, multilingual ones included.
        PublicationDocumentVariableMapping newObj = (PublicationDocumentVariableMapping) add();
        IProperties newObjProperties = newObj.properties();
        otherObj.copy(newObjProperties);
        if ( m_changeListener != null )
          m_changeListener.profileChanged();

        return true;
    }

    public Object get( int index )
    {
        return m_innerList.get( index );
    }

    public int size()
    {
        return m_innerList.size();
    }

    public IPublicationDocumentVariableMapping add()
    {
        return m_innerList.add();
    }

    public Object remove( int index )
    {
      Object retVal = m_innerList.remove( index );
      // Notifies only after the inner list has removed the entry.
      if ( m_changeListener != null )
        m_changeListener.profileChanged();
      return retVal;
    }
}
