/*
 * Serializes a property bag into one line of text: a fixed prefix, then name=value,flags,type
 * entries joined by '&'. Every pack and packToChar variant ends up in the seven-argument
 * packToStream, writing into a CharArrayWriter and returning its text or chars. The shorter forms
 * pass zero clear and set masks, which leave the flags unchanged. Inside packToStream, plain
 * values go straight to the writer. Strings and nested bags go through a URLEncodingWriter wrapped
 * around it, and nested bags are packed by the packer that getNestedPacker returns.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.io.URLEncodingWriter;
import com.dranetor.celib.properties.FlagHelper;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IStreamBagPacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;

/**
 *         <p>
 *         This class converts a property bag into an XRL string.
 *         </p>
 * 
 *         <p>
 *         An XRL is the prefix followed by properties of the format
 *         <tt><i>name=value,flags,type</i></tt>, separated by ampersands.
 *         </p>
 *         <p>
 *         String values and nested bags are URL-encoded.
 *         </p>
 *         <p>
 *         Dates are written as doubles in variant date format.
 *         </p>
 */
public class XRLPacker implements IStreamBagPacker
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.XRLPacker");

    /**
     * Written at the start of every packed bag, nested bags included, because each nested call
     * writes it again inside the encoded value.
     */
    protected static final String XRL_PREFIX = "wireob01://";

    /**
     * Returns this, so nested bags get the same format. An override can supply another packer:
     * packToStream uses its packToStream if it is an IStreamBagPacker, or its packToChar
     * otherwise.
     */
    public IBagPacker getNestedPacker()
    {
        return this;
    }

    /**
     * Collects the output in memory. On an IOException the text written up to that point is
     * returned, since packToStream only logs the error.
     */
    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask)
    {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw, clearMask, setMask);
        return sw.toString();
    }

    /**
     * Writes the prefix, then each property that passes the masks as name=value,flags,type, with
     * '&' only between entries. The flags written are property.getFlags() with clearMask's bits
     * cleared and setMask's bits set; nested packing gets the same masks.
     */
    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer writer, int clearMask, int setMask)
    {
        try
        {
            writer.write(XRL_PREFIX);

            // Wraps the same writer, so encoded and plain parts come out in call order; only
            // string values and nested bags go through it.
            URLEncodingWriter uw = new URLEncodingWriter(writer);

            Property property;
            Iterator iter = properties.allIterator();
            // Tracks whether an entry has been written yet, so '&' goes before every entry but the
            // first. Skipped properties don't count, so excluding the first property adds no
            // leading '&'.
            boolean firstOne = true;
            while (iter.hasNext())
            {
                property = (Property) iter.next();

                // Do not put property in the output string if it
                // is to be excluded
                if (FlagHelper.isPropertyExcluded(includeMask, excludeMask, property.getFlags()))
                    continue;

                if (firstOne)
                {
                    firstOne = false;
                }
                else
                {
                    writer.write('&');
                }

                writer.write(IDHelper.idToName(property.getID()));
                writer.write('=');

                // Stays 0 when the value is null or of a class not matched below; such an entry
                // has an empty value, as in "=,4,0" after the name.
                int type = 0;

                if (property.isContainer())
                {
                    PropertyBag nested = (PropertyBag) property.getValue();

                    IBagPacker packer = getNestedPacker();

                    // When not recursive, the nested bag is packed with zero include and exclude
                    // masks, so the caller's filter applies only at this level. clearMask and
                    // setMask are passed down either way.
                    int nestedIncludeMask = recursive ? includeMask : 0;
                    int nestedExcludeMask = recursive ? excludeMask : 0;
                    // A streaming packer writes straight into the encoding writer, so the nested
                    // XRL, with its own prefix, becomes one URL-encoded value.
                    if (packer instanceof IStreamBagPacker)
                    {
                        ((IStreamBagPacker) packer).packToStream(nested, nestedIncludeMask, nestedExcludeMask, recursive, uw, clearMask, setMask);
                    }
                    else
                    {
                        uw.write(packer.packToChar(nested, nestedIncludeMask, nestedExcludeMask, recursive, clearMask, setMask));
                    }
                    // Nested bags share type code 27 with strings, so a reader gets the nested XRL
                    // back as a string value.
                    type = 27;
                }
                else
                {
                    Object value = property.getValue();
                    if (value == null)
                    {
                        type = 0;
                    }
                    else
                    {
                        if (value instanceof Integer)
                        {
                            type = 3;
                            writer.write(value.toString());
                        }
                        else if (value instanceof Long)
                        {
                            type = 23;
                            writer.write(value.toString());
                        }
                        else if (value instanceof Boolean)
                        {
                            // Written as one digit, so true gives value 1 with type 8.
                            type = 8;
                            writer.write(((Boolean) value).booleanValue() ? '1' : '0');
                        }
                        else if (value instanceof Double || value instanceof Float)
                        {
                            // Float and Double share type 7 and are written with toString.
                            type = 7;
                            writer.write(value.toString());
                        }
                        else if (value instanceof String)
                        {
                            type = 27;
                            uw.write((String) value);
                        }
                        else if (value instanceof Date)
                        {
                            // dates are written as doubles in
                            // variant date format
                            type = 7;
                            // Dates become a double from DateConversion, with null as its second
                            // argument, and carry type 7 like doubles.
                            double variantDate = DateConversion.convertToVariantDate((Date) value, null);
                            writer.write(Double.toString(variantDate));
                        }
                    }
                }

                writer.write(',');
                // Only the written flags change; the property keeps its own. Example: flags 6,
                // clearMask 2 and setMask 1 give (6 & ~2) | 1 = 5.
                writer.write(Integer.toString((property.getFlags() & ~clearMask) | setMask));
                writer.write(',');
                writer.write(Integer.toString(type));
            }
        }
        catch (IOException e)
        {
            // Should never happen
            LOG.error("packToStream(): this shouldn't happen", e);
        }
    }

    /**
     * Writes each property's flags as stored, by passing zero clear and set masks.
     */
    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer writer)
    {
        packToStream(properties, includeMask, excludeMask, recursive, writer, 0, 0);
    }

    /**
     * Pack the property bag into a string.
     * 
     * @see com.dranetor.celib.properties.IBagPacker#pack(com.dranetor.celib.properties.PropertyBag, int, int, boolean)
     * @param properties
     *            the property bag to pack
     * @return String
     */
    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
    {
        return pack(properties, includeMask, excludeMask, recursive, 0, 0);
    }

    /**
     * Like pack but returns the buffered chars; nested bags from non-streaming packers arrive
     * through this method.
     */
    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask)
    {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw, clearMask, setMask);
        return sw.toCharArray();
    }

    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
    {
        return packToChar(properties, includeMask, excludeMask, recursive, 0, 0);
    }
}
