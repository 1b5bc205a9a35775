package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyBagRenderTemplate;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyRenderTemplates;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.ValueFormat;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * Encapsulates the descriptor of PropertyBag render templates
 */
public class PropertyBagRenderTemplate 
implements IPropertyBagRenderTemplate {
    
    PropertyBagRenderTemplate( PropertyBag bag ) {
        
        m_bag = bag;
        
        // Starts true so the first getLabelNames call looks for labels; it goes false only after
        // the bag proves to have none.
        m_hasLabels = true;
    }
    
    public String getName() {
        return m_bag.getString( PropertyIDs.SI_NAME );
    }
    
    /**
     * A missing prefix is returned as an empty string, so callers can concatenate without a null
     * check.
     */
    public String getPropNamePrefix() {
        String prefix = 
            m_bag.getString( PropertyIDs.SI_PROPNAME_PREFIX );
        if ( prefix == null ) {
            return "";
        } else {
            return prefix;
        }
    }
    
    public String getTotalID() { 
        return m_bag.getString( PropertyIDs.SI_TOTAL_ID );
    }
    
    public String getSubRenderTemplateName() { 
        return m_bag.getString( PropertyIDs.SI_TEMPLATE_NAME ); 
    }
    
    /**
     * Get the set of names. These names are "user-friendly" labels
     * to begin with, though we don't reveal what the ML description
     * is for each label
     */
    public Set getLabelNames() {
        
        // The m_hasLabels test stops a bag with no labels from being scanned again on every call.
        if ( m_labels == null && m_hasLabels ) {
            
            initializeLabels();
        }
        
        // the bag may have no labels at all
        if ( m_labels == null ) {
            // With no labels, an empty set is returned instead of null.
            return Collections.EMPTY_SET;
        }
        
        return m_labels.keySet();
    }
    
    /**
     * Get the label with the specified name
     * @param name
     * @param locale
     * @return String label
     */
    public String getLabel( String name, Locale locale ) {
        
        // Unlike getLabelNames this ignores m_hasLabels, so a bag with no labels is checked again
        // on each call; the answer is still null.
        if ( m_labels == null ) {           
            initializeLabels();
        }
        
        if ( m_labels == null ) {
            return null;
        }
        
        return m_labels.getDescription( name, locale );
    }
    
    /** Initialize labels */
    private void initializeLabels() {
        
        if ( m_bag.getPropertyBag( PropertyIDs.SI_LABELS ) == null ) {
            
            m_hasLabels = false;
            
        } else {
        
            // Labels are keyed by SI_NAME and compared without regard to case.
            m_labels = new MLDescriptions( 
                    m_bag.getPropertyBag( PropertyIDs.SI_LABELS ), 
                    PropertyIDs.SI_NAME );
        }
    }
    
    /**
     * Get the property render templates
     * @return IPropertyRenderTemplates
     */
    public IPropertyRenderTemplates getPropertyRenderTemplates() {
        
        if ( m_propTemplates == null ) {
            
            // Created on first use and cached for later calls.
            m_propTemplates = new PropertyRenderTemplates( 
                    m_bag.getPropertyBag( PropertyIDs.SI_PROP_TEMPLATES ) ); 
        }
                
        return m_propTemplates;
    }
    
    /**
     * Get the value format.
     * This is used for those render templates that don't have
     * any sub components.
     */
    public ValueFormat getValueFormat() { 
        
        // Null when the bag has no SI_FORMAT item; otherwise the integer is converted by
        // ValueFormat.
        Property prop = m_bag.getItem( PropertyIDs.SI_FORMAT );
        
        if ( prop != null ) { 
        
            return ValueFormat.fromInteger( prop.getInt() );
        }
        
        return null;
    }
    
    private PropertyBag m_bag;
    private MLDescriptions m_labels;
    private PropertyRenderTemplates m_propTemplates;
    private boolean m_hasLabels;
}
