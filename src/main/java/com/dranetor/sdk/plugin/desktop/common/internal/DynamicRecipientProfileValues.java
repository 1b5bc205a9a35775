/*
 * Keeps a set of profile values keyed by SI_ID, where the kind string given at construction
 * decides whether items are built and reopened as ScopeBatch values (kind "ScopeBatch", ignoring
 * case) or MasterDoc values (any other kind). addExisting and addNew create a value, set its ID
 * and value, and hand it to the inherited set; find and findObject read one back by that ID. Every
 * one of these paths calls equalsIgnoreCase on the kind, so a null kind makes them throw
 * NullPointerException.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValue;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValues;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.AbstractSDKSet;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DynamicRecipientProfileValues extends AbstractSDKSet implements
        IDynamicRecipientProfileValues {

    /**
     * Items are keyed by SI_ID, the same property the MasterDoc and ScopeBatch wrappers use for
     * their variable or column number.
     */
    static final Integer KEY_ID = PropertyIDs.SI_ID;

    /**
     * Fixed at construction; the same string picks the wrapper class in addExisting, addNew and
     * createCollectionObject, so the items these methods produce are all of one kind.
     */
    private String m_Kind;

    public DynamicRecipientProfileValues(PropertyBag pb, String kind) {
        super(pb, PropertyIDs.SI_TOTAL, KEY_ID, false);
        m_Kind = kind;
    }

    public IDynamicRecipientProfileValue addExisting(int iProviderColumnOrVariableID, Object value)
            throws SDKException {

        IDynamicRecipientProfileValue val;

        // For example "scopebatch" takes the ScopeBatch branch, while "MasterDoc" or any other
        // string takes this MasterDoc branch.
        if (!m_Kind.equalsIgnoreCase("ScopeBatch")) {
            DynamicRecipientProfileValueMasterDoc m = new DynamicRecipientProfileValueMasterDoc();
            m.initialize();
            m.setDocVariable(iProviderColumnOrVariableID);
            m.setValue(value);
            val = m;
        } else {

            DynamicRecipientProfileValueScopeBatch dp = new DynamicRecipientProfileValueScopeBatch();
            dp.initialize();
            dp.setProviderColumn(iProviderColumnOrVariableID);
            dp.setValue(value);
            val = dp;
        }
        // When addNewObjectToCollection returns false, the item already found under the same ID is
        // returned and the newly built value, with the passed value, is dropped.
        if (addNewObjectToCollection(val)) {
            return val;
        } else {
            IDynamicRecipientProfileValue idrp = (IDynamicRecipientProfileValue) get(new Integer(
                    iProviderColumnOrVariableID));
            return idrp;
        }
    }

    /**
     * Builds the value exactly as addExisting does, with the same fallback to the item already
     * stored under the ID.
     */
    public IDynamicRecipientProfileValue addNew(int iProviderColumnOrVariableID, Object value)
            throws SDKException {

        IDynamicRecipientProfileValue val;

        if (!m_Kind.equalsIgnoreCase("ScopeBatch")) {
            DynamicRecipientProfileValueMasterDoc m = new DynamicRecipientProfileValueMasterDoc();
            m.initialize();
            m.setDocVariable(iProviderColumnOrVariableID);
            m.setValue(value);
            val = m;
        } else {

            DynamicRecipientProfileValueScopeBatch dp = new DynamicRecipientProfileValueScopeBatch();
            dp.initialize();
            dp.setProviderColumn(iProviderColumnOrVariableID);
            dp.setValue(value);
            val = dp;
        }
        if (addNewObjectToCollection(val)) {
            return val;
        } else {
            IDynamicRecipientProfileValue idrp = (IDynamicRecipientProfileValue) get(new Integer(
                    iProviderColumnOrVariableID));
            return idrp;
        }

    }

    /**
     * Looks up a DynamicRecipientProfileValue and returns the profile value's
     * value.
     */
    public String find(int iProviderColumnOrVariableID) throws SDKException {
        // Negative IDs are not looked up and give null, as does an ID with no stored item.
        if (iProviderColumnOrVariableID < 0) {
            return null;
        }
        // Items of either kind (ScopeBatch or MasterDoc) are read through their common interface.
        IDynamicRecipientProfileValue retBag = (IDynamicRecipientProfileValue) get(new Integer(
                iProviderColumnOrVariableID));
        if(retBag != null){
             return retBag.getValue();
        }
        else
            return null;
     }

    /**
     * Looks up a DynamicRecipientProfileValue and returns the profile value's
     * value.
     */
    public Object findObject(int iProviderColumnOrVariableID) throws SDKException {
        // Same lookup as find, but returns the raw object value instead of the String from
        // getValue.
        if (iProviderColumnOrVariableID < 0) {
            return null;
        }
        IDynamicRecipientProfileValue retBag = (IDynamicRecipientProfileValue) get(new Integer(
                iProviderColumnOrVariableID));
         if(retBag != null){
             return retBag.getObjectValue();
        }
        else
            return null;
     }

    /**
     * Wraps the DynamicRecipientProfileValue around the specified Properties
     * object.
     */
    protected Object createCollectionObject(int index) {

        // Stored bags are wrapped by the same kind rule used for new items.
        if (!m_Kind.equalsIgnoreCase("ScopeBatch"))
            return new DynamicRecipientProfileValueMasterDoc((IProperties) m_bag.get(index));
        else
            return new DynamicRecipientProfileValueScopeBatch((IProperties) m_bag.get(index));

    }
}
