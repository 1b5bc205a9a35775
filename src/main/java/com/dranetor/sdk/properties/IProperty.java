/*
 * Describes one bag entry as a value, a numeric ID and flag bits; each constant occupies a
 * distinct single bit, so they combine with OR, and READ_ONLY at bit 31 is a negative int.
 */
package com.dranetor.sdk.properties;

public interface IProperty
{

    int READ_ONLY       = 1 << 31;


    int DIRTY           = 1 << 29;


    int BAG             = 1 << 27;


    int DELETE          = 1 << 26;


    int NO_COPY         = 1 << 25;


    int BINARY          = 1 << 22;


    int ENCRYPTED       = 1 << 23;


    int PROP_ID_LIST    = 1 << 21;


    int ALL             = 1 << 16;

    Object getValue();


    void setValue(Object value);


    boolean isContainer();


    int getFlags();


    Integer getID();


}
