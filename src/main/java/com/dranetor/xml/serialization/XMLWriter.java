/*
 * Writes XML elements straight to a Writer, with no nesting check of its own, so callers must pair
 * each start element with an end element of the same tag. writeObjectElement is the entry point
 * for any value. Values that XMLConverter gives a value type for are written as escaped text. Any
 * other object gets an element carrying its class name, and its members are written by its own
 * save method or by the serialization context. Attributes passed for such an object are held in a
 * field and added to the next start element written, then dropped.
 */
package com.dranetor.xml.serialization;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Properties;

/** Writes the elements of a serialized object to a character stream. */
public class XMLWriter
{
    static final String ATTR_TYPE = "type";
    static final String ATTR_VERSION = "version";
    static final String ATTR_NULL = "null";

    private final Writer m_out;
    /**
     * Attributes for the next start element only, whichever code writes it. writeObjectElement
     * sets them and they are cleared after one use.
     */
    private Properties m_pendingAttrs;

    public XMLWriter(Writer out)
    {
        m_out = out;
    }

    public void writeStartElement(String tag, Properties attrs) throws IOException
    {
        m_out.write('<');
        m_out.write(tag);
        writeAttributes(attrs);
        // Pending attributes follow the explicit ones. They are cleared at once, so nested
        // elements written afterwards don't repeat them.
        writeAttributes(m_pendingAttrs);
        m_pendingAttrs = null;
        m_out.write('>');
    }

    public void writeEndElement(String tag) throws IOException
    {
        m_out.write("</");
        m_out.write(tag);
        m_out.write('>');
    }

    /** Starts the element of an object, naming its class so that it can be created when read. */
    public void writeStartObjectElement(String tag, String version, Object obj, XMLSerializationContext context) throws IOException
    {
        Properties attrs = new Properties();
        // Records the class to create on read, mapped through XMLConverter. The version attribute
        // is added only when it is not null.
        attrs.setProperty(ATTR_TYPE, XMLConverter.getXMLFromClassName(typeName(obj)));
        if (version != null)
            attrs.setProperty(ATTR_VERSION, version);
        writeStartElement(tag, attrs);
    }

    /** The class to create when reading obj back; a JDK collection is read back as a plain one. */
    private static String typeName(Object obj)
    {
        // Only classes whose names start with java. are mapped. For example, the list from
        // Arrays.asList becomes java.util.ArrayList, while a user's own List class keeps its name.
        // A java. object that is no List, Set or Map falls through to its real class name.
        if (obj.getClass().getName().startsWith("java."))
        {
            if (obj instanceof java.util.List)
                return "java.util.ArrayList";
            if (obj instanceof java.util.Set)
                return "java.util.LinkedHashSet";
            if (obj instanceof java.util.Map)
                return "java.util.LinkedHashMap";
        }
        return obj.getClass().getName();
    }

    public void writeTextElement(String tag, String value, Properties attrs) throws IOException
    {
        // A null value becomes an empty element marked null="true". The caller's attributes are
        // copied rather than changed, so a shared Properties is left as it was.
        if (value == null)
        {
            Properties nullAttrs = new Properties();
            if (attrs != null)
                nullAttrs.putAll(attrs);
            nullAttrs.setProperty(ATTR_NULL, "true");
            attrs = nullAttrs;
        }
        writeStartElement(tag, attrs);
        if (value != null)
            m_out.write(escape(value));
        writeEndElement(tag);
    }

    public void writeIntElement(String tag, int value, Properties attrs) throws IOException
    {
        writeTextElement(tag, String.valueOf(value), attrs);
    }

    /** Writes any value: plain values as typed text, other objects with their members. */
    public void writeObjectElement(String tag, Object value, Properties attrs, XMLSerializationContext context) throws IOException
    {
        String valueType = XMLConverter.getValueType(value);
        if (value == null || valueType != null)
        {
            Properties a = new Properties();
            if (attrs != null)
                a.putAll(attrs);
            // The string type stays implicit, so a plain string element carries no value-type
            // attribute.
            if (valueType != null && !valueType.equals("string"))
                a.setProperty(XMLConverter.ATTR_VALUE_TYPE, valueType);
            writeTextElement(tag, value == null ? null : XMLConverter.toXML(value), a);
            return;
        }
        // The attributes are held rather than passed, because the start element is written further
        // down, by writeStartObjectElement or by the object's own save.
        m_pendingAttrs = attrs;
        if (value instanceof IXMLSerializable)
        {
            ((IXMLSerializable) value).save(this, tag, context);
        }
        else
        {
            writeStartObjectElement(tag, null, value, context);
            XMLSerializationContext.saveMembers(value, this, context);
            writeEndElement(tag);
        }
    }

    public void flush() throws IOException
    {
        m_out.flush();
    }

    private void writeAttributes(Properties attrs) throws IOException
    {
        if (attrs == null)
            return;
        // propertyNames includes the defaults of the Properties, and the order is that of its hash
        // table, not the order of insertion.
        for (Enumeration e = attrs.propertyNames(); e.hasMoreElements();)
        {
            String name = (String) e.nextElement();
            m_out.write(' ');
            m_out.write(name);
            m_out.write("=\"");
            m_out.write(escape(attrs.getProperty(name)));
            m_out.write('"');
        }
    }

    static String escape(String s)
    {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                // A carriage return is written as a character reference so that XML line-end
                // handling doesn't turn it into a newline.
                case '\r': sb.append("&#13;"); break;
                default:
                    // Other characters below 0x20 become decimal references; for example, char 1
                    // becomes &#1;. Newline and tab stay literal. Apostrophes are left alone,
                    // since this writer always quotes attribute values with double quotes.
                    if (c < 0x20 && c != '\n' && c != '\t')
                        sb.append("&#").append((int) c).append(';');
                    else
                        sb.append(c);
            }
        }
        return sb.toString();
    }
}
