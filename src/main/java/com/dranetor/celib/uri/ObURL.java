package com.dranetor.celib.uri;

import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.ObURLPacker;
import com.dranetor.celib.properties.ObURLUnpacker;
import com.dranetor.celib.properties.PropertyBag;

/**
 * The URL of an object: protocol://path/ClassName?name=value&amp;... ; the class name and the
 * properties are packed by {@link ObURLPacker}.
 */
public class ObURL
{
    private String m_protocol = "";
    private String m_path = "";
    private PropertyBag m_properties = new PropertyBag();

    public ObURL()
    {
    }

    /**
     * @throws SILibException when the URL has no protocol
     */
    public ObURL(String url) throws SILibException
    {
        int sep = url == null ? -1 : url.indexOf("://");
        // A result of 0 or below rejects both a missing "://" and an empty protocol such as
        // "://x".
        if (sep <= 0)
            throw new SILibException("not an object URL: " + url);
        m_protocol = url.substring(0, sep);
        String rest = url.substring(sep + 3);
        int query = rest.indexOf('?');
        // Only the last slash before any '?' is searched, so slashes inside property values stay
        // in the packed part; e.g. "a/b/C?x=1" gives path "a/b" and packed "C?x=1", and no slash
        // gives slash -1 and an empty path.
        int slash = rest.lastIndexOf('/', query < 0 ? rest.length() : query);
        m_path = slash < 0 ? "" : rest.substring(0, slash);
        String packed = rest.substring(slash + 1);
        if (packed.length() > 0) {
            ObURLUnpacker unpacker = new ObURLUnpacker();
            unpacker.initialize(packed);
            // Unpacking failures, whether runtime exceptions or assertion errors, become the
            // checked SILibException so callers handle one failure type.
            try {
                m_properties.unpack(unpacker);
            }
            catch (RuntimeException e) {
                throw new SILibException("invalid object URL: " + url, e);
            }
            catch (AssertionError e) {
                throw new SILibException("invalid object URL: " + url, e);
            }
        }
    }

    public String getProtocol()
    {
        return m_protocol;
    }

    public void setProtocol(String protocol)
    {
        m_protocol = protocol;
    }

    public String getPath()
    {
        return m_path;
    }

    public void setPath(String path)
    {
        m_path = path;
    }

    public String getClassName()
    {
        return m_properties.getString(ObURLPacker.CLASS_NAME);
    }

    public void setClassName(String name)
    {
        m_properties.setProperty(ObURLPacker.CLASS_NAME, name);
    }

    public PropertyBag getProperties()
    {
        return m_properties;
    }

    /** Takes the bag as this URL's properties; its class name property is kept as the class name. */
    public void setProperties(PropertyBag properties)
    {
        // The class name is read before the bag is swapped, because afterwards getClassName would
        // read the new bag. It is copied over only when the new bag lacks its own.
        String className = getClassName();
        m_properties = properties;
        if (className != null && properties.getItem(ObURLPacker.CLASS_NAME) == null)
            setClassName(className);
    }

    public String toString()
    {
        return m_protocol + "://" + m_path + "/" + new ObURLPacker().pack(m_properties, 0, 0, true);
    }
}
