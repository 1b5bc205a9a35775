/*
 * Reads a plugin's option property container and exposes its settings through read-only getters.
 * The constructor splits the container into three wrappers, built from their sub-containers:
 * bursting modes, delivery rule options and localized format names. A null or empty input is
 * replaced by empty containers, so no wrapper field is left null. Top-level getters either read
 * the main container directly or delegate to the matching wrapper. Bursting-mode lookups build a
 * new BurstingModeOptions on each call.
 */
package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IPluginBurstingModeOptions;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * The PluginOptions class wraps the plugin options information.
 *
 */
public class PluginOptions
{
    // SDK Properties
    private PropertyBag m_optionProperties;
    /**
     * Each constructor branch assigns all three wrappers, so the delegating getters below never
     * meet a null field.
     */
    private BurstingModes m_burstingModes;
    private DeliveryRuleOptions m_deliveryRuleOptions;
    private PublicationArtifactFormats m_artifactFormatNameProperties;

    /**
     * Wrapper for delivery rule options
     */
    private class DeliveryRuleOptions
    {
        private PropertyBag m_deliveryRuleProperties;

        protected DeliveryRuleOptions(PropertyBag deliveryRuleProperties)
        {
            // A null sub-container is swapped for an empty one, so the three getters always have a
            // container to read.
            if (deliveryRuleProperties != null)
            {
                m_deliveryRuleProperties = deliveryRuleProperties;
            }
            else
            {
                m_deliveryRuleProperties = new PropertyBag();
            }
        }

        public boolean isLocaleDeliveryRuleEnabled()
        {
            // Each flag is read straight from the delivery rule container on every call, so
            // nothing is cached.
            return
                m_deliveryRuleProperties.getBoolean(PropertyIDs.SI_LOCAL_DELIVERY_RULE);
        }

        public boolean isDocumentDeliveryRuleEnabled()
        {
            return
                m_deliveryRuleProperties.getBoolean(PropertyIDs.SI_DOCUMENT_DELIVERY_RULE);
        }

        public boolean isGlobalDeliveryRuleEnabled()
        {
            return
                m_deliveryRuleProperties.getBoolean(PropertyIDs.SI_GLOBAL_DELIVERY_RULE);
        }
    }

    /**
     * Wrapper for bursting settings per bursting mode
     */
    private class BurstingModes
    {
        private PropertyBag m_burstingProperties;

        protected BurstingModes(PropertyBag burstingProperties)
        {
            if (burstingProperties != null)
            {
                m_burstingProperties = burstingProperties;
            }
            else
            {
                m_burstingProperties = new PropertyBag();
            }
        }

        /**
         * Maps the numeric mode to a sub-container: 0 to SI_FETCH_FOR_ALL, 1 to
         * SI_FETCH_PER_BATCH, 2 to SI_FETCH_PER_RECIPIENT. Any other value, for example 5, yields
         * options built from null, which report unsupported, no dynamic recipients and a batch
         * limit of -1.
         */
        public IPluginBurstingModeOptions getBurstingModeOptions(long burstingMode)
        {
            if (burstingMode == 0)// Fetch for All
            {
                // If the lookup yields null, BurstingModeOptions keeps its default values instead
                // of failing.
                return new BurstingModeOptions(m_burstingProperties.getPropertyBag(PropertyIDs.SI_FETCH_FOR_ALL));
            }
            else if (burstingMode == 2)//Fetch per recipient
            {
                return new
                    BurstingModeOptions(m_burstingProperties.getPropertyBag(PropertyIDs.SI_FETCH_PER_RECIPIENT));
            }
            else if (burstingMode == 1) //Fetch for batch of recipients
            {
                return new BurstingModeOptions(m_burstingProperties.getPropertyBag(PropertyIDs.SI_FETCH_PER_BATCH));
            }
            else
            {
                return new BurstingModeOptions(null);
            }

        }
    }

    /**
     * Wrapper for bursting settings per bursting mode.
     */
    public class BurstingModeOptions implements IPluginBurstingModeOptions
    {
        /**
         * These defaults stay in place when no options container is given: unsupported, no dynamic
         * recipients, and -1 as the batch limit.
         */
        private boolean m_supported = false;
        private boolean m_allowDynamicRecipients = false;
        private int m_scopeBatchLimit = -1;

        /**
         * Values are copied out once here, so later changes to the container are not seen by this
         * instance.
         */
        protected BurstingModeOptions(PropertyBag options)
        {
            if (options != null)
            {
                m_supported = options.getBoolean(PropertyIDs.SI_SUPPORTED);
                m_allowDynamicRecipients = options.getBoolean(PropertyIDs.SI_ALLOW_DYNAMIC_RECIPIENTS);
                // The limit is read only when the item exists, so an absent entry keeps -1 instead
                // of whatever getInt gives for a missing key.
                if (options.getItem(PropertyIDs.SI_SCOPEBATCH_SIZE_LIMIT) != null)
                {
                    m_scopeBatchLimit = options.getInt(PropertyIDs.SI_SCOPEBATCH_SIZE_LIMIT);
                }
            }

        }

        public boolean isSupported()
        {
            return m_supported;
        }

        public boolean isDynamicRecipientAllowed()
        {
            return m_allowDynamicRecipients;
        }

        public int getScopeBatchSizeLimit()
        {
            return m_scopeBatchLimit;
        }
    }

    /**
     * Constructor
     *
     * @param optionProperties
     *            PropertyBag
     */
    protected PluginOptions(PropertyBag optionProperties)
    {
        // An empty container is treated like null: both take the else branch and get new empty
        // containers.
        if (optionProperties != null && optionProperties.size() > 0)
        {
            m_optionProperties = optionProperties;
            // The bursting and delivery rule sub-containers are passed on as they are; both
            // wrapper constructors replace a null with an empty container.
            PropertyBag burstingProperties = optionProperties.getPropertyBag(PropertyIDs.SI_BURSTING_MODE);
            m_burstingModes = new BurstingModes(burstingProperties);
            m_deliveryRuleOptions = new
                DeliveryRuleOptions(optionProperties.getPropertyBag(PropertyIDs.SI_DELIVERY_RULE_OPTIONS));
            m_artifactFormatNameProperties = new
                PublicationArtifactFormats(optionProperties.getPropertyBag(PropertyIDs.SI_FORMAT_NAME));
        }
        else
        {
            // Empty containers keep every wrapper usable, so the getters still answer when no
            // options were supplied.
            m_optionProperties = new PropertyBag();
            m_burstingModes = new BurstingModes(new PropertyBag());
            m_deliveryRuleOptions = new DeliveryRuleOptions(new PropertyBag());
            m_artifactFormatNameProperties = new PublicationArtifactFormats(new PropertyBag());
        }
    }

    public boolean isPDFMergeEnabled()
    {
        // Top-level flags are read from the main container on each call rather than stored in
        // fields.
        return m_optionProperties.getBoolean(PropertyIDs.SI_PDF_MERGE);
    }

    public boolean isMHTMLMergeEnabled()
    {
        return m_optionProperties.getBoolean(PropertyIDs.SI_MHTML_MERGE);
    }

    public boolean isProfileResolutionEnabled()
    {
        return m_optionProperties.getBoolean(PropertyIDs.SI_PROFILE_RESOLUTION);

    }

    public boolean isPersonalizationEnabled()
    {
        return m_optionProperties.getBoolean(PropertyIDs.SI_PERSONALIZATION);
    }

    public IPluginBurstingModeOptions getBurstingModeOptions(long burstingMode)
    {
        // The mode value is passed through unchanged; its mapping and its fallback for unknown
        // modes live in BurstingModes.
        return m_burstingModes.getBurstingModeOptions(burstingMode);
    }

    public boolean isLocaleDeliveryRuleEnabled()
    {
        return m_deliveryRuleOptions.isLocaleDeliveryRuleEnabled();
    }

    public boolean isDocumentDeliveryRuleEnabled()
    {
        return m_deliveryRuleOptions.isDocumentDeliveryRuleEnabled();
    }

    public boolean isGlobalDeliveryRuleEnabled()
    {
        return m_deliveryRuleOptions.isGlobalDeliveryRuleEnabled();
    }

    public String getFormatDefinitionClass()
    {
        return m_optionProperties.getString(PropertyIDs.SI_FORMAT_DEFINITION_CLASS);
    }

    public String getLocalizedFormatName(String formatName, Locale locale)
    {
        // The lookup is handed to the format-name wrapper built from the SI_FORMAT_NAME
        // sub-container, or from an empty one when no options were given.
        return m_artifactFormatNameProperties.getLocalizedFormatName(formatName, locale);
    }

}
