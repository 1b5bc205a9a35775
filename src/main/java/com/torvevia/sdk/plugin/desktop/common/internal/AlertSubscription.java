/*
 * Wraps the property bag of one alert subscription, reading its ID and exposing its delivery
 * methods and parameter values as nested bags that are added on demand. Wrappers built over the
 * same bag, including through the copy constructor, see each other's changes.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertSubscription;
import com.torvevia.sdk.plugin.desktop.common.IStringProps;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class AlertSubscription implements IAlertSubscription
{
    AlertSubscription( PropertyBag bag )
    {
        m_bag = bag;
    }
    
    /**
     * Shares the other object's bag rather than copying it; other must be an AlertSubscription or
     * the cast throws ClassCastException.
     */
    protected AlertSubscription( IAlertSubscription other )
    {
        m_bag = ((AlertSubscription)other).m_bag;
    }
    
    public int getID()
    {
        return m_bag.getInt(PropertyIDs.SI_ID);
    }        
    
    /**
     * Adds an empty delivery-method bag on first use, so the returned set always has storage to
     * write into.
     */
    public IStringProps getDeliveryMethods()
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ALERT_DELIVERY_METHODS);
        if ( bag == null )
            bag = m_bag.addPropertyBag(PropertyIDs.SI_ALERT_DELIVERY_METHODS,null).getPropertyBag();
        
        return new StringProps(bag) {
            // A non-string value is rejected by returning false, while a string other than "email"
            // or "inbox" throws IllegalArgumentException, so callers face two different failure
            // modes.
            public boolean add( Object val )
            {
                if ( !(val instanceof String) )
                    return false;
                
                // Only the supported delivery methods are accepted
                if ( "email".equals(val) || "inbox".equals(val) )
                    return super.add(val);
                else 
                    throw new IllegalArgumentException();
            }
        };
    }
    
    /**
     * With createIfMissing false this returns null when no parameter values were stored, which
     * lets readers avoid adding an empty bag.
     */
    protected PropertyBag getParameterValuesBag( boolean createIfMissing )
    {
        PropertyBag bag = m_bag.getPropertyBag(PropertyIDs.SI_ALERT_PARAMETER_VALUES);
        if ( bag == null && createIfMissing )
            bag = m_bag.addPropertyBag(PropertyIDs.SI_ALERT_PARAMETER_VALUES,null).getPropertyBag();
        return bag;
    }
    
    private final PropertyBag m_bag;
}
