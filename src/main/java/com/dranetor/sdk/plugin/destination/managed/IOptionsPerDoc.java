/*
 * Options for one document: its ID and target object name.
 */
package com.dranetor.sdk.plugin.destination.managed;

public interface IOptionsPerDoc
{
    int getDocID();

    String getTargetObjectName();

    void setTargetObjectName(String objName);
}
