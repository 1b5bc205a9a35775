package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinations;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * The cleanup flag belongs to the shared scheduling info, not to this collection's bag, so every
 * destination built here gets the same scheduling info.
 */
public class Destinations extends AbstractSDKList implements IDestinations {

    /**
     * The scheduling info that holds the cleanup setting.
     */
    private SchedulingInfo m_schedulingInfo;

    /**
     * Creates a collection backed by the given property bag.
     */
    public Destinations(PropertyBag bag,
        final SchedulingInfo schedulingInfo)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
        m_schedulingInfo = schedulingInfo;
    }

    /**
     * Creates objects for the collection.
     */
    protected Object createCollectionObject(int index)
    {
        Destination obj;
        PropertyBag pb = (PropertyBag)m_bag.get(index);
        obj = new Destination(pb, m_schedulingInfo);
        return obj;
    }

    /**
     * Adds an IDestination object to the collection given the device name.
     */
    public IDestination add(String name) throws SDKException
    {

        PropertyBag pb;
        // add a nested property bag entry for the new item
        pb = m_bag.add(null, Property.BAG).getPropertyBag();
        // The device name must be in the nested bag before the item is wrapped, because the new
        // destination is initialized from it straight after.
        pb.setProperty(PropertyIDs.SI_PROGID, name);
        IDestination dest = (IDestination)addNewObjectToCollection();
        ((Destination)dest).initialize();
        return dest;
    }

    /**
     * Returns whether or not to delete the original files once all the
     * destinations have successfully run.
     */
    public boolean isCleanup() throws SDKException
    {
        return m_schedulingInfo.isCleanup();
    }

    /**
     * Sets whether or not to delete the original files once all the destinations
     * have successfully run.
     */
    public void setCleanup(boolean cleanup) throws SDKException
    {
        m_schedulingInfo.setCleanup(cleanup);
    }

    /**
     * This method will add (append) the collection
     * (specified as argument "otherDestinations") into the current collection.
     * @param otherDestinations the other collection to use to append into this current collection
     */
    public void addAll(IDestinations otherDestinations)
    {
        // Only this implementation is accepted because the merge copies the other collection's raw
        // bag entries.
        if(!(otherDestinations instanceof Destinations))
        {
            throw new UnsupportedOperationException();
        }

        // Bag entries are appended first; the loop below then adds one wrapper per appended entry
        // so the object list stays in step with the bag.
        this.m_bag.addAll(((Destinations)otherDestinations).m_bag);

        // once we add all properties, we need to also add the collection objects
        for(int i=0; i < ((Destinations)otherDestinations).m_bag.size(); i++)
        {
            this.addNewObjectToCollection();  // this will wrap the actual property so when it is access,
                                                // it will then refer to the actual property bag item
            }

    }
}
