/*
 * Maps plain values to element text and back: getValueType names the type for the vtype attribute,
 * toXML writes the text and fromXML parses it by that name, so a value round-trips only when both
 * sides agree on names and formats. Class names pass through unchanged.
 */
package com.dranetor.xml.serialization;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.xml.sax.Attributes;

/** Converts between values and the text of XML elements. */
public class XMLConverter
{
    static final String ATTR_VALUE_TYPE = "vtype";
    /**
     * Milliseconds and a numeric offset such as +0100 keep the exact instant, and each call builds
     * its own SimpleDateFormat because that class is not thread-safe.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public static String getXMLFromClassName(String className)
    {
        return className;
    }

    public static String getClassNameFromXML(String xmlType)
    {
        return xmlType;
    }

    public static int getInt(String s)
    {
        // Null or empty text reads as 0, and spaces around a number are trimmed, so " 42 " gives
        // 42; text of only spaces passes the empty check and then throws NumberFormatException.
        return (s == null || s.length() == 0) ? 0 : Integer.parseInt(s.trim());
    }

    /** The type name written for a plain value, or null when it is not a plain value. */
    static String getValueType(Object v)
    {
        if (v instanceof String) return "string";
        if (v instanceof Integer) return "int";
        if (v instanceof Long) return "long";
        if (v instanceof Short) return "short";
        if (v instanceof Byte) return "byte";
        if (v instanceof Double) return "double";
        if (v instanceof Float) return "float";
        if (v instanceof Boolean) return "boolean";
        if (v instanceof Character) return "char";
        if (v instanceof Date) return "date";
        if (v instanceof Locale) return "locale";
        if (v instanceof TimeZone) return "timezone";
        if (v instanceof byte[]) return "bytes";
        // The declaring class is named instead of getClass(), because a constant with a body is an
        // anonymous subclass; fromXML loads the named class.
        if (v instanceof Enum) return "enum:" + ((Enum) v).getDeclaringClass().getName();
        return null;
    }

    static String toXML(Object v)
    {
        if (v instanceof Date) return new SimpleDateFormat(DATE_FORMAT, Locale.US).format((Date) v);
        if (v instanceof Locale) return ((Locale) v).toLanguageTag();
        if (v instanceof TimeZone) return ((TimeZone) v).getID();
        if (v instanceof byte[]) return Base64.getEncoder().encodeToString((byte[]) v);
        if (v instanceof Enum) return ((Enum) v).name();
        return String.valueOf(v);
    }

    /** The value of an element's text, typed by its vtype attribute (text when it has none). */
    public static Object fromXML(String s, Attributes attrs)
    {
        // The null attribute wins over vtype, so such an element gives null whatever its text.
        if (attrs != null && "true".equals(attrs.getValue(XMLWriter.ATTR_NULL)))
            return null;
        return fromXML(s, attrs == null ? null : attrs.getValue(ATTR_VALUE_TYPE));
    }

    static Object fromXML(String s, String t)
    {
        // A missing or string vtype returns the text untrimmed, unlike the parsed types.
        if (t == null || t.equals("string")) return s;
        switch (t)
        {
            case "int": return Integer.valueOf(s.trim());
            case "long": return Long.valueOf(s.trim());
            case "short": return Short.valueOf(s.trim());
            case "byte": return Byte.valueOf(s.trim());
            case "double": return Double.valueOf(s.trim());
            case "float": return Float.valueOf(s.trim());
            case "boolean": return Boolean.valueOf(s.trim());
            // Only the first character is kept and it is not trimmed; empty text throws.
            case "char": return Character.valueOf(s.charAt(0));
            case "locale": return Locale.forLanguageTag(s.trim());
            case "timezone": return TimeZone.getTimeZone(s.trim());
            case "bytes": return Base64.getDecoder().decode(s.trim());
            case "date":
                try
                {
                    return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(s.trim());
                }
                catch (ParseException e)
                {
                    // The loader's handler turns this into a SAXException naming the element.
                    throw new IllegalArgumentException(s, e);
                }
            default:
                if (t.startsWith("enum:"))
                {
                    try
                    {
                        // The five characters of enum: are cut off to get the class name, so
                        // enum:a.B loads a.B; an unknown constant name throws
                        // IllegalArgumentException.
                        Class c = Class.forName(t.substring(5));
                        return Enum.valueOf(c, s.trim());
                    }
                    catch (ClassNotFoundException e)
                    {
                        throw new IllegalArgumentException(t, e);
                    }
                }
                // An unrecognised vtype falls back to the raw text instead of failing.
                return s;
        }
    }
}
