/*
 * Serializes a PropertyBag into WireOb2 text: "2:" followed by entries of the form
 * name=value,flags joined by '&'. Nested bags are packed recursively between braces. All pack,
 * packToChar and packToStream overloads end in the seven-argument packToStream, writing either to
 * a CharArrayWriter or to the caller's Writer. The shorter overloads pass 0 for clearMask and
 * setMask. packFlags ends each entry with its adjusted flags and a value-type code, both written
 * as characters from the BASE64 table.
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
 * Packer of the WireOb2 protocol
 *
 */
public class WireOb2Packer implements IStreamBagPacker, WireOb2 {
	private final static ILogger LOG = LoggerManager
			.getLogger("com.dranetor.enterprise.ocaframework.WireOb2Packer");

	/**
	 * Returns this, so nested bags use the same format and the stream branch below is taken.
	 */
	public IBagPacker getNestedPacker() {
		return this;
	}

	public String pack(PropertyBag properties, int includeMask, int excludeMask,
			boolean recursive, int clearMask, int setMask) {
		CharArrayWriter sw = new CharArrayWriter();
		packToStream(properties, includeMask, excludeMask, recursive, sw,
				clearMask, setMask);
		// CharArrayWriter does not throw, so the IOException catch in packToStream is not reached
		// on this path.
		return sw.toString();
	}

	public void packToStream(PropertyBag properties, int includeMask,
			int excludeMask, boolean recursive, Writer w, int clearMask,
			int setMask) {
		try {
			// An empty bag writes nothing, not even "2:"; a nested empty bag therefore packs as
			// "{}".
			if (properties.isEmpty())
				return;

			w.write("2:");
			// Only string and byte-array values go through uw; names, numbers, punctuation and
			// flags are written directly to w.
			URLEncodingWriter uw = new URLEncodingWriter(w);
			Iterator iter = properties.allIterator();
			boolean firstOne = true;
			while (iter.hasNext()) {
				Property property = (Property) iter.next();
				int flags = property.getFlags();
				// Excluded properties write nothing at all, including no '&', so separators appear
				// only between written entries.
				if (!FlagHelper.isPropertyExcluded(includeMask, excludeMask,
						flags)) {
					int type = 0;
					// firstOne puts '&' before every written entry except the first.
					if (!firstOne) {
						w.write('&');
					} else {
						firstOne = false;
					}
					w.write(IDHelper.idToName(property.getID()));
					w.write('=');
					if (property.isContainer()) {
						PropertyBag nested = property.getPropertyBag();

						IBagPacker packer = getNestedPacker();
						// Without recursion, nested bags are packed with include and exclude masks
						// of 0, while clearMask and setMask are still passed down.
						int nestedIncludeMask = recursive ? includeMask : 0;
						int nestedExcludeMask = recursive ? excludeMask : 0;

						// Containers use type code 63, the last character of the BASE64 table.
						type = 63;
						w.write('{');
						if (packer instanceof IStreamBagPacker)
							((IStreamBagPacker) packer).packToStream(nested,
									nestedIncludeMask, nestedExcludeMask,
									recursive, w, clearMask, setMask);
						else
							w.write(packer.packToChar(nested, nestedIncludeMask,
									nestedExcludeMask, recursive, clearMask,
									setMask));
						w.write('}');
					} else {
						Object value = property.getValue();
						// A null value writes an empty value with type 0; a value of any class not
						// listed below also writes nothing and keeps type 0.
						if (value == null)
							type = 0;
						else if (value instanceof Integer) {
							type = 3;
							w.write(value.toString());
						} else if (value instanceof Boolean) {
							type = 8;
							w.write(((Boolean) value).booleanValue() ? '1' : '0');
						} else if (value instanceof String) {
							type = 27;
							// Strings, like byte arrays below, use type 27 and go through the
							// encoding writer.
							uw.write((String) value);
						} else if (value instanceof Date) {
							type = 7;
							// written as an OLE variant date
							double variantDate = DateConversion
									.convertToVariantDate((Date) value, null);
							w.write(Double.toString(variantDate));
						} else if (value instanceof Long) {
							type = 23;
							w.write(value.toString());
						} else if (value instanceof Double || value instanceof Float) {
							type = 7;
							w.write(value.toString());
						} else if (value instanceof byte[]) {
							type = 27;
							String encoded = EncodeUtils
									.base64EncodeCxlib((byte[]) value);
							// Byte arrays are base64-encoded first and then written through uw as
							// text.
							uw.write(encoded);
						}
					}
					// The comma separates the value from the flags and type characters.
					w.write(',');
					// clearMask is applied before setMask, so a bit in both ends up set; only the
					// written flags change, not the property.
					flags &= ~clearMask;
					flags |= setMask;
					packFlags(flags, type, w);
				}
			}
		} catch (java.io.IOException e) {
			// not expected when writing to an in-memory writer
            LOG.error("packToStream(): this shouldn't happen", e);
		}
	}

	/**
	 * Index i gives the digit for the 6-bit value i, for 0 to 63.
	 */
	private final static String BASE64 = "0123456789?@ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	/**
	 * Writes the flags as 6-bit digits, followed by the type digit.
	 */
	private void packFlags(int flags, int type, Writer w) throws IOException {
		// The low 8 bits are cleared, so only bits 8 to 31 of the flags are written; the type goes
		// out as its own final digit.
		flags &= ~0xff; // clear the type bits
		// Digits go out most significant first, and the loop stops once the remaining bits are
		// zero, dropping trailing zero groups. Flags 0x100 with type 3 give "0001" then "3"; flags
		// 0 give "0" and the type digit.
		do {
			int bits = (flags & 0xfc000000) >>> 26; // isolate top 6 bits
			w.write(BASE64.charAt(bits));
			flags <<= 6; // shift next 6 bits up
		} while (flags != 0); // loop until all bits have been written
		// now do the type
		w.write(BASE64.charAt(type));
	}

	/**
	 * Same as the full overload, with clearMask and setMask 0, so flags are written unchanged.
	 */
	public void packToStream(PropertyBag properties, int includeMask,
			int excludeMask, boolean recursive, Writer w) {
		packToStream(properties, includeMask, excludeMask, recursive, w, 0, 0);
	}

	public String pack(PropertyBag properties, int includeMask, int excludeMask,
			boolean recursive) {
		return pack(properties, includeMask, excludeMask, recursive, 0, 0);
	}

	public char[] packToChar(PropertyBag properties, int includeMask,
			int excludeMask, boolean recursive) {
		return packToChar(properties, includeMask, excludeMask, recursive, 0, 0);
	}

	public char[] packToChar(PropertyBag properties, int includeMask,
			int excludeMask, boolean recursive, int clearMask, int setMask) {
		// Packs into memory and returns the characters, which nested packing uses when a packer
		// cannot stream.
		CharArrayWriter sw = new CharArrayWriter();
		packToStream(properties, includeMask, excludeMask, recursive, sw,
				clearMask, setMask);
		return sw.toCharArray();
	}

}
