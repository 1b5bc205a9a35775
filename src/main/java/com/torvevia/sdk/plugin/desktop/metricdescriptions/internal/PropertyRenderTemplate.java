package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyRenderTemplate;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.ValueFormat;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Implementation of IPropertyRenderTemplate
 */

public class PropertyRenderTemplate 
implements IPropertyRenderTemplate {
    private static final ILogger LOG = LoggerManager.getLogger( 
            "com.torvevia.sdk.plugin.desktop.metricdescriptions.internal.PropertyRenderTemplate" );

    /** package constructor */
    PropertyRenderTemplate( PropertyBag bag ) {
        m_bag = bag;
    }

    /**
     * Get the template's ID
     */
    public Object getID() {
        // The ID is the raw SI_NAME value, which need not be a String; null when absent.
        Property prop = m_bag.getItem( PropertyIDs.SI_NAME );
        if ( prop != null ) {
            return prop.getValue();
        } else {
            return null;
        }
    }
    
    /**
     * Get the value format for this template render
     * @return ValueFormat
     */
    public ValueFormat getValueFormat() {
        Property prop = m_bag.getItem( PropertyIDs.SI_FORMAT );
        if ( prop != null ) {
            return ValueFormat.fromInteger( prop.getInt() );
        } else {
            return null;
        }
    }
    
    /** 
     * Get the ML label 
     * @param locale
     * @return String
     */
    public String getLabel( Locale locale ) {
        // Null when there is no ML description bag; a failure reading the locale string is logged
        // and also gives null.
        PropertyBag bag = 
            m_bag.getPropertyBag( PropertyIDs.SI_ML_DESCRIPTION );
        if ( bag != null ) {
            try {
                return bag.getString( locale );
            } 
            catch ( Exception e ) {
                if ( LOG.isErrorEnabled() ) {
                    LOG.error( "getLabel() failed to get property " +
                            "SI_ML_DESCRIPTION, msg=" + e.getMessage(), e );
                }
                return null;
            }
        } else {
            return null;
        }
    }
    
    /**
     * Get the name of a string map; this string map is a map that
     * lists all the friendly names for various property values that 
     * this property template describes. For example, is many cases
     * the property value may be an integer, and you'd need a map to
     * describe what each different kind of value does. This name
     * can be provided to IMetricDescriptions in order to get such
     * friendly names.
     * @return String
     */
    public String getStringMapName() {
        // This name is the key IMetricDescriptions.getMLDescription takes to turn property values
        // into friendly names.
        return m_bag.getString( PropertyIDs.SI_STRING_MAP_NAME );
    }
    
    /**
     * Get the name of the render template for the property template
     * @return String
     */
    public String getRenderTemplateName() {
        return m_bag.getString( PropertyIDs.SI_TEMPLATE_NAME );
    }
    
    /**
     * Is the template configurable?
     * @return boolean
     */
    public boolean isConfigurable() {
        return m_bag.getBoolean( PropertyIDs.SI_CONFIGURABLE );
    }
    
    private PropertyBag m_bag = null;
}
