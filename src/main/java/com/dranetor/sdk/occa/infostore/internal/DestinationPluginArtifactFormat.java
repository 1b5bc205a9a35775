package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormat;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Each getter and setter reads or writes the backing property bag directly, so an instance made
 * with the no-argument constructor has no bag until one is supplied.
 */
public class DestinationPluginArtifactFormat implements IDestinationPluginArtifactFormat {

    /**
     * The property bag which contains the settings for this object.
     */
    private PropertyBag m_bag;

    /**
     * Creates an empty instance without a property bag.
     */
    public DestinationPluginArtifactFormat()
    {
        super();
    }

    /**
     * Creates a new instance using the given property bag. This property bag
     * is used to retrieve data and initialize the object.
     * 
     * @param bag the property bag to use.
     */
    public DestinationPluginArtifactFormat(PropertyBag bag)
    {
        super();
        m_bag = bag;
    }

    /**
     * Returns the output file format name to export the InfoObject as when
     * scheduling.
     */
    public String getFormat()
    {
        // Reads through to the bag, so a format set by another wrapper on the same bag is seen
        // here.
        return m_bag.getString(PropertyIDs.SI_FORMAT_NAME);
    }

    /**
     * Sets the output file format name of the InfoObject when scheduling.
     */
    public void setFormat(String pluginFormat) throws SDKException
    {
        // An empty name is rejected the same as null, so the bag never holds a blank format name.
        if (pluginFormat == null || pluginFormat.length() <= 0)
        {
            throw new SDKException.InvalidArg();
        }
        m_bag.addItem(PropertyIDs.SI_FORMAT_NAME, pluginFormat, 0);
    }

    /**
     * Gets the distribution mode of this format.
     */
    public int getDistributionMode()
    {
        return m_bag.getInt(PropertyIDs.SI_DISTRIBUTION_MODE);
    }

    /**
     * Sets the distribution mode of this format. Only the modes 1 and 2 are
     * accepted.
     */
    public void setDistributionMode(int distributionMode) throws SDKException
    {
        // Any value other than 1 or 2 is rejected before the bag is touched, so a failed call
        // leaves the stored mode unchanged.
        if (distributionMode != 1 && distributionMode != 2)
        {
            throw new SDKException.InvalidArg();
        }
        m_bag.addItem(PropertyIDs.SI_DISTRIBUTION_MODE, new Integer(distributionMode), 0);
    }
}
