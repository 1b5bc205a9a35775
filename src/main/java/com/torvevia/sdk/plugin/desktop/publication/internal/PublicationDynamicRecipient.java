package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationDynamicRecipient;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.ArrayList;
import java.util.Iterator;

public class PublicationDynamicRecipient implements IPublicationDynamicRecipient
{
    private PropertyBag m_props;
   /**
    *  Default Constructor.
    */
    public PublicationDynamicRecipient()
    {
        // A bag is always created here, so initialize only has work to do if a null bag was passed
        // to the other constructor.
        m_props = new SDKPropertyBag();
    }
    
    public PublicationDynamicRecipient(PropertyBag props) {
        m_props = props;
    }
    
    /** This is to initialize props.
	*/
    public void initialize()
    {
        if (m_props == null)
        {
            m_props = new SDKPropertyBag();
        }
    }

    /** This is to get name of all profile values for dynamic recipients ( excluding Read-Only ones ). 
	 *
	 * @return is name of all profile values
	 * @throws SDKException 
	 */
    public String[] getProfilesName() throws SDKException
    {
        // Returns null only when the instance was built with a null bag and initialize was not
        // called; an empty bag gives an empty array.
        if (m_props == null)
            return null;

        ArrayList nameLst = new ArrayList();
        Iterator iter = m_props.keySet().iterator();
        while (iter.hasNext())
        {
            Integer objId = (Integer)iter.next();

            IProperty prop = (IProperty)m_props.get(objId);
            // Properties carrying the DELETE flag are left out; the method's own comment calls
            // these read-only.
            if (( prop.getFlags() & IProperty.DELETE) == 0)
            {
                nameLst.add(PropertyIDs.idToName( objId ));
            }
        }

        return (String[])nameLst.toArray(new String[nameLst.size()]);
    }

    /**	
	* @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynamicRecipient#addProfile(java.lang.String, java.lang.Object)
	* @throws SDKException 
	*/
    public void addProfile(String name, Object value) throws SDKException
    {
        // addItem uses flags 0, so added profiles are never left out by the flag check in
        // getProfilesName.
        m_props.addItem(name2ObjectID(name), value, 0);
    }

    /** This is to set profile value for dynamic recipients.
	* @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynamicRecipient#setProfileValue(java.lang.String, java.lang.Object)
	* @throws SDKException 
	*/
    public void setProfileValue(String name, Object value) throws SDKException
    {
        m_props.setProperty(name2ObjectID(name), value);
    }

    /** This is to get profile value of dynamic recipients.
	* @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynamicRecipient#getProfileValue(java.lang.String)
	* @throws SDKException 
	*/
    public Object getProfileValue(String name) throws SDKException
    {
        Integer objId = name2ObjectID(name);
        IProperty prop = (IProperty)m_props.get(objId);
        if (prop == null)
        {
            // A missing profile throws instead of returning null, unlike the event handler
            // parameter lookup.
            throw new SDKException.PropertyNotFound(objId);
        }

        return prop.getValue();
    }

    /**	This is to remove profile value of dynamic recipients.
     */
    public void removeProfile(String name) throws SDKException
    {
        m_props.remove(name2ObjectID(name));
    }

    	/**
      *  (non-Javadoc)
      * @see com.dranetor.sdk.properties.IPropertiesHolder#getProperties()
      * @throws SDKException 
     */
    public IProperties getProperties() throws SDKException 
    {
	   return (IProperties)m_props;
    }
    
    private Integer name2ObjectID(String name) throws SDKException
    {
        // A null or empty name is rejected before the property ID lookup is attempted.
        if (name == null || name.length() < 1)
            throw new SDKException.InvalidArg();

        return PropertyIDs.nameToID( name );
    }

}
