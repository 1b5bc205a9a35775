/*
 * Wraps the properties of a single event handler plugin and gives typed access to its stored
 * values. These are the plugin class name, name, source name, generic parameter, dynamic data
 * document ID and instance ID, and method parameters. Absent string properties read as null and
 * absent IDs read as 0. The method parameters live in a nested properties entry that
 * getMethodParameters creates on first access, so reading them can add to the bag. The no-argument
 * constructor starts from an empty SDKPropertyBag through initialize, while the wrapping
 * constructor keeps the given properties as they are.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/** This is the info objects for publication event handler plugins. 
 * Each object of this class represents a single plugin in a PublicationEventHandler bag.   
 */
public class PublicationEventHandlerInfo implements IPublicationEventHandlerInfo
{    
    /**
     * Every accessor reads or writes this object, so it must be non-null before any accessor is
     * called.
     */
    private IProperties m_props;
    
    /** Creates a new PublicationEventHandlerInfo object with an empty property bag.
     */
    public PublicationEventHandlerInfo() throws SDKException
    {
        // m_props is still null at this point, so initialize creates a new empty bag here.
        initialize();
    }
    
    /** Wraps an existing IProperties object.
     */
    public PublicationEventHandlerInfo( IProperties props )
    {
        // A null argument leaves m_props null until initialize is called.
        m_props = props;
    }    
       
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#getPluginClassName()
    */
    public String getPluginClassName() 
    {
        // The plugin class name is read from SI_PUBLICATION_EVENT_PLUGINCLASS, and a missing
        // property gives null.
        IProperty prop = m_props.getProperty(PropertyIDs.SI_PUBLICATION_EVENT_PLUGINCLASS);
        if(prop == null)
        {
            return null;
        }
        return (String)prop.getValue();
    }

    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#setPluginClassName(java.lang.String)
    */
    public void setPluginClassName(String value) throws SDKException 
    {
        m_props.setProperty(PropertyIDs.SI_PUBLICATION_EVENT_PLUGINCLASS, value);
    }

    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#getDynamicDataDocumentID()
    */
    public int getDynamicDataDocumentID() 
    {
        // An absent SI_OBJID gives 0; otherwise the value is cast to Integer and unboxed.
        IProperty prop = m_props.getProperty(PropertyIDs.SI_OBJID);
        if(prop == null)
        {
            return 0;
        }
        return ((Integer)prop.getValue()).intValue();
    }

    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#setDynamicDataDocumentID(int)
    */
    public void setDynamicDataDocumentID(int documentID) throws SDKException
    {
        m_props.setProperty( PropertyIDs.SI_OBJID, new Integer(documentID) );
    }

    /*
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#getDynamicDataDocumentInstanceID()
     */
     public int getDynamicDataDocumentInstanceID() 
     {
        IProperty prop = m_props.getProperty(PropertyIDs.SI_INSTANCE);
        // A missing property and one holding null both read as 0, matching the setter, which
        // removes the property when given 0.
        if ( prop == null || prop.getValue() == null )
        {
            return 0;
        }
        return ((Integer)prop.getValue()).intValue();
    }
     
    /*
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#setDynamicDataDocumentInstanceID(int)
     */
     public void setDynamicDataDocumentInstanceID(int instanceID) throws SDKException 
     {
        // 0 is stored as absence: setDynamicDataDocumentInstanceID(0) removes SI_INSTANCE, and a
        // later get returns 0 through the null check. Any other value, such as 7, is stored as
        // Integer 7.
        if ( instanceID == 0 )
        {
            m_props.remove( PropertyIDs.SI_INSTANCE  );
        }
        else
        {
            m_props.setProperty( PropertyIDs.SI_INSTANCE ,new Integer(instanceID) );
        }
    }        
         
    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#getMethodParameters()
    */
    public IPublicationEventHandlerParams getMethodParameters()
    {
        //test for existence, create the parameters if missing:
        IProperties props = m_props.getProperties(PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS);
        // Missing parameters are created and written into m_props before being returned, so a
        // second call takes the other branch and wraps what was stored.
        if(props == null)
        {
            IPublicationEventHandlerParams params = new PublicationEventHandlerParams();
            m_props.setProperty(PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS, params.getProperties());
            return(params);
        }
        // A new wrapper is built over the stored properties on each call; no wrapper is cached.
        return(new PublicationEventHandlerParams(props));
    }

    /*
    * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerInfo#setMethodParameters(com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams)
    */
    public void setMethodParameters(IPublicationEventHandlerParams params) throws SDKException 
    {
        IProperties props = m_props.getProperties(PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS);
        // When parameters already exist, the new set replaces the existing parameter bag
        // under the same ID.
        if(props == null)
        {
            m_props.setProperty(PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS, params.getProperties());
        }
        else
        {
            m_props.setProperty(PropertyIDs.SI_PUBLICATION_EVENT_METHODPARAMS, params.getProperties());
        }
    }

    /*
     * @see com.dranetor.sdk.properties.IInitializable#initialize()
     */
    public void initialize()
    {
        // An existing bag is left untouched, so calling initialize again does not clear any
        // properties.
        if (m_props == null)
        {
            m_props = new SDKPropertyBag();
        }
    }
    
    /** Returns the underlying IProperies object. 
     * @return the underlying IProperies object. 
     **/
    public IProperties getProperties()
    {
        return m_props;
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#getName()
     */
    public String getName()
    {
        IProperty prop = m_props.getProperty(PropertyIDs.SI_NAME);
        if(prop == null)
        {
            return null;
        }
        return (String)prop.getValue();
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#setName(java.lang.String)
     */
    public void setName(String nameValue) throws SDKException
    {
        m_props.setProperty(PropertyIDs.SI_NAME, nameValue);
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#getSourceName()
     */
    public String getSourceName() 
    {
        // The source name is kept under SI_DATACONNECTION.
        IProperty prop = m_props.getProperty(PropertyIDs.SI_DATACONNECTION);
        if(prop == null) 
        {
            return null;
        }
        return (String)prop.getValue();
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#setSourceName(java.lang.String)
     */
    public void setSourceName(String sourceValue) throws SDKException
    {
        m_props.setProperty(PropertyIDs.SI_DATACONNECTION, sourceValue);        
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#getGenericParameter()
     */
    public String getGenericParameter() 
    {
        // The generic parameter is kept under SI_VALUE.
        IProperty prop = m_props.getProperty(PropertyIDs.SI_VALUE);
        if(prop == null) 
        {
            return null;
        }
        return (String)prop.getValue();
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationPlugin#setGenericParameter(java.lang.String)
     */
    public void setGenericParameter(String parameterValue) throws SDKException
    {
        m_props.setProperty(PropertyIDs.SI_VALUE, parameterValue);        
    }
}
