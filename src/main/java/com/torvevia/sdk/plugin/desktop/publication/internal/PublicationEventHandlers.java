/*
 * Manages the event handler lists of a publication, stored as nested property bags in one
 * IProperties object and keyed by Integer event ID. Each lookup or add returns a new
 * PublicationEventHandler over the stored bag, carrying this object's change listener, rather than
 * a cached wrapper. Removing an event's entry calls pluginRemoved with the event ID, as removing a
 * single plugin in PublicationEventHandler does. getPublicationEventHandlersName turns the keys
 * back into names and replaces any failure with an empty array.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandler;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Iterator;

/** Container of publication event handlers, keyed by event ID.
 * Each entry is a PublicationEventHandler bag.
 */
public class PublicationEventHandlers implements IPublicationEventHandlers
{
    private IProperties         m_propBag;
    /**
     * Passed into every handler this class builds or stores; when it is null, removals are not
     * reported.
     */
    protected Publication.IEventHandlerChangeListener m_changeListener;
    
    
    /** Wraps an existing IProperties object.
     */
    public PublicationEventHandlers(IProperties bag, Publication.IEventHandlerChangeListener changeListener )
    {   
        m_propBag = bag;
        m_changeListener = changeListener;
    }

    /*
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers#getPublicationEventHandlersName()
     */
    public String[] getPublicationEventHandlersName() throws SDKException 
    {
        try
        {                 
            ArrayList keyset = new ArrayList();
            Iterator it = m_propBag.keySet().iterator();
            while( it.hasNext() )
            {
                // Keys are cast to Integer, and a failing cast is caught below like any other
                // error.
                Integer objId = (Integer)it.next();                          
                // skip read-only properties
                IProperty prop = m_propBag.getProperty( objId );
                // Entries with the DELETE flag are left out of the list, the same filter used by
                // the params and recipient classes.
                if ((prop.getFlags() & IProperty.DELETE) == 0)
                {
                    keyset.add( PropertyIDs.idToName( objId ) ) ;
                }                    
            }
            
            return (String[])keyset.toArray( new String[keyset.size()]);        
        }
        //If we encounter an exception, return an empty array instead of throwing one.
        catch( Throwable e )
        {
            // Any Throwable during listing, such as a non-Integer key or a key with no property
            // behind it, yields an empty array. This result looks the same as having no handlers.
            return new String[0];
        }
    }
    
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers#addPublicationEventHandler(java.lang.Integer)
    */
    public IPublicationEventHandler addPublicationEventHandler(Integer eventNameID) throws SDKException
    {        
        //test for existence:
        if(m_propBag.containsKey(eventNameID))
        {
        	 	//	get sdkpropertybag from sdkpropertyset
              return(new PublicationEventHandler
                                ( (PropertyBag)m_propBag.getProperty( eventNameID  ).getValue() , eventNameID, m_changeListener ) );
        }
        //add sdkpropertyset:
        PropertyBag handlersBag = (PropertyBag)m_propBag.add(eventNameID, null, IProperty.BAG).getValue(); 
        
        // New IDs get an empty nested bag under the event ID. A second call for the same ID takes
        // the existing-key branch and returns a wrapper over that same bag instead of replacing
        // it.
        return(new PublicationEventHandler( handlersBag, eventNameID, m_changeListener ) );
    }

    public void setPublicationEventHandler(Integer eventNameID,PublicationEventHandler src) throws SDKException
    {        
        // The given handler receives this container's listener, replacing the one it was built
        // with, so its later removals report to the same listener as the rest of the container.
        src.m_changeListener = m_changeListener;
        //test for existence:
        if(m_propBag.containsKey(eventNameID))
        {
                // An existing entry is overwritten with the handler object itself, not with its
                // bag.
                m_propBag.setProperty( eventNameID  ,src);
                return;
        }
        //add sdkpropertyset:
        IProperty newBag = m_propBag.add(eventNameID, null, IProperty.BAG); 
        // For a new ID, an empty bag entry is added first and its value is then set to the
        // handler.
        newBag.setValue(src);
    }
            
    
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers#getPublicationEventHandler(java.lang.Integer)
    */
    public IPublicationEventHandler getPublicationEventHandler(Integer eventNameID)
    {
        IProperty prop = m_propBag.getProperty(eventNameID);
        // Returns null both for an unknown ID and for an entry whose value is null; otherwise it
        // returns a fresh wrapper over the stored value.
        if ( prop == null || prop.getValue()  == null )
            return null;
        
        return(new PublicationEventHandler
                             ( (PropertyBag)prop.getValue( ) , eventNameID, m_changeListener ) );
    }
    
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers#removePublicationEventHandler(java.lang.Integer)
    */
    public void removePublicationEventHandler(Integer eventNameID) throws SDKException
    {      
        // Only an existing entry is removed and reported; an unknown ID does nothing and sends no
        // notification.
        if ( m_propBag.containsKey( eventNameID ) )
        {
            m_propBag.remove( eventNameID );
            if ( m_changeListener != null) m_changeListener.pluginRemoved( eventNameID );
        }
    }
}
