package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ILocalFile
{
    File getFile();
    OutputStream getOutputStream() throws IOException;
    InputStream getInputStream() throws IOException;
    boolean isEncrypted();
    String getLocalFile();
    long getSize() throws SDKException;
    void commit() throws SDKException;
    void abort();
}
