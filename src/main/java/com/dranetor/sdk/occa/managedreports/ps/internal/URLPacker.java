/*
 * Serializes a property bag to URL-style text of the form name=value, joined by a delimiter that
 * is '&' unless another is given. A class-name property, if present, is written first and followed
 * by '?'. Nested bags are packed recursively into the same output through the encoding writer.
 * URLUnpacker reads this format back.
 */
package com.dranetor.sdk.occa.managedreports.ps.internal;

import com.dranetor.celib.io.URLEncodingWriter;
import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;


public class URLPacker
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.managedreports.ps.internal.URLPacker");
	private char m_delimiter;
    /**
     * Property ID reserved for the class name, which is written ahead of the '?' rather than as a
     * name=value pair.
     */
    public static final Integer CLASS_NAME = PropertyIDs.nameToID("SI_ADMIN_MOCK_PROPERTY_CLASS_NAME");

    public URLPacker()
    {
        m_delimiter = '&';
    }

    public URLPacker(char delimiter)
    {
        m_delimiter = delimiter;
    }

    public URLPacker getNestedPacker()
    {
        // Returns this packer, so nested bags use the same delimiter.
        return this;
    }

    public Object pack(PSPropertyBag properties)
    {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, sw);
        // The result is always a String, returned as Object, so callers cast it.
        return sw.toString();
    }

    public void packToStream(PSPropertyBag properties, Writer w)
    {
        try
        {
            // Only string values and nested bags go through this encoding wrapper; names, numbers,
            // booleans and the class name are written to w directly.
            URLEncodingWriter uw = new URLEncodingWriter(w);

            PSProperty nameProp = properties.getItem(CLASS_NAME);
            int processedCount = 0;
            int size = properties.size();
            if (nameProp != null)
            {
                // The '?' follows the class name even when it is the only property, since the
                // unpacker reads the text before the '?' as the class name.
                w.write((String)nameProp.getValue());
                w.write('?');

                processedCount++;
            }

            Iterator iter = properties.values().iterator();
            while (iter.hasNext())
            {
                PSProperty property = (PSProperty)iter.next();
                // Counting starts at one when the class name was written, because size includes
                // it. For a bag holding a class name and two pairs, the first pair sees 1 < 2 and
                // gets a delimiter, and the second sees 2 < 2 and does not.
                boolean writeDelimitor = (processedCount < size-1);
                if (!property.getID().equals(CLASS_NAME))
                {
                    w.write(PropertyIDs.idToName(property.getID()));

                    w.write('=');
                    if (property.isContainer())
                    {
                        PSPropertyBag nested = property.getPropertyBag();
                        URLPacker packer = getNestedPacker();
                        packer.packToStream(nested, uw);
                    }
                    else
                    {
                        Object value = property.getValue();
                        if (value != null)
                        {
                            // Booleans become '1' or '0'; a null value, or a value of any other
                            // type, leaves just "name=" in the output.
                            if (value instanceof Integer)
                                w.write(value.toString());
                            else if (value instanceof Long)
                                w.write(value.toString());
                            else if (value instanceof Boolean)
                                w.write(((Boolean) value).booleanValue() ? '1' : '0');
                            else if (value instanceof Double)
                                w.write(value.toString());
                            else if (value instanceof String)
                                uw.write((String)value);
                        }
                
                    }

                    if (writeDelimitor)
                    {
                        w.write(m_delimiter);
                    }
                    
                    ++processedCount;
                }
            }
        }
        catch (IOException e)
        {
        	// An I/O failure is only logged, so the returned text may be cut short.
        	LOG.error("packToStream(): this shouldn't happen", e);
        }
    }
}
