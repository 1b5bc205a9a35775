/*
 * Presents the recipient values stored in a property bag as an indexed list, passing each
 * operation to a PropertyArrayHelper that keeps its count under SI_TOTAL. set is the only method
 * that checks its argument before delegating.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;

public class PublicationDynamicRecipients implements IPublicationDynamicRecipients
{
    /**
     * Holds the property bag and the SI_TOTAL count, and does the actual storage work for every
     * method.
     */
    PropertyArrayHelper arrayHelper;
    
    public PublicationDynamicRecipients(PropertyBag bag)
    {
        arrayHelper = new PropertyArrayHelper( bag,
                                               PropertyIDs.SI_TOTAL,
                                               new Integer(0) );
    }

    public void add( Object objValue )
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
        // Negative indexes and indexes above size raise InvalidArg, while an index equal to size
        // passes on to the helper. Example: with size 3, set(4, v) throws and set(3, v) reaches
        // the helper.
        if ( (index < 0) || (index > arrayHelper.size()) )
            throw new SDKException.InvalidArg(index);

        arrayHelper.set(index, objValue);

    }

    public void removeAll(Collection collectionVal) throws SDKException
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
