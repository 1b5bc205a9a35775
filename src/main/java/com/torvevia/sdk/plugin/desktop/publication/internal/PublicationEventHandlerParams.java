/*
 * Holds a named set of string parameters for an event handler plugin in an IProperties object.
 * Parameter names are turned into property IDs by PublicationInfoHelper.name2ObjectID on every
 * add, set, get and remove. getParametersName turns IDs back into names and skips entries flagged
 * DELETE. getProperties exposes the backing object, which PublicationEventHandlerInfo stores under
 * its method parameters ID.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.internal.PublicationInfoHelper;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The event handler parameters for a publication.
 */
public class PublicationEventHandlerParams implements IPublicationEventHandlerParams
{
    private IProperties m_props;
    
    /** Creates a new PublicationEventHandlerParams object.
     */
    public PublicationEventHandlerParams()
    {
        // Starts empty; this is the form getMethodParameters creates when no parameters are stored
        // yet.
        m_props  = new SDKPropertyBag();
    }
    
    public PublicationEventHandlerParams(IProperties props) 
    {
        // Keeps the given reference; a null argument makes getParametersName return null.
        m_props  = props;
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#getParametersName()
     */
    public String[] getParametersName() 
    {
        // Returns null only when the instance was built with a null bag; otherwise the result
        // lists every parameter except those with the DELETE flag.
        if (m_props == null)
            return null;

        ArrayList nameLst = new ArrayList();
        Iterator iter = m_props.keySet().iterator();
        while (iter.hasNext())
        {
            // Keys are cast to Integer, so any other key type throws ClassCastException here.
            Integer objId = (Integer)iter.next();

            // skip read-only properties
            IProperty prop = m_props.getProperty( objId );
            if (( prop.getFlags() & IProperty.DELETE) == 0)
            {
                // Each kept ID is converted to its name with idToName.
                nameLst.add( PropertyIDs.idToName( objId ));
            }
        }

        return (String[])nameLst.toArray(new String[nameLst.size()]);
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#addParameter(java.lang.String, java.lang.String)
     */
    public void addParameter(String name, String value) throws SDKException 
    {
        // New parameters go in through add with flags 0, while setParameterValue uses setProperty.
        m_props.add(PublicationInfoHelper.name2ObjectID( name ), value, 0);
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#setParameterValue(java.lang.String, java.lang.String)
     */
    public void setParameterValue(String name, String value) throws SDKException 
    {
            m_props.setProperty(PublicationInfoHelper.name2ObjectID( name ), value );
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#getParameterValue(java.lang.String)
     */
    public String getParameterValue(String name) 
    {
        Integer objId = PublicationInfoHelper.name2ObjectID( name );
        IProperty prop = m_props.getProperty( objId );
        // A missing parameter gives null here rather than an exception.
        if (prop == null)
        {
            return null;
        }
        // A stored value that is not a String fails this cast.
        return (String)prop.getValue();
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#removeParameter(java.lang.String)
     */
    public void removeParameter(String name) throws SDKException 
    {
        m_props.remove(PublicationInfoHelper.name2ObjectID( name ) );
    }
    
    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlerParams#getProperties()
     */
    public IProperties getProperties() 
    {
       return m_props;
    }
}
