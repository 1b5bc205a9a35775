package com.dranetor.xml.serialization;

import java.lang.reflect.Constructor;

import org.xml.sax.Attributes;

/** Creates the object that an element names in its type attribute. */
public class ClassFactory
{
    /**
     * Returns a new instance of the element's class, or null when the element names none or the
     * class can't be made. bLoaded[0] tells whether the object is already complete (never here:
     * its members follow in the element).
     */
    public static Object createObject(Attributes attrs, XMLSerializationContext context, boolean[] bLoaded)
    {
        // Cleared first, so the caller sees false even when null is returned.
        if (bLoaded != null && bLoaded.length > 0)
            bLoaded[0] = false;
        String xmlType = attrs == null ? null : attrs.getValue(XMLWriter.ATTR_TYPE);
        // An element marked null gives null, even when it names a type.
        if (xmlType == null || "true".equals(attrs.getValue(XMLWriter.ATTR_NULL)))
            return null;
        try
        {
            Class c = Class.forName(XMLConverter.getClassNameFromXML(xmlType));
            // Only serializable objects and the JDK's collections are made from a document.
            boolean collection = c.getName().startsWith("java.util.")
                    && (java.util.Collection.class.isAssignableFrom(c) || java.util.Map.class.isAssignableFrom(c));
            // Any other class gives null, so a document can only name these kinds of types.
            if (!collection && !IXMLSerializable.class.isAssignableFrom(c))
                return null;
            Constructor ctor = c.getDeclaredConstructor();
            // Allows private or package no-argument constructors; a class with no such constructor
            // gives null.
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
        catch (Exception e)
        {
            // An unknown class, a missing constructor or a throwing constructor all give null.
            return null;
        }
    }
}
