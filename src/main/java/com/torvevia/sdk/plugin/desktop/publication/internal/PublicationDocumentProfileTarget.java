package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTarget;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.internal.PublicationDocumentVariableMappings;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Holds the profile target properties of a publication document: the source
 * document ID and the variable mappings.
 * 
 * <p>
 * Changes to the variable mappings are reported to the owning Publication's
 * profile change listener.
 * 
 * @see Publication
 */
public class PublicationDocumentProfileTarget implements IPublicationDocumentProfileTarget
{
    // the real object - set from the outside.
    private IProperties m_bag;

    /**
     * Passed into every variable-mapping wrapper so edits reach the owning Publication.
     */
    private final Publication.IProfileChangeListener m_changeListener;

    /**
     * Constructor. this sets its own property bag initially.
     */
    public PublicationDocumentProfileTarget(Publication.IProfileChangeListener changeListener)
    {
        m_bag = new SDKPropertyBag(); // initially.
        m_changeListener = changeListener;
    }

    /**
     * Constructor.
     */
    public PublicationDocumentProfileTarget( IProperties bag, Publication.IProfileChangeListener changeListener )
    {
        m_bag = bag;
        m_changeListener = changeListener;
    }

    /**
     * Set the id of the source document.
     * 
     * @param docID the id of the source document.
     */
    public void setSourceDocumentID( int docID ) throws SDKException
    {
        m_bag.setProperty( PropertyIDs.SI_SOURCE_DOC_ID, docID );
    }

    /**
     * Get the id of the source document.
     * 
     * @return the id of the source document, or 0 if none is set.
     */
    public int getSourceDocumentID()
    {
        // The cast assumes the bag is a PropertyBag, which holds for the default SDKPropertyBag
        // and any bag handed in through assumeProperties.
        Property prop = ((PropertyBag)m_bag).getItem(PropertyIDs.SI_SOURCE_DOC_ID);
        if (prop == null)
        {
            return 0;
        }
        return prop.getInt();
    }

    /**
     * Gets the variable mappings for the document, creating the array if it is missing.
     * 
     * @return a VariableMapping instance reflecting the current variable mapping
     */
    public IPublicationDocumentVariableMappings getVariableMappings()
    {
        PropertyBag propBag = ((PropertyBag)m_bag).getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
        if ( propBag == null )
            propBag = ((PropertyBag)m_bag).addArray(PropertyIDs.SI_VARIABLE_MAPPINGS).getPropertyBag();
        // A new wrapper is built on each call, over the same underlying bag.
        return new PublicationDocumentVariableMappings(propBag, m_changeListener );
    }

    /**
     * Creates a new property bag if none is set.
     */
    public void initialize()
    {
        if ( m_bag == null )
            m_bag = new SDKPropertyBag();
    }

    public void assumeProperties( IProperties bag )
    {
        // extract our properties and copy them to the new bag
        // before switching to it.
        copyProperty( PropertyIDs.SI_SOURCE_DOC_ID, bag );
        copyProperty( PropertyIDs.SI_VARIABLE_MAPPINGS, bag );
        m_bag = bag;
    }

    private void copyProperty( Integer id, IProperties bag )
    {
        // The property may be missing; then nothing is copied.
        Property property = (Property)m_bag.get( id );
        if ( property != null )
        {
            bag.setProperty( id, property.getValue() );
        }
    }

    /**
     * Copy this object to 'properties'.
     * @param properties the object to copy values to.
     */
    public void copy(IProperties properties)
    {
        // Copies every property in the bag, not only the two this class manages.
        properties.putAll(m_bag);
    }
}
