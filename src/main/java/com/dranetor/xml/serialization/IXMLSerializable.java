package com.dranetor.xml.serialization;

import java.io.IOException;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * An object that the XMLObjectSerializer can write and read back. The default methods store the
 * object's own fields (a list's items, a map's entries) one element each; classes with their own
 * layout override them.
 */
public interface IXMLSerializable
{
    default Object createMember(String eleName, Attributes attrs, XMLSerializationContext context, Map objState, boolean[] bLoaded)
    {
        // The member is attached to this object as soon as it exists, before its own elements are
        // read.
        Object obj = ClassFactory.createObject(attrs, context, bLoaded);
        XMLSerializationContext.setMember(this, eleName, attrs, obj);
        return obj;
    }

    default void endElement(String eleName, Map objState)
    {
    }

    default void readElement(String eleName, String sVal, Attributes attrs, Map objState)
    {
        // sVal is null for an element marked null, and fromXML then gives null.
        XMLSerializationContext.setMember(this, eleName, attrs, XMLConverter.fromXML(sVal, attrs));
    }

    default void startElement(String eleName, Map objState, Attributes attrs)
    {
    }

    default void save(XMLWriter writer, XMLSerializationContext context) throws IOException
    {
        // Nested class names are written with '.' in place of '$', e.g. a.B$C becomes a.B.C.
        save(writer, getClass().getName().replace('$', '.'), context);
    }

    default void save(XMLWriter writer, String tag, XMLSerializationContext context) throws IOException
    {
        writer.writeStartObjectElement(tag, "1", this, context);
        saveContents(writer, context);
        writer.writeEndElement(tag);
    }

    default void saveContents(XMLWriter writer, XMLSerializationContext context) throws IOException
    {
        XMLSerializationContext.saveMembers(this, writer, context);
    }
}
