package com.dranetor.client.helper;

import java.util.Properties;

/** Attributes of the outer element of a serialized object. */
public class XMLSerializationHelper
{
    /** The attributes that name the object's type, so that a reader can create it. */
    public static Properties getHeaderAttributes(String xmlType)
    {
        Properties attrs = new Properties();
        // Properties rejects a null value, so xmlType must not be null.
        attrs.setProperty("type", xmlType);
        return attrs;
    }
}
