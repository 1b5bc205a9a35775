/*
 * Keeps the variable mappings of a property bag as a set keyed by SI_INDEX, building each mapping
 * as a standalone object, handing it to the inherited set, and wrapping stored bags back into
 * mappings on read.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMapping;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMappings;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * IDynamicRecipientVariableMappings implementation.
 */
public class DynamicRecipientVariableMappings extends AbstractSDKSet implements
        IDynamicRecipientVariableMappings {



    public DynamicRecipientVariableMappings(PropertyBag pbag) {
        super(pbag, PropertyIDs.SI_TOTAL, DynamicRecipientVariableMapping.KEY_ID, false);
    }

    /**
     * If the set does not take the new mapping, the one already stored under the same index is
     * returned, with its own name and column left as they were.
     */
    public IDynamicRecipientVariableMapping addVariableMapping(int index, String varName, int providerIndex) {
        DynamicRecipientVariableMapping dpvm = new DynamicRecipientVariableMapping(index, varName, providerIndex);
        if (addNewObjectToCollection(dpvm)) {
            return dpvm;
        } else {
            DynamicRecipientVariableMapping idrp = (DynamicRecipientVariableMapping) get(new Integer(index));
            return idrp;
        }
    }

    /**
     * Removal builds a probe mapping for AbstractSDKSet.remove; the probe carries an empty
     * subreport name and no multilingual ID, which are among the five fields
     * DynamicRecipientVariableMapping.equals compares.
     */
    public boolean removeVariableMapping(int index, String varName, int providerIndex) {
        DynamicRecipientVariableMapping dpvm = new DynamicRecipientVariableMapping(index, varName, providerIndex);
        return super.remove(dpvm);
    }

    public IDynamicRecipientVariableMapping addVariableMapping(int index, String subreportName, String varName, int providerIndex) {
        DynamicRecipientVariableMapping dpvm = new DynamicRecipientVariableMapping(index, subreportName, varName, providerIndex);
        if (addNewObjectToCollection(dpvm)) {
            return dpvm;
        } else {
            DynamicRecipientVariableMapping idrp = (DynamicRecipientVariableMapping) get(new Integer(index));
            return idrp;
        }
    }

    /**
     * Same as the three-argument removal, but the probe holds the given subreport name.
     */
    public boolean removeVariableMapping(int index, String subreportName, String varName, int providerIndex) {
        DynamicRecipientVariableMapping dpvm = new DynamicRecipientVariableMapping(index, subreportName, varName, providerIndex);
       return super.remove(dpvm);
    }



    /**
     * Create a collection object at the specified index.
     */
    protected Object createCollectionObject(int index) {
        // Wraps the stored bag itself, so changes made through the returned mapping go into the
        // bag at that index.
        return new DynamicRecipientVariableMapping((IProperties) m_bag.get(index));

    }

}
