/*
 * Holds one object ID, right ID and optional kind for a BatchSecurityItems batch, returned
 * unchanged by the IBatchSecurityItem getters.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IBatchSecurityItem;

class BatchSecurityItem implements IBatchSecurityItem {

    private int m_objectID;
    private int m_rightID;
    private String m_kind;

    BatchSecurityItem(String kind, int objID, int rightID) {
        m_kind = kind;
        m_objectID = objID;
        m_rightID = rightID;
    }

    /**
     * Leaves the kind null, which BatchSecurityItems.fetch treats like an empty kind, using the
     * right ID as given.
     */
    BatchSecurityItem(int objID, int rightID) {
        m_objectID = objID;
        m_rightID = rightID;
    }
    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.IBatchSecurityItem#getObjectID()
     */
    public int getObjectID() {
        return m_objectID;
    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.IBatchSecurityItem#getRightID()
     */
    public int getRightID() throws SDKException {
        return m_rightID;
    }


    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.IBatchSecurityItem#getKind()
     */
    public String getKind() throws SDKException {
        return m_kind;
    }
}
