/*
 * Wraps an ObURL so that its properties are exposed as an IProperties: both constructors install
 * an SDKPropertyBag on the wrapped URL, and the accessors forward to it. A parse failure from
 * ObURL is rethrown as SDKException.URIFormat carrying the input string.
 */
package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.ObURL;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.IProperties;

public class ObjectURL
{
    private ObURL      m_url;

    public ObjectURL()
    {

        m_url = new ObURL();
        m_url.setProperties(new SDKPropertyBag());
    }

    public ObjectURL(String uri) throws SDKException
    {
        try
        {
            m_url = new ObURL(uri);
            PropertyBag bag = new SDKPropertyBag();
            // Copies the parsed properties into a new SDKPropertyBag before replacing the original
            // bag, which lets getProperties cast the result to IProperties.
            bag.putAll(m_url.getProperties());
            m_url.setProperties(bag);
        }
        catch (SILibException e)
        {
            throw new SDKException.URIFormat(uri, e);
        }
    }

    public String getClassName()
    {
        return m_url.getClassName();
    }

    public void setClassName(String name)
    {
        m_url.setClassName(name);
    }

    public IProperties getProperties()
    {
        return (IProperties) m_url.getProperties();
    }

    public String getPath()
    {
        return m_url.getPath();
    }

    public String toString()
    {
        return m_url.toString();
    }

    public String getProtocol()
    {
        return m_url.getProtocol();
    }

    public void setPath(String path)
    {
        m_url.setPath(path);
    }

    public void setProtocol(String protocol)
    {
        m_url.setProtocol(protocol);
    }
}
