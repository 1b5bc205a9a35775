package com.dranetor.sdk.occa.filerepository.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.File;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A local file path bound to the machine it was named on. Once serialized to another machine
 * the file is no longer local and getFile throws FileNotFound.
 */
public class BoundFile implements Serializable
{
    private static final long serialVersionUID = 0L;

    private final String m_path;

    private final String m_host;

    public BoundFile(String path)
    {
        m_path = path;
        // The host is captured at construction, so it travels with the object when serialized.
        m_host = localHost();
    }

    public String getPath()
    {
        return m_path;
    }

    public boolean isLocal()
    {
        // Compares host names. A failed lookup gives "localhost" on both sides, which then match.
        return m_host.equals(localHost());
    }

    public File getFile() throws SDKException
    {
        if (!isLocal())
        {
            throw new SDKException.FileNotFound(m_path);
        }
        return new File(m_path);
    }

    public long getSize() throws SDKException
    {
        // File.length gives 0 for a missing file, so a missing local file reads as empty.
        return getFile().length();
    }

    private static String localHost()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException e)
        {
            return "localhost";
        }
    }
}
