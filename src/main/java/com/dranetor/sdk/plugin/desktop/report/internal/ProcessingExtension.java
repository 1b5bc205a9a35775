package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.report.lib.ReportSDKIllegalArgumentException;
import com.dranetor.sdk.plugin.desktop.common.IProcessingExtension;
import com.dranetor.sdk.plugin.desktop.common.IReportProcessingExtension;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class ProcessingExtension implements IProcessingExtension,
        IReportProcessingExtension, ISDKElement

{
    /**
     * Wraps an existing bag, such as an entry of a collection, so reads and writes go straight to
     * that bag.
     */
    ProcessingExtension(IProperties bag, boolean bSystemPluginObject)
    {
        m_bSystemPluginObject = bSystemPluginObject;
        m_bag = bag;
    }

    /**
     * Starts with a private empty bag; initialize must set the name before getName works, or it
     * throws PropertyNotFound.
     */
    ProcessingExtension(boolean bSystemPluginObject)
    {
        m_bSystemPluginObject = bSystemPluginObject;
        m_bag = new SDKPropertyBag();
    }

    /**
     * A missing property throws instead of returning null, so the getters never return null for an
     * absent key.
     */
    private Object getProp(Integer propid) throws SDKException
    {
        IProperty prop = m_bag.getProperty(propid);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs
                    .idToName(propid));
        }

        return prop.getValue();
    }

    /**
     * Name must be non-null and non-empty. Path and description are only stored for system plugin
     * objects; for others they are ignored, even when null.
     */
    void initialize(String name, String path, String description)
    {
        if (name == null) throw new NullPointerException();
        if (name.length() == 0) throw new ReportSDKIllegalArgumentException(
                "CRSDK00002540");

        m_bag.setProperty(PropertyIDs.SI_NAME, name);
        // system plugin objects also need a path and description
        if (m_bSystemPluginObject)
        {
            if (path == null) throw new NullPointerException();
            setPath(path);
            setDescription(description);
        }
    }

    /**
     * Copies only properties that exist in the current bag, so an unset path or description stays
     * unset in the new bag.
     */
    public void assumeProperties(IProperties bag)
    {
        // only the name, and for system plugin objects the path and
        // description, are carried over to the new bag
        copyProperty(PropertyIDs.SI_NAME, bag);
        if (m_bSystemPluginObject)
        {
            copyProperty(PropertyIDs.SI_PATH, bag);
            copyProperty(PropertyIDs.SI_DESCRIPTION, bag);
        }

        // this will make sure any changes people make will go to
        // the right bag
        m_bag = bag;
    }

    /**
     * Pushes every property of the current bag into the target; entries in the target with the
     * same keys are assumed to be replaced.
     */
    public void copy(IProperties properties)
    {
        properties.putAll(m_bag);
    }

    // name
    public String getName() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_NAME);
    }

    // path
    public String getPath() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_PATH);
    }

    public void setPath(String path)
    {
        // no error checking
        m_bag.setProperty(PropertyIDs.SI_PATH, path);
    }

    // description
    public String getDescription() throws SDKException
    {
        return (String) getProp(PropertyIDs.SI_DESCRIPTION);
    }

    public void setDescription(String description)
    {
        // no error checking
        m_bag.setProperty(PropertyIDs.SI_DESCRIPTION, description);
    }

    /**
     * ProcessingExtension objects are identified by their name property,
     * so use that for the hash code.
     * 
     * @return an integer hash code
     */
    public int hashCode()
    {
        // don't throw an SDKException out of hashCode!
        try
        {
            // Equal objects have the same name, so hashing the name keeps hashCode consistent with
            // equals.
            return getName().hashCode();
        }
        catch (SDKException e)
        {
            // return a default hash code
            return super.hashCode();
        }
    }

    /**
     * Two ProcessingExtension objects are equals if their name properties
     * are identical.
     * 
     * @return true if the objects are equal, false otherwise.
     */
    public boolean equals(Object obj)
    {
        // Comparing two extensions that both have no name returns false, so such an object is not
        // even equal to itself.
        if (obj instanceof ProcessingExtension)
        {
            ProcessingExtension other = (ProcessingExtension) obj;
            try
            {
                return other.getName().equals(getName());
            }
            catch (SDKException e)
            {
                // any error means false
                return false;
            }
        }
        return false;
    }

    
    /**
     * Absent properties are skipped rather than copied as null.
     */
    private void copyProperty(Integer id, IProperties bag)
    {
        IProperty property = m_bag.getProperty(id);
        if (property != null)
        {
            bag.setProperty(id, property.getValue());
        }
    } 

    private IProperties m_bag;
    private boolean m_bSystemPluginObject;

    /**
     * The set uses the name as the key, matching equals and hashCode.
     */
    static final Integer KEY_ID = PropertyIDs.SI_NAME;
}
