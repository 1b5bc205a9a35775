/*
 * Holds the alert subscriptions related to an object, keyed by subscription ID, with each entry
 * handed out as an AlertSubscription wrapper over the bag the base relatives class keeps for that
 * ID.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertSubscription;
import com.torvevia.sdk.plugin.desktop.common.IAlertSubscriptions;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Iterator;
import java.util.Set;

public class AlertSubscriptions extends AttributedObjectRelatives<IAlertSubscription>
                                implements IAlertSubscriptions
{    
    public Set<Integer> getAlertSubscriptionIDs()
    {
        return super.getIDs();
    }
    
    /**
     * Returns null for an unknown ID; otherwise each call makes a new wrapper around the stored
     * bag.
     */
    public IAlertSubscription get( int objID )
    {
        PropertyBag bag = getPropertyBag(objID);
        if ( bag == null )
            return null;
        else
            return new AlertSubscription(bag);
    }
    
    /**
     * Adding an ID that already exists reuses its bag, so a duplicate never creates a second
     * entry.
     */
    public IAlertSubscription add( int objID )
    {
        PropertyBag bag = super.getPropertyBag(objID);
        if ( bag == null )
            bag = super.addAttributedBag(new Integer(objID));
        return new AlertSubscription(bag);
    }
    
    /**
     * Walks the iterator and removes only the first entry whose ID matches, returning false when
     * none does.
     */
    public boolean remove( int objID )
    {
        Iterator<IAlertSubscription> iter = iterator();
        while ( iter.hasNext() )
        {
            IAlertSubscription item = iter.next();
            if ( item.getID() == objID )
            {
                iter.remove();
                return true;
            }
        }
        return false;
    }
    
    /**
     * Delegates to get, so an unknown ID yields null here too.
     */
    protected IAlertSubscription getItem( int objID )
    {
        return get(objID);
    }
}
