/*
 * A list of event IDs, to which IDs are added one int at a time.
 */
package com.dranetor.sdk.occa.infostore;

public interface IEvents extends com.dranetor.sdk.properties.ISDKList
{
    void add(int eventID);
}
