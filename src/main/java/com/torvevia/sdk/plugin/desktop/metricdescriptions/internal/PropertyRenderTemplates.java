/*
 * Presents a bag of property templates as an indexed collection through AbstractSDKSet, which is
 * given SI_TOTAL and SI_NAME. Each element is wrapped as a PropertyRenderTemplate when it is
 * requested.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions.internal;

import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyRenderTemplate;
import com.torvevia.sdk.plugin.desktop.metricdescriptions.IPropertyRenderTemplates;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * An abstract nature of IPropertyRenderTemplates
 */
public class PropertyRenderTemplates 
extends AbstractSDKSet 
implements IPropertyRenderTemplates {
    public PropertyRenderTemplates( PropertyBag bag ) {
        super( bag, PropertyIDs.SI_TOTAL, PropertyIDs.SI_NAME, true );
    }
    
    protected Object createCollectionObject( int index ) {            
        // The index here is 0-based into the superclass's m_bag, and each call builds a new
        // wrapper.
        return new PropertyRenderTemplate( (PropertyBag)m_bag.get( index ) );
    }
    
    public IPropertyRenderTemplate get( int index ) {
        // The public index is 1-based. For example, get(1) calls createCollectionObject(0), which
        // returns the first element.
        return (PropertyRenderTemplate)createCollectionObject( index-1 );
    }
}
