/*
 * Declares a persisted right: besides IRightID, it exposes description, category and collection
 * identifiers and can write itself into a SecurityPacker.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IRightID;

public interface IPersistRightID extends IRightID
{
    public abstract java.lang.String getDescriptionID();

    public abstract DescriptionID getDescriptionIDEx();

    public abstract java.lang.String getCategoryID();

    public abstract int getCollectionID();

    public abstract void packSecurity(SecurityPacker packer, int value, boolean flag);



    /**
     * CeCollection holds five int constants from 0 to 4, with 0 named INVALID.
     */
    public static interface CeCollection
    {

        public static final int INVALID = 0;
        public static final int GENERAL = 1;
        public static final int APPLICATION = 2;
        public static final int SYSTEM = 3;
        public static final int CONTENT = 4;
    }
}
