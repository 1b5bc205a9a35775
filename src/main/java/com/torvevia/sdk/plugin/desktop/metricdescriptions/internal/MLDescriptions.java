/*
 * Indexes the container children of a property bag by the value each holds under a chosen key
 * property, so that an entry's locale text and render template can be found from that key. The
 * constructor fills the map once, and every other method only reads it. getDescription resolves
 * the SI_ML_DESCRIPTION bag of the matched entry for a locale, logging any exception and returning
 * null instead.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IMLDescriptions;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyRenderTemplate;
import com.dranetor.celib.collections.CaseInsensHashMap;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * This class basically understands descriptions and names that
 * are ML.
 */
public class MLDescriptions 
implements IMLDescriptions {
    
    private static final ILogger LOG = LoggerManager.getLogger( 
            "com.torvevia.sdk.plugin.desktop.metricdescriptions.internal.MLDescriptions" );
    
    public MLDescriptions( PropertyBag bag, Integer keyID ) {
        
        m_descriptionsMap = new CaseInsensHashMap();

        // Every property is visited, but only container properties become entries; plain values
        // are skipped.
        Iterator iter = bag.allIterator();
        
        while ( iter.hasNext() ) {
            
            Property prop = (Property)iter.next();
            
            if ( prop.isContainer() ) {
                
                PropertyBag subBag = prop.getPropertyBag();
                // The value of the keyID item is used as the map key, for example the SI_NAME of a
                // metric.
                Object key = subBag.getItem( keyID ).getValue();                
                PropertyBag infoBag = subBag;
                // The whole sub-bag is stored, not only its description. If two children share a
                // key, the later one replaces the earlier.
                m_descriptionsMap.put( key, infoBag );
            }
            
        }
        
    }
    
    public Set keySet() {
        return m_descriptionsMap.keySet();
    }
    
    /**
     * Each call wraps the stored bag in a new PropertyRenderTemplate, and returns null for an
     * unknown name.
     */
    public IPropertyRenderTemplate getPropertyRenderTemplate( String name ) {
        
        PropertyBag bag = 
            (PropertyBag)m_descriptionsMap.get( name );        
                
        if ( bag != null ) {        
            return new PropertyRenderTemplate( bag );
        } else {
            return null;
        }

    }

    public String getDescription( Object key, Locale locale ) {
        
        PropertyBag descriptions = 
            (PropertyBag)m_descriptionsMap.get( key );        
        
        if ( descriptions == null ) {
            return null;
        } 
        
        try {                    

            // Any exception from this lookup is caught below, so callers see only null for an
            // entry that cannot be resolved.
            return descriptions.getPropertyBag( 
                    PropertyIDs.SI_ML_DESCRIPTION ).getString( locale );            
        }
        catch ( Exception e ) {
            
            if ( LOG.isErrorEnabled() ) {
                LOG.error( "getDescription() failed to get property " +
                        "SI_ML_DESCRIPTION, msg=" + e.getMessage(), e );
            }

            return null;
        }        
    }
    
    /**
     * Maps each key value to its entry bag, and is filled only by the constructor.
     */
    private HashMap m_descriptionsMap = null;
}
