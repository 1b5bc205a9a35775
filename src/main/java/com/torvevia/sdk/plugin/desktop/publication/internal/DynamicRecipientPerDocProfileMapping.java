package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IDynamicRecipientPerDocProfileMapping;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMapping;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.internal.DynamicRecipientVariableMappings;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implementation of IDynamicRecipientPerDocProfileMapping for
 * managing information about one Data Provider Document
 *
 */
public class DynamicRecipientPerDocProfileMapping implements IDynamicRecipientPerDocProfileMapping
{
    private PropertyBag m_props;

    /**
    * public constructor
    */
    public DynamicRecipientPerDocProfileMapping()
    {
        m_props = new SDKPropertyBag();
    }

    /**
    * public constructor
    * @param props PropertyBag
    */
    public DynamicRecipientPerDocProfileMapping(PropertyBag props)
    {
        m_props = props;
    }

    public void initialize()
    {
        if (m_props == null)
        {
            m_props = new SDKPropertyBag();
        }
    }

    /**
    * Return the source document id property. Each document in the ProfileMappings collection
    * will have this unique id
    * @see IDynamicRecipientPerDocProfileMapping#getSourceDocumentID()
    */
    public int getSourceDocumentID()
    {
        return m_props.getInt(PropertyIDs.SI_SOURCE_DOC_ID);
    }

    public void setSourceDocumentID(int srcDocId) throws SDKException
    {
         // The trailing 0 is passed unchanged to PropertyBag.addItem as its flags argument;
         // addItem throws SDKException, which this method passes on.
         m_props.addItem(PropertyIDs.SI_SOURCE_DOC_ID, new Integer(srcDocId), 0);
    }

    /**
    * Returns a collection of DynamicRecipientVariableMapping interfaces for each
    * variable.
    * @see IDynamicRecipientPerDocProfileMapping#getDynamicRecipientVariableMappings()
    */
    public IDynamicRecipientVariableMappings getDynamicRecipientVariableMappings()
    {
        // Reading never fails on a missing mapping array: it is created here on first access, so a
        // plain getter can add an empty SI_VARIABLE_MAPPINGS entry to the bag.
        PropertyBag propBag = m_props.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
        if (propBag == null)
        {
            propBag = m_props.addArray(PropertyIDs.SI_VARIABLE_MAPPINGS).getPropertyBag();
        }

        return new DynamicRecipientVariableMappings(propBag);
    }

    /**
    * This is a convenience method to get a list of field names corresponding to all variable
    * mapping information.
    * @see IDynamicRecipientPerDocProfileMapping#getDocPersonalizationFields()
    */
    public String[] getDocPersonalizationFields()
    {
        ArrayList<String> nameList = new ArrayList<String>();

        // Unlike getDynamicRecipientVariableMappings, this only reads: with no mapping array it
        // returns null rather than an empty array, so callers must check for null.
        PropertyBag propBag = m_props.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
        if (propBag == null) {
            return null;
        }
        IDynamicRecipientVariableMappings mappings = new DynamicRecipientVariableMappings(propBag);
        Iterator iter = mappings.iterator();
        while (iter.hasNext()) {
            IDynamicRecipientVariableMapping mapping = (IDynamicRecipientVariableMapping) iter.next();
            // Null entries are skipped, so the result can be shorter than the mapping collection.
            if (mapping != null) {
                nameList.add(mapping.getVariableName());
            }
        }
        return nameList.toArray(new String[nameList.size()]);
    }

    /**
    * Convenience method to get the column index of the provider column corresponding to a field.
    * Returns -1 if there is no mapping
    * @param fieldName String
    * @see IDynamicRecipientPerDocProfileMapping#getProviderColumnIndex(String)
    */
    public int getProviderColumnIndex(String fieldName)
    {
        // Returns -1 both when no mapping array exists and when no mapping has this variable name;
        // the first match wins if names repeat.
        PropertyBag propBag = m_props.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
        if (propBag == null) {
            return -1;
        }
        IDynamicRecipientVariableMappings mappings = new DynamicRecipientVariableMappings(propBag);
        Iterator iter = mappings.iterator();
        while (iter.hasNext()) {
            IDynamicRecipientVariableMapping mapping = (IDynamicRecipientVariableMapping) iter.next();
            // A mapping whose variable name is null throws a NullPointerException here; a null
            // fieldName matches nothing.
            if (mapping.getVariableName().equals(fieldName)) {
                return mapping.getProviderColumnIndex();
            }
        }
        return -1;
    }

}
