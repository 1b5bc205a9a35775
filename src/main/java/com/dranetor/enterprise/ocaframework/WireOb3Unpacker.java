/*
 * Parses wireob3 text held in a SharedCharArray and yields one Output per '&'-separated entry.
 * Each entry has an encoded id, an optional '=' value, a comma and flag characters. next() does
 * not convert values: it returns a slice of the shared buffer together with its type, and
 * unpackRawValue later turns that slice into an Integer, Double, String or nested PropertyBag.
 * initialize must run first; it sets the buffer, its end index and the cursor, or hands a wireob2
 * source to a WireOb2Unpacker that then serves hasNext() and next(). Nested bags are read by new
 * WireOb3Unpacker instances, so each level follows the same steps.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.conversion.LongConversion;
import com.dranetor.celib.exception.UnexpectedPropertyValueRuntimeException;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.properties.SharedCharArray;
import com.dranetor.celib.properties.URLDecoder;

/**
 * unpacker which accepts wireob3 format and extracts its contents.
 *
 *
 */
public class WireOb3Unpacker implements IBagUnpacker
{

  /**
   * Initialize the unpacker.
   *
   */
  public void initialize(Object src)
  {
    // Other sources are wrapped, so the whole text and the later value slices share one buffer
    // type.
    SharedCharArray xrl = (src instanceof SharedCharArray) ? (SharedCharArray)src : new SharedCharArray(src);
    if ((xrl == null) || (xrl.getLocalLength()==0))
    {
      m_scarWireOb = new SharedCharArray(null);
      m_offset = 0;
    }
    else if (xrl.startsWith(WireOb3.WIREOB3_PREFIX_CHAR))
    {
      m_scarWireOb = xrl;
      // Offsets are absolute indexes into the shared char array, so the cursor starts at the
      // slice's own offset plus the prefix length.
      m_offset = xrl.getOffset() + WireOb3.WIREOB3_PREFIX_CHAR.length;
    }
    else if (xrl.startsWith(WireOb2.WIREOB2_PREFIX_CHAR))
    {
      // From here on, hasNext(), next() and isLazy() forward to this delegate.
      m_v2Unpacker = new WireOb2Unpacker();
      m_v2Unpacker.initialize(xrl.toString());
    }
    else
    {
      LOG.assertTrue(false, "initialize(): invalid xrl," + xrl.toString());
      // An unknown prefix throws AssertionError; unpackRawValue catches it to report a bad nested
      // value.
      throw new AssertionError("initialize(): invalid xrl," + xrl.toString());
    }

    // a wireob2 source is handled by the delegate and has no char buffer here
    if (m_scarWireOb != null)
    {
      // The absolute end index of the slice, which bounds every scan below.
      m_iOffLength = m_scarWireOb.getOffsetLength();
      m_cWireOb = m_scarWireOb.getChars();
    }
  }

  /**
   * {@inheritDoc}
   */
  public IBagUnpackerFactory getNestedUnpackerFactory()
  {
    return s_unpackerFactory;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLazy()
  {
    // next() returns raw slices of the buffer; unpackRawValue converts them later using the type
    // returned with each one. A wireob2 source follows its delegate.
    return (m_v2Unpacker != null) ? m_v2Unpacker.isLazy() : true;
  }

  /**
   * {@inheritDoc}
   */
  public Object unpackRawValue(Object rawValue, int type, IPropertyFactory containerFactory)
  {
    // offset and endOffset are absolute indexes into c, while len is the slice length, used to
    // detect an empty value.
    SharedCharArray xrl = (rawValue instanceof SharedCharArray) ? (SharedCharArray)rawValue : new SharedCharArray(rawValue);
    char[] c = xrl.getChars();
    Object value = null;
    int offset = xrl.getOffset();
    int endOffset = xrl.getOffsetLength();
    int len = xrl.getLocalLength();
    switch (type)
    {
      case 2:
      case 3:
        // An empty value, as stored for an entry without '=', becomes 0 rather than a parse error.
        if (len > 0)
        {
          value = IntegerConversion.parseInteger(c, offset, endOffset);
          if (value == null)
          {
            throw new NumberFormatException(xrl.substring(offset, endOffset));
          }
        }
        else
        {
          value = IntegerConversion.getDefaultInteger(0);
        }
        break;
      case 6:
        // Float and double have no empty-value default; on empty text, Float.valueOf and
        // Double.valueOf throw NumberFormatException.
        value = Float.valueOf(xrl.substring(offset, endOffset));
        break;
      case 7:
        value = Double.valueOf(xrl.substring(offset, endOffset));
        break;
      case 8:
        if (len > 0)
        {
          // Any nonzero integer text counts as true; an empty value is false.
          value = IntegerConversion.parseInt(c, offset, endOffset) != 0 ? Boolean.TRUE : Boolean.FALSE;
        }
        else
        {
          value = Boolean.FALSE;
        }
        break;
      case 18:
      case 27:
        if (len > 0)
        {
          // URL-decoded straight from the char array without first building a String.
          value = URLDecoder.decode(c, offset, endOffset);
        }
        else
        {
          value = "";
        }
        break;
      case 23:
        if (len > 0)
        {
          // Parsed in base 10; a null result means the text was not a number.
          value = LongConversion.parseLong(c, offset, endOffset, 10);
          if (value == null)
          {
            throw new NumberFormatException(xrl.substring(offset, endOffset));
          }
        }
        else
        {
          value = LongConversion.getDefaultLong(0L);
        }
        break;
      case 63:
        // Nested text is given to a fresh WireOb3Unpacker, which accepts either a wireob3 or a
        // wireob2 prefix.
        IBagUnpacker unpacker = getNestedUnpackerFactory().makeUnpacker();
        try
        {
          unpacker.initialize(xrl);
        }
        catch (AssertionError e)
        {
          // The AssertionError from an unknown prefix becomes
          // UnexpectedPropertyValueRuntimeException carrying the raw text.
          throw new UnexpectedPropertyValueRuntimeException("", xrl.substring(offset, endOffset));
        }
        // The caller's factory picks the bag class; unpack drains the nested unpacker into that
        // bag.
        PropertyBag bag = containerFactory.makePropertyBag();
        bag.unpack(unpacker);
        value = bag;
        break;
      // Other types yield null.
      default:
        break;
    }
    return value;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    // When delegating, the wireob2 unpacker decides; otherwise the cursor must still be below the
    // end index.
    boolean result = (m_v2Unpacker != null) 
                      ? m_v2Unpacker.hasNext() 
                      : m_offset < m_iOffLength;
    if (!result)
    {
      // Once the entries are used up, the reference to the shared buffer is dropped. next() only
      // slices m_scarWireOb after hasNext() has returned true.
      m_scarWireOb = null;
    }
    return result;
  }

  /**
   * A linear search of the cached chars up to m_iOffLength; returns -1 when the character is
   * absent.
   */
  private int indexOf(char find, int from)
  {
    char[] chWireOb = m_cWireOb;
    for (int i = from, length = m_iOffLength; i < length; ++i)
    {
      if (chWireOb[i]==find)
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * {@inheritDoc}
   */
  public Object next()
  {
    if (m_v2Unpacker != null)
    {
      return m_v2Unpacker.next();
    }
    char[] cWireOb = m_cWireOb;
    Object value;
    if (hasNext())
    {
      // The name ends at the first '=' or ','; a ',' means the entry has no value, as in "A,8".
      int nameDelim = findEndOfName(m_offset);
      LOG.assertTrue((nameDelim != -1), "next(): must have non-empty id");
      if (nameDelim == -1)
      {
        throw new AssertionError("next(): must have non-empty id");
      }
      
      int flagsDelim;
      if (cWireOb[nameDelim] == '=')
      {
        flagsDelim = findEndOfValue(nameDelim + 1);
      }
      else
      {
        // Without a value, the comma that ended the name is also the comma before the flags. Both
        // delimiters are then equal, and the value below is empty.
        flagsDelim = nameDelim;
      }
      
      LOG.assertTrue((flagsDelim != -1), "next(): there should always be 3 parts to the value");
      if (flagsDelim == -1)
      {
        throw new AssertionError("next(): there should always be 3 parts to the value");
      }
      // The '&' search starts after the comma, so the flag characters lie in [flagsDelim + 1,
      // amp).
      int amp = indexOf('&', flagsDelim + 1);
      LOG.assertTrue(flagsDelim != amp, "next(): must have \"&\"");
      if (flagsDelim == amp)
      {
        throw new AssertionError("next(): must have \"&\"");
      }
      if (amp == -1)
      {
        amp = m_iOffLength;
      }
      // Uses the same flag encoding as wireob2: the low 6 bits hold the type and bits 8 and up
      // hold the flags.
      int typeAndFlags = unpackFlags(flagsDelim + 1, amp);
      int type = typeAndFlags & 0x3f;
      int flag = typeAndFlags & ~0xff;

      value = null;
      // Flag bit 0x4000000 marks a null value, whatever the type; flag characters "18" decode to
      // 0x4000008, a null boolean.
      if ((flag & 0x4000000)==0x4000000)
      {
        value = null;
      }
      else
      {
        switch (type)
        {
          case 2:
          case 3:
          case 6:
          case 7:
          case 8:
          case 18:
          case 23:
          case 27:
            if (nameDelim != flagsDelim)
            {
              // The raw value is the text between '=' and the comma, left for unpackRawValue to
              // convert.
              value = new SharedCharArray(m_scarWireOb, nameDelim + 1, flagsDelim);
            }
            else
            {
              // Valueless entries share one empty slice rather than each allocating one.
              value = EMPTY_SHAREDCHARARRAY;
            }
            break;

          case 63:
            // The +2 skips '=' and '{', and flagsDelim - 1 drops '}', so "={...}," yields only the
            // nested text.
            value = new SharedCharArray(m_scarWireOb, nameDelim + 2, flagsDelim - 1);
            break;
          default:
            break;
        }
      }

      // unpack the id
      Integer id = unpackID(cWireOb, m_offset, nameDelim);
      // Must come after unpackID, which reads the name from the old cursor position.
      m_offset = amp + 1;
      // The type travels with the slice so the caller can pass both back to unpackRawValue.
      return new Output(id, value, flag, type);
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public void remove()
  {
  }

  // /////////////////////////////////////////////////////////////
  // helpers
  // /////////////////////////////////////////////////////////////

  private static class WireOb3UnpackerFactory implements IBagUnpackerFactory
  {

    /**
     * {@inheritDoc}
     */
    public IBagUnpacker makeUnpacker()
    {
      // Each nested bag gets its own instance, since the cursor and buffer are per instance.
      return new WireOb3Unpacker();
    }

  }

  /**
   * Returns the index of the first '=' or ',' at or after offset, or -1 if the text ends first.
   */
  private int findEndOfName(int offset)
  {
    char[] cWireOb = m_cWireOb; // caching in local field to avoid de-referencing every time
    for (int length = m_iOffLength; offset < length;offset++)
    {
      char ch = cWireOb[offset];
      if (ch == '=' || ch == ',')
      {
        return offset;
      }
    }
    return -1;
  }

  /**
   * Finds the comma that ends a value, skipping commas nested inside braces.
   */
  private int findEndOfValue(int offset)
  {
    int braces = 0;
    char[] cWireOb = m_cWireOb;
    for (int length = m_iOffLength; offset < length;offset++)
    {
      char ch = cWireOb[offset];
      switch (ch)
      {
        case '{' :
          braces++;
          break;
        case '}' :
          braces--;
          break;
        case ',' :
          if (braces == 0)
          {
            return offset;
          }
      }
    }
    LOG.assertTrue(false, "findEndOfValue(): should never reach here");
    // Unlike the wireob2 version, this throws, so a value without a closing comma stops parsing
    // here.
    throw new AssertionError("findEndOfValue(): should never reach here");
  }

  /**
   * The last character gives bits 0 to 5; the leading characters fill the word from bit 26
   * downward in 6-bit steps.
   */
  private int unpackFlags(int offset, int end)
  {
    char[] sWireOb = m_cWireOb;
    int lsb = unpackBits(sWireOb[end - 1]);
    int msb = 0;
    int i;
    for (i = 0; i < end - 1 - offset; i++)
    {
      int index = offset + i;
      msb |= unpackBits(sWireOb[index]);
      msb <<= 6;
    }
    return msb << 2 + 6 * (4 - i) | lsb;
  }

  /**
   * Unpack a 6 bit value: 0-9 decoded as 0-9, ? and @ as 10 and 11, A-Z as 12-37,
   * a-z as 38-63
   */
  private static final char upb_lowercasediff = ';';

 
  /**
   * '?' (63) minus '5' (53) gives 10, so '?', '@' and 'A'..'Z' map to 10..37.
   */
  private static final char upb_uppercasediff = '5';

  /**
   * Digits map to 0..9.
   */
  private static final char upb_numberdiff = '0';

  /**
   * Gives the same mapping as the wireob2 table using three comparisons: anything at or above 'a'
   * subtracts ';' (59), so 'a' gives 38.
   */
  private int unpackBits(char ch)
  {
    if (ch >= 'a')
    {
      return ch - upb_lowercasediff;
    }
    if (ch >= '?')
    {
      return ch - upb_uppercasediff;                
    }
    return ch - upb_numberdiff;            
  }

  /**
   * Reads the characters as big-endian base-64 digits: "1A" gives 1 * 64 + 12 = 76.
   */
  private int decode64(char[] chs, int offset, int end)
  {
    int id = 0;
    for (int i = offset; i < end; i++)
    {
      char ch = chs[i];
      id <<= 6;
      id += unpackBits(ch);
    }
    return id;
  }

  /**
   * The first character of the name picks the kind of id. For example, "021A" is an array id with
   * base 2 (from "2") and index 76 (from "1A"); a name starting with '0' is always read this way.
   */
  private Integer unpackID(char[] cName, int offset, int end)
  {
    char prefix = cName[offset];
    int wired;
    switch (prefix)
    {
      case '0' :
        // array id position
        int base = decode64(cName, 1 + offset, 2 + offset);
        int index = decode64(cName, 2 + offset, end);
        return new Integer(IDHelper.toArray(base, index));
      case '.' :
        // index id
        wired = decode64(cName, 1 + offset, end);
        return new Integer(IDHelper.toIndex(wired));
      case '_' :
        // name
        String sTemp = new String(cName, 1 + offset, end - (1 + offset));
        // A literal name is URL-decoded and then mapped to its id by name.
        return IDHelper.nameToID(URLDecoder.decode(sTemp));
      default :
        // regular id
        wired = decode64(cName, offset, end);
        return new Integer(IDHelper.toRegular(wired));
    }
  }

  // /////////////////////////////////////////////////////////////
  // member data
  // /////////////////////////////////////////////////////////////

  private IBagUnpacker m_v2Unpacker;
  
  /**
   * One shared factory serves all instances; it makes a fresh WireOb3Unpacker for each nested bag.
   */
  private static final IBagUnpackerFactory s_unpackerFactory = new WireOb3UnpackerFactory();

  /**
   * Null when delegating to wireob2, and set to null once every entry has been read.
   */
  private SharedCharArray m_scarWireOb;

  /**
   * Absolute end index of the wireob3 text within m_cWireOb.
   */
  private int m_iOffLength = 0;

  /**
   * Absolute index of the next entry's id in m_cWireOb.
   */
  private int m_offset;

  private static final SharedCharArray EMPTY_SHAREDCHARARRAY = new SharedCharArray("");

  /**
   * Cached chars of m_scarWireOb, so the scans index a plain array.
   */
  private char[] m_cWireOb = null;

  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.WireOb3Unpacker");
}
