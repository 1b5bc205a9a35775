/*
 * A list of destinations, each created by name. It has a cleanup flag for the list and addAll,
 * which takes the entries of another IDestinations.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IDestinations extends com.dranetor.sdk.properties.ISDKList
{
    IDestination add(String name) throws SDKException;
    boolean isCleanup() throws SDKException;
    void setCleanup(boolean cleanup) throws SDKException;
    void addAll(IDestinations otherDestinations);
}
