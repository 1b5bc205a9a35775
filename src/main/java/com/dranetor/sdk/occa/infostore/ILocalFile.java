package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file added from the local file system or from bytes, uploaded when its object is committed.
 */
public interface ILocalFile extends IFile
{
    /**
     * The file can be reached as a File, as a path string or through streams, and the streams may
     * throw IOException.
     */
    File getFile();
    OutputStream getOutputStream() throws IOException;
    InputStream getInputStream() throws IOException;
    String getLocalFile();
}
