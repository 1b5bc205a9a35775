/*
 * Base for destination schedule options stored in a property bag. initialize must run before any
 * other method, since every accessor reads m_props. Both output accessors find or create their
 * array bag, hand it to a subclass factory, and cache the result, so later calls return the same
 * object and changes go straight into the bag. The add-file-extension flag is read and written
 * directly, with no caching.
 */
package com.dranetor.sdk.plugin.destination.common.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputByDocs;
import com.dranetor.sdk.plugin.destination.common.IDestinationOutputPerDoc;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;

public abstract class InternalDestinationScheduleOptions<P, E extends IDestinationOutputPerDoc<P>> implements
        IInternalDestinationScheduleOptions<P, E>
{
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.destination.common.internal.InternalDestinationScheduleOptions");

    /**
     * Cached output wrappers are not reset here, so calling it again with another bag leaves
     * collections already returned tied to the old bag.
     */
    public void initialize(PropertyBag props)
    {
        m_props = props;
    }

    /**
     * Called at most once per instance, with the bag stored under SI_OUTPUT_FILES.
     */
    protected abstract Collection<P> makeOutputFiles(PropertyBag bag);

    /**
     * Called at most once per instance, with the bag stored under SI_OUTPUT_FILES_PER_DOC.
     */
    protected abstract IDestinationOutputByDocs<P, E> makeOutputFilesByDocs(PropertyBag bag);

    protected PropertyBag m_props;
    private Collection<P> m_outputFiles;
    private IDestinationOutputByDocs<P, E> m_destOutputFilesByDoc;

    @SuppressWarnings("unchecked")
    public Collection<P> getDestinationOutput()
    {
        if (m_outputFiles == null)
        {
            PropertyBag filesBag = m_props.getPropertyBag(PropertyIDs.SI_OUTPUT_FILES);
            // A missing array is created on first access, so reading output options also adds an
            // empty SI_OUTPUT_FILES array to the bag.
            if (filesBag == null)
            {
                Property prop = m_props.addArray(PropertyIDs.SI_OUTPUT_FILES);
                filesBag = prop.getPropertyBag();
            }
            // Cached so every caller shares one wrapper over the same bag.
            m_outputFiles = makeOutputFiles(filesBag);
        }
        return m_outputFiles;
    }

    @SuppressWarnings("unchecked")
    public IDestinationOutputByDocs<P, E> getDestinationOutputByDocs()
    {
        if (m_destOutputFilesByDoc == null)
        {
            PropertyBag filesBag = m_props.getPropertyBag(PropertyIDs.SI_OUTPUT_FILES_PER_DOC);
            // Same find-or-create step as getDestinationOutput, but for the per-document array.
            if (filesBag == null)
            {
                Property prop = m_props.addArray(PropertyIDs.SI_OUTPUT_FILES_PER_DOC);
                filesBag = prop.getPropertyBag();
            }
            m_destOutputFilesByDoc = makeOutputFilesByDocs(filesBag);
        }
        return m_destOutputFilesByDoc;
    }

    /**
     * @return the addFileExtension
     */
    public boolean isAddFileExtension()
    {
        Property property = m_props.getItem(PropertyIDs.SI_ADD_FILE_EXTENSION);
        // defaults to true when the property is not set
        return (property != null) ? property.getBoolean() : true;
    }

    /**
     * @param addFileExtension
     *            the addFileExtension to set
     */
    public void setAddFileExtension(boolean addFileExtension)
    {
        // Writing false stores an explicit value, which overrides the true default that applies
        // while the property is absent.
        m_props.setProperty(PropertyIDs.SI_ADD_FILE_EXTENSION, addFileExtension);
    }

}
