/*
 * Writes a bag's properties as name=value pairs joined by a delimiter ('&' by default), walking
 * visible and then hidden entries through allIterator and skipping any that FlagHelper excludes
 * under the include and exclude masks. Names and number-like values go straight to the target
 * writer, while string values and nested bag content go through a URLEncodingWriter wrapped around
 * it. A nested bag is packed by getNestedPacker, which returns this packer, so the nested pairs
 * form the encoded value of their parent pair. The String and char-array forms collect the stream
 * output in a CharArrayWriter.
 */
package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.io.URLEncodingWriter;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;

/**
 * an object to pack properties into an URL-encoded string.
 */
public class URLPacker implements IStreamBagPacker {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.URLPacker");
    /**
     * Also used for nested bags, where the delimiter passes through the encoding writer along with
     * the nested pairs.
     */
    private char m_delimiter;

    public URLPacker() {
        m_delimiter = '&';
    }

    public URLPacker(char delimiter) {
        m_delimiter = delimiter;
    }

    /**
     * Returning this makes nested bags use the same delimiter and format.
     */
    public IBagPacker getNestedPacker() {
        return this;
    }

    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive) {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw);
        return sw.toString();
    }

    /**
     * An IOException from the writer is logged and stops the output; it is never thrown to the
     * caller.
     */
    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w) {
        try {
            URLEncodingWriter uw = new URLEncodingWriter(w);
            Iterator iter = properties.allIterator();
            boolean firstOne = true;
            while (iter.hasNext()) {
                Property property = (Property) iter.next();
                // Excluded properties are skipped before any delimiter is written, so they leave
                // no empty slot.
                if (FlagHelper.isPropertyExcluded(includeMask, excludeMask, property.getFlags())) {
                    continue;
                }
                if (!firstOne) {
                    w.write(m_delimiter);
                } else {
                    firstOne = false;
                }
                // The name and '=' are written before the value is inspected. A null value
                // therefore still produces an empty pair: a=1, b null and c="x" give "a=1&b=&c=x".
                w.write(IDHelper.idToName(property.getID()));
                w.write('=');
                
                if (property.isContainer()) {
                    PropertyBag nested = property.getPropertyBag();
                    IBagPacker packer = getNestedPacker();
                    // If the packer is recursive
                    // we have to propagate the include/exclude masks
                    // down to the nested content.
                    int nestedIncludeMask = recursive ? includeMask : 0;
                    int nestedExcludeMask = recursive ? excludeMask : 0;
                    // Since getNestedPacker returns this packer, the streaming branch is the one
                    // taken here.
                    if (packer instanceof IStreamBagPacker) {
                        ((IStreamBagPacker) packer).packToStream(nested, nestedIncludeMask, nestedExcludeMask, recursive, uw);
                    } else {
                        // A packer without stream support packs to a char array first.
                        uw.write(packer.packToChar(nested, nestedIncludeMask, nestedExcludeMask, recursive));
                    }
                } else {
                    Object value = property.getValue();
                    if (value == null) {
                        continue;
                    } else if (value instanceof Integer) {
                        // Integers, Longs, Doubles and Floats are written with toString and are
                        // not encoded; for example, Double 2.5 becomes "2.5".
                        w.write(value.toString());
                    } else if (value instanceof Long) {
                        w.write(value.toString());
                    } else if (value instanceof Boolean) {
                        // Booleans become '1' or '0'.
                        w.write(((Boolean) value).booleanValue() ? '1' : '0');
                    }
                    else if (value instanceof Double || value instanceof Float) {
                        w.write(value.toString());
                    } else if (value instanceof String) {
                        // Only string values pass through the encoding writer.
                        uw.write((String) value);
                    } else if (value instanceof Date) {
                        // A Date is written as the double returned by
                        // DateConversion.convertToVariantDate. Values of any type not listed leave
                        // nothing after the '='.
                        double variantDate = DateConversion
                                .convertToVariantDate((Date) value, null);
                        w.write(Double.toString(variantDate));
                    }
                }
            }
        } catch (IOException e) {
            LOG.error("packToStream(): this shouldn't happen", e);
        }
    }
    
    public void packToStream(PropertyBag properties, 
                            int includeMask, 
                            int excludeMask, 
                            boolean recursive, 
                            Writer w, 
                            int clearMask, 
                            int setMask)  {
        // clearMask and setMask are ignored by this packer
        packToStream(properties,includeMask,excludeMask,recursive,w);
    }
    
    public String pack(PropertyBag properties, 
                       int includeMask, 
                       int excludeMask,
                       boolean recursive, 
                       int clearMask, 
                       int setMask)  {
        // clearMask and setMask are ignored by this packer
        return pack(properties,includeMask,excludeMask,recursive);
    } 
    
    public char[] packToChar(PropertyBag properties, 
                             int includeMask, 
                             int excludeMask, 
                             boolean recursive)  {
        // Same output as pack, returned as a char array instead of a String.
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties,includeMask, excludeMask, recursive,sw);
        return sw.toCharArray();
    }
    
    public char[] packToChar(PropertyBag properties, 
                             int includeMask, 
                             int excludeMask,
                             boolean recursive, 
                             int clearMask, 
                             int setMask) {
        // clearMask and setMask are ignored by this packer
        return packToChar(properties,includeMask,excludeMask,recursive);
    }     
    
        
}
