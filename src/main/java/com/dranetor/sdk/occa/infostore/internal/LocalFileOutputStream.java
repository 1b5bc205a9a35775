/*
 * A FileOutputStream that calls afterFileUpdate on the owning InfoObject, with the stored index,
 * after each successful write. LocalFile.getOutputStream creates it, so every write through that
 * stream notifies the info object. Notification failures are logged as warnings instead of failing
 * the write.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalFileOutputStream extends FileOutputStream
{

    private static final ILogger LOG;
    private InfoObject m_obj;
    private int m_index;

    public LocalFileOutputStream(int index, File file, IInfoObject obj)
        throws FileNotFoundException
    {
        // Opening the file truncates any existing content; a file that cannot be opened throws
        // FileNotFoundException.
        super(file);
        m_obj = null;
        // obj must be null or an InfoObject; any other IInfoObject implementation throws
        // ClassCastException here.
        m_obj = (InfoObject)obj;
        m_index = index;
    }

    /**
     * An IOException from the write propagates without notification. An SDKException from
     * afterFileUpdate is logged at warn level and swallowed, so the caller sees a successful
     * write.
     */
    public void write(byte bytes[])
        throws IOException
    {
        try
        {
            super.write(bytes);
            if(m_obj != null)
                m_obj.afterFileUpdate(m_index);
        }
        catch(SDKException ex)
        {
            String detail = ex.getMessage();
            String message = "LocalFileOutputStream.write(byte[] b): SDKException throws during InfoObject.afterFileUpdate, msg=" + detail;
            LOG.warn(message, ex);
        }
    }

    /**
     * Notifies once per call whatever len is, including zero.
     */
    public void write(byte bytes[], int off, int len)
        throws IOException
    {
        try
        {
            super.write(bytes, off, len);
            if(m_obj != null)
                m_obj.afterFileUpdate(m_index);
        }
        catch(SDKException ex)
        {
            String detail = ex.getMessage();
            String message = "LocalFileOutputStream.write(byte[] b, int off, int len): SDKException throws during InfoObject.afterFileUpdate, msg=" + detail;
            LOG.warn(message, ex);
        }
    }

    /**
     * Each single byte triggers its own notification, so writing byte by byte calls
     * afterFileUpdate once per byte.
     */
    public void write(int b)
        throws IOException
    {
        try
        {
            super.write(b);
            if(m_obj != null)
                m_obj.afterFileUpdate(m_index);
        }
        catch(SDKException ex)
        {
            String detail = ex.getMessage();
            String message = "LocalFileOutputStream.write(int b): SDKException throws during InfoObject.afterFileUpdate, msg=" + detail;
            LOG.warn(message, ex);
        }
    }

    static 
    {
        LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.LocalFileOutputStream");
    }
}
