/*
 * Reads and writes one dynamic recipient's profile value mappings held in a PropertyBag. The user
 * name, full name, email address and enterprise user name are each stored under a fixed property
 * ID. Three of the getters return null when their property is absent, while the enterprise user
 * name is read through getString instead. Two nested arrays, the per-document profile mappings and
 * the provider columns, are exposed through wrapper objects. Each wrapper is built lazily, its
 * array is added to the bag on first access if missing, and the wrapper is cached for later calls.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMappings;
import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientProviderColumns;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**This is wrapper for DynaRecipientProfileValueMappings 
 */
public class PublicationDynaRecipientProfileValueMappings implements IPublicationDynaRecipientProfileValueMappings
{
    /**
     * The constructor stores the caller's bag reference, and every getter and setter reads or
     * writes it directly with no local copy of the values.
     */
    private PropertyBag m_props;
    
    public PublicationDynaRecipientProfileValueMappings(PropertyBag props) 
    {
        m_props = props;
    }
    
    /** (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#getName()
     */
    public String getName() 
    {
        // An absent property gives null, and a present value that is not a String fails the cast
        // with ClassCastException; getFullName and getEmailAddress follow the same pattern.
        IProperty prop = (IProperty) m_props.get( PropertyIDs.SI_USERNAME);
        if (prop != null )
            return (String)prop.getValue();
        
        return null;
    }

    /** (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#getFullName()
     */
    public String getFullName() {
        IProperty prop = (IProperty) m_props.get( PropertyIDs.SI_USERFULLNAME);
        if (prop != null )
            return (String)prop.getValue();
        
        return null;
    }

    /** (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#getEmailAddress()
     */
    public String getEmailAddress() {
        IProperty prop = (IProperty) m_props.get( PropertyIDs.SI_EMAIL_ADDRESS );
        if (prop != null )
            return (String)prop.getValue();
        
        return null;
    }

    /** (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#getEnterpriseUserName()
     */
    public String getEnterpriseUserName() 
    {
       // Unlike the other getters, this one goes through getString rather than checking the
       // IProperty for null.
       return m_props.getString( PropertyIDs.SI_USER );
    }

    /**
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#setName(java.lang.String)
     */
    public void setName(String recipentName) throws SDKException 
    {
        // setProperty writes the value under the fixed ID, and the full name, email and enterprise
        // user setters do the same with their own IDs.
        m_props.setProperty(PropertyIDs.SI_USERNAME, recipentName);
    }

    /**
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#setFullName(java.lang.String)
     */
    public void setFullName(String recipentFullName) throws SDKException 
    {
        m_props.setProperty(PropertyIDs.SI_USERFULLNAME, recipentFullName);        
    }

    /**
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#setEmailAddress(java.lang.String)
     */
    public void setEmailAddress(String recipentEmail) throws SDKException 
    {
        m_props.setProperty(PropertyIDs.SI_EMAIL_ADDRESS, recipentEmail);        
    }

    /**  
     *@see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#setEnterpriseUserName(java.lang.String)
     */
    public void setEnterpriseUserName(String enterpriseUserName) throws SDKException
    {
        m_props.setProperty( PropertyIDs.SI_USER, enterpriseUserName);
    }
    
    /**
     * Cache for the per-document mappings wrapper; it is null until getPerDocProfileValueMappings
     * first runs and is never reset afterwards.
     */
    private IDynamicRecipientPerDocProfileMappings m_perDocProfileMapping = null;
    /**This is to get  list of perdoc profile value mappings for dynamic recipients 
    *
     * @throws SDKException 
    */    
    public IDynamicRecipientPerDocProfileMappings getPerDocProfileValueMappings() throws SDKException
    {
        // Only the first call builds the wrapper; later calls return the cached one without
        // reading m_props again.
        if (m_perDocProfileMapping == null)
        {    
            PropertyBag dynRecipPerDocProfileMappingsBag = m_props.getPropertyBag( PropertyIDs.SI_PERDOC_DYNAMIC_RECIPIENTS_PROFILE_MAPPINGS );
           
            // When the array is missing it is added to m_props, so calling this getter changes the
            // bag even if nothing is mapped afterwards.
            if (dynRecipPerDocProfileMappingsBag == null)
            {
                dynRecipPerDocProfileMappingsBag = 
                    m_props.addArray(PropertyIDs.SI_PERDOC_DYNAMIC_RECIPIENTS_PROFILE_MAPPINGS).getPropertyBag();            
            }
            
            m_perDocProfileMapping = new DynamicRecipientPerDocProfileMappings( dynRecipPerDocProfileMappingsBag );
        }
         
        return m_perDocProfileMapping;
    }
    
    /**
     * Cache for the provider columns wrapper, filled by the first getProviderColumns call.
     */
    private IDynamicRecipientProviderColumns m_providerColumns = null;
    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings#getProviderColumns()
     */
    public IDynamicRecipientProviderColumns getProviderColumns() throws SDKException
    {
        if (m_providerColumns == null)
        {    
            PropertyBag dynRecipPerDocProfileMappingsBag = m_props.getPropertyBag( PropertyIDs.SI_PROVIDER_COLUMNS );
           
            // As with the per-document mappings, a missing SI_PROVIDER_COLUMNS array is added to
            // m_props here.
            if (dynRecipPerDocProfileMappingsBag == null)
            {
                dynRecipPerDocProfileMappingsBag = 
                    m_props.addArray(PropertyIDs.SI_PROVIDER_COLUMNS).getPropertyBag();            
            }
            
            // The wrapper is built over the nested bag, whether found or just added, and then kept
            // in m_providerColumns.
            m_providerColumns = new DynamicRecipientProviderColumns( dynRecipPerDocProfileMappingsBag );
        }
         
        return m_providerColumns;
    }    
}
