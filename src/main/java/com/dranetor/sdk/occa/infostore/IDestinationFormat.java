/*
 * One output format of a destination: a source document ID, its format infos, and an initialize
 * call that takes a target ID.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;

public interface IDestinationFormat
{
    void initialize(int targetID);
    int getSourceDocumentID();
    void setSourceDocumentID(int id) throws SDKException;
    IFormatInfos getFormatInfos();
}
