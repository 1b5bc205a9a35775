/*
 * Serialises a property bag into the version 3 text wire format, as a String, a char array or into
 * any Writer; every entry point ends in the seven-argument packToStream. Each included property
 * becomes one entry. Names and string values pass through a URL-encoding writer wrapped around the
 * same Writer, while numbers, braces and separators go to it directly. Container properties
 * recurse through getNestedPacker. Each entry's flags can be rewritten by a clear mask and a set
 * mask before packFlags appends them with a type digit.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.conversion.EncodeUtils;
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
 * Packer of the WireOb3 protocol, the format WireOb3Unpacker reads: "3:" followed by
 * entries "_name=value,flags" joined by '&amp;'. The name is URL-encoded, the value as in
 * WireOb2 (nested bags in braces), the flags and type as 6-bit digits.
 */
public class WireOb3Packer implements IStreamBagPacker, WireOb3
{
    private final static ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.WireOb3Packer");

    /**
     * Digit table for packFlags: each 6-bit group, 0 to 63, is written as the character at that
     * index, and the type codes below index it the same way.
     */
    private final static String BASE64 = "0123456789?@ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * Nested bags are packed by whatever this returns; packToStream casts it to IStreamBagPacker,
     * so a replacement must implement that interface.
     */
    public IBagPacker getNestedPacker()
    {
        return this;
    }

    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask)
    {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw, clearMask, setMask);
        return sw.toString();
    }

    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
    {
        return pack(properties, includeMask, excludeMask, recursive, 0, 0);
    }

    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
    {
        return packToChar(properties, includeMask, excludeMask, recursive, 0, 0);
    }

    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask)
    {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw, clearMask, setMask);
        return sw.toCharArray();
    }

    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w)
    {
        packToStream(properties, includeMask, excludeMask, recursive, w, 0, 0);
    }

    /**
     * The include and exclude masks choose the written properties by their flags through
     * FlagHelper. For each written entry, clearMask bits are removed and then setMask bits added,
     * so a bit in both masks ends up set.
     */
    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w, int clearMask, int setMask)
    {
        try {
            // An empty bag writes nothing, not even the prefix; a bag whose properties are all
            // excluded writes just the prefix.
            if (properties.isEmpty())
                return;
            w.write(WIREOB3_PREFIX);
            URLEncodingWriter uw = new URLEncodingWriter(w);
            Iterator iter = properties.allIterator();
            // firstOne only flips after the exclusion check, so the '&' goes before every written
            // entry but the first, and skipped properties leave no stray separator.
            boolean firstOne = true;
            while (iter.hasNext()) {
                Property property = (Property) iter.next();
                int flags = property.getFlags();
                if (FlagHelper.isPropertyExcluded(includeMask, excludeMask, flags))
                    continue;
                // Type stays 0 when the value is none of the classes tested below, and the value
                // part is then left empty.
                int type = 0;
                if (!firstOne)
                    w.write('&');
                else
                    firstOne = false;
                w.write('_');
                uw.write(IDHelper.idToName(property.getID()));
                w.write('=');
                if (property.isContainer()) {
                    type = 63;
                    w.write('{');
                    // The nested call writes its own prefix inside the braces, or nothing for an
                    // empty bag, giving "{}". Without recursion the nested bag gets include and
                    // exclude masks of 0 instead of the caller's, while the clear and set masks
                    // pass through either way.
                    IBagPacker packer = getNestedPacker();
                    ((IStreamBagPacker) packer).packToStream(property.getPropertyBag(), recursive ? includeMask : 0,
                        recursive ? excludeMask : 0, recursive, w, clearMask, setMask);
                    w.write('}');
                } else {
                    Object value = property.getValue();
                    if (value instanceof Integer) {
                        type = 3;
                        w.write(value.toString());
                    } else if (value instanceof Boolean) {
                        type = 8;
                        w.write(((Boolean) value).booleanValue() ? '1' : '0');
                    } else if (value instanceof String) {
                        type = 27;
                        uw.write((String) value);
                    } else if (value instanceof Date) {
                        // A Date goes out as the double DateConversion yields, under the same type
                        // code as a Double, and byte arrays below share the String code.
                        type = 7;
                        w.write(Double.toString(DateConversion.convertToVariantDate((Date) value, null)));
                    } else if (value instanceof Long) {
                        type = 23;
                        w.write(value.toString());
                    } else if (value instanceof Double) {
                        type = 7;
                        w.write(value.toString());
                    } else if (value instanceof Float) {
                        type = 6;
                        w.write(value.toString());
                    } else if (value instanceof byte[]) {
                        type = 27;
                        uw.write(EncodeUtils.base64EncodeCxlib((byte[]) value));
                    } else if (value instanceof char[]) {
                        // a bag packed to chars (an object's delta) is sent as its text
                        type = 27;
                        uw.write(new String((char[]) value));
                    }
                }
                w.write(',');
                flags &= ~clearMask;
                flags |= setMask;
                packFlags(flags, type, w);
            }
        } catch (IOException e) {
            // An IOException from the Writer is logged, not thrown, and leaves whatever was
            // written so far as the output.
            LOG.error("packToStream(): this shouldn't happen", e);
        }
    }

    /**
     * Writes the flags as 6-bit digits from the top bits down, followed by the type digit.
     */
    private void packFlags(int flags, int type, Writer w) throws IOException
    {
        // Only bits 31 to 8 remain, so at most four digits are written. The loop stops once the
        // remaining bits are zero, which drops trailing zero digits but keeps leading ones.
        // Example: flags 0x100 give digits 0, 0, 0, then 1, since bit 8 reaches bit 26 after three
        // shifts; the next shift leaves 0. Flags of 0 still write one digit 0, because the loop
        // body runs once.
        flags &= ~0xff;
        do {
            w.write(BASE64.charAt((flags & 0xfc000000) >>> 26));
            flags <<= 6;
        } while (flags != 0);
        w.write(BASE64.charAt(type));
    }
}
