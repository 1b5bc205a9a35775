/*
 * Holds the plugins registered for one publication event as a list over a PropertyBag. Each
 * element is a PublicationEventHandlerInfo wrapping one nested bag. add appends a fresh nested bag
 * and has the base list return the new element. remove passes the event ID of this list to the
 * change listener.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandler;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/** Publication event handler plugin container.
 * Plugin available in this bag will be of the same type, PublicationEventHandlerInfo.
 */
public class PublicationEventHandler extends AbstractSDKList implements IPublicationEventHandler
{
    /**
     * Event ID of this list; it is passed back to the listener when a plugin is removed.
     */
    protected Integer m_eventHandlerID = null;
    protected Publication.IEventHandlerChangeListener m_changeListener = null;
  
    public PublicationEventHandler( PropertyBag bag, Integer eventHandlerID, 
                                   Publication.IEventHandlerChangeListener changeListener)
    {              
        // The bag is indexed through SI_TOTAL with no key property, unlike the keyed set used for
        // profile targets.
        super(bag,PropertyIDs.SI_TOTAL, null,false,false);
        m_eventHandlerID  = eventHandlerID;
        m_changeListener = changeListener;
    }
        
    /* (non-Javadoc)
     * @see com.dranetor.sdk.properties.internal.AbstractSDKList#createCollectionObject(int)
     */
    protected Object createCollectionObject(int index)
    {
        // Builds the element by wrapping the nested properties at the given index; the info object
        // keeps that reference and reads and writes it directly.
        return new PublicationEventHandlerInfo( (IProperties)m_bag.get(index) );
    }
    
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandler#add()
    */
    public IPublicationEventHandlerInfo add()
    {
        // adds a new nested property bag for the plugin
        m_bag.add(null, Property.BAG).getPropertyBag();
        // The nested bag is added first, and then the base list's addNewObjectToCollection returns
        // the new element, cast to the info interface.
        return (IPublicationEventHandlerInfo)addNewObjectToCollection();
    }
   
    public Object remove(int index)
    {      
        Object plugin = super.remove(index);
        
        // The listener is told only when an info object was removed and a listener is set; the
        // removed element is returned either way.
        if ( plugin instanceof IPublicationEventHandlerInfo && m_changeListener != null )
        {
            m_changeListener.pluginRemoved( m_eventHandlerID );
        }
        
        return plugin;
    }
}
