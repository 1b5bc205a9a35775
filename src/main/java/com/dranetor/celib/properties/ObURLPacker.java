package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Iterator;

/**
 * The ObURLPacker class is used to create a URL-format from a PropertyBag.
 */
public class ObURLPacker implements IStreamBagPacker
{
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.ObURLPacker");

	private char m_delimiter;
	/**
	 * Registered when the class loads; this property is written ahead of '?' instead of as a
	 * name=value pair.
	 */
	public static final Integer CLASS_NAME = IDHelper.define("SI_ADMIN_MOCK_PROPERTY_CLASS_NAME");

    public ObURLPacker()
    {
        m_delimiter = '&';
    }

    public ObURLPacker(char delimiter)
    {
        m_delimiter = delimiter;
    }

    public IBagPacker getNestedPacker()
    {
        return this;
    }

	/**
	 * @param properties
	 * @param includeMask	the flags which a property must have to be included
	 * @param excludeMask	the flags which a property must not have to be included
	 * @param recursive
	 * @return the packed properties
	 */
	public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive)
	{
		CharArrayWriter sw = new CharArrayWriter();
		packToStream(properties, includeMask, excludeMask, recursive, sw);
		return sw.toString();
	}

	/**
	 * Writes the class name followed by '?', then the name=value pairs separated by the delimiter.
	 *
	 * @param properties
	 * @param w
	 */
	public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w)
	{
		// if the class name is the first element, then prepend it followed by a question mark
		try
		{
			Property nameProp = properties.getItem(CLASS_NAME);
			int processedCount = 0;
			// Hidden values are counted too, because allIterator visits them as well.
			int size = properties.size() + properties.hiddenValues().size();
			if (nameProp != null)
			{
				w.write((String) nameProp.getValue());
				// the '?' follows the name even when it is the only property, since the
				// unpacker reads the text before the '?' as the class name
				w.write('?');
				processedCount++;
			}
			for (Iterator iter = properties.allIterator(); iter.hasNext();)
			{
				Property property = (Property) iter.next();
				if (FlagHelper.isPropertyExcluded(includeMask, excludeMask, property.getFlags())) {
					continue;
				}
                // The delimiter is left off only at the last counted property. Properties excluded
                // by the masks still count toward size, so output can end with a trailing
                // delimiter.
                boolean writeDelimitor = (processedCount < (size - 1));
				if (!property.getID().equals(CLASS_NAME))
				{
					w.write(IDHelper.idToName(property.getID()));
					w.write('=');
					if (property.isContainer())
					{
                        PropertyBag nested = property.getPropertyBag();
                        IBagPacker packer = getNestedPacker();
                        // When not recursive, nested bags are packed with both masks set to 0.
                        int nestedIncludeMask = recursive ? includeMask : 0;
                        int nestedExcludeMask = recursive ? excludeMask : 0;
                        if (packer instanceof IStreamBagPacker)
                        {
                            ((IStreamBagPacker) packer).packToStream(nested, nestedIncludeMask, nestedExcludeMask, recursive, w);
                        }
                        else
                        {
                            w.write(packer.packToChar(nested, nestedIncludeMask, nestedExcludeMask, recursive));
                        }
					}
					else
					{
						Object value = property.getValue();
						if (value != null)
						{
							// String values are URL-encoded, since the unpacker URL-decodes them.
							if (value instanceof Integer)
								w.write(value.toString());
							else if (value instanceof Long)
								w.write(value.toString());
							else if (value instanceof Boolean)
								w.write(((Boolean) value).booleanValue() ? '1' : '0');
							else if (value instanceof Double || value instanceof Float)
								w.write(value.toString());
							else if (value instanceof String)
								w.write(URLEncoder.encode((String) value, "UTF-8"));
							else if (value instanceof Date)
							{
								// A Date is written as a variant-date double. Value types that are
								// not listed write nothing after '='.
								double variantDate = DateConversion.convertToVariantDate((Date) value, null);
								w.write(Double.toString(variantDate));
							}
						}
					}
                    if (writeDelimitor)
                    {
						w.write(m_delimiter);
                    }
					processedCount++;
				}
			}
		}
		catch (IOException e)
		{
			LOG.error("packToStream(): shouldn't happen", e);
		}
	}

    /**
     * The clear and set masks are ignored.
     */
    public void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w, int clearMask, int setMask) {
        packToStream(properties, includeMask, excludeMask, recursive, w);
    }

    public String pack(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask) {
        return pack(properties, includeMask, excludeMask, recursive);
    }

    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive) {
        CharArrayWriter sw = new CharArrayWriter();
        packToStream(properties, includeMask, excludeMask, recursive, sw);
        return sw.toCharArray();
    }

    public char[] packToChar(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, int clearMask, int setMask) {
        return packToChar(properties, includeMask, excludeMask, recursive);
    }
}
