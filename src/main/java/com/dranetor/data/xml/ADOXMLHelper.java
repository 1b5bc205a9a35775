/*
 * Detects XML saved from an ADO recordset by looking for the rowset namespace near the start of
 * the text, and turns the recordset's inline schema into an XSD. getXSDStream reads the document
 * once, up to its data element, collecting column types for each row element. It then writes a
 * fixed nested XSD and returns it as UTF-8 bytes. dataType and xsdType map each declared column
 * type to an XSD built-in type. getFileStream opens schema files from the class path or the file
 * system, and every failure surfaces as XmlDriverException with DbErr_InvalidArgument and a
 * message key.
 */
package com.dranetor.data.xml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import OCA.OCAdbdll.DbError;

/**
 * Recognises XML saved from an ADO recordset (rowset namespace on the document element) and
 * loads the schema files that the driver ships as resources.
 */
public class ADOXMLHelper
{
    /**
     * Namespace whose presence in the first few kilobytes of text marks a saved recordset for
     * isADOXML.
     */
    private static final String ROWSET_NAMESPACE = "urn:schemas-microsoft-com:rowset";

    /**
     * Namespace that a type attribute must carry before dataType accepts it as a column's data
     * type.
     */
    private static final String DATATYPES_NAMESPACE = "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882";

    /**
     * Namespace bound to the xs prefix of the generated schema.
     */
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /**
     * @param headerReader the start of the XML document
     * @return 1 when the document is a saved ADO recordset, 0 otherwise
     */
    public int isADOXML(Reader headerReader) throws XmlDriverException
    {
        Constant.logger.debug("Entering ADOXMLHelper.isADOXML()");
        try {
            BufferedReader in = new BufferedReader(headerReader);
            StringBuffer header = new StringBuffer();
            String line;
            // Lines are joined without their breaks until about 4096 characters are collected. The
            // length check runs after a line is read, so the last appended line can push the
            // header past 4096, and the line read after it is dropped; a short document is read to
            // its end.
            while ((line = in.readLine()) != null && header.length() < 4096)
                header.append(line);
            Constant.logger.debug("Exiting ADOXMLHelper.isADOXML()");
            // A plain text search, so the namespace counts wherever it appears in the header, not
            // only on the document element.
            return header.indexOf(ROWSET_NAMESPACE) >= 0 ? 1 : 0;
        } catch (IOException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ReadXmlFailed", e);
        }
    }

    /**
     * Derives an XSD from the rowset schema inlined in a saved ADO recordset: the document element
     * holds the data element, which repeats one row element per ElementType, with one attribute
     * per column, typed after the column's data type.
     */
    public InputStream getXSDStream(InputStream xmlStream) throws XmlDriverException
    {
        Constant.logger.debug("Entering ADOXMLHelper.getXSDStream()");
        String root = null;
        Map<String, String> columnTypes = new LinkedHashMap<String, String>();
        Map<String, Map<String, String>> rowTypes = new LinkedHashMap<String, Map<String, String>>();
        Map<String, String> row = null;
        String column = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace awareness lets dataType match the type attribute by its namespace, and
            // makes getName return local names without prefixes.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(xmlStream, null);
            // A single forward pass; row and column track the ElementType and AttributeType
            // currently open, and the end-tag branch resets them so a later datatype element is
            // not applied to a closed AttributeType.
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                String name = parser.getName();
                if (type == XmlPullParser.END_TAG) {
                    if (name.equals("ElementType"))
                        row = null;
                    else if (name.equals("AttributeType"))
                        column = null;
                    continue;
                }
                if (type != XmlPullParser.START_TAG)
                    continue;
                // The first start tag is the document element, whose local name becomes the outer
                // element of the XSD; the data element ends the pass because the schema comes
                // before the rows.
                if (root == null)
                    root = name;
                else if (name.equals("data"))
                    break;
                else if (name.equals("ElementType")) {
                    row = new LinkedHashMap<String, String>();
                    // Each ElementType names a row element; a repeated name replaces the earlier
                    // map but keeps its first position, since LinkedHashMap keeps insertion order
                    // on re-put.
                    rowTypes.put(parser.getAttributeValue(null, "name"), row);
                } else if (name.equals("AttributeType")) {
                    // An AttributeType inside an ElementType types a column of that row; outside
                    // one, it is a shared declaration kept in columnTypes for later attribute
                    // references. A nested datatype element then overwrites the type given on the
                    // tag itself.
                    column = parser.getAttributeValue(null, "name");
                    (row != null ? row : columnTypes).put(column, xsdType(dataType(parser)));
                } else if (name.equals("datatype") && column != null)
                    (row != null ? row : columnTypes).put(column, xsdType(dataType(parser)));
                else if (name.equals("attribute") && row != null) {
                    // An attribute element refers to a column by name and takes its type from the
                    // shared declarations, or string when none was seen earlier in the document,
                    // so declarations must precede their use.
                    String ref = parser.getAttributeValue(null, "type");
                    row.put(ref, columnTypes.containsKey(ref) ? columnTypes.get(ref) : "string");
                }
            }
        } catch (XmlPullParserException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "ParseFileFailed", e);
        } catch (IOException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "OpenStreamFailed", e);
        }
        // An empty document, or one without any ElementType, gives no usable schema.
        if (root == null || rowTypes.isEmpty())
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "InvalidSchema");

        // Example: ElementType row holding AttributeType id with dt:type i4 gives an element row
        // (minOccurs 0, maxOccurs unbounded) inside data inside the document element, with an
        // attribute id of type xs:int.
        StringBuffer xsd = new StringBuffer("<xs:schema xmlns:xs=\"" + XSD_NAMESPACE + "\">");
        xsd.append("<xs:element name=\"").append(root).append("\"><xs:complexType><xs:sequence>");
        xsd.append("<xs:element name=\"data\"><xs:complexType><xs:sequence>");
        for (Map.Entry<String, Map<String, String>> rowType : rowTypes.entrySet()) {
            xsd.append("<xs:element name=\"").append(rowType.getKey()).append("\" minOccurs=\"0\" maxOccurs=\"unbounded\">");
            xsd.append("<xs:complexType>");
            for (Map.Entry<String, String> col : rowType.getValue().entrySet())
                xsd.append("<xs:attribute name=\"").append(col.getKey()).append("\" type=\"xs:").append(col.getValue()).append("\"/>");
            xsd.append("</xs:complexType></xs:element>");
        }
        xsd.append("</xs:sequence></xs:complexType></xs:element>");
        xsd.append("</xs:sequence></xs:complexType></xs:element></xs:schema>");
        Constant.logger.debug("Exiting ADOXMLHelper.getXSDStream()");
        try {
            // Every Java platform must support UTF-8, so the catch below is not reached in
            // practice.
            return new ByteArrayInputStream(xsd.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "InvalidSchema", e);
        }
    }

    /** The dt:type attribute of the current tag, or null. */
    private static String dataType(XmlPullParser parser)
    {
        // Only an attribute whose local name is type and whose namespace equals
        // DATATYPES_NAMESPACE counts; a type attribute in any other namespace is ignored.
        for (int i = 0; i < parser.getAttributeCount(); i++)
            if (parser.getAttributeName(i).equals("type") && DATATYPES_NAMESPACE.equals(parser.getAttributeNamespace(i)))
                return parser.getAttributeValue(i);
        return null;
    }

    /** The XSD built-in type for a rowset column data type; unknown types are kept as strings. */
    private static String xsdType(String dataType)
    {
        if (dataType == null)
            return "string";
        // Exact, case-sensitive match on the first entry of each pair; for example i4 gives int,
        // float gives double and fixed.14.4 gives decimal.
        String[][] types = { { "int", "int" }, { "i4", "int" }, { "i1", "byte" }, { "i2", "short" }, { "i8", "long" },
            { "ui1", "unsignedByte" }, { "ui2", "unsignedShort" }, { "ui4", "unsignedInt" }, { "ui8", "unsignedLong" },
            { "r4", "float" }, { "r8", "double" }, { "float", "double" }, { "number", "decimal" }, { "fixed.14.4", "decimal" },
            { "boolean", "boolean" }, { "dateTime", "dateTime" }, { "dateTime.tz", "dateTime" }, { "date", "date" },
            { "time", "time" }, { "time.tz", "time" }, { "bin.base64", "base64Binary" }, { "bin.hex", "hexBinary" } };
        for (String[] t : types)
            if (t[0].equals(dataType))
                return t[1];
        return "string";
    }

    /**
     * A schema file shipped with the driver: looked up on the class path first, then as a file.
     */
    public static InputStream getFileStream(String fileName) throws XmlDriverException
    {
        // The class path is tried first, so a resource of the same name wins over a file in the
        // working directory.
        InputStream in = ADOXMLHelper.class.getClassLoader().getResourceAsStream(fileName);
        if (in != null)
            return in;
        try {
            return new FileInputStream(fileName);
        } catch (IOException e) {
            // A missing or unreadable file arrives here as FileNotFoundException, a subtype of
            // IOException.
            throw new XmlDriverException(DbError.DbErr_InvalidArgument, "FileNotFound", e);
        }
    }
}
