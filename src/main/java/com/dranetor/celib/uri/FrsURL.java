package com.dranetor.celib.uri;

import com.dranetor.celib.exception.SILibException;

/**
 * The URL of a file in a file repository server: frs://host/path.
 */
public class FrsURL
{
    public static final String PROTOCOL = "frs";

    private static final String PREFIX = PROTOCOL + "://";

    private final String m_host;
    private final String m_path;

    /**
     * @throws SILibException when the URL is not of the form frs://host/path
     */
    public FrsURL(String url) throws SILibException
    {
        if (url == null || !url.regionMatches(true, 0, PREFIX, 0, PREFIX.length()))
            throw new SILibException("not an frs URL: " + url);
        String rest = url.substring(PREFIX.length());
        int slash = rest.indexOf('/');
        // 0 means an empty host, and -1 means there is no slash after the host.
        if (slash <= 0)
            throw new SILibException("frs URL without host and path: " + url);
        m_host = rest.substring(0, slash);
        m_path = rest.substring(slash + 1);
    }

    /** @param path the file path, relative to the repository's root */
    public FrsURL(String host, String path)
    {
        m_host = host;
        // One leading slash is dropped so that both constructors keep the same relative path, and
        // toString adds the slash back.
        m_path = path.startsWith("/") ? path.substring(1) : path;
    }

    public String getHost()
    {
        return m_host;
    }

    /** @return the file path, relative to the repository's root */
    public String getFilePath()
    {
        return m_path;
    }

    public String toString()
    {
        return PREFIX + m_host + "/" + m_path;
    }
}
