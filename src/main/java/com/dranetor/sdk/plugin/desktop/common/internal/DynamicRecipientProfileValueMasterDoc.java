/*
 * Wraps one profile value of the MasterDoc kind, storing its document variable number under SI_ID
 * in the inherited m_profileValueProperties bag.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValueMasterDoc;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DynamicRecipientProfileValueMasterDoc extends
        AbstractDynamicRecipientProfileValue implements
        IDynamicRecipientProfileValueMasterDoc {

    public DynamicRecipientProfileValueMasterDoc() {
    }

    public DynamicRecipientProfileValueMasterDoc(IProperties p) {
        super(p);
    }

    public int getDocVariable() throws SDKException {
        return m_profileValueProperties.getInt(PropertyIDs.SI_ID);
    }

    /**
     * SI_ID is also the KEY_ID that DynamicRecipientProfileValues passes to its set, so this
     * number doubles as the value's key there.
     */
    public void setDocVariable(int docVariable) throws SDKException {
         m_profileValueProperties.setProperty(PropertyIDs.SI_ID, docVariable);
    }

}
