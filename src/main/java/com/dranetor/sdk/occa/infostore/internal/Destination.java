/*
 * Adapts a destination's property bag to the destination interface: the name is the bag's program
 * ID, and the per-user flag and schedule options are read and written in that same bag. The
 * format, plugin-format and static-document lists are wrapped around sub-bags on first request,
 * creating an empty array in the bag if absent, and are then cached. Cleanup is not kept in the
 * bag but passed through to the scheduling info supplied at construction. copyToPlugin and
 * setFromPlugin move the program ID and schedule options between this bag and a plugin's
 * properties, in opposite directions.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.sdk.aspect.LoggingContextAspect;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinationFormats;
import com.dranetor.sdk.occa.infostore.IDestinationPlugin;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormats;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocuments;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class Destination implements IDestination {
    static final Integer SI_PROGID = PropertyIDs.SI_PROGID;
    /**
     * Held by reference from the constructor; every setter writes into it and properties() hands
     * the same object back.
     */
    private PropertyBag m_Bag;
    private SchedulingInfo m_scheduingInfo;
    /**
     * Cached wrappers, each built once by its getter and then returned unchanged, so they are not
     * rebuilt when the bag changes later.
     */
    private IDestinationFormats m_destFormats;
    private IDestinationPluginArtifactFormats m_destPluginFormats;
    private IDestinationStaticDocuments m_destStaticDocs;

    public Destination(PropertyBag bag, SchedulingInfo schedulingInfo) {
        this.m_Bag = bag;
        this.m_scheduingInfo = schedulingInfo;
    }

    @Override
    public String getName() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_Bag.getString(SI_PROGID);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setName(String sVal) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_Bag.addItem(SI_PROGID, sVal, 0);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isDeliverPerUser() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return this.m_Bag.getBoolean(PropertyIDs.SI_DELIVER_PER_USER);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setDeliverPerUser(boolean perUser) {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_Bag.setProperty(PropertyIDs.SI_DELIVER_PER_USER, perUser);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IDestinationFormats getDestinationFormats() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // The wrapper is built on the first call only. When the bag lacks the formats entry,
            // an empty array is added to it first so the wrapper has a bag to write into;
            // properties() returns the same bag, cast here to reach addArray.
            if (this.m_destFormats == null) {
                PropertyBag destFormatsBag = this.m_Bag.getPropertyBag(PropertyIDs.SI_DESTINATION_FORMATS);
                if (destFormatsBag == null) {
                    destFormatsBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_DESTINATION_FORMATS).getPropertyBag();
                }
                this.m_destFormats = new DestinationFormats(destFormatsBag);
            }
            return this.m_destFormats;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IDestinationPluginArtifactFormats getDestinationPluginArtifactFormats() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Same lazy build-and-cache pattern as the formats getter, for the plugin artifact
            // formats and below for the static documents.
            if (this.m_destPluginFormats == null) {
                PropertyBag destPluginFormatsBag = this.m_Bag.getPropertyBag(PropertyIDs.SI_DESTINATION_PLUGIN_FORMATS);
                if (destPluginFormatsBag == null) {
                    destPluginFormatsBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_DESTINATION_PLUGIN_FORMATS).getPropertyBag();
                }
                this.m_destPluginFormats = new DestinationPluginArtifactFormats(destPluginFormatsBag);
            }
            return this.m_destPluginFormats;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IDestinationStaticDocuments getDestinationStaticDocuments() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            if (this.m_destStaticDocs == null) {
                PropertyBag destStaticDocsBag = this.m_Bag.getPropertyBag(PropertyIDs.SI_DESTINATION_STATIC_DOCUMENTS);
                if (destStaticDocsBag == null) {
                    destStaticDocsBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_DESTINATION_STATIC_DOCUMENTS).getPropertyBag();
                }
                this.m_destStaticDocs = new DestinationStaticDocuments(destStaticDocsBag);
            }
            return this.m_destStaticDocs;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isSystemDefaultOptionsUsed() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            PropertyBag schedOptions = this.m_Bag.getPropertyBag(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            // True when the schedule options entry is missing or has size 0 or less; a single
            // option is enough to report false.
            return schedOptions == null || schedOptions.size() <= 0;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public IProperties properties() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            return (IProperties) this.m_Bag;
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void copyToPlugin(IDestinationPlugin plugin) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IProperties inputProps = properties();
            IProperties outputProps = plugin.properties();
            // The plugin must match this destination. A missing or empty program ID here, or a
            // missing one on the plugin, throws a runtime exception, while a differing plugin ID
            // throws SDKException. Case is ignored, so "abc" matches "ABC", and a null plugin
            // value counts as differing.
            IProperty inputProgId = inputProps.getProperty(SI_PROGID);
            if (inputProgId == null) {
                throw new SDKRuntimeException.PropertyNotFound(SI_PROGID);
            }
            String iString = (String) inputProgId.getValue();
            if (iString == null || iString.length() == 0) {
                throw new SDKRuntimeException.UnexpectedValue(SI_PROGID, iString);
            }
            IProperty outputProgId = outputProps.getProperty(SI_PROGID);
            if (outputProgId == null) {
                throw new SDKRuntimeException.PropertyNotFound(SI_PROGID);
            }
            String oString = (String) outputProgId.getValue();
            if (!iString.equalsIgnoreCase(oString)) {
                throw new SDKException.UnexpectedValue(SI_PROGID, oString);
            }
            IProperty schedOptions = inputProps.getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            // The plugin receives its own copy of the options bag, not this one. When this
            // destination has none, the plugin's entry is removed so the two end up matching.
            if (schedOptions != null) {
                outputProps.setProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, ((PropertyBag) schedOptions.getValue()).copy());
            } else {
                outputProps.remove(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setFromPlugin(IDestinationPlugin plugin) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            IProperties inputProps = plugin.properties();
            IProperties outputProps = properties();
            // Unlike copyToPlugin, there is no check that the IDs match: the plugin's program ID
            // is taken over whatever it is, and only its absence throws.
            IProperty inputProgId = inputProps.getProperty(SI_PROGID);
            if (inputProgId == null) {
                throw new SDKException.PropertyNotFound(SI_PROGID);
            }
            outputProps.setProperty(SI_PROGID, inputProgId.getValue());
            IProperty schedOptions = inputProps.getProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            // Same copy-or-remove rule as copyToPlugin, in the other direction.
            if (schedOptions != null) {
                outputProps.setProperty(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, ((PropertyBag) schedOptions.getValue()).copy());
            } else {
                outputProps.remove(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            }
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public boolean isCleanup() throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Cleanup lives in the scheduling info held by reference, so setting it here is seen
            // by anything else holding that object.
            return this.m_scheduingInfo.isCleanup();
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void setCleanup(boolean cleanup) throws SDKException {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            this.m_scheduingInfo.setCleanup(cleanup);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    @Override
    public void clear() {
        LoggingContextAspect.ajc$cflowCounter$0.inc();
        try {
            // Removing first and then adding drops every existing option and leaves a new
            // bag-typed entry in its place.
            this.m_Bag.remove(PropertyIDs.SI_DEST_SCHEDULEOPTIONS);
            this.m_Bag.addItem(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, Property.BAG);
        } finally {
            LoggingContextAspect.ajc$cflowCounter$0.dec();
        }
    }

    void initialize() {
        // Adds the options entry only when absent, so options already present survive; clear() by
        // contrast always replaces it.
        if (this.m_Bag.get(PropertyIDs.SI_DEST_SCHEDULEOPTIONS) == null) {
            this.m_Bag.addItem(PropertyIDs.SI_DEST_SCHEDULEOPTIONS, null, Property.BAG);
        }
    }
}
