/*
 * A list of destination formats; add() creates and returns a new entry.
 */
package com.dranetor.sdk.occa.infostore;

public interface IDestinationFormats extends com.dranetor.sdk.properties.ISDKList
{
    IDestinationFormat add();
}
