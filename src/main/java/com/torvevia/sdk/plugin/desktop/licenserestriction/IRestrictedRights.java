package com.torvevia.sdk.plugin.desktop.licenserestriction;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.RightDescriptor;

import java.util.Iterator;

/**
 * A collection of restricted rights 
 * 
 */
public interface IRestrictedRights
{

    /**
     * Get the restricted right that matches the right descriptor parameter if it exists or return null.
     *
     * @param rightDesc the right description of the object to find.
     *
     * @return the right object exists return it, or null if it doesn't exist
     * @throws SDKException any error that occurs.
     */
    public IRestrictedRight getRestrictedRight(RightDescriptor rightDesc) throws SDKException;


    /**
     * Get the restricted right object at the specified position in this list.
     *
     * @param index the position of the object to obtain
     *
     * @return the object at the specified position in this list or null if none exists at
     * that position.
     */
    public IRestrictedRight get(int index);
    
    
    /**
     * Returns an iterator over the elements in this collection.
     */
     public Iterator<IRestrictedRight> iterator();
}
