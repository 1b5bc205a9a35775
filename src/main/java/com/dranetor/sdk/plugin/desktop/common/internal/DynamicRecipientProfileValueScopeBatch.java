/*
 * Wraps one profile value of the ScopeBatch kind, keeping the provider column number under SI_ID
 * in the inherited property bag; equality and hashing combine that column with the object value.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientProfileValueScopeBatch;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class DynamicRecipientProfileValueScopeBatch extends
        AbstractDynamicRecipientProfileValue implements
        IDynamicRecipientProfileValueScopeBatch {

    public DynamicRecipientProfileValueScopeBatch() {
    }

    public DynamicRecipientProfileValueScopeBatch(IProperties p) {
        super(p);
    }

    public int getProviderColumn() {
        return m_profileValueProperties.getInt(PropertyIDs.SI_ID);
    }

    public void setProviderColumn(int providerColumn) throws SDKException {
        m_profileValueProperties.setProperty(PropertyIDs.SI_ID, providerColumn);
    }

    /**
     * Equal only to an object of exactly this class with the same provider column and an equal
     * object value, two null values counting as equal, so a subclass instance never matches.
     */
    public boolean equals(Object obj) {
        if(obj != null && obj.getClass() == this.getClass()) {
            IDynamicRecipientProfileValueScopeBatch other = (IDynamicRecipientProfileValueScopeBatch)obj;

            if(this.getProviderColumn() == other.getProviderColumn()) {
               if(this.getObjectValue() == null ? other.getObjectValue() == null : this.getObjectValue().equals(other.getObjectValue()))
                   return true;
            }
       }
       return false;
    }

    /**
     * Agrees with equals: the column is XORed with the value's hash, or with 0 for a null value,
     * so column 3 with a null value hashes to 3.
     */
    public int hashCode() {
        return this.getProviderColumn() ^ (this.getObjectValue() == null ? 0 : this.getObjectValue().hashCode());
    }
}
