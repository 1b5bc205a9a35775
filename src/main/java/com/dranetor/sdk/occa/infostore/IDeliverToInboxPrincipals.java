/*
 * A list of principal object IDs, added one Integer at a time.
 */
package com.dranetor.sdk.occa.infostore;

public interface IDeliverToInboxPrincipals extends com.dranetor.sdk.properties.ISDKList
{
    boolean add(Integer newObjectID);
}
