/*
 * Parses a wireob2 string, which is "2:" followed by '&'-separated entries. Each entry holds a
 * name, '=', a value, a comma and a run of flag characters. For each entry it yields one Output
 * with the name mapped to an id and the value converted by its type. initialize stores the text
 * and puts the cursor past the prefix. Each next() then reads one entry and moves the cursor past
 * its '&', until hasNext() sees the end. Values are converted as they are read, so the unpacker is
 * not lazy.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.conversion.DateConversion;
import com.dranetor.celib.conversion.IntegerConversion;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.IPropertyFactory;
import com.dranetor.celib.properties.URLDecoder;

/**
 * unpacker which accepts wireob2 format and extracts its contents.
 *
 *
 */
public class WireOb2Unpacker implements IBagUnpacker, WireOb2
{

  /**
   * default ctor
   */
  public WireOb2Unpacker()
  {
    
  }

  /**
   * {@inheritDoc}
   */
  public void initialize(Object src)
  {
    // Only a String source is handled; for anything else the cast below throws ClassCastException.
    LOG.assertTrue(src instanceof String, "initialize(): src should be string");
    String xrl = (String)src;
    
    if (xrl.length() != 0)
    {
      LOG.assertTrue(xrl.startsWith("2:"), "initialize(): invalid xrl," + xrl);
      m_wireob = xrl;
      // The cursor starts just after the prefix, so for "2:a=1,8" parsing begins at index 2.
      m_offset = "2:".length();
    }
    else
    {
      // An empty source yields no entries: offset 0 equals length 0, so hasNext() is false at
      // once.
      m_wireob = "";
      m_offset = 0;
    }    
  }

  /**
   * {@inheritDoc}
   */
  public IBagUnpackerFactory getNestedUnpackerFactory()
  {
    // One shared factory serves all instances; it makes a fresh WireOb2Unpacker for each nested
    // bag.
    return s_unpackerFactory;
  }

  /**
   * {@inheritDoc}
   */
  public boolean isLazy()
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public Object unpackRawValue(Object rawValue, int type, IPropertyFactory containerFactory) throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This IBagUnpacker is not lazy. Operation not supported");  }

  /**
   * {@inheritDoc}
   */
  public boolean hasNext()
  {
    // initialize must have run first; the cursor reaching the end of the text means every entry
    // was read.
    return (m_offset < m_wireob.length());
  }

  /**
   * {@inheritDoc}
   */
  public Object next()
  {
    String wireOb = m_wireob;
    if (hasNext())
    {
      // The name runs from the cursor up to the first '='.
      int eq = wireOb.indexOf('=', m_offset);
      if (eq == -1)
      { // ;must have non-empty value
        LOG.error("(next:142): must have non-empty value:" + wireOb.substring(m_offset));
      }
      // The value ends at the first comma outside braces, so a nested value such as "{2:x=1,8}"
      // keeps its inner comma.
      int flagsDelim = findEndOfValue(eq + 1);
      if (flagsDelim == -1)
      { // ;there should always be 3 parts to the value
        LOG.error("(next:148): there should always be 3 parts to the value:" + wireOb.substring(eq + 1));
      }
      // The flags run from after that comma to the next '&'; the last entry has no '&', so the end
      // of the text is used.
      int amp = wireOb.indexOf('&', flagsDelim);
      if (flagsDelim == amp)
      { // ;must have an "&"
        LOG.error("(next:154): must have \"&\":" + wireOb.substring(flagsDelim));
      }
      if (amp == -1)
      {
        amp = wireOb.length();
      }
      // For the entry "a=1,8" the name is "a", the value text is "1" and the flags "8" decode to
      // 8, giving type 8 and flag 0, so the Output holds TRUE.
      String name = wireOb.substring(m_offset, eq);
      int typeAndFlags = unpackFlags(flagsDelim + 1, amp);
      // The low 6 bits give the type; the mask ~0xff drops bits 0 to 7, so only bits 8 and up
      // remain in the flag word.
      int type = typeAndFlags & 0x3f;
      int flag = typeAndFlags & ~0xff;
      String valueStr = wireOb.substring(eq + 1, flagsDelim);
      Object value = null;
      // A type not listed below leaves value null.
      switch (type)
      {
        case 2:
        case 3:
          value = IntegerConversion.parseInteger(valueStr);
          if (value == null)
          {
            // parseInteger reports bad text by returning null, which is turned into an exception
            // here.
            throw new NumberFormatException(valueStr);
          }
          break;
        case 7:
          // This flag bit marks a double that holds a variant date, which DateConversion turns
          // into a date value.
          if ((flag & 0x10000000) != 0)
          {
            value = DateConversion.convertVariantDate(Double.parseDouble(valueStr), null);
          }
          else
          {
            value = Double.valueOf(valueStr);
          }
          break;
        case 8:
          // Any nonzero integer text counts as true.
          value = IntegerConversion.parseInt(valueStr) != 0 ? Boolean.TRUE : Boolean.FALSE;
          break;
        case 18:
        case 27:
          value = URLDecoder.decode(valueStr);
          break;
        case 23:
          value = Long.valueOf(valueStr);
          break;
        case 63:
          // A nested bag arrives wrapped in its braces; they are stripped, and the inner wireob2
          // text is returned as a plain string.
          value = valueStr.substring(1, valueStr.length() - 1);
          break;
      }
      Integer id = IDHelper.nameToID(name);
      // Stepping past the '&' puts the cursor on the next name; after the last entry this equals
      // the length, which ends iteration.
      m_offset = amp + 1;
      return new Output(id, value, flag);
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

  

  private static class WireOb2UnpackerFactory implements IBagUnpackerFactory
  {

    /**
     * default ctor
     */
    public WireOb2UnpackerFactory()
    {
      
    }

    public IBagUnpacker makeUnpacker()
    {
      return new WireOb2Unpacker();
    }
    
  }
  
  /**
   * Scans forward from offset, adding 1 for each '{' and subtracting 1 for each '}', and returns
   * the first comma found at depth 0. If no such comma exists, the assertion is hit and -1 is
   * returned.
   */
  private int findEndOfValue(int offset)
  {
    int braces = 0;
    String wireOb = m_wireob;
    int length = wireOb.length();
    for (; offset < length; offset++)
    {
      char ch = wireOb.charAt(offset);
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
    return -1;
  }

  /**
   * Decodes the flag characters in [offset, end): the last character alone gives bits 0 to 5. The
   * first leading character always lands in bits 26 to 31, and each later one lands 6 bits lower.
   * For example, "18" gives msb 64 and lsb 8, so the result is 64 << 20 | 8 = 0x4000008.
   */
  private int unpackFlags(int offset, int end)
  {
    String wireOb = m_wireob;
    int lsb = unpackBits(wireOb.charAt(end - 1));
    int msb = 0;
    int i = 0;
    for (; i < end - 1 - offset; i++)
    {
      int index = offset + i;
      msb |= unpackBits(wireOb.charAt(index));
      msb <<= 6;
    }
    // Shift binds looser than +, so this is msb << (2 + 6 * (4 - i)), then ORed with lsb.
    return msb << 2 + 6 * (4 - i) | lsb;
  }

  /**
   * Maps one character to 6 bits: '0'..'9' give 0..9, '?' gives 10, '@' gives 11, 'A'..'Z' give
   * 12..37 and 'a'..'z' give 38..63.
   */
  private int unpackBits(char ch)
  {
    if (ch >= '0' && ch <= '9')
    {
      return ch - '0';
    }
    if (ch == '?')
    {
      return 10;
    }
    if (ch == '@')
    {
      return 11;
    }
    if (ch >= 'A' && ch <= 'Z')
    {
      return ch - 'A' + 12;
    }
    if (ch >= 'a' && ch <= 'z')
    {
      return ch - 'a' + 38;
    }
    // Any other character fails the assertion and counts as 0.
    LOG.assertTrue(false, "unpackBits(): should never reach here");
    return 0;
  }
  
  // /////////////////////////////////////////////////////////////
  // member data
  // /////////////////////////////////////////////////////////////

  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.WireOb2Unpacker");

  private static final IBagUnpackerFactory s_unpackerFactory = new WireOb2UnpackerFactory();
  
  /**
   * Stays null until initialize runs.
   */
  private String m_wireob = null;

  /**
   * Index of the next unread entry in m_wireob.
   */
  private int m_offset;
}
