package com.dranetor.sdk.occa.infostore;

/**
 * Downloads a remote file chunk by chunk: openFile, then nextChunk while hasNextChunk, then
 * closeFile.
 */
public interface IStreamingDownloadFile extends IStreamingFile
{
}
