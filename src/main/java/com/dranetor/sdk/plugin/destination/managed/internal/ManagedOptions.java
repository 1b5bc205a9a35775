/*
 * Reads and writes managed-destination schedule options in a property bag. Six settings are
 * unpacked from one SI_OPTIONS integer at construction into fields. Every setter of those settings
 * changes its field and then repacks all of them into SI_OPTIONS, so the bag is updated at once.
 * Object sets, input paths and per-document options are wrapped lazily over array properties
 * created on first access. The target name and file-extension flag go straight to the bag.
 */
package com.dranetor.sdk.plugin.destination.managed.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.internal.FRSFileList;
import com.dranetor.sdk.plugin.destination.managed.IManagedOptions;
import com.dranetor.sdk.plugin.destination.managed.IOptionsByDocs;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;
import java.util.Set;

public class ManagedOptions
    implements IManagedOptions
{
    private PropertyBag m_props;
    private Set m_sources;
    private List m_frsPaths;
    private Set m_destinations;
    private int m_destOption;
    private int m_sendOption;
    private boolean m_includeInstance;
    private boolean m_instanceAsParent;
    private boolean m_createNewObject;
    private boolean m_useSavedData;
    private IOptionsByDocs m_perDocOptions;

    /**
     * Bits 0 to 3 hold the send option and bits 4 to 7 the destination option, each kept in place
     * rather than shifted.
     */
    public static final int s_sendOptionMask = 15;
    public static final int s_destOptionMask = 240;
    /**
     * This bit is inverted relative to isIncludeInstance: when it is set, the instance is
     * excluded.
     */
    public static final int s_excludeInstance = 256;
    public static final int s_createNewObject = 512;
    public static final int s_instanceAsParent = 1024;
    public static final int s_useSavedData = 4096;

    public ManagedOptions(PropertyBag props)
    {
        m_props = props;
        initOptions();
    }

    public int getSendOption()
    {
        return m_sendOption;
    }

    public void setSendOption(int option)
    {
        m_sendOption = option;
        updateOptions();
    }

    public int getDestinationOption()
    {
        return m_destOption;
    }

    public void setDestinationOption(int option)
    {
        m_destOption = option;
        updateOptions();
    }

    private void initOptions()
    {
        // For example 529 (512 + 16 + 1) gives send option 1 (shortcut) and destination 16
        // (favorites folder). includeInstance is true because 256 is clear, and createNewObject is
        // true.
        int option = m_props.getInt(PropertyIDs.SI_OPTIONS);
        m_sendOption = option & s_sendOptionMask;
        m_destOption = option & s_destOptionMask;
        m_includeInstance = (option & s_excludeInstance) == 0;
        m_instanceAsParent = (option & s_instanceAsParent) != 0;
        m_createNewObject = (option & s_createNewObject) != 0;
        m_useSavedData = (option & s_useSavedData) != 0;
    }

    private void updateOptions()
    {
        // The value is rebuilt only from the fields, so a stored bit outside the masks and flags,
        // such as 2048, is not kept once any setter runs. Send and destination values are ORed in
        // unmasked, so they must lie within their masks.
        int option = m_sendOption | m_destOption;
        if (m_includeInstance == false)
            option |= s_excludeInstance;
        if (m_instanceAsParent)
            option |= s_instanceAsParent;
        if (m_createNewObject)
            option |= s_createNewObject;
        if (m_useSavedData)
            option |= s_useSavedData;
        m_props.setProperty(PropertyIDs.SI_OPTIONS, option);
    }

    public Set getDestinations()
    {
        if (m_destinations == null)
        {
            // The set is cached after first use, so later calls return the same instance.
            PropertyBag propertyBag = m_props.getPropertyBag(PropertyIDs.SI_OUTPUT_FILES);
            if (propertyBag == null)
            {
                // A missing output-files array is added empty so the returned set is always backed
                // by the bag.
                Property target = m_props.addArray(PropertyIDs.SI_OUTPUT_FILES);
                propertyBag = target.getPropertyBag();
            }
            m_destinations = new ManagedObjectSet(propertyBag);
        }
        return m_destinations;
    }

    public Set getSourceObjects()
    {
        if (m_sources == null)
        {
            // This reads the same SI_INPUT_FILES bag as getInputFiles, but as Integer IDs with its
            // own cached wrapper.
            PropertyBag propertyBag = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
            if (propertyBag == null)
            {
                Property target = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
                propertyBag = target.getPropertyBag();
            }
            m_sources = new ManagedObjectSet(propertyBag);
        }
        return m_sources;
    }

    /**
     * Get the list of input files that are to be "managed" by the ManagedObject The input files is a list of paths of files in the
     * FRS.
     * 
     * @return The list of input files.
     */
    public List getInputFiles()
    {
        if (m_frsPaths == null)
        {
            // This reads the same SI_INPUT_FILES bag as getSourceObjects, but as file paths with
            // its own cached wrapper.
            PropertyBag fileProps = m_props.getPropertyBag(PropertyIDs.SI_INPUT_FILES);
            if (fileProps == null)
            {
                Property target = m_props.addArray(PropertyIDs.SI_INPUT_FILES);
                fileProps = target.getPropertyBag();
            }
            m_frsPaths = new FRSFileList(fileProps);
        }
        return m_frsPaths;
    }

    public String getTargetObjectName()
    {
        // Read from the bag on each call rather than cached, unlike the packed flags.
        return m_props.getString(PropertyIDs.SI_NAME);
    }

    public void setTargetObjectName(String objName)
    {
        m_props.setProperty(PropertyIDs.SI_NAME, objName);
    }

    public boolean isIncludeInstance()
    {
        return m_includeInstance;
    }

    public void setIncludeInstance(boolean include)
    {
        m_includeInstance = include;
        updateOptions();
    }

    public boolean isInstanceAsParent()
    {
        return m_instanceAsParent;
    }

    public void setInstanceAsParent(boolean asParent)
    {
        m_instanceAsParent = asParent;
        updateOptions();
    }

    public boolean isCreateNewObject()
    {
        return m_createNewObject;
    }

    public void setCreateNewObject(boolean createNewObj)
    {
        m_createNewObject = createNewObj;
        updateOptions();
    }

    public boolean isKeepSavedData()
    {
        return m_useSavedData;
    }

    public void setKeepSavedData(boolean keepSavedData)
    {
        m_useSavedData = keepSavedData;
        updateOptions();
    }

    public IOptionsByDocs getOptionsByDocs()
    {
        if (m_perDocOptions == null)
        {
            // Per-document options are wrapped once and reused; the array is created empty if
            // absent.
            PropertyBag propertyBag = m_props.getPropertyBag(PropertyIDs.SI_PER_DOC_OPTIONS);
            if (propertyBag == null)
            {
                Property target = m_props.addArray(PropertyIDs.SI_PER_DOC_OPTIONS);
                propertyBag = target.getPropertyBag();
            }
            m_perDocOptions = new OptionsByDocs(propertyBag);
        }
        return m_perDocOptions;
    }

    // Defaults to true when the property is not set.
    public boolean isAddFileExtension()
    {
        Property prop = m_props.getItem(PropertyIDs.SI_ADD_FILE_EXTENSION);
        boolean addFileExt = (prop != null) ? prop.getBoolean() : true;
        return addFileExt;
    }
    public void setAddFileExtension(boolean addFileExtension)
    {
        m_props.setProperty(PropertyIDs.SI_ADD_FILE_EXTENSION, addFileExtension);
    }
}
