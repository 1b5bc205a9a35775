/*
 * Exposes a list of dynamic recipient values stored in a PropertyBag through a
 * PropertyArrayHelper. The count is kept under SI_TOTAL, taken from the ocaframework PropertyIDs
 * class rather than the SDK one used by the other classes here. Every operation delegates to the
 * single helper, and set is the only method that checks its index first.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients;

import java.util.Collection;

public class PublicationDynamicRecipientsReRun implements IPublicationDynamicRecipients
{

PropertyArrayHelper arrayHelper;

public PublicationDynamicRecipientsReRun(PropertyBag bag)
{
    // The helper is built once from the bag, SI_TOTAL and an Integer 0, and every later call goes
    // through it.
    arrayHelper = new PropertyArrayHelper( bag, PropertyIDs.SI_TOTAL ,new Integer(0));
}

public void add(Object objValue)
{
    arrayHelper.add(objValue);    
}


public Object get(int index)
{
    return arrayHelper.get(index);    
}


public boolean remove(Object objValue)
{
    return arrayHelper.remove(objValue);

}


public Object remove(int index) throws SDKException
{
    return arrayHelper.remove(index);
}


public void set(int index, Object objValue) throws SDKException
{
    // Indexes from 0 up to and including size() pass this check. For example, with size 3, index 3
    // passes, while -1 or 4 throw InvalidArg.
    if ( index < 0 || index > arrayHelper.size() )
        throw new SDKException.InvalidArg( index );
    
    arrayHelper.set(index,objValue);    
}

public void removeAll( Collection collectionVal )throws SDKException
{
    arrayHelper.removeAll(collectionVal);
}

public void clear() throws SDKException
{
    arrayHelper.clear();
}

public int size()
{
    return arrayHelper.size();
}   

}
