package com.dranetor.sdk.properties.internal;

import com.dranetor.sdk.properties.IProperties;

/**
 * An element of an SDK set or list: it is kept in a property bag of the set's array.
 */
public interface ISDKElement
{
    /** Writes this element's values into the bag. */
    void copy(IProperties bag);

    /** Takes the bag as this element's storage. */
    void assumeProperties(IProperties bag);
}
