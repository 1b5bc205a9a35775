/*
 * Presents the document profile targets stored in a property bag as a java.util set. Storage and
 * lookup go to a private AbstractSDKSet subclass, and changes are reported to a
 * Publication.IProfileChangeListener. The listener is handed to each target the inner set builds.
 * It is also called after add(Object), after remove(Object) and after removal through iterator().
 * Lookups by document ID go through getDocumentProfileTarget, which creates and adds a missing
 * target through add(int), so a read can grow the collection. Every notification checks the
 * listener for null first, so a null listener simply turns notifications off.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTargets;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractSet;
import java.util.Iterator;

/** This class implements the publication document profile collection.
 */
public class PublicationDocumentProfileTargets extends AbstractSet implements IPublicationDocumentProfileTargets
{
    /** This class provides the publication document profile collection implementation.
    */
    private class InnerSDKSet extends AbstractSDKSet
    {
        private InnerSDKSet( PropertyBag bag )
        {
            // SI_TOTAL and SI_SOURCE_DOC_ID are handed to the base set; getDocumentProfileTarget
            // later looks targets up by an Integer document ID, the same value add(int) stores
            // with setSourceDocumentID.
            super( bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_SOURCE_DOC_ID, false );
        }

        /* (non-Javadoc)
        * @see com.dranetor.sdk.properties.internal.AbstractSDKSet#createCollectionObject(int)
        */
        protected Object createCollectionObject(int index)
        {
            // Each element is wrapped on demand from the bag entry at the given index and shares
            // the outer collection's listener.
            return new PublicationDocumentProfileTarget((IProperties)m_bag.get(index), m_changeListener);
        }
        
        /* (non-Javadoc)
         * @see com.dranetor.sdk.properties.internal.AbstractSDKSet#addNewObjectToCollection(ISDKElement)
         */
        protected boolean addNewObjectToCollection(ISDKElement newObject) 
        {
            // overridden here so that the outer class 
            // (PublicationDocumentProfileTargets) can add objects directly.  
            return super.addNewObjectToCollection(newObject);
        }                  
    } // end InnerSDKSet

    // This class wraps the inner iterator so that removing a profile
    // through the iterator notifies the change listener.
    private class WrappedIterator implements Iterator
    {
        /**
         * All calls pass straight through except remove, which adds the listener notification.
         */
        private Iterator m_innerIterator;
        
        private WrappedIterator(Iterator it)
        {
            m_innerIterator = it;
        }
        
        public boolean hasNext()
        {
            return m_innerIterator.hasNext();
        }
        
        public Object next()
        {
            return m_innerIterator.next();
        }
        
        public void remove()
        {
            // The removal runs first and the listener is called only after it returns; if the
            // inner remove throws, no notification is sent.
            m_innerIterator.remove();
            if (m_changeListener != null) 
            {
                m_changeListener.profileChanged();
            }            
        }
    }
    
    private final InnerSDKSet m_innerSet;
    /**
     * May be null; every call site checks it before calling profileChanged.
     */
    private final Publication.IProfileChangeListener m_changeListener;
    
    public PublicationDocumentProfileTargets( PropertyBag bag, Publication.IProfileChangeListener changeListener )
    {   
       m_innerSet = new InnerSDKSet(bag);
       m_changeListener = changeListener;
   }

    /* (non-Javadoc)
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTargets#add(int)
    */
    public IPublicationDocumentProfileTarget add(int docId) throws SDKException
    {
        // The target is built with the listener, initialized and given its source document ID
        // before it is added, so the inner set receives a fully set up element. This path goes
        // through addNewObjectToCollection rather than add(Object), so profileChanged is not
        // called here.
        PublicationDocumentProfileTarget target = new PublicationDocumentProfileTarget(m_changeListener);
        target.initialize();
        target.setSourceDocumentID(docId);
        m_innerSet.addNewObjectToCollection(target);
        return target;
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTargets#getDocumentProfileTarget(int)
     */
    public IPublicationDocumentProfileTarget getDocumentProfileTarget( int docId ) throws SDKException
    {
        // The lookup uses a boxed document ID, and a null result means no target exists yet. For
        // example, with docId 42 absent, add(42) creates, stores and returns a new target, so this
        // getter can change the collection.
        IPublicationDocumentProfileTarget pubDocProfileTarget = (IPublicationDocumentProfileTarget)m_innerSet.get( new Integer(docId) );
        if ( pubDocProfileTarget == null )
        {
            pubDocProfileTarget = add( docId );
        }
        return pubDocProfileTarget;
    }

    /* (non-Javadoc)
	 * @see java.util.AbstractSet#add(Object)
	 */
	public boolean add( Object o )
	{
        // The listener is called whether or not the inner add reported a change, so an add that
        // returns false still triggers profileChanged.
        boolean retVal = m_innerSet.add(o);
        if (m_changeListener != null) 
        {
            m_changeListener.profileChanged();
        }
        return retVal;
	}

    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKSet#iterator()
     */
    public Iterator iterator() 
    {
        // A new wrapper is made on each call so that removals through the returned iterator also
        // notify the listener.
        return new WrappedIterator(m_innerSet.iterator());
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKSet#size()
     */
    public int size() 
    {
        return m_innerSet.size();
    }
    
    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKSet#get(Object)
     */
    public Object get(Object key) 
    {
        return m_innerSet.get(key);
    }

    /* (non-Javadoc)
     * @see java.util.AbstractSet#remove(Object)
     */
    public boolean remove(Object o)
    {
        // As in add(Object), the listener is called even when the inner remove returns false
        // because nothing matched.
        boolean retVal = m_innerSet.remove(o);
        if (m_changeListener != null) 
        {
            m_changeListener.profileChanged();
        }
        return retVal;
    }
}
