package com.dranetor.celib.uri;

import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.URLPacker;
import com.dranetor.celib.properties.URLUnpacker;

import java.util.Iterator;
import java.util.Map;

/**
 * The URI of a session or an object on a central server: occa://server/?name=value&amp;... ,
 * the properties being packed by {@link URLPacker}.
 */
public class OcaURI
{
    private static final String PREFIX = "occa://";

    private final String m_server;
    private final PropertyBag m_properties = new PropertyBag();

    public OcaURI(String server, Map<Integer, String> properties)
    {
        m_server = server;
        Iterator<Map.Entry<Integer, String>> it = properties.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, String> e = it.next();
            // Null values are skipped, so they never become properties.
            if (e.getValue() != null)
                m_properties.setProperty(e.getKey(), e.getValue());
        }
    }

    public OcaURI(String server, Integer id, String value)
    {
        m_server = server;
        // A null value leaves the bag empty.
        if (value != null)
            m_properties.setProperty(id, value);
    }

    /**
     * @throws SILibException when the text is not an occa URI
     */
    public OcaURI(String uri) throws SILibException
    {
        // The scheme is matched ignoring case. A null uri is rejected here.
        if (uri == null || !uri.regionMatches(true, 0, PREFIX, 0, PREFIX.length()))
            throw new SILibException("not an occa URI: " + uri);
        String rest = uri.substring(PREFIX.length());
        int q = rest.indexOf('?');
        String server = q < 0 ? rest : rest.substring(0, q);
        if (server.endsWith("/"))
            server = server.substring(0, server.length() - 1);
        m_server = server;
        // A '?' with nothing after it leaves the bag empty.
        if (q >= 0 && q + 1 < rest.length()) {
            URLUnpacker unpacker = new URLUnpacker();
            unpacker.initialize(rest.substring(q + 1));
            try {
                m_properties.unpack(unpacker);
            }
            catch (RuntimeException e) {
                throw new SILibException("invalid occa URI: " + uri, e);
            }
            catch (AssertionError e) {
                throw new SILibException("invalid occa URI: " + uri, e);
            }
        }
    }

    /** @return the value of the property in the URI; null when the URI has none or is not an occa URI */
    public static String getString(String uri, Integer id)
    {
        try {
            return new OcaURI(uri).getProperties().getString(id);
        }
        catch (SILibException e) {
            return null;
        }
    }

    public PropertyBag getProperties()
    {
        return m_properties;
    }

    public String toString()
    {
        return PREFIX + m_server + "/?" + new URLPacker().pack(m_properties, 0, 0, true);
    }
}
