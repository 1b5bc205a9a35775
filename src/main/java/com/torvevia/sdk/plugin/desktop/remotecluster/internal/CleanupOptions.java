package com.torvevia.sdk.plugin.desktop.remotecluster.internal;

import com.torvevia.sdk.plugin.desktop.remotecluster.ICleanupOptions;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation class for ICleanupOptions
 */
public class CleanupOptions implements ICleanupOptions
{

    /**
     * Initializes the object
     *
     * @param  bag   (in) the property bag for the object
     */
    public CleanupOptions(PropertyBag bag)
    {
    	m_props = bag;
    }


    /**
     * Sets the most recent starting time of a cleanup job
     *
     * @param  ts   (in/out) the new starting time
     */
    public void setLastCleanupTime(java.util.Date ts)
    {
    	// Setting a null time stores a property whose value is null, which is not the same as the
    	// property being absent.
    	m_props.setProperty(PropertyIDs.SI_LAST_CLEANUP_TS, ts);
    }


    /**
     * Gets the most recent starting time of a cleanup job
     *
     * @return  the most recent starting time, or null if it is not set
     */
    public java.util.Date getLastCleanupTime() throws SDKException
    {
        IProperty prop = (IProperty)m_props.get(PropertyIDs.SI_LAST_CLEANUP_TS);
        if (null != prop)
        {
            // The stored value must be a Date; any other type makes this cast throw
            // ClassCastException.
            return (java.util.Date) prop.getValue();
        }
        return null;
    }


     /**
     * Sets the maximum number of CUIDs that each cleanup job processes at this remote cluster
     *
     * @param  num   (in/out) the maximum number of CUIDs returned
     */
    public void setMaxCUIDsReturned(int num)
    {
    	// -1 is the value RemoteCluster.initialize stores here.
    	m_props.setProperty(PropertyIDs.SI_MAX_CUIDS_RETURNED, num);
    }


     /**
     * Gets the maximum number of CUIDs that each cleanup job processes at this remote cluster
     *
     * @return  the maximum number of CUIDs returned
     */
    public int getMaxCUIDsReturned() throws SDKException
    {
        IProperty prop = (IProperty)m_props.get(PropertyIDs.SI_MAX_CUIDS_RETURNED);
        if (null != prop)
        {
            return ((Integer)prop.getValue()).intValue();
        }
		// The integer and CUID getters throw when the property is absent, unlike
		// getLastCleanupTime, which returns null.
		throw new SDKException.PropertyNotFound(PropertyIDs.SI_MAX_CUIDS_RETURNED);
    }


    /**
     * Sets the CUID the next cleanup job at this remote cluster starts from
     *
     * @param  cuid   (in/out) the next value of start CUID
     */
    public void setNextStartCUID(String cuid)
    {
    	m_props.setProperty(PropertyIDs.SI_NEXT_START_CUID, cuid);
    }


    /**
     * Gets the CUID the next cleanup job at this remote cluster starts from
     *
     * @return the next value of start CUID
     */
    public String getNextStartCUID() throws SDKException
    {
        IProperty prop = (IProperty)m_props.get(PropertyIDs.SI_NEXT_START_CUID);
        if (null != prop)
        {
            return (String) prop.getValue();
        }
		throw new SDKException.PropertyNotFound(PropertyIDs.SI_NEXT_START_CUID);
    }


    /**
    * Sets the interval (in hours) at which the cleanup job at this remote cluster runs
    *
    * @param  hours   (in/out) the cleanup interval
    */
    public void setCleanupInterval(int hours)
    {
    	// The interval is in hours, and RemoteCluster.initialize stores 24.
    	m_props.setProperty(PropertyIDs.SI_CLEANUP_INTERVAL, hours);
    }


    /**
    * Gets the interval (in hours) at which the cleanup job at this remote cluster runs
    *
    * @return the cleanup interval
    */
    public int getCleanupInterval() throws SDKException
    {
        IProperty prop = (IProperty)m_props.get(PropertyIDs.SI_CLEANUP_INTERVAL);
        if (null != prop)
        {
            return ((Integer)prop.getValue()).intValue();
        }
		throw new SDKException.PropertyNotFound(PropertyIDs.SI_CLEANUP_INTERVAL);
    }


    // Constants
    /**
     * The default start CUID for a cleanup job
     */
     static final String DEFAULT_START_CUID = "";


    // data members
    private PropertyBag m_props;
}
