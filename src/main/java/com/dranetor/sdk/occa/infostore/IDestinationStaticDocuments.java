/*
 * A list of static documents; add() creates and returns a new entry.
 */
package com.dranetor.sdk.occa.infostore;

public interface IDestinationStaticDocuments extends com.dranetor.sdk.properties.ISDKList
{
    IDestinationStaticDocument add();
}
