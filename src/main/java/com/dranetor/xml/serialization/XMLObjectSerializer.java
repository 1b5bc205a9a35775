/*
 * Writes an IXMLSerializable as a UTF-8 XML document and reads one back through a SAX handler that
 * rebuilds the object tree. Loading keeps a stack of open elements. An element with a type
 * attribute becomes a new object, made by its parent's createMember or by ClassFactory; any other
 * element is a value whose text is gathered and handed to the parent at its end tag. The root
 * element must name a type ClassFactory can create, and that root object is what load returns.
 */
package com.dranetor.xml.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/** Writes an object as an XML document and reads it back. */
public class XMLObjectSerializer
{
    private SaveOption m_saveOption = new SaveOption();

    public SaveOption getSaveOption()
    {
        return m_saveOption;
    }

    public void reset()
    {
        // Replaces the options instead of clearing them, so a SaveOption obtained earlier no
        // longer affects this serializer.
        m_saveOption = new SaveOption();
    }

    public void save(IXMLSerializable obj, Writer out) throws IOException
    {
        XMLWriter writer = new XMLWriter(out);
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        obj.save(writer, new XMLSerializationContext(m_saveOption));
        writer.flush();
    }

    public void save(IXMLSerializable obj, OutputStream out) throws IOException
    {
        // The UTF-8 writer matches the encoding that the declaration names.
        save(obj, new OutputStreamWriter(out, StandardCharsets.UTF_8));
    }

    public Object load(Reader in) throws IOException, SAXException
    {
        return load(new InputSource(in));
    }

    public Object load(InputStream in) throws IOException, SAXException
    {
        return load(new InputSource(in));
    }

    private Object load(InputSource source) throws IOException, SAXException
    {
        Handler handler = new Handler(new XMLSerializationContext(m_saveOption));
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Rejecting any DOCTYPE stops documents from declaring entities or pulling in external
            // DTDs, and a document that has one fails to parse; a factory that does not support
            // the feature makes load fail instead of parsing without it.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            factory.newSAXParser().parse(source, handler);
        }
        catch (javax.xml.parsers.ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        return handler.m_root;
    }

    /** One open element: an object that takes members, or a value whose text is gathered. */
    private static final class Frame
    {
        Object obj;
        /**
         * True for the root and for any child of an object that has a type attribute, even when
         * creation gave null; only frames with this false gather text.
         */
        boolean isObject;
        Attributes attrs;
        StringBuilder text = new StringBuilder();
        /**
         * A fresh scratch map for each frame, passed to this object's hooks for each of its
         * children.
         */
        Map state = new HashMap();
    }

    private static final class Handler extends DefaultHandler
    {
        private final XMLSerializationContext m_context;
        private final Deque<Frame> m_stack = new ArrayDeque<Frame>();
        Object m_root;

        Handler(XMLSerializationContext context)
        {
            m_context = context;
        }

        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
        {
            // The attributes are copied because the parser may reuse its Attributes object after
            // this call, while the frame keeps them until the end tag.
            Attributes attrs = new AttributesImpl(attributes);
            Frame frame = new Frame();
            frame.attrs = attrs;
            boolean[] loaded = new boolean[1];
            if (m_stack.isEmpty())
            {
                frame.obj = ClassFactory.createObject(attrs, m_context, loaded);
                // Only the root must be creatable; a member whose type can't be made gets a null
                // object, and its whole subtree is then ignored.
                if (frame.obj == null)
                    throw new SAXException("Unknown object type: " + attrs.getValue(XMLWriter.ATTR_TYPE));
                frame.isObject = true;
                m_root = frame.obj;
            }
            else
            {
                Frame parent = m_stack.peek();
                if (parent.isObject && parent.obj != null)
                {
                    if (parent.obj instanceof IXMLSerializable)
                        ((IXMLSerializable) parent.obj).startElement(qName, parent.state, attrs);
                    // The type attribute alone decides object or value, so an element without one
                    // is a value even if it holds child elements.
                    if (attrs.getValue(XMLWriter.ATTR_TYPE) != null)
                    {
                        frame.isObject = true;
                        if (parent.obj instanceof IXMLSerializable)
                        {
                            // The default createMember makes the object with ClassFactory and
                            // stores it through setMember at once, before its own children are
                            // read.
                            frame.obj = ((IXMLSerializable) parent.obj).createMember(qName, attrs, m_context, parent.state, loaded);
                        }
                        else
                        {
                            // Any other parent, such as a JDK collection, gets the new object
                            // stored through setMember directly.
                            frame.obj = ClassFactory.createObject(attrs, m_context, loaded);
                            XMLSerializationContext.setMember(parent.obj, qName, attrs, frame.obj);
                        }
                    }
                }
            }
            // Every start tag pushes exactly one frame, even an ignored one, so each pop in
            // endElement pairs with its tag.
            m_stack.push(frame);
        }

        public void characters(char[] ch, int start, int length)
        {
            Frame top = m_stack.peek();
            // Text directly inside an object element, such as indentation, is dropped; SAX may
            // split a value's text over several calls, hence the appending.
            if (top != null && !top.isObject)
                top.text.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            Frame frame = m_stack.pop();
            Frame parent = m_stack.peek();
            // The root's end tag, and any element under a value or an uncreated object, has no
            // parent to report to.
            if (parent == null || !parent.isObject || parent.obj == null)
                return;
            try
            {
                if (!frame.isObject)
                {
                    // A value marked null reaches the parent as null and not as the gathered empty
                    // text.
                    boolean isNull = "true".equals(frame.attrs.getValue(XMLWriter.ATTR_NULL));
                    String text = isNull ? null : frame.text.toString();
                    if (parent.obj instanceof IXMLSerializable)
                        ((IXMLSerializable) parent.obj).readElement(qName, text, frame.attrs, parent.state);
                    else
                        XMLSerializationContext.setMember(parent.obj, qName, frame.attrs, XMLConverter.fromXML(text, frame.attrs));
                }
                // The parent's endElement hook runs for object and value children alike, after any
                // value has been read.
                if (parent.obj instanceof IXMLSerializable)
                    ((IXMLSerializable) parent.obj).endElement(qName, parent.state);
            }
            catch (RuntimeException e)
            {
                // Conversion failures such as a bad number or date surface from load as a
                // SAXException that names the element.
                throw new SAXException("Bad value of element " + qName, e);
            }
        }
    }
}
